/*
 * Builds an OnstarAdCallbackInfo from a MAX ad's revenue, network name, network placement and ad
 * unit id, in that order, for both MAX ad controllers.
 */
package com.quavitro.onstarmax;

import com.applovin.mediation.MaxAd;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;

/**
 * Turns a MAX ad into the callback info every listener and ad event receives.
 */
public class OnstarAdInfoUtil {

    public static OnstarAdCallbackInfo toCallbackInfo(MaxAd ad) {
        return new OnstarAdCallbackInfo(ad.getRevenue(), ad.getNetworkName(), ad.getNetworkPlacement(), ad.getAdUnitId());
    }
}
