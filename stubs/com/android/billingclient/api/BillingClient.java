// Stand-in of Google Play Billing for this SDK (a billing service, not rebuilt): answers unpaid unless a test sets a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in of Google Play Billing's client (not the real library), for the tests and the example
 * host. It answers on the main looper, as the real client does. The store sells every product id:
 * those in subscriptionIds as subscriptions, the others as one-time products. A billing flow ends
 * unpaid (USER_CANCELED) unless a test has called setPurchase for its product; then the purchase,
 * carrying the flow's account and profile ids, joins the owned purchases. redeem makes a product
 * owned without a flow, as a redeemed code would. Acknowledge and consume act on the owned ones.
 * flowActivity is the activity the last billing flow was launched on.
 */
public class BillingClient {
    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public static final Set<String> subscriptionIds = Collections.synchronizedSet(new HashSet<>());
    public static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());
    public static volatile Activity flowActivity;
    private static final Set<String> paying = Collections.synchronizedSet(new HashSet<>());
    private static int purchaseCount = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** The user pays for the next billing flow of productId. */
    public static void setPurchase(String productId) {
        paying.add(productId);
    }

    /** The user owns productId without a billing flow (no account or profile id). */
    public static void redeem(String productId) {
        purchases.add(new Purchase(typeOf(productId), productId, ++purchaseCount, null));
    }

    private static String typeOf(String productId) {
        return subscriptionIds.contains(productId) ? ProductType.SUBS : ProductType.INAPP;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "billing response " + code);
    }

    private Purchase owned(String purchaseToken) {
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, while Play Billing's builder refuses to build a client unless this
         * was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with no listener set, unlike Play Billing, which throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once and always OK, unlike Play Billing, which is ready only after binding to
        // the Play Store service, and that can fail.
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, QueryPurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        handler.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            if (typeOf(product.productId).equals(product.productType)) {
                found.add(new ProductDetails(product.productId, product.productType));
            }
        }
        handler.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        flowActivity = activity;
        ProductDetails details = params.products.get(0).productDetails;
        if (!paying.remove(details.getProductId())) {
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        Purchase purchase = new Purchase(details.getProductType(), details.getProductId(), ++purchaseCount, params.ids);
        purchases.add(purchase);
        handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase)));
        return result(BillingResponseCode.OK);
    }

    /**
     * Works whether or not startConnection was called, unlike Play Billing, which answers
     * SERVICE_DISCONNECTED when not connected.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledge();
        }
        BillingResult billingResult = result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(billingResult));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = owned(params.purchaseToken);
        BillingResult billingResult = result(purchase != null && purchases.remove(purchase) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
        handler.post(() -> responseListener.onConsumeResponse(billingResult, params.purchaseToken));
    }
}
