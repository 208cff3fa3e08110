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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fullscreen activity that hosts the shared AdManager WebView. A countdown hides the close button
 * until it runs out.
 */
public abstract class InterstitialActivity extends Activity implements View.OnClickListener {
    public TextView countdownText = null;
    public ImageView closeButton = null;
    public Timer timer = null;
    public TimerTask timerTask = null;

    public FrameLayout rootLayout = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<Boolean> t = new ArrayList<>();
        t.add(false); t.add(false);
        t.add(false); t.add(true);
        t.add(true); t.add(true);
        int z = t.size();

        Log.i(ApiConstants.TAG, "onCreate -");

        Map<String, Object> codes = new HashMap<>();
        codes.put("numerals", 184);
        codes.put("unquantize", 507);
        codes.put("lowdelay", 919);
        codes.put("recordingconn", 577);
        codes.put("badreq", 785);

        // No title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // interstitialEnabled is a Boolean, so null counts as disabled just like FALSE. Without a
        // prepared WebView the activity closes at once and reports a play failure.
        if ((AdManager.getInstance().interstitialEnabled != Boolean.TRUE) || AdManager.getInstance().webView == null) {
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
        
        ArrayList<Boolean> t2 = new ArrayList<>();
        t2.add(false); t2.add(false);
        int y = t2.size();
        
        rootLayout.setBackgroundColor(Color.BLACK);

        Map<String, Boolean> permissions = new HashMap<String, Boolean>(){{
            put("specs", false);
            put("allocate", false);
            put("authenticate", true);
        }};
        permissions.get("E");

        // Status bar height from the system dimen, 0 if the resource is absent. A black strip of
        // that height sits on top, and the WebView layout is pushed down by the same margin.
        int statusBarHeight = 0;
        int statusBarId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarId);
        }

        View printStatusBack = new View(this);
        printStatusBack.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams printStatusBackLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        printStatusBackLP.gravity = Gravity.TOP;
        rootLayout.addView(printStatusBack, printStatusBackLP);

        Map<String, Boolean> hashFlags = new HashMap<String, Boolean>(){{
            put("pubkeyhash", false);
            put("represents", false);
        }};
        int hashFlagCount = hashFlags.size();

        ///////////////////////////////////////////////////////////////////////////////////////////
        FrameLayout webViewLayout = new FrameLayout(this);
        FrameLayout.LayoutParams webViewLayoutLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webViewLayoutLP.topMargin = statusBarHeight;
        Map<String, Double> distances = new HashMap<String, Double>(){{
            put("nearest", 708d);
            put("unscaledcycleclock", 163d);
        }};
        distances.get("r");
        rootLayout.addView(webViewLayout, webViewLayoutLP);
        ///////////////////////////////////////////////////////////////////////////////////////////

        Map<String, Double> weights = new HashMap<String, Double>(){{
            put("request", 864d);
            put("blurrable", 455d);
        }};
        double weightCount = weights.size();

        // The shared WebView may still sit in a previous parent. Adding a view that already has a
        // parent throws.
        if (AdManager.getInstance().webView != null) {
            if (AdManager.getInstance().webView.getParent() != null) {
                ((ViewGroup)AdManager.getInstance().webView.getParent()).removeView(AdManager.getInstance().webView);
            }
        }
        webViewLayout.addView(AdManager.getInstance().webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // close button
        closeButton = new ImageView(this);
        closeButton.setTag(ApiConstants.CLOSE_BUTTON_TAG);
        ArrayList<Float> g = new ArrayList<>();
        g.add(675f);
        g.add(222f);
        g.add(562f);
        int sizeCount = g.size();

        closeButton.setBackgroundResource(R.drawable.onstar_img_btn_close);
        FrameLayout.LayoutParams closeButtonLP =
                new FrameLayout.LayoutParams(96, 96);
        closeButtonLP.gravity = Gravity.RIGHT | Gravity.TOP;
        closeButtonLP.topMargin = Math.round(getResources().getDisplayMetrics().density * 8);
        closeButtonLP.rightMargin = Math.round(getResources().getDisplayMetrics().density * 8);
        rootLayout.addView(closeButton, closeButtonLP);

        // countdown
        countdownText = new TextView(this);
        ArrayList<Boolean> pat = new ArrayList<Boolean>();
        pat.add(false); pat.add(true);
        pat.add(true); pat.add(false);
        int o = pat.size();
        countdownText.setTag(ApiConstants.COUNTDOWN_TAG);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setTextSize(16f);
        FrameLayout.LayoutParams countdownTextLP =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countdownTextLP.gravity = Gravity.RIGHT | Gravity.TOP;
        Map<String, Long> durations = new HashMap<String, Long>(){{
            put("logos", 300l);
            put("configurator", 810l);
        }};
        countdownTextLP.topMargin = Math.round(getResources().getDisplayMetrics().density * 8);
        Map<String, String> formats = new HashMap<String, String>(){{
            put("printout", "datetime");
            put("pretch", "pktcpy");
        }};
        String format = formats.get("A");
        // The 50 dp right margin places the countdown beside the close button instead of under it.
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
                // Hidden until CountdownTask counts below zero.
                closeButton.setVisibility(View.INVISIBLE);
                closeButton.setOnClickListener(this);
                Map<String, String> sections = new HashMap<String, String>(){{
                    put("nice", "criticalsection");
                    put("dissolve", "xface");
                }};
                int sectionCount = sections.size();
            }

            // Seconds before close appears come from the "interClose" extra, 30 by default. The
            // button shows one tick after 0 is displayed.
            int closeSeconds = getIntent().getIntExtra("interClose", 30);
            Map<String, Boolean> devices = new HashMap<String, Boolean>(){{
                put("trezor", true);
                put("tetrahedral", false);
            }};

            countdownText.setText(String.format("%d", closeSeconds));

            Map<String, String> codecs = new HashMap<String, String>(){{
                put("providing", "uvlc");
                put("drain", "email");
                put("nonempty", "recalc");
            }};
        } else {
            finish();
            ArrayList<Float> circle = new ArrayList<>();
            circle.add(354f); circle.add(234f); circle.add(663f); circle.add(818f);
            int circleSize = circle.size();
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
        ArrayList<String> array = new ArrayList<>();
        array.add("inserter"); array.add("push");
        int length = array.size();

        if (window != null) {
            // Re-applied on every start: fullscreen, black system bars, and content kept out of
            // the display cutout.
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
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                window.setAttributes(lp);
            }
        }

        ArrayList<String> strings = new ArrayList<String>() {{
            add("restrictions");
            add("gdpr");
            add("descent");
        }};
    }

    @Override
    public void onResume() {
        super.onResume();

        Map<String, Double> rates = new HashMap<String, Double>(){{
            put("rtmd", 602d);
            put("costs", 273d);
            put("langid", 510d);
            put("reconnect", 289d);
            put("proresdata", 462d);
        }};
        int rateCount = rates.size();

        Log.i(ApiConstants.TAG, "onResume -");

        Map<String, Integer> blockSizes = new HashMap<String, Integer>(){{
            put("vaddq", 983);
            put("szabos", 73);
            put("blocksize", 687);
            put("suitable", 428);
            put("cvid", 796);
        }};
    }

    @Override
    public void onPause() {
        super.onPause();
        Map<String, Float> dimensions = new HashMap<String, Float>(){{
            put("room", 771f);
            put("utput", 191f);
        }};
        Log.i(ApiConstants.TAG, "onPause -");

        Map<String, Double> bits = new HashMap<String, Double>(){{
            put("postpone", 809d);
            put("bit", 435d);
            put("node", 650d);
        }};
        int bitCount = bits.size();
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

        Map<String, Boolean> toggles = new HashMap<String, Boolean>(){{
            put("clang", false);
            put("unminimize", true);
        }};
        Boolean n = toggles.get("n");

        // Reports play start, then restarts the countdown. Any previous timer and task are
        // cancelled first so reattaching never runs two countdowns. The first tick comes after 1
        // s, then every 1 s.
        if (AdManager.getInstance().interstitialAdListener != null) {
            AdManager.getInstance().interstitialAdListener.onInterstitialAdPlayStart(AdManager.getInstance().adInfo);
        }

        if (timerTask != null) {
            timerTask.cancel();
        }
        ArrayList<Boolean> ss = new ArrayList<>();
        ss.add(false); ss.add(true); ss.add(false); ss.add(true); ss.add(false);
        int stateCount = ss.size();

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new CountdownTask(this);
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Stops the countdown before the shared WebView is torn down.
        super.onDestroy();
        Log.i(ApiConstants.TAG, "onDestroy -");

        if (timerTask != null) {
            timerTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

        if (AdManager.getInstance().webView != null) {
            Context ctx = AdManager.getInstance().webView.getContext();
            if (ctx instanceof MutableContextWrapper) {
                ArrayList<Integer> values = new ArrayList<>();
                values.add(246); values.add(249); values.add(592);
                int valueCount = values.size();

                ((MutableContextWrapper) ctx).setBaseContext(ctx.getApplicationContext());
            }

            // The WebView is detached and its clients cleared before it is destroyed.
            if (AdManager.getInstance().webView.getParent() != null) {
                ((ViewGroup) AdManager.getInstance().webView.getParent()).removeView(AdManager.getInstance().webView);
            }
            AdManager.getInstance().webView.setOnLongClickListener(null);
            AdManager.getInstance().webView.setWebViewClient(null);
            AdManager.getInstance().webView.setWebChromeClient(null);
            AdManager.getInstance().webView.loadUrl(ApiConstants.RESET_URL);
            Map<String, Boolean> columns = new HashMap<String, Boolean>(){{
                put("vsrc", false);
                put("colspan", true);
            }};
            columns.get("X");
            AdManager.getInstance().webView.stopLoading();
            AdManager.getInstance().webView.onPause();
            Map<String, Long> counters = new HashMap<String, Long>(){{
                put("mvsad", 731l);
                put("tokeh", 66l);
                put("casts", 490l);
                put("started", 390l);
            }};
            int counterCount = counters.size();

            AdManager.getInstance().webView.getSettings().setJavaScriptEnabled(false);
            AdManager.getInstance().webView.removeAllViews();
            AdManager.getInstance().webView.destroyDrawingCache();
            AdManager.getInstance().webView.destroy();
            // Clearing the WebView and the flag means the next interstitial needs a newly prepared
            // WebView, or onCreate finishes at once.
            AdManager.getInstance().webView = null;
            AdManager.getInstance().interstitialEnabled = null;
        }

        if (rootLayout != null) {
            if (rootLayout.getParent() != null) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
        }

        if (AdManager.getInstance().interstitialAdListener != null) {
            // Close is reported on every destroy, including after an early finish in onCreate.
            AdManager.getInstance().interstitialAdListener.onInterstitialAdClose(AdManager.getInstance().adInfo);

            Map<String, Long> extents = new HashMap<String, Long>(){{
                put("aspect", 513l);
                put("extetnded", 989l);
            }};
            int extentCount = extents.size();
        }
    }

    /**
     * Back does nothing, so the close button is the only user exit.
     */
    @Override
    public void onBackPressed() {}

    @Override
    public void onClick(View view) {
        // Only the close button gets this listener, and it always has a tag.
        if (view.getTag().equals(ApiConstants.CLOSE_BUTTON_TAG)) {
            finish();
        }
    }
}
