/*
 * Request body carrying a purchase's originalJson and signature along with game, system, pn and
 * device identifiers, serialized by Gson in onstartoJson.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.ArrayList;

public class OnstarGoogleCheckRead implements OnstarToJson {
    private volatile ArrayList<Long> deviceType_eActivity_list;
    private volatile String disputeworldClick_str;
    private volatile float deployDialog_space = 0.0f;
    public String gameId;
    public String system;
    public String pn;
    public String deviceId;
    public String originalJson;
    public String signature;

    /**
     * Stores each argument as given, with no checks, so null values are simply left out of the
     * JSON.
     */
    public OnstarGoogleCheckRead(String gameId, String system, String pn, String deviceId, String originalJson, String signature) {
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
        this.deviceId = deviceId;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String onstargetDeviceId() {
        return deviceId;
    }

    public String onstargetGameId() {
        return gameId;
    }

    public String onstargetOriginalJson() {
        return originalJson;
    }

    public String onstargetPn() {
        return pn;
    }

    public String onstargetSignature() {
        return signature;
    }

    public String onstargetSystem() {
        return system;
    }

    /**
     * Besides the six public fields, Gson writes deployDialog_space as 0.0, while the list and
     * string fields are omitted while they are null.
     */
    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);

    }

}
