/*
 * Maps the module's upload event names to OnstarStrings keys and sends events through
 * QuaviTroUploadService.onstarlog. login uploads a single event with the relogin flag and the
 * login type. PaymentCallbackWrapper sits between a payment call and the caller's callback. It
 * logs the outcome under the event pair it was built with, then passes the same result object on
 * unchanged.
 */
package com.quavitro.onstaruserpayment;

import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.userpayment.OnstarStartPaymentResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;

import java.util.HashMap;

/**
 * The events the user-payment module uploads: the login event and the payment events.
 */
public class PaymentLogEvents {
    public static String error = OnstarStrings.catch_unknown_exception;
    public static String registerEvent = OnstarStrings.client_reg;
    public static String loginEvent = OnstarStrings.client_login;
    public static String loginFailEvent = OnstarStrings.client_login_fail;
    public static String startPaymentEvent = OnstarStrings.client_start_payment;
    public static String checkoutEvent = OnstarStrings.client_click_payment;
    public static String paymentEvent = OnstarStrings.client_method_payment_start;
    public static String startPaymentStart = OnstarStrings.client_start_payment_success;
    public static String startPaymentEnd = OnstarStrings.client_start_payment_fail;
    public static String oneStepPayEvent = OnstarStrings.client_onestep_payment;
    public static String oneStepPayStart = OnstarStrings.client_onestep_payment_success;
    public static String oneStepPayEnd = OnstarStrings.client_onestep_payment_fail;
    public static String consumeEvent = OnstarStrings.client_consume_item;
    public static String checkFailEvent = OnstarStrings.client_payment_check_fail;
    public static String gameOrderIdMissEvent = OnstarStrings.client_payment_gameorderid_miss;
    public static String querySubFailEvent = OnstarStrings.client_payment_querysub_fail;

    /**
     * relogin is "1" when a saved token logged in again, "0" for a new login.
     */
    public static void login(String relogin, String loginType) {
        // A fresh map for each call, so the parameters of one login never appear in the next
        // upload.
        HashMap<String, String> params = new HashMap<>();
        params.put(OnstarStrings.relogin, relogin);
        params.put(OnstarStrings.login_type, loginType);
        QuaviTroUploadService.onstarlog(loginEvent, params);
    }

    /**
     * Uploads successEvent or failEvent with the item, the cp order and the outcome, then answers
     * the caller's callback.
     */
    public static class PaymentCallbackWrapper implements QuaviTroCallback<OnstarStartPaymentResult> {
        /**
         * The map lives as long as the wrapper. Item and cp order go in at construction, and the
         * outcome adds game_order_id, or code and msg, so each wrapper serves a single payment.
         */
        public final HashMap<String, String> params = new HashMap<>();
        public final QuaviTroCallback<OnstarStartPaymentResult> callback;
        public final String successEvent;
        public final String failEvent;

        /**
         * The event names are the caller's choice, so this one class can log any success/failure
         * pair of events.
         */
        public PaymentCallbackWrapper(String itemId, String cpOrderId, QuaviTroCallback<OnstarStartPaymentResult> callback, String successEvent, String failEvent) {
            params.put(OnstarStrings.item_id, itemId);
            params.put(OnstarStrings.cp_order_id, cpOrderId);
            this.callback = callback;
            this.successEvent = successEvent;
            this.failEvent = failEvent;
        }

        @Override
        public void success(OnstarStartPaymentResult data) {
            // The upload runs before the caller's callback, so the log carries the game order id
            // even if callback.success throws; the id is written as decimal text.
            params.put(OnstarStrings.game_order_id, Long.toString(data.gameOrderId));
            QuaviTroUploadService.onstarlog(successEvent, params);
            callback.success(data);
        }

        @Override
        public void fail(OnstarState state) {
            // As on success, the failure is uploaded before callback.fail runs, with the code as
            // decimal text and the state's message as msg.
            params.put(OnstarStrings.code, Integer.toString(state.onstargetCode()));
            params.put(OnstarStrings.msg, state.onstargetMsg());
            QuaviTroUploadService.onstarlog(failEvent, params);
            callback.fail(state);
        }
    }
}
