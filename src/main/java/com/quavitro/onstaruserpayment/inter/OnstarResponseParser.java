/*
 * Usually a lambda, as ReadFailure passes with Gson; the typed result comes back as Object.
 */
package com.quavitro.onstaruserpayment.inter;

import com.google.gson.JsonElement;

/**
 * Turns the data of the server's answer into the call's result.
 */
public interface OnstarResponseParser {
    Object parse(JsonElement data);
}
