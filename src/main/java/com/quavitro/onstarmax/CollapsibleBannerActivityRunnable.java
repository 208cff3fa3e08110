/*
 * Takes the banner view that BannerHost last added and, if it is still attached, detaches it with
 * RemoveBannerTask. A posted task then adds it to this activity's android.R.id.content.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves the shown collapsible banner into the new activity's content view. A banner never shown,
 * or already removed, stays out.
 */
public class CollapsibleBannerActivityRunnable implements Runnable {
    public final BannerHost host;
    public final Activity activity;

    public CollapsibleBannerActivityRunnable(BannerHost host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The view is read once up front, so the banner moved is the one shown at the moment run
        // starts.
        final View banner = host.bannerView;
        if (banner == null || banner.getParent() == null) {
            return;
        }
        // The removal is posted to the new content view, so the banner is added after it and keeps
        // its layout params.
        new RemoveBannerTask(host, activity).run();
        final ViewGroup content = activity.findViewById(android.R.id.content);
        content.post(() -> content.addView(banner));
    }
}
