/*
 * Mutable record of one custom event for the third-party loggers, with a fluent builder to fill
 * it. Every field is public and optional, and an unset field stays null. The maps are stored as
 * passed, so later changes to them show through.
 */
package com.quavitro.base.attribution;

import java.util.Map;

/**
 * A game's own event for the third-party loggers, with the original JSON it was read from.
 */
public class OnstarCustomEvent {
    public String originalJson;
    public String eventName;
    public String eventTag;
    public Map<String, Object> logs;
    public Map<String, Object> partnerParameter;
    public Map<String, Object> callbackParameter;
    /**
     * Revenue is a map rather than a number; the logger that reads it decides which keys it uses.
     */
    public Map<String, Object> revenue;
    public String callbackId;
    public String orderId;
    public String productId;
    public String purchaseToken;

    /**
     * Each with-method sets one field and returns the same builder, so calls chain in any order. A
     * second call for the same field overwrites the first value.
     */
    public static class OnstarCustomEventBuilder {
        /**
         * One event per builder. build returns this same object, so using the builder after build
         * still changes the event already handed out.
         */
        private final OnstarCustomEvent event = new OnstarCustomEvent();

        public OnstarCustomEventBuilder withOriginalJson(String originalJson) {
            event.originalJson = originalJson;
            return this;
        }

        public OnstarCustomEventBuilder withEventName(String eventName) {
            event.eventName = eventName;
            return this;
        }

        public OnstarCustomEventBuilder withEventTag(String eventTag) {
            event.eventTag = eventTag;
            return this;
        }

        public OnstarCustomEventBuilder withLogs(Map<String, Object> logs) {
            event.logs = logs;
            return this;
        }

        public OnstarCustomEventBuilder withPartnerParameter(Map<String, Object> partnerParameter) {
            event.partnerParameter = partnerParameter;
            return this;
        }

        public OnstarCustomEventBuilder withCallbackParameter(Map<String, Object> callbackParameter) {
            event.callbackParameter = callbackParameter;
            return this;
        }

        public OnstarCustomEventBuilder withRevenue(Map<String, Object> revenue) {
            event.revenue = revenue;
            return this;
        }

        public OnstarCustomEventBuilder withCallbackId(String callbackId) {
            event.callbackId = callbackId;
            return this;
        }

        public OnstarCustomEventBuilder withOrderId(String orderId) {
            event.orderId = orderId;
            return this;
        }

        public OnstarCustomEventBuilder withProductId(String productId) {
            event.productId = productId;
            return this;
        }

        public OnstarCustomEventBuilder withPurchaseToken(String purchaseToken) {
            event.purchaseToken = purchaseToken;
            return this;
        }

        public OnstarCustomEvent build() {
            return event;
        }
    }
}
