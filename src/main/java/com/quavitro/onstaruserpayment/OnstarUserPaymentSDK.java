/*
 * Implements the user-payment interface on top of the shared GameSession singleton, the static
 * settings of ApiClient, and background handlers that consume and poll orders. init fills the
 * config, preferences and ApiClient settings, then setupSession starts the threads and billing and
 * sets sdkInitialized. Most public calls check that flag first, and otherwise fail their callback
 * with a not-initialized code or return null or -1. Login is staged: a login object from
 * OnstarILoginFactory supplies client params, these are posted to the server, and callback and
 * parser objects finish the result. autoLoginAsync tries the cached disk token through
 * checkLoginAsync before falling back to Google Play or device login. A payment looks up the item
 * in GameSession, asks the server for order params, and then hands off to the pay implementation
 * chosen by method name.
 */
package com.quavitro.onstaruserpayment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.QueryPurchasesResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quavitro.base.OnstarCallback;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.OnstarUtils;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.userpayment.OnstarAutoLoginResult;
import com.quavitro.base.userpayment.OnstarBindTransferCodeResult;
import com.quavitro.base.userpayment.OnstarCheckLoginResult;
import com.quavitro.base.userpayment.OnstarClientLoginParams;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.OnstarGenerateTransferCodeResult;
import com.quavitro.base.userpayment.OnstarGetBindTransferCodeResult;
import com.quavitro.base.userpayment.OnstarGoogleListenerCallback;
import com.quavitro.base.userpayment.OnstarILogin;
import com.quavitro.base.userpayment.OnstarIPurchaseItemsListener;
import com.quavitro.base.userpayment.OnstarLoginResult;
import com.quavitro.base.userpayment.OnstarOneTimeItemList;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.userpayment.OnstarShopItem;
import com.quavitro.base.userpayment.OnstarShopItemResult;
import com.quavitro.base.userpayment.OnstarSignOutResult;
import com.quavitro.base.userpayment.OnstarStartPaymentResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.OnstarSubscriptionData;
import com.quavitro.base.userpayment.OnstarUserInfoResult;
import com.quavitro.base.userpayment.OnstarUserPaymentInterface;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstaruserpayment.bean.OnstarBindRead;
import com.quavitro.onstaruserpayment.bean.OnstarBindTransferCodeRead;
import com.quavitro.onstaruserpayment.bean.OnstarGenerateTransferCodeRead;
import com.quavitro.onstaruserpayment.bean.OnstarGetTransferCodeRead;
import com.quavitro.onstaruserpayment.bean.OnstarLoginRead;
import com.quavitro.onstaruserpayment.bean.OnstarNullBodyRead;
import com.quavitro.onstaruserpayment.bean.OnstarPaymentParamsRead;
import com.quavitro.onstaruserpayment.bean.OnstarPaymentParamsResult;
import com.quavitro.onstaruserpayment.bean.OnstarRoleLoginRead;
import com.quavitro.onstaruserpayment.bean.OnstarRoleLoginResult;
import com.quavitro.onstaruserpayment.bean.OnstarSignOutRead;
import com.quavitro.onstaruserpayment.bean.OnstarUNBindRead;
import com.quavitro.onstaruserpayment.bean.OnstarUserAuthRead;
import com.quavitro.onstaruserpayment.inter.OnstarILoginFactory;
import com.quavitro.onstaruserpayment.inter.OnstarIPayFactory;
import com.quavitro.onstaruserpayment.inter.OnstarResponseParser;
import com.quavitro.onstaruserpayment.services.local.GameOrderDatabase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance holds the caller's activity, config, callback and preferences, but baseUrl, gson
 * and the ApiClient settings it writes are static, so a second instance's init overwrites them for
 * every instance.
 */
public class OnstarUserPaymentSDK implements OnstarUserPaymentInterface {
    /**
     * Shared by every response parser and log line in the class; Gson instances can be used from
     * several threads.
     */
    public static Gson gson = new Gson();
    public Activity activity;
    public QuaviTroConfig config = null;
    public OnstarStaticInfo staticInfo = null;
    public OnstarCallback callback = null;
    /**
     * Set to true only at the end of a successful setupSession, and nothing in this class sets it
     * back to false, so logout leaves the SDK usable for a new login.
     */
    public boolean sdkInitialized = false;
    public static final String prefsFileName = OnstarStringsNext.filename_item;
    public static String shopItemsPrefKey = OnstarStringsNext.sp_key_item;
    /**
     * Private preferences file opened by init; setupShopItems reads the cached item JSON from it
     * and also hands it to ShopItemHandler.
     */
    public SharedPreferences prefs = null;
    public OnstarShopItemResult shopItemResult = null;
    /**
     * Static, yet init assigns it through this; the same value is copied to ApiClient.baseUrl,
     * which is what the requests use.
     */
    public static String baseUrl = "";
    public static String logTag = OnstarStringsNext.LOG_TAG;

    /**
     * The login-params callback of loginWithTypeAsync, which LoginCallback finishes.
     */
    public abstract static class LoginTask implements QuaviTroCallback<OnstarClientLoginParams> {
        /**
         * Kept on the task because the LoginCallback and LoginResultParser built in
         * loginWithTypeAsync are handed the task itself rather than these values.
         */
        public final String loginType;
        public final QuaviTroCallback<OnstarLoginResult> callback;

        public LoginTask(String loginType, QuaviTroCallback<OnstarLoginResult> callback) {
            this.loginType = loginType;
            this.callback = callback;
        }
    }

    /**
     * The login-params callback of bindWithTypeAsync.
     */
    public abstract static class UserInfoTask implements QuaviTroCallback<OnstarClientLoginParams> {
    }

