/*
 * Forwards three lifecycle events of every activity in the app to OnstarAndroidSDK's static
 * methods; the other events are ignored.
 */
package com.quavitro.onstarandroidsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by init: hands the current activity, pause and resume to OnstarAndroidSDK.
 */
public class SdkActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity becomes the SDK's current one even before it resumes.
        OnstarAndroidSDK.onstartoggleActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set again on resume so that returning to an existing activity, which gets no create
        // event, makes it current again before the resume is forwarded.
        OnstarAndroidSDK.onstartoggleActivity(activity);
        OnstarAndroidSDK.onstaronResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause carries no activity switch; the paused activity stays current until another one is
        // created or resumed.
        OnstarAndroidSDK.onstaronPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
