/*
 * Holds owned one-time items; the list starts as an empty ArrayList and onstaraddItem appends in
 * call order.
 */
package com.quavitro.base.userpayment;

import java.util.ArrayList;
import java.util.List;

public class OnstarOneTimeItemList {
    public List<OnstarOneTimeItem> items = new ArrayList<>();

    public void onstaraddItem(OnstarOneTimeItem item) {
        items.add(item);
    }
}
