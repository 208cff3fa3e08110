/*
 * Callbacks for an app-open ad through load, show, click and close. The timeout callback gets only
 * the unit id, and a load failure reports an int code.
 */
package com.quavitro.base.onstarsdkad;

public interface QuaviTroAppOpenAdListener {
    void onAppOpenAdLoaded(String unitId, OnstarAdCallbackInfo callbackInfo);

    void onAppOpenAdLoadFailed(String unitId, int code, String msg);

    void onAppOpenAdShow(String unitId, OnstarAdCallbackInfo callbackInfo);

    void onAppOpenAdClose(String unitId, OnstarAdCallbackInfo callbackInfo);

    void onAppOpenAdClick(String unitId, OnstarAdCallbackInfo callbackInfo);

    void onAppOpenAdTimeout(String unitId);
}
