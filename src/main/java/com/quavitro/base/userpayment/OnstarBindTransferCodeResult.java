/*
 * Result holding one field, the numeric id of the bound account.
 */
package com.quavitro.base.userpayment;

/**
 * The account that the transfer code bound this device to.
 */
public class OnstarBindTransferCodeResult {
    public long gameAccountId;
}
