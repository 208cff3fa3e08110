// Stand-in of AppLovin MAX's MaxNativeAdView for this SDK: the binder's layout (or, with no
// binder, a one-line template) into which a loaded native ad writes its title; a click on the
// call-to-action (or on the whole view) is reported as an ad click.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;
    private TextView templateTitle;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        if (binder == null) {
            templateTitle = new TextView(context);
            addView(templateTitle);
        } else if (binder.layoutResourceId != -1) {
            LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
        } else if (binder.mainView != null) {
            addView(binder.mainView);
        }
    }

    void render(MaxAd ad, MaxNativeAdLoader loader) {
        // The title shown is the network name and the ad unit id. AppLovin MAX fills in the ad's
        // own title text.
        View title = binder == null ? templateTitle : findViewById(binder.titleTextViewId);
        if (title instanceof TextView) {
            ((TextView) title).setText(ad.getNetworkName() + " " + ad.getAdUnitId());
        }
        View cta = binder == null ? null : findViewById(binder.callToActionButtonId);
        (cta != null ? cta : this).setOnClickListener(v -> loader.clicked(ad));
    }
}
