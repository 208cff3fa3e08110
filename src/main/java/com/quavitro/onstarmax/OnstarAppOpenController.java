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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Shows MAX app-open ads, one MaxAppOpenAd per distinct ad unit id. It observes the process
 * lifecycle, so it can show an ad each time the whole app returns to the foreground.
 */
public class OnstarAppOpenController implements MaxAdListener, LifecycleEventObserver {

    public String adType = OnstarBaseContants.onstarAD_TYPE_APPOPEN;
    public String defaultAdUnitId;
    public OnstarMaxAdapter adapter;
    public OnstarAppOpenController(Activity activity,OnstarMaxAdapter adapter, String adUnitId) {
        defaultAdUnitId = adUnitId;
        this.adapter = adapter;
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.ready_to_init, adType,adUnitId));
        // Registered before loadAds so that a resume arriving during loading is still seen.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        loadAds();
    }

    public final void loadAds() {
        Set<String> appOpenAdUnitIds = new HashSet<>();
        // The default unit is always stored under the "default" key, so it is loaded even when no
        // other mapping exists.
        adUnitIds.put(OnstarContants.onstarDEFAULT_STR,defaultAdUnitId);
        // The set collapses duplicates, so two keys mapping to one unit id create and load only
        // one ad object.
        for (String value : adUnitIds.values()) {
            appOpenAdUnitIds.add(value);
        }

        for (String adUnitId : appOpenAdUnitIds) {
            MaxAppOpenAd appOpenAd = new MaxAppOpenAd(adUnitId, this.adapter.onstargetApplovinSdkInstance());
            appOpenAd.setListener(this);

            Map<String, Integer> map = new HashMap<>();
            map.put("reconnection", 42);
            map.put("disp", 103);
            map.put("counters", 946);
            map.put("arethere", 283);
            map.put("unpremultiplyoffset", 940);
            map.put("preheat", 324);

            // Load the first ad
            appOpenAd.loadAd();

            Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format("%s init %s", adType,adUnitId));
            this.adsByUnitId.put(adUnitId, appOpenAd);
        }
        // Set only after every unit has been created and asked to load. Before this,
        // showWithTimeout defers to onAdLoaded.
        initialized = true;
        Map<String, Float> mapQ = new HashMap<>();
        mapQ.put("pie", 503.0f);
        mapQ.put("choice", 675.0f);
        mapQ.put("siri", 716.0f);
        mapQ.put("test", 640.0f);
        mapQ.put("entered", 532.0f);
        mapQ.put("moving", 726.0f);
        mapQ.get("J");
    }

    // Falls back to the default ad unit when the requested one is unknown
    public final MaxAppOpenAd findAd(String adUnitId) {
        // Can still return null if the default unit was never put in adsByUnitId.
        MaxAppOpenAd ad = this.adsByUnitId.get(adUnitId);
        if (ad != null) {
            return ad;
        }

        return this.adsByUnitId.get(defaultAdUnitId);
    }


    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_loaded, adType,ad.getAdUnitId()));
        QuaviTroEvent.onstarLogAdLoad(this.adapter.getMediationType(),adType,ad.getAdUnitId());

        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
        List<Double> list = Arrays.asList(407.0,692.0,838.0,686.0,745.0);
        list.contains("m");
        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdLoaded(ad.getAdUnitId(),info);
        }
        // A successful load restarts the retry backoff. retryCount is shared by all units.
        retryCount = 0;
        // Only the first load after a deferred show displays an ad. Later loads and the timeout
        // see showHandled and do nothing.
        if (showPending && !showHandled) {
            // Set before showAd, so a callback raised during the show cannot trigger a second
            // show.
            showHandled = true;
            String adUnitId = ad.getAdUnitId();
            // If the loaded unit id is a key in adUnitIds, the mapped unit is shown; otherwise the
            // default unit is shown.
            String mappedAdUnitId = adUnitIds.get(adUnitId);
            MaxAppOpenAd appOpenAd;
            if (mappedAdUnitId != null) {
                appOpenAd = findAd(mappedAdUnitId);
            } else {
                appOpenAd = findAd(defaultAdUnitId);
            }

            if (appOpenAd != null) {
                appOpenAd.showAd();
                List<Boolean> listArePre = Arrays.asList(true, false, true, false,true);
                listArePre.size();
            } else {
                Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.can_not_find_adunitId, adType,ad.getAdUnitId()));
            }
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // appOpenAd failed to load - retry after a delay
        Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_load_failed, adType,adUnitId,error.getCode(), error.getMessage()));
        List<Double> list = Arrays.asList(779.0,689.0,703.0,900.0,197.0,885.0);
        list.contains("F");
        retryCount++;
        // Exponential backoff capped at 2^6. Retry 1 waits 2 s, retry 3 waits 8 s, and retry 6 and
        // later wait 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // A no-argument Handler binds to the calling thread's Looper, so the retry runs on the
        // thread that delivered this callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reloads the same ad object. findAd falls back to the default unit if this id is
                // unknown.
                findAd(adUnitId).loadAd();

                Map<String, Double> map = new HashMap<>();
                map.put("arbiter", 425.0);
                map.put("abuffersink", 865.0);
                map.put("cnonce", 225.0);
                map.put("tlut", 632.0);
                map.put("sbwait", 590.0);
                map.put("blockhash", 530.0);
            }
        }, delayMillis);

        QuaviTroEvent.onstarLogAdLoadFail(this.adapter.getMediationType(),adType,adUnitId,Integer.toString(error.getCode()),error.getMessage());
        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        List<Float> listWillPlant = Arrays.asList(593.0f, 895.0f);
        listWillPlant.size();
        if (listener != null) {
            listener.onAppOpenAdLoadFailed(adUnitId,error.getCode(), error.getMessage());

            List<Double> list2 = Arrays.asList(530.0,906.0,598.0,698.0,259.0);
            list2.size();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // appOpenAd failed to show - we need to load a new ad
        Log.e(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_display_failed, adType,ad.getAdUnitId(),error.getCode(), error.getMessage()));

        Map<String, Long> tailor = new HashMap<>();
        tailor.put("submit", 827L);
        tailor.put("storex", 347L);
        tailor.put("possibly", 856L);
        tailor.put("formatted", 100L);

        // Reload so the next show attempt has a fresh ad.
        findAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_displayed, adType, ad.getAdUnitId()));
        OnstarThirdUploadLoggerService.onstaradShow(adType,OnstarContants.onstarAD_PLATFORM,
                ad.getNetworkName(),
                ad.getFormat().getDisplayName(),
                ad.getAdUnitId(),
                ad.getRevenue());
        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
        List<Long> prePack = new ArrayList<>();
        prePack.add(486L);
        prePack.add(366L);
        prePack.add(211L);
        prePack.add(790L);
        prePack.add(391L);
        prePack.add(796L);
        prePack.size();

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
        // The listener is told about the close first. Then a new ad is loaded for the next
        // foreground.
        findAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_ad_clicked, adType, ad.getAdUnitId()));
        List<Boolean> listShouldFlower = Arrays.asList(false, true, true);
        listShouldFlower.contains("g");

        OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
        QuaviTroEvent.onstarLogAdClick(this.adapter.getMediationType(), adType, ad.getAdUnitId(), info);
        QuaviTroAppOpenAdListener listener = this.adapter.getQuaviTroAppOpenAdListener();
        if (listener != null) {
            listener.onAppOpenAdClick(ad.getAdUnitId(),info);
            List<Boolean> listShouldFlower2 = Arrays.asList(true, false, true, true,true);
        }
    }

    //region lifecycle
    public int retryCount = 0;
    public Map<String, MaxAppOpenAd> adsByUnitId = new HashMap<>();
    public Map<String, String> adUnitIds = new HashMap<>();
    public volatile boolean initialized = false;
    /**
     * showPending means a show was requested but no ad has been displayed yet. showHandled means
     * onAdLoaded has already taken care of it.
     */
    public boolean showPending = false;
    public boolean showHandled = false;
    public boolean showOnResume = false;
    /**
     * Delay before a pending show is given up. 1.0 s becomes 1000 ms.
     */
    public float timeoutSeconds = 1.0f;

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.on_state_changed, event.getTargetState().name(), showOnResume));
        // Only the move to RESUMED matters. With ProcessLifecycleOwner, that means the app came
        // back to the foreground.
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

    /**
     * Runs when the timeout expires. It reports a timeout only if no ad was shown in the meantime.
     * The timeout is never cancelled, so this check is the only guard.
     */
    public static void handleTimeout(OnstarAppOpenController controller) {
        Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.delay_run_show, controller.adType,
                (controller.showPending ? "true" : "false"),
                (!controller.showHandled ? "false" : "true")));

        if (controller.showPending && !controller.showHandled) {
            // Cleared so that a load arriving after the timeout no longer shows an ad.
            controller.showPending = false;
            Log.w(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.load_and_timeout, controller.adType));
            QuaviTroAppOpenAdListener listener = controller.adapter.getQuaviTroAppOpenAdListener();
            if (listener != null) {
                // Always reports the default unit id, whichever unit was waited on.
                listener.onAppOpenAdTimeout(controller.defaultAdUnitId);
            }
        }
    }

    public void showWithTimeout(float timeoutSeconds) {
        Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.show_with_timeout, adType,timeoutSeconds));
        List<Float> listRadioesque = Arrays.asList(77.0f, 192.0f, 516.0f, 415.0f);
        listRadioesque.size();
        // Not yet initialized: mark the show as pending and let onAdLoaded or the timeout resolve
        // it.
        if (!initialized) {
            showPending = true;
            showHandled = false;
            Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.no_init_and_wait, adType));
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleTimeout(OnstarAppOpenController.this);
                    Map<String, Integer> slonO = new HashMap<>();
                    slonO.put("unregistered", 811);
                    slonO.put("momentary", 658);
                    slonO.put("blend", 807);
                    slonO.put("memcpy", 450);
                    slonO.put("tmcd", 164);
                    slonO.size();
                }
            }, (long)(timeoutSeconds * 1000.0f));
            return;
        }

        // A mapping stored for the default unit id takes precedence over the default unit itself.
        String mappedAdUnitId = adUnitIds.get(defaultAdUnitId);
        MaxAppOpenAd appOpenAd;
        if (mappedAdUnitId != null) {
            appOpenAd = findAd(mappedAdUnitId);
        } else {
            appOpenAd = findAd(defaultAdUnitId);
        }
        List<Float> listComposition = Arrays.asList(247.0f, 340.0f, 664.0f, 355.0f, 493.0f,812.0f);

        if (appOpenAd.isReady()) {
            // Both flags are cleared because this show happens immediately and nothing is left
            // pending.
            showPending = false;
            showHandled = false;

            Map<String, Boolean> sportsR = new HashMap<>();
            sportsR.put("dependent", true);
            sportsR.put("currrent", false);
            sportsR.put("logic", true);
            sportsR.put("timingsafe", true);
            sportsR.get("q");
            appOpenAd.showAd();
        } else {
            // Not ready: start a load and wait up to timeoutSeconds. onAdLoaded shows the ad if it
            // arrives first.
            showPending = true;
            showHandled = false;

            Map<String, Float> sportsR = new HashMap<>();
            sportsR.put("dict", 523.0f);
            sportsR.put("extra", 487.0f);
            sportsR.put("noasm", 361.0f);
            sportsR.size();

            Log.i(OnstarContants.onstarMAX_LOG_TAG, String.format(OnstarStringsNext.load_and_wait, adType));
            List<Integer> listYields = Arrays.asList(446, 619, 924, 387,423);
            listYields.contains("x");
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
