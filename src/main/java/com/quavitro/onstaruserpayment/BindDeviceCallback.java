/*
 * Logs the result of a device-binding request: success writes a fixed message, and fail writes a
 * formatted message containing the state's text, with nothing passed on to other code.
 */
package com.quavitro.onstaruserpayment;

import android.util.Log;

import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.OnstarUserInfoResult;
import com.quavitro.base.util.OnstarStringsNext;

public class BindDeviceCallback implements QuaviTroCallback {

    public BindDeviceCallback(final OnstarUserPaymentSDK.BindDeviceTask bindDevice) {        }

    @Override
    public void success(final Object object) {
        // The cast throws ClassCastException before anything is logged if the result is not an
        // OnstarUserInfoResult.
        OnstarUserInfoResult o = (OnstarUserInfoResult)object;
        Log.i(
                OnstarUserPaymentSDK.logTag,
                OnstarStringsNext.auto_login_bind_device_success
        );
    }

    @Override
    public void fail(OnstarState state) {
        // state.toString() fills the format string's placeholder, so a null state throws here
        // instead of logging.
        Log.i(
                OnstarUserPaymentSDK.logTag,
                String.format(
                        OnstarStringsNext.auto_login_bind_device_fail,
                        state.toString()
                )
        );
    }
}
