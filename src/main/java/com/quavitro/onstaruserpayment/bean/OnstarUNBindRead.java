/*
 * Request body naming the login type to unbind.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

public class OnstarUNBindRead implements OnstarToJson {
    private volatile String jumpChangeUnity_str;
    private volatile float bindDefault_8mSize = 0.0f;
    public String loginType;

    public OnstarUNBindRead(String loginType) {
        this.loginType = loginType;
    }

    public String onstargetLoginType() {
        return loginType;
    }

    /**
     * The Gson output always includes bindDefault_8mSize, 0.0 by default, and includes loginType
     * when it is not null.
     */
    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);

    }

}
