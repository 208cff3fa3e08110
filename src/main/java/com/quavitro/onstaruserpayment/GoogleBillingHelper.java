/*
 * Keeps one Google Play BillingClient for the SDK and handles every purchase it reports. Each
 * purchase is sorted by whether it carries a game order id: those that do go to the server's check
 * and, once verified, are consumed or acknowledged and finish their waiting billing flow; those
 * that don't are acknowledged and, if one-time, passed to UnconsumeQueryHandler. GooglePayProvider
 * records payCallbacks and payProductType before launching a flow, and onPurchasesUpdated reads
 * them when Google Play answers. ready follows the connection state and is checked before each
 * payment.
 */
package com.quavitro.onstaruserpayment;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarGoogleListenerCallback;
import com.quavitro.base.userpayment.OnstarOneTimeItem;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.OnstarSubscriptionData;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.onstaruserpayment.bean.OnstarGoogleCheckRead;
import com.quavitro.onstaruserpayment.bean.OnstarGoogleCheckResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google Play billing: connects at init and processes the purchases it finds, then those of each
 * billing flow. A purchase of a game order (its profile id) is verified with the server's google
 * check, then consumed (one-time product) or acknowledged (subscription) on Google Play; a product
 * owned without a game order is a one-time item for the game. The listener gets every billing
 * flow's response code; the purchase-items listener, the subscriptions after each verified one.
 */
public class GoogleBillingHelper implements PurchasesUpdatedListener {
    public static GoogleBillingHelper instance = new GoogleBillingHelper();
    /**
     * Shared with GooglePayProvider, so all billing logs use the SDK's tag.
     */
    public static String tag = OnstarUserPaymentSDK.logTag;

    /**
     * Volatile because the billing library's callback threads write it and payment code on other
     * threads reads it.
     */
    public volatile boolean ready = false;
    public BillingClient billingClient;
    public OnstarGoogleListenerCallback listener;
    /** The billing flows waiting for their purchase, by game order id, and the product type bought. */
    public final Map<Long, QuaviTroCallback<Long>> payCallbacks = new HashMap<>();
    /**
     * Set just before each flow is launched, so onPurchasesUpdated knows which kind of product it
     * is handling.
     */
    public String payProductType = BillingClient.ProductType.INAPP;

    public void start(Activity activity) {
        // The application context keeps the client independent of the activity's lifetime; this
        // helper receives every purchase update.
        billingClient = BillingClient.newBuilder(activity.getApplicationContext()).setListener(this).enablePendingPurchases().build();
        // Purchases left over from earlier runs are processed as soon as the first connection
        // succeeds.
        connect(this::queryPurchases);
    }

