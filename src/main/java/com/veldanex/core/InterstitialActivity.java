/*
 * Abstract full-screen activity that shows the shared AdManager WebView as an interstitial.
 * onCreate finishes at once with a play-failed callback unless interstitialEnabled is TRUE and a
 * WebView exists. Otherwise it builds a black layout: a status-bar spacer, the WebView, a hidden
 * close button and a countdown seeded from the "interClose" extra. When the window is attached, it
 * reports play start and runs a 1 s CountdownTask that reveals the close button. Back is ignored,
 * so that button ends the activity. onDestroy stops the timer, tears down and clears the shared
 * WebView, and reports close.
 */
package com.veldanex.core;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public abstract class InterstitialActivity extends Activity implements View.OnClickListener {
    public TextView countdownText = null;
    public ImageView closeButton = null;
    public Timer timer = null;
    public TimerTask timerTask = null;

    public FrameLayout rootLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(ApiConstants.TAG, "onCreate -");

        // No title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature must be requested before setContentView, which comes later in
        // onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Autoboxed true is the Boolean.TRUE instance and passes this reference check; null and
        // FALSE both finish.
        if ((AdManager.getInstance().interstitialEnabled != Boolean.TRUE) || AdManager.getInstance().webView == null) {
            // No layout is built on this path, but onDestroy still runs later: it destroys any
            // WebView present and also fires onInterstitialAdClose after this failure callback.
            finish();
            if (AdManager.getInstance().interstitialAdListener != null) {
                AdManager.getInstance().interstitialAdListener.onInterstitialAdPlayFailed(AdManager.getInstance().adInfo);
            }
            return;
        }

        // [MAIN LAYOUT]
        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(Color.BLACK);

        // The height comes from the platform's status_bar_height dimen; if that resource is not
        // found, it stays 0, and both the spacer and the top margin collapse.
        int statusBarHeight = 0;
        int statusBarId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }

        // A black strip over the status-bar area; the WebView container gets the same top margin,
        // so ad content starts below it.
        View printStatusBack = new View(this);
        printStatusBack.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams printStatusBackLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        printStatusBackLP.gravity = Gravity.TOP;
        rootLayout.addView(printStatusBack, printStatusBackLP);

        ///////////////////////////////////////////////////////////////////////////////////////////
        FrameLayout webViewLayout = new FrameLayout(this);
        FrameLayout.LayoutParams webViewLayoutLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webViewLayoutLP.topMargin = statusBarHeight;
        rootLayout.addView(webViewLayout, webViewLayoutLP);
        ///////////////////////////////////////////////////////////////////////////////////////////

        if (AdManager.getInstance().webView != null) {
            // The shared WebView may still belong to an earlier parent, and addView throws
            // IllegalStateException for a view that already has one.
            if (AdManager.getInstance().webView.getParent() != null) {
                ((ViewGroup)AdManager.getInstance().webView.getParent()).removeView(AdManager.getInstance().webView);
            }
        }
        webViewLayout.addView(AdManager.getInstance().webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // close button
        closeButton = new ImageView(this);
        closeButton.setTag(ApiConstants.CLOSE_BUTTON_TAG);
        closeButton.setBackgroundResource(R.drawable.onstar_img_btn_close);
        FrameLayout.LayoutParams closeButtonLP =
                new FrameLayout.LayoutParams(96, 96);
        closeButtonLP.gravity = Gravity.RIGHT | Gravity.TOP;
        closeButtonLP.topMargin = Math.round(getResources().getDisplayMetrics().density * 8);
        closeButtonLP.rightMargin = Math.round(getResources().getDisplayMetrics().density * 8);
        rootLayout.addView(closeButton, closeButtonLP);

        // countdown
        countdownText = new TextView(this);
        countdownText.setTag(ApiConstants.COUNTDOWN_TAG);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setTextSize(16f);
        FrameLayout.LayoutParams countdownTextLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countdownTextLP.gravity = Gravity.RIGHT | Gravity.TOP;
        countdownTextLP.topMargin = Math.round(getResources().getDisplayMetrics().density * 8);
        // The 50 dp right margin puts the countdown beside the close button in the same top-right
        // corner.
        countdownTextLP.rightMargin = Math.round(getResources().getDisplayMetrics().density * 50);
        rootLayout.addView(countdownText, countdownTextLP);

        if (AdManager.getInstance().webView == null) {
            throw new IllegalStateException("WebView is null");
        }

        if (rootLayout != null) {
            setContentView(rootLayout);

            countdownText = (TextView) rootLayout.findViewWithTag(ApiConstants.COUNTDOWN_TAG);

            closeButton = (ImageView) rootLayout.findViewWithTag(ApiConstants.CLOSE_BUTTON_TAG);
            if (closeButton != null) {
                // INVISIBLE keeps the button's layout space while hiding it until the countdown
                // passes zero.
                closeButton.setVisibility(View.INVISIBLE);
                closeButton.setOnClickListener(this);
            }

            // The text is set as the starting number because CountdownTask parses it as its
            // counter; with the default of 30, the button appears on about the 31st one-second
            // tick.
            int closeSeconds = getIntent().getIntExtra("interClose", 30);
            countdownText.setText(String.format("%d", closeSeconds));
        } else {
            finish();
            if (AdManager.getInstance().interstitialAdListener != null) {
                AdManager.getInstance().interstitialAdListener.onInterstitialAdPlayFailed(AdManager.getInstance().adInfo);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Log.i(ApiConstants.TAG, "onStart -");
        Window window = getWindow();
        if (window != null) {
            // Fullscreen is applied again on each start, and LAYOUT_FULLSCREEN draws content under
            // the status bar, which is why the black spacer exists.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decorView = window.getDecorView();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.BLACK);
                window.setNavigationBarColor(Color.BLACK);
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // NEVER keeps the window out of any display cutout area.
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                window.setAttributes(lp);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.i(ApiConstants.TAG, "onResume -");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(ApiConstants.TAG, "onPause -");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(ApiConstants.TAG, "onRestart -");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(ApiConstants.TAG, "onAttachedToWindow -");

        // Fires on every window attach, before the timer starts.
        if (AdManager.getInstance().interstitialAdListener != null) {
            AdManager.getInstance().interstitialAdListener.onInterstitialAdPlayStart(AdManager.getInstance().adInfo);
        }

        // Any earlier timer is cancelled so only one task counts down the shared text.
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new CountdownTask(this);
        // The first tick comes 1 s after attach, then one each second, on the Timer's own thread.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(ApiConstants.TAG, "onDestroy -");

        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        // Repointing the context at the application context stops the WebView from referencing
        // this activity. The WebView is then detached, its clients are cleared, RESET_URL is
        // loaded and stopped, and it is paused, loses JavaScript and is destroyed.
        if (AdManager.getInstance().webView != null) {
            Context ctx = AdManager.getInstance().webView.getContext();
            if (ctx instanceof MutableContextWrapper) {
                ((MutableContextWrapper) ctx).setBaseContext(ctx.getApplicationContext());
            }

            if (AdManager.getInstance().webView.getParent() != null) {
                ((ViewGroup) AdManager.getInstance().webView.getParent()).removeView(AdManager.getInstance().webView);
            }
            AdManager.getInstance().webView.setOnLongClickListener(null);
            AdManager.getInstance().webView.setWebViewClient(null);
            AdManager.getInstance().webView.setWebChromeClient(null);
            AdManager.getInstance().webView.loadUrl(ApiConstants.RESET_URL);
            AdManager.getInstance().webView.stopLoading();
            AdManager.getInstance().webView.onPause();
            AdManager.getInstance().webView.getSettings().setJavaScriptEnabled(false);
            AdManager.getInstance().webView.removeAllViews();
            AdManager.getInstance().webView.destroyDrawingCache();
            AdManager.getInstance().webView.destroy();
            // Clearing the shared field and interstitialEnabled means the next interstitial needs
            // a new WebView and a new enable decision.
            AdManager.getInstance().webView = null;
            AdManager.getInstance().interstitialEnabled = null;
        }

        if (rootLayout != null) {
            if (rootLayout.getParent() != null) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
        }

        // Fires on every destroy, including the early-finish path in onCreate.
        if (AdManager.getInstance().interstitialAdListener != null) {
            AdManager.getInstance().interstitialAdListener.onInterstitialAdClose(AdManager.getInstance().adInfo);
        }
    }

    /**
     * The empty body swallows the back press, so the close button is the only in-activity exit.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onClick(View view) {
        // Only the close button registers this listener, and it always carries a tag, so getTag is
        // non-null here.
        if (view.getTag().equals(ApiConstants.CLOSE_BUTTON_TAG)) {
            finish();
        }
    }
}
