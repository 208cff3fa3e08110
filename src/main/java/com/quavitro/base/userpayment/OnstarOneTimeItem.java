/*
 * Built in one step from product id, order id and purchase token; the fields stay public and no
 * method checks them for null.
 */
package com.quavitro.base.userpayment;

/**
 * A one-time (non-consumable) purchase the billing service reports as owned.
 */
public class OnstarOneTimeItem {
    public String productId;
    public String orderId;
    public String purchaseToken;

    public OnstarOneTimeItem(String productId, String orderId, String purchaseToken) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
    }
}
