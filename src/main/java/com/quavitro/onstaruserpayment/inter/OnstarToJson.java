/*
 * A single-method interface, so a request class only has to supply its serialised text.
 */
package com.quavitro.onstaruserpayment.inter;

/**
 * A request body: the JSON text that ApiClient sends.
 */
public interface OnstarToJson {
    String onstartoJson();
}
