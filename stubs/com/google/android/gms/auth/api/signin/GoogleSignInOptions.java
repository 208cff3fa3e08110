// Stand-in of Google Sign-In's GoogleSignInOptions (Google Sign-In, a sign-in service): what a
// sign-in asks for; the stand-in keeps none of it.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /**
         * The client id is dropped here, while Google Sign-In issues an ID token only when one is
         * requested.
         */
        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
