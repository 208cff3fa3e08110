// Stand-in of AppLovin MAX's MaxAdView (banner) for this SDK: a View that loads one banner ad per
// loadAd (see com.applovin.impl.StandInAd), reports it loaded with its revenue, and reports a
// click on the view as an ad click.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.StandInAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private StandInAd ad;
    private boolean destroyed;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setOnClickListener(v -> {
            if (ad != null && listener != null) listener.onAdClicked(ad);
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /**
     * Loads one banner per call, with no automatic refresh. AppLovin MAX's MaxAdView refreshes on
     * its own after a load unless auto-refresh is stopped.
     */
    public void loadAd() {
        StandInAd.load(adUnitId, MaxAdFormat.BANNER, new StandInAd.LoadCallback() {
            public void loaded(StandInAd loaded) {
                if (destroyed) return;
                ad = loaded;
                if (listener != null) listener.onAdLoaded(loaded);
                if (revenueListener != null) revenueListener.onAdRevenuePaid(loaded);
            }

            public void failed(MaxError error) {
                if (!destroyed && listener != null) listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        listener = null;
        revenueListener = null;
    }
}
