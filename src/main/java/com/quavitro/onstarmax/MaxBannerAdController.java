/*
 * Places and manages one AppLovin MAX banner view over an Android activity's content area and
 * forwards its ad events to the adapter's banner listener. The constructor measures the full
 * display, the cutout safe insets and the banner size, then queues layoutBanner on the UI thread,
 * which lazily creates the MaxAdView, adds it to android.R.id.content and positions it by
 * placement. showBannerAt and updateBounds override that layout with explicit coordinates, cached
 * in bounds, which attachActivity replays when the view is moved into a new activity. The layout
 * fields are only changed inside runOnUiThread or post blocks.
 */
package com.quavitro.onstarmax;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.quavitro.base.OnstarBaseContants;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.QuaviTroBannerAdListener;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.Arrays;
import java.util.List;

public class MaxBannerAdController implements MaxAdViewAdListener {

    public Activity activity = null;
    public OnstarMaxAdapter adapter = null;
    public String adUnitId = null;
    public boolean autoShow = false;
    public int placement = OnstarContants.onstarBANNER_BOTTOM;

    public Size screenSize = null;
    public Rect safeInsets = null;

    public String adType = OnstarBaseContants.onstarAD_TYPE_BANNER;
    public MaxAdView adView = null;
    public Size bannerSize = null;
    public int backgroundColor = Color.argb(1.0f, 1, 1, 1);

    /**
     * Field initializers run before the constructor body, so this starts false and
     * currentPlacement starts as onstarBANNER_BOTTOM, whatever the constructor receives, until
     * layoutBanner or detachView assigns them.
     */
    public boolean bannerVisible = autoShow;
    public int currentPlacement = placement;

    /**
     * Holds x, y, w, h in the left, top, right, bottom slots rather than edges; attachToContent
     * reads them back in that order.
     */
    public RectF bounds = null;

    public MaxBannerAdController(Activity activity, OnstarMaxAdapter adapter, String adUnitId, boolean autoShow, int placement) {
        Log.i("OnstarMax", String.format(OnstarStringsNext.ready_to_init_banner, adUnitId));
        this.activity = activity;
        this.adapter = adapter;
        this.adUnitId = adUnitId;
        this.autoShow = autoShow;
        this.placement = placement;

        // Screen size and insets are measured once here and reused by every later layout, so a
        // rotation keeps the old values.
        this.screenSize = getScreenSize(this.activity.getApplicationContext());
        this.safeInsets = getSafeInsets(this.activity);

        // Must come before any createAdView call, which sizes its layout params from bannerSize.
        bannerSize = getBannerSize(activity.getApplicationContext());

        this.activity.runOnUiThread(() -> {
            this.layoutBannerAsync(autoShow, placement);
        });
    }

    /**
     * Moves the banner into a newly resumed activity unless it is the same one or its class name
     * contains an excluded entry.
     */
    public void attachActivity(Activity activity) {
        if (this.activity == activity) {
            return;
        }
        // Matching is by substring, so a package entry such as "com.applovin.mediation" excludes
        // every activity in that package.
        for (String exclude : EXCLUDED_ACTIVITY_NAMES) {
            if (activity.getClass().getName().contains(exclude)) {
                return;
            }
        }
        this.activity = activity;
        this.activity.runOnUiThread(this::attachToContent);
    }

