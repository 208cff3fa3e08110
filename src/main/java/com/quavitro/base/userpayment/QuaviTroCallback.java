/*
 * Generic over the payload type; a failure always arrives as an OnstarState.
 */
package com.quavitro.base.userpayment;

/**
 * Answer of an async payment or account call: exactly one of success or fail.
 */
public interface QuaviTroCallback<T> {
    void success(T data);

    void fail(OnstarState state);
}
