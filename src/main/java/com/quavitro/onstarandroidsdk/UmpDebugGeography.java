/*
 * Maps a debug geography name to an int code: DISABLED gives 1, EEA gives 2 and NOT_EEA gives 3. A
 * null name throws NullPointerException, and any other name throws IllegalArgumentException that
 * names it.
 */
package com.quavitro.onstarandroidsdk;

import java.util.Objects;

public final class UmpDebugGeography {
    public static int parseDebugGeography(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("UMP_DEBUG_GEOGRAPHY_DISABLED")) {
            return 1;
        } else if (name.equals("UMP_DEBUG_GEOGRAPHY_EEA")) {
            return 2;
        } else if (name.equals("UMP_DEBUG_GEOGRAPHY_NOT_EEA")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.quavitro.onstarandroidsdk.OnstarGoogleUMPHelper.FAdapterVideo.".concat(name));
        }
    }

}
