/*
 * Defines the fixed client-side failure states, numbered 1001 to 1018 in declaration order, each
 * paired with its message from OnstarStrings. The instances are shared and never changed; callers
 * add detail with onstarwithMsg, which returns a new OnstarState with the same code. Because of
 * that, a failure should be compared with these constants by its code rather than by reference,
 * since an amended state is a different object.
 */
package com.quavitro.base.userpayment;

import com.quavitro.base.util.OnstarStrings;

/**
 * The client-side failures, each with its own code. Server failures
 * carry the server's own code instead.
 */
public class OnstarERROR_CODE {
    /**
     * Codes run consecutively from here to 1018, so a new failure needs an unused number such as
     * 1019 to keep every code distinct.
     */
    public static final OnstarState onstarCLIENT_CONNECTION_ERROR = new OnstarState(1001, OnstarStrings.client_connection_error);
    public static final OnstarState onstarCLIENT_CODE_NOT_SUCCESS = new OnstarState(1002, OnstarStrings.client_code_not_success);
    public static final OnstarState onstarCLIENT_HAS_NOT_LOGIN = new OnstarState(1003, OnstarStrings.client_has_not_login);
    public static final OnstarState onstarCLIENT_NOT_SUPPORT_THIS_LOGINTYPE = new OnstarState(1004, OnstarStrings.client_not_support_this_logintype);
    public static final OnstarState onstarCLIENT_GET_LOGIN_PARAMS_FAIL = new OnstarState(1005, OnstarStrings.client_get_login_params_fail);
    public static final OnstarState onstarCLIENT_NOT_FIND_ITEM = new OnstarState(1006, OnstarStrings.client_not_find_item);
    public static final OnstarState onstarCLIENT_ITEMS_IS_NULL = new OnstarState(1007, OnstarStrings.client_items_is_null);
    public static final OnstarState onstarCLIENT_SDK_NOT_INIT = new OnstarState(1008, OnstarStrings.client_sdk_not_init);
    public static final OnstarState onstarCLIENT_AUTO_LOGIN_FAIL = new OnstarState(1009, OnstarStrings.client_auto_login_fail);
    public static final OnstarState onstarCLIENT_HAS_LOGIN = new OnstarState(1010, OnstarStrings.client_has_login);
    public static final OnstarState onstarCLIENT_SHARE_FAIL = new OnstarState(1011, OnstarStrings.client_share_fail);
    public static final OnstarState onstarCLIENT_GOOGLE_PAY_NOT_CONNECT = new OnstarState(1012, OnstarStrings.client_google_pay_not_connect);
    public static final OnstarState onstarCLIENT_GOOGLE_PAY_RESPONSE_NOTOK = new OnstarState(1013, OnstarStrings.client_google_pay_response_notok);
    public static final OnstarState onstarCLIENT_GOOGLE_PAY_SKU_NOT_FOUND = new OnstarState(1014, OnstarStrings.client_google_pay_sku_not_found);
    public static final OnstarState onstarCLIENT_GOOGLE_PAY_BUY_FAIL = new OnstarState(1015, OnstarStrings.client_google_pay_buy_fail);
    public static final OnstarState onstarCLIENT_GOOGLE_QUERY_FAIL = new OnstarState(1016, OnstarStrings.client_google_query_fail);
    public static final OnstarState onstarCLIENT_GOOGLE_NOT_INIT = new OnstarState(1017, OnstarStrings.client_google_not_init);
    public static final OnstarState onstarCLIENT_UNKNOW_EXCEPTION = new OnstarState(1018, OnstarStrings.client_unknow_exception);
}
