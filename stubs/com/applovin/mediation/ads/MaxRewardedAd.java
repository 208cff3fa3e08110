// Stand-in of AppLovin MAX's MaxRewardedAd for this SDK: one instance per ad unit id (per
// application); rules in com.applovin.impl.FullscreenAd, plus onUserRewarded before hidden.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.impl.FullscreenAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final Context app;

    private MaxRewardedAd(String adUnitId, Context app) {
        super(adUnitId, MaxAdFormat.REWARDED);
        this.app = app;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Context context) {
        return getInstance(adUnitId, null, context);
    }

    /**
     * The sdk argument is ignored in this stub; the real getInstance ties the ad to that SDK
     * instance.
     */
    public static synchronized MaxRewardedAd getInstance(String adUnitId, AppLovinSdk sdk, Context context) {
        Context app = context.getApplicationContext();
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null || ad.app != app) {
            ad = new MaxRewardedAd(adUnitId, app);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        setAdListener(listener);
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (MaxRewardedAd.class) {
            instances.remove(getAdUnitId(), this);
        }
    }
}
