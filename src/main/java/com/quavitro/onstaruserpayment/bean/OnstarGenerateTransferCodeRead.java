/*
 * Request body with no fields set. Gson skips null fields by default, so with all three fields
 * left null onstartoJson yields {}.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.HashMap;

public class OnstarGenerateTransferCodeRead implements OnstarToJson{

    private volatile String changeProdBackground_str;
    public volatile String filterImplPurchase_str;
    private volatile HashMap<String, Float> openDialog_dictionary;

    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


}
