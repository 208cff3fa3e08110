/*
 * Collects the server endpoint paths for login, account binding, transfer codes, shop items,
 * payment and purchase checks. Each path is copied from a string constant in OnstarStrings into a
 * public static field, and callers such as the consume and unconsumed-item handlers pass these
 * fields to ApiClient.request.
 */
package com.quavitro.onstaruserpayment;

import com.quavitro.base.util.OnstarStrings;

public class ApiPaths {
    /**
     * These fields are not final, so each one is set once at class load but can be reassigned
     * later; a caller gets whatever value the field holds when it reads it.
     */
    public static String roleLoginPath = OnstarStrings.roleLogin_path;
    public static String loginPath = OnstarStrings.login_path;
    public static String deletePath = OnstarStrings.delete_path;
    public static String authPath = OnstarStrings.auth_path;
    public static String infoPath = OnstarStrings.info_path;
    public static String bindPath = OnstarStrings.bind_path;
    public static String unbindPath = OnstarStrings.unbind_path;
    public static String bindTransferCodePath = OnstarStrings.bind_transfer_code_path;
    public static String getBindTransferCodePath = OnstarStrings.get_bind_transfer_code_path;
    public static String generateTransferCodePath = OnstarStrings.generate_transfer_code_path;
    public static String shopItemsPath = OnstarStrings.shopitems_path;
    public static String paymentParamsPath = OnstarStrings.paymentparams_path;
    public static String getUnconsumePath = OnstarStrings.get_unconsume_path;
    public static String consumeItemPath = OnstarStrings.consume_item_path;
    public static String googleCheckPath = OnstarStrings.google_check_path;
    public static String googleSubCheckPath = OnstarStrings.google_sub_check_path;
    public static String googleQuerySubPath = OnstarStrings.google_query_sub_path;
}
