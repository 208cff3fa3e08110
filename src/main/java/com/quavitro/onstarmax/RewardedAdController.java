/*
 * Creates and preloads one MAX rewarded ad per distinct ad unit. It turns MAX's rewarded listener
 * events, including the reward itself, into QuaviTro events, third-party revenue uploads and
 * QuaviTroRewardedVideoListener calls. The constructor starts every unit's first load. After that,
 * this object reloads a unit after a load failure (with a delay driven by retryCount), a failed
 * display or a dismissal. Unlike the interstitial controller, ads are looked up only by ad unit
 * id, never through the placement map.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.quavitro.base.OnstarBaseContants;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.QuaviTroRewardedVideoListener;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Shows MAX rewarded ads, one MaxRewardedAd per distinct ad unit id: the default unit and every
 * unit the placement map names.
 */
public class RewardedAdController implements MaxRewardedAdListener {

    public String adType = OnstarBaseContants.onstarAD_TYPE_REWARD;
    public Activity activity;
    public OnstarMaxAdapter adapter;
    public String defaultAdUnitId;
    /**
     * Used only in the constructor to collect unit ids. getRewardedAd does not consult it, so a
     * placement id passed there falls back to the default unit.
     */
    public Map<String, String> placementAdUnitMap = new HashMap<>();
    public Map<String, MaxRewardedAd> ads = new HashMap<>();
    /**
     * A single counter for all units: any successful load resets it and any failure raises it.
     */
    public int retryCount = 0;

    public RewardedAdController(Activity activity, OnstarMaxAdapter adapter, String adUnitId, Map<String, String> placementMap) {
        this.activity = activity;
        this.adapter = adapter;
        this.defaultAdUnitId = adUnitId;
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.ready_to_init, adType, adUnitId));
        if (placementMap != null) {
            placementAdUnitMap.putAll(placementMap);
        }
        // Placements sharing a unit id share one ad object.
        Set<String> adUnitIds = new HashSet<>(placementAdUnitMap.values());
        // Example: default "u0" with map {a: u1, b: u2} yields ads for u0, u1 and u2; a null map
        // yields only u0's ad.
        adUnitIds.add(defaultAdUnitId);
        for (String id : adUnitIds) {
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(id, adapter.onstargetApplovinSdkInstance(), activity);
            rewardedAd.setListener(this);
            ads.put(id, rewardedAd);
            rewardedAd.loadAd();
        }
    }

    // Falls back to the default ad unit when the requested one is unknown
    public final MaxRewardedAd getRewardedAd(String adUnitId) {
        // Example: "u1" returns u1's ad, while "a" (a placement key, not a unit id) and null both
        // return the default unit's ad.
        MaxRewardedAd ad = ads.get(adUnitId);
        return ad != null ? ad : ads.get(defaultAdUnitId);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_loaded, adType, ad.getAdUnitId()));
        QuaviTroEvent.onstarLogAdLoad(adapter.getMediationType(), adType, ad.getAdUnitId());
        retryCount = 0;
        QuaviTroRewardedVideoListener listener = adapter.getQuaviTroRewardedVideoListener();
        if (listener != null) {
            listener.onRewardedVideoAdLoaded(ad.getAdUnitId(), OnstarAdInfoUtil.toCallbackInfo(ad));
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_load_failed, adType, adUnitId, error.getCode(), error.getMessage()));
        retryCount++;
        // Same backoff as the app open ads: 2^retry seconds, at most 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
        // Example: the second failure in a row waits 2^2 = 4 s. new Handler() binds to the calling
        // thread's looper, so this callback has to arrive on a looper thread.
        new Handler().postDelayed(() -> getRewardedAd(adUnitId).loadAd(), delayMillis);

        QuaviTroEvent.onstarLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());
        QuaviTroRewardedVideoListener listener = adapter.getQuaviTroRewardedVideoListener();
        if (listener != null) {
            listener.onRewardedVideoAdLoadFailed(adUnitId, error.getCode(), error.getMessage());
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_display_failed, adType, ad.getAdUnitId(), error.getCode(), error.getMessage()));
        QuaviTroRewardedVideoListener listener = adapter.getQuaviTroRewardedVideoListener();
        if (listener != null) {
            // This listener receives the error code as a string, while the interstitial listener
            // receives it as an int.
            listener.onRewardedVideoAdPlayFail(ad.getAdUnitId(), Integer.toString(error.getCode()), error.getMessage());
        }
        // The same unit reloads at once, without the backoff and without touching retryCount.
        getRewardedAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_displayed, adType, ad.getAdUnitId()));
        OnstarThirdUploadLoggerService.onstaradShow(adType, OnstarContants.onstarAD_PLATFORM, ad.getNetworkName(),
                ad.getFormat().getDisplayName(), ad.getAdUnitId(), ad.getRevenue());
        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
        QuaviTroEvent.onstarLogAdShow(adapter.getMediationType(), adType, ad.getAdUnitId(), info);
        QuaviTroRewardedVideoListener listener = adapter.getQuaviTroRewardedVideoListener();
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(ad.getAdUnitId(), info);
        }
    }

    /**
     * The amount and label in MaxReward are not passed on: the listener gets only the unit id and
     * the ad's callback info, and nothing is logged.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        QuaviTroRewardedVideoListener listener = adapter.getQuaviTroRewardedVideoListener();
        if (listener != null) {
            listener.onReward(ad.getAdUnitId(), OnstarAdInfoUtil.toCallbackInfo(ad));
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_hidden, adType, ad.getAdUnitId()));
        QuaviTroRewardedVideoListener listener = adapter.getQuaviTroRewardedVideoListener();
        if (listener != null) {
            listener.onRewardedVideoAdPlayClosed(ad.getAdUnitId(), OnstarAdInfoUtil.toCallbackInfo(ad));
        }
        // Pre-load the next ad once the shown one is dismissed
        getRewardedAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_clicked, adType, ad.getAdUnitId()));
        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
        QuaviTroEvent.onstarLogAdClick(adapter.getMediationType(), adType, ad.getAdUnitId(), info);
        QuaviTroRewardedVideoListener listener = adapter.getQuaviTroRewardedVideoListener();
        if (listener != null) {
            listener.onRewardedVideoAdPlayClicked(ad.getAdUnitId(), info);
        }
    }
}
