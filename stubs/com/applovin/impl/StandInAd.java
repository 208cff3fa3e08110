// Part of the AppLovin MAX stand-in for this SDK: the ad every stand-in load hands out, and the
// load rule they share (the result is posted to the main looper; a unit in
// AppLovinSdk.failingUnitIds fails with a no-fill MaxError).
package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class StandInAd implements MaxAd {
    public interface LoadCallback {
        void loaded(StandInAd ad);

        void failed(MaxError error);
    }

    private final String adUnitId;
    private final MaxAdFormat format;
    private final double revenue = AppLovinSdk.adRevenue;
    public String placement;

    public StandInAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void load(String adUnitId, MaxAdFormat format, LoadCallback callback) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || AppLovinSdk.failingUnitIds.contains(adUnitId)) {
                callback.failed(error(204, "No fill for " + format.getLabel() + " " + adUnitId));
            } else {
                callback.loaded(new StandInAd(adUnitId, format));
            }
        });
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() {
                return code;
            }

            public String getMessage() {
                return message;
            }
        };
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    /**
     * This is always "AppLovin" here. In AppLovin MAX it names whichever mediated network served
     * the ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return format.getLabel() + "_" + adUnitId;
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }
}
