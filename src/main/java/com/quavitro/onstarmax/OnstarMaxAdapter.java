/*
 * Connects the OnstarAdapterInterface calls to the AppLovin MAX SDK. init checks for an SDK key
 * and then starts the SDK. It uses the newer initialization API when reflection finds it and the
 * older API otherwise. A controller for an ad format is built only inside the SDK's initialization
 * callback, and only when that format's placement id is configured. Until then the controller
 * fields stay null, so the public methods check their controller first and do nothing or return
 * null. A banner show request and the app-open settings are kept in fields and handed to the
 * controllers when they are built.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.quavitro.base.OnstarCallback;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.OnstarUtils;
import com.quavitro.base.onstarsdkad.OnstarAdapterInitCallback;
import com.quavitro.base.onstarsdkad.OnstarAdapterInterface;
import com.quavitro.base.onstarsdkad.OnstarNativeAdBinder;
import com.quavitro.base.onstarsdkad.QuaviTroAppOpenAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroBannerAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroCollapsibleBannerAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroInterstitialAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroNativeAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroRewardedVideoListener;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstarandroidsdk.OnstarProFactory;

import java.util.HashMap;
import java.util.Map;

public class OnstarMaxAdapter implements OnstarAdapterInterface {

    /**
     * Each controller below is null until the SDK initialization callback in init builds it, and
     * it stays null if its placement id was not configured.
     */
    public RewardedAdController rewardedAdController;
    public OnstarAppOpenController appOpenController;
    public InterstitialAdController interstitialAdController;
    /**
     * Created in init before the SDK starts, with this adapter passed to it.
     */
    public OnstarInterstitialAdForwarder adapterBridge;

    /**
     * Stays null when the class checked by reflection in init cannot be loaded, which turns every
     * collapsible-banner method into a no-op or a null result.
     */
    public BannerHost collapsibleBannerController;
    public OnstarNativeAdLoader nativeAdController;
    public QuaviTroBannerAdListener bannerAdListener;
    public QuaviTroInterstitialAdListener interstitialAdListener;
    public QuaviTroRewardedVideoListener rewardedVideoListener;
    public QuaviTroAppOpenAdListener appOpenAdListener;
    /**
     * Assigned in init by whichever initialization path runs, so it is null before init and also
     * when the SDK key is missing.
     */
    public AppLovinSdk sdk = null;

    public QuaviTroCollapsibleBannerAdListener collapsibleBannerAdListener;

    /**
     * Holds a show or hide request made before the banner controller exists; init passes it and
     * bannerPosition to the MaxBannerAdController constructor.
     */
    public boolean bannerShowRequested = false;
    public int bannerPosition = OnstarContants.onstarBANNER_BOTTOM;
    /**
     * The current activity. Controllers built in the init callback read it at callback time, so a
     * toggleActivity call made during SDK startup is respected.
     */
    public Activity activity = null;

    public MaxBannerAdController bannerAdController;

    /**
     * Kept here so setAppOpenShowForMoveToForeground can be called before init; the init callback
     * copies both values into the app-open controller.
     */
    public boolean appOpenShowOnResume = false;
    public float appOpenTimeoutSeconds = 1.0f;


    @Override
    public void onResume(Context activitiy) {
    }

    @Override
    public void onPause(Context activitiy) {
    }

    @Override
    public View createBanner(Context c) {
        // Returns null while the banner controller has not been built yet.
        if (bannerAdController != null)
            return bannerAdController.createAdView(c);
        return null;
    }

    @Override
    public View createCollapsibleBanner(String placementId, HashMap<String, String> extralist) {
        if (collapsibleBannerController != null){
            // Without an explicit size, the size is computed by the controller from its own
            // current activity.
            return collapsibleBannerController.createCollapsibleBanner(
                    placementId, collapsibleBannerController.createAdSize(
                            collapsibleBannerController.activity),extralist
            );
        }
        return null;
    }

    @Override
    public View createCollapsibleBanner(String placementId, Object adSize, HashMap<String, String> extralist) {
        if (collapsibleBannerController != null) {
            return collapsibleBannerController.createCollapsibleBanner(placementId, adSize, extralist);
        } else {
            return null;
        }
    }

    @Override
    public void destroyBanner(View view) {
        if (bannerAdController != null) {
            bannerAdController.detachView(view);
        }
    }

    @Override
    public void hideBanner() {
        if (bannerAdController != null) {
            // Hiding keeps the controller's current placement, so a later showOrReShowBanner can
            // pass a new alignment.
            bannerAdController.layoutBannerAsync(false, bannerAdController.currentPlacement);
        } else {
            // Cancels a show request queued before the controller existed.
            bannerShowRequested = false;
        }
    }

    @Override
    public void showOrReShowBanner(int alignType) {
        if (bannerAdController != null) {
            bannerAdController.layoutBannerAsync(true, alignType);
        } else {
            // Only the latest request is kept. For example, showOrReShowBanner(TOP) followed by
            // hideBanner before init leaves bannerShowRequested false, so the banner starts
            // hidden.
            bannerShowRequested = true; //Remember the show request, it is passed on when the banner controller is created
            this.bannerPosition = alignType;
        }
    }

    @Override
    public void removeBanner() {
        if (bannerAdController != null) {
            // Detaches the controller's own ad view, whereas destroyBanner detaches whatever view
            // the caller passes.
            bannerAdController.detachView(bannerAdController.adView);
        } else {
            bannerShowRequested = false;
        }
    }

    @Override
    public void showManualNativeAd(OnstarNativeAdBinder binder, final QuaviTroNativeAdListener listener) {
        if(nativeAdController!= null){
            MaxNativeAdView maxNativeAdView = null;
            // A binder is only turned into a view once the native loader reports initialized;
            // otherwise the failure path below reports the load as failed.
            if(nativeAdController.initialized && binder!= null){

                MaxNativeAdViewBinder.Builder builder = null;
                // A layout resource id of -1 means none was given. In that case the prebuilt main
                // view is used, and the layout id wins when both are set.
                if( binder.onstarlayoutResourceId != -1){
                    builder = new MaxNativeAdViewBinder.Builder(binder.onstarlayoutResourceId);
                }
                else if(binder.onstarmainView!= null) {
                    builder = new MaxNativeAdViewBinder.Builder(binder.onstarmainView);
                }
                // Neither a layout id nor a main view was supplied, so maxNativeAdView stays null
                // and the listener is told the load failed.
                if(builder == null) {
                    Log.e(OnstarStringsNext.onstarMAX_LOG_TAG, OnstarStringsNext.binder_parameter_error);
                } else {
                    builder.setTitleTextViewId(binder.onstartitleTextViewId);
                    builder.setAdvertiserTextViewId(binder.onstaradvertiserTextViewId);
                    builder.setBodyTextViewId(binder.onstarbodyTextViewId);
                    builder.setIconImageViewId(binder.onstariconImageViewId);
                    builder.setMediaContentViewGroupId(binder.onstarmediaContentViewGroupId);
                    builder.setOptionsContentViewGroupId(binder.onstaroptionsContentViewGroupId);
                    builder.setStarRatingContentViewGroupId(binder.onstarstarRatingContentViewGroupId);
                    builder.setCallToActionButtonId(binder.onstarcallToActionButtonId);
                    maxNativeAdView = new MaxNativeAdView(builder.build(), nativeAdController.activity);
                }
            } else {
                Log.e(OnstarStringsNext.onstarMAX_LOG_TAG, OnstarStringsNext.please_initialize_first);
            }
            // Every failure in this method reaches the listener as a single load failure with an
            // empty ad id and code 400. Nothing is reported when nativeAdController itself is
            // null.
            if(maxNativeAdView == null){
                if(listener != null){
                    listener.onNativeAdLoadFailed("",400,
                            OnstarStringsNext.show_manual_native_ad_failed_binder_parameter_error);
                }
            } else {
                // Manual native ads load on the loader's placement field, with the binder-built
                // view filled in by the SDK.
                nativeAdController.loadAd(nativeAdController.placement, maxNativeAdView, listener);
            }
        }
    }

    @Override
    public void showSmallNativeAd(final QuaviTroNativeAdListener listener) {
        if(nativeAdController != null){
            // Small native ads use the loader's banner ad unit, and medium ones use the MREC unit.
            // A null view lets the loader choose its own template.
            nativeAdController.loadAd(nativeAdController.bannerAdUnitId,null,listener);
        }
    }
    @Override
    public void showMediumNativeAd(final QuaviTroNativeAdListener listener) {
        if(nativeAdController != null){
            nativeAdController.loadAd(nativeAdController.mrecAdUnitId,null,listener);
        }
    }

    @Override
    public Size getSmallAdSize() {
        // Returns null before init, or when no native placement was configured.
        return nativeAdController != null ? nativeAdController.bannerSize : null;
    }

    @Override
    public Size getMediumAdSize() {
        return nativeAdController != null ? nativeAdController.mrecSize : null;
    }

    @Override
    public void removeCollapsibleBanner() {
        if (collapsibleBannerController != null) {
            if (collapsibleBannerController.adView != null) {
                // The view is removed from its parent before destroy, so the layout does not keep
                // a destroyed ad view.
                if (collapsibleBannerController.adView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) collapsibleBannerController.adView.getParent();
                    parent.removeView(collapsibleBannerController.adView);
                }
                collapsibleBannerController.adView.destroy();
            }
        }
    }

    @Override
    public void showCollapsibleBanner(String placementId, float rectWidth, float rectHeight, HashMap<String, String> placeMentlist) {
        if (collapsibleBannerController != null) {
            // Same as showCollapsibleBannerWithAdSize, except the size is derived from the
            // controller's current activity.
            collapsibleBannerController.showCollapsibleBanner(placementId,
                    rectWidth,rectHeight, collapsibleBannerController.createAdSize(
                            collapsibleBannerController.activity), placeMentlist);
        }
    }

    @Override
    public void showCollapsibleBannerWithAdSize(String placementId, float rectWidth, float rectHeight, Object adSize, HashMap<String, String> placeMentlist) {
        if (collapsibleBannerController != null) {
            collapsibleBannerController.showCollapsibleBanner(placementId, rectWidth, rectHeight, adSize, placeMentlist);
        }
    }

    @Override
    public Size getCollapsibleBannerSize() {
        // Returns null when there is no collapsible controller and 0x0 when no collapsible view
        // exists yet. Otherwise it returns the view's current pixel size, which is also 0x0 before
        // the view has been laid out.
        Size temp = null;
        if(collapsibleBannerController!= null){
            if(collapsibleBannerController.collapsibleView == null){
                temp=  new Size(0,0);
            } else {
                temp =  new Size(
                        collapsibleBannerController.collapsibleView.getWidth(),
                        collapsibleBannerController.collapsibleView.getHeight()
                );
            }
        }
        return temp;
    }


    @Override
    public void init(final Activity activity, final QuaviTroConfig onstarConfig, final OnstarCallback callback) {
        this.activity = activity;
        // Without an SDK key nothing is started, and the callback at the bottom receives false.
        if (OnstarUtils.onstarnotNull(onstarConfig.androidTopOnKey)) {
            Log.i("OnstarMax", AppLovinSdk.VERSION);
            Log.d("OnstarMax",String.format(OnstarStringsNext.ready_to_init_max,onstarConfig.androidTopOnAppid));
            adapterBridge = new OnstarInterstitialAdForwarder(this);
            // Captured so the anonymous listener can pass the adapter itself to each controller it
            // creates.
            final OnstarMaxAdapter self = this;
            final AppLovinSdk.SdkInitializationListener initListener = new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration currentAndroidConfiguration) {
                    // Debug mode opens the SDK's mediation debugger once initialization has
                    // finished.
                    if (onstarConfig.debug)
                        sdk.showMediationDebugger();

                    // CMP flow start
                    if (sdk.getConfiguration().getConsentFlowUserGeography() == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
                        // The consent-geography branch only logs; it changes no state.
                        Log.d("OnstarMax", OnstarStringsNext.cmp_gdpr);
                    } else {
                        Log.d("OnstarMax", OnstarStringsNext.cmp_no_gdpr);
                    }
                    // CMP flow end

                    if (OnstarUtils.onstarnotNull(onstarConfig.androidToponAppOpenPlacementId)) {
                        // The app-open controller takes the timing fields as they are at callback
                        // time, so a setAppOpenShowForMoveToForeground call made during startup is
                        // not lost.
                        appOpenController = new OnstarAppOpenController(OnstarMaxAdapter.this.activity, self, onstarConfig.androidToponAppOpenPlacementId);
                        Log.d("OnstarMax",String.format(OnstarStringsNext.appopen_move, appOpenShowOnResume, appOpenTimeoutSeconds));
                        appOpenController.showOnResume = appOpenShowOnResume;
                        appOpenController.timeoutSeconds = appOpenTimeoutSeconds;
                    }

                    if (OnstarUtils.onstarnotNull(onstarConfig.androidToponRewardPlacementId)) {
                        // Rewarded and interstitial controllers also receive the config's
                        // placement map, which translates placement ids into ad unit ids.
                        rewardedAdController = new RewardedAdController(OnstarMaxAdapter.this.activity, self, onstarConfig.androidToponRewardPlacementId, onstarConfig.androidToponRewardMap);
                    }

                    if (OnstarUtils.onstarnotNull(onstarConfig.androidToponInterstitialPlacementId)) {
                        interstitialAdController = new InterstitialAdController(OnstarMaxAdapter.this.activity, self, onstarConfig.androidToponInterstitialPlacementId, onstarConfig.androidToponInterstitialMap);
                    }
                    if (OnstarUtils.onstarnotNull(onstarConfig.androidToponBannePlacementId)) {
                        // The banner controller starts from the show request and position recorded
                        // while it did not yet exist.
                        bannerAdController = new MaxBannerAdController(OnstarMaxAdapter.this.activity, self, onstarConfig.androidToponBannePlacementId, bannerShowRequested, bannerPosition);
                    }
                    // One native loader serves the small, medium and manual formats, and is built
                    // when at least one of their placement ids is set.
                    if (OnstarUtils.onstarnotNull(onstarConfig.androidToponNativeSmallPlacementId)
                            || OnstarUtils.onstarnotNull(onstarConfig.androidToponNativeMediumPlacementId)
                            || OnstarUtils.onstarnotNull(onstarConfig.androidToponNativeManualPlacementId)
                    ) {
                        // uses the current activity, which may have changed since init
                        nativeAdController = new OnstarNativeAdLoader(OnstarMaxAdapter.this.activity, self,
                                onstarConfig.androidToponNativeSmallPlacementId,
                                onstarConfig.androidToponNativeMediumPlacementId,
                                onstarConfig.androidToponNativeManualPlacementId);
                    }

                    try {
                        // If the class whose name is held in the constant is absent, the exception
                        // is swallowed and collapsibleBannerController stays null.
                        Class.forName(OnstarStringsNext.AdRequest); // it indicates 'java.lang.ClassNotFoundException' when the class isn't imported yet.
                        collapsibleBannerController = new BannerHost(OnstarMaxAdapter.this.activity, self);
                    } catch (ClassNotFoundException ignored) {
                    }
                    // The caller's callback is told about success before the adapter-level
                    // initCallback. Neither runs if the SDK never invokes this listener.
                    if (callback != null) {
                        callback.callback(true, OnstarStringsNext.max_init_finish);
                    }
                    if (initCallback != null) {
                        initCallback.initFinish();
                    }
                }
            };
            // The catch block below covers this whole try, so any exception here also falls back
            // to the older API. That includes a failed reflection lookup and an exception from the
            // newer initialize call.
            try {
                // throws when the new initialization API is not available
                Class.forName(OnstarStringsNext.AppLovinSdkInitializationConfiguration)
                        .getDeclaredMethod(OnstarStringsNext.Builder.toLowerCase(), String.class, Context.class);
                Log.i("OnstarMax", OnstarStringsNext.Max_New_Api);
                // The newer API takes the key and mediation provider in a configuration object
                // rather than in getInstance.
                final AppLovinSdkInitializationConfiguration initConfig =
                        AppLovinSdkInitializationConfiguration.builder(onstarConfig.androidTopOnKey, activity)
                                .setMediationProvider("max")
                                .build();
                sdk = AppLovinSdk.getInstance(activity);
                sdk.getSettings().setVerboseLogging(onstarConfig.debug);
                // Initialization is asynchronous; the controllers appear only when initListener
                // runs.
                sdk.initialize(initConfig, initListener);
            } catch (Exception ex) {
                Log.i("OnstarMax", OnstarStringsNext.Max_Old_Api);
                if (onstarConfig.debug) {
                    Log.e("OnstarMax", OnstarStringsNext.Max_Old_Api, ex);
                }
                try {
                    final AppLovinSdkSettings settings = new AppLovinSdkSettings(activity);
                    settings.setVerboseLogging(onstarConfig.debug);
                    // The older API binds the key at getInstance time and sets the mediation
                    // provider on the SDK object.
                    sdk = AppLovinSdk.getInstance(onstarConfig.androidTopOnKey, settings, activity);
                    sdk.setMediationProvider("max");
                    sdk.initializeSdk(initListener);
                } catch (Exception inner) {
                    // Only a failure on this fallback path reaches the callback as false, carrying
                    // the exception's message.
                    if (callback != null) {
                        callback.callback(false, inner.getMessage());
                    }
                }
            }

        } else if (callback != null) {
            callback.callback(false, OnstarStringsNext.max_key_not_set);
        }
    }

    @Override
    public String getMediationVersion() {
        // Fixed string reported as this adapter's own version, independent of the SDK version
        // logged in init.
        return "0.0.36";
    }

    @Override
    public String getMediationType() {
        return "max";
    }

    @Override
    public boolean hasInterstitial(String placementId) {
        // interstitials go through OnstarProFactory when it has them enabled
        if(OnstarProFactory.shareInstance().onstarEnableInterstitialAd()){
            Log.i("onstarMax","hasInterstitial: o - inter");
            return OnstarProFactory.shareInstance().onstarIsReadyInterstitialAd();
        } else {
            Log.i("onstarMax","hasInterstitial: n - inter");
            boolean ready = false;
            if (interstitialAdController != null) {
                // Otherwise readiness comes from the MAX interstitial that the controller returns
                // for this placement. It is false if there is no controller or no ad.
                MaxInterstitialAd ad = interstitialAdController.getInterstitialAd(placementId);
                if (ad != null) {
                    ready = ad.isReady();
                }
            }
            return ready;
        }
    }

    @Override
    public void showInterstitial(String placementId) {
        if(OnstarProFactory.shareInstance().onstarEnableInterstitialAd()){
            Log.i("onstarMax","hasInterstitial: o - inter - s");
            OnstarProFactory.shareInstance().onstarShowInterstitialAd();
        } else {
            Log.i("onstarMax","hasInterstitial: n - inter - s");
            if (interstitialAdController != null) {
                MaxInterstitialAd ad = interstitialAdController.getInterstitialAd(placementId);
                // Showing is silently skipped when the ad is missing or not ready, so callers
                // should check hasInterstitial first.
                if (ad != null && ad.isReady()) {
                    ad.showAd();
                }
            }
        }
    }

    @Override
    public boolean hasReward(String placementId) {
        boolean ready = false;
        if (rewardedAdController != null) {
            // The placement id is looked up in the reward map. For example, a placement absent
            // from the map yields null, and the default ad unit is queried instead.
            String adUnitId = rewardedAdController.placementAdUnitMap.get(placementId);
            MaxRewardedAd ad;
            if (adUnitId != null) {
                ad = rewardedAdController.getRewardedAd(adUnitId);
            } else {
                ad = rewardedAdController.getRewardedAd(rewardedAdController.defaultAdUnitId);
            }
            // Returns false when there is no controller or no ad for the resolved unit.
            if (ad != null) {
                ready = ad.isReady();
            }
        }
        return ready;
    }

    @Override
    public void showReward(String placementId) {
        if (rewardedAdController != null) {
            // Uses the same placement-to-unit resolution as hasReward, so the two agree on which
            // ad is checked and shown.
            String adUnitId = rewardedAdController.placementAdUnitMap.get(placementId);
            MaxRewardedAd ad;
            if (adUnitId != null) {
                ad = rewardedAdController.getRewardedAd(adUnitId);
            } else {
                ad = rewardedAdController.getRewardedAd(rewardedAdController.defaultAdUnitId);
            }
            // Nothing happens when the ad is not ready; no listener is notified from here.
            if (ad != null && ad.isReady()) {
                ad.showAd();
            }
        }
    }

    @Override
    public void showAppOpenWithTimeout(float timeOutSeconds) {
        // Does nothing before init or when no app-open placement is configured.
        if (appOpenController != null)
            appOpenController.showWithTimeout(timeOutSeconds);
    }

    @Override
    public void setAppOpenShowForMoveToForeground(boolean showOnAppOpen, float timeOutSeconds) {
        Log.i("OnstarMax", String.format(OnstarStringsNext.setAppOpenShowForMoveToForeground, showOnAppOpen, timeOutSeconds));
        // Stored first so that a controller created later by init picks the values up.
        this.appOpenShowOnResume = showOnAppOpen;
        this.appOpenTimeoutSeconds = timeOutSeconds;

        // An existing controller is updated immediately as well.
        if (appOpenController != null) {
            appOpenController.showOnResume = showOnAppOpen;
            appOpenController.timeoutSeconds = timeOutSeconds;
        }
    }

    public void setAppOpenAdsBlockOnce(boolean blockOnce) {
    }


    /**
     * Called by the init callback after the caller's OnstarCallback, once all controllers have
     * been built.
     */
    public OnstarAdapterInitCallback initCallback;

    @Override
    public void setQuaviTroAdvCompletedListener(OnstarAdapterInitCallback callback) {
        // Must be set before SDK initialization finishes, or that run will not call it.
        this.initCallback = callback;
    }

    @Override
    public void setQuaviTroRewardedVideoListener(QuaviTroRewardedVideoListener listener) {
        // Listener setters only store a reference; the getters below expose them to code holding
        // this adapter, such as the controllers, which are given it as self.
        this.rewardedVideoListener = listener;
    }

    @Override
    public void setQuaviTroInterstitialAdListener(QuaviTroInterstitialAdListener listener) {
        this.interstitialAdListener = listener;
    }

    @Override
    public void setQuaviTroBannerAdListener(QuaviTroBannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    @Override
    public void setQuaviTroCollapsibleBannerAdListener(QuaviTroCollapsibleBannerAdListener listener) {
        this.collapsibleBannerAdListener = listener;
    }

    @Override
    public void setQuaviTroAppOpenAdListener(QuaviTroAppOpenAdListener listener) {
        this.appOpenAdListener = listener;
    }

    public QuaviTroAppOpenAdListener getQuaviTroAppOpenAdListener() {
        return appOpenAdListener;
    }

    public QuaviTroBannerAdListener getQuaviTroBannerAdListener() {
        return bannerAdListener;
    }

    public QuaviTroCollapsibleBannerAdListener getQuaviTroCollapsibleBannerAdListener() {
        return collapsibleBannerAdListener;
    }

    public QuaviTroInterstitialAdListener getQuaviTroInterstitialAdListener() {
        return interstitialAdListener;
    }

    public QuaviTroRewardedVideoListener getQuaviTroRewardedVideoListener() {
        return rewardedVideoListener;
    }

    @Override
    public void showBannerWithPosition(float x, float y, float rectWidth, float rectHeight) {
        if(bannerAdController!=null){
            // Both positioning methods are ignored until the banner controller exists, and they
            // are not queued the way showOrReShowBanner is.
            bannerAdController.showBannerAt(x,y,rectWidth,rectHeight);
        }
    }

    @Override
    public void setBannerRect(float x, float y, float rectWidth, float rectHeight) {
        if(bannerAdController!=null){
            // updateBounds takes width and height before x and y, which is the reverse of this
            // method's parameter order.
            bannerAdController.updateBounds(rectWidth, rectHeight, x, y);
        }
    }

    @Override
    public void setBannerBackGround(int onstarbackColor) {
        if(bannerAdController!=null){
            bannerAdController.setBannerBackground(onstarbackColor);
        }
    }

    @Override
    public void toggleActivity(Activity activity) {
        // A null activity or the one already held changes nothing.
        if (activity == null || this.activity == activity) {
            // ignore
        } else {
            // Replaces the activity on the adapter and on the rewarded, interstitial, banner,
            // native and collapsible controllers that exist. The banner controller goes through
            // attachActivity rather than a field assignment.
            this.activity = activity;

            if (rewardedAdController != null) {
                rewardedAdController.activity = activity;
            }
            if (interstitialAdController != null) {
                interstitialAdController.activity = activity;
            }
            if (bannerAdController != null) {
                bannerAdController.attachActivity(activity);
            }
            if (nativeAdController != null) {
                nativeAdController.activity = activity;
            }
            if (collapsibleBannerController != null) {
                // The collapsible controller is reattached on the UI thread, and only when its
                // activity actually differs.
                if (activity != null && collapsibleBannerController.activity != activity) {
                    collapsibleBannerController.activity = activity;
                    activity.runOnUiThread(new CollapsibleBannerActivityRunnable(collapsibleBannerController, activity));
                }
            }

        }
    }

    @Override
    public Map<String, String> getLoadingStatusSummary() {
        // Builds a map with entries only for the controllers that exist. The keys are appopen,
        // reward, inter and banner.
        Map<String, String> statusMap = new HashMap<>();
        if(appOpenController!= null){
           String appopenStatus;
           // An empty or null ad map is reported with the not-initialized text instead of an empty
           // string.
           if(appOpenController.adsByUnitId == null || appOpenController.adsByUnitId.size() <= 0){
               appopenStatus = OnstarStringsNext.not_init;
           } else {
               StringBuilder stringBuilder = new StringBuilder();
               for(Map.Entry<String,MaxAppOpenAd> entry : appOpenController.adsByUnitId.entrySet()){
                  String key = entry.getKey();
                  MaxAppOpenAd ad = entry.getValue();
                  stringBuilder.append(String.format(OnstarStringsNext.onstar_get_status,key, ad.isReady()));
               }
               appopenStatus = stringBuilder.toString();
           }
            statusMap.put("appopen", appopenStatus);
        }
        if(rewardedAdController!= null){
            String rewardStatus;
            if(rewardedAdController.ads == null || rewardedAdController.ads.size() <= 0){
                rewardStatus = OnstarStringsNext.not_init;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                for(Map.Entry<String,MaxRewardedAd> entry : rewardedAdController.ads.entrySet()){
                    String key = entry.getKey();
                    MaxRewardedAd ad = entry.getValue();
                    // Each rewarded unit is appended as unitId:ready with a trailing comma. For
                    // example, two units give "a:true,b:false,".
                    stringBuilder.append(
                            key+":"+ad .isReady()+","
                    );
                }
                rewardStatus = stringBuilder.toString();
            }
            statusMap.put("reward", rewardStatus);
        }
        if(interstitialAdController!= null){
           String interstitial;
           if(interstitialAdController.ads == null || interstitialAdController.ads.size() <= 0){
               // The interstitial entry uses this literal text rather than the shared
               // not-initialized constant.
               interstitial = "not init";
           } else {
               StringBuilder stringBuilder = new StringBuilder();
               for(Map.Entry<String,MaxInterstitialAd> entry : interstitialAdController.ads.entrySet()){
                   String key = entry.getKey();
                   MaxInterstitialAd ad = entry.getValue();
                   stringBuilder.append(
                           key+":"+ad .isReady()+","
                   );
               }
               interstitial = stringBuilder.toString();
           }
            statusMap.put("inter", interstitial);
        }
        if(bannerAdController!= null){
          String _banner;
          if(bannerAdController.adView == null){
              _banner = OnstarStringsNext.not_init;
          } else {
              // Reports the banner view's Android visibility code: 0 for visible, 4 for invisible
              // and 8 for gone.
              _banner = String.format(OnstarStringsNext.vis,bannerAdController.adView.getVisibility());
          }
          statusMap.put("banner",_banner);
        }
        return statusMap;
    }

    public AppLovinSdk onstargetApplovinSdkInstance() {
        // Returns null until init has obtained an SDK instance.
        return sdk;
    }

}
