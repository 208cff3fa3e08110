/*
 * Payment outcome: the game order id, the long that consumeItem takes, with the purchased item id.
 */
package com.quavitro.base.userpayment;

public class OnstarStartPaymentResult {
    public long gameOrderId;
    public String itemId;

    public OnstarStartPaymentResult(long gameOrderId, String itemId) {
        this.gameOrderId = gameOrderId;
        this.itemId = itemId;
    }
}
