/*
 * Request body for the shop item list. ShopItemHandler builds it from the game name, platform and
 * pn in GameSession's static info.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.ArrayList;

public class OnstarShopItemRead implements OnstarToJson {

    private volatile ArrayList<String> shopMissData_Array;
    public volatile float realDatabaseSecondPadding = 0.0f;
    private volatile long time_mpPlus_count = 0;
    private volatile float videoThirdDiamondSpace = 0.0f;
    public String gameId;
    public String system;
    public String pn;

    public OnstarShopItemRead(String gameId, String system, String pn) {
        this.gameId = gameId;
        this.system = system;
        this.pn = pn;
    }

    public String onstargetGameId() {
        return gameId;
    }

    public String onstargetPn() {
        return pn;
    }

    public String onstargetSystem() {
        return system;
    }

    /**
     * Creates a fresh Gson for each call. The output holds gameId, system and pn together with the
     * three numeric fields; the list is omitted while null.
     */
    @Override
    public String onstartoJson() {
        return new Gson().toJson(this);
    }

}
