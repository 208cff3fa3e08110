/*
 * Single-method listener, installed through setGoogleListenerCallback on the payment interface.
 */
package com.quavitro.base.userpayment;

/**
 * Receives the billing service's transaction status codes.
 */
public interface OnstarGoogleListenerCallback {
    void callbackCode(int code);
}
