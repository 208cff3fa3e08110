/*
 * Maps a payment method to a new GooglePayProvider for OnstarStrings.GOOGLE and to null for
 * anything else, including null; every call creates a fresh provider.
 */
package com.quavitro.onstaruserpayment.inter;

import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstaruserpayment.GooglePayProvider;

/**
 * The pay implementation of a payment method: Google Play for GOOGLE, null for a method with none.
 */
public class OnstarIPayFactory {
    public static GooglePayProvider onstargetPay(String method) {
        return OnstarStrings.GOOGLE.equals(method) ? new GooglePayProvider() : null;
    }
}
