// Part of the AppLovin MAX stand-in for this SDK: what the interstitial, rewarded and app-open ads
// share. loadAd loads one ad (see StandInAd); isReady holds until it is shown; showAd posts
// displayed (with the revenue), a click if AppLovinSdk.clickWhileShown, the reward for rewarded
// listeners, then hidden; showing with no ad ready posts a display failure.
package com.applovin.impl;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

public abstract class FullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private StandInAd ad;
    private boolean loading;
    private boolean destroyed;

    protected FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    protected void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        if (loading || destroyed) {
            return;
        }
        loading = true;
        StandInAd.load(adUnitId, format, new StandInAd.LoadCallback() {
            public void loaded(StandInAd loaded) {
                loading = false;
                if (destroyed) return;
                ad = loaded;
                if (listener != null) listener.onAdLoaded(loaded);
            }

            public void failed(MaxError error) {
                loading = false;
                if (!destroyed && listener != null) listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * Nothing is shown. The displayed, revenue, optional click, reward and hidden callbacks are
     * all posted at once, in that order. AppLovin MAX instead shows a full-screen ad and reports
     * hidden only when the user closes it.
     */
    public void showAd(String placement) {
        final StandInAd shown = ad;
        ad = null;
        if (shown == null) {
            StandInAd.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(new StandInAd(adUnitId, format), StandInAd.error(-24, "Ad not ready"));
                }
            });
            return;
        }
        shown.placement = placement;
        StandInAd.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(shown);
        });
        if (AppLovinSdk.clickWhileShown) {
            StandInAd.post(() -> {
                if (listener != null) listener.onAdClicked(shown);
            });
        }
        StandInAd.post(() -> {
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(shown, new MaxReward());
            }
        });
        StandInAd.post(() -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        listener = null;
        revenueListener = null;
    }
}
