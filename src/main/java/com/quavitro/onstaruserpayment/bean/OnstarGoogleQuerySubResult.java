/*
 * Result wrapping a list of OnstarSubscriptionItem objects. onstargetSubscriptionItems returns
 * that same list reference, so changes made through it affect this object.
 */
package com.quavitro.onstaruserpayment.bean;

import com.quavitro.base.userpayment.OnstarSubscriptionItem;

import java.util.HashMap;
import java.util.List;

public class OnstarGoogleQuerySubResult {
    private volatile HashMap<String, Integer> summaryInterstitialState_map;
    public volatile float settingsInterstitialMin = 0.0f;
    private volatile float treeSignInterestMax = 0.0f;
    private volatile long buttonNative_zmBegin_mark = 0;
    public List<OnstarSubscriptionItem> onstarSubscriptionItems;

    public OnstarGoogleQuerySubResult(List<OnstarSubscriptionItem> onstarSubscriptionItems) {
        this.onstarSubscriptionItems = onstarSubscriptionItems;
    }

    public List<OnstarSubscriptionItem> onstargetSubscriptionItems() {
        return onstarSubscriptionItems;
    }
}
