/*
 * gameOrderId is the id consumeItem takes and onstartoHashValue folds into its hash.
 */
package com.quavitro.base.userpayment;

/**
 * A paid order the game has not consumed yet.
 */
public class OnstarUnconsumeItem {
    public long gameOrderId;
    public String itemId;

    public long onstargetGameOrderId() {
        return gameOrderId;
    }
}