    /**
     * The Google Play login callback of autoLoginAsync, which binds the device after it.
     */
    public abstract static class BindDeviceTask implements QuaviTroCallback<OnstarLoginResult> {
    }

    /**
     * ShopItemHandler's listener: the SDK whose preferences a fetch reloads into the session.
     */
    public static class ShopItemListener implements ShopItemHandler.Listener {
        /**
         * The SDK instance this listener was created for; setupShopItems passes itself here before
         * it starts a fetch.
         */
        public final OnstarUserPaymentSDK sdk;

        public ShopItemListener(OnstarUserPaymentSDK sdk) {
            this.sdk = sdk;
        }
    }

    /**
     * Takes one of two paths when preferences exist: cached JSON under shopItemsPrefKey is parsed
     * and pushed into GameSession, or, with nothing cached, a listener is set and a fetch starts.
     * With prefs null, both are skipped and only the handler setup below runs.
     */
    private void setupShopItems() {
        if (this.prefs != null) {
            if (this.prefs.contains(shopItemsPrefKey)) {
                String shopItemsJson = this.prefs.getString(shopItemsPrefKey, "{}");
                Log.i(logTag, String.format(OnstarStringsNext.init_item_result_json, shopItemsJson));
                // Gson returns null for a stored JSON null or empty text, which is why the result
                // is checked before GameSession is updated.
                this.shopItemResult = new Gson().fromJson(shopItemsJson, OnstarShopItemResult.class);

                // append into game session
                if (this.shopItemResult != null){
                    GameSession.instance.updateShopItems(this.shopItemResult);
                }
            } else {
                // The listener has to be in place before fetchShopItems so that the fetch has an
                // SDK whose preferences it can reload.
                ShopItemHandler.instance.listener = new ShopItemListener(this);
                // no cached items, fetch them
                ShopItemHandler.instance.fetchShopItems(this.prefs);
            }
        }

        // Runs on both paths, even when prefs is null, so the handler always holds the same
        // preferences object as this SDK.
        ShopItemHandler.instance.prefs = this.prefs;
        // Message 21 is posted with a 10 ms delay, so the handler works on it on its own looper
        // after this method returns.
        ShopItemHandler.instance.sendEmptyMessageDelayed(21, 10L);
        Log.d(logTag, OnstarStrings.shop_item_handler_on_start);
    }

