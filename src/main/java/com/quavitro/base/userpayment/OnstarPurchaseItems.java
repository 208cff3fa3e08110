/*
 * Wraps the unconsumed orders; onstarnewOne gives an empty, growable list while the constructor
 * keeps the caller's list as given, so changes to that list show here.
 */
package com.quavitro.base.userpayment;

import java.util.ArrayList;
import java.util.List;

/**
 * The unconsumed orders handed to the game (GET_PURCHASE_ITEMS).
 */
public class OnstarPurchaseItems {
    public List<OnstarUnconsumeItem> unconsumeItems;

    public OnstarPurchaseItems(List<OnstarUnconsumeItem> unconsumeItems) {
        this.unconsumeItems = unconsumeItems;
    }

    public static OnstarPurchaseItems onstarnewOne() {
        return new OnstarPurchaseItems(new ArrayList<>());
    }

    public List<OnstarUnconsumeItem> onstargetUnconsumeItems() {
        return unconsumeItems;
    }

    /**
     * Built from the orders' ids in list order, so the same orders give the same value.
     */
    public long onstartoHashValue() {
        // Example: ids 5 then 7 give 31*(31*1+5)+7 = 1123; an empty list gives 1, order matters,
        // and long overflow wraps without error.
        long hash = 1;
        for (OnstarUnconsumeItem item : unconsumeItems) {
            hash = 31 * hash + item.gameOrderId;
        }
        return hash;
    }
}
