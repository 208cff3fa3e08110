// Stand-in of AppLovin MAX's MaxNativeAdLoader for this SDK: each loadAd loads one native ad (see
// com.applovin.impl.StandInAd), renders it into the given view (or a template view), and reports
// it with its revenue; failures and clicks go to the native ad listener.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.StandInAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

import java.util.HashSet;
import java.util.Set;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;
    private final Set<MaxAd> destroyedAds = new HashSet<>();

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        StandInAd.load(adUnitId, MaxAdFormat.NATIVE, new StandInAd.LoadCallback() {
            public void loaded(StandInAd ad) {
                if (destroyed) return;
                MaxNativeAdView adView = view != null ? view : new MaxNativeAdView(null, context);
                adView.render(ad, MaxNativeAdLoader.this);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                if (listener != null) listener.onNativeAdLoaded(adView, ad);
            }

            public void failed(MaxError error) {
                if (!destroyed && listener != null) listener.onNativeAdLoadFailed(adUnitId, error);
            }
        });
    }

    void clicked(MaxAd ad) {
        if (!destroyed && !destroyedAds.contains(ad) && listener != null) listener.onNativeAdClicked(ad);
    }

    /**
     * This only stops clicks on that ad from being reported, and the ad and its view stay as they
     * were. AppLovin MAX instead frees the ad's resources.
     */
    public void destroy(MaxAd ad) {
        destroyedAds.add(ad);
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
