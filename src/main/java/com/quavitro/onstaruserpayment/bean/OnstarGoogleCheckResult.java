/*
 * Result pairing the server's gameOrderId with a transactionId. It holds no conversion code, and
 * its constructor just stores both values.
 */
package com.quavitro.onstaruserpayment.bean;

import java.util.ArrayList;

public class OnstarGoogleCheckResult {
    public volatile ArrayList<Double> brainwinAnagerMoreList;
    private volatile String showSend_string;
    public volatile float auto_zImplWithdrawMin = 0.0f;
    public long gameOrderId;
    public String transactionId;

    public OnstarGoogleCheckResult(long gameOrderId, String transactionId) {
        this.gameOrderId = gameOrderId;
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public long getGameOrderId() {
        return gameOrderId;
    }
}
