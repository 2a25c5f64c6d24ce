// Stand-in for com.android.billingclient (a billing service, never rebuilt): the products whose details are
// asked for. Nothing is kept: the stand-in has no product details.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {
  private QueryProductDetailsParams() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    public Builder setProductList(List<Product> productList) {
      return this;
    }

    public QueryProductDetailsParams build() {
      return new QueryProductDetailsParams();
    }
  }

  public static final class Product {
    private Product() {
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static final class Builder {
      private Builder() {
      }

      public Builder setProductId(String productId) {
        return this;
      }

      public Builder setProductType(String productType) {
        return this;
      }

      public Product build() {
        return new Product();
      }
    }
  }
}
