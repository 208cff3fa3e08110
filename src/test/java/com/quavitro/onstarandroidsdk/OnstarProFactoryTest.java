/*
 * Robolectric tests drive the web-ad SDK through the OnstarProFactory singleton against a local
 * GameServer and compare the exact order of listener callbacks. setUp clears the process-wide
 * AdManager fields, starts the server and a host activity, and installs proxy listeners that
 * append each callback's method name to events. start writes the config URL into the host's
 * package meta-data before calling onstarOnInitWaiting, so the URL is in place when that call
 * runs. load then waits for the WebView and plays its page end by hand, and the tests go on to
 * showing, closing, load failures and the floating icon.
 */
package com.quavitro.onstarandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.quavitro.stubserver.GameServer;
import com.squareup.picasso.PicassoProvider;
import com.veldanex.core.AdManager;
import com.veldanex.core.ApiConstants;
import com.veldanex.core.FloatingAdView;
import com.veldanex.core.OnstarInterstitialAdPortraitActivity;
import com.veldanex.core.OnstarWebAdPortraitActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OnstarProFactoryTest {
    /**
     * Both are process-wide singletons, so state from one test reaches the next unless setUp
     * clears it.
     */
    private final OnstarProFactory pro = OnstarProFactory.shareInstance();
    private final AdManager manager = AdManager.getInstance();
    /**
     * Callback names in call order; tests compare whole lists, so an extra callback or a changed
     * order fails them.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * First argument of the latest callback, or null when the method has none.
     */
    private Object lastInfo;
    private GameServer server;
    private ActivityController<Activity> host;

    @Before
    public void setUp() throws Exception {
        // AdManager lives for the process: clear what an earlier test left.
        manager.initialized = false;
        manager.ready = false;
        manager.config = null;
        manager.loadedItem = null;
        manager.webView = null;
        manager.floatingView = null;
        manager.interstitialEnabled = null;
        // An app build merges Picasso's provider from its manifest; Robolectric starts none.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A fresh server for each test; tests set its interClose or refuse fields before loading,
        // and tearDown stops it.
        server = GameServer.start();
        host = Robolectric.buildActivity(Activity.class).setup();
        // Fresh proxies for each test, so callbacks land in this test instance's events list.
        pro.onstarSetListener(record(OnstarProFactory.AdEventTarget.class));
        pro.onstarSetInterstitialAdListener(record(OnstarProFactory.OnstarProInterstitialAdListener.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            events.add(method.getName());
            // args is null for a method without parameters, hence the check.
            lastInfo = args == null ? null : args[0];
            return null;
        }));
    }

    /** Points the SDK at a config URL, as the host app's meta-data does, and starts it. */
    private void start(String configUrl) {
        // Replaces the whole meta-data bundle, so only the config URL key is present.
        Bundle meta = new Bundle();
        meta.putString(ApiConstants.CONFIG_URL_KEY, configUrl);
        shadowOf(host.get().getPackageManager()).getInternalMutablePackageInfo(host.get().getPackageName())
                .applicationInfo.metaData = meta;
        pro.onstarOnInitWaiting(host.get());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times with 100 ms sleeps, about 10 s, idling the main looper each time
        // so work posted there from background threads runs; the assertTrue after the loop fails
        // the test on timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Fetches the config; Robolectric's WebView loads nothing, so the page end is played here. */
    private void load() throws InterruptedException {
        start(server.url("/webad/config"));
        await(() -> manager.webView != null);
        WebView web = manager.webView;
        // The WebView was asked for the ad page the server names, but the SDK is not ready until
        // that page finishes.
        assertEquals(server.adUrl, shadowOf(web).getLastLoadedUrl());
        assertFalse(pro.onstarIsReady());
        // Calls the registered client's onPageFinished as the page end; the idle after it lets
        // callbacks posted from it run.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.adUrl);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started(Class<?> activity) {
        // Takes the oldest started intent not yet read and checks which activity it targets, so
        // each call consumes one start.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void webAdLoadsShowsAndCloses() throws Exception {
        start(server.url("/webad/config"));
        await(() -> manager.webView != null);
        // A page that never loaded doesn't play.
        Robolectric.buildActivity(OnstarWebAdPortraitActivity.class).setup();
        assertEquals(List.of("onstarWebAdPlayFailed"), events);
        events.clear();
        load();
        assertEquals(List.of("onstarWebAdLoaded", "onInterstitialAdLoaded"), events);
        assertTrue(pro.onstarIsReady());

        pro.onstarShowWebAd();
        // Android pauses the game's activity before it creates the ad's.
        host.pause();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<OnstarWebAdPortraitActivity> ad =
                Robolectric.buildActivity(OnstarWebAdPortraitActivity.class, started(OnstarWebAdPortraitActivity.class)).setup();
        // The ad activity shows the SDK's own WebView: its root is the ad window's decor view.
        assertSame(ad.get().getWindow().getDecorView(), manager.webView.getRootView());
        ad.get().getWindow().getDecorView().findViewWithTag(ApiConstants.CLOSE_BUTTON_TAG).performClick();
        assertTrue(ad.get().isFinishing());
        // The lifecycle is run to destroy before the list is checked, so callbacks tied to any of
        // these steps are included.
        ad.pause().stop().destroy();
        assertEquals(List.of("onstarWebAdLoaded", "onInterstitialAdLoaded", "onstarWebAdPlayStart",
                "onstarReward", "onstarWebAdClose"), events);
        assertNull(manager.webView.getParent());
    }

    @Test
    public void interstitialCountsDownThenCloses() throws Exception {
        // The server puts this value into the config; the intent below carries it as the
        // interClose extra.
        server.interClose = 1;
        load();
        assertTrue(pro.onstarEnableInterstitialAd());
        assertTrue(pro.onstarIsReadyInterstitialAd());

        pro.onstarShowInterstitialAd();
        Intent intent = started(OnstarInterstitialAdPortraitActivity.class);
        assertEquals(1, intent.getIntExtra("interClose", 0));
        ActivityController<OnstarInterstitialAdPortraitActivity> ad =
                Robolectric.buildActivity(OnstarInterstitialAdPortraitActivity.class, intent).setup();
        View close = ad.get().getWindow().getDecorView().findViewWithTag(ApiConstants.CLOSE_BUTTON_TAG);
        // The close button starts hidden; await then polls until the SDK shows it, failing after
        // about 10 s.
        assertEquals(View.INVISIBLE, close.getVisibility());
        await(() -> close.getVisibility() == View.VISIBLE);
        close.performClick();
        ad.pause().stop().destroy();
        assertEquals(List.of("onstarWebAdLoaded", "onInterstitialAdLoaded", "onInterstitialAdPlayStart",
                "onInterstitialAdClose"), events);
        // The close callback's argument is the very map the manager holds.
        assertSame(manager.adInfo, lastInfo);
        // The WebView went with the interstitial; the next one is being prepared.
        assertFalse(pro.onstarEnableInterstitialAd());
        assertNotNull(manager.webView);
    }

    @Test
    public void refusedConfigAndUnreachableHostFailToLoad() throws Exception {
        // The server refuses the config request, which the SDK reports as both load failures with
        // errorCode 500.
        server.refuse = true;
        start(server.url("/webad/config"));
        await(() -> events.size() == 2);
        assertEquals(List.of("onstarWebAdLoadFailed", "onInterstitialAdLoadFailed"), events);
        assertEquals(500, manager.adInfo.get("errorCode"));

        // Cleared as setUp does between tests, so the second start begins from an uninitialized
        // manager.
        manager.initialized = false;
        events.clear();
        // The URL is taken before stop, so it names a port nothing serves any more; this failure
        // also gives errorCode 500, with a message starting with ERROR_REQUEST_FAILED.
        String unreachable = server.url("/webad/config");
        server.stop();
        start(unreachable);
        await(() -> events.size() == 2);
        assertEquals(List.of("onstarWebAdLoadFailed", "onInterstitialAdLoadFailed"), events);
        assertEquals(500, manager.adInfo.get("errorCode"));
        assertTrue(String.valueOf(manager.adInfo.get("errorMsg")).startsWith(ApiConstants.ERROR_REQUEST_FAILED));
        assertFalse(pro.onstarIsReady());
    }

    @Test
    public void floatingIconFollowsHostAndOpensWebAd() throws Exception {
        load();
        FloatingAdView icon = manager.floatingView;
        assertTrue(icon.isAttachedToWindow());

        // Pausing the host takes the icon out of the window, drops it from the manager and makes
        // the SDK report not ready.
        host.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(icon.isAttachedToWindow());
        assertNull(manager.floatingView);
        assertFalse(pro.onstarIsReady());

        host.resume();
        shadowOf(Looper.getMainLooper()).idle();
        icon = manager.floatingView;
        assertTrue(icon.isAttachedToWindow());
        assertTrue(pro.onstarIsReady());

        // A down and an up at the same point with no time between act as a tap, which the asserted
        // start shows opens the web ad activity.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        started(OnstarWebAdPortraitActivity.class);
    }
}
