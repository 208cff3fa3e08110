/*
 * Payload of getBindTransferCode's callback; with no constructor, transferCode starts null.
 */
package com.quavitro.base.userpayment;

/**
 * The transfer code the account already has.
 */
public class OnstarGetBindTransferCodeResult {
    public String transferCode;
}
