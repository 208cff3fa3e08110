// Stand-in of Facebook's CallbackManager (Facebook sharing and login, a sign-in service): keeps the
// callback of each screen under the screen's request code; the activity result that the app hands
// to onActivityResult answers the callback registered under its request code.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Registry();
        }
    }

    /** The answers registered by request code; a screen's answer is given when its result comes. */
    class Registry implements CallbackManager {
        private final Map<Integer, Runnable> answers = new HashMap<>();

        public void register(int requestCode, Runnable answer) {
            answers.put(requestCode, answer);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            // resultCode and data are ignored here, so the registered answer alone decides the
            // outcome; Facebook's manager passes them to the callback, which reads the outcome
            // from them.
            Runnable answer = answers.get(requestCode);
            if (answer != null) {
                answer.run();
            }
            return answer != null;
        }
    }
}
