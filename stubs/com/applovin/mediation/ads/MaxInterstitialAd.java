// Stand-in of AppLovin MAX's MaxInterstitialAd for this SDK (rules in com.applovin.impl.FullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.FullscreenAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Context context) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }

    public MaxInterstitialAd(String adUnitId, AppLovinSdk sdk, Context context) {
        // The sdk argument is dropped here; the real class uses that SDK instance.
        this(adUnitId, context);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }
}
