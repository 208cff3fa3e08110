// Stand-in of Facebook's CallbackManager (Facebook sharing, a sign-in service): the handle a
// share dialog's callback is registered under.
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
