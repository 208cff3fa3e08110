/*
 * Installed through setIPurchaseItemsListener; two of its payload types match those of
 * queryOneTimeItemAsync and querySubscriptionAsync.
 */
package com.quavitro.base.userpayment;

/**
 * Receives the purchases found without a request: unconsumed orders, one-time items and
 * subscriptions.
 */
public interface OnstarIPurchaseItemsListener {
    void getPurchaseItems(OnstarPurchaseItems response);

    void getOneTimeItems(OnstarOneTimeItemList response);

    void getSubscriptionItems(OnstarSubscriptionData response);
}
