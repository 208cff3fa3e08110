/*
 * Request body with no constructor arguments; onstartoJson still writes its three numeric fields,
 * each 0 unless assigned.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

public class OnstarGetTransferCodeRead implements OnstarToJson {
    public volatile long diskMessagePause_tag = 0;
    public volatile long thirdLaunchModule_index = 0;
    private volatile int diamondHomeTest_count = 0;

    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
