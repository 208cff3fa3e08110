package com.quavitro.onstaruserpayment;

import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.util.OnstarStrings;

import java.util.HashMap;

/**
 * The events the user-payment module uploads, and the login event.
 */
public class PaymentLogEvents {
    public static String sessionId = OnstarStrings.session_id;
    public static String error = OnstarStrings.catch_unknown_exception;
    public static String registerEvent = OnstarStrings.client_reg;
    public static String loginEvent = OnstarStrings.client_login;
    public static String loginFailEvent = OnstarStrings.client_login_fail;

    /**
     * relogin is "1" when a saved token logged in again, "0" for a new login.
     */
    public static void login(String relogin, String loginType) {
        HashMap<String, String> params = new HashMap<>();
        params.put(OnstarStrings.relogin, relogin);
        params.put(OnstarStrings.login_type, loginType);
        QuaviTroUploadService.onstarlog(loginEvent, params);
    }
}
