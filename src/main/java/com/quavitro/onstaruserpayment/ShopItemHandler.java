/*
 * Loads the shop item list from the server and keeps it in GameSession and SharedPreferences,
 * using a Handler on the main looper for retries. fetchShopItems sends the first request and
 * stores the preferences. A failure, whether from fetchShopItems or from handleMessage, posts
 * message 21 after retryDelayMs, and handleMessage repeats the same request, so retries continue
 * until one succeeds. On success the result goes to GameSession.updateShopItems and its JSON is
 * saved under shopItemsPrefKey. Only the fetchShopItems path also reloads that cache into the SDK
 * behind the listener.
 */
package com.quavitro.onstaruserpayment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.userpayment.OnstarShopItemResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstaruserpayment.bean.OnstarShopItemRead;

public class ShopItemHandler extends Handler {

    /**
     * Set from outside. When non-null it must be an OnstarUserPaymentSDK.ShopItemListener, because
     * the success path of fetchShopItems casts it to that type and would throw a
     * ClassCastException otherwise.
     */
    public Listener listener;

    /**
     * Set by fetchShopItems so that retries run from handleMessage can still save results; while
     * it is null, retried results are kept only in GameSession.
     */
    public SharedPreferences prefs = null;

    public ShopItemHandler(Looper looper) {
        super(looper);
    }

    /**
     * Wait before each retry after a failed request; with 5000 the next attempt starts five
     * seconds later.
     */
    public long retryDelayMs = 5000L;

    /**
     * Shared instance bound to the main looper, so posted retries and handleMessage run on the
     * main thread.
     */
    static public ShopItemHandler instance = new ShopItemHandler(Looper.getMainLooper());

    /**
     * Declares no methods; it only types the listener field that fetchShopItems casts.
     */
    public interface Listener {
    }

    /**
     * Only this method sets prefs, so it must run before retries can persist anything. The request
     * body takes gameName, platform and pn from GameSession.instance.staticInfo, so that static
     * info must already be set.
     */
    public void fetchShopItems(SharedPreferences prefs) {
        this.prefs = prefs;

        ApiClient apiClient = new ApiClient<>();

        OnstarStaticInfo onstarStaticInfo = GameSession.instance.staticInfo;

        OnstarShopItemRead r = new OnstarShopItemRead(onstarStaticInfo.gameName, onstarStaticInfo.platform, onstarStaticInfo.pn);

        final QuaviTroCallback<OnstarShopItemResult> callback = new QuaviTroCallback<OnstarShopItemResult>() {
            @Override
            public void success(final OnstarShopItemResult t) {
                Gson gson = new Gson();
                // The result is turned back into JSON so the same text can be logged and cached.
                String response = gson.toJson(t);
                Log.i(OnstarUserPaymentSDK.logTag, OnstarStrings.get_items_success + response);

                GameSession session = GameSession.instance;
                session.updateShopItems(t);

                // This prefs is the method parameter, which shadows the field. When it is null
                // nothing is cached and the listener is not touched.
                if (prefs != null) {
                    prefs.edit().putString(OnstarUserPaymentSDK.shopItemsPrefKey, response).apply();

                    if (ShopItemHandler.this.listener != null) {
                        // Reload the cached items into the SDK that owns the listener
                        OnstarUserPaymentSDK sdk = ((OnstarUserPaymentSDK.ShopItemListener) ShopItemHandler.this.listener).sdk;
                        // Reads the cached text back from the SDK's own preferences. If nothing is
                        // stored, the default "{}" parses into a result with default fields rather
                        // than null.
                        String cached = sdk.prefs.getString(OnstarUserPaymentSDK.shopItemsPrefKey, "{}");
                        Log.i(OnstarUserPaymentSDK.logTag, String.format(OnstarStringsNext.init_item_result_json, cached));
                        sdk.shopItemResult = new Gson().fromJson(cached, OnstarShopItemResult.class);
                        OnstarShopItemResult cachedResult = sdk.shopItemResult;
                        // Guards against a stored value that parses to null, so updateShopItems is
                        // not called with null here.
                        if (cachedResult != null) {
                            session.updateShopItems(cachedResult);
                        }
                    }
                }
            }

            @Override
            public void fail(OnstarState error) {
                Log.e(OnstarUserPaymentSDK.logTag, OnstarStrings.get_items_fail_try_later);

                // Hands the retry to handleMessage after retryDelayMs; the message code 21 is not
                // read there.
                ShopItemHandler.this.sendEmptyMessageDelayed(21, retryDelayMs);
            }
        };

        // The lambda uses Gson to turn the JSON response element into an OnstarShopItemResult for
        // the callback.
        apiClient.request(false, ApiPaths.shopItemsPath, r, callback,
                (JsonElement s) -> new Gson().fromJson(s, OnstarShopItemResult.class));
    }

    @Override
    public void handleMessage(Message msg) {
        ApiClient apiClient = new ApiClient<>();

        OnstarStaticInfo onstarStaticInfo = GameSession.instance.staticInfo;

        OnstarShopItemRead r = new OnstarShopItemRead(onstarStaticInfo.gameName, onstarStaticInfo.platform, onstarStaticInfo.pn);
        final QuaviTroCallback<OnstarShopItemResult> callback = new QuaviTroCallback<OnstarShopItemResult>() {
            @Override
            public void success(final OnstarShopItemResult t) {
                Gson gson = new Gson();
                String response = gson.toJson(t);
                Log.i(OnstarUserPaymentSDK.logTag, OnstarStrings.get_items_success + response);

                GameSession.instance.updateShopItems(t);

                if (ShopItemHandler.this.prefs != null)
                    ShopItemHandler.this.prefs.edit().putString(OnstarUserPaymentSDK.shopItemsPrefKey, response).apply();
            }

            @Override
            public void fail(OnstarState error) {
                Log.e(OnstarUserPaymentSDK.logTag, OnstarStrings.get_items_fail_try_later);

                ShopItemHandler.this.sendEmptyMessageDelayed(21, retryDelayMs);
            }
        };

        apiClient.request(false, ApiPaths.shopItemsPath, r, callback,
                (JsonElement s) -> new Gson().fromJson(s, OnstarShopItemResult.class));

        // The base Handler implementation does nothing, so this call does not change the outcome.
        super.handleMessage(msg);
    }
}
