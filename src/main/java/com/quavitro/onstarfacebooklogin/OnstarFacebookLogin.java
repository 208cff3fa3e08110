/*
 * Obtains a Facebook access token for the SDK's login flow and wraps it as
 * OnstarClientLoginParams. onstarinit stores the activity. onstargetLoginParams answers at once
 * from the current access token, or moves to the main thread. There, login registers a result
 * handler with LoginManager, attaches a LoginFragment and starts the login from it. The fragment
 * detaches itself on the activity result and feeds that result to the singleton's callbackManager,
 * which calls the handler.
 */
package com.quavitro.onstarfacebooklogin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.userpayment.OnstarClientLoginParams;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarILogin;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.Collections;
import java.util.HashMap;

/**
 * The Facebook login module: OnstarILoginFactory loads it by class name. Takes the access token
 * of the Facebook account already logged in, else opens Facebook's login screen from a fragment
 * without a view on the SDK's current activity, which hands its result to Facebook. Answers the
 * token under ACCESS_TOKEN.
 */
public class OnstarFacebookLogin implements OnstarILogin {
    private static final String LOG_TAG = OnstarStringsNext.LOG_TAG_2;
    /**
     * LoginFragment reaches the manager through this static field, so results always go to this
     * instance's callbackManager, and logins need to run through the object that onstargetInstance
     * returns.
     */
    private static final OnstarFacebookLogin instance = new OnstarFacebookLogin();

    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Set by onstarinit; only the not-logged-in path dereferences it.
     */
    private Activity activity;

    public static OnstarFacebookLogin onstargetInstance() {
        return instance;
    }

    @Override
    public void onstarinit(Activity activity, QuaviTroConfig quaviTroConfig) {
        this.activity = activity;
    }

    /**
     * Cancel and error fail with CLIENT_GET_LOGIN_PARAMS_FAIL plus the reason.
     */
    @Override
    public void onstargetLoginParams(QuaviTroCallback<OnstarClientLoginParams> call) {
        // A present token is answered synchronously on the caller's thread with no UI; only the
        // login path calls back later, from the main thread.
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null) {
            Log.d(LOG_TAG, OnstarStringsNext.FACEBOOK_HAS_LOGIN_CONTINUE);
            call.success(params(token));
            return;
        }
        Log.d(LOG_TAG, OnstarStringsNext.FACEBOOK_NOT_LOGIN_READY_TO_LOGIN);
        // Fragments are added on the main thread.
        activity.runOnUiThread(() -> login(call));
    }

    private void login(QuaviTroCallback<OnstarClientLoginParams> call) {
        try {
            // The handler is registered before the fragment is added and the login is started, so
            // it is in place before any result can arrive.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    Log.d(LOG_TAG, OnstarStringsNext.LOGIN_FACEBOOK_SUCCESS);
                    call.success(params(result.getAccessToken()));
                }

                @Override
                public void onCancel() {
                    Log.d(LOG_TAG, OnstarStringsNext.LOGIN_FACEBOOK_CANCEL);
                    call.fail(OnstarERROR_CODE.onstarCLIENT_GET_LOGIN_PARAMS_FAIL.onstarwithMsg(OnstarStringsNext.FACEBOOK_LOGIN_USER_CANCEL));
                }

                @Override
                public void onError(FacebookException error) {
                    Log.d(LOG_TAG, OnstarStringsNext.LOGIN_FACEBOOK_ERROR + error.getMessage());
                    call.fail(OnstarERROR_CODE.onstarCLIENT_GET_LOGIN_PARAMS_FAIL.onstarwithMsg(OnstarStringsNext.FACEBOOK_LOGIN_EXCEPTION + error.getMessage()));
                }
            });
            LoginFragment fragment = new LoginFragment();
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
            // The login runs from the fragment, so its activity result comes back to
            // LoginFragment.onActivityResult; it requests only the single permission in
            // FACEBOOK_PERMISSIONS.
            LoginManager.getInstance().logInWithReadPermissions(fragment, Collections.singletonList(OnstarStringsNext.FACEBOOK_PERMISSIONS));
        } catch (Exception e) {
            Log.e(LOG_TAG, OnstarStringsNext.OPEN_FACEBOOK_LOGIN_EXCEPTION, e);
            // String.valueOf turns a null exception message into the text "null".
            call.fail(OnstarERROR_CODE.onstarCLIENT_GET_LOGIN_PARAMS_FAIL.onstarwithMsg(String.valueOf(e.getMessage())));
        }
    }

    /**
     * The map holds exactly one entry, the raw token string under ACCESS_TOKEN, paired with the
     * login type OnstarStrings.FACEBOOK.
     */
    private static OnstarClientLoginParams params(AccessToken token) {
        HashMap<String, String> map = new HashMap<>();
        map.put(OnstarStringsNext.ACCESS_TOKEN, token.getToken());
        return new OnstarClientLoginParams(OnstarStrings.FACEBOOK, map);
    }

    /**
     * Receives the login screen's result, leaves the activity and hands the result to Facebook.
     */
    public static class LoginFragment extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // The fragment is removed even if the activity has already saved its state, and the
            // result is then forwarded either way.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            instance.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
