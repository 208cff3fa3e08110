// Stand-in of Firebase Remote Config (not served here): `serverValues` are the values the
// project's console holds, set by the tests and the example. fetchAndActivate completes on the
// main looper: with `fetchError` set it fails and the active values stay; else the server's
// values become the active ones and the result tells whether they changed.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    public static final Map<String, String> serverValues = new ConcurrentHashMap<>();
    public static volatile String fetchError;

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /**
     * No minimum fetch interval and no network call here, unlike Firebase, which reuses recently
     * fetched values.
     */
    public Task<Boolean> fetchAndActivate() {
        Task<Boolean> task = new Task<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fetchError != null) {
                task.complete(null, new Exception(fetchError));
                return;
            }
            boolean changed = !active.equals(serverValues);
            active.clear();
            active.putAll(serverValues);
            task.complete(changed, null);
        });
        return task;
    }

    /**
     * Gives only activated values; Firebase's getAll also includes the in-app defaults.
     */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : active.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue()));
        }
        return all;
    }
}
