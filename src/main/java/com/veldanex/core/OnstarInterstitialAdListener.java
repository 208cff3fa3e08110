/*
 * Callbacks for the web interstitial. OnstarApi sends Loaded from onPageFinished and LoadFailed
 * from the config fetch, and after a failure adInfo holds errorCode and errorMsg.
 */
package com.veldanex.core;

import java.util.Map;

/**
 * Web interstitial events; each carries AdManager's adInfo.
 */
public interface OnstarInterstitialAdListener {
    void onInterstitialAdLoaded(Map<String, Object> json);

    void onInterstitialAdLoadFailed(Map<String, Object> json);

    void onInterstitialAdPlayStart(Map<String, Object> json);

    void onInterstitialAdClose(Map<String, Object> json);

    void onInterstitialAdPlayFailed(Map<String, Object> json);
}
