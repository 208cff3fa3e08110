package com.quavitro.onstarandroidsdk;

import com.quavitro.base.util.OnstarStrings;

/**
 * Holds the attribution interface class names, tried in order.
 */
public class AttributionClassHolder {
    public static String[] attributionClassNames = {OnstarStrings.attribution_interface_class,
            "com.quavitro.onstarattribution.OnstarAttributionAdapter"};
}