    /**
     * Runs onReady once connected; without a connection, runs onFail (may be null).
     */
    public void connect(Runnable onReady, QuaviTroCallback<Long> onFail) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i(tag, OnstarStrings.in_api_onBillingSetupFinished + billingResult.getResponseCode());
                // Set on every setup result, so a failed reconnect also marks the client not
                // ready.
                ready = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                if (ready) {
                    Log.i(tag, OnstarStrings.connect_to_google_ok);
                    onReady.run();
                } else {
                    Log.e(tag, OnstarStrings.connect_success_return_not_ok + billingResult.getDebugMessage());
                    if (onFail != null) {
                        onFail.fail(OnstarERROR_CODE.onstarCLIENT_GOOGLE_PAY_NOT_CONNECT);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Nothing reconnects here; GooglePayProvider reconnects before the next payment
                // because ready is false.
                ready = false;
                Log.e(tag, OnstarStrings.connect_fail_would_try_before_buying);
            }
        });
    }

    public void connect(Runnable onReady) {
        connect(onReady, null);
    }

    public void queryPurchases() {
        // Both product types are queried separately, and each answer is processed with its own
        // type, so one-time items and subscriptions take their matching path.
        for (String type : new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (billingResult, purchases) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(tag, OnstarStrings.google_query_purchase_success + type);
                    processPurchases(purchases, type);
                } else {
                    Log.e(tag, OnstarStrings.google_start_up_query_purchase_error + billingResult.getDebugMessage());
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        Log.i(tag, OnstarStrings.purchases_updated_response_code + code);
        // The listener hears every flow's code, including cancellations and errors, before any
        // purchase is processed.
        if (listener != null) {
            listener.callbackCode(code);
        }
        // An OK code with a null list falls through and fails every waiting flow like any other
        // failure.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases, payProductType);
            return;
        }
        if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(tag, OnstarStrings.purchases_updated_user_canceled);
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.i(tag, OnstarStrings.purchases_updated_item_already_owned);
        } else if (code == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            Log.e(tag, OnstarStrings.purchases_updated_developer_error);
        }
        // One billing flow runs at a time: it ended without a purchase.
        OnstarState state = OnstarERROR_CODE.onstarCLIENT_GOOGLE_PAY_BUY_FAIL.onstarwithMsg(code + " " + billingResult.getDebugMessage());
        // Every waiting flow is failed and the map cleared, since the map gives no way to tell
        // which order the failure belongs to.
        for (QuaviTroCallback<Long> callback : payCallbacks.values()) {
            callback.fail(state);
        }
        payCallbacks.clear();
    }

    public void processPurchases(List<Purchase> purchases, String type) {
        Log.i(tag, OnstarStrings.ready_to_processPurchases_with_items + purchases.size());
        boolean oneTimeItems = false;
        for (Purchase purchase : purchases) {
            Log.i(tag, OnstarStrings.find_purchase + purchase.getOrderId());
            // A purchase with no account identifiers was not launched by GooglePayProvider, so it
            // has no game order to verify.
            if (purchase.getAccountIdentifiers() == null) {
                Log.i(tag, OnstarStrings.find_purchase_without_profileId + purchase.getOrderId());
                if (BillingClient.ProductType.INAPP.equals(type)) {
                    // Only the first product of the purchase is recorded.
                    UnconsumeQueryHandler.instance.addOneTimeItem(new OnstarOneTimeItem(purchase.getProducts().get(0), purchase.getOrderId(), purchase.getPurchaseToken()));
                    oneTimeItems = true;
                }
                // Such purchases are acknowledged but never consumed here; this runs for
                // subscriptions as well.
                acknowledge(purchase);
                continue;
            }
            long gameOrderId;
            try {
                // A profile id that is absent or not a whole number, such as "abc", throws here.
                gameOrderId = Long.parseLong(purchase.getAccountIdentifiers().getObfuscatedProfileId());
            } catch (NumberFormatException e) {
                Log.e(tag, OnstarStrings.find_purchase_gameOrderId_not_long_and_skip + purchase.getOrderId());
                HashMap<String, String> params = new HashMap<>();
                params.put(OnstarStrings.ori_json, purchase.getOriginalJson());
                QuaviTroUploadService.onstarlog(PaymentLogEvents.gameOrderIdMissEvent, params);
                // A skipped purchase is neither verified, consumed nor acknowledged; only its raw
                // JSON is uploaded with the log event.
                continue;
            }
            verify(purchase, gameOrderId, type);
        }
        // UnconsumeQueryHandler is told once per batch, after all one-time items have been added.
        if (oneTimeItems) {
            UnconsumeQueryHandler.instance.notifyOneTimeItems();
        }
    }

    /**
     * The server's google check; then the order's billing flow hears of it, and the unconsumed
     * poll restarts so the game gets the order.
     */
    public void verify(Purchase purchase, long gameOrderId, String type) {
        // staticInfo must be set before any purchase is verified, or the request body cannot be
        // built.
        OnstarStaticInfo info = GameSession.instance.staticInfo;
        boolean subscription = BillingClient.ProductType.SUBS.equals(type);
        // Sent with the session token, so the user must be logged in for the check to be accepted.
        new ApiClient<OnstarGoogleCheckResult>().request(
                true,
                subscription ? ApiPaths.googleSubCheckPath : ApiPaths.googleCheckPath,
                new OnstarGoogleCheckRead(info.gameName, info.platform, info.pn, info.deviceid, purchase.getOriginalJson(), purchase.getSignature()),
                new QuaviTroCallback<OnstarGoogleCheckResult>() {
                    @Override
                    public void success(OnstarGoogleCheckResult data) {
                        if (subscription) {
                            // Subscriptions are acknowledged, not consumed, so Google Play keeps
                            // them owned; the subscription list is then refreshed for the game.
                            acknowledge(purchase);
                            notifySubscriptionItems();
                        } else {
                            // Consuming a one-time product lets it be bought again; the consume
                            // result is only logged.
                            consume(purchase);
                        }
                        // Removing the callback makes each flow answer once; purchases found at
                        // start-up have no waiting flow, so the lookup returns null.
                        QuaviTroCallback<Long> callback = payCallbacks.remove(gameOrderId);
                        if (callback != null) {
                            // The flow gets the order id from the server's answer, not the one
                            // read from the purchase.
                            callback.success(data.getGameOrderId());
                        }
                        // Runs for every verified purchase, even one with no waiting flow.
                        UnconsumeQueryHandler.instance.startPolling();
                    }

                    @Override
                    public void fail(OnstarState onstarstate) {
                        // A failed check leaves the purchase unconsumed and unacknowledged; the
                        // order id and state are uploaded.
                        HashMap<String, String> params = new HashMap<>();
                        params.put(OnstarStrings.game_order_id, Long.toString(gameOrderId));
                        params.put(OnstarStrings.msg, onstarstate.toString());
                        QuaviTroUploadService.onstarlog(PaymentLogEvents.checkFailEvent, params);
                        QuaviTroCallback<Long> callback = payCallbacks.remove(gameOrderId);
                        if (callback != null) {
                            callback.fail(onstarstate);
                        }
                    }
                },
                data -> new Gson().fromJson(data, OnstarGoogleCheckResult.class));
    }

    /**
     * The server's items of the subscriptions Google Play holds reach the purchase-items listener.
     */
    public void notifySubscriptionItems() {
        // The query's answer goes to ReadFailure together with this helper and the callback below.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new ReadFailure(this, new QuaviTroCallback<OnstarSubscriptionData>() {
                    @Override
                    public void success(OnstarSubscriptionData data) {
                        if (UnconsumeQueryHandler.listener != null) {
                            UnconsumeQueryHandler.listener.getSubscriptionItems(data);
                        }
                    }

                    @Override
                    public void fail(OnstarState onstarstate) {
                    }
                }));
    }

    public void consume(Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.i(tag, OnstarStrings.consume_google_item_success + purchase.getOrderId());
            } else {
                Log.e(tag, OnstarStrings.fail_to_consume_google_item + billingResult.getDebugMessage());
            }
        });
    }

    public void acknowledge(Purchase purchase) {
        // Already acknowledged purchases are skipped, so calling this twice for the same purchase
        // makes one request.
        if (purchase.isAcknowledged()) {
            return;
        }
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> {
            // A failed acknowledgement is only logged; nothing tries again here.
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(tag, OnstarStrings.fail_to_acknowledge_purchase + billingResult.getDebugMessage());
            }
        });
    }
}
