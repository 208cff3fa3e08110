/*
 * Runs OnstarUserPaymentSDK's account operations under Robolectric against a local GameServer:
 * device, Google Play and Facebook login, auto and check login, bind and unbind, user info,
 * transfer codes, logout and sign-out. start() brings the module up through OnstarAndroidSDK's
 * init as a new process does, and can first wipe the saved preferences to act as a new device.
 * call() runs one SDK method with a callback and idles the main looper until it answers,
 * cancelling and counting any screen started for a result. tearDown clears the Google account and
 * Facebook token tests set, so they do not reach the next test. Server error codes reach the
 * callbacks unchanged, and the tests compare them as numbers.
 */
package com.quavitro.onstaruserpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.aliyun.sls.android.producer.LogProducerClient;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.quavitro.base.userpayment.OnstarAutoLoginResult;
import com.quavitro.base.userpayment.OnstarCheckLoginResult;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarGenerateTransferCodeResult;
import com.quavitro.base.userpayment.OnstarGetBindTransferCodeResult;
import com.quavitro.base.userpayment.OnstarLoginResult;
import com.quavitro.base.userpayment.OnstarSignOutResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.OnstarUserInfoResult;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstarandroidsdk.InitTestSupport;
import com.quavitro.onstarandroidsdk.OnstarAndroidSDK;
import com.quavitro.stubserver.AccountRoutes;
import com.quavitro.stubserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The account jobs of OnstarUserPaymentSDK against the game server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnstarUserPaymentSDKTest {
    private GameServer server;
    private Activity activity;
    /**
     * How many result screens call() has cancelled in this test; the Facebook test checks it went
     * from 0 to 1.
     */
    private int screenResults;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start();
        // startApp returns the activity every call() checks for started screens.
        activity = InitTestSupport.startApp();
    }

    @After
    public void tearDown() {
        server.stop();
        GoogleSignIn.account = null;
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * Starts the app as a fresh process does, through OnstarAndroidSDK's init, which loads the
     * module by class name; a new device has no saved device id or token.
     */
    private OnstarUserPaymentSDK start(boolean newDevice) throws Exception {
        if (newDevice) {
            // Clears both the preference file under the log tag and the GameSession's disk file.
            activity.getSharedPreferences(OnstarStrings.quavitro_log_tag, Context.MODE_PRIVATE).edit().clear().commit();
            activity.getSharedPreferences(GameSession.diskFileName, Context.MODE_PRIVATE).edit().clear().commit();
        }
        // Resets init and replaces the GameSession singleton, so the restart reads only what is
        // left on disk; init must succeed.
        InitTestSupport.reset();
        GameSession.instance = new GameSession();
        assertTrue(InitTestSupport.init(activity, InitTestSupport.token(server)));
        // The module is reached through the interface OnstarAndroidSDK holds, cast to the concrete
        // SDK.
        return (OnstarUserPaymentSDK) OnstarAndroidSDK.onstargetUserPaymentInterface();
    }

    /**
     * Runs a call and the main looper until its callback answers: the data, or the failure. A
     * screen started for a result (a sign-in) ends, and Android hands its result back to the
     * activity; the call has not answered before it. The sign-in stand-ins give their answer.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private Object call(Consumer<QuaviTroCallback> job) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        job.accept(new QuaviTroCallback() {
            @Override
            public void success(Object data) {
                answer.set(data);
            }

            @Override
            public void fail(OnstarState state) {
                answer.set(state);
            }
        });
        // Up to 1000 rounds of 10 ms, about 10 s; with no answer by then, null is returned and the
        // caller's cast or assertion fails.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null && started.requestCode >= 0) {
                // The call must not have answered before its screen's result is handed back.
                assertNull(answer.get());
                // Every screen comes back RESULT_CANCELED, so a login that needs a sign-in screen
                // fails unless an account or token was set up beforehand.
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
                screenResults++;
            }
            Thread.sleep(10);
        }
        return answer.get();
    }

    private static long events(String event) {
        // Counts the logged records whose event name equals event, over a copy of the list.
        return new ArrayList<>(LogProducerClient.logs).stream().filter(log -> event.equals(log.get(OnstarStrings.ev))).count();
    }

    private static void assertFails(OnstarState expected, Object answer) {
        // Compares the codes only, so failures with other messages still match.
        assertEquals(expected.onstargetCode(), ((OnstarState) answer).onstargetCode());
    }

    @Test
    public void callsBeforeInitAnswerNotInit() throws Exception {
        // An SDK that was never initialised: every account call fails with
        // onstarCLIENT_SDK_NOT_INIT, and the getters answer -1 or null.
        OnstarUserPaymentSDK sdk = new OnstarUserPaymentSDK();
        OnstarState notInit = OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT;
        assertFails(notInit, call(cb -> sdk.autoLoginAsync(true, cb)));
        assertFails(notInit, call(sdk::checkLoginAsync));
        assertFails(notInit, call(cb -> sdk.loginWithTypeAsync(OnstarStrings.DEVICE, cb)));
        assertFails(notInit, call(cb -> sdk.bindWithTypeAsync(OnstarStrings.DEVICE, cb)));
        assertFails(notInit, call(cb -> sdk.unbindWithTypeAsync(OnstarStrings.DEVICE, cb)));
        assertFails(notInit, call(sdk::getUserInfoAsync));
        assertFails(notInit, call(sdk::getBindTransferCode));
        assertFails(notInit, call(sdk::generateTransferCode));
        assertFails(notInit, call(cb -> sdk.bindTransferCode("code", cb)));
        assertFails(notInit, call(cb -> sdk.bindTransferCodeAndReLogin("code", cb)));
        assertFalse(sdk.isLogin());
        assertEquals(-1L, sdk.getGameAccountId());
        assertEquals(-1L, sdk.getSaveId());
        assertNull(sdk.getSessionToken());
        assertNull(sdk.getSaveGameId());
        assertNull(sdk.getLoginType());
    }

    @Test
    public void deviceLoginCreatesThenFindsTheAccountAndTheSavedTokenLogsInAfterRestart() throws Exception {
        OnstarUserPaymentSDK sdk = start(false);
        // The register count is read before the first login, so the test can show it rises by
        // exactly one and not again later.
        long registered = events(PaymentLogEvents.registerEvent);
        OnstarAutoLoginResult first = (OnstarAutoLoginResult) call(cb -> sdk.autoLoginAsync(false, cb));
        assertTrue(first.isNew);
        assertEquals(registered + 1, events(PaymentLogEvents.registerEvent));
        AccountRoutes.Account account = server.accounts.accounts.get(first.gameAccountId);
        assertTrue(sdk.isLogin());
        assertEquals(account.gameAccountId, sdk.getGameAccountId());
        assertEquals(account.saveGameId, sdk.getSaveGameId());
        assertEquals(account.saveId, sdk.getSaveId());
        assertEquals(OnstarStrings.DEVICE, sdk.getLoginType());
        String token = sdk.getSessionToken();
        // Logging in while already logged in fails with onstarCLIENT_HAS_LOGIN.
        assertFails(OnstarERROR_CODE.onstarCLIENT_HAS_LOGIN, call(cb -> sdk.loginWithTypeAsync(OnstarStrings.DEVICE, cb)));

        // A restart without wiping keeps the saved token: not logged in until checkLoginAsync,
        // which then returns the same account and the same token.
        OnstarUserPaymentSDK restarted = start(false);
        assertFalse(restarted.isLogin());
        OnstarCheckLoginResult check = (OnstarCheckLoginResult) call(restarted::checkLoginAsync);
        assertEquals(account.gameAccountId, check.gameAccountId);
        assertEquals(token, restarted.getSessionToken());
        // Login starts the unconsumed-purchase poll; logout stops it.
        assertTrue(UnconsumeQueryHandler.instance.hasMessages(20));

        // Logged out, no token is left; auto login with Google Play, whose sign-in is cancelled
        // (no Google account), falls back to device login and finds the account.
        restarted.logout();
        assertFalse(restarted.isLogin());
        assertFalse(UnconsumeQueryHandler.instance.hasMessages(20));
        // After logout, check login fails client-side, and Google Play login, with no account to
        // sign in, fails with onstarCLIENT_GET_LOGIN_PARAMS_FAIL.
        assertFails(OnstarERROR_CODE.onstarCLIENT_HAS_NOT_LOGIN, call(restarted::checkLoginAsync));
        assertFails(OnstarERROR_CODE.onstarCLIENT_GET_LOGIN_PARAMS_FAIL, call(cb -> restarted.loginWithTypeAsync(OnstarStrings.GOOGLE_PLAY, cb)));
        OnstarAutoLoginResult again = (OnstarAutoLoginResult) call(cb -> restarted.autoLoginAsync(true, cb));
        assertFalse(again.isNew);
        // The fallback finds the existing account, so nothing is registered again, and it gets a
        // session token other than the earlier one.
        assertEquals(registered + 1, events(PaymentLogEvents.registerEvent));
        assertEquals(account.gameAccountId, again.gameAccountId);
        assertNotEquals(token, restarted.getSessionToken());
    }

    @Test
    public void transferCodeMadeOnOneDeviceBindsAnotherToTheSameAccount() throws Exception {
        OnstarUserPaymentSDK sdkA = start(false);
        long accountA = ((OnstarLoginResult) call(cb -> sdkA.loginWithTypeAsync(OnstarStrings.DEVICE, cb))).gameAccountId;
        // Generating a code and then asking for the bound code must return the same code.
        String code = ((OnstarGenerateTransferCodeResult) call(sdkA::generateTransferCode)).transferCode;
        assertEquals(code, ((OnstarGetBindTransferCodeResult) call(sdkA::getBindTransferCode)).transferCode);

        // start(true) acts as a second device: its device login makes a new account, not account
        // A.
        OnstarUserPaymentSDK sdkB = start(true);
        OnstarLoginResult loginB = (OnstarLoginResult) call(cb -> sdkB.loginWithTypeAsync(OnstarStrings.DEVICE, cb));
        assertTrue(loginB.isNew);
        assertNotEquals(accountA, loginB.gameAccountId);

        // A server error reaches the callback as the server's code and message.
        OnstarState wrong = (OnstarState) call(cb -> sdkB.bindTransferCode("WRONG", cb));
        assertEquals(2005, wrong.onstargetCode());
        assertEquals("unknown transfer code", wrong.onstargetMsg());

        // Binding A's code and logging in again moves device B onto account A, which is not new.
        OnstarLoginResult relogin = (OnstarLoginResult) call(cb -> sdkB.bindTransferCodeAndReLogin(code, cb));
        assertEquals(accountA, relogin.gameAccountId);
        assertFalse(relogin.isNew);
        assertEquals(accountA, sdkB.getGameAccountId());
    }

    @Test
    public void bindUnbindAndSignOutActOnTheServersAccount() throws Exception {
        OnstarUserPaymentSDK sdk = start(false);
        long first = ((OnstarLoginResult) call(cb -> sdk.loginWithTypeAsync(OnstarStrings.DEVICE, cb))).gameAccountId;
        // An unknown login type is refused with onstarCLIENT_NOT_SUPPORT_THIS_LOGINTYPE.
        assertFails(OnstarERROR_CODE.onstarCLIENT_NOT_SUPPORT_THIS_LOGINTYPE, call(cb -> sdk.bindWithTypeAsync("OTHER", cb)));
        // Binding the device lists only DEVICE; unbinding leaves no login types, yet the session
        // still reads the first account.
        OnstarUserInfoResult bound = (OnstarUserInfoResult) call(cb -> sdk.bindWithTypeAsync(OnstarStrings.DEVICE, cb));
        assertEquals(Collections.singletonList(OnstarStrings.DEVICE), bound.loginTypes);

        OnstarUserInfoResult unbound = (OnstarUserInfoResult) call(cb -> sdk.unbindWithTypeAsync(OnstarStrings.DEVICE, cb));
        assertTrue(unbound.loginTypes.isEmpty());
        assertEquals(first, ((OnstarUserInfoResult) call(sdk::getUserInfoAsync)).gameAccountId);

        // The device no longer reaches the first account: a new one is made, then signed out.
        sdk.logout();
        // Logged out, user info fails with the server's code 2001, not a client-side code.
        assertEquals(2001, ((OnstarState) call(sdk::getUserInfoAsync)).onstargetCode());
        OnstarLoginResult second = (OnstarLoginResult) call(cb -> sdk.loginWithTypeAsync(OnstarStrings.DEVICE, cb));
        assertTrue(second.isNew);
        // Sign-out logs out and removes the account from the server; a second sign-out fails
        // client-side with onstarCLIENT_HAS_NOT_LOGIN.
        assertTrue(call(sdk::signOut) instanceof OnstarSignOutResult);
        assertFalse(sdk.isLogin());
        assertFalse(server.accounts.accounts.containsKey(second.gameAccountId));
        assertEquals(2001, ((OnstarState) call(sdk::getUserInfoAsync)).onstargetCode());
        assertFails(OnstarERROR_CODE.onstarCLIENT_HAS_NOT_LOGIN, call(sdk::signOut));
    }

    @Test
    public void googlePlayAutoLoginMakesTheAccountAndBindsTheDeviceToIt() throws Exception {
        OnstarUserPaymentSDK sdk = start(true);
        // With a Google account set, auto login uses Google Play and makes a new account.
        GoogleSignIn.account = new GoogleSignInAccount("google-id-token");
        OnstarAutoLoginResult google = (OnstarAutoLoginResult) call(cb -> sdk.autoLoginAsync(true, cb));
        assertTrue(google.isNew);
        assertEquals(OnstarStrings.GOOGLE_PLAY, google.loginType);
        // The device is bound after the answer: the server lists it once the bind arrived.
        Set<String> expected = new HashSet<>(Arrays.asList(OnstarStrings.DEVICE, OnstarStrings.GOOGLE_PLAY));
        Set<String> types = null;
        // Asks for user info up to 50 times until both DEVICE and GOOGLE_PLAY are listed.
        for (int i = 0; i < 50 && !expected.equals(types); i++) {
            types = new HashSet<>(((OnstarUserInfoResult) call(sdk::getUserInfoAsync)).loginTypes);
        }
        assertEquals(expected, types);
        assertEquals(google.gameAccountId, sdk.getGameAccountId());
    }

    @Test
    public void facebookLoginFindsItsAccountAndBindsOnlyWhereNotBoundElsewhere() throws Exception {
        OnstarUserPaymentSDK sdk = start(true);
        // With a Facebook token set, login needs no screen; the first login makes an account, and
        // the second finds the same one.
        AccessToken.setCurrentAccessToken(new AccessToken("facebook-token"));
        OnstarLoginResult first = (OnstarLoginResult) call(cb -> sdk.loginWithTypeAsync(OnstarStrings.FACEBOOK, cb));
        assertTrue(first.isNew);
        assertEquals(OnstarStrings.FACEBOOK, sdk.getLoginType());
        sdk.logout();
        OnstarLoginResult again = (OnstarLoginResult) call(cb -> sdk.loginWithTypeAsync(OnstarStrings.FACEBOOK, cb));
        assertFalse(again.isNew);
        assertEquals(first.gameAccountId, again.gameAccountId);

        // Bound to its own account, the Facebook login is refused to the device's; unbound, it
        // moves there.
        sdk.logout();
        long device = ((OnstarLoginResult) call(cb -> sdk.loginWithTypeAsync(OnstarStrings.DEVICE, cb))).gameAccountId;
        // The device's account cannot bind Facebook while Facebook is bound to its own account;
        // the server answers code 2003.
        assertEquals(2003, ((OnstarState) call(cb -> sdk.bindWithTypeAsync(OnstarStrings.FACEBOOK, cb))).onstargetCode());
        sdk.logout();
        // Facebook's own account unbinds it, leaving no login types; afterwards the device's
        // account binds it and lists DEVICE and FACEBOOK.
        call(cb -> sdk.loginWithTypeAsync(OnstarStrings.FACEBOOK, cb));
        assertTrue(((OnstarUserInfoResult) call(cb -> sdk.unbindWithTypeAsync(OnstarStrings.FACEBOOK, cb))).loginTypes.isEmpty());
        sdk.logout();
        call(cb -> sdk.loginWithTypeAsync(OnstarStrings.DEVICE, cb));
        OnstarUserInfoResult bound = (OnstarUserInfoResult) call(cb -> sdk.bindWithTypeAsync(OnstarStrings.FACEBOOK, cb));
        assertEquals(device, bound.gameAccountId);
        assertEquals(new HashSet<>(Arrays.asList(OnstarStrings.DEVICE, OnstarStrings.FACEBOOK)), new HashSet<>(bound.loginTypes));

        // With no Facebook account logged in, the login screen opens and is cancelled: a failure,
        // once its result reaches the activity.
        AccessToken.setCurrentAccessToken(null);
        sdk.logout();
        assertEquals(0, screenResults);
        assertFails(OnstarERROR_CODE.onstarCLIENT_GET_LOGIN_PARAMS_FAIL, call(cb -> sdk.loginWithTypeAsync(OnstarStrings.FACEBOOK, cb)));
        assertEquals(1, screenResults);
    }
}
