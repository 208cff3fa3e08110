/*
 * Timer task that, on each tick, posts a step to the main thread that counts the activity's
 * countdown text down by one; when the count would drop below zero, it shows 0, reveals the close
 * button and cancels itself.
 */
package com.veldanex.core;

import android.view.View;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final InterstitialActivity activity;

    public CountdownTask(InterstitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Timer runs tasks on its own thread, and views may only be touched on the main thread,
        // hence the post.
        AdManager.getInstance().mainHandler.post(() -> {
            try {
                if (activity.countdownText != null) {
                    // The displayed text is the counter's only state; if it is not a number, the
                    // parse throws, the catch swallows it, and each tick then does nothing.
                    int current = Integer.parseInt(activity.countdownText.getText().toString());
                    int newTime = current - 1;
                    // With text "1", the tick shows 0; on the next tick 0 - 1 = -1, so it shows 0,
                    // reveals the button and cancels.
                    if (newTime < 0) {
                        activity.countdownText.setText(String.format("%d", 0));
                        if (activity.closeButton != null) {
                            activity.closeButton.setVisibility(View.VISIBLE);
                        }
                        // Inside a lambda, this is the enclosing CountdownTask, so this cancels
                        // the TimerTask itself.
                        this.cancel();
                    } else {
                        activity.countdownText.setText(String.format("%d", newTime));
                    }
                }
            } catch (Exception ignored) {}
        });
    }
}
