/*
 * Turns the data element of a user-info response into an OnstarUserInfoResult using the SDK's
 * shared Gson instance. The constructor takes the info task, but parsing depends only on the JSON.
 */
package com.quavitro.onstaruserpayment;

import com.google.gson.JsonElement;
import com.quavitro.base.userpayment.OnstarUserInfoResult;
import com.quavitro.onstaruserpayment.inter.OnstarResponseParser;

public class UserInfoParser implements OnstarResponseParser {

    public UserInfoParser(final OnstarUserPaymentSDK.UserInfoTask infoCallback) {        }

    @Override
    public OnstarUserInfoResult parse(final JsonElement data) {
        return OnstarUserPaymentSDK.gson.fromJson(data, OnstarUserInfoResult.class);
    }
}
