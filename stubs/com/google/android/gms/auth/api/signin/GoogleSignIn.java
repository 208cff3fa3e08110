// Stand-in of Google Sign-In's GoogleSignIn (Google Sign-In, a sign-in service, not rebuilt here):
// `account`, when set by a test or the example, is the Google account signed in on this device;
// with none set, the sign-in screen's result is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    public static volatile GoogleSignInAccount account;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return account;
    }

    /** The sign-in screen's result: the account signed in, or a cancelled sign-in. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Task<GoogleSignInAccount> task = new Task<>();
        // The data intent is ignored, and a cancel fails with a plain Exception rather than the
        // ApiException that Google Sign-In gives.
        task.complete(account, account == null ? new Exception("12501: sign-in cancelled") : null);
        return task;
    }
}
