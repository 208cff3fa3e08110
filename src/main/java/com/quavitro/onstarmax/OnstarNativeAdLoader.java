/*
 * Loads AppLovin MAX native ads for one activity and wraps each loaded view in an
 * OnstarNativeAdView, sized by which configured ad unit it came from. The constructor converts the
 * banner (360×120 dp) and MREC (300×250 dp) sizes to pixels and then marks the loader initialized.
 * loadAd checks that flag and the unit id, creates a fresh MaxNativeAdLoader for each call,
 * attaches revenue and native-ad listeners to it, and starts the load with or without a
 * caller-supplied view. Outcomes go to QuaviTroEvent (load, failure, show, click) and to the
 * caller's QuaviTroNativeAdListener, which may be null.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.Size;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.OnstarNativeAdView;
import com.quavitro.base.onstarsdkad.QuaviTroNativeAdListener;
import com.quavitro.base.util.OnstarStringsNext;

public class OnstarNativeAdLoader {

    public Activity activity = null;
    public OnstarMaxAdapter adapter;

    public String bannerAdUnitId;
    public String mrecAdUnitId;
    public String placement;

    /**
     * Prefixed to every log line and passed as the ad type to each QuaviTroEvent call.
     */
    public String adType = OnstarStringsNext.native_ad_type;

    public Size bannerSize = null;
    public Size mrecSize = null;

    /**
     * Set only as the constructor's last step, after both sizes are computed; loadAd refuses to
     * work while it is false.
     */
    public volatile boolean initialized = false;

    public OnstarNativeAdLoader(Activity activity, OnstarMaxAdapter adapter, String bannerAdUnitId, String mrecAdUnitId, String placement) {
        this.activity = activity;
        this.adapter = adapter;
        this.bannerAdUnitId = bannerAdUnitId;
        this.mrecAdUnitId = mrecAdUnitId;
        this.placement = placement;

        // At density 2.0 this gives a banner of 720×240 px and an MREC of 600×500 px.
        this.bannerSize = new Size(dpToPixels(activity, 360), dpToPixels(activity, 120));
        this.mrecSize = new Size(dpToPixels(activity, 300), dpToPixels(activity, 250));

        initialized = true;
    }

    /**
     * Multiplies dp by the display density and rounds to the nearest pixel; 360 dp at density
     * 2.625 is 945 px.
     */
    public final int dpToPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public void loadAd(String adUnitId, MaxNativeAdView adView, final QuaviTroNativeAdListener nativeAdListener) {
        // Both early exits report code 400 with an explanatory message and return before any MAX
        // loader is created.
        if (!initialized) {
            String errorTips = OnstarStringsNext.please_initialize_first;
            Log.e(OnstarStringsNext.onstarMAX_LOG_TAG, errorTips);

            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, 400, errorTips);
            }

            return;
        }

        // A null or empty id is rejected, and the listener receives the id exactly as it was
        // passed, which may be null.
        if (adUnitId == null || adUnitId.length() <= 0) {
            String tips = OnstarStringsNext.adUnitId_cannot_be_empty;
            Log.e(OnstarStringsNext.onstarMAX_LOG_TAG, tips);

            if (nativeAdListener != null) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, 400, tips);
            }

            return;
        }

        // A new loader is created per call and captured by the inner listeners and by the wrapper
        // view built after a successful load.
        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, this.activity);
        nativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // Uses the unit id reported by MAX for the paid ad; this shadows the method
                // parameter.
                String adUnitId = ad.getAdUnitId();
                Log.d(OnstarStringsNext.onstarMAX_LOG_TAG, adType + " onAdRevenuePaid " + adUnitId);

                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdRevenuePaid(adUnitId, OnstarAdInfoUtil.toCallbackInfo(ad));
                }
            }
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView adView, final MaxAd ad) {
                final String adUnitId = ad.getAdUnitId();
                // A load without a view is reported to the listener as a 400 failure, with no
                // QuaviTroEvent entry.
                if (adView == null) {
                    if (nativeAdListener != null) {
                        nativeAdListener.onNativeAdLoadFailed(adUnitId, 400, OnstarStringsNext.load_native_ad_failed_null_view);
                    }

                    return;
                }

                final OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
                Log.d(OnstarStringsNext.onstarMAX_LOG_TAG, adType + " onNativeAdLoaded " + adUnitId);
                QuaviTroEvent.onstarLogAdLoad(adapter.getMediationType(), adType, adUnitId);

                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(adUnitId, info);
                }

                final OnstarNativeAdView nativeAdView = new OnstarNativeAdView(activity, nativeAdLoader, ad);
                // The show event is posted to the view's queue, so it runs on the UI thread after
                // this callback returns rather than inline.
                nativeAdView.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(OnstarStringsNext.onstarMAX_LOG_TAG, adType + " onNativeAdShow " + adUnitId);
                        QuaviTroEvent.onstarLogAdShow(adapter.getMediationType(), adType, adUnitId, info);
                    }
                });

                // The view is wrapped and sized only when a listener exists to receive it, but the
                // posted show log still fires either way.
                if (nativeAdListener != null) {
                    // Known ad units get a fixed size; any other unit keeps the view's own layout
                    ViewGroup.LayoutParams params = null;
                    // The size is chosen by comparing the loaded ad's unit id with the configured
                    // ids, and the banner is checked first. Only the MREC wrapper gets a blue
                    // background, and any other unit id keeps the view's own layout.
                    if (adUnitId.equals(bannerAdUnitId)) {
                        params = new ViewGroup.LayoutParams(bannerSize.getWidth(), bannerSize.getHeight());
                    } else if (adUnitId.equals(mrecAdUnitId)) {
                        params = new ViewGroup.LayoutParams(mrecSize.getWidth(), mrecSize.getHeight());
                        nativeAdView.setBackgroundColor(Color.BLUE);
                    }

                    if (params == null) {
                        nativeAdView.addView(adView);
                    } else {
                        // The wrapper gets its own params of the same size, so its outer size
                        // matches the child added with params.
                        nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(params.width, params.height));
                        nativeAdView.addView(adView, params);
                    }
                    // The listener receives the wrapper view, not the raw MAX view.
                    nativeAdListener.onNativeAdShow(adUnitId, info, nativeAdView);
                }
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // The MAX error code and message go unchanged to the log, the event (code as a
                // string) and the listener.
                Log.d(OnstarStringsNext.onstarMAX_LOG_TAG, adType + " onNativeAdLoadFailed " + adUnitId + " " + error.getCode() + " " + error.getMessage());
                QuaviTroEvent.onstarLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());

                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoadFailed(adUnitId, error.getCode(), error.getMessage());
                }
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                String adUnitId = ad.getAdUnitId();
                Log.d(OnstarStringsNext.onstarMAX_LOG_TAG, adType + " onNativeAdClicked " + adUnitId);

                OnstarAdCallbackInfo info = OnstarAdInfoUtil.toCallbackInfo(ad);
                QuaviTroEvent.onstarLogAdClick(adapter.getMediationType(), adType, adUnitId, info);

                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdClicked(adUnitId, info);
                }
            }

            @Override
            public void onNativeAdExpired(MaxAd ad) {
                String adUnitId = ad.getAdUnitId();
                Log.d(OnstarStringsNext.onstarMAX_LOG_TAG, adType + " onNativeAdExpired " + adUnitId);

                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdExpired(adUnitId, OnstarAdInfoUtil.toCallbackInfo(ad));
                }
            }
        });

        // With no caller view, the loader is started without one and MAX supplies the view in
        // onNativeAdLoaded; otherwise the caller's view is passed to the loader.
        if (adView == null) {
            nativeAdLoader.loadAd();
        } else {
            nativeAdLoader.loadAd(adView);
        }
    }
}
