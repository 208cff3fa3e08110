// Stand-in of AppLovin MAX's AppLovinSdk for this SDK (the ad service is not served here).
// Initialization completes once the main looper runs; the static fields below set how its ads behave.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AppLovinSdk {
    public static final String VERSION = "13.0.0-standin";

    /** Ad unit ids whose loads fail with a no-fill MaxError. */
    public static final Set<String> failingUnitIds = Collections.synchronizedSet(new HashSet<>());
    /** Revenue (USD) each shown or loaded ad reports. */
    public static double adRevenue = 0.002;
    /** When true, a shown full-screen ad is clicked once between displayed and hidden. */
    public static boolean clickWhileShown = false;
    /** The consent geography the configuration reports. */
    public static AppLovinSdkConfiguration.ConsentFlowUserGeography userGeography =
            AppLovinSdkConfiguration.ConsentFlowUserGeography.OTHER;

    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private final AppLovinSdkSettings settings;
    private String sdkKey;
    private String mediationProvider;

    private AppLovinSdk(AppLovinSdkSettings settings) {
        this.settings = settings;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(new AppLovinSdkSettings(context));
        }
        return instance;
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        instance = new AppLovinSdk(settings);
        instance.sdkKey = sdkKey;
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        sdkKey = config.getSdkKey();
        mediationProvider = config.getMediationProvider();
        initializeSdk(listener);
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // No network request is made here; the listener always gets a configuration built from the
        // static userGeography, whereas AppLovin initializes against its servers and reports the
        // geography they determine.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (settings.isVerboseLoggingEnabled()) {
                Log.i("AppLovinSdk", "initialized, provider " + mediationProvider);
            }
            if (listener != null) {
                listener.onSdkInitialized(getConfiguration());
            }
        });
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return new AppLovinSdkConfiguration(userGeography);
    }

    public void showMediationDebugger() {
        // Only logs in this stub, where AppLovin's opens its mediation debugger screen.
        Log.i("AppLovinSdk", "mediation debugger: key " + sdkKey + ", provider " + mediationProvider);
    }
}
