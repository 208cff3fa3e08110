/*
 * Shared constants for the MAX module: platform name sent with impressions, the default alias key
 * for ad units, the log tag, and four banner position codes.
 */
package com.quavitro.onstarmax;

public class OnstarContants {

    public final static String onstarAD_PLATFORM = "appLovin";
    public final static String onstarDEFAULT_STR = "default";
    public final static String onstarMAX_LOG_TAG = "OnstarMax";

    /**
     * Position codes 0 to 3: top and bottom, each with and without a safe-area variant.
     */
    public final static int onstarBANNER_TOP = 0;
    public final static int onstarBANNER_BOTTOM = 1;
    public final static int onstarBANNER_TOP_SAFE = 2;
    public final static int onstarBANNER_BOTTOM_SAFE = 3;
}
