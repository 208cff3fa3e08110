/*
 * Contract that each third-party analytics logger implements. The service forwards every call
 * unchanged, so an implementation sees exactly the arguments the game passed in, including null
 * maps or strings.
 */
package com.quavitro.base.log;

import com.quavitro.base.attribution.OnstarCustomEvent;

import java.util.Map;

/**
 * A third-party analytics logger (attribution, Firebase, Facebook); its module registers it with
 * OnstarThirdUploadLoggerService.
 */
public interface OnstarThirdUploadLogger {
    void onstarlogCustom(String eventName, Map<String, String> logs);

    void onstarlogCustomWithEvent(OnstarCustomEvent event);

    void onstaradShow(String adType, String platform, String network, String format, String unitId, double revenue);

    void onstargameStart();

    void onstarregisterEvent();

    void onstarlogin();

    void onstarinitCheckout(double price, String currency, String itemId);

    void onstaraddToCart(double price, String currency, String itemId);
}
