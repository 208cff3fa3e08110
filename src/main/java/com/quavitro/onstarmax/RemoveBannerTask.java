/*
 * Removes the host's banner view from its parent, posting the removal to the activity's content
 * view so it runs on the UI thread; a missing banner view or parent leaves everything unchanged.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.view.ViewGroup;

public class RemoveBannerTask implements Runnable {
    public final BannerHost host;
    public final Activity activity;

    public RemoveBannerTask(BannerHost host, Activity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup contentGroup = activity.findViewById(android.R.id.content);
        contentGroup.post(new Runnable() {
            public void run() {
                if (host.bannerView == null) {
                    return;
                }

                ViewGroup parent = (ViewGroup) host.bannerView.getParent();
                if (parent != null) {
                    parent.removeView(host.bannerView);
                }
            }
        });
    }
}
