package com.quavitro.base.userpayment;

/**
 * The server's answer to deleting the account; it carries no fields the SDK reads.
 */
public class OnstarSignOutResult {
}
