/*
 * Builds the OnstarILogin for a login type and initialises it with the activity and config before
 * returning it. Device login is created directly. Google Play and Facebook providers are found by
 * reflection: the code calls the static no-argument method named by
 * OnstarStrings.onstargetInstance on the first class in the list that loads. Any other type gets
 * an empty list and therefore null, and onstarinit runs only on a provider that was found.
 */
package com.quavitro.onstaruserpayment.inter;

import android.app.Activity;
import android.util.Log;

import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.userpayment.OnstarILogin;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstaruserpayment.DeviceLoginProvider;

/**
 * The login provider of a login type: device login here, the others loaded by class name. Null
 * when the type has no class in the app.
 */
public class OnstarILoginFactory {
    // Class names of each type's login provider, tried in order.
    public static String[] googlePlayLoginClassNames = {OnstarStrings.onstargooglePlayLoginClass,
            "com.quavitro.onstargooglelogin.OnstarGooglePlayLogin"};
    public static String[] facebookLoginClassNames = {OnstarStrings.onstarfacebookLoginClass,
            "com.quavitro.onstarfacebooklogin.OnstarFacebookLogin"};

    public static OnstarILogin onstargetLogin(Activity activity, QuaviTroConfig config, String loginType) {
        OnstarILogin login = null;
        // equals is called on the constant, so a null loginType does not throw; it falls through
        // to an empty class list and the result is null.
        if (DeviceLoginProvider.deviceType.equals(loginType)) {
            login = new DeviceLoginProvider();
        } else {
            String[] classNames = OnstarStrings.GOOGLE_PLAY.equals(loginType) ? googlePlayLoginClassNames
                    : OnstarStrings.FACEBOOK.equals(loginType) ? facebookLoginClassNames : new String[0];
            for (String className : classNames) {
                try {
                    // invoke(null) calls a static method. Any failure, from a missing class to a
                    // failed cast, is caught and the next name is tried.
                    login = (OnstarILogin) Class.forName(className).getMethod(OnstarStrings.onstargetInstance).invoke(null);
                    Log.i(OnstarStringsNext.LOG_TAG, OnstarStrings.getLoginInstance_found_class_with + className);
                    break;
                } catch (Exception e) {
                    Log.i(OnstarStringsNext.LOG_TAG, OnstarStrings.getLoginInstance_not_found_class_with + className);
                }
            }
            // No class loaded, so nothing is initialised and the caller gets null.
            if (login == null) {
                return null;
            }
        }
        login.onstarinit(activity, config);
        return login;
    }
}
