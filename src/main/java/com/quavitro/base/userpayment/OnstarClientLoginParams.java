/*
 * Value object that pairs a login type with its provider parameters; the getter returns the stored
 * map itself, not a copy.
 */
package com.quavitro.base.userpayment;

import java.util.Map;

/**
 * What a login provider hands over for the login and bind requests.
 */
public class OnstarClientLoginParams {
    public String loginType;
    public Map<String, String> params;

    public OnstarClientLoginParams(String loginType, Map<String, String> params) {
        this.loginType = loginType;
        this.params = params;
    }

    public String onstargetLoginType() {
        return loginType;
    }

    public Map<String, String> onstargetParams() {
        return params;
    }
}
