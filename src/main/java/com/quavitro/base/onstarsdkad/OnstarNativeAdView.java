/*
 * Wraps a native ad in a FrameLayout that frees the ad once the view leaves the window.
 */
package com.quavitro.base.onstarsdkad;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.quavitro.base.util.OnstarStrings;

/**
 * Holds a loaded native ad's view. When the game takes it out of its layout, the loader destroys
 * the ad. The loader and ad are the mediation SDK's own types, reached by name so this package
 * does not depend on that SDK.
 */
public class OnstarNativeAdView extends FrameLayout {
    private final Object loader;
    private final Object ad;

    public OnstarNativeAdView(Context context, Object loader, Object ad) {
        super(context);
        this.loader = loader;
        this.ad = ad;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The superclass call comes first, so the view detaches normally even when the destroy
        // lookup fails.
        super.onDetachedFromWindow();
        try {
            // Finds the loader's destroy method that takes the ad class, by reflection, and calls
            // it with the held ad. A missing class or method, or an exception inside it, is logged
            // rather than thrown. Every detach runs this, so moving the view between parents
            // destroys the ad on the first removal.
            loader.getClass().getMethod(OnstarStrings.destroy_method_with_arg, Class.forName(OnstarStrings.max_ad_class))
                    .invoke(loader, ad);
        } catch (Exception e) {
            Log.e(OnstarStrings.quavitro_log_tag, OnstarStrings.destroy_native_ad_view_failed, e);
        }
    }
}
