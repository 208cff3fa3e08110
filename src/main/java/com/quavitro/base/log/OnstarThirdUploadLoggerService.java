/*
 * Static fan-out from SDK calls to every registered third-party logger. Each public method wraps
 * its arguments in a Call and passes it to each. each walks the map and invokes only the loggers
 * whose registered level meets the current threshold.
 */
package com.quavitro.base.log;

import com.quavitro.base.attribution.OnstarCustomEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each call to the registered third-party loggers. Each logger is registered with its own
 * level and gets only the calls made while that level is at least the one onstarlevel set.
 */
public class OnstarThirdUploadLoggerService {
    /**
     * Threshold shared by all calls. It is volatile, so a change made on one thread is seen by the
     * next call on another. With the default 0, a logger registered at 0 or above receives
     * everything.
     */
    private static volatile int level = 0;
    /**
     * A concurrent map, so registering during a dispatch does not throw. Its iteration order is
     * unspecified, so loggers are called in no fixed order.
     */
    private static final Map<OnstarThirdUploadLogger, Integer> loggers = new ConcurrentHashMap<>();

    private interface Call {
        void on(OnstarThirdUploadLogger logger);
    }

    public static void onstarregister(OnstarThirdUploadLogger logger, int loggerLevel) {
        // Registering the same logger again replaces its level instead of adding a second entry.
        loggers.put(logger, loggerLevel);
    }

    public static void onstarlevel(int logLevel) {
        level = logLevel;
    }

    private static void each(Call call) {
        for (Map.Entry<OnstarThirdUploadLogger, Integer> entry : loggers.entrySet()) {
            // Example: with level 2, a logger registered at 3 or 2 gets the call and one at 1 is
            // skipped; setting the level back to 0 reaches every logger registered at 0 or above.
            if (entry.getValue() >= level) {
                call.on(entry.getKey());
            }
        }
    }

    public static void onstarlogCustom(String eventName, Map<String, String> logs) {
        each(logger -> logger.onstarlogCustom(eventName, logs));
    }

    public static void onstarlogCustomWithEvent(OnstarCustomEvent event) {
        each(logger -> logger.onstarlogCustomWithEvent(event));
    }

    public static void onstaradShow(String adType, String platform, String network, String format, String unitId, double revenue) {
        each(logger -> logger.onstaradShow(adType, platform, network, format, unitId, revenue));
    }

    public static void onstargameStart() {
        each(OnstarThirdUploadLogger::onstargameStart);
    }

    public static void onstarregisterEvent() {
        each(OnstarThirdUploadLogger::onstarregisterEvent);
    }

    public static void onstarlogin() {
        each(OnstarThirdUploadLogger::onstarlogin);
    }

    public static void onstarinitCheckout(double price, String currency, String itemId) {
        each(logger -> logger.onstarinitCheckout(price, currency, itemId));
    }

    public static void onstaraddToCart(double price, String currency, String itemId) {
        each(logger -> logger.onstaraddToCart(price, currency, itemId));
    }
}
