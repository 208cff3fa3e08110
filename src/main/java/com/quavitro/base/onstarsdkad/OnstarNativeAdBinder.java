/*
 * Describes a native ad layout that the game supplies, as a resource id or a view, plus the ids of
 * the views the adapter fills with the title, body, icon, media and the other parts.
 */
package com.quavitro.base.onstarsdkad;

import android.view.View;

/**
 * The game's own layout for a manual native ad: a layout resource or a main view, and the ids of
 * the views inside it that take each part of the ad.
 */
public class OnstarNativeAdBinder {
    // -1: no layout resource, onstarmainView is used.
    public int onstarlayoutResourceId = -1;
    public View onstarmainView;
    /**
     * Every view id is a plain int, left at 0 when the game does not set it.
     */
    public int onstartitleTextViewId;
    public int onstaradvertiserTextViewId;
    public int onstarbodyTextViewId;
    public int onstariconImageViewId;
    public int onstarmediaContentViewGroupId;
    public int onstaroptionsContentViewGroupId;
    public int onstarstarRatingContentViewGroupId;
    public int onstarcallToActionButtonId;
}
