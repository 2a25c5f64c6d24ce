// Stand-in for com.android.billingclient (a billing service, never rebuilt): the answer to
// queryProductDetailsAsync.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
  void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails);
}
