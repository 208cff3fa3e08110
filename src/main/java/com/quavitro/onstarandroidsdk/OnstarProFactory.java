/*
 * Eager singleton that wires listeners into AdManager's shared instance and forwards start and
 * show calls to OnstarApi. onstarOnInitWaiting starts the ad library with an activity; readiness
 * is read from AdManager's fields at each call, not cached here. The two nested interfaces only
 * rename the library's listener types.
 */
package com.quavitro.onstarandroidsdk;

import android.app.Activity;

import com.veldanex.core.AdManager;
import com.veldanex.core.OnstarApi;
import com.veldanex.core.OnstarInterstitialAdListener;
import com.veldanex.core.OnstarWebAdListener;

/**
 * The SDK's door to the web ads of com.veldanex.core.
 */
public class OnstarProFactory {
    private static final OnstarProFactory instance = new OnstarProFactory();

    public interface AdEventTarget extends OnstarWebAdListener {
    }

    public interface OnstarProInterstitialAdListener extends OnstarInterstitialAdListener {
    }

    public static OnstarProFactory shareInstance() {
        return instance;
    }

    public void onstarSetListener(AdEventTarget listener) {
        // Replaces any earlier listener; only one is held at a time.
        AdManager.getInstance().webAdListener = listener;
    }

    public void onstarOnInitWaiting(Activity activity) {
        OnstarApi.start(activity);
    }

    public boolean onstarIsReady() {
        return AdManager.getInstance().ready;
    }

    public void onstarShowWebAd() {
        OnstarApi.showWebAd();
    }

    public void onstarSetInterstitialAdListener(OnstarProInterstitialAdListener listener) {
        AdManager.getInstance().interstitialAdListener = listener;
    }

    public boolean onstarEnableInterstitialAd() {
        // Only a TRUE flag counts; anything else, including an unset flag, reads as disabled.
        return AdManager.getInstance().interstitialEnabled == Boolean.TRUE;
    }

    public boolean onstarIsReadyInterstitialAd() {
        // Ready only when interstitials are enabled and a loaded item is present; both are reread
        // on every call.
        return onstarEnableInterstitialAd() && AdManager.getInstance().loadedItem != null;
    }

    public void onstarShowInterstitialAd() {
        OnstarApi.showInterstitial();
    }
}
