/*
 * Turns interstitial ad events, which arrive from the OnstarProFactory shared instance as
 * string-keyed maps, into QuaviTroEvent log calls and calls on the adapter's interstitial
 * listener. The constructor registers this object with the factory and then stores the adapter.
 * Every callback reads its keys only when present, falling back to "" for text and -1 for error
 * codes. It then asks the adapter for the listener at that moment and skips forwarding when there
 * is none. toCallbackInfo converts the same map into the OnstarAdCallbackInfo handed on for load,
 * show and close.
 */
package com.quavitro.onstarmax;

import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.QuaviTroInterstitialAdListener;
import com.quavitro.onstarandroidsdk.OnstarProFactory;

import java.util.Map;

public class OnstarInterstitialAdForwarder implements OnstarProFactory.OnstarProInterstitialAdListener {

    /**
     * Read on every event for the mediation type and the current listener, so a listener swapped
     * on the adapter takes effect from the next event.
     */
    public OnstarMaxAdapter adapter = null;

    public OnstarInterstitialAdForwarder(OnstarMaxAdapter adapter) {
        OnstarProFactory.shareInstance().onstarSetInterstitialAdListener(this);
        this.adapter = adapter;
    }

    /**
     * Each value goes through String.valueOf before use, so a Double 0.012 under "revenue" becomes
     * "0.012" and parses back to 0.012. A key that is present with a null value becomes "null",
     * and parseDouble then throws. For example, {"revenue":"0.5","network":"n"} gives revenue 0.5,
     * network "n", and "" for the placement and adsource ids.
     */
    public final OnstarAdCallbackInfo toCallbackInfo(Map<String, Object> json) {
        // Numeric fields are parsed (and may throw); only the revenue is forwarded, 0 when missing.
        double revenue = 0.0;
        if (json.containsKey("revenue")) {
            revenue = Double.parseDouble(String.valueOf(json.get("revenue")));
        }

        String networkName = "";
        if (json.containsKey("network")) {
            networkName = String.valueOf(json.get("network"));
        }

        String networkPlacementId = "";
        if (json.containsKey("placementId")) {
            networkPlacementId = String.valueOf(json.get("placementId"));
        }

        String adsourceId = "";
        if (json.containsKey("adsourceId")) {
            adsourceId = String.valueOf(json.get("adsourceId"));
        }

        if (json.containsKey("errorCode")) {
            Integer.parseInt(String.valueOf(json.get("errorCode")));
        }

        return new OnstarAdCallbackInfo(revenue, networkName, networkPlacementId, adsourceId);
    }

    @Override
    public void onInterstitialAdLoaded(Map<String, Object> json) {
        String adType = "";
        if (json.containsKey("adType")) {
            adType = String.valueOf(json.get("adType"));
        }

        String adUnitId = "";
        if (json.containsKey("adUnitId")) {
            adUnitId = String.valueOf(json.get("adUnitId"));
        }

        QuaviTroEvent.onstarLogAdLoad(adapter.getMediationType(), adType, adUnitId);

        QuaviTroInterstitialAdListener listener = adapter.getQuaviTroInterstitialAdListener();
        if (listener != null) {
            listener.onInterstitialAdLoaded(adUnitId, toCallbackInfo(json));
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(Map<String, Object> json) {
        String adType = "";
        if (json.containsKey("adType")) {
            adType = String.valueOf(json.get("adType"));
        }

        String adUnitId = "";
        if (json.containsKey("adUnitId")) {
            adUnitId = String.valueOf(json.get("adUnitId"));
        }

        // With no errorCode key, -1 is both logged (as the string "-1") and forwarded.
        int errorCode = -1;
        if (json.containsKey("errorCode")) {
            errorCode = Integer.parseInt(String.valueOf(json.get("errorCode")));
        }

        String errorMsg = "";
        if (json.containsKey("errorMsg")) {
            errorMsg = String.valueOf(json.get("errorMsg"));
        }

        QuaviTroEvent.onstarLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(errorCode), errorMsg);

        QuaviTroInterstitialAdListener listener = adapter.getQuaviTroInterstitialAdListener();
        if (listener != null) {
            listener.onInterstitialAdLoadFailed(adUnitId, errorCode, errorMsg);
        }
    }

    @Override
    public void onInterstitialAdPlayStart(Map<String, Object> json) {
        String adType = "";
        if (json.containsKey("adType")) {
            adType = String.valueOf(json.get("adType"));
        }

        String adUnitId = "";
        if (json.containsKey("adUnitId")) {
            adUnitId = String.valueOf(json.get("adUnitId"));
        }

        // toCallbackInfo runs once for the log and again for the listener, so the map is parsed
        // twice and each side gets its own info object.
        QuaviTroEvent.onstarLogAdShow(adapter.getMediationType(), adType, adUnitId, toCallbackInfo(json));

        QuaviTroInterstitialAdListener listener = adapter.getQuaviTroInterstitialAdListener();
        if (listener != null) {
            listener.onInterstitialAdShow(adUnitId, toCallbackInfo(json));
        }
    }

    @Override
    public void onInterstitialAdClose(Map<String, Object> json) {
        String adUnitId = "";
        if (json.containsKey("adUnitId")) {
            adUnitId = String.valueOf(json.get("adUnitId"));
        }

        QuaviTroInterstitialAdListener listener = adapter.getQuaviTroInterstitialAdListener();
        if (listener != null) {
            listener.onInterstitialAdClose(adUnitId, toCallbackInfo(json));
        }
    }

    @Override
    public void onInterstitialAdPlayFailed(Map<String, Object> json) {
        String adUnitId = "";
        if (json.containsKey("adUnitId")) {
            adUnitId = String.valueOf(json.get("adUnitId"));
        }

        int errorCode = -1;
        if (json.containsKey("errorCode")) {
            errorCode = Integer.parseInt(String.valueOf(json.get("errorCode")));
        }

        String errorMsg = "";
        if (json.containsKey("errorMsg")) {
            errorMsg = String.valueOf(json.get("errorMsg"));
        }

        QuaviTroInterstitialAdListener listener = adapter.getQuaviTroInterstitialAdListener();
        if (listener != null) {
            listener.onInterstitialAdPlayFail(adUnitId, errorCode, errorMsg);
        }
    }
}
