// Stand-in for com.android.billingclient (a billing service, never rebuilt): the answer to consumeAsync.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
  void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
