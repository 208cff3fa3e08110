// Stand-in of Facebook's FacebookException (Facebook sharing and login, a sign-in service).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
