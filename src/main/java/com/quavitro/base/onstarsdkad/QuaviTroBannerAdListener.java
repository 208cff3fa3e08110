/*
 * Banner callbacks for load, load failure, impression and click; there is no close event.
 */
package com.quavitro.base.onstarsdkad;

public interface QuaviTroBannerAdListener {
    void onAdLoaded(String unitId, OnstarAdCallbackInfo info);

    void onAdLoadFailed(String unitId, int code, String msg);

    void onAdImpress(String unitId, OnstarAdCallbackInfo info);

    void onAdClick(String unitId, OnstarAdCallbackInfo info);
}
