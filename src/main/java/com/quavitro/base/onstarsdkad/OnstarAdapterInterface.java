/*
 * Contract between the SDK and the ad adapter it loads by class name. The SDK calls init with the
 * config and registers one listener per format. For rewarded and interstitial placements it asks
 * has before it calls show. Banners, collapsible banners and native ads are created, shown and
 * removed through their own calls. The lifecycle methods pass on the activity state.
 */
package com.quavitro.base.onstarsdkad;

import android.app.Activity;
import android.content.Context;
import android.util.Size;
import android.view.View;

import com.quavitro.base.OnstarCallback;
import com.quavitro.base.QuaviTroConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The ad adapter that init loads by class name: its start, the ad calls of every format, the
 * listeners it reports to and the lifecycle it follows.
 */
public interface OnstarAdapterInterface {
    /**
     * callback reports whether the adapter started; ads can be used once the completion listener
     * has fired.
     */
    void init(Activity activity, QuaviTroConfig config, OnstarCallback callback);

    String getMediationType();

    String getMediationVersion();

    void onResume(Context context);

    void onPause(Context context);

    void toggleActivity(Activity activity);

    void setQuaviTroAdvCompletedListener(OnstarAdapterInitCallback callback);

    void setQuaviTroRewardedVideoListener(QuaviTroRewardedVideoListener listener);

    void setQuaviTroInterstitialAdListener(QuaviTroInterstitialAdListener listener);

    void setQuaviTroBannerAdListener(QuaviTroBannerAdListener listener);

    void setQuaviTroCollapsibleBannerAdListener(QuaviTroCollapsibleBannerAdListener listener);

    void setQuaviTroAppOpenAdListener(QuaviTroAppOpenAdListener listener);

    /**
     * Lets the caller check that a placement is ready, so a show on an ad that has not loaded can
     * be avoided.
     */
    boolean hasInterstitial(String placementId);

    void showInterstitial(String placementId);

    boolean hasReward(String placementId);

    void showReward(String placementId);

    /**
     * The timeout is given in seconds as a float, for example 3.5f.
     */
    void showAppOpenWithTimeout(float timeOutSeconds);

    void setAppOpenShowForMoveToForeground(boolean showOnAppOpen, float timeOutSeconds);

    /**
     * Returns a View for the caller to add to its layout; destroyBanner later takes that same view
     * back.
     */
    View createBanner(Context context);

    void destroyBanner(View view);

    void showOrReShowBanner(int alignType);

    void showBannerWithPosition(float x, float y, float rectWidth, float rectHeight);

    void setBannerRect(float x, float y, float rectWidth, float rectHeight);

    void setBannerBackGround(int color);

    void hideBanner();

    void removeBanner();

    View createCollapsibleBanner(String placementId, HashMap<String, String> extras);

    /**
     * adSize is typed as Object, so any size class the adapter understands can be passed; a wrong
     * type can only be caught inside the adapter.
     */
    View createCollapsibleBanner(String placementId, Object adSize, HashMap<String, String> extras);

    void showCollapsibleBanner(String placementId, float rectWidth, float rectHeight, HashMap<String, String> extras);

    void showCollapsibleBannerWithAdSize(String placementId, float rectWidth, float rectHeight, Object adSize, HashMap<String, String> extras);

    Size getCollapsibleBannerSize();

    void removeCollapsibleBanner();

    void showSmallNativeAd(QuaviTroNativeAdListener listener);

    void showMediumNativeAd(QuaviTroNativeAdListener listener);

    void showManualNativeAd(OnstarNativeAdBinder binder, QuaviTroNativeAdListener listener);

    Size getSmallAdSize();

    Size getMediumAdSize();

    /**
     * A summary of loading state, keyed by strings the adapter chooses.
     */
    Map<String, String> getLoadingStatusSummary();
}
