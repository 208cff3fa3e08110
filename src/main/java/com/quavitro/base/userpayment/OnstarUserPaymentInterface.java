/*
 * Gathers login and account calls, transfer-code calls, payment calls and lifecycle hooks.
 * Long-running calls answer through a QuaviTroCallback typed by their result, while isLogin,
 * getLoginType, getShopItems and the id and token getters return directly. Billing status codes
 * and purchases found without a request reach the game only through the listeners set by the last
 * two methods.
 */
package com.quavitro.base.userpayment;

import android.app.Activity;
import android.content.Context;

import com.quavitro.base.OnstarCallback;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.QuaviTroConfig;

import java.util.Map;

/**
 * The login and payment module, loaded by class name.
 */
public interface OnstarUserPaymentInterface {
    /**
     * Takes the callback type from com.quavitro.base, not the QuaviTroCallback used by the other
     * async calls.
     */
    void init(Activity activity, OnstarStaticInfo staticInfo, QuaviTroConfig config, OnstarCallback callback);

    boolean isLogin();

    void logout();

    void toggleActivity(Activity activity);

    void onResume(Context context);

    void onPause(Context context);

    OnstarShopItemResult getShopItems();

    void getShopItemsAsync(QuaviTroCallback<OnstarShopItemResult> callback);

    /**
     * startPayment and startPaymentWithEnvId each have two overloads, with and without
     * pluginParams, giving four ways to start a payment.
     */
    void startPayment(String itemId, String cpOrderId, Map<String, String> pluginParams, QuaviTroCallback<OnstarStartPaymentResult> callback);

    void startPaymentWithEnvId(String itemId, String cpOrderId, String environmentId, QuaviTroCallback<OnstarStartPaymentResult> callback);

    void startPayment(String itemId, String cpOrderId, QuaviTroCallback<OnstarStartPaymentResult> callback);

    void startPaymentWithEnvId(String itemId, String cpOrderId, String environmentId, Map<String, String> pluginParams, QuaviTroCallback<OnstarStartPaymentResult> callback);

    String getLoginType();

    /**
     * Takes the long gameOrderId carried by OnstarStartPaymentResult and OnstarUnconsumeItem.
     */
    void consumeItem(long gameOrderId);

    void printDatabase();

    void oneStepPay(String itemId, String cpOrderId, QuaviTroCallback<OnstarStartPaymentResult> callback);

    void oneStepPayWithEnvId(String itemId, String cpOrderId, String environmentId, QuaviTroCallback<OnstarStartPaymentResult> callback);

    void autoLoginAsync(boolean bindGooglePlay, QuaviTroCallback<OnstarAutoLoginResult> callback);

    void loginWithTypeAsync(String loginType, QuaviTroCallback<OnstarLoginResult> callback);

    /**
     * Unlike bindTransferCode, answers with an OnstarLoginResult, the same type the login calls
     * return.
     */
    void bindTransferCodeAndReLogin(String transferCode, QuaviTroCallback<OnstarLoginResult> callback);

    void bindTransferCode(String transferCode, QuaviTroCallback<OnstarBindTransferCodeResult> callback);

    void generateTransferCode(QuaviTroCallback<OnstarGenerateTransferCodeResult> callback);

    void getBindTransferCode(QuaviTroCallback<OnstarGetBindTransferCodeResult> callback);

    void getUserInfoAsync(QuaviTroCallback<OnstarUserInfoResult> callback);

    void bindWithTypeAsync(String loginType, QuaviTroCallback<OnstarUserInfoResult> callback);

    void unbindWithTypeAsync(String loginType, QuaviTroCallback<OnstarUserInfoResult> callback);

    void checkLoginAsync(QuaviTroCallback<OnstarCheckLoginResult> callback);

    String getSaveGameId();

    long getSaveId();

    long getGameAccountId();

    String getSessionToken();

    /**
     * No callback: nothing comes back to the caller.
     */
    void roleLoginAsync(String gameServerId, String gameServerName, String gameRoleId, String gameRoleName, Map<String, String> extraMap);

    void signOut(QuaviTroCallback<OnstarSignOutResult> callback);

    void queryOneTimeItemAsync(QuaviTroCallback<OnstarOneTimeItemList> callback);

    void querySubscriptionAsync(QuaviTroCallback<OnstarSubscriptionData> callback);

    void setGoogleListenerCallback(OnstarGoogleListenerCallback googleListener);

    void setIPurchaseItemsListener(OnstarIPurchaseItemsListener purchaseItemsListener);
}
