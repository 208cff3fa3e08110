/*
 * Fetches and activates Firebase Remote Config once per onstarinit. It then hands every active
 * key, with its value read as a string, to OnstarOnlineConfig together with the fetch outcome. The
 * completion listener runs whether the fetch succeeded or not, so onstarcomplete is called exactly
 * once per onstarinit.
 */
package com.quavitro.onstarfirebase;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.quavitro.base.OnstarModuleInit;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.other.OnstarOnlineConfig;
import com.quavitro.base.other.OnstarOnlineConfigResult;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.HashMap;
import java.util.Map;

/**
 * The Firebase module: ModuleLoader starts it with the SDK, and it fetches the remote config into
 * OnstarOnlineConfig. A failed fetch completes as a failure with the values still active.
 */
public class OnstarFirebaseModule implements OnstarModuleInit {
    private static final String LOG_TAG = OnstarStringsNext.LOG_TAG_1;

    @Override
    public void onstarinit(Activity activity, QuaviTroConfig config, OnstarStaticInfo staticInfo) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Log.d(LOG_TAG, OnstarStringsNext.TRY_FETCH);
        // onstarinit returns at once; the map is built only when the task completes, and the Tasks
        // API delivers that completion on the main thread.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            Map<String, String> params = new HashMap<>();
            // Every value is flattened with asString, so numbers and booleans reach
            // OnstarOnlineConfig as text; a boolean true, for example, arrives as "true".
            for (Map.Entry<String, FirebaseRemoteConfigValue> entry : remoteConfig.getAll().entrySet()) {
                params.put(entry.getKey(), entry.getValue().asString());
            }
            if (task.isSuccessful()) {
                Log.d(LOG_TAG, OnstarStringsNext.CONFIG_PARAMS_UPDATED + params);
            } else {
                Log.w(LOG_TAG, OnstarStringsNext.FETCH_ONLINE_PARAMS_FAIL, task.getException());
            }
            OnstarOnlineConfig.instance.onstarcomplete(new OnstarOnlineConfigResult(task.isSuccessful(), params));
        });
    }
}
