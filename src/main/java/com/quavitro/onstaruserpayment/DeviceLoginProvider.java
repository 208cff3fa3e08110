/*
 * Supplies device-based login parameters: the login type is the DEVICE constant, and the only
 * parameter is the device id read from the current GameSession, returned through the callback.
 */
package com.quavitro.onstaruserpayment;

import android.app.Activity;

import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.userpayment.OnstarClientLoginParams;
import com.quavitro.base.userpayment.OnstarILogin;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;

import java.util.HashMap;

public class DeviceLoginProvider implements OnstarILogin {
    public static String deviceType = OnstarStrings.DEVICE;

    @Override
    public void onstarinit(final Activity activity, final QuaviTroConfig quaviTroConfig) {        }

    @Override
    public void onstargetLoginParams(final QuaviTroCallback<OnstarClientLoginParams> call) {

        HashMap<String,String> map = new HashMap<>();
        // GameSession.instance and its staticInfo must already be set when this is called.
        map.put(OnstarStrings.device_id, GameSession.instance.staticInfo.deviceid);

        // The callback's success runs synchronously, before this method returns.
        call.success(new OnstarClientLoginParams(deviceType, map));
    }
}
