/*
 * Result type of both getShopItems and getShopItemsAsync.
 */
package com.quavitro.base.userpayment;

import java.util.List;

public class OnstarShopItemResult {
    public List<OnstarShopItem> items;

    public List<OnstarShopItem> onstargetItems() {
        return items;
    }
}
