// Stand-in of Google Sign-In's GoogleSignInAccount (Google Sign-In, a sign-in service): a signed-in
// Google account with its ID token, made by a test or the example.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
