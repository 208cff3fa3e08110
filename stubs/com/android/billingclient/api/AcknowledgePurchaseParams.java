// Stand-in of Google Play Billing for this SDK (a billing service, not rebuilt): answers unpaid unless a test sets a purchase.
package com.android.billingclient.api;

/** Stand-in of Google Play Billing (not the real library): see BillingClient. */
public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * A missing purchase token builds here with null, unlike Play Billing, whose builder
         * throws.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
