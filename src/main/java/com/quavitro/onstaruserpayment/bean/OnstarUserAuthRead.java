/*
 * User-auth request body with no constructor. Left untouched, Gson writes only
 * isExceptionWalleAlready as false, because the three map and list fields start null.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.ArrayList;
import java.util.HashMap;

public class OnstarUserAuthRead implements OnstarToJson {
    private volatile HashMap<String, Float> campaignGameDict;
    private volatile ArrayList<Integer> deviceResponseWithoutgit_list;
    public volatile HashMap<String, String> savePairDictionary;
    public volatile boolean isExceptionWalleAlready = false;

    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }


}
