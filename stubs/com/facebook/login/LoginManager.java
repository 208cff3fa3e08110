// Stand-in of Facebook's LoginManager (Facebook Login, a sign-in service, not rebuilt here): a login
// starts the login screen for a result from the caller's fragment; when that result is handed to
// the CallbackManager the callback was registered under, the login answers as the service and its
// user would: success with the current access token when a test or the example set one, else the
// user cancels.
package com.facebook.login;

import android.app.Fragment;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final int REQUEST_CODE = 1;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Registry) callbackManager).register(REQUEST_CODE, () -> {
            AccessToken token = AccessToken.getCurrentAccessToken();
            if (token != null) {
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onCancel();
            }
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        // The permissions are ignored here, while Facebook's login asks the user to grant them.
        fragment.startActivityForResult(new Intent("com.facebook.login.LOGIN"), REQUEST_CODE);
    }
}
