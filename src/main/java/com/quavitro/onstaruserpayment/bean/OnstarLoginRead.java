/*
 * Login request body combining the login type and its key-value details with device, game, system
 * and pn identifiers.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.Map;

public class OnstarLoginRead implements OnstarToJson {
    public volatile String rescueWalle_str;
    public volatile boolean enbaleConsumeLoading = false;
    public String loginType;
    public Map<String, String> loginInfo;
    public String deviceId;
    public String gameId;
    public String system;
    public String pn;

    /**
     * Arguments are stored in order without checks. The loginInfo map is kept by reference, so
     * later changes to it show up in the JSON.
     */
    public OnstarLoginRead(String loginType, Map<String, String> loginInfo, String deviceId, String gameId, String system, String pn) {
        this.loginType = loginType;
        this.loginInfo = loginInfo;
        this.deviceId = deviceId;
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGameId() {
        return gameId;
    }

    public Map<String, String> getLoginInfo() {
        return loginInfo;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getPn() {
        return pn;
    }

    public String getSystem() {
        return system;
    }

    /**
     * The output also includes rescueWalle_str when it is non-null, and enbaleConsumeLoading,
     * which is false by default.
     */
    @Override
    public String onstartoJson() {

        Gson gson = new Gson();

        return gson.toJson(this);

    }
}
