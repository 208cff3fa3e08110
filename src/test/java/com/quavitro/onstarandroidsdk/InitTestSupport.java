/*
 * Builds encrypted config tokens and drives a full OnstarAndroidSDK init under Robolectric for the
 * test classes. A test calls reset first, because the SDK and its modules keep their state in
 * static fields that outlive each test. It then calls startApp to get an activity, and init with a
 * token made by token(server). Because init's callback may come from work on other threads, await
 * alternates running the main looper with short sleeps until the callback's AtomicReference is
 * filled or the attempt limit runs out.
 */
package com.quavitro.onstarandroidsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.gson.JsonObject;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstarattribution.OnstarAttributionAdapter;
import com.quavitro.stubserver.GameServer;
import com.veldanex.core.AdManager;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.Robolectric;

/**
 * Runs OnstarAndroidSDK's init under Robolectric for tests: builds config tokens, starts the app
 * as a host does, calls quavitroInit and runs the main looper until the callback answers.
 */
public class InitTestSupport {
    public static final String gameName = "test-game";

    /** Encrypts a config JSON as quavitroInit decrypts it. */
    public static String token(String configJson) throws Exception {
        // The token is the Base64 text of the ciphertext, and PKCS5 padding lets a config JSON of
        // any length be encrypted, including the truncated JSON used in the bad-token test.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key is the first 16 characters of onstar_decrypt_key taken as UTF-8 bytes, which is
        // the key the javadoc says quavitroInit decrypts with.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                OnstarStrings.onstar_decrypt_key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(configJson.getBytes(StandardCharsets.UTF_8)));
    }

    /** A config whose game server, log store and attribution point at the server stand-in. */
    public static JsonObject config(GameServer server) {
        JsonObject config = new JsonObject();
        config.addProperty("gameName", gameName);
        // gameUrl takes the server's TLS host while adUrl takes a full URL of its root path, so
        // init's requests and ad requests both reach the running GameServer.
        config.addProperty("gameUrl", server.tlsHost());
        config.addProperty("adUrl", server.url("/"));
        config.addProperty("dataUpdateProject", "test-logs");
        config.addProperty("androidAdjustToken", "test-app-token");
        return config;
    }

    /**
     * Convenience for the common case: the token of the default config pointing at this server.
     */
    public static String token(GameServer server) throws Exception {
        return token(config(server).toString());
    }

    /**
     * Clears what an earlier init left: Robolectric keeps static fields between tests. The web-ad
     * start that init makes is left to the web tests (AdManager counts as started), so no request
     * of it outlives a test.
     */
    public static void reset() {
        // Marking AdManager as already initialized makes init skip the web-ad start.
        AdManager.getInstance().initialized = true;
        // initState 0 makes quavitroInit run the whole sequence again; the bad-token test also
        // checks that a failed init leaves it at 0.
        OnstarAndroidSDK.initState = 0;
        OnstarAndroidSDK.adapterStatus = "";
        OnstarAndroidSDK.paymentStatus = "";
        OnstarAndroidSDK.googleReviewStatus = "";
        OnstarAndroidSDK.initStatus = "";
        // Clearing initStarted lets the consent flow start again on this test's init.
        ConsentManager.instance.initStarted.set(false);
        ConsentManager.instance.european = false;
        OnstarHeartbeatHandler beat = OnstarHeartbeatHandler.HeartbeatHandlerHolder.instance;
        beat.running = false;
        // Zeroing the heartbeat timers and counters makes pass_time count from zero in the
        // lifecycle test, which expects exact values such as 10 and 30.
        beat.startTime = beat.lastSendTime = beat.pausedAt = beat.remainingDelay = 0;
        beat.intervalIndex = beat.beatCount = 0;
        beat.totalElapsed.set(0);
        beat.pausedTotal.set(0);
        // The attribution fields are cleared only when the module is the adapter, because a test
        // may have set attributionInterface to null. Clearing attributionInfo is what makes
        // getAttributionInfo start as null after init.
        if (OnstarAndroidSDK.attributionInterface instanceof OnstarAttributionAdapter) {
            OnstarAttributionAdapter attribution = (OnstarAttributionAdapter) OnstarAndroidSDK.attributionInterface;
            attribution.attributionInfo = null;
            attribution.attributionCallback = null;
            attribution.callbackCalled = false;
        }
    }

    /** Starts androidx.startup as an app does, then an activity, and returns the activity. */
    public static Activity startApp() {
        // Running InitializationProvider first lets the components androidx.startup sets up, such
        // as the ProcessLifecycleOwner the lifecycle test drives, exist before any activity is
        // created.
        Robolectric.setupContentProvider(InitializationProvider.class);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the answer is set or 10 s pass. */
    public static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        // At most 1000 rounds of 10 ms sleep, about 10 s plus looper time. Each round runs the
        // main-looper tasks that are already due, then sleeps so background threads such as HTTP
        // calls can post more work.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    /** quavitroInit on activity with token; the callback's answer, or null if none came. */
    public static Boolean init(Activity activity, String token) throws InterruptedException {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        // Only the success flag is kept and the message is ignored. A null return means the
        // callback never came.
        OnstarAndroidSDK.quavitroInit(activity, token, (success, message) -> answer.set(success));
        return await(answer);
    }
}
