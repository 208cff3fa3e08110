/*
 * Result type of querySubscriptionAsync and getSubscriptionItems; the constructor keeps the
 * caller's list without copying.
 */
package com.quavitro.base.userpayment;

import java.util.List;

public class OnstarSubscriptionData {
    public List<OnstarSubscriptionItem> subscriptionItems;

    public OnstarSubscriptionData(List<OnstarSubscriptionItem> subscriptionItems) {
        this.subscriptionItems = subscriptionItems;
    }
}
