/*
 * Tests quavitroInit itself: repeated calls, the consent form for EU and non-EU answers, three
 * tries when the server is down or answers without data, running without an attribution module,
 * rejected tokens, and how attribution results are passed on. Each test resets static state,
 * starts a new GameServer and activity, and empties the static recorders of the log store, consent
 * forms and Adjust. The static helpers log and values read the newest recorded log of an event and
 * are also used by OnstarAfterInitTest.
 */
package com.quavitro.onstarandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEvent;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.google.android.ump.UserMessagingPlatform;
import com.quavitro.base.attribution.OnstarAttributionInfo;
import com.quavitro.base.attribution.OnstarAttributionInterface;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.stubserver.GameServer;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnstarInitTest {
    GameServer server;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        InitTestSupport.reset();
        server = GameServer.start();
        activity = InitTestSupport.startApp();
        LogProducerClient.logs.clear();
        // formsShown counts consent forms for this test only. thirdPartySharings is emptied so its
        // first entry comes from this test's init.
        UserMessagingPlatform.formsShown = 0;
        Adjust.serviceAttribution = null;
        Adjust.trackedEvents.clear();
        Adjust.thirdPartySharings.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The last log of the event, and its values. */
    static Map<String, String> log(String event) {
        // The recorder list is copied before reversing so it keeps its order. Searching newest
        // first returns the last log of the event, and a missing event fails the test with the
        // event's name.
        List<Map<String, String>> logs = new ArrayList<>(LogProducerClient.logs);
        Collections.reverse(logs);
        for (Map<String, String> log : logs) {
            if (event.equals(log.get(OnstarStrings.ev))) return log;
        }
        throw new AssertionError("no log " + event);
    }

    /**
     * The value field holds the event's values as JSON text.
     */
    static JSONObject values(String event) throws Exception {
        return new JSONObject(log(event).get(OnstarStrings.value));
    }

    @Test
    public void nonEuInitSkipsFormLogsGameStartAndAnswersRepeatCalls() throws Exception {
        String token = InitTestSupport.token(server);
        AtomicReference<Boolean> first = new AtomicReference<>();
        AtomicReference<Boolean> during = new AtomicReference<>();
        OnstarAndroidSDK.quavitroInit(activity, token, (ok, msg) -> first.set(ok));
        // A second call while the first is still running answers false at once, before any looper
        // work. Once the first has finished, a third call answers true.
        OnstarAndroidSDK.quavitroInit(activity, token, (ok, msg) -> during.set(ok));
        assertEquals(false, during.get());
        assertEquals(true, InitTestSupport.await(first));

        assertEquals(0, UserMessagingPlatform.formsShown);
        // Without an EEA answer, no form is shown and the consent log records pop_not_eea.
        assertEquals(OnstarStrings.pop_not_eea, values(OnstarStrings.ump_upload).getString(OnstarStrings.status));
        JSONObject start = values(QuaviTroEvent.onstarGAME_START);
        assertEquals(Build.MODEL, start.getString(OnstarStrings.model));
        // The band field carries Build.BRAND.
        assertEquals(Build.BRAND, start.getString(OnstarStrings.band));
        assertEquals(OnstarStringsNext.adjust, start.getString(OnstarStrings.attr_name));
        Map<String, String> log = log(QuaviTroEvent.onstarGAME_START);
        assertEquals(InitTestSupport.gameName, log.get(OnstarStrings.game_name));
        assertEquals(activity.getPackageName(), log.get(OnstarStrings.package_name));
        assertEquals("127.0.0.1", log.get(OnstarStrings.client_ip));

        assertEquals(true, InitTestSupport.init(activity, token));
    }

    @Test
    public void euAnswerRunsTheConsentForm() throws Exception {
        server.european = true;
        assertEquals(true, InitTestSupport.init(activity, InitTestSupport.token(server)));
        assertEquals(1, UserMessagingPlatform.formsShown);
        // An EU answer shows one form and logs pop_and_true.
        assertEquals(OnstarStrings.pop_and_true, values(OnstarStrings.ump_upload).getString(OnstarStrings.status));
        // A later consent flow keeps the user's answer: no second form.
        ConsentManager.startConsentFlow(activity, new OnstarAndroidSDK.ConsentCallback() {
            public void onStatusCode(int status, String message) {
            }

            public void onUmpFailed(int code, String message) {
            }
        });
        // Running the looper lets any consent work the flow posted finish before forms are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, UserMessagingPlatform.formsShown);
    }

    /** Init with token answers true; the number of init requests it sent. */
    private int initTries(String token) throws Exception {
        OkHttpClient client = OnstarAndroidSDK.httpClient;
        AtomicInteger tries = new AtomicInteger();
        // The static client is replaced by a copy whose interceptor counts every request, retries
        // included. It is restored in finally so other tests use the original.
        OnstarAndroidSDK.httpClient = client.newBuilder()
                .addInterceptor(chain -> {
                    tries.incrementAndGet();
                    return chain.proceed(chain.request());
                }).build();
        try {
            assertEquals(true, InitTestSupport.init(activity, token));
        } finally {
            OnstarAndroidSDK.httpClient = client;
        }
        return tries.get();
    }

    @Test
    public void serverDownTriesThreeTimesThenRunsTheEuFlow() throws Exception {
        // The server is started only to build a token for its address, then stopped, so every init
        // request fails. Init still answers true after three tries and then shows the EU consent
        // form.
        GameServer down = GameServer.start();
        String token = InitTestSupport.token(down);
        down.stop();
        assertEquals(3, initTries(token));
        assertEquals(1, UserMessagingPlatform.formsShown);
    }

    @Test
    public void answerWithoutDataIsTriedThreeTimesToo() throws Exception {
        // The init path is taken from a URL built with https_format and only its path is kept.
        // That route answers 200 with an empty object, which is also tried three times.
        server.routes.put(URI.create(String.format(OnstarStrings.https_format, "127.0.0.1", OnstarStrings.api_init)).getPath(),
                exchange -> GameServer.reply(exchange, 200, "application/json", "{}"));
        assertEquals(3, initTries(InitTestSupport.token(server)));
    }

    @Test
    public void initWithoutAttributionModuleStartsAndLogs() throws Exception {
        OnstarAttributionInterface attribution = OnstarAndroidSDK.attributionInterface;
        // Without an attribution module, init still succeeds, and attrid and attr_name are logged
        // as empty strings. The module is put back in finally.
        OnstarAndroidSDK.attributionInterface = null;
        try {
            assertEquals(true, InitTestSupport.init(activity, InitTestSupport.token(server)));
            assertEquals("", log(QuaviTroEvent.onstarGAME_START).get(OnstarStrings.attrid));
            assertEquals("", values(QuaviTroEvent.onstarGAME_START).getString(OnstarStrings.attr_name));
        } finally {
            OnstarAndroidSDK.attributionInterface = attribution;
        }
    }

    @Test
    public void emptyOrBadTokenAnswersFalse() throws Exception {
        // Three rejected tokens: an empty string, correctly encrypted but truncated JSON, and
        // Base64 text not made by token. Each answers false and leaves initState at 0.
        assertEquals(false, InitTestSupport.init(activity, ""));
        assertEquals(false, InitTestSupport.init(activity, InitTestSupport.token("{\"gameName\": ")));
        assertEquals(false, InitTestSupport.init(activity, "bm90IGEgdG9rZW4="));
        assertEquals(0, OnstarAndroidSDK.initState);
    }

    @Test
    public void attributionReachesHandlersCallbackLogsAndCustomEvents() throws Exception {
        assertEquals(true, InitTestSupport.init(activity, InitTestSupport.token(server)));
        OnstarAttributionInterface attribution = OnstarAndroidSDK.onstargetAttrInstance();
        // Attribution info stays null until Adjust answers.
        assertNull(attribution.getAttributionInfo());
        // Consent outside the EU grants both DMA signals.
        Map<String, String> dma = Adjust.thirdPartySharings.get(0).granularOptions.get(OnstarStringsNext.google_dma);
        assertEquals("0", dma.get(OnstarStringsNext.eea));
        // eea is "0" and ad_user_data is "1".
        assertEquals("1", dma.get(OnstarStrings.ad_user_data));

        List<Message> messages = new ArrayList<>();
        attribution.onstarregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A copy is kept because the looper recycles a message after it is handled.
                messages.add(Message.obtain(msg));
            }
        });
        AtomicReference<OnstarAttributionInfo> called = new AtomicReference<>();
        attribution.setOnstarAttributionCallback(called::set);
        AdjustAttribution answer = new AdjustAttribution();
        answer.trackerName = "organic";
        answer.campaign = "spring";
        answer.adid = "adid-1";
        // One Adjust answer reaches all three places: a single handler message with what 0
        // carrying the info, the callback, and getAttributionInfo. Its adid then becomes attrid in
        // later logs.
        Adjust.answer(answer);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, messages.size());
        assertEquals(0, messages.get(0).what);
        assertEquals("spring", ((OnstarAttributionInfo) messages.get(0).obj).campaign);
        assertEquals("organic", called.get().trackerName);
        assertEquals("spring", attribution.getAttributionInfo().campaign);
        OnstarAndroidSDK.onstarlog("after_attribution", null);
        assertEquals("adid-1", log("after_attribution").get(OnstarStrings.attrid));

        // A custom log reaches Adjust with the event name as the token and the map as callback
        // parameters.
        OnstarThirdUploadLoggerService.onstarlogCustom("level_up", Collections.singletonMap("level", "3"));
        AdjustEvent event = Adjust.trackedEvents.get(0);
        assertEquals("level_up", event.eventToken);
        assertEquals("3", event.callbackParameters.get("level"));
    }
}
