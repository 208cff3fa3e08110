/*
 * Public, mutable static array; the first entry comes from OnstarStrings, the second is a fixed
 * class name.
 */
package com.quavitro.onstarandroidsdk;

import com.quavitro.base.util.OnstarStrings;

/**
 * Ad adapter classes tried in order by OnstarAndroidSDK; the first that loads is used.
 */
public class AdapterClassNames {
    public static String[] adapterClassNames = {OnstarStrings.adapter_interface_class, "com.quavitro.onstarmax.OnstarMaxAdapter"};
}
