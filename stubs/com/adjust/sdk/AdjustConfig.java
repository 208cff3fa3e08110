// Stand-in of the attribution SDK's start settings: the app token, the environment and the
// attribution listener.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";
    public static final String AD_REVENUE_APPLOVIN_MAX = "applovin_max_sdk";

    public final Context context;
    public final String appToken;
    public final String environment;
    OnAttributionChangedListener listener;

    /**
     * Takes any app token and environment without checks, unlike the Adjust SDK, whose config is
     * invalid for a malformed token or an unknown environment.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        this.listener = listener;
    }
}
