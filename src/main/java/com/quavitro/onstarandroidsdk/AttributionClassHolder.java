package com.quavitro.onstarandroidsdk;

import com.quavitro.base.util.OnstarStrings;

/**
 * Holds the attribution interface class name in a one-element array.
 */
public class AttributionClassHolder {
    public static String[] crHelper = {OnstarStrings.attribution_interface_class};
}
