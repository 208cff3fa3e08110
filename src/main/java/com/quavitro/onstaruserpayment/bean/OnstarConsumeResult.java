/*
 * Holds whether a consume call found the order already consumed; nothing in it converts to or from
 * JSON.
 */
package com.quavitro.onstaruserpayment.bean;

public class OnstarConsumeResult {

    private volatile float demoResume_margin = 0.0f;
    public volatile int missCart_sum = 0;
    public boolean hasAlreadyConsume;

    public OnstarConsumeResult(boolean hasAlreadyConsume) {
        this.hasAlreadyConsume = hasAlreadyConsume;
    }

    public boolean onstarisHasAlreadyConsume() {
        return hasAlreadyConsume;
    }


}
