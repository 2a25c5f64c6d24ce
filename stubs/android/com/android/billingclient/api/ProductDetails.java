// Stand-in for com.android.billingclient (a billing service, never rebuilt): the details of one product,
// only handed back to the billing flow.
package com.android.billingclient.api;

public final class ProductDetails {
  ProductDetails() {
  }
}
