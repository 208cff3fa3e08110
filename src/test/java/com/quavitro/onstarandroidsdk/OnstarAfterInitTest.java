/*
 * Tests what OnstarAndroidSDK does once quavitroInit has succeeded: logs reaching the log store,
 * third-party calls reaching Adjust, the consent API, lifecycle and heartbeats, app jumps, and
 * role logins reaching the server. Each test starts from reset static state, a new GameServer and
 * activity, and emptied recorders in LogProducerClient and Adjust. Most tests call init(), which
 * fails the test unless the callback answers true. Each test acts through the SDK first and then
 * reads what was recorded, using OnstarInitTest.log and values, which return the newest log of an
 * event.
 */
package com.quavitro.onstarandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonObject;
import com.quavitro.base.attribution.OnstarCustomEvent;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.userpayment.OnstarLoginResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstarmax.OnstarMaxAdapter;
import com.quavitro.onstarunitybridge.OnstarUnityBridge;
import com.quavitro.onstaruserpayment.GameSession;
import com.quavitro.onstaruserpayment.OnstarUserPaymentSDK;
import com.quavitro.stubserver.GameServer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnstarAfterInitTest {
    GameServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        InitTestSupport.reset();
        server = GameServer.start();
        activity = InitTestSupport.startApp();
        // The recorder lists are static and would keep entries from earlier tests. formError is
        // set to null so the consent form succeeds unless a test sets an error.
        LogProducerClient.logs.clear();
        UserMessagingPlatform.formError = null;
        Adjust.serviceAttribution = null;
        Adjust.trackedEvents.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void init() throws Exception {
        assertEquals(true, InitTestSupport.init(activity, InitTestSupport.token(server)));
    }

    @Test
    public void eventsReachTheLogStoreWithCommonFieldsAndTheUid() throws Exception {
        // With no uploader set, onstarlog called before init answers false and records nothing.
        QuaviTroUploadService.onstarsetUploader(null);
        assertFalse(OnstarAndroidSDK.onstarlog("before_init", null));
        init();
        // This call comes before onstarsetUid, so its log carries an empty uid, while the custom
        // log sent after setUid carries "777". The null role name is logged as "".
        OnstarAndroidSDK.onstaruploadIntoGame("s1", "East", "r9", null);
        // Date(0) is the epoch, so purchase_date starts with "1970". The double 0.99 is logged as
        // the string "0.99".
        OnstarAndroidSDK.onstarlogPaySuccess("google", "tx-1", "gem_10", new Date(0), 0.99, "$0.99", "USD");
        QuaviTroUploadService.onstarsetUid("777");
        assertTrue(OnstarAndroidSDK.onstarlog("custom", null));

        Map<String, String> into = OnstarInitTest.log(OnstarStrings.client_into_game);
        assertEquals(InitTestSupport.gameName, into.get(OnstarStrings.game_name));
        assertEquals(OnstarAndroidSDK.staticInfo.deviceid, into.get(OnstarStrings.device_id));
        assertEquals(OnstarAndroidSDK.staticInfo.sessionId, into.get(OnstarStrings.session_id));
        // The expected client_ip is the loopback address, since the GameServer runs on the same
        // machine as the test.
        assertEquals("127.0.0.1", into.get(OnstarStrings.client_ip));
        assertEquals("", into.get(OnstarStrings.uid));
        JSONObject role = OnstarInitTest.values(OnstarStrings.client_into_game);
        assertEquals("East", role.getString(OnstarStrings.server_name));
        assertEquals("", role.getString(OnstarStrings.role_name));
        JSONObject pay = OnstarInitTest.values(OnstarStrings.pay_success);
        assertEquals("tx-1", pay.getString(OnstarStrings.transaction_id));
        assertEquals("0.99", pay.getString(OnstarStrings.price));
        assertTrue(pay.getString(OnstarStrings.purchase_date).startsWith("1970"));
        Map<String, String> custom = OnstarInitTest.log("custom");
        assertEquals("777", custom.get(OnstarStrings.uid));
        // A null value map is logged as an empty JSON object.
        assertEquals("{}", custom.get(OnstarStrings.value));
        assertEquals(OnstarAndroidSDK.staticInfo.sessionId, custom.get(OnstarStrings.session_id));
    }

    @Test
    public void thirdPartyCallsReachTheAttributionLoggerAsItsLevelAllows() throws Exception {
        init();
        // Seven calls follow, but only one Adjust event is recorded: "hidden" is sent at level 2
        // and is not tracked, and at level 1 only the call with a custom event reaches
        // trackedEvents. Level 0 is set at the end.
        OnstarThirdUploadLoggerService.onstarlevel(2);
        OnstarThirdUploadLoggerService.onstarlogCustom("hidden", null);
        OnstarThirdUploadLoggerService.onstarlevel(1);
        // Revenue is given as the string "1.5" and arrives on the AdjustEvent as the Double 1.5.
        Map<String, Object> revenue = new HashMap<>();
        revenue.put(OnstarStrings.revenue, "1.5");
        revenue.put(OnstarStrings.currency, "EUR");
        OnstarThirdUploadLoggerService.onstarlogCustomWithEvent(new OnstarCustomEvent.OnstarCustomEventBuilder()
                .withEventName("purchase").withEventTag("tok9").withRevenue(revenue).withOrderId("o1").build());
        OnstarThirdUploadLoggerService.onstaradShow("inter", "max", "net", "fmt", "u1", 0.01);
        OnstarThirdUploadLoggerService.onstarlogin();
        OnstarThirdUploadLoggerService.onstarinitCheckout(1.5, "EUR", "gem");
        OnstarThirdUploadLoggerService.onstaraddToCart(1.5, "EUR", "gem");
        OnstarThirdUploadLoggerService.onstarlevel(0);

        assertEquals(1, Adjust.trackedEvents.size());
        AdjustEvent event = Adjust.trackedEvents.get(0);
        assertEquals("tok9", event.eventToken);
        assertEquals(Double.valueOf(1.5), event.revenue);
        assertEquals("EUR", event.currency);
        assertEquals("o1", event.orderId);
    }

    @Test
    public void consentCallsFollowTheRulesBeforeAndAfterInit() throws Exception {
        // The listener records "ok" on success and "code:message" on failure, so the final list
        // shows which form calls answered and in what order.
        List<String> answers = new ArrayList<>();
        OnstarAndroidSDK.GoogleUMPListener listener = new OnstarAndroidSDK.GoogleUMPListener() {
            @Override
            public void onSuccess() {
                answers.add("ok");
            }

            @Override
            public void onFailed(int code, String message) {
                answers.add(code + ":" + message);
            }
        };
        // Before init, the parameters are the plain constant, privacy options are not required,
        // and showing the form records nothing; the final list has only the two answers from after
        // init.
        assertEquals(OnstarStrings.ump_parameters, OnstarAndroidSDK.onstargetUMPParameters());
        assertFalse(OnstarAndroidSDK.onstarisPrivacyOptionsRequired());
        OnstarAndroidSDK.onstarshowPrivacyOptionsForm(listener);
        // The stored value is not the one passed in: 2 becomes 3, 7 becomes 1, and 1 becomes 2.
        OnstarAndroidSDK.onstarsetDebugGeography(2);
        assertEquals(3, ConsentManager.instance.debugGeography);
        OnstarAndroidSDK.onstarsetDebugGeography(7);
        assertEquals(1, ConsentManager.instance.debugGeography);
        OnstarAndroidSDK.onstarsetDebugGeography(1);
        assertEquals(2, ConsentManager.instance.debugGeography);

        // The EEA debug geography asks for consent where the service would not.
        UserMessagingPlatform.inEea = false;
        server.european = true;
        try {
            init();
        } finally {
            UserMessagingPlatform.inEea = true;
            OnstarAndroidSDK.onstarsetDebugGeography(0);
        }
        // After an EEA init, the parameters are JSON that mark the user as European and allow
        // personalized ads.
        JSONObject consent = new JSONObject(OnstarAndroidSDK.onstargetUMPParameters());
        assertTrue(consent.getBoolean(OnstarStrings.is_european));
        assertTrue(consent.getBoolean(OnstarStrings.can_show_personalized_google_ads));
        assertTrue(OnstarAndroidSDK.onstarisPrivacyOptionsRequired());
        // The first form call answers "ok" once the looper runs. With formError set, it answers
        // "5:form failed". With no current activity, it records nothing, and the activity is then
        // put back.
        OnstarAndroidSDK.onstarshowPrivacyOptionsForm(listener);
        shadowOf(Looper.getMainLooper()).idle();
        UserMessagingPlatform.formError = new FormError(5, "form failed");
        OnstarAndroidSDK.onstarshowPrivacyOptionsForm(listener);
        shadowOf(Looper.getMainLooper()).idle();
        Activity gone = OnstarAndroidSDK.currentActivity;
        OnstarAndroidSDK.currentActivity = null;
        OnstarAndroidSDK.onstarshowPrivacyOptionsForm(listener);
        OnstarAndroidSDK.currentActivity = gone;
        assertEquals(List.of("ok", "5:form failed"), answers);

        // Privacy options are required only while ConsentManager counts the user as European.
        ConsentManager.instance.european = false;
        assertFalse(OnstarAndroidSDK.onstarisPrivacyOptionsRequired());
    }

    @Test
    public void lifecycleReachesTheModulesAndHeartbeatsFollowForegroundTime() throws Exception {
        // onResume before init does not resume Adjust.
        Adjust.resumed = false;
        OnstarAndroidSDK.onstaronResume(activity);
        assertFalse(Adjust.resumed);
        init();
        // The activity created after init becomes the current activity of the SDK, the ad adapter
        // and the payment module without any SDK call, so the switch follows the activity's own
        // lifecycle.
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(next, OnstarAndroidSDK.currentActivity);
        assertSame(next, ((OnstarMaxAdapter) OnstarAndroidSDK.adapterInterface).activity);
        assertSame(next, ((OnstarUserPaymentSDK) OnstarAndroidSDK.userPaymentInterface).activity);
        OnstarAndroidSDK.onstaronPause(next);
        assertFalse(Adjust.resumed);
        OnstarAndroidSDK.onstaronResume(next);
        assertTrue(Adjust.resumed);

        // The process lifecycle is cast to its registry so the test can move the app between
        // foreground and background by hand.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.RESUMED);
        // 10 s, 20 s, then 5 s of the next 30 s before 100 s in the background, 25 s, 60 s.
        List<String> beats = new ArrayList<>();
        // A negative entry stands for time spent in the background. Its events are sent and its
        // seconds are idled while the app is stopped.
        for (int seconds : new int[]{10, 20, 5, -100, 25, 60}) {
            if (seconds < 0) {
                process.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                // Counting logs before and after the background time shows that no heartbeat or
                // other log is sent while the app is stopped.
                int count = LogProducerClient.logs.size();
                ShadowLooper.idleMainLooper(-seconds, TimeUnit.SECONDS);
                assertEquals(count, LogProducerClient.logs.size());
                process.handleLifecycleEvent(Lifecycle.Event.ON_START);
                process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                continue;
            }
            ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
            // values returns the newest heartbeat, so the 5 s step reads the earlier beat again.
            beats.add(OnstarInitTest.values(QuaviTroEvent.onstarNATIVE_HEARTBEAT).getString(OnstarStrings.pass_time));
        }
        // Only foreground time counts: beats come at 10 and 30 s. After 5 s plus 100 s in the
        // background, nothing new is sent, so "30" repeats. Then 5 + 25 s completes the next 30 s
        // (60), and a further 60 s gives 120.
        assertEquals(List.of("10", "30", "30", "60", "120"), beats);
    }

    @Test
    public void appJumpLaunchesOrOpensTheStore() throws Exception {
        // The parameters mix an int, a String, a boolean and a null; the null entry is left out of
        // the launch Bundle.
        Map<String, Object> params = new HashMap<>();
        params.put("level", 3);
        params.put("name", "hero");
        params.put("vip", true);
        params.put("skipped", null);
        ComponentName target = new ComponentName("com.other.game", "com.other.game.Main");
        // As on a device, starting an activity nothing resolves throws.
        shadowOf(activity.getApplication()).checkActivities(true);
        // When the target doesn't resolve, the call answers 0, and a null activity also answers 0.
        assertEquals(0, OnstarAppJump.tryLaunchOrOpenAppStore(activity, target.getPackageName(), target.getClassName(), params));
        assertEquals(0, OnstarAppJump.tryLaunchOrOpenAppStore(null, target.getPackageName(), target.getClassName(), params));

        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(target);
        // Once the target resolves, the call answers 1 and launches it with the parameters under
        // the extra key made of the target package plus ".Bundle".
        assertEquals(1, OnstarAppJump.tryLaunchOrOpenAppStore(activity, target.getPackageName(), target.getClassName(), params));
        Intent launched = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(target, launched.getComponent());
        Bundle bundle = launched.getBundleExtra("com.other.game.Bundle");
        assertEquals(3, bundle.getInt("level"));
        assertEquals("hero", bundle.getString("name"));
        assertTrue(bundle.getBoolean("vip"));
        assertFalse(bundle.containsKey("skipped"));

        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        // With a chooser activity that handles ACTION_CHOOSER, a call with null parameters answers
        // 2 and starts a chooser intent.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooser, filter);
        assertEquals(2, OnstarAppJump.tryLaunchOrOpenAppStore(activity, target.getPackageName(), target.getClassName(), null));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void launchBundleReachesTheAppJumpListenerAtInit() throws Exception {
        Bundle params = new Bundle();
        params.putString("from", "other");
        params.putInt("level", 3);
        // The launch Bundle is put under this app's package plus ".Bundle", the same key pattern
        // OnstarAppJump uses when it launches another app.
        Intent intent = new Intent().putExtra(activity.getPackageName() + ".Bundle", params);
        activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        AtomicReference<Map<String, Object>> jumped = new AtomicReference<>();
        // The listener is static, so it is cleared in finally. At init it receives the Bundle's
        // entries as a map.
        OnstarAppJump.setOnstarAppJumpListener(jumped::set);
        try {
            init();
        } finally {
            OnstarAppJump.setOnstarAppJumpListener(null);
        }
        assertEquals(Map.of("from", "other", "level", 3), jumped.get());
    }

    @Test
    public void roleLoginWaitsForAttributionThenReachesTheServer() throws Exception {
        // A role login before init doesn't even store the role id, so the preference key is still
        // missing.
        OnstarAndroidSDK.onstarUploadRoleLogin("s1", "East", "r9", "Hero");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preference key is made from the SDK's log tag and the role-id name through the
        // log_Double_s format.
        String roleKey = String.format(OnstarStringsNext.log_Double_s, OnstarAndroidSDK.logTag, OnstarStringsNext.log_roleId);
        assertFalse(prefs.contains(roleKey));
        // A new GameSession makes the device login start fresh. Its result's gameAccountId selects
        // the server-side list that role uploads go to.
        GameSession.instance = new GameSession();
        init();
        AtomicReference<Object> login = new AtomicReference<>();
        OnstarAndroidSDK.userPaymentInterface.loginWithTypeAsync(OnstarStrings.DEVICE, new QuaviTroCallback<OnstarLoginResult>() {
            @Override
            public void success(OnstarLoginResult data) {
                login.set(data);
            }

            @Override
            public void fail(OnstarState state) {
                login.set(state);
            }
        });
        // The cast fails if the login answered with a failure state instead of a result.
        List<JsonObject> roles = server.accounts.accounts.get(((OnstarLoginResult) InitTestSupport.await(login)).gameAccountId).roles;

        OnstarAndroidSDK.onstarUploadRoleLogin("s1", "East", "r9", "Hero");
        // After init, the role id is stored at once, but the upload waits: 200 ms later the server
        // has no role.
        assertEquals("r9", prefs.getString(roleKey, null));
        Thread.sleep(200);
        assertTrue(roles.isEmpty());
        AdjustAttribution answer = new AdjustAttribution();
        answer.trackerName = "organic";
        answer.campaign = "spring";
        // When the attribution arrives, the waiting login is uploaded, and so is the bridge call
        // made afterwards, both carrying the tracker and campaign in adjustInfo.
        Adjust.answer(answer);
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge takes roleId, roleName, serverId, serverName, while the SDK call takes
        // serverId, serverName, roleId, roleName.
        OnstarUnityBridge.uploadRoleLogin("r10", "Mage", "s2", "West");
        // The test waits up to 500 × 10 ms, about 5 s, for both uploads. Only two roles arrive,
        // because the login made before init is never sent.
        for (int i = 0; i < 500 && roles.size() < 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, roles.size());
        for (JsonObject role : roles) {
            JsonObject values = role.getAsJsonObject("adjustInfo");
            assertEquals("organic", values.get(OnstarStringsNext.log_trackerName).getAsString());
            assertEquals("spring", values.get(OnstarStrings.campaign).getAsString());
        }
        assertEquals(List.of("Hero", "Mage"), List.of(roles.get(0).get("roleName").getAsString(),
                roles.get(1).get("roleName").getAsString()));
        // The bridge's call has its fields in their own places.
        assertEquals(List.of("s2", "West", "r10"), List.of(roles.get(1).get("serverId").getAsString(),
                roles.get(1).get("serverName").getAsString(), roles.get(1).get("roleId").getAsString()));
    }
}
