// Stand-in for com.android.billingclient (a billing service, never rebuilt): the product type whose
// purchases are asked for. The type is not kept: the stand-in holds no purchases of any type.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
  private QueryPurchasesParams() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    public Builder setProductType(String productType) {
      return this;
    }

    public QueryPurchasesParams build() {
      return new QueryPurchasesParams();
    }
  }
}
