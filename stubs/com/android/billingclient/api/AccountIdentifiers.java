// Stand-in of Google Play Billing for this SDK (a billing service, not rebuilt): answers unpaid unless a test sets a purchase.
package com.android.billingclient.api;

/** Stand-in of Google Play Billing (not the real library): the ids a billing flow was given. */
public final class AccountIdentifiers {
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }
}
