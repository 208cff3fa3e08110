/*
 * Holds one process-wide set of ad state that the other classes read and write directly: a started
 * background HandlerThread, a main-thread Handler, readiness flags, the shared WebView, the
 * listeners, the floating view and an info map passed to every listener callback.
 */
package com.veldanex.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class AdManager {
    public HandlerThread workerThread;
    public Handler mainHandler;

    public AdManager() {
        // The worker thread is started here, so it runs for the life of the singleton; nothing in
        // this class quits it.
        workerThread = new HandlerThread(ApiConstants.WORKER_THREAD_NAME);
        workerThread.start();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The instance is created when getInstance first touches Holder, and JVM class initialization
     * makes that creation happen once.
     */
    public static class Holder {
        public static final AdManager instance = new AdManager();
    }

    public static AdManager getInstance() {
        return Holder.instance;
    }

    public volatile boolean initialized = false;
    /**
     * Three states: null means undecided, and TRUE lets InterstitialActivity show the ad; null and
     * FALSE both make it finish. InterstitialActivity.onDestroy resets this to null.
     */
    public volatile Boolean interstitialEnabled = null;
    public volatile boolean ready = false;
    public AdConfig config = null;
    public AdConfig.AdItem loadedItem = null;
    public WebView webView = null;
    public FrameLayout container = null;
    public OnstarWebAdListener webAdListener = null;
    public OnstarInterstitialAdListener interstitialAdListener = null;
    public FloatingAdView floatingView = null;
    /**
     * This same mutable map instance is handed to every listener callback, so any later put is
     * seen by all of them.
     */
    public final Map<String, Object> adInfo = new HashMap<String, Object>(){{
        put("adType", "wad");
        put("mediationType", "max");
        put("adUnitId", "");
        put("revenue", 0d);
        put("network", "");
        put("placementId", "");
        put("adsourceId", "");

        put("errorCode", -1);
        put("errorMsg", "");
    }};
}
