/*
 * Turns a game order into a Google Play purchase and reports the result to the game's callback.
 * startPayment connects first when the client is not ready, queryProduct finds the product as
 * one-time or else as subscription, and launch starts the billing flow after registering the
 * order's callback with GoogleBillingHelper. The final success or failure comes later from
 * GoogleBillingHelper, once the purchase has been verified or the flow has ended.
 */
package com.quavitro.onstaruserpayment;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarShopItem;
import com.quavitro.base.userpayment.OnstarStartPaymentResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;

import java.util.Collections;

/**
 * Pays a game order with Google Play: finds the product (one-time, else subscription) and launches
 * the billing flow with the order id as its profile id. GoogleBillingHelper ends the payment when
 * the purchase has been verified, or fails it when the flow ends without one.
 */
public class GooglePayProvider {

    public void startPayment(long gameOrderId, OnstarShopItem shopItem, String productId, QuaviTroCallback<OnstarStartPaymentResult> callback) {
        GoogleBillingHelper helper = GoogleBillingHelper.instance;
        // Adapts the helper's order-id callback to the game's result type; every outcome, from
        // connection to verification, passes through it.
        QuaviTroCallback<Long> payCallback = new QuaviTroCallback<Long>() {
            @Override
            public void success(Long data) {
                // Pairs the server's order id with this shop item's id.
                callback.success(new OnstarStartPaymentResult(data, shopItem.onstargetItemId()));
            }

            @Override
            public void fail(OnstarState state) {
                callback.fail(state);
            }
        };
        Log.i(GoogleBillingHelper.tag, OnstarStrings.startBilling_getting_code + gameOrderId);
        // When not ready, connect is retried first; a failed connection fails the payment with
        // CLIENT_GOOGLE_PAY_NOT_CONNECT through payCallback.
        if (helper.ready) {
            queryProduct(gameOrderId, productId, BillingClient.ProductType.INAPP, payCallback);
        } else {
            helper.connect(() -> queryProduct(gameOrderId, productId, BillingClient.ProductType.INAPP, payCallback), payCallback);
        }
    }

    private void queryProduct(long gameOrderId, String productId, String type, QuaviTroCallback<Long> payCallback) {
        GoogleBillingHelper helper = GoogleBillingHelper.instance;
        // The same product id is tried first as a one-time product, then as a subscription.
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build();
        helper.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build(), (billingResult, details) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(GoogleBillingHelper.tag, OnstarStrings.querySkuDetailsAsync_return_fail + billingResult.getDebugMessage());
                payCallback.fail(OnstarERROR_CODE.onstarCLIENT_GOOGLE_PAY_RESPONSE_NOTOK.onstarwithMsg(billingResult.getDebugMessage()));
            } else if (!details.isEmpty()) {
                Log.i(GoogleBillingHelper.tag, OnstarStrings.find_item_id_match_to_sku + productId);
                launch(gameOrderId, details.get(0), payCallback);
            } else if (BillingClient.ProductType.INAPP.equals(type)) {
                queryProduct(gameOrderId, productId, BillingClient.ProductType.SUBS, payCallback);
            } else {
                Log.e(GoogleBillingHelper.tag, OnstarStrings.not_find_item_in_google_sku + productId);
                payCallback.fail(OnstarERROR_CODE.onstarCLIENT_GOOGLE_PAY_SKU_NOT_FOUND);
            }
        });
    }

    private void launch(long gameOrderId, ProductDetails details, QuaviTroCallback<Long> payCallback) {
        GoogleBillingHelper helper = GoogleBillingHelper.instance;
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .setObfuscatedAccountId(Long.toString(GameSession.instance.gameAccountId))
                .setObfuscatedProfileId(Long.toString(gameOrderId))
                .build();
        // Set before launching, so onPurchasesUpdated processes the purchase with the right
        // product type.
        helper.payProductType = details.getProductType();
        // Registered before launch, because Google Play can answer onPurchasesUpdated as soon as
        // the flow ends; a second flow for the same order replaces the first callback.
        helper.payCallbacks.put(gameOrderId, payCallback);
        // Needs GameSession's activity to be set; the flow opens over it.
        BillingResult billingResult = helper.billingClient.launchBillingFlow(GameSession.instance.activity, params);
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // The flow never started, so the callback is taken back out of the map to keep a later
            // onPurchasesUpdated from failing it a second time.
            helper.payCallbacks.remove(gameOrderId);
            payCallback.fail(OnstarERROR_CODE.onstarCLIENT_GOOGLE_PAY_RESPONSE_NOTOK.onstarwithMsg(billingResult.getDebugMessage()));
        }
    }
}
