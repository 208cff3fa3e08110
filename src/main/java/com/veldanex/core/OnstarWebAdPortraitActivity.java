/*
 * Shows the shared WebView full screen, with a close button in the top-right corner, when an entry
 * has loaded. Otherwise the activity finishes at once and reports a play failure. played records
 * that the ad was really shown, and onDestroy acts only then. It detaches the WebView so the next
 * screen can adopt it, and fires reward followed by close.
 */
package com.veldanex.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Fullscreen web ad holding the shared AdManager WebView, closed by its close button or back.
 * The WebView stays prepared after close, so the ad can be shown again.
 */
public class OnstarWebAdPortraitActivity extends Activity {
    /**
     * Stays false when onCreate bails out, so a failed start earns no reward and fires no close.
     */
    public boolean played = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which comes later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdManager manager = AdManager.getInstance();
        // Both must exist: a loaded entry without a WebView, or a WebView still loading, counts as
        // not ready.
        if (manager.loadedItem == null || manager.webView == null) {
            finish();
            if (manager.webAdListener != null) {
                manager.webAdListener.onstarWebAdPlayFailed(OnstarApi.zoneId());
            }
            return;
        }
        FrameLayout rootLayout = new FrameLayout(this);
        // A view can have only one parent, so the WebView is removed from any earlier screen
        // before it is added here; otherwise addView throws.
        if (manager.webView.getParent() != null) {
            ((ViewGroup) manager.webView.getParent()).removeView(manager.webView);
        }
        rootLayout.addView(manager.webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView closeButton = new ImageView(this);
        closeButton.setTag(ApiConstants.CLOSE_BUTTON_TAG);
        closeButton.setBackgroundResource(R.drawable.onstar_img_btn_close);
        closeButton.setOnClickListener(view -> finish());
        // The button is a fixed 96 by 96 pixels on any screen, while its margins scale: 8 dp at
        // density 3 is 24 px.
        FrameLayout.LayoutParams closeButtonLP = new FrameLayout.LayoutParams(96, 96);
        closeButtonLP.gravity = Gravity.RIGHT | Gravity.TOP;
        closeButtonLP.topMargin = ActivityHolder.dpToPx(this, 8);
        closeButtonLP.rightMargin = ActivityHolder.dpToPx(this, 8);
        rootLayout.addView(closeButton, closeButtonLP);
        setContentView(rootLayout);
        // Set only after the layout is in place, so onDestroy rewards only a screen that actually
        // showed the ad.
        played = true;
        if (manager.webAdListener != null) {
            manager.webAdListener.onstarWebAdPlayStart();
        }
    }

    /**
     * A web ad that played earns its reward when it closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager manager = AdManager.getInstance();
        if (!played) {
            return;
        }
        // Freeing the parent here lets the next ad screen add the same WebView without hitting the
        // one-parent error.
        if (manager.webView != null && manager.webView.getParent() != null) {
            ((ViewGroup) manager.webView.getParent()).removeView(manager.webView);
        }
        if (manager.webAdListener != null) {
            manager.webAdListener.onstarReward(OnstarApi.zoneId());
            manager.webAdListener.onstarWebAdClose();
        }
    }
}
