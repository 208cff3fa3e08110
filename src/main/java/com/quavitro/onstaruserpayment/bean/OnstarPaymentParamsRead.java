/*
 * Payment request body naming the item, payment method, cpOrderId and an extra-info map,
 * serialized with Gson.
 */
package com.quavitro.onstaruserpayment.bean;

import com.google.gson.Gson;
import com.quavitro.onstaruserpayment.inter.OnstarToJson;

import java.util.Map;

public class OnstarPaymentParamsRead implements OnstarToJson {
    public volatile String attrsJsonEventString;
    public volatile boolean has_GroundAuto_q = false;

    public String itemId;
    public String paymentMethod;
    public String cpOrderId;
    public Map<String, String> extraInfo;

    /**
     * Stores all four arguments as given. A null extraInfo or cpOrderId is dropped from the JSON
     * rather than sent as null.
     */
    public OnstarPaymentParamsRead(String itemId, String paymentMethod, String cpOrderId, Map<String, String> extraInfo) {
        this.itemId = itemId;
        this.paymentMethod = paymentMethod;
        this.cpOrderId = cpOrderId;
        this.extraInfo = extraInfo;
    }

    public String onstargetCpOrderId() {
        return cpOrderId;
    }

    public Map<String, String> onstargetExtraInfo() {
        return extraInfo;
    }

    public String onstargetItemId() {
        return itemId;
    }

    public String onstargetPaymentMethod() {
        return paymentMethod;
    }

    /**
     * has_GroundAuto_q is always present in the output, false unless set; attrsJsonEventString
     * appears only when non-null.
     */
    @Override
    public String onstartoJson() {
        Gson gson = new Gson();
        return gson.toJson(this);

    }

}
