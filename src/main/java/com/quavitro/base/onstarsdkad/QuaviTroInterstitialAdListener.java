/*
 * Interstitial callbacks through load, show, click and close, with two failure paths, load and
 * play, each reporting an int code and a message.
 */
package com.quavitro.base.onstarsdkad;

public interface QuaviTroInterstitialAdListener {
    void onInterstitialAdLoaded(String unitId, OnstarAdCallbackInfo info);

    void onInterstitialAdLoadFailed(String unitId, int code, String msg);

    void onInterstitialAdShow(String unitId, OnstarAdCallbackInfo info);

    void onInterstitialAdPlayFail(String unitId, int code, String msg);

    void onInterstitialAdClose(String unitId, OnstarAdCallbackInfo info);

    void onInterstitialAdClick(String unitId, OnstarAdCallbackInfo info);
}
