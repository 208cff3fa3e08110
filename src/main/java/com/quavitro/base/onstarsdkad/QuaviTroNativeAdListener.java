/*
 * Native ad callbacks. The ad's view arrives only through onNativeAdShow, and revenue and expiry
 * each come as an event of their own.
 */
package com.quavitro.base.onstarsdkad;

import android.view.View;

public interface QuaviTroNativeAdListener {
    void onNativeAdLoaded(String unitId, OnstarAdCallbackInfo info);

    void onNativeAdLoadFailed(String unitId, int code, String msg);

    /**
     * Hands over the view holding the ad, for the game to add to its layout.
     */
    void onNativeAdShow(String unitId, OnstarAdCallbackInfo info, View nativeAdView);

    void onNativeAdClicked(String unitId, OnstarAdCallbackInfo info);

    void onNativeAdRevenuePaid(String unitId, OnstarAdCallbackInfo info);

    void onNativeAdExpired(String unitId, OnstarAdCallbackInfo info);
}