    public void showBannerAt(float x, float y, float w, float h) {
        // Ensure UI thread
        if (activity == null) return;
        activity.runOnUiThread(() -> placeAndShow(x, y, w, h));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onBannerClicked, adType));
        QuaviTroBannerAdListener listener = adapter.getQuaviTroBannerAdListener();
        if(listener != null) {
            OnstarAdCallbackInfo adInfo = OnstarAdInfoUtil.toCallbackInfo(ad);

            listener.onAdClick(adUnitId, adInfo);
        }
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onAdCollapsed, adType));
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onAdDisplayFailed, adType));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onAdDisplayed, adType));
    }

    /**
     * An expanded banner is reported to the listener as an impression.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onBannerShow, adType));
        QuaviTroBannerAdListener listener = adapter.getQuaviTroBannerAdListener();
        if(listener != null) {
            OnstarAdCallbackInfo adInfo = OnstarAdInfoUtil.toCallbackInfo(ad);

            listener.onAdImpress(adUnitId, adInfo);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onAdHidden, adType));
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onBannerFailed, adType, error.getCode(), error.getMessage()));
        // Logs the controller's own adUnitId field, not the callback argument of the same name.
        QuaviTroEvent.onstarLogAdLoadFail(adapter.getMediationType(), adType, this.adUnitId, Integer.toString(error.getCode()), error.getMessage());
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("OnstarMax", String.format(OnstarStringsNext.onAdLoaded, adType));

        // Banner load success
        QuaviTroEvent.onstarLogAdLoad(adapter.getMediationType(), adType, adUnitId);
        QuaviTroBannerAdListener listener = this.adapter.getQuaviTroBannerAdListener();
        if(listener != null) {
            OnstarAdCallbackInfo adInfo = OnstarAdInfoUtil.toCallbackInfo(ad);
            listener.onAdLoaded(adUnitId, adInfo);
        }
    }

    /**
     * Parameters come as width, height, x, y, unlike showBannerAt's x, y, w, h.
     */
    public void updateBounds(float w, float h, float x, float y) {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (adView == null) return;
            adView.setX(x);
            adView.setY(y);
            adView.getLayoutParams().width = (int) w;
            adView.getLayoutParams().height = (int) h;
            bounds = new RectF(x, y, w, h);
        });
    }

    public static final List<String> EXCLUDED_ACTIVITY_NAMES = Arrays.asList(
          "com.facebook.FacebookActivity"
        , "com.facebook.CustomTabActivity"
        , "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
        , "com.android.billingclient.api.ProxyBillingActivity"
        , "com.google.android.gms.ads"
        , "com.applovin.adview.AppLovinFullscreenActivity"
        , "com.applovin.sdk.AppLovinWebViewActivity"
        , "com.applovin.mediation"
        , "com.applovin.creative.MaxCreativeDebuggerActivity"
        , "com.applovin.creative.MaxCreativeDebuggerDisplayedAdActivity"
        , "sg.bigo.ads.ad"
        , "sg.bigo.ads.api"
        , "sg.bigo.ads.core.mraid.MraidVideoActivity"
        , "com.fyber.inneractive.sdk.activities"
        , "com.ironsource.sdk.controller"
        , "com.mbridge.msdk.interstitial.view.MBInterstitialActivity"
        , "com.mbridge.msdk.reward.player.MBRewardVideoActivity"
        , "com.mbridge.msdk.activity.MBCommonActivity"
        , "com.bytedance.sdk.openadsdk.activity.TT"
        , "com.unity3d.services.ads.adunit.AdUnit"
        , "com.unity3d.ads.adplayer.FullScreenWebViewDisplay"
        , "com.vungle.ads.internal.ui.VungleActivity"
        , "com.facebook.ads.AudienceNetworkActivity"
        , String.format(OnstarStringsNext.banner_inter_replace, "Onstar".toLowerCase())
    );

    /**
     * Landscape uses the fixed banner_width dimension; portrait uses MATCH_PARENT (-1) as the
     * width, which layoutBanner passes straight into the layout params.
     */
    public final Size getBannerSize(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        int height = 0;
        int width = 0;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height); // your landscape height
            width = activity.getResources().getDimensionPixelSize(R.dimen.banner_width);
            return new Size(width, height);
        } else {
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height); // your portrait height
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            return new Size(width, height);
        }
    }

    /**
     * Runs on the UI thread, where runOnUiThread executes immediately, so layoutBanner adds and
     * shows the view first and the explicit coordinates then overwrite its position; bounds is set
     * last because layoutBanner clears it.
     */
    private void placeAndShow(float x, float y, float w, float h) {
        if (adView == null) return;
        layoutBannerAsync(true, currentPlacement);
        adView.setX(x);
        adView.setY(y);
        adView.getLayoutParams().width = (int) w;
        adView.getLayoutParams().height = (int) h;
        adView.setVisibility(View.VISIBLE);
        bannerVisible = true;
        bounds = new RectF(x, y, w, h);
    }

    /**
     * Removes the given view and resets visibility and placement to the constructor's values, but
     * leaves bounds and the adView field in place.
     */
    public void detachView(View view) {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (view == null) return;
            // Clearing the listener stops ad callbacks from reaching this controller after detach.
            // The adView field itself is kept, and attaching it again restores the listener.
            if (view instanceof MaxAdView) {
                ((MaxAdView) view).setListener(null);
            }
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            bannerVisible = autoShow;
            currentPlacement = placement;
        });
    }

    public void setBannerBackground(int color) {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (adView == null) return;
            adView.setBackgroundColor(color);
        });
    }

    /**
     * Creates the banner on first use with the application context, then either positions and
     * shows it or hides it with GONE.
     */
    private void layoutBanner(boolean show, int placement) {
        if (adView == null) {
            adView = (MaxAdView) createAdView(activity.getApplicationContext());
        }
        if (adView == null || activity == null) return;

        ViewGroup contentGroup = activity.findViewById(android.R.id.content);
        if (contentGroup == null) return;

        // In landscape the banner is centred horizontally; for example a 2400 px wide screen and
        // 728 px banner give x = (2400 - 728) / 2 = 836. In portrait x stays 0.
        if (show) {
            float x = 0;
            int orientation = activity.getApplicationContext().getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                x = (screenSize.getWidth() - bannerSize.getWidth()) / 2;
            }

            float y = 0;
            // A 2400 px tall screen with a 150 px banner gives y = 2250 for BOTTOM, and 2170 for
            // BOTTOM_SAFE with an 80 px bottom inset; an unknown placement leaves y at 0, like
            // TOP.
            switch (placement) {
                case OnstarContants.onstarBANNER_TOP:
                    break;
                case OnstarContants.onstarBANNER_BOTTOM:
                    y = screenSize.getHeight() - bannerSize.getHeight();
                    break;
                case OnstarContants.onstarBANNER_TOP_SAFE:
                    y = safeInsets.top;
                    break;
                case OnstarContants.onstarBANNER_BOTTOM_SAFE:
                    y = screenSize.getHeight() - bannerSize.getHeight() - safeInsets.bottom;
                    break;
            }
            adView.setX(x);
            adView.setY(y);
            adView.getLayoutParams().width = bannerSize.getWidth();
            adView.getLayoutParams().height = bannerSize.getHeight();

            // The listener is set and the view added only when it has no parent, so repeated
            // layouts never add it twice.
            if (adView.getParent() == null) {
                adView.setListener(this);
                contentGroup.addView(adView);
            }
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
        // Bounds is cleared so attachToContent falls back to placement-based layout instead of
        // stale explicit coordinates.
        bannerVisible = show;
        currentPlacement = placement;
        // clear cached bounds when layout resets
        bounds = null;
    }

    /**
     * The banner starts loading at once, before it is attached to any view hierarchy.
     */
    public View createAdView(Context context) {
        MaxAdView banner = new MaxAdView(this.adUnitId, this.adapter.onstargetApplovinSdkInstance(), context);
        banner.setListener(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bannerSize.getWidth(), bannerSize.getHeight());
        banner.setLayoutParams(params);
        banner.setBackgroundColor(backgroundColor);
        banner.loadAd();
        return banner;
    }

    /**
     * Posting to the content view defers the move until the new activity's content can take the
     * view; the banner is removed from its old parent before being added.
     */
    private void attachToContent() {
        ViewGroup content = null;
        if (activity != null) content = activity.findViewById(android.R.id.content);
        ViewGroup finalContent = content;
        content.post(() -> {
            if (adView == null) return;
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) parent.removeView(adView);
            finalContent.addView(adView);
            if (bounds != null) {
                // Replays explicit coordinates saved by showBannerAt or updateBounds, converting
                // the stored right and bottom back to width and height.
                updateBounds(bounds.right, bounds.bottom, bounds.left, bounds.top);
                adView.setVisibility(bannerVisible ? View.VISIBLE : View.GONE);
            } else {
                layoutBannerAsync(bannerVisible, currentPlacement);
            }
            // Reattaching restores the listener cleared by detachView and requests a fresh ad.
            if (adView instanceof MaxAdView) {
                adView.setListener(this);
                adView.loadAd();
            }
        });
    }

    // Provide a safe async methods to ensure execution on UI thread
    public final void layoutBannerAsync(boolean show, int placement) {
        if (activity == null) return;
        activity.runOnUiThread(() -> layoutBanner(show, placement));
    }

    /**
     * Returns all zeros below Android P, or when the window, its root insets or a display cutout
     * is absent, for example when the decor view is not yet attached.
     */
    public final Rect getSafeInsets(Activity activity) {
        Rect safeInset = new Rect(0,0,0,0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return safeInset;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return safeInset;
        }

        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        if (insets == null) {
            return safeInset;
        }

        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout == null) {
            return safeInset;
        }
        safeInset.left = cutout.getSafeInsetLeft();
        safeInset.top = cutout.getSafeInsetTop();
        safeInset.right = cutout.getSafeInsetRight();
        safeInset.bottom = cutout.getSafeInsetBottom();
        return safeInset;
    }

    public final Size getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // getRealMetrics measures the whole display including system bar areas, which the bottom
        // placements subtract from.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return new Size(width, height);
    }
}
