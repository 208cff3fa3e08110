/*
 * One-method callback that signals the ad adapter has finished starting.
 */
package com.quavitro.base.onstarsdkad;

/**
 * Told once the ad adapter has finished starting and its ads can be used.
 */
public interface OnstarAdapterInitCallback {
    void initFinish();
}
