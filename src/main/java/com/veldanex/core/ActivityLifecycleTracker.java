/*
 * Keeps the app's resumed activity and the floating ad view in step with the activity lifecycle,
 * and tells OnstarApi when host or ad activities come and go. On each resume the activity becomes
 * ActivityHolder.current and the floating view's context, and OnstarApi.onHostActivityResumed runs
 * unless isExcludedActivity matches the activity. On pause of a non-excluded activity the floating
 * view is dismissed. After one of the four Onstar ad activity classes is destroyed,
 * OnstarApi.onAdActivityDestroyed runs. The other callbacks do nothing.
 */
package com.veldanex.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * Tracks the resumed activity for ActivityHolder and the floating view, and tells OnstarApi
 * when host or ad activities resume or end.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Each entry is matched as a substring of an activity's fully qualified class name.
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public List<String> excludedActivities;

    public ActivityLifecycleTracker() {
        // The last entry joins three parts with dots, with the SDK name lower-cased; for example,
        // parts "p", "Sdk" and "s" give "p.sdk.s".
        excludedActivities = Arrays.asList(
                ApiConstants.EXCLUDED_ACTIVITY_1,
                ApiConstants.EXCLUDED_ACTIVITY_2,
                ApiConstants.EXCLUDED_ACTIVITY_3,
                ApiConstants.EXCLUDED_ACTIVITY_4,
                ApiConstants.EXCLUDED_ACTIVITY_5,
                ApiConstants.EXCLUDED_ACTIVITY_6,
                ApiConstants.EXCLUDED_ACTIVITY_7,
                ApiConstants.EXCLUDED_ACTIVITY_8,
                ApiConstants.EXCLUDED_ACTIVITY_9,
                ApiConstants.EXCLUDED_ACTIVITY_10,
                ApiConstants.EXCLUDED_ACTIVITY_11,
                ApiConstants.EXCLUDED_ACTIVITY_12,
                ApiConstants.EXCLUDED_ACTIVITY_13,
                ApiConstants.EXCLUDED_ACTIVITY_14,
                ApiConstants.EXCLUDED_ACTIVITY_15,
                ApiConstants.EXCLUDED_ACTIVITY_16,
                ApiConstants.EXCLUDED_ACTIVITY_17,
                ApiConstants.EXCLUDED_ACTIVITY_18,
                ApiConstants.EXCLUDED_ACTIVITY_19,
                ApiConstants.EXCLUDED_ACTIVITY_20,
                ApiConstants.EXCLUDED_ACTIVITY_21,
                ApiConstants.EXCLUDED_ACTIVITY_22,
                ApiConstants.EXCLUDED_ACTIVITY_23,
                String.format(
                        "%s.%s.%s",
                        ApiConstants.EXCLUDED_PACKAGE_PREFIX,
                        ApiConstants.SDK_NAME.toLowerCase(),
                        ApiConstants.EXCLUDED_PACKAGE_SUFFIX
                )
        );
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // This is set before the exclusion check, so excluded activities also become the current
        // activity.
        ActivityHolder.current.activity = activity;
        // Update activity context in the floating view
        final FloatingAdView floatingAdView = AdManager.Holder.instance.floatingView;
        // The view is null until the AdManager has one, so resumes before that only update
        // ActivityHolder.
        if (floatingAdView != null) {
            floatingAdView.setContext(activity);
        }

        // Notify the API for activities that are not excluded
        if (!isExcludedActivity(activity)) {
            // Runs on every resume of a host activity, including returns from the background, not
            // only the first time.
            OnstarApi.onHostActivityResumed();
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        // An excluded activity pausing leaves the floating view showing.
        if (!isExcludedActivity(activity)) {
            FloatingAdView floatingAdView = AdManager.Holder.instance.floatingView;
            if (floatingAdView != null) {
                floatingAdView.dismiss();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
        // Exact class equality is used, so subclasses of these ad activities are not matched.
        if (activity.getClass() == OnstarWebAdPortraitActivity.class ||
                        activity.getClass() == OnstarWebAdLandscapeActivity.class ||
                        activity.getClass() == OnstarInterstitialAdPortraitActivity.class ||
                        activity.getClass() == OnstarInterstitialAdLandscapeActivity.class) {
            OnstarApi.onAdActivityDestroyed();
        }
    }

    /**
     * Because matching is by substring, an entry "a.B" also matches "a.BC". This returns false for
     * an empty list and throws NullPointerException for a null activity.
     */
    public final boolean isExcludedActivity(Activity activity) {
        String className = activity.getClass().getName();
        int j = excludedActivities.size();
        for (int i = 0; i < j; i++) {
            if (className.contains(excludedActivities.get(i))) {
                return true;
            }
        }
        return false;
    }
}
