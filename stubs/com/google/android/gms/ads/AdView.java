// Stand-in of Google AdMob's AdView (banner) for this SDK (the ad service is not served here): a
// View that loads one banner per loadAd on the main looper, reports it loaded and seen (or, with
// no ad unit id, a failed load), opens it expanded when the request's extras ask for a
// collapsible banner, and reports a click on the view as an ad click.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (loaded && listener != null) listener.onAdClicked();
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            // A missing ad unit id or size is reported here as a failed load with code 1, whereas
            // AdMob's AdView throws IllegalStateException from loadAd.
            if (adUnitId == null || adUnitId.isEmpty() || adSize == null) {
                listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad request: no ad unit id or size"));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onAdImpression();
            if (request.extras.containsKey("collapsible")) listener.onAdOpened();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
