/*
 * Request body for binding a login type and its details. onstartoJson writes every instance field
 * with Gson, so the two private volatile fields also appear in the JSON, as 0.0 and 0, next to
 * loginType and loginInfo.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.Map;

public class OnstarBindRead implements OnstarToJson {
    private volatile float gradleDialog_padding = 0.0f;
    private volatile int refreshPepkFactoryTag = 0;
    public String loginType;
    public Map<String, String> loginInfo;

    public OnstarBindRead(String loginType, Map<String, String> loginInfo) {
        this.loginType = loginType;
        this.loginInfo = loginInfo;
    }

    public Map<String, String> onstargetLoginInfo() {
        return loginInfo;
    }

    public String onstargetLoginType() {
        return loginType;
    }

    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);

    }

}
