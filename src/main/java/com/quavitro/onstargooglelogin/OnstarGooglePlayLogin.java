/*
 * Obtains a Google ID token for the SDK's login flow and wraps it as OnstarClientLoginParams.
 * onstarinit stores the activity and builds a sign-in client that requests an ID token for
 * CLIENT_ID. onstargetLoginParams answers at once from the last signed-in account. Otherwise it
 * moves to the main thread, attaches a SignInFragment that holds the callback and starts the
 * sign-in intent from it. The fragment's onActivityResult detaches it, reads the account from the
 * result intent and answers success or failure.
 */
package com.quavitro.onstargooglelogin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.userpayment.OnstarClientLoginParams;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarILogin;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.HashMap;

/**
 * The Google Play login module: OnstarILoginFactory loads it by class name. Takes the Google
 * account already signed in, else opens Google's sign-in screen from a fragment without a view,
 * which receives its result. Answers the account's ID token under ID_TOKEN.
 */
public class OnstarGooglePlayLogin implements OnstarILogin {
    private static final String LOG_TAG = OnstarStringsNext.ONSTAR_LOG_TAG;
    private static final OnstarGooglePlayLogin instance = new OnstarGooglePlayLogin();

    private Activity activity;
    /**
     * Built once in onstarinit; every sign-in intent comes from it, so all of them carry the ID
     * token request.
     */
    private GoogleSignInClient client;

    public static OnstarGooglePlayLogin onstargetInstance() {
        return instance;
    }

    @Override
    public void onstarinit(Activity activity, QuaviTroConfig quaviTroConfig) {
        this.activity = activity;
        client = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(OnstarStringsNext.CLIENT_ID)
                .build());
    }

    @Override
    public void onstargetLoginParams(QuaviTroCallback<OnstarClientLoginParams> call) {
        // Requires onstarinit to have run first, because both activity and client are used below.
        // An existing account is answered synchronously on the caller's thread.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            Log.d(LOG_TAG, OnstarStringsNext.GOOGLE_PLAY_HAS_SIGNED_IN);
            call.success(params(account));
            return;
        }
        Log.d(LOG_TAG, OnstarStringsNext.GOOGLE_PLAY_READY_TO_SIGN_IN);
        // Fragments are added on the main thread.
        activity.runOnUiThread(() -> {
            try {
                SignInFragment fragment = new SignInFragment();
                // The callback is set before the fragment is added, so it is in place when the
                // result arrives.
                fragment.call = call;
                activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
                // Started from the fragment, so the result comes back to
                // SignInFragment.onActivityResult; request code 1 is not checked there.
                fragment.startActivityForResult(client.getSignInIntent(), 1);
            } catch (Exception e) {
                Log.e(LOG_TAG, OnstarStringsNext.OPEN_LOGIN_EXCEPTION, e);
                call.fail(OnstarERROR_CODE.onstarCLIENT_GET_LOGIN_PARAMS_FAIL.onstarwithMsg(String.valueOf(e.getMessage())));
            }
        });
    }

    private static OnstarClientLoginParams params(GoogleSignInAccount account) {
        HashMap<String, String> map = new HashMap<>();
        map.put(OnstarStringsNext.ID_TOKEN, account.getIdToken());
        // Only the account's ID token is passed on, under ID_TOKEN, paired with the login type
        // OnstarStrings.GOOGLE_PLAY.
        return new OnstarClientLoginParams(OnstarStrings.GOOGLE_PLAY, map);
    }

    /**
     * Receives the sign-in screen's result, answers the login with it and leaves the activity.
     */
    public static class SignInFragment extends Fragment {
        QuaviTroCallback<OnstarClientLoginParams> call;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // The result intent is read whatever resultCode says. A cancelled or failed sign-in
            // yields an unsuccessful task, which takes the fail branch.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            if (task.isSuccessful()) {
                Log.d(LOG_TAG, OnstarStringsNext.GOOGLE_SIGN_IN_SUCCESS);
                // getResult is read only on a successful task.
                call.success(params(task.getResult()));
            } else {
                Log.d(LOG_TAG, OnstarStringsNext.GOOGLE_SIGN_IN_FAIL + task.getException());
                call.fail(OnstarERROR_CODE.onstarCLIENT_GET_LOGIN_PARAMS_FAIL.onstarwithMsg(OnstarStringsNext.GOOGLE_PLAY_LOGIN_FAIL + task.getException()));
            }
        }
    }
}
