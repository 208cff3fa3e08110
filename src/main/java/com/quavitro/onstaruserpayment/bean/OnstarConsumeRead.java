/*
 * Request body naming the game order to consume, turned into JSON with Gson.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

public class OnstarConsumeRead implements OnstarToJson {
    public volatile double currentHeartHandleMin = 0.0;
    private volatile long loadingRead_count = 0;
    public long gameOrderId;

    public OnstarConsumeRead(long gameOrderId) {
        this.gameOrderId = gameOrderId;
    }

    public long getGameOrderId() {
        return gameOrderId;
    }

    /**
     * The output also carries the two volatile numeric fields, written as 0.0 and 0 unless they
     * are changed.
     */
    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
