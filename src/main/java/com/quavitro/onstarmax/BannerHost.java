/*
 * Loads a collapsible AdMob banner, places it over the activity's content, and turns AdMob's
 * AdListener events into QuaviTro ad events and collapsible-banner listener calls. createAdSize
 * gives the size, and createCollapsibleBanner replaces adView with a new view that is already
 * loading. showCollapsibleBanner runs on the main thread: it removes the old banner, creates the
 * new one and adds it to android.R.id.content in a posted task. placementId, adView,
 * collapsibleView and bannerView are shared state. Every event reports the latest placementId, and
 * CollapsibleBannerActivityRunnable reads bannerView to move the banner to another activity.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.quavitro.base.OnstarBaseContants;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.QuaviTroCollapsibleBannerAdListener;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.HashMap;
import java.util.Map;

/**
 * Collapsible banners over AdMob, one AdView at a time. The placement id is the AdMob ad unit id;
 * the placement's extras (such as "collapsible" = "bottom") go with the request as AdMob network
 * extras. OnstarMaxAdapter creates it only when AdMob's classes are present.
 */
public class BannerHost extends AdListener {

    public Activity activity;
    public OnstarMaxAdapter adapter;
    public String adType = OnstarBaseContants.onstarAD_TYPE_BANNER;
    public String placementId;
    /**
     * Holds only the latest AdView; the previous one is destroyed before a new one takes its
     * place.
     */
    public AdView adView;
    /**
     * The view createCollapsibleBanner handed out last, and the one showCollapsibleBanner put in
     * the activity's content view.
     */
    public View collapsibleView;
    /**
     * Set only inside the posted add, so it keeps pointing at the previous banner until the new
     * one is actually in the content view.
     */
    public View bannerView;

    public BannerHost(Activity activity, OnstarMaxAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * The anchored adaptive size for the full screen width.
     */
    public Object createAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Log.d(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.show_collapsible_banner_size);
        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392.7, truncated to 392 dp. The return type is Object, so AdSize stays out of the
        // signature.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
    }

    public View createCollapsibleBanner(String placementId, Object adSize, HashMap<String, String> extras) {
        // One banner at a time: the previous one stops loading and reporting.
        if (adView != null) {
            adView.destroy();
        }
        this.placementId = placementId;
        // Each extra becomes a string entry in the AdMob network extras bundle; null extras give
        // an empty bundle.
        Bundle networkExtras = new Bundle();
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                networkExtras.putString(entry.getKey(), entry.getValue());
            }
        }
        adView = new AdView(activity);
        adView.setAdUnitId(placementId);
        // The cast requires adSize to be an AdSize, such as the one createAdSize returns; any
        // other object throws ClassCastException here.
        adView.setAdSize((AdSize) adSize);
        // This object receives the new view's events, so the callbacks below report whichever
        // placementId was set last.
        adView.setAdListener(this);
        // Loading starts here, and the view is returned before it finishes; onAdLoaded or
        // onAdFailedToLoad follows later.
        adView.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, networkExtras).build());
        collapsibleView = adView;
        return adView;
    }

    /**
     * Replaces the shown banner with a new one, rectWidth x rectHeight pixels, at the bottom centre
     * (at the top when the extras ask for a banner collapsing to the top).
     */
    public void showCollapsibleBanner(String placementId, float rectWidth, float rectHeight, Object adSize, HashMap<String, String> extras) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.show_collapsible_banner);
        final Activity current = activity;
        current.runOnUiThread(() -> {
            // The removal is posted to the content view, so the new banner is added after it.
            new RemoveBannerTask(this, current).run();
            View view = createCollapsibleBanner(placementId, adSize, extras);
            // Only the value "top" under "collapsible" puts the banner at the top. "bottom", any
            // other value, a missing key or null extras put it at the bottom, always centred
            // horizontally.
            int gravity = (extras != null && "top".equals(extras.get("collapsible")) ? Gravity.TOP : Gravity.BOTTOM) | Gravity.CENTER_HORIZONTAL;
            ViewGroup content = current.findViewById(android.R.id.content);
            content.post(() -> {
                bannerView = view;
                // The float size is truncated to whole pixels; for example, 320.7 x 50.2 becomes
                // 320 x 50.
                content.addView(view, new FrameLayout.LayoutParams((int) rectWidth, (int) rectHeight, gravity));
            });
        });
    }

    /**
     * Revenue is reported as 0 and the network as "AdMob". The placement id fills both the
     * network-placement and the ad-unit slots, in the argument order that OnstarAdInfoUtil also
     * uses.
     */
    public final OnstarAdCallbackInfo callbackInfo() {
        return new OnstarAdCallbackInfo(0, "AdMob", placementId, placementId);
    }

    @Override
    public void onAdLoaded() {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.collapsible_onAdLoaded);
        // Load, load failure, impression and click are each logged as a QuaviTroEvent before the
        // listener, if there is one, is told; opened and closed are only logged locally.
        QuaviTroEvent.onstarLogAdLoad(adapter.getMediationType(), adType, placementId);
        QuaviTroCollapsibleBannerAdListener listener = adapter.getQuaviTroCollapsibleBannerAdListener();
        if (listener != null) {
            listener.onAdLoaded(placementId, callbackInfo());
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.collapsible_onAdFailedToLoad);
        // The error code goes to the event as a string and to the listener as an int.
        QuaviTroEvent.onstarLogAdLoadFail(adapter.getMediationType(), adType, placementId, Integer.toString(error.getCode()), error.getMessage());
        QuaviTroCollapsibleBannerAdListener listener = adapter.getQuaviTroCollapsibleBannerAdListener();
        if (listener != null) {
            listener.onAdLoadFailed(placementId, error.getCode(), error.getMessage());
        }
    }

    @Override
    public void onAdImpression() {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.collapsible_onAdImpression);
        // The impression, not the load, is what gets reported as the ad's show.
        QuaviTroEvent.onstarLogAdShow(adapter.getMediationType(), adType, placementId, callbackInfo());
        QuaviTroCollapsibleBannerAdListener listener = adapter.getQuaviTroCollapsibleBannerAdListener();
        if (listener != null) {
            listener.onAdImpress(placementId, callbackInfo());
        }
    }

    @Override
    public void onAdClicked() {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.collapsible_onAdClicked);
        QuaviTroEvent.onstarLogAdClick(adapter.getMediationType(), adType, placementId, callbackInfo());
        QuaviTroCollapsibleBannerAdListener listener = adapter.getQuaviTroCollapsibleBannerAdListener();
        if (listener != null) {
            listener.onAdClick(placementId, callbackInfo());
        }
    }

    @Override
    public void onAdOpened() {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.collapsible_onAdOpened);
    }

    @Override
    public void onAdClosed() {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, OnstarStringsNext.collapsible_onAdClosed);
    }
}
