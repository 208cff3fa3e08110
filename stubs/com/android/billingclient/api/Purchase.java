// Stand-in of Google Play Billing for this SDK (a billing service, not rebuilt): answers unpaid unless a test sets a purchase.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in of Google Play Billing (not the real library): a purchase as its JSON text, and a
 * signature that is the Base64 SHA-256 digest of that text (the game's server stand-in checks it).
 */
public class Purchase {
    private final JSONObject json;
    private final String originalJson;
    final String productType;

    Purchase(String productType, String productId, int number, AccountIdentifiers ids) {
        this.productType = productType;
        json = new JSONObject();
        put("orderId", "GPA.0000-" + number);
        put("productId", productId);
        put("purchaseTime", System.currentTimeMillis());
        put("purchaseToken", "token-" + number + "-" + productId);
        put("acknowledged", false);
        if (ids != null) {
            put("obfuscatedAccountId", ids.getObfuscatedAccountId());
            put("obfuscatedProfileId", ids.getObfuscatedProfileId());
        }
        originalJson = json.toString();
    }

    private void put(String name, Object value) {
        try {
            json.putOpt(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /**
     * This signature is the Base64 SHA-256 digest of the original JSON, which anyone can
     * recompute. In Google Play Billing it is an RSA signature made by Google Play, which a server
     * checks with the app's public key.
     */
    public String getSignature() {
        return sign(originalJson);
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    void acknowledge() {
        put("acknowledged", true);
    }

    public AccountIdentifiers getAccountIdentifiers() {
        String profileId = json.optString("obfuscatedProfileId", null);
        return profileId == null ? null : new AccountIdentifiers(json.optString("obfuscatedAccountId", null), profileId);
    }
}
