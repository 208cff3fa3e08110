/*
 * One shared instance queues requests under its own lock and releases them when the result is set.
 */
package com.quavitro.base.other;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the remote config's result. A request made before the fetch completes waits for
 * onstarcomplete; one made after it is answered at once.
 */
public class OnstarOnlineConfig {
    public static final OnstarOnlineConfig instance = new OnstarOnlineConfig();

    private final List<OnstarGetOnlineConfig> waiting = new ArrayList<>();
    private OnstarOnlineConfigResult result = null;

    public void onstargetRemoteConfigAsync(OnstarGetOnlineConfig callback) {
        OnstarOnlineConfigResult known;
        // Callbacks always run outside the lock, so a callback that asks for the config again
        // cannot deadlock.
        synchronized (this) {
            known = result;
            if (known == null) {
                waiting.add(callback);
            }
        }
        if (known != null) {
            callback.complete(known);
        }
    }

    public void onstarcomplete(OnstarOnlineConfigResult result) {
        List<OnstarGetOnlineConfig> callbacks;
        synchronized (this) {
            this.result = result;
            // The queue is copied so the callbacks can run after the lock is released. A second
            // onstarcomplete replaces the result but finds an empty queue.
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (OnstarGetOnlineConfig callback : callbacks) {
            callback.complete(result);
        }
    }
}
