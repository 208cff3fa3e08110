package com.android.billingclient.api;

/** Stand-in of Google Play Billing (not the real library): see BillingClient. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
