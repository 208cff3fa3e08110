/*
 * Field-only holder with no constructor, so every field starts at null or zero.
 */
package com.quavitro.base.userpayment;

/**
 * A subscription as the server's check of it answers.
 */
public class OnstarSubscriptionItem {
    public String productId;
    public String purchaseToken;
    public long expiryTime;
}
