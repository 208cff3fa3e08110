/*
 * Answers a Google Play subscription query in two steps. On an OK billing result it collects every
 * purchase's order id and sends the list to the server at ApiPaths.googleQuerySubPath through
 * ApiClient. The server's subscription items then become the OnstarSubscriptionData handed to the
 * callback. A non-OK billing result fails the callback at once with onstarCLIENT_GOOGLE_QUERY_FAIL
 * and the debug message, and no server request is made. A server failure is logged, uploaded as
 * querySubFailEvent and passed on to the callback.
 */
package com.quavitro.onstaruserpayment;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesResponseListener;
import com.google.gson.Gson;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.OnstarSubscriptionData;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstaruserpayment.bean.OnstarGoogleQuerySubRead;
import com.quavitro.onstaruserpayment.bean.OnstarGoogleQuerySubResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * GoogleBillingHelper's subscription query: the subscriptions Google Play finds are looked up
 * with the server by their order ids, and the server's items answer the callback.
 */
public class ReadFailure implements QueryPurchasesResponseListener {
    public final GoogleBillingHelper helper;
    public final QuaviTroCallback<OnstarSubscriptionData> callback;

    public ReadFailure(GoogleBillingHelper helper, QuaviTroCallback<OnstarSubscriptionData> callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK goes on; any other response code ends the query here, and callback.fail is the
        // only answer the caller gets.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.e(GoogleBillingHelper.tag, OnstarStrings.google_query_subscription_error_response + billingResult.getDebugMessage());
            callback.fail(OnstarERROR_CODE.onstarCLIENT_GOOGLE_QUERY_FAIL.onstarwithMsg(billingResult.getDebugMessage()));
            return;
        }
        // An empty purchase list is still sent to the server, as an empty list of ids.
        List<String> orderIds = new ArrayList<>();
        for (Purchase purchase : purchases) {
            orderIds.add(purchase.getOrderId());
        }
        // The last argument is the parser ApiClient applies to the response's data element; here
        // Gson turns it into an OnstarGoogleQuerySubResult.
        new ApiClient<OnstarGoogleQuerySubResult>().request(
                true,
                ApiPaths.googleQuerySubPath,
                new OnstarGoogleQuerySubRead(orderIds),
                new QuaviTroCallback<OnstarGoogleQuerySubResult>() {
                    @Override
                    public void success(OnstarGoogleQuerySubResult data) {
                        // The anonymous callback captures orderIds, so the success log names
                        // exactly the ids that were queried.
                        Log.i(GoogleBillingHelper.tag, OnstarStrings.google_query_subscription_success + orderIds);
                        callback.success(new OnstarSubscriptionData(data.onstargetSubscriptionItems()));
                    }

                    @Override
                    public void fail(OnstarState onstarstate) {
                        Log.e(GoogleBillingHelper.tag, OnstarStrings.google_query_subscription_error + onstarstate);
                        // The failure's toString text goes into the upload as msg before the
                        // caller hears of the failure.
                        HashMap<String, String> params = new HashMap<>();
                        params.put(OnstarStrings.msg, onstarstate.toString());
                        QuaviTroUploadService.onstarlog(PaymentLogEvents.querySubFailEvent, params);
                        callback.fail(onstarstate);
                    }
                },
                data -> new Gson().fromJson(data, OnstarGoogleQuerySubResult.class));
    }
}
