/*
 * Drives OnstarUnityBridge end to end under Robolectric against a local GameServer, checking the
 * JSON messages it sends to Unity for init, online config, attribution, sharing, logging,
 * third-party events, ads, privacy options, login, shop and web ads. setUp undoes the process-wide
 * state an earlier test leaves: SDK init, the online config's result, the static fields the tests
 * set on the Firebase, ShareDialog, Adjust and UnityPlayer classes, and the AdManager singleton.
 * It then starts the server and app and hands the bridge a new UnityPlayerActivity. Most tests
 * call init() first, then a bridge method, then sent(), which runs the main looper until the
 * matching Unity message arrives and returns its JSON payload.
 */
package com.quavitro.onstarunitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustAttribution;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitro.base.other.OnstarOnlineConfig;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstarandroidsdk.InitTestSupport;
import com.quavitro.onstarandroidsdk.OnstarAndroidSDK;
import com.quavitro.stubserver.GameServer;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.squareup.picasso.PicassoProvider;
import com.veldanex.core.AdManager;
import com.veldanex.core.ApiConstants;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class OnstarUnityBridgeTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to a server of its own.
     */
    GameServer server;
    /**
     * The Unity activity the bridge gets in setUp; returnShareScreen and the web-ad test read the
     * screens started from it.
     */
    Activity activity;

    @Before
    public void setUp() throws Exception {
        InitTestSupport.reset();
        // When a user-payment interface is still present, the bridge logs out first, so no login
        // from an earlier test carries into this one.
        if (OnstarAndroidSDK.onstargetUserPaymentInterface() != null) {
            OnstarUnityBridge.logout();
        }
        // The online config keeps its result in a private field of its singleton; reflection nulls
        // it so this test starts with no result, as a fresh process would.
        Field result = OnstarOnlineConfig.class.getDeclaredField("result");
        result.setAccessible(true);
        result.set(OnstarOnlineConfig.instance, null);
        // Clears the values tests put on these classes and the messages Unity received, so each
        // test sees only its own.
        FirebaseRemoteConfig.serverValues.clear();
        FirebaseRemoteConfig.fetchError = null;
        ShareDialog.error = null;
        Adjust.serviceAttribution = null;
        UnityPlayer.messages.clear();
        // The web ads live for the process: clear what an earlier test left.
        AdManager manager = AdManager.getInstance();
        // The chained assignment sets both flags false.
        manager.initialized = manager.ready = false;
        manager.config = null;
        manager.loadedItem = null;
        manager.webView = null;
        manager.interstitialEnabled = null;
        server = GameServer.start();
        // The app is started before the activity is built, and the activity goes to the bridge
        // before any test calls init.
        InitTestSupport.startApp();
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        OnstarUnityBridge.setActivity(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until Unity got the event (10 s at most); its payload. */
    static JsonObject sent(String event) throws InterruptedException {
        // Up to 1000 rounds with a 10 ms sleep each, about 10 s. Each round scans a copy of the
        // messages, so removing a match does not upset the loop, then idles the main looper to run
        // posted work. A message is [game object, event, JSON payload].
        for (int i = 0; i < 1000; i++) {
            for (String[] message : UnityPlayer.messages.toArray(new String[0][])) {
                if (message[1].equals(event)) {
                    // Every message must go to the game object name the Unity side uses.
                    assertEquals(OnstarUnityImpl.gameObjectName, message[0]);
                    // Removing the match lets a later sent() call find the next message of the
                    // same event, as the share test does when it waits for
                    // SHARE_FACEBOOK_ASYNC_FAIL twice.
                    UnityPlayer.messages.remove(message);
                    return JsonParser.parseString(message[2]).getAsJsonObject();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        throw new AssertionError("not sent");
    }

    /** Inits through the bridge with MAX's key and the ad units of each format. */
    void init() throws Exception {
        // The server's config gains MAX's key and one ad unit per format; the ads test later
        // expects these unit ids in the loaded, reward and revenue data.
        JsonObject config = InitTestSupport.config(server);
        config.addProperty("androidTopOnKey", "max-key");
        config.addProperty("androidToponRewardPlacementId", "reward-unit");
        config.addProperty("androidToponInterstitialPlacementId", "inter-unit");
        config.addProperty("androidToponBannePlacementId", "banner-unit");
        // token wraps the JSON config into the string init takes; init() then requires an init
        // answer with IS_SUCCESS true.
        OnstarUnityBridge.init(InitTestSupport.token(config.toString()));
        assertTrue(sent(OnstarStringsNext.SDK_INIT_SUCCESS).get(OnstarStringsNext.IS_SUCCESS).getAsBoolean());
    }

    @Test
    public void initAnswersSuccessOrFailureAttributionAndTheOnlineConfig() throws Exception {
        // Set before init, so the remote-config fetch and the attribution lookup that follow init
        // find them.
        FirebaseRemoteConfig.serverValues.put("max_level", "30");
        Adjust.serviceAttribution = new AdjustAttribution();
        Adjust.serviceAttribution.network = "ExampleNetwork";
        init();
        assertEquals("ExampleNetwork", sent(OnstarStringsNext.SET_ATTRIBUTION_INFO).get("network").getAsString());
        // The online config message carries success and, under params, the remote values as text.
        JsonObject config = sent(OnstarStringsNext.ONLINE_CONFIG_COMPLETE);
        assertTrue(config.get("success").getAsBoolean());
        assertEquals("30", config.getAsJsonObject("params").get("max_level").getAsString());

        // After a reset, init with an empty token must still answer SDK_INIT_SUCCESS, with
        // IS_SUCCESS false.
        InitTestSupport.reset();
        OnstarUnityBridge.init("");
        assertEquals(false, sent(OnstarStringsNext.SDK_INIT_SUCCESS).get(OnstarStringsNext.IS_SUCCESS).getAsBoolean());
    }

    @Test
    public void failedRemoteConfigFetchCompletesAsFailure() throws Exception {
        // With a fetch error set, init itself still succeeds, as init() asserts, while
        // ONLINE_CONFIG_COMPLETE reports success false.
        FirebaseRemoteConfig.fetchError = "offline";
        init();
        assertEquals(false, sent(OnstarStringsNext.ONLINE_CONFIG_COMPLETE).get("success").getAsBoolean());
    }

    /** Android hands the share screen's result back to the activity; the share had not answered. */
    void returnShareScreen() {
        // Idling runs the share up to its screen; no share answer may exist yet, because the share
        // answers only once the screen's result comes back.
        shadowOf(Looper.getMainLooper()).idle();
        for (String[] message : UnityPlayer.messages) {
            assertFalse(message[1].equals(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS)
                    || message[1].equals(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_FAIL));
        }
        ShadowActivity.IntentForResult screen;
        // Screens with a negative request code were started without asking for a result, so they
        // are skipped until the share screen is reached.
        do {
            screen = shadowOf(activity).getNextStartedActivityForResult();
        } while (screen.requestCode < 0);
        // Hands the share screen back with RESULT_OK and no data, which is what lets the share
        // answer.
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void shareAnswersAsTheServiceDoes() throws Exception {
        init();
        // postId and error set what the share answer reports: a post id gives success with an
        // empty payload, no post id gives onstarCLIENT_SHARE_FAIL, and an error gives a failure
        // whose msg contains it.
        ShareDialog.postId = "post-1";
        OnstarUnityBridge.shareFacebookAsync("https://example.org/game", null);
        returnShareScreen();
        assertEquals(0, sent(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS).size());

        ShareDialog.postId = null;
        OnstarUnityBridge.shareFacebookAsync("https://example.org/game", null);
        returnShareScreen();
        assertEquals(OnstarERROR_CODE.onstarCLIENT_SHARE_FAIL.code, sent(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_FAIL).get("code").getAsInt());

        ShareDialog.error = "refused";
        // This share passes image bytes in place of a URL.
        OnstarUnityBridge.shareFacebookAsync(null, new byte[]{1, 2, 3});
        returnShareScreen();
        assertTrue(sent(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_FAIL).get("msg").getAsString().contains("refused"));
    }

    @Test
    public void logReachesTheLogStoreWithTextValues() throws Exception {
        init();
        // The event arrives as JSON with EVENT_NAME and PARAMS; the number 3 must reach the log
        // store as the text "3" inside the JSON stored under OnstarStrings.value.
        OnstarUnityBridge.log("{\"" + OnstarStringsNext.EVENT_NAME + "\":\"level_up\",\"" + OnstarStringsNext.PARAMS + "\":{\"level\":3}}");
        Map<String, String> log = null;
        // Of the records named level_up, the last one wins.
        for (Map<String, String> each : LogProducerClient.logs) {
            if ("level_up".equals(each.get(OnstarStrings.ev))) log = each;
        }
        assertEquals("3", JsonParser.parseString(log.get(OnstarStrings.value)).getAsJsonObject().get("level").getAsString());
    }

    @Test
    public void staticInfoAndThirdPartyEventsThroughTheBridge() throws Exception {
        init();
        // The static info is JSON and carries the app's package name under "pn".
        assertEquals(activity.getPackageName(), JsonParser.parseString(OnstarUnityBridge.getStaticInfo()).getAsJsonObject().get("pn").getAsString());

        Adjust.trackedEvents.clear();
        String event = "{\"" + OnstarStringsNext.EVENT_NAME + "\":\"level_up\",\"" + OnstarStringsNext.PARAMS + "\":{\"level\":3}}";
        // At level 2 the event never reaches Adjust; at level 1 both the plain and the custom
        // event are tracked. Level 0 is set afterwards and leaves the tracked events in place.
        OnstarUnityBridge.logThirdLevel(2);
        OnstarUnityBridge.logThirdEvent(event);
        assertEquals(0, Adjust.trackedEvents.size());
        OnstarUnityBridge.logThirdLevel(1);
        OnstarUnityBridge.logThirdEvent(event);
        OnstarUnityBridge.logThirdEventWithCustomEvent("{\"" + OnstarStringsNext.EVENT_NAME + "\":\"buy\",\"" + OnstarStringsNext.EVENT_TAG + "\":\"tok1\",\""
                + OnstarStringsNext.PRODUCT_ID + "\":\"gems_100\",\"" + OnstarStringsNext.PURCHASE_TOKEN + "\":\"pt1\"}");
        OnstarUnityBridge.logThirdLevel(0);
        // The event name becomes the eventToken and each param a callback parameter as text; the
        // custom event uses EVENT_TAG as its token and carries the product id and purchase token.
        assertEquals("level_up", Adjust.trackedEvents.get(0).eventToken);
        assertEquals("3", Adjust.trackedEvents.get(0).callbackParameters.get("level"));
        assertEquals("tok1", Adjust.trackedEvents.get(1).eventToken);
        assertEquals("gems_100", Adjust.trackedEvents.get(1).productId);
        assertEquals("pt1", Adjust.trackedEvents.get(1).purchaseToken);
    }

    @Test
    public void adsLoadShowAndCloseThroughTheBridge() throws Exception {
        // Cleared before init, so index 0 is the revenue of this test's rewarded ad.
        Adjust.trackedAdRevenues.clear();
        init();
        // The banner unit reports ON_AD_LOADED under its own unit id; the rewarded unit reports
        // ON_REWARDED_VIDEO_AD_LOADED before hasReward answers true.
        assertEquals("banner-unit", sent(OnstarStringsNext.ON_AD_LOADED).get(OnstarStringsNext.UNIT_ID).getAsString());
        sent(OnstarStringsNext.ON_REWARDED_VIDEO_AD_LOADED);
        assertTrue(OnstarUnityBridge.hasReward("bonus"));
        // Showing the reward sends play start, reward with the reward unit's id, then play closed.
        OnstarUnityBridge.showReward("bonus");
        sent(OnstarStringsNext.ON_REWARDED_VIDEO_AD_PLAY_START);
        assertEquals("reward-unit", sent(OnstarStringsNext.ON_REWARD).get(OnstarStringsNext.UNIT_ID).getAsString());
        sent(OnstarStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED);
        AdjustAdRevenue revenue = Adjust.trackedAdRevenues.get(0);
        // The rewarded ad's revenue goes to Adjust as 0.002 from AppLovin for reward-unit; the
        // delta 0 asks for an exact match.
        assertEquals(0.002, revenue.revenue, 0);
        assertEquals("AppLovin", revenue.adRevenueNetwork);
        assertEquals("reward-unit", revenue.adRevenueUnit);

        // sent() finds a message whether it came before or after the call, so waiting here does
        // not depend on when the interstitial finished loading.
        sent(OnstarStringsNext.ON_INTERSTITIAL_AD_LOADED);
        OnstarUnityBridge.showInterstitial("level_end");
        sent(OnstarStringsNext.ON_INTERSTITIAL_AD_SHOW);
        // The interstitial close message must carry CALLBACK_INFO.
        assertTrue(sent(OnstarStringsNext.ON_INTERSTITIAL_AD_CLOSE).has(OnstarStringsNext.CALLBACK_INFO));
        assertTrue(OnstarUnityBridge.getLoadingStatusSummary().contains("reward-unit"));
    }

    @Test
    public void privacyOptionsAndAppJumpAnswer() throws Exception {
        // The server's european flag is set before init; with it the bridge reports privacy
        // options as required, and the form answers code 200.
        server.european = true;
        init();
        assertTrue(OnstarUnityBridge.isPrivacyOptionsRequired());
        OnstarUnityBridge.showPrivacyOptionsForm();
        assertEquals(200, sent(OnstarStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM).get(OnstarStringsNext.CODE).getAsInt());

        // Extra data "{" is not valid JSON and answers "-1"; with valid JSON the same call answers
        // "1".
        assertEquals("-1", OnstarUnityBridge.tryLaunchOrOpenAppStore("com.example.other", "", "{"));
        assertEquals("1", OnstarUnityBridge.tryLaunchOrOpenAppStore("com.example.other", "", "{\"from\":\"game\"}"));
    }

    @Test
    public void loginAndTransferCodesAnswerWithTheServersAccount() throws Exception {
        init();
        // The account id in the AUTO_LOGIN_SUCCESS message must match what the bridge returns
        // afterwards.
        OnstarUnityBridge.autoLoginAsync(false);
        String account = sent(OnstarStringsNext.AUTO_LOGIN_SUCCESS).get("gameAccountId").getAsString();
        assertEquals(account, OnstarUnityBridge.getGameAccountId());
        assertTrue(OnstarUnityBridge.isLogin());
        OnstarUnityBridge.generateTransferCode();
        assertTrue(sent(OnstarStringsNext.GENERATE_TRANSFER_CODE_SUCCESS).has("transferCode"));
        // Binding a made-up code answers BIND_TRANSFER_CODE_FAIL.
        OnstarUnityBridge.bindTransferCode("000000");
        sent(OnstarStringsNext.BIND_TRANSFER_CODE_FAIL);
    }

    @Test
    public void shopListsMapsForUnityAndUnpaidPaymentFails() throws Exception {
        init();
        OnstarUnityBridge.autoLoginAsync(false);
        sent(OnstarStringsNext.AUTO_LOGIN_SUCCESS);
        // The async answer keeps methodItemMap as a JSON object, while getShopItems returns it as
        // an array of key/value pairs; the first entry of each must match in key and value.
        OnstarUnityBridge.getShopItemsAsync();
        JsonObject item = sent(OnstarStringsNext.GET_SHOP_ITEMS_ASYNC_SUCCESS).getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject changed = JsonParser.parseString(OnstarUnityBridge.getShopItems()).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject();
        Map.Entry<String, com.google.gson.JsonElement> method = item.getAsJsonObject("methodItemMap").entrySet().iterator().next();
        JsonObject pair = changed.getAsJsonArray("methodItemMap").get(0).getAsJsonObject();
        assertEquals(method.getKey(), pair.get("key").getAsString());
        assertEquals(method.getValue(), pair.get("value"));

        // No purchase is set up in billing, so the payment fails with
        // onstarCLIENT_GOOGLE_PAY_BUY_FAIL; the subscription query still succeeds.
        OnstarUnityBridge.startPayment(item.get("itemId").getAsString(), "order1");
        assertEquals(OnstarERROR_CODE.onstarCLIENT_GOOGLE_PAY_BUY_FAIL.code, sent(OnstarStringsNext.START_PAYMENT_FAIL).get("code").getAsInt());
        OnstarUnityBridge.querySubscriptionAsync();
        sent(OnstarStringsNext.QUERY_SUBSCRIPTION_ASYNC_SUCCESS);
    }

    @Test
    public void webAdEventsReachUnity() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The web-ad config URL comes from the application's metadata under CONFIG_URL_KEY, here
        // pointed at the server's /webad/config route.
        Bundle meta = new Bundle();
        meta.putString(ApiConstants.CONFIG_URL_KEY, server.url("/webad/config"));
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
        // The listener is set before init, so the web-ad events that init starts reach Unity.
        OnstarUnityBridge.setWebAdListener();
        init();
        // Waits up to 500 rounds of 10 ms, idling the main looper each time, for AdManager to
        // create its WebView.
        for (int i = 0; i < 500 && AdManager.getInstance().webView == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WebView web = AdManager.getInstance().webView;
        // Ends the page load on the server's ad URL by calling the client by hand, which is what
        // leads to onWebAdLoaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, server.adUrl);
        sent("onWebAdLoaded");
        assertTrue(OnstarUnityBridge.isWebAdReady());
        OnstarUnityBridge.showUrl();
        // showUrl starts a screen from the application; building that activity from the started
        // intent runs its lifecycle, which sends onWebAdPlayStart.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
        sent("onWebAdPlayStart");
    }
}
