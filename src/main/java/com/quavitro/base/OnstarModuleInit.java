/*
 * Contract for an optional module, which receives the host activity, the parsed config and the
 * device info.
 */
package com.quavitro.base;

import android.app.Activity;

/**
 * An optional module that ModuleLoader creates by class name and starts with the SDK's config.
 */
public interface OnstarModuleInit {
    void onstarinit(Activity activity, QuaviTroConfig config, OnstarStaticInfo staticInfo);
}
