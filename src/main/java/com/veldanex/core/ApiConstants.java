/*
 * Gathers every fixed string and number the web-ad code shares. These are the SDK and worker
 * names, the meta-data key for the config URL, and the request limits. They also include the
 * config keys with their defaults, the HTTP methods, the error names and the view tags. The last
 * group is the list of activities the floating icon keeps away from.
 */
package com.veldanex.core;

/**
 * Names, keys and fixed texts that the web-ad module reads.
 */
public class ApiConstants {
    public static final String SDK_NAME = "Veldanex";
    /**
     * Log lines use the SDK name itself as their tag, so filtering logs by that name catches them.
     */
    public static final String TAG = SDK_NAME;
    public static final String REQUEST_TAG = "Request";
    public static final String WORKER_THREAD_NAME = SDK_NAME + "Worker";

    /** Application meta-data that holds the URL of the ad config on the game's server. */
    public static final String CONFIG_URL_KEY = "com.veldanex.core.CONFIG_URL";
    /**
     * Timeout, retry count and retry delay are passed together to each HttpRequest, as
     * OnstarApi.start does for the config fetch.
     */
    public static final int REQUEST_TIMEOUT = 10000;
    public static final int REQUEST_RETRIES = 3;
    public static final long REQUEST_RETRY_DELAY = 1000;

    // Ad config keys and defaults ("W*H" and "X*Y" values)
    public static final String KEY_ENABLED = "enabled";
    /**
     * Constant names differ from the JSON keys. KEY_LABEL reads "icon", KEY_ENTRIES "ads",
     * KEY_ENTRY_TEXT "url" and KEY_ENTRY_DURATION "interClose", so search the config by the quoted
     * text.
     */
    public static final String KEY_LABEL = "icon";
    public static final String KEY_SIZE = "iconSize";
    public static final String KEY_POSITION_A = "iconPosition";
    public static final String KEY_POSITION_B = "iconPercent";
    /**
     * OnstarApi.start treats an empty entry list as no content and stores no config.
     */
    public static final String KEY_ENTRIES = "ads";
    public static final String KEY_ENTRY_TEXT = "url";
    public static final String KEY_ENTRY_DURATION = "interClose";
    public static final String KEY_VERBOSE = "debug";
    public static final String KEY_LIMIT = "limit";
    /**
     * Read as width by height: 60*60 is 60 wide and 60 high.
     */
    public static final String DEFAULT_SIZE = "60*60";
    /**
     * Read as X by Y: 0*200 is X 0 and Y 200.
     */
    public static final String DEFAULT_POSITION_A = "0*200";
    public static final String DEFAULT_POSITION_B = "-1*-1";

    /**
     * OnstarApi.start fetches the config with METHOD_WITH_QUERY and an empty header map.
     */
    public static final String METHOD_WITH_QUERY = "GET";
    public static final String METHOD_WITH_BODY = "POST";
    public static final String ERROR_TIMEOUT = "ERROR_TIMEOUT";
    public static final String ERROR_UNKNOWN_HOST = "ERROR_UNKNOWN_HOST";
    public static final String ERROR_REQUEST_FAILED = "ERROR_REQUEST_FAILED";
    public static final String ERROR_NO_RESPONSE = "ERROR_NO_RESPONSE";
    public static final String ERROR_READ_FAILED = "ERROR_READ_FAILED";

    /**
     * Tags let code find a view by tag; OnstarWebAdPortraitActivity tags its close button with
     * CLOSE_BUTTON_TAG.
     */
    public static final String CLOSE_BUTTON_TAG = "close";
    public static final String COUNTDOWN_TAG = "countdown";
    /**
     * about:blank is the standard empty page.
     */
    public static final String RESET_URL = "about:blank";

    // Activities of other ad, sign-in and billing SDKs: the floating icon stays off them.
    public static final String EXCLUDED_ACTIVITY_1 = "com.applovin.adview.AppLovinFullscreenActivity";
    public static final String EXCLUDED_ACTIVITY_2 = "com.applovin.sdk.AppLovinWebViewActivity";
    public static final String EXCLUDED_ACTIVITY_3 = "com.applovin.mediation.MaxDebuggerActivity";
    public static final String EXCLUDED_ACTIVITY_4 = "com.google.android.gms.ads.AdActivity";
    public static final String EXCLUDED_ACTIVITY_5 = "com.google.android.gms.ads.OutOfContextTestingActivity";
    /**
     * Several entries here and below, such as com.google.android.gms.auth and com.ironsource, are
     * package names rather than full activity class names.
     */
    public static final String EXCLUDED_ACTIVITY_6 = "com.google.android.gms.auth";
    public static final String EXCLUDED_ACTIVITY_7 = "com.google.android.gms.common.api.GoogleApiActivity";
    public static final String EXCLUDED_ACTIVITY_8 = "com.google.android.play.core";
    public static final String EXCLUDED_ACTIVITY_9 = "com.android.billingclient";
    public static final String EXCLUDED_ACTIVITY_10 = "com.facebook.FacebookActivity";
    public static final String EXCLUDED_ACTIVITY_11 = "com.facebook.CustomTabActivity";
    public static final String EXCLUDED_ACTIVITY_12 = "com.facebook.ads.AudienceNetworkActivity";
    public static final String EXCLUDED_ACTIVITY_13 = "com.unity3d.services.ads";
    public static final String EXCLUDED_ACTIVITY_14 = "com.unity3d.ads";
    public static final String EXCLUDED_ACTIVITY_15 = "com.ironsource";
    public static final String EXCLUDED_ACTIVITY_16 = "com.vungle";
    public static final String EXCLUDED_ACTIVITY_17 = "com.mbridge";
    public static final String EXCLUDED_ACTIVITY_18 = "com.bytedance.sdk";
    public static final String EXCLUDED_ACTIVITY_19 = "com.inmobi";
    public static final String EXCLUDED_ACTIVITY_20 = "com.chartboost";
    public static final String EXCLUDED_ACTIVITY_21 = "com.fyber";
    public static final String EXCLUDED_ACTIVITY_22 = "com.my.target";
    public static final String EXCLUDED_ACTIVITY_23 = "com.yandex.mobile.ads";
    public static final String EXCLUDED_PACKAGE_PREFIX = "com";
    public static final String EXCLUDED_PACKAGE_SUFFIX = "core";
}
