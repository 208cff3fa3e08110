// Stand-in of the attribution SDK's entry point for this SDK. Nothing goes over the network: the
// attribution the service answers is the static setting `serviceAttribution` (tests and the
// example set it, or change it later with answer()); it reaches the config's listener on the main
// looper, and the events, ad revenues and third-party sharing options given are kept for tests to
// read back.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    /** What the attribution service answers for this install; null while it has no answer. */
    public static AdjustAttribution serviceAttribution = null;
    /** Events tracked, in order. */
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    /** Ad revenues tracked, in order. */
    public static final List<AdjustAdRevenue> trackedAdRevenues = new ArrayList<>();
    /** Third-party sharing settings given, in order. */
    public static final List<AdjustThirdPartySharing> thirdPartySharings = new ArrayList<>();
    /** True between onResume and onPause. */
    public static boolean resumed = false;

    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        attribution = null;
        answer(serviceAttribution);
    }

    /** The service answers a new attribution; a started SDK hands it to its listener. */
    public static void answer(AdjustAttribution answer) {
        serviceAttribution = answer;
        AdjustConfig started = config;
        if (answer == null || started == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            attribution = answer;
            if (started.listener != null) {
                started.listener.onAttributionChanged(answer);
            }
        });
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** The attribution received so far, or null. */
    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    public static String getSdkVersion() {
        // Always gives this fixed string, unlike the Adjust SDK, which gives its own version.
        return "stand-in";
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null) {
            trackedEvents.add(event);
        }
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (config != null) {
            trackedAdRevenues.add(adRevenue);
        }
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharings.add(sharing);
    }
}
