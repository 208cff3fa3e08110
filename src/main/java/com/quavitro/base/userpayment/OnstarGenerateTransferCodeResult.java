/*
 * Carries a newly generated transfer code to the generateTransferCode callback.
 */
package com.quavitro.base.userpayment;

public class OnstarGenerateTransferCodeResult {
    public String transferCode;

    public OnstarGenerateTransferCodeResult(String transferCode) {
        this.transferCode = transferCode;
    }
}
