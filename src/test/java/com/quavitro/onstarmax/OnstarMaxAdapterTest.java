/*
 * Robolectric tests run OnstarMaxAdapter through its OnstarAdapterInterface against AppLovinSdk,
 * whose static failingUnitIds and clickWhileShown decide which unit ids fail to load and whether a
 * shown ad reports a click. setUp installs an uploader that records each upload as event and unit
 * id, and proxy listeners that record each call as method name and first argument; tests check
 * both lists by content or by exact order. init parses a QuaviTroConfig from JSON and returns the
 * flag the adapter's callback gave. Because the adapter posts and delays its work on the main
 * looper, each step is followed by idle, which also advances the looper clock for retries and
 * timeouts.
 */
package com.quavitro.onstarmax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.google.gson.Gson;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.log.QuaviTroUploader;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.OnstarAdapterInterface;
import com.quavitro.base.onstarsdkad.OnstarNativeAdBinder;
import com.quavitro.base.onstarsdkad.QuaviTroAppOpenAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroBannerAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroCollapsibleBannerAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroInterstitialAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroNativeAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroRewardedVideoListener;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.veldanex.core.ActivityHolder;
import com.veldanex.core.AdConfig;
import com.veldanex.core.AdManager;
import com.veldanex.core.OnstarInterstitialAdPortraitActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnstarMaxAdapterTest {
    /**
     * A default unit per ad type plus placement maps: rewarded placement p1 uses rw2 and
     * interstitial placement menu uses in2, any other placement the default rw or in. These unit
     * ids end every recorded string.
     */
    private static final String UNITS = "{\"androidTopOnKey\":\"key\",\"androidToponAppOpenPlacementId\":\"ao\","
            + "\"androidToponRewardPlacementId\":\"rw\",\"androidToponRewardMap\":{\"p1\":\"rw2\"},"
            + "\"androidToponInterstitialPlacementId\":\"in\",\"androidToponInterstitialMap\":{\"menu\":\"in2\"},"
            + "\"androidToponBannePlacementId\":\"bn\",\"androidToponNativeSmallPlacementId\":\"ns\","
            + "\"androidToponNativeMediumPlacementId\":\"nm\",\"androidToponNativeManualPlacementId\":\"nn\"}";

    // Listener calls as "method:unit id", QuaviTroEvent uploads as "event:unit id".
    private final List<String> events = new ArrayList<>();
    private final List<String> uploads = new ArrayList<>();
    /**
     * All arguments of the latest listener call; the native tests read index 2 as the ad's view,
     * and index 1 is read as the error code or the callback info.
     */
    private Object[] lastArgs;
    private Activity activity;
    private final OnstarMaxAdapter max = new OnstarMaxAdapter();
    /**
     * The same object under two types: max reaches the package-visible controllers, adapter the
     * interface calls.
     */
    private final OnstarAdapterInterface adapter = max;

    @Before
    public void setUp() {
        // AppLovinSdk's settings are static and outlive a test, so they are reset here.
        AppLovinSdk.failingUnitIds.clear();
        // With this set, every shown ad reports a click, which is why the show sequences below
        // contain click callbacks.
        AppLovinSdk.clickWhileShown = true;
        QuaviTroUploadService.onstarsetUploader(new QuaviTroUploader() {
            public boolean log(String eventId, Map<String, String> value) {
                return uploads.add(eventId + ":" + value.get(OnstarStrings.unit_id));
            }

            public void setUid(String newId) {
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.setQuaviTroRewardedVideoListener(record(QuaviTroRewardedVideoListener.class));
        adapter.setQuaviTroInterstitialAdListener(record(QuaviTroInterstitialAdListener.class));
        adapter.setQuaviTroBannerAdListener(record(QuaviTroBannerAdListener.class));
        adapter.setQuaviTroCollapsibleBannerAdListener(record(QuaviTroCollapsibleBannerAdListener.class));
        adapter.setQuaviTroAppOpenAdListener(record(QuaviTroAppOpenAdListener.class));
    }

    @After
    public void tearDown() {
        // Clears the fields the last test sets on the process-wide AdManager, so later tests start
        // without them.
        AdManager.getInstance().interstitialEnabled = null;
        AdManager.getInstance().loadedItem = null;
    }

    private <T> T record(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            // Only the first argument goes into the string; an empty unit id leaves a bare
            // trailing colon, as in the native load failure below.
            events.add(method.getName() + ":" + args[0]);
            lastArgs = args;
            return null;
        }));
    }

    private boolean init(String json) {
        // A one-element array, since the lambda can't assign a local; it stays false if the
        // callback never runs.
        boolean[] answer = {false};
        adapter.init(activity, new Gson().fromJson(json, QuaviTroConfig.class), (ok, msg) -> answer[0] = ok);
        // Running tasks posted at the current clock lets the answer arrive before it is read.
        idle(0);
        return answer[0];
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then, so
        // multi-second retry and timeout delays pass without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private ViewGroup content(Activity a) {
        return a.findViewById(android.R.id.content);
    }

    @Test
    public void interstitialAndRewardedLoadShowRewardAndClose() {
        assertTrue(init(UNITS));
        assertTrue(events.containsAll(Arrays.asList("onInterstitialAdLoaded:in", "onInterstitialAdLoaded:in2",
                "onRewardedVideoAdLoaded:rw", "onRewardedVideoAdLoaded:rw2")));
        assertTrue(uploads.containsAll(Arrays.asList(OnstarStrings.AD_LOAD + ":in", OnstarStrings.AD_LOAD + ":rw2")));
        // A mapped placement gets its own unit, any other one the default unit.
        assertTrue(adapter.hasInterstitial("menu") && adapter.hasInterstitial("other"));
        assertTrue(adapter.hasReward("p1") && adapter.hasReward("other"));

        events.clear();
        adapter.showInterstitial("menu");
        // Showing uses up the unit's loaded ad, so it stays unavailable until the reload after
        // close runs on the next idle.
        assertFalse(adapter.hasInterstitial("menu"));
        idle(0);
        adapter.showReward("p1");
        idle(0);
        // Each ad reports show, click, close and then the reload of the same unit; the rewarded
        // one adds onReward before closing.
        assertEquals(Arrays.asList("onInterstitialAdShow:in2", "onInterstitialAdClick:in2", "onInterstitialAdClose:in2",
                "onInterstitialAdLoaded:in2", "onRewardedVideoAdPlayStart:rw2", "onRewardedVideoAdPlayClicked:rw2",
                "onReward:rw2", "onRewardedVideoAdPlayClosed:rw2", "onRewardedVideoAdLoaded:rw2"), events);
        assertTrue(uploads.containsAll(Arrays.asList(OnstarStrings.AD_SHOW + ":in2", OnstarStrings.AD_CLICK + ":in2",
                OnstarStrings.AD_SHOW + ":rw2", OnstarStrings.AD_CLICK + ":rw2")));
        assertTrue(adapter.hasInterstitial("menu") && adapter.hasReward("p1"));
    }

    @Test
    public void failingUnitReportsLoadFailedAndRetries() {
        AppLovinSdk.failingUnitIds.add("rw");
        init(UNITS);
        assertTrue(events.contains("onRewardedVideoAdLoadFailed:rw"));
        assertTrue(uploads.contains(OnstarStrings.AD_LOAD_FAIL + ":rw"));
        // Only rw fails, so the mapped rw2 still loads, but placement other, which uses rw, has no
        // ad.
        assertFalse(adapter.hasReward("other"));
        // The first retry comes 2 s later, the next 4 s after that.
        idle(2000);
        // Two failures: the one at init and the retry at 2 s.
        assertEquals(2, Collections.frequency(events, "onRewardedVideoAdLoadFailed:rw"));
        AppLovinSdk.failingUnitIds.clear();
        // With failures cleared, the retry due 4 s later loads the default unit.
        idle(4000);
        assertTrue(events.contains("onRewardedVideoAdLoaded:rw"));
        assertTrue(adapter.hasReward("other"));
    }

    @Test
    public void bannerTakesEachPlacementHidesReturnsFollowsActivityAndIsRemoved() {
        // Asked before init; once init loads the unit, the view is already attached to the
        // activity's content frame.
        adapter.showOrReShowBanner(OnstarContants.onstarBANNER_TOP);
        init(UNITS);
        MaxBannerAdController banner = max.bannerAdController;
        View view = banner.adView;
        assertSame(content(activity), view.getParent());
        assertTrue(events.contains("onAdLoaded:bn"));
        int bottom = banner.screenSize.getHeight() - banner.bannerSize.getHeight();
        // Expected y for placements 0 to 3: top, bottom, below the top inset, above the bottom
        // inset. For example an 800 px screen, a 50 px banner and insets of 24 and 48 give 0, 750,
        // 24 and 702.
        float[] expectedY = {0, bottom, banner.safeInsets.top, bottom - banner.safeInsets.bottom};
        for (int placement = 0; placement < 4; placement++) {
            adapter.showOrReShowBanner(placement);
            idle(0);
            assertEquals(expectedY[placement], view.getY(), 0);
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        adapter.hideBanner();
        idle(0);
        assertEquals(View.GONE, view.getVisibility());
        adapter.showOrReShowBanner(OnstarContants.onstarBANNER_BOTTOM);
        idle(0);
        assertEquals(View.VISIBLE, view.getVisibility());
        // An explicit rect sets the position and the layout size directly, overriding the
        // placement.
        adapter.setBannerRect(10, 20, 320, 50);
        idle(0);
        assertEquals(10, view.getX(), 0);
        assertEquals(20, view.getY(), 0);
        assertEquals(320, view.getLayoutParams().width);
        assertEquals(50, view.getLayoutParams().height);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // The same banner view moves into the new activity's content frame.
        adapter.toggleActivity(next);
        idle(0);
        assertSame(content(next), view.getParent());
        adapter.removeBanner();
        idle(0);
        assertNull(view.getParent());

        // The removed banner's view, moved to another activity or shown again, reports again.
        events.clear();
        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.toggleActivity(third);
        idle(0);
        // Attaching the removed view to another activity reports exactly one onAdLoaded.
        assertEquals(Collections.singletonList("onAdLoaded:bn"), events);
        adapter.removeBanner();
        adapter.showOrReShowBanner(OnstarContants.onstarBANNER_TOP);
        idle(0);
        // The show at top reattached the view, and a click on it reaches the listener as
        // onAdClick.
        view.performClick();
        assertEquals(Arrays.asList("onAdLoaded:bn", "onAdClick:bn"), events);
    }

    @Test
    public void controllersTakeAnActivityToggledBeforeTheSdkIsReady() {
        adapter.showOrReShowBanner(OnstarContants.onstarBANNER_TOP);
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // init gets no callback, and the activity switch comes before any posted work runs.
        adapter.init(activity, new Gson().fromJson(UNITS, QuaviTroConfig.class), null);
        adapter.toggleActivity(next);
        idle(0);
        // After idle all three controllers hold the activity from toggleActivity, not the one init
        // was given.
        assertSame(content(next), max.bannerAdController.adView.getParent());
        assertSame(next, max.rewardedAdController.activity);
        assertSame(next, max.interstitialAdController.activity);
    }

    @Test
    public void appOpenShowsWhenReadyTimesOutAndShowsOnReturnToForeground() {
        // Set before init: the controller created by init takes it.
        adapter.setAppOpenShowForMoveToForeground(true, 1f);
        init(UNITS);
        // ao loaded during init, so this shows at once; failingUnitIds is set before idle so the
        // reload after close fails.
        adapter.showAppOpenWithTimeout(1f);
        AppLovinSdk.failingUnitIds.add("ao");
        idle(0);
        assertTrue(events.containsAll(Arrays.asList("onAppOpenAdShow:ao", "onAppOpenAdClose:ao", "onAppOpenAdLoadFailed:ao")));

        // Nothing is loaded now, so after 0.5 s of looper time the timeout callback fires.
        adapter.showAppOpenWithTimeout(0.5f);
        idle(500);
        assertTrue(events.contains("onAppOpenAdTimeout:ao"));

        AppLovinSdk.failingUnitIds.clear();
        // Ten seconds of looper time pass with ao no longer failing, so an app-open ad is loaded
        // by the foreground check; the list is cleared after, so only that check is compared.
        idle(10000);
        events.clear();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Stop then resume on the process lifecycle plays the app leaving and returning to the
        // foreground, which the setting made before init turns into a show.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        idle(0);
        assertEquals(Arrays.asList("onAppOpenAdShow:ao", "onAppOpenAdClick:ao", "onAppOpenAdClose:ao", "onAppOpenAdLoaded:ao"), events);
    }

    @Test
    public void nativeAdsHandOverTheirViewAndABadBinderFails() {
        init(UNITS);
        QuaviTroNativeAdListener listener = record(QuaviTroNativeAdListener.class);
        adapter.showSmallNativeAd(listener);
        idle(0);
        assertEquals("onNativeAdShow:ns", events.get(events.size() - 1));
        Size small = adapter.getSmallAdSize();
        // The third argument of onNativeAdShow is the ad's view, sized from getSmallAdSize; the
        // medium one takes its width from getMediumAdSize.
        assertEquals(small.getHeight(), ((View) lastArgs[2]).getLayoutParams().height);
        adapter.showMediumNativeAd(listener);
        idle(0);
        assertEquals(adapter.getMediumAdSize().getWidth(), ((View) lastArgs[2]).getLayoutParams().width);

        LinearLayout layout = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setId(7);
        layout.addView(title);
        OnstarNativeAdBinder binder = new OnstarNativeAdBinder();
        binder.onstarmainView = layout;
        // The binder names the TextView with id 7 as the title, which the ad fills with text
        // ending in the unit id nn.
        binder.onstartitleTextViewId = 7;
        adapter.showManualNativeAd(binder, listener);
        idle(0);
        assertTrue(events.containsAll(Arrays.asList("onNativeAdLoaded:nn", "onNativeAdShow:nn")));
        assertTrue(title.getText().toString().endsWith("nn"));
        assertTrue(uploads.contains(OnstarStrings.AD_LOAD + ":nn"));

        // An empty binder fails at once, without idle, with an empty unit id and code 400 as the
        // second argument.
        adapter.showManualNativeAd(new OnstarNativeAdBinder(), listener);
        assertEquals("onNativeAdLoadFailed:", events.get(events.size() - 1));
        assertEquals(400, lastArgs[1]);
    }

    @Test
    public void collapsibleBannerShowsFollowsActivityAndIsRemoved() {
        init(UNITS);
        HashMap<String, String> extras = new HashMap<>();
        extras.put("collapsible", "bottom");
        // The unit id cb is passed directly rather than taken from the config.
        adapter.showCollapsibleBanner("cb", 320, 100, extras);
        idle(0);
        View view = max.collapsibleBannerController.adView;
        assertSame(content(activity), view.getParent());
        assertTrue(events.containsAll(Arrays.asList("onAdLoaded:cb", "onAdImpress:cb")));
        assertTrue(uploads.contains(OnstarStrings.AD_SHOW + ":cb"));

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.toggleActivity(next);
        idle(0);
        assertSame(content(next), view.getParent());
        adapter.removeCollapsibleBanner();
        assertNull(view.getParent());
    }

    @Test
    public void statusSummaryReportsEachControllerAndNoKeyFails() {
        // A config without androidTopOnKey makes init report false, and no controller then adds to
        // the summary.
        assertFalse(init("{\"androidToponRewardPlacementId\":\"rw\"}"));
        assertTrue(adapter.getLoadingStatusSummary().isEmpty());

        init(UNITS);
        Map<String, String> status = adapter.getLoadingStatusSummary();
        assertEquals(String.format(OnstarStringsNext.onstar_get_status, "ao", true), status.get("appopen"));
        // Each unit entry ends with a comma, so rw and rw2 split into two parts.
        assertEquals(2, status.get("reward").split(",").length);
        assertTrue(status.get("inter").contains("in2:true,"));
        // The banner was never shown in this test, so its entry reports GONE.
        assertEquals(String.format(OnstarStringsNext.vis, View.GONE), status.get("banner"));
    }

    @Test
    public void interstitialGoesToTheWebOneWhenProFactoryEnablesIt() {
        AppLovinSdk.failingUnitIds.add("in");
        init(UNITS);
        // in fails, so the Max interstitial has nothing for placement x.
        assertFalse(adapter.hasInterstitial("x"));
        AdManager.getInstance().interstitialEnabled = Boolean.TRUE;
        AdManager.getInstance().loadedItem = new AdConfig.AdItem("http://127.0.0.1/ad", 5);
        ActivityHolder.current.activity = activity;
        // With the switch on, a loaded item and a current activity, hasInterstitial answers true
        // even though in never loaded.
        assertTrue(adapter.hasInterstitial("x"));
        adapter.showInterstitial("x");
        assertEquals(OnstarInterstitialAdPortraitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The web interstitial's events reach the adapter's listener.
        Map<String, Object> adInfo = new HashMap<>();
        adInfo.put("adUnitId", "web");
        adInfo.put("revenue", 0.5);
        // Calls AdManager's listener directly; the adapter passes adUnitId as the first argument
        // and copies revenue into the OnstarAdCallbackInfo it sends as the second.
        AdManager.getInstance().interstitialAdListener.onInterstitialAdLoaded(adInfo);
        assertTrue(events.contains("onInterstitialAdLoaded:web"));
        assertEquals(0.5, ((OnstarAdCallbackInfo) lastArgs[1]).revenue, 0);
    }
}
