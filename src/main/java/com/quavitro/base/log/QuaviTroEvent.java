/*
 * Builds the field maps for ad events and uploads them through QuaviTroUploadService. Every event
 * carries the mediation type, ad type and unit id. Show and click events add revenue and source
 * details when an info object is given, and a load failure adds the error code and message. Upload
 * results are ignored, so with no uploader installed an event is dropped silently.
 */
package com.quavitro.base.log;

import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.util.OnstarStrings;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's own event names, and the ad events every ad controller uploads.
 */
public class QuaviTroEvent {
    public static final String onstarGAME_START = OnstarStrings.GAME_START;
    public static final String onstarNATIVE_HEARTBEAT = OnstarStrings.NATIVE_HEARTBEAT;

    /**
     * A new HashMap on every call, so a caller can add keys without touching other events.
     */
    private static Map<String, String> adFields(String mediationType, String adType, String unitId) {
        Map<String, String> data = new HashMap<>();
        data.put(OnstarStrings.mediation_type_1, mediationType);
        data.put(OnstarStrings.ad_type, adType);
        data.put(OnstarStrings.unit_id, unitId);
        return data;
    }

    private static Map<String, String> adFields(String mediationType, String adType, String unitId, OnstarAdCallbackInfo info) {
        Map<String, String> data = adFields(mediationType, adType, unitId);
        // With null info only the three base fields are sent, for example for a click that has no
        // revenue data.
        if (info != null) {
            // Revenue goes out as Java's decimal text: 0.0012 becomes "0.0012", but 0.0001 becomes
            // "1.0E-4".
            data.put(OnstarStrings.ad_revenue, Double.toString(info.revenue));
            data.put(OnstarStrings.network_firm_id, info.network);
            data.put(OnstarStrings.network_placement_id, info.placement);
            data.put(OnstarStrings.ad_adsource_id, info.adsource);
        }
        return data;
    }

    public static void onstarLogAdLoad(String mediationType, String adType, String unitId) {
        QuaviTroUploadService.onstarlog(OnstarStrings.AD_LOAD, adFields(mediationType, adType, unitId));
    }

    /**
     * code and msg are strings here, so an int code from a listener has to be converted by the
     * caller.
     */
    public static void onstarLogAdLoadFail(String mediationType, String adType, String unitId, String code, String msg) {
        Map<String, String> data = adFields(mediationType, adType, unitId);
        data.put(OnstarStrings.code, code);
        data.put(OnstarStrings.message, msg);
        QuaviTroUploadService.onstarlog(OnstarStrings.AD_LOAD_FAIL, data);
    }

    public static void onstarLogAdShow(String mediationType, String adType, String unitId, OnstarAdCallbackInfo info) {
        QuaviTroUploadService.onstarlog(OnstarStrings.AD_SHOW, adFields(mediationType, adType, unitId, info));
    }

    public static void onstarLogAdClick(String mediationType, String adType, String unitId, OnstarAdCallbackInfo info) {
        QuaviTroUploadService.onstarlog(OnstarStrings.AD_CLICK, adFields(mediationType, adType, unitId, info));
    }
}
