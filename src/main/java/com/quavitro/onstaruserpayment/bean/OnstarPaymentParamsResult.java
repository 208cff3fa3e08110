/*
 * Result of a payment request: the server-assigned gameOrderId, the paymentMethod, and an
 * actionInfo map, which onstargetActionInfo returns by reference.
 */
package com.quavitro.onstaruserpayment.bean;

import java.util.HashMap;
import java.util.Map;

public class OnstarPaymentParamsResult {
    private volatile HashMap<String, Double> restoreWidth_map;
    public volatile boolean has_CartThreadRemote = false;
    public volatile boolean canBridgeHeartPlay = false;
    public long gameOrderId;
    public String paymentMethod;
    public Map<String, String> actionInfo;
    /**
     * Sets only the three data fields; the boolean fields stay false and the HashMap field stays
     * null.
     */
    public OnstarPaymentParamsResult(long gameOrderId, String paymentMethod, Map<String, String> actionInfo) {
        this.gameOrderId = gameOrderId;
        this.paymentMethod = paymentMethod;
        this.actionInfo = actionInfo;
    }

    public Map<String, String> onstargetActionInfo() {
        return actionInfo;
    }

    public long onstargetGameOrderId() {
        return gameOrderId;
    }

    public String onstargetPaymentMethod() {
        return paymentMethod;
    }

}
