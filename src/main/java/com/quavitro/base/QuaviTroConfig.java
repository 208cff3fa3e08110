/*
 * Data holder for the decrypted configuration. Field names must match the JSON keys exactly, since
 * Gson maps by name. A missing key leaves null, false or a null map.
 */
package com.quavitro.base;

import java.util.Map;

/**
 * The SDK's config; Gson fills it from the decrypted config JSON, one field per key.
 */
public class QuaviTroConfig {
    public String gameName;
    public String gameUrl;
    /**
     * Stays false when the JSON has no debug key.
     */
    public boolean debug;
    public String androidRychannel;
    public String adtag;
    public String adUrl;
    // Log store: a project with the game host, or a full "project.endpoint" address.
    public String dataUpdateProject;
    public String dataUpdateUrl;
    // The attribution SDK's app token.
    public String androidAdjustToken;
    // Ad mediation key and unit ids; the maps send a placement to its own unit id.
    public String androidTopOnKey;
    public String androidTopOnAppid;
    public String androidToponAppOpenPlacementId;
    public String androidToponRewardPlacementId;
    public Map<String, String> androidToponRewardMap;
    public String androidToponInterstitialPlacementId;
    public Map<String, String> androidToponInterstitialMap;
    public String androidToponBannePlacementId;
    public String androidToponNativeSmallPlacementId;
    public String androidToponNativeMediumPlacementId;
    public String androidToponNativeManualPlacementId;
}
