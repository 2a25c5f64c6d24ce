// Stand-in for com.android.billingclient (Google Play Billing, a billing service, never rebuilt): the
// members TopUpFragment, RenewProfileFragment and BusinessProfileFragment call. newBuilder().build() gives
// UnpaidBillingClient, which connects but never completes a purchase. Only tests may answer paid: their own
// subclass of this class, placed in this package under src/test, can use the package-private constructors
// of the result, purchase and product details classes.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public abstract class BillingClient {

  public interface BillingResponseCode {
    int SERVICE_TIMEOUT = -3;
    int OK = 0;
    int USER_CANCELED = 1;
    int SERVICE_UNAVAILABLE = 2;
    int ITEM_NOT_OWNED = 8;
  }

  public interface ProductType {
    String INAPP = "inapp";
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public abstract void startConnection(BillingClientStateListener listener);

  public abstract void endConnection();

  public abstract boolean isReady();

  public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

  public abstract void queryProductDetailsAsync(QueryProductDetailsParams params,
      ProductDetailsResponseListener listener);

  public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

  public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    private Builder() {
    }

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /** Pending purchases never occur here: nothing is ever bought. */
    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      return new UnpaidBillingClient(listener);
    }
  }
}
