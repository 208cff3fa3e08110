/*
 * Holder for one shop entry, read through getters; no method changes its fields.
 */
package com.quavitro.base.userpayment;

import java.util.Map;

/**
 * One item of the game's shop, with its payment method mapped to that method's own item id.
 */
public class OnstarShopItem {
    public String itemId;
    public double doublePrice;
    public String currency;
    /**
     * The value is the id that payment method uses for this item; Gson leaves the map null when
     * the data lacks it.
     */
    public Map<String, String> methodItemMap;

    public String onstargetItemId() {
        return itemId;
    }

    public double onstargetDoublePrice() {
        return doublePrice;
    }

    public String onstargetCurrency() {
        return currency;
    }

    public Map<String, String> onstargetMethodItemMap() {
        return methodItemMap;
    }
}
