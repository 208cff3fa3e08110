/*
 * Keeps one MAX app-open ad per distinct ad unit, creates and loads them on construction, and
 * reloads each one after it is hidden, fails to show, or fails to load (the last with backoff).
 * Every SDK callback is logged, reported to QuaviTroEvent or the upload logger, and forwarded to
 * the adapter's app-open listener when one is set. Showing goes through showWithTimeout, called
 * directly or on each process resume when showOnResume is set. A ready ad is shown at once;
 * otherwise showPending is set, and the showPending/showHandled flags let whichever comes first
 * act: onAdLoaded shows the ad, or handleTimeout reports a timeout.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.quavitro.base.OnstarBaseContants;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.QuaviTroAppOpenAdListener;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class OnstarAppOpenController implements MaxAdListener, LifecycleEventObserver {

    public String adType = OnstarBaseContants.onstarAD_TYPE_APPOPEN;
    public String defaultAdUnitId;
    public OnstarMaxAdapter adapter;
    /**
     * Observes the process-wide lifecycle, not the activity's, so onStateChanged fires when the
     * whole app comes to the foreground; loadAds runs last, after defaultAdUnitId and adapter are
     * set.
     */
    public OnstarAppOpenController(Activity activity,OnstarMaxAdapter adapter, String adUnitId) {
        defaultAdUnitId = adUnitId;
        this.adapter = adapter;
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.ready_to_init, adType,adUnitId));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAds();
    }

    public final void loadAds() {
        // A set, so aliases naming the same unit share one MaxAppOpenAd: "default" and a second
        // key both mapped to X give a single ad for X.
        Set<String> appOpenAdUnitIds = new HashSet<>();
        // Each call maps the default key to defaultAdUnitId, so the set always holds at least that
        // unit; aliases put in adUnitIds before this call get their own ads too.
        adUnitIds.put(OnstarContants.onstarDEFAULT_STR,defaultAdUnitId);
        for (String value : adUnitIds.values()) {
            appOpenAdUnitIds.add(value);
        }

        for (String adUnitId : appOpenAdUnitIds) {
            MaxAppOpenAd appOpenAd = new MaxAppOpenAd(adUnitId, this.adapter.onstargetApplovinSdkInstance());
            appOpenAd.setListener(this);

            // Load the first ad
            appOpenAd.loadAd();

            Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format("%s init %s", adType,adUnitId));
            this.adsByUnitId.put(adUnitId, appOpenAd);
        }
        // Set once ads are created and loads requested, not when loads finish; showWithTimeout
        // relies on it to know adsByUnitId is filled.
        initialized = true;
    }

    // Falls back to the default ad unit when the requested one is unknown
    public final MaxAppOpenAd findAd(String adUnitId) {
        MaxAppOpenAd ad = this.adsByUnitId.get(adUnitId);
        if (ad != null) {
            return ad;
        }

        // Returns null if loadAds has not yet stored the default unit.
        return this.adsByUnitId.get(defaultAdUnitId);
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_loaded, adType,ad.getAdUnitId()));
        QuaviTroEvent.onstarLogAdLoad(this.adapter.getMediationType(),adType,ad.getAdUnitId());

        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdLoaded(ad.getAdUnitId(),info);
        }
        // One counter for all units, so any successful load resets the backoff for every unit.
        retryCount = 0;
        // Only the first load after a pending show acts; setting showHandled first also stops
        // handleTimeout from reporting a timeout.
        if (showPending && !showHandled) {
            showHandled = true;
            String adUnitId = ad.getAdUnitId();
            // adUnitIds is keyed by alias, so a lookup by unit id finds a value only when an alias
            // equals a unit id; otherwise the default unit's ad is shown.
            String mappedAdUnitId = adUnitIds.get(adUnitId);
            MaxAppOpenAd appOpenAd;
            if (mappedAdUnitId != null) {
                appOpenAd = findAd(mappedAdUnitId);
            } else {
                appOpenAd = findAd(defaultAdUnitId);
            }

            if (appOpenAd != null) {
                appOpenAd.showAd();
            } else {
                Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.can_not_find_adunitId, adType,ad.getAdUnitId()));
            }
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // appOpenAd failed to load - retry after a delay
        Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_load_failed, adType,adUnitId,error.getCode(), error.getMessage()));
        retryCount++;
        // Delay doubles per failure, capped at 2^6: retry 1 waits 2 s, retry 3 waits 8 s, retry 6
        // and later wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // Handler() binds to the looper of the thread delivering this callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // findAd falls back to the default ad when this unit has no entry.
                findAd(adUnitId).loadAd();

            }
        }, delayMillis);

        QuaviTroEvent.onstarLogAdLoadFail(this.adapter.getMediationType(),adType,adUnitId,Integer.toString(error.getCode()),error.getMessage());
        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdLoadFailed(adUnitId,error.getCode(), error.getMessage());
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // appOpenAd failed to show - we need to load a new ad
        Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_display_failed, adType,ad.getAdUnitId(),error.getCode(), error.getMessage()));

        // Reloads at once, with no backoff and without touching retryCount.
        findAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_displayed, adType, ad.getAdUnitId()));
        // Revenue is sent with each impression, along with network and format names.
        OnstarThirdUploadLoggerService.onstaradShow(adType,OnstarContants.onstarAD_PLATFORM,
                ad.getNetworkName(),
                ad.getFormat().getDisplayName(),
                ad.getAdUnitId(),
                ad.getRevenue());
        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);

        QuaviTroEvent.onstarLogAdShow(this.adapter.getMediationType(), adType, ad.getAdUnitId(),info);
        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdShow(ad.getAdUnitId(),info);
        }

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Pre-load a new ad once the shown one is dismissed
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_hidden, adType, ad.getAdUnitId()));
        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);

        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdClose(ad.getAdUnitId(),info);
        }
        // Reloaded after notifying the listener, so the next show has a fresh ad.
        findAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_clicked, adType, ad.getAdUnitId()));

        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
        QuaviTroEvent.onstarLogAdClick(this.adapter.getMediationType(), adType, ad.getAdUnitId(), info);
        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdClick(ad.getAdUnitId(),info);
        }
    }

    //region lifecycle
    public int retryCount = 0;
    /**
     * Keyed by ad unit id; filled only by loadAds.
     */
    public Map<String, MaxAppOpenAd> adsByUnitId = new HashMap<>();
    /**
     * Maps alias keys such as onstarDEFAULT_STR to ad unit ids; each distinct value becomes one ad
     * in loadAds.
     */
    public Map<String, String> adUnitIds = new HashMap<>();
    public volatile boolean initialized = false;
    /**
     * True while a show request waits for a load or its timeout.
     */
    public boolean showPending = false;
    /**
     * True once onAdLoaded has shown the ad for the pending request.
     */
    public boolean showHandled = false;
    /**
     * When true, every process resume triggers showWithTimeout.
     */
    public boolean showOnResume = false;
    /**
     * Used only by the resume path; direct callers pass their own timeout.
     */
    public float timeoutSeconds = 1.0f;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_state_changed, event.getTargetState().name(), showOnResume));
        // Only ON_RESUME has RESUMED as its target state, so this runs once per return to the
        // foreground.
        switch (event.getTargetState()) {
            case RESUMED:
                if (showOnResume) {
                    showWithTimeout(this.timeoutSeconds);
                }
                break;
            default:
                break;
        }
    }

    public static void handleTimeout(OnstarAppOpenController controller) {
        Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.delay_run_show, controller.adType,
                (controller.showPending ? "true" : "false"),
                (!controller.showHandled ? "false" : "true")));

        // Reports a timeout only if no load has shown the ad yet; clearing showPending also makes
        // a later onAdLoaded skip showing.
        if (controller.showPending && !controller.showHandled) {
            controller.showPending = false;
            Log.w(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.load_and_timeout, controller.adType));
            QuaviTroAppOpenAdListener listener = controller.adapter.getQuaviTroAppOpenAdListener();
            if (listener != null) {
                // Always reported against defaultAdUnitId, whichever unit was being waited on.
                listener.onAppOpenAdTimeout(controller.defaultAdUnitId);
            }
        }
    }

    public void showWithTimeout(float timeoutSeconds) {
        Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.show_with_timeout, adType,timeoutSeconds));
        // No load is started here; the request waits for onAdLoaded or the timeout.
        if (!initialized) {
            showPending = true;
            showHandled = false;
            Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.no_init_and_wait, adType));
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleTimeout(OnstarAppOpenController.this);
                }
            }, (long)(timeoutSeconds * 1000.0f));
            return;
        }

        // If defaultAdUnitId is itself a key in adUnitIds, its mapped unit is shown instead.
        String mappedAdUnitId = adUnitIds.get(defaultAdUnitId);
        MaxAppOpenAd appOpenAd;
        if (mappedAdUnitId != null) {
            appOpenAd = findAd(mappedAdUnitId);
        } else {
            appOpenAd = findAd(defaultAdUnitId);
        }

        // A ready ad is shown immediately with both flags cleared and no timer scheduled.
        if (appOpenAd.isReady()) {
            showPending = false;
            showHandled = false;

            appOpenAd.showAd();
        } else {
            showPending = true;
            showHandled = false;

            Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.load_and_wait, adType));
            // Loading before arming the timer lets onAdLoaded show the ad if it arrives within
            // timeoutSeconds.
            appOpenAd.loadAd();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleTimeout(OnstarAppOpenController.this);
                }
            }, (long)(timeoutSeconds * 1000.0f));
        }
    }
    //endregion

}
