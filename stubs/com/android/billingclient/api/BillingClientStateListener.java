// Stand-in of Google Play Billing for this SDK (a billing service, not rebuilt): answers unpaid unless a test sets a purchase.
package com.android.billingclient.api;

/** Stand-in of Google Play Billing (not the real library): see BillingClient. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
