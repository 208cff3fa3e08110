// Stand-in of Unity's UnityPlayerActivity for this SDK: the activity the game runs in, a plain
// activity with a FrameLayout content view; it is UnityPlayer.currentActivity while created.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty FrameLayout; Unity's activity shows its UnityPlayer view, which renders the
        // game.
        setContentView(new FrameLayout(this));
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (UnityPlayer.currentActivity == this) {
            UnityPlayer.currentActivity = null;
        }
        super.onDestroy();
    }
}
