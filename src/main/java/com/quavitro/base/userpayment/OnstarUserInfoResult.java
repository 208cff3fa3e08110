/*
 * Result type of getUserInfoAsync and of both bind and unbind calls.
 */
package com.quavitro.base.userpayment;

import java.util.List;

/**
 * The account as the server holds it, with the login types bound to it.
 */
public class OnstarUserInfoResult {
    public long gameAccountId;
    public List<String> loginTypes;
}
