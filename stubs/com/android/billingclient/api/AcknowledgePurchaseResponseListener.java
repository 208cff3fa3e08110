package com.android.billingclient.api;

/** Stand-in of Google Play Billing (not the real library): see BillingClient. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
