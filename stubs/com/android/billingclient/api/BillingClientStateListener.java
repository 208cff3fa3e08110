package com.android.billingclient.api;

/** Stand-in of Google Play Billing (not the real library): see BillingClient. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
