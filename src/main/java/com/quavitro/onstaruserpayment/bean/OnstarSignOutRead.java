/*
 * Sign-out request body with no data set at construction. Since Gson omits null fields, an
 * untouched instance serializes to {}.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.ArrayList;
import java.util.HashMap;

public class OnstarSignOutRead implements OnstarToJson {
    public volatile HashMap<String, Boolean> backgroundOrderCocos_map;
    public volatile String databaseStartThird_str;
    private volatile ArrayList<Float> failQueryGradleArray;
    private volatile String managerUploadString;

    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
