/*
 * Request body holding a transfer code, serialized by onstartoJson through Gson.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

public class OnstarBindTransferCodeRead implements OnstarToJson {
    public volatile String positionInterPayloadStr;
    private volatile float binderNull_sPadding = 0.0f;
    public String transferCode;

    public OnstarBindTransferCodeRead(String transferCode) {
        this.transferCode = transferCode;
    }

    public String onstargetTransferCode() {
        return transferCode;
    }

    /**
     * Gson skips null fields by default, so positionInterPayloadStr appears only once it is set,
     * while the float field is always written.
     */
    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

}
