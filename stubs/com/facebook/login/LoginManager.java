// Stand-in of Facebook's LoginManager (Facebook Login, a sign-in service, not rebuilt here): a login
// answers on the main looper as the service and its user would: success with the current access
// token when a test or the example set one, else the user cancels.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private volatile FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> answer = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                answer.onSuccess(new LoginResult(token));
            } else {
                answer.onCancel();
            }
        });
    }
}
