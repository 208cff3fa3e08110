/*
 * Set up with an activity and config through onstarinit, then asked for login parameters, which
 * come back through a QuaviTroCallback rather than as a return value.
 */
package com.quavitro.base.userpayment;

import android.app.Activity;

import com.quavitro.base.QuaviTroConfig;

/**
 * A login type's provider: gathers what the server needs to log in or bind with that type.
 */
public interface OnstarILogin {
    void onstarinit(Activity activity, QuaviTroConfig quaviTroConfig);

    void onstargetLoginParams(QuaviTroCallback<OnstarClientLoginParams> call);
}
