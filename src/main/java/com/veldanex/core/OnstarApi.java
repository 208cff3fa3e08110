/*
 * Runs the web-ad flow on AdManager's shared state. start fetches the config once. prepare loads
 * an entry into the one shared WebView, and onPageFinished marks it loaded and shows the floating
 * icon. A tap on the icon opens the ad activity that matches the host's orientation. Lifecycle
 * hooks call prepare again when the icon or the WebView has gone. Listeners hear of load success
 * and failure. prepare reads manager.config without checking it, so it must only run after start
 * has stored a config.
 */
package com.veldanex.core;

import android.app.Activity;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.HttpURLConnection;
import java.util.HashMap;

/**
 * Drives the web ads: fetches the AdConfig from the game's server, prepares the shared WebView and
 * the floating icon, and shows the web ad and the web interstitial.
 */
public class OnstarApi {

    /**
     * The answers of RequestTask, on the main thread.
     */
    public interface RequestCallback extends RequestHolder.ResponseListener {
        void onSuccess(String result);

        /**
         * onSuccess itself calls onError with HTTP_NO_CONTENT, which is 204, and the raw body when
         * the config is unusable.
         */
        void onError(int code, String message);
    }

    /**
     * Runs once per process: tracks activities from here on and fetches the config from the URL
     * in the application's meta-data (ApiConstants.CONFIG_URL_KEY).
     */
    public static void start(Activity activity) {
        AdManager manager = AdManager.getInstance();
        // initialized is set before the fetch, so a second call returns even if the first fetch
        // later fails. A null activity leaves the flag unset, so a later call can still start.
        if (manager.initialized || activity == null) {
            return;
        }
        manager.initialized = true;
        // Seeded here so prepare and show have an activity before the tracker reports one.
        ActivityHolder.current.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        String url = null;
        // A missing meta-data bundle or key leaves url null. Lookup errors are logged and also
        // leave it null, and the request is made anyway.
        try {
            Bundle meta = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            url = meta == null ? null : meta.getString(ApiConstants.CONFIG_URL_KEY);
        } catch (Exception e) {
            Log.w(ApiConstants.TAG, "", e);
        }
        RequestHolder.HttpRequest request = new RequestHolder.HttpRequest(url, "",
                ApiConstants.METHOD_WITH_QUERY, new HashMap<>(), ApiConstants.REQUEST_TIMEOUT,
                ApiConstants.REQUEST_RETRIES, ApiConstants.REQUEST_RETRY_DELAY, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                AdConfig config = new AdConfig(result);
                // Entries are parsed after the icon's size and position, so one entry means a
                // complete config.
                if (!config.enabled || config.entries.isEmpty()) {
                    // A disabled config, or one with no entries, reaches both listeners exactly
                    // like a network failure.
                    onError(HttpURLConnection.HTTP_NO_CONTENT, result);
                    return;
                }
                // config is set only here, so onHostActivityResumed and onAdActivityDestroyed do
                // nothing until a usable config arrives.
                manager.config = config;
                prepare();
            }

            @Override
            public void onError(int code, String message) {
                Log.w(RequestHolder.logTag, message);
                // adInfo keeps the last error code and message, and the interstitial listener
                // receives the whole map.
                manager.adInfo.put("errorCode", code);
                manager.adInfo.put("errorMsg", message);
                if (manager.webAdListener != null) {
                    manager.webAdListener.onstarWebAdLoadFailed(zoneId());
                }
                if (manager.interstitialAdListener != null) {
                    manager.interstitialAdListener.onInterstitialAdLoadFailed(manager.adInfo);
                }
            }
        }, true);
        RequestHolder.HttpRequest.getExecutor(request).execute(new RequestTask(request));
    }

    /**
     * Loads the next entry into a new WebView, or, when the loaded one is kept, shows it again.
     */
    public static void prepare() {
        AdManager manager = AdManager.getInstance();
        // An existing WebView means an entry is loading or loaded. A loaded one shows the icon
        // again; a loading one waits for onPageFinished.
        if (manager.webView != null) {
            if (manager.loadedItem != null) {
                showFloatingIcon();
            }
            return;
        }
        // poll then add rotates the queue. With entries A, B, C, entry A loads now and the queue
        // becomes B, C, A, so the next prepare takes B. start stores only a non-empty queue, and
        // each poll is followed by an add, so the queue never shrinks.
        final AdConfig.AdItem item = manager.config.entries.poll();
        manager.config.entries.add(item);
        // Reset so the icon and the ad activities treat the new WebView as not loaded until its
        // page finishes.
        manager.ready = false;
        manager.loadedItem = null;
        WebView.setWebContentsDebuggingEnabled(manager.config.verbose);
        // MutableContextWrapper lets the WebView's base context be switched to another activity
        // later.
        manager.webView = new WebView(new MutableContextWrapper(ActivityHolder.current.activity));
        manager.webView.getSettings().setJavaScriptEnabled(true);
        manager.webView.getSettings().setDomStorageEnabled(true);
        manager.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once per load, for example on redirects. Calls
                // from an older WebView and repeat calls are ignored, so listeners hear one load
                // per WebView.
                if (view != manager.webView || manager.loadedItem != null) {
                    return;
                }
                manager.loadedItem = item;
                manager.interstitialEnabled = Boolean.TRUE;
                if (manager.webAdListener != null) {
                    manager.webAdListener.onstarWebAdLoaded();
                }
                if (manager.interstitialAdListener != null) {
                    manager.interstitialAdListener.onInterstitialAdLoaded(manager.adInfo);
                }
                showFloatingIcon();
            }
        });
        manager.webView.loadUrl(item.text);
    }

    /**
     * The web ad is ready; its floating icon goes on the current activity and opens it on a tap.
     */
    public static void showFloatingIcon() {
        AdManager manager = AdManager.getInstance();
        manager.ready = true;
        Activity activity = ActivityHolder.current.activity;
        // The icon view is created once and reused; show is given the activity that is current at
        // each call.
        if (manager.floatingView == null) {
            manager.floatingView = new FloatingAdView(new MutableContextWrapper(activity));
            manager.floatingView.setListener(OnstarApi::showWebAd);
        }
        manager.floatingView.show(activity);
    }

    /**
     * A host activity came back: its pause took the icon away, so it is shown again.
     */
    public static void onHostActivityResumed() {
        AdManager manager = AdManager.getInstance();
        // A null floatingView means the icon has to be rebuilt. If a WebView already exists,
        // prepare only shows the icon again.
        if (manager.config != null && manager.floatingView == null) {
            prepare();
        }
    }

    /**
     * An interstitial destroys the shared WebView when it ends; the next one is prepared.
     */
    public static void onAdActivityDestroyed() {
        AdManager manager = AdManager.getInstance();
        // Nothing happens while a WebView still exists; prepare runs only once the old one has
        // been released.
        if (manager.config != null && manager.webView == null) {
            prepare();
        }
    }

    public static String zoneId() {
        // Returns an empty string while no entry is loaded.
        AdConfig.AdItem item = AdManager.getInstance().loadedItem;
        return item == null ? "" : item.text;
    }

    /**
     * The activities check readiness themselves and report a play failure.
     */
    public static void showWebAd() {
        show(OnstarWebAdPortraitActivity.class, OnstarWebAdLandscapeActivity.class);
    }

    public static void showInterstitial() {
        show(OnstarInterstitialAdPortraitActivity.class, OnstarInterstitialAdLandscapeActivity.class);
    }

    private static void show(Class<?> portrait, Class<?> landscape) {
        Activity activity = ActivityHolder.current.activity;
        AdConfig.AdItem item = AdManager.getInstance().loadedItem;
        // Orientation is read from the host activity, so a landscape game opens the landscape
        // activity.
        boolean isLandscape = activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        Intent intent = new Intent(activity, isLandscape ? landscape : portrait);
        // The entry's duration travels as the interClose extra. With no loaded entry the intent
        // still starts without it, and the activity then reports the failure.
        if (item != null) {
            intent.putExtra("interClose", item.duration);
        }
        activity.startActivity(intent);
    }
}
