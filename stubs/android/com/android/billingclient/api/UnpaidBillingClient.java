// Stand-in for com.android.billingclient (a billing service, never rebuilt): the client every screen gets.
// It connects and reports no owned purchases and no product details; every billing flow ends with
// USER_CANCELED, so nothing is ever paid. Answers arrive on the main thread, as the real ones do.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.Collections;

final class UnpaidBillingClient extends BillingClient {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final PurchasesUpdatedListener listener;
  private boolean ready;

  UnpaidBillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  @Override
  public void startConnection(BillingClientStateListener stateListener) {
    main.post(() -> {
      ready = true;
      stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    });
  }

  @Override
  public void endConnection() {
    ready = false;
  }

  @Override
  public boolean isReady() {
    return ready;
  }

  @Override
  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    main.post(() -> responseListener.onQueryPurchasesResponse(
        new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList()));
  }

  @Override
  public void queryProductDetailsAsync(QueryProductDetailsParams params,
      ProductDetailsResponseListener responseListener) {
    main.post(() -> responseListener.onProductDetailsResponse(
        new BillingResult(BillingResponseCode.OK, ""), Collections.emptyList()));
  }

  @Override
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED, "No purchase in this build");
    if (listener != null) {
      main.post(() -> listener.onPurchasesUpdated(cancelled, null));
    }
    return cancelled;
  }

  @Override
  public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
    // This client sells nothing, so no purchase token is owned.
    main.post(() -> responseListener.onConsumeResponse(
        new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"), params.getPurchaseToken()));
  }
}
