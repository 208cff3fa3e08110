// Stand-in of AppLovin MAX's MaxAppOpenAd for this SDK (rules in com.applovin.impl.FullscreenAd).
package com.applovin.mediation.ads;

import com.applovin.impl.FullscreenAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        super(adUnitId, MaxAdFormat.APP_OPEN);
    }

    public void setListener(MaxAdListener listener) {
        setAdListener(listener);
    }
}
