/*
 * Completes a login request. On success it stores the returned account and session in GameSession,
 * starts the unconsumed-purchase poll, tags uploaded logs with the account id, and records
 * register and login events. On failure it uploads a failure event holding the login type, code
 * and message. In both paths the caller's callback runs last, after this bookkeeping.
 */
package com.quavitro.onstaruserpayment;

import android.util.Log;

import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.userpayment.OnstarLoginResult;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.HashMap;

public class LoginCallback implements QuaviTroCallback {
    /**
     * Provides the login type for the event parameters and the callback that receives the final
     * result.
     */
    public final OnstarUserPaymentSDK.LoginTask loginParams;

    public LoginCallback(final OnstarUserPaymentSDK.LoginTask loginParams) { this.loginParams = loginParams; }

    @Override
    public void success(final Object object) {
        OnstarLoginResult res = (OnstarLoginResult)object;
        Log.i(
                OnstarUserPaymentSDK.logTag,
                String.format(
                        OnstarStringsNext.test_login,
                        OnstarUserPaymentSDK.gson.toJson(res)
                )
        );
        // This runs before the caller's callback, so the session token and ids are already stored
        // when the caller reacts.
        GameSession.instance.saveLoginInfo(res.onstargetGameAccountId(), res.onstargetSaveGameId(), res.onstargetSaveId(), res.onstargetLoginType(), res.onstargetSessionToken(), true);
        // Login starts the unconsumed-purchase poll that logout stops.
        UnconsumeQueryHandler.instance.startPolling();

        // The account id is sent as a decimal string: 12345 becomes "12345".
        QuaviTroUploadService.onstarsetUid(Long.toString(res.onstargetGameAccountId()));
        // A register event is sent only for a newly created account, in addition to the login
        // event below.
        if (res.onstarisNew()) {
            HashMap<String, String> registerParams = new HashMap<>();
            registerParams.put(OnstarStrings.login_type, loginParams.loginType);
            QuaviTroUploadService.onstarlog(PaymentLogEvents.registerEvent, registerParams);
            OnstarThirdUploadLoggerService.onstarregisterEvent();
        }

        PaymentLogEvents.login(
                "0",
                loginParams.loginType
        );

        OnstarThirdUploadLoggerService.onstarlogin();

        loginParams.callback.success(res);
    }

    @Override
    public void fail(final OnstarState onstarState) {
        String loginType = loginParams.loginType;
        HashMap<String, String> failParams = new HashMap<>();
        failParams.put(OnstarStrings.relogin, "0");
        failParams.put(OnstarStrings.login_type, loginType);
        // The code is converted to a string because the upload parameters form a String-to-String
        // map.
        failParams.put(OnstarStrings.code, Integer.toString(onstarState.onstargetCode()));
        failParams.put(OnstarStrings.msg, onstarState.onstargetMsg());
        QuaviTroUploadService.onstarlog(PaymentLogEvents.loginFailEvent, failParams);
        loginParams.callback.fail(onstarState);
    }
}
