// Stand-in of AppLovin MAX's AppLovinSdkSettings for this SDK: holds the verbose logging flag.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    private boolean verbose;

    public AppLovinSdkSettings(Context context) {
    }

    public void setVerboseLogging(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isVerboseLoggingEnabled() {
        return verbose;
    }
}
