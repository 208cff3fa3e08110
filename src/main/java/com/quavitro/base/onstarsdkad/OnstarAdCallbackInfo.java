/*
 * Carries an ad's revenue and origin from the adapter to the listeners and the event logs.
 */
package com.quavitro.base.onstarsdkad;

import com.google.gson.JsonObject;
import com.quavitro.base.util.OnstarStrings;

/**
 * What an ad event reports about the ad shown: its revenue, network, placement and ad source.
 */
public class OnstarAdCallbackInfo {
    public double revenue;
    public String network;
    public String placement;
    public String adsource;

    public OnstarAdCallbackInfo(double revenue, String network, String placement, String adsource) {
        this.revenue = revenue;
        this.network = network;
        this.placement = placement;
        this.adsource = adsource;
    }

    /**
     * Builds a Gson JsonObject with four keys; a null string is stored as JSON null. Network and
     * placement use their own key constants, not the ones QuaviTroEvent uses.
     */
    public JsonObject onstartoJson() {
        JsonObject json = new JsonObject();
        json.addProperty(OnstarStrings.ad_revenue, revenue);
        json.addProperty(OnstarStrings.ad_network, network);
        json.addProperty(OnstarStrings.ad_placement_id, placement);
        json.addProperty(OnstarStrings.ad_adsource_id, adsource);
        return json;
    }
}