    /**
     * Sets GameSession's activity and static info before starting the background threads.
     * sdkInitialized becomes true only after the shop-item setup has run. If any step throws, the
     * exception is logged and uploaded, the caller's callback answers false with its message, and
     * sdkInitialized stays false.
     */
    private void setupSession() {
        try {
            // Setup game session, run necessary background process
            GameSession.instance.activity = activity;
            // The session fields are assigned before the threads and billing start, so those
            // components can read the activity and static info from GameSession.
            GameSession.instance.staticInfo = staticInfo;
            // start the background threads
            new UnconsumeQueryHandler.UnconsumeHandlerThread().start();
            new ConsumeItemHandler.ConsumeHandlerThread(activity).start();
            GoogleBillingHelper.instance.start(activity);

            // Setup shop items from preferences or do a fetch
            setupShopItems();
            // Set only after every step above returned without throwing; the success callback and
            // the game-start upload run after it.
            sdkInitialized = true;
            callback.callback(true, String.format(OnstarStringsNext.health_is, Boolean.FALSE));
            OnstarThirdUploadLoggerService.onstargameStart();
        } catch (Exception e) {
            Log.d(logTag, OnstarStringsNext.init_catch_unknown_exception, e);
            // The stack trace is written to a string so it can travel as an upload parameter next
            // to the message.
            StringWriter stackTrace = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stackTrace);
            e.printStackTrace(printWriter);
            String stackTraceString = stackTrace.toString();
            HashMap<String, String> errorParam = new HashMap<>();
            // getMessage() can be null; HashMap accepts the null value, and the caller's callback
            // then gets a null message with false.
            errorParam.put(OnstarStrings.msg, e.getMessage());
            errorParam.put(OnstarStrings.stack, stackTraceString);
            QuaviTroUploadService.onstarlog(PaymentLogEvents.error, errorParam);
            callback.callback(false, e.getMessage());
        }
    }

    @Override
    public void init(Activity onstartarget, OnstarStaticInfo onstaronstargetInfo, QuaviTroConfig onstarclientConfig, OnstarCallback onstarcallback) {
        Log.i(logTag, OnstarStringsNext.ready_to_init_user_payment_sdk);
        this.activity = onstartarget;
        this.config = onstarclientConfig;
        this.staticInfo = onstaronstargetInfo;
        this.callback = onstarcallback;
        this.prefs = onstartarget.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        // 0 basic validation, check if gameUrl is present.
        if (this.config.gameUrl == null || this.config.gameUrl.length() <= 0) {
            throw new IllegalArgumentException(OnstarStringsNext.init_user_payment_fail_missing_host);
        }

        // baseUrl is built by formatting gameUrl into the https template, and ApiClient.baseUrl is
        // given the same value further down.
        this.baseUrl = String.format(OnstarStringsNext.https_format_1, this.config.gameUrl);
        // 1 setup the api client
        if (this.config.debug) {
            Log.i(logTag, String.format(OnstarStringsNext.user_payment_debug, this.config.gameUrl));
        }
        ApiClient.baseUrl = this.baseUrl;
        // Clearing the static token means no request made after init carries a token left from an
        // earlier session; checkLoginAsync passes the cached token to its own request.
        ApiClient.sessionToken = null;
        ApiClient.deviceId = this.staticInfo.deviceid;
        // Session setup comes last so that ApiClient already has its base URL and device id when
        // the background threads start.
        setupSession();
    }

    @Override
    public boolean isLogin() {
        // An id above zero counts as logged in. Before init getGameAccountId returns -1 and logout
        // sets -1, so both read as logged out.
        return this.getGameAccountId() > 0;
    }

    @Override
    public void logout() {
        // Does nothing before init. Clears the in-memory tokens (the session's and the one
        // ApiClient sends), account id and disk token, so a later checkLoginAsync finds no cache. Only message 20 on UnconsumeQueryHandler is
        // removed; the threads started in init keep running.
        if (sdkInitialized) {
            GameSession session = GameSession.instance;
            session.sessionToken = null;
            ApiClient.sessionToken = null;
            session.gameAccountId = -1L;
            OnstarUtils.onstarclearDiskData(session.activity, GameSession.diskFileName, GameSession.tokenKey);
            // stop the unconsume schedule task
            UnconsumeQueryHandler.instance.removeMessages(20);
            Log.d(logTag, OnstarStrings.query_item_handler_on_stop);
        }
    }

    @Override
    public void toggleActivity(Activity activity) {
        // GameSession's activity is the current one too: the billing flow launches on it.
        this.activity = activity;
        GameSession.instance.activity = activity;
    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    /**
     * Shared last step of startPayment and oneStepPay: it adds role data to the plugin params,
     * records checkout analytics, and asks the server for order params before the chosen pay
     * implementation starts. Server failures go straight to the callback.
     */
    private void clickPayment(OnstarShopItem shopItem, String cpOrderId, String method, String methodItemId, Map<String, String> pluginParams, QuaviTroCallback<OnstarStartPaymentResult> callback) {
        // proceed to create an order, call the pay async method.
        if (pluginParams == null) {
            // A null map gets a fresh HashMap; a map the caller passes in is changed in place by
            // the puts below.
            pluginParams = new HashMap<>();
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        // Each key is built by formatting the log tag with a field name and read from the default
        // shared preferences, not from prefs; a missing value is sent as "00".
        pluginParams.put("serverId", sharedPreferences.getString(String.format(OnstarStringsNext.log_Double_s, OnstarStrings.log_tag, OnstarStringsNext.log_serverId), "00"));
        pluginParams.put("serverName", sharedPreferences.getString(String.format(OnstarStringsNext.log_Double_s, OnstarStrings.log_tag, OnstarStringsNext.log_serverName), "00"));
        pluginParams.put("roleId", sharedPreferences.getString(String.format(OnstarStringsNext.log_Double_s, OnstarStrings.log_tag, OnstarStringsNext.log_roleId), "00"));
        pluginParams.put("roleName", sharedPreferences.getString(String.format(OnstarStringsNext.log_Double_s, OnstarStrings.log_tag, OnstarStringsNext.log_roleName), "00"));

        OnstarThirdUploadLoggerService.onstarinitCheckout(shopItem.onstargetDoublePrice(), shopItem.onstargetCurrency(), shopItem.onstargetItemId());

        HashMap<String, String> checkoutParam = new HashMap<>();
        checkoutParam.put(OnstarStrings.item_id, shopItem.onstargetItemId());
        checkoutParam.put(OnstarStrings.cp_order_id, cpOrderId);
        checkoutParam.put(OnstarStrings.payment_method, method);
        checkoutParam.put(OnstarStrings.product_id, methodItemId);
        QuaviTroUploadService.onstarlog(PaymentLogEvents.checkoutEvent, checkoutParam);
        // The first argument is true here, as on every request made for a logged-in user; the
        // login and token-check requests pass false.
        new ApiClient<OnstarPaymentParamsResult>().request(
                true,
                ApiPaths.paymentParamsPath,
                new OnstarPaymentParamsRead(shopItem.onstargetItemId(), method, cpOrderId, pluginParams),
                new QuaviTroCallback<OnstarPaymentParamsResult>() {
                    @Override
                    public void success(OnstarPaymentParamsResult data) {
                        HashMap<String, String> paymentParam = new HashMap<>();
                        paymentParam.put(OnstarStrings.item_id, shopItem.onstargetItemId());
                        paymentParam.put(OnstarStrings.cp_order_id, cpOrderId);
                        paymentParam.put(OnstarStrings.payment_method, method);
                        paymentParam.put(OnstarStrings.product_id, methodItemId);
                        // The game order id comes from the server response, so it is known only in
                        // this callback, after the order exists.
                        paymentParam.put(OnstarStrings.game_order_id, Long.toString(data.onstargetGameOrderId()));
                        QuaviTroUploadService.onstarlog(PaymentLogEvents.paymentEvent, paymentParam);
                        // make the payment
                        OnstarIPayFactory
                                .onstargetPay(method)
                                .startPayment(data.onstargetGameOrderId(), shopItem, methodItemId, callback);
                    }

                    @Override
                    public void fail(OnstarState onstarstate) {
                        callback.fail(onstarstate);
                    }
                },
                new OnstarResponseParser() {
                    @Override
                    public OnstarPaymentParamsResult parse(JsonElement data) {
                        return gson.fromJson(data, OnstarPaymentParamsResult.class);
                    }
                }
        );

    }

    @Override
    public OnstarShopItemResult getShopItems() {
        if (this.sdkInitialized) {
            // Before init this is null even if items were loaded, because the getter reads
            // GameSession only after the flag check.
            return GameSession.instance.shopItems;
        }
        return null;
    }

    @Override
    public void getShopItemsAsync(QuaviTroCallback<OnstarShopItemResult> callback) {
        // The callback answers once: now with the items there are, else at their next update.
        synchronized (GameSession.instance) {
            if (GameSession.instance.shopItems != null) {
                callback.success(GameSession.instance.shopItems);
                return;
            }
            GameSession.instance.shopItemsCallback = callback;
        }
    }

    @Override
    public void startPayment(final String onstargetItemId, final String cpOrderId, Map<String, String> pluginParams, final QuaviTroCallback<OnstarStartPaymentResult> callback) {
        // The wrapper is built before any check, so every outcome, including the not-initialized
        // failure, is logged as the start and end events around the caller's callback.
        QuaviTroCallback<OnstarStartPaymentResult> wrapper = new PaymentLogEvents.PaymentCallbackWrapper(onstargetItemId, cpOrderId, callback, PaymentLogEvents.startPaymentStart, PaymentLogEvents.startPaymentEnd);
        if (this.sdkInitialized) {
            Log.i(logTag, String.format(OnstarStringsNext.start_payment, onstargetItemId, cpOrderId));
            HashMap<String, String> startParam = new HashMap<>();
            startParam.put(OnstarStrings.item_id, onstargetItemId);
            startParam.put(OnstarStrings.cp_order_id, cpOrderId);
            QuaviTroUploadService.onstarlog(PaymentLogEvents.startPaymentEvent, startParam);

            if (GameSession.instance.shopItems == null) {
                // Items that were never loaded fail with their own code, apart from the case of an
                // item id that is not in the map.
                wrapper.fail(OnstarERROR_CODE.onstarCLIENT_ITEMS_IS_NULL);
            } else {
                OnstarShopItem shopItem = GameSession.instance.itemsById.get(onstargetItemId);

                if (shopItem == null) {
                    wrapper.fail(OnstarERROR_CODE.onstarCLIENT_NOT_FIND_ITEM);
                } else {
                    OnstarThirdUploadLoggerService.onstaraddToCart(shopItem.onstargetDoublePrice(), shopItem.onstargetCurrency(), shopItem.onstargetItemId());

                    Map<String, String> methodItemMap = shopItem.onstargetMethodItemMap();

                    // An item that maps to more than one payment method cannot be paid here, and
                    // fails with a generic error carrying a message.
                    if (methodItemMap.size() > 1) {
                        wrapper.fail(OnstarERROR_CODE.onstarCLIENT_UNKNOW_EXCEPTION.onstarwithMsg(OnstarStringsNext.more_than_one_methods));
                    } else {
                        String method = "";
                        String methodItemId = "";

                        // With one entry, the loop takes that method and its product id, for
                        // example a method key m mapped to product p gives method m and
                        // methodItemId p. With no entries, both stay empty strings and the order
                        // still goes ahead.
                        for (Map.Entry<String, String> entry : methodItemMap.entrySet()) {
                            method = entry.getKey();
                            methodItemId = entry.getValue();
                        }

                        // proceed to create an order, call the pay async method.
                        // goi api tao order
                        this.clickPayment(shopItem, cpOrderId, method, methodItemId, pluginParams, wrapper);
                    }
                }
            }
        } else {
            wrapper.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void startPaymentWithEnvId(String onstargetItemId, String cpOrderId, String onstargetEnvironmentId, QuaviTroCallback<OnstarStartPaymentResult> callback) {
        // Passes null plugin params; clickPayment replaces them with an empty map before adding
        // the role fields.
        this.startPaymentWithEnvId(onstargetItemId, cpOrderId, onstargetEnvironmentId, null, callback);
    }

    @Override
    public void startPayment(String onstargetItemId, String cpOrderId, QuaviTroCallback<OnstarStartPaymentResult> callback) {
        // Same path as the four-argument version, with null plugin params.
        this.startPayment(onstargetItemId, cpOrderId, null, callback);
    }

    @Override
    public void startPaymentWithEnvId(String onstargetItemId, String cpOrderId, String onstargetEnvironmentId, Map<String, String> pluginParams, QuaviTroCallback<OnstarStartPaymentResult> callback) {
        // prefix the cp order id with the environment id when one is given
        if (onstargetEnvironmentId != null && onstargetEnvironmentId.length() > 0) {
            // For environment id e1 and order id 42, the order id sent on becomes e1 followed by
            // the separator and then 42; a null or empty environment id leaves it unchanged.
            cpOrderId = onstargetEnvironmentId + OnstarStringsNext.env_cporder_separator + cpOrderId;
        }

        this.startPayment(onstargetItemId, cpOrderId, pluginParams, callback);
    }

    @Override
    public String getLoginType() {
        if (this.sdkInitialized) {
            return GameSession.instance.loginType;
        }
        return null;
    }

    @Override
    public void consumeItem(long gameOrderId) {
        if (this.sdkInitialized) {
            Log.i(logTag, String.format(OnstarStringsNext.consume_item, gameOrderId));
            HashMap<String, String> consumeParam = new HashMap<>();
            consumeParam.put(OnstarStrings.game_order_id, Long.toString(gameOrderId));
            QuaviTroUploadService.onstarlog(PaymentLogEvents.consumeEvent, consumeParam);
            // record the order as pending, then let the consume handler process it
            ConsumeItemHandler consumeHandler = ConsumeItemHandler.instance;
            // The lock on InFlightOrders.class keeps the in-memory set and the database row
            // in step for any other code that takes the same lock. The insert runs on the calling
            // thread, and enqueueConsume() is called only after the lock is released. Adding an id
            // that is already in the set leaves the set unchanged.
            synchronized (InFlightOrders.class) {
                InFlightOrders.inFlightIds.add(gameOrderId);
                GameOrderDatabase.instance.gameOrderDao().insertAll(new GameOrderEntity[]{new GameOrderEntity(gameOrderId, 0)});
            }
            // The consume handler is woken only after the row is written, so a consume run started
            // by this call finds the order in both the set and the table.
            consumeHandler.enqueueConsume();
        } else {
            Log.e(logTag, OnstarStringsNext.sdk_not_init);
        }
    }

    @Override
    public void printDatabase() {
    }

    @Override
    public void oneStepPay(String onstargetItemId, String cpOrderId, QuaviTroCallback<OnstarStartPaymentResult> callback) {
        HashMap<String, String> oneStepParam = new HashMap<>();
        oneStepParam.put(OnstarStrings.item_id, onstargetItemId);
        oneStepParam.put(OnstarStrings.cp_order_id, cpOrderId);
        // The one-step event is uploaded before the wrapper and the login start, so it is recorded
        // even when the login fails.
        QuaviTroUploadService.onstarlog(PaymentLogEvents.oneStepPayEvent, oneStepParam);
        QuaviTroCallback<OnstarStartPaymentResult> wrapper = new PaymentLogEvents.PaymentCallbackWrapper(onstargetItemId, cpOrderId, callback, PaymentLogEvents.oneStepPayStart, PaymentLogEvents.oneStepPayEnd);

        // false means a cache miss goes straight to device login, with no Google Play attempt.
        this.autoLoginAsync(false, new QuaviTroCallback<OnstarAutoLoginResult>() {
            @Override
            public void success(OnstarAutoLoginResult data) {
                // do the start payment
                OnstarShopItem shopItem = GameSession.instance.itemsById.get(onstargetItemId);

                // An unknown item id fails as in startPayment.
                if (shopItem == null) {
                    Log.e("onstar__", "product id error");
                    wrapper.fail(OnstarERROR_CODE.onstarCLIENT_NOT_FIND_ITEM);
                    return;
                }

                OnstarThirdUploadLoggerService.onstaraddToCart(shopItem.onstargetDoublePrice(), shopItem.onstargetCurrency(), shopItem.onstargetItemId());

                String method = OnstarStrings.GOOGLE;
                // The product id is read under the Google key only; an item without that key gives
                // null, which is passed to clickPayment as it is.
                String methodItemId = shopItem.onstargetMethodItemMap().get(OnstarStrings.GOOGLE);

                // we are doing a google play only process.

                // proceed to create an order, call the pay async method.
                clickPayment(shopItem, cpOrderId, method, methodItemId, null, wrapper);
            }

            @Override
            public void fail(OnstarState error) {
                wrapper.fail(error);
            }
        });
    }

    @Override
    public void oneStepPayWithEnvId(String onstargetItemId, String cpOrderId, String onstargetEnvironmentId, QuaviTroCallback<OnstarStartPaymentResult> callback) {
        // The environment id is joined to the order id in the same way as in
        // startPaymentWithEnvId, before the one-step flow begins.
        this.oneStepPay(onstargetItemId, onstargetEnvironmentId != null && onstargetEnvironmentId.length() > 0 ? onstargetEnvironmentId + OnstarStringsNext.env_cporder_separator + cpOrderId : cpOrderId, callback);
    }

    /**
     * Device login for the automatic flow. On success the caller gets the login result with
     * config.gameName added; on failure the reason passed in is kept ahead of the new error.
     */
    private void autoLoginWithDevice(String onstargetReason, QuaviTroCallback<OnstarAutoLoginResult> callback) {
        this.loginWithTypeAsync(OnstarStrings.DEVICE, new QuaviTroCallback<OnstarLoginResult>() {
            @Override
            public void success(OnstarLoginResult data) {
                callback.success(new OnstarAutoLoginResult(
                        config.gameName,
                        data.onstargetGameAccountId(),
                        data.onstargetSaveGameId(),
                        data.onstargetSaveId(),
                        data.onstargetLoginType(),
                        data.onstarisNew()
                ));
            }

            @Override
            public void fail(OnstarState error) {
                // The auto-login-fail code gets two messages in turn, first why the earlier step
                // failed and then this login's error.
                callback.fail(OnstarERROR_CODE.onstarCLIENT_AUTO_LOGIN_FAIL.onstarwithMsg(onstargetReason).onstarwithMsg(error.toString()));
            }
        });
    }

    /**
     * Tries a Google Play login. On failure it falls back to device login and joins the earlier
     * reason and the new error with a space, so reason A and error B become "A B".
     */
    private void autoLoginWithGooglePlay(String onstargetReason, QuaviTroCallback<OnstarAutoLoginResult> callback) {
        Log.i(logTag, OnstarStringsNext.auto_login_try_googleplay);
        this.loginWithTypeAsync(OnstarStrings.GOOGLE_PLAY, new BindDeviceTask() {
            @Override
            public void success(OnstarLoginResult data) {
                Log.i(logTag, OnstarStringsNext.auto_login_googleplay_success_bind_device);
                callback.success(new OnstarAutoLoginResult(config.gameName,
                        data.onstargetGameAccountId(),
                        data.onstargetSaveGameId(),
                        data.onstargetSaveId(),
                        data.onstargetLoginType(),
                        data.onstarisNew()));
                // The caller's callback has already been answered at this point, so the result of
                // binding the device to the account does not change what the caller got;
                // BindDeviceCallback is handed this task.
                bindWithTypeAsync(OnstarStrings.DEVICE, new BindDeviceCallback(this));
            }

            @Override
            public void fail(OnstarState error) {
                Log.i(logTag, String.format(OnstarStringsNext.auto_login_googleplay_fail_device_login, error.toString()));
                autoLoginWithDevice(onstargetReason + " " + error.toString(), callback);
            }
        });
    }

    @Override
    public void autoLoginAsync(boolean bindGooglePlay, QuaviTroCallback<OnstarAutoLoginResult> callback) {
        if (this.sdkInitialized) {
            if (this.isLogin()) {
                callback.success(new OnstarAutoLoginResult(
                        this.config.gameName,
                        this.getGameAccountId(),
                        this.getSaveGameId(),
                        this.getSaveId(),
                        this.getLoginType(),
                        false));
            } else {
                // call the checkLoginAsync
                this.checkLoginAsync(new QuaviTroCallback<OnstarCheckLoginResult>() {
                    @Override
                    public void success(OnstarCheckLoginResult checkData) {
                        Log.i(logTag, OnstarStringsNext.auto_login_success_check_login);
                        // Here the game name comes from the check result, not from config as in
                        // the other branches, and isNew is false because the account already
                        // existed.
                        callback.success(new OnstarAutoLoginResult(
                                checkData.onstargetGameId(),
                                checkData.onstargetGameAccountId(),
                                checkData.onstargetSaveGameId(),
                                checkData.onstargetSaveId(),
                                checkData.onstargetLoginType(),
                                false));
                    }

                    @Override
                    public void fail(OnstarState error) {
                        Log.i(logTag, String.format(OnstarStringsNext.auto_login_check_login_fail, error.toString()));
                        // login with google play account
                        if (bindGooglePlay) {
                            autoLoginWithGooglePlay(error.toString(), callback);
                        } else {
                            // login with device
                            Log.i(logTag, OnstarStringsNext.auto_login_try_device_login_without_googleplay);
                            autoLoginWithDevice(error.toString(), callback);
                        }
                    }
                });
            }
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void loginWithTypeAsync(String loginType, QuaviTroCallback<OnstarLoginResult> callback) {
        OnstarState error;
        if (this.sdkInitialized) {
            if (this.isLogin()) {
                // Logging in twice is refused, so callers that switch accounts must run logout
                // first, as bindTransferCodeAndReLogin does.
                error = OnstarERROR_CODE.onstarCLIENT_HAS_LOGIN;
            } else {
                OnstarILogin onstarILogin = OnstarILoginFactory.onstargetLogin(this.activity, this.config, loginType);
                // The factory returns null for a login type it cannot build, and that becomes the
                // not-supported code.
                if (onstarILogin != null) {
                    onstarILogin.onstargetLoginParams(new LoginTask(loginType, callback) {
                        @Override
                        public void success(OnstarClientLoginParams data) {
                            Log.i(logTag, String.format(OnstarStringsNext.getting_login_params_success, gson.toJson(data)));
                            OnstarStaticInfo onstaronstargetInfo = GameSession.instance.staticInfo;
                            // The login request carries the login type, the client params and four
                            // fields of the session's static info; LoginCallback and
                            // LoginResultParser get this task, which holds loginType and the
                            // caller's callback.
                            new ApiClient<OnstarLoginResult>()
                                    .request(
                                            false,
                                            ApiPaths.loginPath,
                                            new OnstarLoginRead(
                                                    loginType.toString(),
                                                    data.onstargetParams(),
                                                    onstaronstargetInfo.deviceid,
                                                    onstaronstargetInfo.gameName,
                                                    onstaronstargetInfo.platform,
                                                    onstaronstargetInfo.pn
                                            ),
                                            new LoginCallback(this),
                                            new LoginResultParser(this)
                                    );
                        }

                        @Override
                        public void fail(OnstarState onstarstate) {
                            Log.i(logTag, String.format(OnstarStringsNext.getting_login_params_fail, gson.toJson(onstarstate)));
                            callback.fail(onstarstate);
                        }
                    });
                    return;
                } else {
                    error = OnstarERROR_CODE.onstarCLIENT_NOT_SUPPORT_THIS_LOGINTYPE;
                }
            }
        } else {
            error = OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT;
        }

        callback.fail(error);
    }

    @Override
    public void bindTransferCodeAndReLogin(String transferCode, QuaviTroCallback<OnstarLoginResult> callback) {
        if (this.sdkInitialized) {
            this.bindTransferCode(transferCode, new QuaviTroCallback<OnstarBindTransferCodeResult>() {
                @Override
                public void success(OnstarBindTransferCodeResult data) {
                    // logout sets the account id to -1; without it isLogin would stay true and the
                    // device login below would fail with the has-login code.
                    logout();

                    // re-login with device
                    loginWithTypeAsync(OnstarStrings.DEVICE, callback);
                }

                @Override
                public void fail(OnstarState state) {
                    callback.fail(state);
                }
            });
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void bindTransferCode(String transferCode, QuaviTroCallback<OnstarBindTransferCodeResult> callback) {
        if (this.sdkInitialized) {
            new ApiClient<OnstarBindTransferCodeResult>().request(
                    true,
                    ApiPaths.bindTransferCodePath,
                    new OnstarBindTransferCodeRead(transferCode),
                    callback,
                    new OnstarResponseParser() {
                        @Override
                        public OnstarBindTransferCodeResult parse(JsonElement data) {
                            return gson.fromJson(data, OnstarBindTransferCodeResult.class);
                        }
                    }
            );
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void generateTransferCode(QuaviTroCallback<OnstarGenerateTransferCodeResult> callback) {
        if (this.sdkInitialized) {
            new ApiClient<OnstarGenerateTransferCodeResult>().request(
                    true,
                    ApiPaths.generateTransferCodePath,
                    new OnstarGenerateTransferCodeRead(),
                    callback,
                    new OnstarResponseParser() {
                        @Override
                        public OnstarGenerateTransferCodeResult parse(JsonElement data) {
                            // The response data is read as one string value rather than mapped to
                            // an object, so the server must send a JSON primitive there.
                            return new OnstarGenerateTransferCodeResult(data.getAsString());
                        }
                    }
            );
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void getBindTransferCode(QuaviTroCallback<OnstarGetBindTransferCodeResult> callback) {
        if (this.sdkInitialized) {
            new ApiClient<OnstarGetBindTransferCodeResult>().request(
                    true,
                    ApiPaths.getBindTransferCodePath,
                    new OnstarGetTransferCodeRead(),
                    callback,
                    new OnstarResponseParser() {
                        @Override
                        public OnstarGetBindTransferCodeResult parse(JsonElement data) {
                            // A null body or one Gson cannot map gives null, and the exception is
                            // dropped.
                            if (data != null) {
                                try {
                                    return gson.fromJson(data, OnstarGetBindTransferCodeResult.class);
                                } catch (Exception e) {
                                }
                            }
                            return null;
                        }
                    }
            );
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void getUserInfoAsync(QuaviTroCallback<OnstarUserInfoResult> callback) {
        // Fetches the current user's info with an empty request body; the response is mapped
        // straight to the result type.
        if (this.sdkInitialized) {
            new ApiClient<OnstarUserInfoResult>().request(
                    true,
                    ApiPaths.infoPath,
                    new OnstarNullBodyRead(),
                    callback,
                    new OnstarResponseParser() {
                        @Override
                        public OnstarUserInfoResult parse(JsonElement data) {
                            return gson.fromJson(data, OnstarUserInfoResult.class);
                        }
                    }
            );
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void bindWithTypeAsync(String loginType, QuaviTroCallback<OnstarUserInfoResult> callback) {
        OnstarState error;
        if (this.sdkInitialized) {
            OnstarILogin onstarILogin = OnstarILoginFactory.onstargetLogin(this.activity, this.config, loginType);
            if (onstarILogin != null) {
                onstarILogin.onstargetLoginParams(new UserInfoTask() {
                    @Override
                    public void success(OnstarClientLoginParams data) {
                        Log.i(logTag, String.format(OnstarStringsNext.getting_login_params_success, gson.toJson(data)));
                        new ApiClient<OnstarUserInfoResult>()
                                .request(
                                        true,
                                        ApiPaths.bindPath,
                                        new OnstarBindRead(data.onstargetLoginType(), data.onstargetParams()),
                                        callback,
                                        new UserInfoParser(this)
                                );
                    }

                    @Override
                    public void fail(OnstarState onstarstate) {
                        Log.i(logTag, String.format(OnstarStringsNext.getting_login_params_fail, gson.toJson(onstarstate)));
                        callback.fail(onstarstate);
                    }
                });
                return;
            } else {
                error = OnstarERROR_CODE.onstarCLIENT_NOT_SUPPORT_THIS_LOGINTYPE;
            }
        } else {
            error = OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT;
        }
        // 5 something wrong, and excute the fail.
        callback.fail(error);
    }

    @Override
    public void unbindWithTypeAsync(String loginType, QuaviTroCallback<OnstarUserInfoResult> callback) {
        if (this.sdkInitialized) {
            new ApiClient<OnstarUserInfoResult>()
                    .request(
                            true,
                            ApiPaths.unbindPath,
                            new OnstarUNBindRead(loginType),
                            callback,
                            new OnstarResponseParser() {
                                @Override
                                public OnstarUserInfoResult parse(JsonElement data) {
                                    return gson.fromJson(data, OnstarUserInfoResult.class);
                                }
                            }
                    );
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void checkLoginAsync(QuaviTroCallback<OnstarCheckLoginResult> callback) {
        // 1 check if the user is logged in
        OnstarState error;
        if (this.sdkInitialized) {
            // read the token from the disk cache
            String token = OnstarUtils.onstarreadDiskData(this.activity, GameSession.diskFileName, GameSession.tokenKey);
            if (token != null) {
                // The token itself is masked in the log.
                Log.i(logTag, String.format(OnstarStringsNext.find_token_in_cache, "***"));
            } else {
                Log.i(logTag, OnstarStringsNext.no_cache_find);
            }

            // without a cached token the user has not logged in
            final String savedToken = token;
            if (savedToken != null) {
                // The token check passes false like the login call, but hands the cached token and
                // 0 to ApiClient directly, since ApiClient.sessionToken has been cleared by init.
                new ApiClient<OnstarCheckLoginResult>()
                        .request(
                                false,
                                ApiPaths.authPath,
                                new OnstarUserAuthRead(),
                                new QuaviTroCallback<OnstarCheckLoginResult>() {
                                    @Override
                                    public void success(OnstarCheckLoginResult onstarCheckLoginResult) {
                                        // The session is filled only after the server accepts the
                                        // token; the last argument is false, as for isNew on this
                                        // path.
                                        GameSession.instance.saveLoginInfo(
                                                onstarCheckLoginResult.onstargetGameAccountId(),
                                                onstarCheckLoginResult.onstargetSaveGameId(),
                                                onstarCheckLoginResult.onstargetSaveId(),
                                                onstarCheckLoginResult.onstargetLoginType(),
                                                savedToken,
                                                false
                                        );
                                        // Polling for unconsumed items starts only once a login is
                                        // restored, followed by the upload user id and the login
                                        // analytics events, and the caller is told last.
                                        UnconsumeQueryHandler.instance.startPolling();
                                        QuaviTroUploadService.onstarsetUid(Long.toString(onstarCheckLoginResult.onstargetGameAccountId()));
                                        PaymentLogEvents.login("1", "");
                                        OnstarThirdUploadLoggerService.onstarlogin();
                                        callback.success(onstarCheckLoginResult);
                                    }

                                    @Override
                                    public void fail(OnstarState onstarstate) {
                                        callback.fail(onstarstate);
                                    }
                                },
                                new OnstarResponseParser() {
                                    @Override
                                    public OnstarCheckLoginResult parse(JsonElement data) {
                                        return gson.fromJson(data, OnstarCheckLoginResult.class);
                                    }
                                },
                                savedToken,
                                0);
                return;
            } else {
                error = OnstarERROR_CODE.onstarCLIENT_HAS_NOT_LOGIN;
            }
        } else {
            error = OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT;
        }
        // Reached without a cached token or before init; a token the server refuses fails through
        // the request callback instead.
        callback.fail(error);
    }

    @Override
    public String getSaveGameId() {
        if (this.sdkInitialized) {
            return GameSession.instance.saveGameId;
        }
        return null;
    }

    @Override
    public long getSaveId() {
        if (this.sdkInitialized) {
            return GameSession.instance.saveId;
        }
        // -1 marks both not initialized and, through the session, no save loaded.
        return -1;
    }

    @Override
    public long getGameAccountId() {
        if (this.sdkInitialized) {
            return GameSession.instance.gameAccountId;
        }
        // The same -1 that logout stores, so isLogin reads false in both cases.
        return -1l;
    }

    @Override
    public String getSessionToken() {
        if (this.sdkInitialized) {
            return GameSession.instance.sessionToken;
        }
        return null;
    }

    @Override
    public void roleLoginAsync(String gameServerId, String gameServerName, String gameRoleId, String gameRoleName,
                               Map<String, String> extraMap) {
        if (this.sdkInitialized) {
            if (this.isLogin()) {
                new ApiClient<OnstarRoleLoginResult>()
                        .request(
                                true,
                                ApiPaths.roleLoginPath,
                                new OnstarRoleLoginRead(gameServerId, gameServerName, gameRoleId, gameRoleName, extraMap),
                                new QuaviTroCallback<OnstarRoleLoginResult>() {
                                    @Override
                                    public void success(OnstarRoleLoginResult data) {
                                    }

                                    @Override
                                    public void fail(OnstarState onstarstate) {

                                    }
                                },
                                new OnstarResponseParser() {
                                    @Override
                                    public OnstarRoleLoginResult parse(JsonElement data) {
                                        return gson.fromJson(data, OnstarRoleLoginResult.class);
                                    }
                                }
                        );
            } else {
                Log.e(logTag, OnstarStrings.client_has_not_login);
            }
        } else {
            Log.e(logTag, OnstarStrings.client_sdk_not_init);
        }
    }

    @Override
    public void signOut(QuaviTroCallback<OnstarSignOutResult> callback) {
        if (this.sdkInitialized) {
            if (this.isLogin()) {
                new ApiClient<OnstarSignOutResult>()
                        .request(
                                true,
                                ApiPaths.deletePath,
                                new OnstarSignOutRead(),
                                new QuaviTroCallback<OnstarSignOutResult>() {
                                    @Override
                                    public void success(OnstarSignOutResult data) {
                                        logout();
                                        // The server-result callbacks do nothing when callback is
                                        // null, while the two early failures below call it
                                        // directly.
                                        if (callback != null) {
                                            callback.success(data);
                                        }
                                    }

                                    @Override
                                    public void fail(OnstarState onstarstate) {
                                        if (callback != null) {
                                            callback.fail(onstarstate);
                                        }
                                    }
                                },
                                new OnstarResponseParser() {
                                    @Override
                                    public OnstarSignOutResult parse(JsonElement data) {
                                        // A null body is logged as "{}" before it is parsed.
                                        Log.i(logTag, String.format(OnstarStringsNext.parse, data == null ? "{}" : data.toString()));
                                        return gson.fromJson(data, OnstarSignOutResult.class);
                                    }
                                });
            } else {
                callback.fail(OnstarERROR_CODE.onstarCLIENT_HAS_NOT_LOGIN);
            }
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void queryOneTimeItemAsync(QuaviTroCallback<OnstarOneTimeItemList> callback) {
        if (this.sdkInitialized) {
            if (GoogleBillingHelper.instance.ready) {
                callback.success(UnconsumeQueryHandler.oneTimeItemList);
            } else {
                callback.fail(OnstarERROR_CODE.onstarCLIENT_GOOGLE_NOT_INIT);
            }
        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void querySubscriptionAsync(QuaviTroCallback<OnstarSubscriptionData> callback) {
        if (this.sdkInitialized) {
            if (GoogleBillingHelper.instance.ready) {
                // ReadFailure gets the helper and the caller's callback; it is what turns the
                // purchases query result into the callback's answer.
                QueryPurchasesResponseListener responseListener = new ReadFailure(
                        GoogleBillingHelper.instance,
                        callback);
                // do the query
                GoogleBillingHelper.instance
                        .billingClient
                        .queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                                responseListener
                        );
            } else {
                callback.fail(OnstarERROR_CODE.onstarCLIENT_GOOGLE_NOT_INIT);
            }

        } else {
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SDK_NOT_INIT);
        }
    }

    @Override
    public void setGoogleListenerCallback(OnstarGoogleListenerCallback onstargoogleListener) {
        GoogleBillingHelper.instance.listener = onstargoogleListener;
    }

    @Override
    public void setIPurchaseItemsListener(OnstarIPurchaseItemsListener onstariPurchaseItemsListener) {
        UnconsumeQueryHandler.listener = onstariPurchaseItemsListener;
        // notifyPurchaseItems runs as soon as the listener is set, so its first notification
        // reaches the new listener at once.
        UnconsumeQueryHandler.notifyPurchaseItems();
    }

}
