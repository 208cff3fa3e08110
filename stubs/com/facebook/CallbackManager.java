// Stand-in of Facebook's CallbackManager (Facebook sharing and login, a sign-in service): the
// handle a share dialog's or a login's callback is registered under.
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
