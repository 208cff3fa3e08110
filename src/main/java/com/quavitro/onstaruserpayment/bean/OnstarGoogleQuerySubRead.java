/*
 * Request body listing the original transaction ids whose subscriptions are queried.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.HashMap;
import java.util.List;

public class OnstarGoogleQuerySubRead implements OnstarToJson {
    public volatile HashMap<String, String> paramsTransferAuto_q6Map;
    private volatile double shopAdapterAnagerPadding = 0.0;
    public volatile boolean isUserColors = false;
    public volatile boolean canOutputPair = false;
    public List<String> originalTransactionIds;

    public OnstarGoogleQuerySubRead(List<String> originalTransactionIds) {
        this.originalTransactionIds = originalTransactionIds;
    }

    public List<String> onstargetOriginalTransactionIds() {
        return originalTransactionIds;
    }

    /**
     * Gson writes the list together with isUserColors, canOutputPair and shopAdapterAnagerPadding,
     * by default false, false and 0.0; the map is left out while it is null.
     */
    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }




}
