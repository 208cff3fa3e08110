/*
 * Drives the Unity bridge end to end under Robolectric, with a scripted host doing Unity's part.
 * run loads example-host.json into static fields of the social, sign-in, attribution and
 * remote-config classes, starts the GameServer, launches UnityPlayerActivity with the launch
 * bundle and the config URL meta-data, then feeds each scripted call through call. call parses one
 * call, picks and invokes the bridge method on the unity executor, and pumps the main looper while
 * startActivities opens or answers the activities the SDK starts; PageLoadingWebView lets every
 * page load finish. game must be set before any call, since startActivities reads it.
 */
package com.quavitro.onstarunitybridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.startup.InitializationProvider;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.facebook.AccessToken;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.stubserver.GameServer;
import com.squareup.picasso.PicassoProvider;
import com.unity3d.player.UnityPlayer;
import com.veldanex.core.ApiConstants;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The example host: plays Unity's part. Starts the game's server stand-in and the Unity player
 * activity, makes the config token from example-host.json, then calls OnstarUnityBridge's static
 * methods named in -Dexample.calls ("name:arg:arg ..."; an argument "null" is null, a byte[] is
 * the named file's content), runs the main looper after each and prints what reaches Unity.
 * Run by `mvn -B -q test -Dtest=ExampleHost -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExampleHost.PageLoadingWebView.class)
public class ExampleHost {
    /**
     * One worker thread, so bridge calls run one at a time, in order, off the main looper's
     * thread.
     */
    static final ExecutorService unity = Executors.newSingleThreadExecutor();
    /** The game's activity. */
    static Activity game;

    /** Both string tables, for $NAME. */
    interface Strings extends OnstarStrings, OnstarStringsNext {
    }

    @Test
    public void run() throws Exception {
        JsonObject example = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/example-host.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> value : example.getAsJsonObject("remoteConfig").entrySet()) {
            // Every remote config value is stored as its string form.
            FirebaseRemoteConfig.serverValues.put(value.getKey(), value.getValue().getAsString());
        }
        ShareDialog.postId = example.get("sharePostId").getAsString();
        GoogleSignIn.account = new GoogleSignInAccount(example.get("googleIdToken").getAsString());
        AccessToken.setCurrentAccessToken(new AccessToken(example.get("facebookAccessToken").getAsString()));
        Adjust.serviceAttribution = new Gson().fromJson(example.get("attribution"), AdjustAttribution.class);
        GameServer server = GameServer.start();
        try {
            // toString gives the config object as JSON text; the {tls} and {http} marks become the
            // server's TLS host and base URL.
            String config = example.get("config").toString()
                    .replace("{tls}", server.tlsHost()).replace("{http}", server.url(""));
            // The providers an app build merges from the libraries' manifests; Robolectric starts none.
            Robolectric.setupContentProvider(InitializationProvider.class);
            Robolectric.setupContentProvider(PicassoProvider.class);
            // Opened by another app's jump, with its launch bundle.
            Bundle launch = new Bundle();
            for (Map.Entry<String, JsonElement> value : example.getAsJsonObject("launchBundle").entrySet()) {
                launch.putString(value.getKey(), value.getValue().getAsString());
            }
            // The launch bundle travels as an extra keyed by the package name plus .Bundle.
            Intent intent = new Intent().putExtra(RuntimeEnvironment.getApplication().getPackageName() + ".Bundle", launch);
            // Also kept in game, which startActivities reads to find the intents started from it.
            Activity activity = game = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
            // The web ads' config address, as the game's manifest gives it.
            Bundle meta = new Bundle();
            meta.putString(ApiConstants.CONFIG_URL_KEY, server.url("/webad/config"));
            shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                    .applicationInfo.metaData = meta;
            OnstarUnityBridge.setActivity(activity);
            // -Dexample.calls overrides the JSON's calls string; calls are split on whitespace, so
            // none may contain a space. The token is rebuilt for each call, but with ECB, the same
            // key and the same input it is always the same.
            for (String call : System.getProperty("example.calls", example.get("calls").getAsString()).trim().split("\\s+")) {
                call(call, token(config));
            }
        } finally {
            server.stop();
        }
    }

    /** Encrypts the config JSON as the SDK decrypts it. */
    static String token(String config) throws Exception {
        // AES in ECB mode with PKCS5 padding, keyed with the UTF-8 bytes of the first 16
        // characters of onstar_decrypt_key; the result is standard Base64.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(
                OnstarStrings.onstar_decrypt_key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(config.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * One call: arguments follow the name after colons (none inside braces or before //); $NAME
     * stands for the string table entry NAME; init without arguments takes the example's token.
     */
    static void call(String call, String token) throws Exception {
        List<String> args = new ArrayList<>();
        int depth = 0, start = 0;
        // Runs one step past the end, where a pretend colon closes the last argument.
        for (int i = 0; i <= call.length(); i++) {
            char c = i < call.length() ? call.charAt(i) : ':';
            // Brace depth keeps colons inside a JSON argument from splitting it.
            depth += c == '{' ? 1 : c == '}' ? -1 : 0;
            if (c == ':' && depth == 0 && !call.startsWith("//", i + 1)) {
                Matcher named = Pattern.compile("\\$([A-Za-z_]+)").matcher(call.substring(start, i));
                StringBuffer arg = new StringBuffer();
                while (named.find()) {
                    // Each $NAME becomes the static String field NAME of Strings; quoteReplacement
                    // keeps any $ or backslash in it literal, and an unknown name throws
                    // NoSuchFieldException.
                    named.appendReplacement(arg, Matcher.quoteReplacement(
                            (String) Strings.class.getField(named.group(1)).get(null)));
                }
                args.add(named.appendTail(arg).toString());
                start = i + 1;
            }
        }
        String name = args.remove(0);
        if (name.equals("init") && args.isEmpty()) {
            args.add(token);
        }
        Method method = null;
        for (Method candidate : OnstarUnityBridge.class.getMethods()) {
            int count = candidate.getParameterCount();
            // Among public methods with this name, picks the one with the fewest parameters that
            // still takes every given argument; for two arguments, overloads with 1, 2 and 4
            // parameters give the one with 2. Parameters beyond the given arguments stay null.
            if (candidate.getName().equals(name) && count >= args.size()
                    && (method == null || count < method.getParameterCount())) {
                method = candidate;
            }
        }
        if (method == null) {
            throw new IllegalArgumentException("no bridge method " + call);
        }
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < args.size(); i++) {
            values[i] = value(types[i], args.get(i));
        }
        System.out.println("> " + call);
        // Messages sent before this call are skipped; only later ones count.
        int sent = UnityPlayer.messages.size();
        // Unity calls from its own thread, not Android's main thread.
        Method chosen = method;
        Future<?> done = unity.submit(() -> {
            try {
                // invoke with a null target reaches static methods only.
                Object result = chosen.invoke(null, values);
                if (chosen.getReturnType() != void.class) {
                    System.out.println("< " + result);
                }
            } catch (InvocationTargetException e) {
                // A bridge method's own exception is printed, not rethrown, so the run goes on
                // with the next call.
                System.out.println("! " + e.getCause());
            }
            return null;
        });
        // Runs the main looper until the call returned (and init answered, as games wait for it)
        // and a second passed without a new message (20 s at most).
        boolean waitInit = name.equals("init");
        long quietSince = System.currentTimeMillis();
        // Stops at 20 s, or once the call has returned, init has answered and 1 s has passed since
        // the last new message; each pass idles 10 ms of looper clock, sleeps 10 ms, then opens
        // started activities.
        for (long end = quietSince + 20000; System.currentTimeMillis() < end
                && (!done.isDone() || waitInit || System.currentTimeMillis() - quietSince < 1000); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            startActivities();
            for (; sent < UnityPlayer.messages.size(); sent++) {
                // Clears waitInit once a message's second element is SDK_INIT_SUCCESS; any new
                // message restarts the quiet second.
                waitInit &= !UnityPlayer.messages.get(sent)[1].equals(OnstarStringsNext.SDK_INIT_SUCCESS);
                quietSince = System.currentTimeMillis();
            }
        }
        // Waits for the call if the 20 s ran out first, and rethrows any other failure of the task
        // wrapped in ExecutionException.
        done.get();
    }

    /**
     * Android's part: opens the activities of this app that the SDK started, and returns a result
     * to the game's activity for each other app's screen started for a result.
     */
    static void startActivities() throws ClassNotFoundException {
        // Drains every started intent recorded on game.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(game).getNextStartedActivityForResult()) != null; ) {
            ComponentName component = started.intent.getComponent();
            if (component != null && component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                // An activity of this app is built from the intent's class name and run through
                // setup, as if Android had started it.
                Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), started.intent).setup();
            } else if (started.requestCode >= 0) {
                // Another app's screen gets RESULT_OK with no data, but only when a non-negative
                // request code was given.
                shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, null);
            }
        }
    }

    /** Robolectric's WebView loads nothing; here each page ends loading right after it starts. */
    @Implements(WebView.class)
    public static class PageLoadingWebView extends ShadowWebView {
        @RealObject
        WebView web;

        @Implementation
        protected void loadUrl(String url) {
            super.loadUrl(url);
            // Posting the page end keeps it from running inside loadUrl's caller; it runs on a
            // later main looper pass.
            new Handler(Looper.getMainLooper()).post(() -> getWebViewClient().onPageFinished(web, url));
        }
    }

    static Object value(Class<?> type, String text) throws Exception {
        // The text null gives null for any parameter type; types not handled below get the text
        // itself.
        if (text.equals("null")) return null;
        if (type == boolean.class) return Boolean.parseBoolean(text);
        if (type == int.class) return Integer.parseInt(text);
        if (type == float.class) return Float.parseFloat(text);
        if (type == long.class) return Long.parseLong(text);
        if (type == byte[].class) {
            // A relative path is tried as given, then one directory up.
            File file = new File(text).exists() ? new File(text) : new File("..", text);
            return Files.readAllBytes(file.toPath());
        }
        return text;
    }
}
