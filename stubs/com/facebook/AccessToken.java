// Stand-in of Facebook's AccessToken (Facebook Login, a sign-in service, not rebuilt here): the
// current token, when a test or the example sets one, is the Facebook account logged in on this
// device.
package com.facebook;

public class AccessToken {
    private static volatile AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        // Held only in memory here, unlike Facebook's, which also stores the current token across
        // launches.
        current = accessToken;
    }
}
