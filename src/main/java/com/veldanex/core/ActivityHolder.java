/*
 * One shared holder for the foreground activity; the field is volatile, so a write on the main
 * thread is seen by other threads.
 */
package com.veldanex.core;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the activity resumed last (set by ActivityLifecycleTracker) and converts dp to pixels.
 */
public class ActivityHolder {
    public static final ActivityHolder current = new ActivityHolder();

    public volatile Activity activity;

    /**
     * Rounds to the nearest pixel: 8 dp at density 1.33 is 10.64, giving 11 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
