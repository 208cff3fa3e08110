/*
 * Turns the data element of a login response into an OnstarLoginResult using the SDK's shared Gson
 * instance. The constructor takes the login task, but parsing depends only on the JSON.
 */
package com.quavitro.onstaruserpayment;

import com.google.gson.JsonElement;
import com.quavitro.base.userpayment.OnstarLoginResult;
import com.quavitro.onstaruserpayment.inter.OnstarResponseParser;

public class LoginResultParser implements OnstarResponseParser {

    public LoginResultParser(final OnstarUserPaymentSDK.LoginTask loginParams) {        }

    @Override
    public OnstarLoginResult parse(final JsonElement data) {
        return OnstarUserPaymentSDK.gson.fromJson(data, OnstarLoginResult.class);
    }
}
