/*
 * One-method callback that reports the outcome of a step and its message.
 */
package com.quavitro.base;

/**
 * Answers a start or init step once: whether it succeeded, and a message.
 */
public interface OnstarCallback {
    void callback(boolean success, String msg);
}
