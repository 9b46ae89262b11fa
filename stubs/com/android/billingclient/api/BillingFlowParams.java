// Stand-in for Google Play Billing's BillingFlowParams: the product details (A1.g_2) of the purchase to launch.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    public final List<A1.g_2> productDetailsList;

    private BillingFlowParams(List<A1.g_2> list) {
        this.productDetailsList = list;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<A1.g_2> list = new ArrayList<>();

        public Builder setProductDetails(A1.g_2 productDetails) {
            list.add(productDetails);
            return this;
        }

        public BillingFlowParams build() {
            if (list.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(list);
        }
    }
}
