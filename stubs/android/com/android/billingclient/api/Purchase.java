// Stand-in for com.android.billingclient (a billing service, never rebuilt): a purchase.
// UnpaidBillingClient never makes one; only tests do.
package com.android.billingclient.api;

/**
 * Play Billing builds a Purchase from purchase JSON and a signature; this stub takes bare fields
 * instead.
 */
public final class Purchase {

  public interface PurchaseState {
    int PURCHASED = 1;
  }

  private final String orderId;
  private final String purchaseToken;
  private final int purchaseState;
  private final boolean acknowledged;

  Purchase(String orderId, String purchaseToken, int purchaseState, boolean acknowledged) {
    this.orderId = orderId;
    this.purchaseToken = purchaseToken;
    this.purchaseState = purchaseState;
    this.acknowledged = acknowledged;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getPurchaseToken() {
    return purchaseToken;
  }

  public int getPurchaseState() {
    return purchaseState;
  }

  public boolean isAcknowledged() {
    return acknowledged;
  }

  @Override
  public String toString() {
    return "Purchase{orderId=" + orderId + ", state=" + purchaseState + ", acknowledged=" + acknowledged + "}";
  }
}
