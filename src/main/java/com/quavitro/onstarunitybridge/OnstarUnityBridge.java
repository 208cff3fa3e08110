/*
 * Exposes the mobile SDK to a Unity game through static methods that take plain strings, numbers
 * and booleans. Calls that finish at once return strings or booleans directly. Calls that finish
 * later give the SDK an anonymous callback, and that callback builds a JSON payload and hands it,
 * with an event name, to the shared bridge implementation in instance. The nested listener classes
 * do the same for events the SDK raises on its own, and init attaches them. setActivity must run
 * before init and before any method that reads instance.getActivity(), because that activity is
 * what gets passed to the SDK.
 */
package com.quavitro.onstarunitybridge;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.quavitro.base.OnstarCallback;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.attribution.OnstarAttributionCallback;
import com.quavitro.base.attribution.OnstarAttributionInfo;
import com.quavitro.base.attribution.OnstarCustomEvent;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.onstarsdkad.OnstarAdCallbackInfo;
import com.quavitro.base.onstarsdkad.QuaviTroAppOpenAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroBannerAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroInterstitialAdListener;
import com.quavitro.base.onstarsdkad.QuaviTroRewardedVideoListener;
import com.quavitro.base.other.OnstarFacebookShare;
import com.quavitro.base.other.OnstarFeatureInstanceMap;
import com.quavitro.base.other.OnstarGetOnlineConfig;
import com.quavitro.base.other.OnstarOnlineConfig;
import com.quavitro.base.other.OnstarOnlineConfigResult;
import com.quavitro.base.userpayment.OnstarAutoLoginResult;
import com.quavitro.base.userpayment.OnstarBindTransferCodeResult;
import com.quavitro.base.userpayment.OnstarCheckLoginResult;
import com.quavitro.base.userpayment.OnstarGenerateTransferCodeResult;
import com.quavitro.base.userpayment.OnstarGetBindTransferCodeResult;
import com.quavitro.base.userpayment.OnstarGoogleListenerCallback;
import com.quavitro.base.userpayment.OnstarIPurchaseItemsListener;
import com.quavitro.base.userpayment.OnstarLoginResult;
import com.quavitro.base.userpayment.OnstarOneTimeItemList;
import com.quavitro.base.userpayment.OnstarPurchaseItems;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.userpayment.OnstarShopItemResult;
import com.quavitro.base.userpayment.OnstarSignOutResult;
import com.quavitro.base.userpayment.OnstarStartPaymentResult;
import com.quavitro.base.userpayment.OnstarState;
import com.quavitro.base.userpayment.OnstarSubscriptionData;
import com.quavitro.base.userpayment.OnstarUserInfoResult;
import com.quavitro.base.util.OnstarStringsNext;
import com.quavitro.onstarandroidsdk.OnstarAndroidSDK;
import com.quavitro.onstarandroidsdk.OnstarAppJump;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class OnstarUnityBridge {

    /**
     * Tag for every Log call in this class, the nested listeners included.
     */
    static String LOG_TAG = OnstarStringsNext.ONSTAR_BASE_BRIDGE_LOG_TAG;
    /**
     * The one bridge implementation that all static methods and listeners share. Every outgoing
     * event passes through its callback, and its activity is the one handed to the SDK. The field
     * is neither final nor private, so code in this package or a subclass can replace it.
     * Listeners read the field anew on each event, so they always use whatever it holds at that
     * moment.
     */
    protected static OnstarBridgeInterface instance = new OnstarUnityImpl();

    /**
     * Stores the activity on the bridge implementation. init, onPause, onResume and
     * tryLaunchOrOpenAppStore all read it back through instance.getActivity(), so call this first.
     */
    public static void setActivity(Activity activity) {
        instance.setActivity(activity);
    }

    /**
     * One shared Gson turns every SDK result into the trees passed to instance.callback. It also
     * parses the payment parameters in startPayment.
     */
    private static Gson gson = new Gson();
    /**
     * Shared parser for the JSON strings that the three logging entry points receive.
     */
    private static JsonParser jsonParser = new JsonParser();


    /**
     * The listeners are attached before quavitroInit runs, so events raised while the SDK starts
     * up already have a receiver. A listener is only attached when its feature instance is
     * non-null. A feature that is absent at this point never reports ad, attribution or purchase
     * events through this bridge, even if it appears later.
     */
    public static void init(String appToken){
        // All four ad listener kinds sit under one check. Either every ad event type reaches the
        // bridge or, when the ad feature is absent, none does.
        if (OnstarAndroidSDK.onstargetAdInstance() != null) {
            OnstarAndroidSDK.onstargetAdInstance().setQuaviTroAppOpenAdListener(new QuaviTroBridgeAppOpenAdListener());
            OnstarAndroidSDK.onstargetAdInstance().setQuaviTroRewardedVideoListener(new QuaviTroBridgeRewardListener());
            OnstarAndroidSDK.onstargetAdInstance().setQuaviTroInterstitialAdListener(new QuaviTroBridgenInterstitialAdListener());
            OnstarAndroidSDK.onstargetAdInstance().setQuaviTroBannerAdListener(new QuaviTroBridgenBannerAdListener());
        }

        if (OnstarAndroidSDK.onstargetAttrInstance() != null) {
            OnstarAndroidSDK
                .onstargetAttrInstance()
                .setOnstarAttributionCallback(new QuaviTroBridgeAttrCallback());
        }

        // Purchase-item updates and the transaction status code both depend on the user-payment
        // feature. Without it, neither listener is attached and those events are never sent.
        if (OnstarAndroidSDK.onstargetUserPaymentInterface() != null) {
            OnstarAndroidSDK
                    .onstargetUserPaymentInterface()
                    .setIPurchaseItemsListener(new QuaviTroBridgePurchaseItemsListenerOnstar());
            OnstarAndroidSDK
                    .onstargetUserPaymentInterface()
                    .setGoogleListenerCallback(new OnstarOnstarGoogleListenerCallback());
        }

        // This request is started before quavitroInit is called, and nothing in this method orders
        // its completion against the init event, so the game must accept either order. The result
        // object is forwarded whole as a Gson tree.
        OnstarOnlineConfig.instance.onstargetRemoteConfigAsync(new OnstarGetOnlineConfig() {
            @Override
            public void complete(OnstarOnlineConfigResult result) {
                instance.callback(OnstarStringsNext.ONLINE_CONFIG_COMPLETE, gson.toJsonTree(result));
            }
        });

        //外跳初始化
        OnstarAppJump.setOnstarAppJumpListener(param -> {
            Log.d(LOG_TAG, "app jump success - ");
            // The jump parameter is serialised as it is, so every field it carries appears in the
            // event payload.
            instance.callback(OnstarStringsNext.ON_APP_JUMP_CALLBACK, gson.toJsonTree(param));
        });

        //初始化
        OnstarAndroidSDK.quavitroInit(instance.getActivity(), appToken, new OnstarCallback() {
            @Override
            public void callback(boolean success, String msg) {
                // This runs on both outcomes. The log line and the event name are the same whether
                // start-up succeeded or failed, so the game must read the success flag in the
                // payload to tell them apart.
                Log.d(LOG_TAG, OnstarStringsNext.INIT_SUCCESS);
                JsonObject obj = new JsonObject();
                // The payload has two properties: the boolean flag and the SDK's message text.
                obj.addProperty(OnstarStringsNext.IS_SUCCESS, success);
                obj.addProperty(OnstarStringsNext.MSG, msg);

                instance.callback(OnstarStringsNext.SDK_INIT_SUCCESS, obj);
            }
        });
    }

    public static String tryLaunchOrOpenAppStore(
            String packageName, String appStoreUrl, String paramsJson) {

        // Any exception in this block, from the SDK call too, becomes the string -1 rather than
        // reaching the caller.
        try {
            Map<String, Object> providerParams = new HashMap<>();
            // A null or malformed paramsJson throws here, so the method returns -1 without calling
            // the SDK.
            JSONObject jsonObject = new JSONObject(paramsJson);
            // Copies each top-level key into a plain map. Values keep their org.json types, so a
            // nested object stays a JSONObject and does not become a Map.
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = jsonObject.get(key);
                providerParams.put(key, value);
            }

            // Whatever the SDK returns is turned into text with String.valueOf. The -1 failure
            // answer uses the same string form, so callers parse both the same way.
            return String.valueOf(OnstarAppJump.tryLaunchOrOpenAppStore(
                    instance.getActivity(), packageName, appStoreUrl, providerParams));
        } catch (Exception e) {
            return String.valueOf(-1);
        }
    }

    public static void onPause() {
        Log.d(LOG_TAG, OnstarStringsNext.ON_PAUSE);
        // Passes the bridge's current activity to the SDK. The value is used as returned, with no
        // null check, so setActivity has to come first.
        OnstarAndroidSDK.onstaronPause(instance.getActivity());
    }

    public static void onResume() {
        Log.d(LOG_TAG, OnstarStringsNext.ON_RESUME);
        // Counterpart to onPause. It forwards the resume with the same activity source.
        OnstarAndroidSDK.onstaronResume(instance.getActivity());
    }

    public static String getStaticInfo() {
        // Returns the SDK's static info as JSON text, or null when the SDK has none. Game-side
        // callers must handle a null string.
        OnstarStaticInfo onstarStaticInfo = OnstarAndroidSDK.onstargetOnstarStaticInfo();
        if (onstarStaticInfo != null) {
            return gson.toJson(onstarStaticInfo);
        }
        return null;
    }

    public static void log(String param) {

        // Expects a JSON object holding an event-name string and a params object. If either key is
        // missing, get returns null and the next call throws, so nothing is logged. Input that is
        // not a JSON object fails in getAsJsonObject.
        JsonObject paramsObject = jsonParser.parse(param).getAsJsonObject();
        String eventName = paramsObject.get(OnstarStringsNext.EVENT_NAME).getAsString();
        JsonObject paramsJson = paramsObject.get(OnstarStringsNext.PARAMS).getAsJsonObject();
        Map<String, String> properties = new HashMap<>();
        // Every param value is flattened to a string. For example, {"level": 3} yields level ->
        // "3" and true yields "true". A nested object value makes getAsString throw, and the whole
        // call fails.
        for (Map.Entry<String, JsonElement> entry : paramsJson.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            properties.put(key, value);
        }

        // Goes to the SDK's own log, not to the third-party logger service that logThirdEvent
        // uses.
        OnstarAndroidSDK.onstarlog(eventName, properties);
    }

    //第三方 event 日志收集级别
    public static void logThirdLevel(int logLevel) {
        // The level is passed on unchanged. Its scale is defined by the logger service, not
        // checked here.
        OnstarThirdUploadLoggerService.onstarlevel(logLevel);
    }

    //第三方 event 统计
    public static void logThirdEvent(String param) {
        // Reads the same shape as log, with the same rules: both keys are required and every value
        // is flattened to a string. The map goes to the third-party logger service instead of the
        // SDK log.
        JsonObject paramsObject = jsonParser.parse(param).getAsJsonObject();
        String eventName = paramsObject.get(OnstarStringsNext.EVENT_NAME).getAsString();
        JsonObject logsObject = paramsObject.get(OnstarStringsNext.PARAMS).getAsJsonObject();
        Map<String, String> logsMap = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : logsObject.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            logsMap.put(key, value);
        }

        OnstarThirdUploadLoggerService.onstarlogCustom(eventName, logsMap);
    }

    public static void logThirdEventWithCustomEvent(String logsCustomEventString) {
        // Unlike log, every field here is optional. A missing string field becomes an empty string
        // and a missing object becomes an empty map, so a bare {} still builds and uploads an
        // event.
        JsonObject param = jsonParser.parse(logsCustomEventString).getAsJsonObject();

        // has() is true for a key whose value is JSON null, and getAsString on that null throws. A
        // present-but-null field is therefore not treated as missing.
        String eventName = param.has(OnstarStringsNext.EVENT_NAME) ? param.get(OnstarStringsNext.EVENT_NAME).getAsString() : "";
        String eventTag = param.has(OnstarStringsNext.EVENT_TAG) ? param.get(OnstarStringsNext.EVENT_TAG).getAsString() : "";

        // getAsJsonObject casts the member. A key holding a string, array or JSON null instead of
        // an object fails with ClassCastException.
        JsonObject logsCustomEventLogs = param.has(OnstarStringsNext.LOGS) ? param.getAsJsonObject(OnstarStringsNext.LOGS) : new JsonObject();
        // The map is declared as Object to fit the builder, yet each value is stored as a string.
        // For example, {"coins": 50} gives coins -> "50".
        Map<String, Object> logs = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : logsCustomEventLogs.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            logs.put(key, value);
        }

        // Partner parameters follow the same default and flattening rules as logs.
        JsonObject jsonObjectPartnerParameter = param.has(OnstarStringsNext.PARTNER_PARAMETER) ? param.getAsJsonObject(OnstarStringsNext.PARTNER_PARAMETER) : new JsonObject();
        Map<String, Object> logsPartnerParameter = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : jsonObjectPartnerParameter.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            logsPartnerParameter.put(key, value);
        }

        // Callback parameters follow the same default and flattening rules as logs.
        JsonObject jsonObjectCallbackParameter = param.has(OnstarStringsNext.CALLBACK_PARAMETER) ? param.getAsJsonObject(OnstarStringsNext.CALLBACK_PARAMETER) : new JsonObject();
        Map<String, Object> logsCallbackParameter = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : jsonObjectCallbackParameter.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            logsCallbackParameter.put(key, value);
        }

        // Revenue values are flattened to strings too, so a number such as 0.99 arrives as "0.99".
        // Any numeric reading has to happen after this method.
        JsonObject jsonObjectRevenue = param.has(OnstarStringsNext.REVENUE) ? param.getAsJsonObject(OnstarStringsNext.REVENUE) : new JsonObject();
        Map<String, Object> logsRevenue = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : jsonObjectRevenue.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue().getAsString();
            logsRevenue.put(key, value);
        }

        // The four identifier fields default the same way when absent. A numeric id such as 123 is
        // read as "123".
        String callbackId = param.has(OnstarStringsNext.CALLBACK_ID) ? param.get(OnstarStringsNext.CALLBACK_ID).getAsString() : "";
        String ordersId = param.has(OnstarStringsNext.ORDER_ID) ? param.get(OnstarStringsNext.ORDER_ID).getAsString() : "";
        String productId = param.has(OnstarStringsNext.PRODUCT_ID) ? param.get(OnstarStringsNext.PRODUCT_ID).getAsString() : "";
        String purchaseToken = param.has(OnstarStringsNext.PURCHASE_TOKEN) ? param.get(OnstarStringsNext.PURCHASE_TOKEN).getAsString() : "";


        // Every builder method is called, with defaults for absent fields. The raw input string is
        // passed alongside the parsed fields through withOriginalJson.
        OnstarCustomEvent logsCustomEvent = new OnstarCustomEvent.OnstarCustomEventBuilder()
                .withOriginalJson(logsCustomEventString)
                .withEventName(eventName)
                .withEventTag(eventTag)
                .withLogs(logs)
                .withPartnerParameter(logsPartnerParameter)
                .withCallbackParameter(logsCallbackParameter)
                .withRevenue(logsRevenue)
                .withCallbackId(callbackId)
                .withOrderId(ordersId)
                .withProductId(productId)
                .withPurchaseToken(purchaseToken)
                .build();

        OnstarThirdUploadLoggerService.onstarlogCustomWithEvent(logsCustomEvent);
    }

    //google UMP
    public static String getUMPParameters() {
        // Returns the SDK's string unchanged, with no parsing here.
        return OnstarAndroidSDK.onstargetUMPParameters();
    }

    public static boolean isPrivacyOptionsRequired() {
        // Synchronous pass-through. The form that may follow is shown by showPrivacyOptionsForm,
        // and its outcome comes back as an event.
        return OnstarAndroidSDK.onstarisPrivacyOptionsRequired();
    }

    public static void showPrivacyOptionsForm() {
        // Both outcomes send the same event name. Success carries code 200 and the SUCCESS
        // message; failure carries the SDK's own code and message. The game tells them apart by
        // the code.
        OnstarAndroidSDK.onstarshowPrivacyOptionsForm(new OnstarAndroidSDK.GoogleUMPListener() {
            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, OnstarStringsNext.SHOW_PRIVACY_OPTIONS_FORM_SUCCESS);
                JsonObject jsonObject = new JsonObject();
                int code = 200;
                String msg = OnstarStringsNext.SUCCESS;
                jsonObject.addProperty(OnstarStringsNext.CODE, code);
                jsonObject.addProperty(OnstarStringsNext.MSG, msg);
                instance.callback(OnstarStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
            }

            @Override
            public void onFailed(int code, String message) {
                Log.d(LOG_TAG, OnstarStringsNext.SHOW_PRIVACY_OPTIONS_FORM_FAILED);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(OnstarStringsNext.CODE, code);
                jsonObject.addProperty(OnstarStringsNext.MSG, message);
                instance.callback(OnstarStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
            }
        });
    }

    public static void setDebugGeography(int debugGeography) {
        // The int is handed straight to the SDK with no range check here.
        OnstarAndroidSDK.onstarsetDebugGeography(debugGeography);
    }

    //Ad
    public static boolean hasInterstitial(String rulePlacementId) {
        // The ad calls from here to getLoadingStatusSummary dereference the ad instance directly,
        // so they need the ad feature to be present. The placement id string goes to the SDK
        // unchanged.
        return OnstarAndroidSDK.onstargetAdInstance().hasInterstitial(rulePlacementId);
    }

    public static void showInterstitial(String rulePlacementId) {
        // This only requests the show. The outcome arrives later through the interstitial listener
        // attached in init.
        OnstarAndroidSDK.onstargetAdInstance().showInterstitial(rulePlacementId);
    }

    public static boolean hasReward(String rulePlacementId) {
        // Same precondition as hasInterstitial, but for the rewarded placement.
        return OnstarAndroidSDK.onstargetAdInstance().hasReward(rulePlacementId);
    }

    public static void showReward(String rulePlacementId) {
        // The show result and the reward arrive later through the rewarded listener attached in
        // init.
        OnstarAndroidSDK.onstargetAdInstance().showReward(rulePlacementId);
    }

    public static void setBannerBackgroundColor(float r, float g, float b, float a) {
        // Colour channels arrive as fractions from 0 to 1. Each is scaled by 255 and rounded, then
        // packed into one ARGB int. For example, r=1, g=0.5, b=0, a=1 gives argb(255, 128, 0,
        // 255), because 127.5 rounds up. Values outside 0 to 1 are not clamped here.
        int colors = Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255));
        OnstarAndroidSDK.onstargetAdInstance().setBannerBackGround(colors);
    }

    public static void showOrReShowBanner(int situation) {
        // The situation int is passed through. Its meaning belongs to the SDK, and this method
        // does not check it.
        OnstarAndroidSDK.onstargetAdInstance().showOrReShowBanner(situation);
    }

    public static void hideBanner() {
        // Banner events after this call still come through the banner listener attached in init.
        OnstarAndroidSDK.onstargetAdInstance().hideBanner();
    }

    public static void removeBanner() {
        OnstarAndroidSDK.onstargetAdInstance().removeBanner();
    }

    public static String getLoadingStatusSummary() {
        // The status map is serialised to a JSON object string; for example, an entry unit ->
        // state becomes {"unit":"state"}. A null map yields the text null.
        Map<String, String> loadingStatusSummary = OnstarAndroidSDK.onstargetAdInstance()
                .getLoadingStatusSummary();
        return gson.toJson(loadingStatusSummary);
    }

    public static void showAppOpenWithTimeout(float timeout) {
        // Logs the timeout with the format constant before doing anything else, so the request is
        // recorded even when it is dropped.
        Log.i(LOG_TAG, String.format(OnstarStringsNext.SHOW_APP_OPEN_WITH_TIMEOUT_LOG, timeout));
        // This is the one ad call in this group that checks for the ad instance. When the instance
        // is missing, the request is logged as an error and dropped, and no event reaches the
        // game.
        if (OnstarAndroidSDK.onstargetAdInstance() != null) {
            OnstarAndroidSDK.onstargetAdInstance().showAppOpenWithTimeout(timeout);
        } else {
            Log.e(LOG_TAG, OnstarStringsNext.ADAPTER_INTERFACE_IS_NULL);
        }
    }

    //UserPayment
    public static boolean isLogin() {
        // The user-payment calls in this section dereference the interface directly, except
        // signOut and uploadRoleLogin, so the payment feature must exist.
        return OnstarAndroidSDK.onstargetUserPaymentInterface().isLogin();
    }

    public static String getGameAccountId() {
        // The long account id crosses the bridge as decimal text. For example, 1234567890123
        // becomes "1234567890123".
        return Long.toString(OnstarAndroidSDK.onstargetUserPaymentInterface().getGameAccountId());
    }

    public static String getSessionToken() {
        // Returned as the SDK gives it. This method adds no caching or refresh.
        return OnstarAndroidSDK.onstargetUserPaymentInterface().getSessionToken();
    }

    public static void logout() {
        // Synchronous and sends no event, unlike signOut, which reports through a callback.
        OnstarAndroidSDK.onstargetUserPaymentInterface().logout();
    }

    public static void signOut() {
        // Guarded, unlike logout. Without the user-payment feature it returns silently and neither
        // sign-out event fires.
        if (OnstarAndroidSDK.onstargetUserPaymentInterface() != null) {
            OnstarAndroidSDK
                    .onstargetUserPaymentInterface()
                    .signOut(new QuaviTroCallback<OnstarSignOutResult>() {
                        @Override
                        public void success(OnstarSignOutResult result) {
                            // Success and failure each carry their own serialised object, so the
                            // two event payloads have different shapes.
                            instance.callback(OnstarStringsNext.ON_SIGN_OUT_SUCCESS, gson.toJsonTree(result));
                        }

                        @Override
                        public void fail(OnstarState onstarState) {
                            instance.callback(OnstarStringsNext.ON_SIGN_OUT_FAILED, gson.toJsonTree(onstarState));
                        }
                    });
        }
    }

    public static void uploadRoleLogin(String roleId, String roleName, String serverId, String serverName) {
        // Runs only when both the attribution and the user-payment features exist; otherwise it
        // does nothing. The arguments are reordered: the bridge takes role id and name first, but
        // the SDK call takes server id and name first.
        if (OnstarAndroidSDK.onstargetAttrInstance() != null && OnstarAndroidSDK.onstargetUserPaymentInterface() != null) {
            OnstarAndroidSDK.onstarUploadRoleLogin(serverId, serverName, roleId, roleName);
        }
    }

    public static void autoLoginAsync(boolean showLoading) {
        // Like the async calls that follow, this serialises the SDK's result or failure state
        // whole. It sends the success event or the fail event depending on which callback method
        // the SDK invokes. showLoading is passed through unchanged.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .autoLoginAsync(showLoading, new QuaviTroCallback<OnstarAutoLoginResult>() {
                    @Override
                    public void success(OnstarAutoLoginResult result) {
                        instance.callback(OnstarStringsNext.AUTO_LOGIN_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        // Failure payloads across this section are always a serialised
                        // OnstarState, so the game can use one parser for every fail event.
                        instance.callback(OnstarStringsNext.AUTO_LOGIN_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void checkLoginAsync() {
        // Takes no input. The success payload is a serialised OnstarCheckLoginResult.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .checkLoginAsync(new QuaviTroCallback<OnstarCheckLoginResult>() {

                    @Override
                    public void success(OnstarCheckLoginResult result) {
                        instance.callback(OnstarStringsNext.CHECK_LOGIN_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.CHECK_LOGIN_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void loginWithTypeAsync(String loginIdentity) {
        // loginIdentity is passed through unchanged. The success payload is a serialised
        // OnstarLoginResult, the same type that bindTransferCodeAndReLogin reports.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .loginWithTypeAsync(loginIdentity, new QuaviTroCallback<OnstarLoginResult>() {

                    @Override
                    public void success(OnstarLoginResult result) {
                        instance.callback(OnstarStringsNext.LOGIN_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.LOGIN_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void bindWithTypeAsync(String type) {
        // Bind and unbind both report a serialised OnstarUserInfoResult, the same type
        // getUserInfoAsync returns. The game can parse all three success payloads the same way.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .bindWithTypeAsync(type, new QuaviTroCallback<OnstarUserInfoResult>() {

                    @Override
                    public void success(OnstarUserInfoResult result) {
                        instance.callback(OnstarStringsNext.BIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.BIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void unbindWithTypeAsync(String type) {
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .unbindWithTypeAsync(type, new QuaviTroCallback<OnstarUserInfoResult>() {

                    @Override
                    public void success(OnstarUserInfoResult result) {
                        instance.callback(OnstarStringsNext.UNBIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.UNBIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void getUserInfoAsync() {
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .getUserInfoAsync(new QuaviTroCallback<OnstarUserInfoResult>() {

                    @Override
                    public void success(OnstarUserInfoResult result) {
                        instance.callback(OnstarStringsNext.GET_USER_INFO_ASYNC_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.GET_USER_INFO_ASYNC_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void getBindTransferCode() {
        // The transfer-code calls each use their own result type and their own event pair. Only
        // bindTransferCodeAndReLogin reports a login result instead.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .getBindTransferCode(new QuaviTroCallback<OnstarGetBindTransferCodeResult>() {

                    @Override
                    public void success(OnstarGetBindTransferCodeResult result) {
                        instance.callback(OnstarStringsNext.GET_BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.GET_BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void generateTransferCode() {
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .generateTransferCode(new QuaviTroCallback<OnstarGenerateTransferCodeResult>() {

                    @Override
                    public void success(OnstarGenerateTransferCodeResult result) {
                        instance.callback(OnstarStringsNext.GENERATE_TRANSFER_CODE_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.GENERATE_TRANSFER_CODE_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void bindTransferCode(String transferCode) {
        // transferCode is passed as given. No trimming or format check is done here.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .bindTransferCode(transferCode, new QuaviTroCallback<OnstarBindTransferCodeResult>() {

                    @Override
                    public void success(OnstarBindTransferCodeResult result) {
                        instance.callback(OnstarStringsNext.BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void bindTransferCodeAndReLogin(String transferCode) {
        // Its success carries an OnstarLoginResult, so the game can handle it like a login.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .bindTransferCodeAndReLogin(transferCode, new QuaviTroCallback<OnstarLoginResult>() {

                    @Override
                    public void success(OnstarLoginResult result) {
                        instance.callback(OnstarStringsNext.BIND_TRANSFER_CODE_AND_RE_LOGIN_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.BIND_TRANSFER_CODE_AND_RE_LOGIN_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static String getShopItems() {
        // Synchronous counterpart to getShopItemsAsync. When the SDK returns null it answers with
        // an empty string, not null as getStaticInfo does. Otherwise it returns the tree after
        // instance.change, while the async version sends the raw tree, so the two outputs can
        // differ.
        OnstarShopItemResult shopItems = OnstarAndroidSDK.onstargetUserPaymentInterface().getShopItems();
        String string = "";

        if (shopItems != null) {
            JsonElement jsonTree = gson.toJsonTree(shopItems);
            string = instance.change(jsonTree).toString();
        }
        return string;
    }

    public static void getShopItemsAsync() {
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .getShopItemsAsync(new QuaviTroCallback<OnstarShopItemResult>() {

                    @Override
                    public void success(OnstarShopItemResult result) {
                        instance.callback(OnstarStringsNext.GET_SHOP_ITEMS_ASYNC_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.GET_SHOP_ITEMS_ASYNC_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void startPayment(String productId, String uid) {
        // Delegates with an empty params string rather than null, so the null replacement below
        // does not apply.
        startPayment(productId, uid, "");
    }

    public static void startPayment(String productId, String uid, String params) {
        // A null params is replaced by the JSON_EMPTY constant before parsing.
        if (params == null) {
            params = OnstarStringsNext.JSON_EMPTY;
        }
        // TypeToken captures the generic Map<String, String> type, which a plain class literal
        // cannot express, so Gson builds a map of strings.
        java.lang.reflect.Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // params must be a flat JSON object. {"level":"5"} and {"level":5} both give level -> "5",
        // while a nested object makes fromJson throw before any payment starts.
        Map<String, String> fromJson = gson.fromJson(params, type);
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .startPayment(productId, uid, fromJson, new QuaviTroCallback<OnstarStartPaymentResult>() {

                    @Override
                    public void success(OnstarStartPaymentResult result) {
                        instance.callback(OnstarStringsNext.START_PAYMENT_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.START_PAYMENT_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void oneStepPay(String productId, String uid) {
        // Reports the same OnstarStartPaymentResult type as startPayment, but under its own event
        // pair, and takes no extra parameters.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .oneStepPay(productId, uid, new QuaviTroCallback<OnstarStartPaymentResult>() {
                    @Override
                    public void success(OnstarStartPaymentResult result) {
                        instance.callback(OnstarStringsNext.ONE_STEP_PAY_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.ONE_STEP_PAY_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void consumeItem(String productId) {
        // The id arrives as text and is parsed to a long; for example, "1001" becomes 1001L. Null
        // or non-numeric text throws NumberFormatException before the SDK is called, and no event
        // is sent either way.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .consumeItem(Long.parseLong(productId));
    }

    public static void querySubscriptionAsync() {
        // Reports the same type that the purchase-items listener pushes under
        // GET_SUBSCRIPTION_ITEMS, so both payloads share one shape.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .querySubscriptionAsync(new QuaviTroCallback<OnstarSubscriptionData>() {
                    @Override
                    public void success(OnstarSubscriptionData result) {
                        instance.callback(OnstarStringsNext.QUERY_SUBSCRIPTION_ASYNC_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.QUERY_SUBSCRIPTION_ASYNC_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void queryOneTimeItemAsync() {
        // Same pairing as querySubscriptionAsync, here with the GET_ONE_TIME_ITEMS listener event.
        OnstarAndroidSDK
                .onstargetUserPaymentInterface()
                .queryOneTimeItemAsync(new QuaviTroCallback<OnstarOneTimeItemList>() {
                    @Override
                    public void success(OnstarOneTimeItemList result) {
                        instance.callback(OnstarStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS, gson.toJsonTree(result));
                    }

                    @Override
                    public void fail(OnstarState onstarState) {
                        instance.callback(OnstarStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_FAIL, gson.toJsonTree(onstarState));
                    }
                });
    }

    public static void shareFacebookAsync(String url, byte[] data) {

        // A length of -1 marks absent data in the log, so it stays distinct from an empty array of
        // length 0.
        int length = data != null ? data.length : -1;
        String dataFormat = String.format(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_LOG,
                url,
                length);
        Log.i(LOG_TAG, dataFormat);

        // The share feature comes from the feature instance map, not from OnstarAndroidSDK as the
        // other features do.
        OnstarFacebookShare facebookShare = OnstarFeatureInstanceMap.onstargetFacebookShareInstance();

        QuaviTroCallback<String> callback = new QuaviTroCallback<String>() {

            @Override
            public void success(String result) {
                // Success sends an empty object, so the SDK's result string never reaches the
                // game.
                instance.callback(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS, new JsonObject());
            }

            @Override
            public void fail(OnstarState onstarState) {
                instance.callback(OnstarStringsNext.SHARE_FACEBOOK_ASYNC_FAIL, gson.toJsonTree(onstarState));
            }
        };

        // A URL takes priority: when both a URL and bytes are given, the bytes are ignored. When
        // both are null nothing is shared and no event fires.
        if (url != null) {
            facebookShare.shareUrl(url, callback);
        } else if (data != null) {
            facebookShare.shareImage(data, callback);
        }

        // Logged right after the share request is handed off, whichever branch ran, and also when
        // nothing was shared.
        Log.i(LOG_TAG, OnstarStringsNext.SHARE_FACEBOOK_ASYNC_FINISH);
    }

    /**
     * Relays app-open ad events. Every payload has the unit id. Show, close, click and loaded add
     * the SDK's callback info as JSON, load failure adds a code and a message, and timeout adds
     * nothing more. Only timeout, show, close and click are also logged locally.
     */
    public static class QuaviTroBridgeAppOpenAdListener implements QuaviTroAppOpenAdListener {
        @Override
        public void onAppOpenAdTimeout(String unitId) {
            Log.w(LOG_TAG, String.format(OnstarStringsNext.APP_OPEN_AD_TIMEOUT_LOG, unitId));

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            instance.callback(OnstarStringsNext.ON_APP_OPEN_AD_TIMEOUT, jsonObject);
        }

        @Override
        public void onAppOpenAdShow(String unitId, OnstarAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(OnstarStringsNext.APP_OPEN_AD_SHOW_LOG, unitId));

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            // onstartoJson is called on callbackInfo directly, so the SDK must supply non-null
            // info for these events.
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, callbackInfo.onstartoJson());
            instance.callback(OnstarStringsNext.ON_APP_OPEN_AD_SHOW, jsonObject);
        }

        @Override
        public void onAppOpenAdClose(String unitId, OnstarAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(OnstarStringsNext.APP_OPEN_AD_CLOSE_LOG, unitId));

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, callbackInfo.onstartoJson());
            instance.callback(OnstarStringsNext.ON_APP_OPEN_AD_CLOSE, jsonObject);
        }

        @Override
        public void onAppOpenAdClick(String unitId, OnstarAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(OnstarStringsNext.APP_OPEN_AD_CLICK_LOG, unitId));

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, callbackInfo.onstartoJson());
            instance.callback(OnstarStringsNext.ON_APP_OPEN_AD_CLICK, jsonObject);
        }

        @Override
        public void onAppOpenAdLoaded(String unitId, OnstarAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, callbackInfo.onstartoJson());
            instance.callback(OnstarStringsNext.ON_APP_OPEN_AD_LOADED, jsonObject);
        }

        @Override
        public void onAppOpenAdLoadFailed(String unitId, int code, String msg) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(OnstarStringsNext.CODE, code);
            jsonObject.addProperty(OnstarStringsNext.MESSAGE, msg);
            instance.callback(OnstarStringsNext.ON_APP_OPEN_AD_LOAD_FAILED, jsonObject);
        }
    }

    /**
     * Rewarded video relay. The play-failure code is a String and is added as a JSON string, while
     * the load-failure code is an int and is added as a JSON number, for example "3" versus 3. The
     * game must accept both forms.
     */
    public static class QuaviTroBridgeRewardListener implements QuaviTroRewardedVideoListener {
        //播放前
        @Override
        public void onRewardedVideoAdPlayStart(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_REWARDED_VIDEO_AD_PLAY_START, jsonObject);
        }

        //播放失败
        @Override
        public void onRewardedVideoAdPlayFail(String unitId, String code, String msg) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(OnstarStringsNext.CODE, code);
            jsonObject.addProperty(OnstarStringsNext.MESSAGE, msg);
            instance.callback(OnstarStringsNext.ON_REWARDED_VIDEO_AD_PLAY_FAIL, jsonObject);
        }

        //关闭播放
        @Override
        public void onRewardedVideoAdPlayClosed(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, jsonObject);
        }

        //点击播放
        @Override
        public void onRewardedVideoAdPlayClicked(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLICKED, jsonObject);
        }

        //奖励加载
        @Override
        public void onRewardedVideoAdLoaded(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_REWARDED_VIDEO_AD_LOADED, jsonObject);
        }

        //加载失败
        @Override
        public void onRewardedVideoAdLoadFailed(String unitId, int code, String message) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(OnstarStringsNext.CODE, code);
            jsonObject.addProperty(OnstarStringsNext.MESSAGE, message);
            instance.callback(OnstarStringsNext.ON_REWARDED_VIDEO_AD_LOAD_FAILED, jsonObject);
        }

        //播放完成奖励加载
        @Override
        public void onReward(String unitId, OnstarAdCallbackInfo info) {

            // Reward is a separate event from close, and nothing here orders the two, so the game
            // should not assume which arrives first.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_REWARD, jsonObject);
        }
    }

    /**
     * Interstitial relay with the same payload layout as the app-open events. Both load and play
     * failures take int codes, so both add JSON numbers.
     */
    public static class QuaviTroBridgenInterstitialAdListener implements QuaviTroInterstitialAdListener {
        @Override
        public void onInterstitialAdLoaded(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_INTERSTITIAL_AD_LOADED, jsonObject);
        }

        @Override
        public void onInterstitialAdLoadFailed(String unitId, int code, String msg) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(OnstarStringsNext.CODE, code);
            jsonObject.addProperty(OnstarStringsNext.MESSAGE, msg);
            instance.callback(OnstarStringsNext.ON_INTERSTITIAL_AD_LOAD_FAILED, jsonObject);
        }

        @Override
        public void onInterstitialAdPlayFail(String unitId, int code, String msg) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(OnstarStringsNext.CODE, code);
            jsonObject.addProperty(OnstarStringsNext.MESSAGE, msg);
            instance.callback(OnstarStringsNext.ON_INTERSTITIAL_AD_PLAY_FAIL, jsonObject);
        }

        @Override
        public void onInterstitialAdShow(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_INTERSTITIAL_AD_SHOW, jsonObject);
        }

        @Override
        public void onInterstitialAdClose(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_INTERSTITIAL_AD_CLOSE, jsonObject);
        }

        @Override
        public void onInterstitialAdClick(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_INTERSTITIAL_AD_CLICK, jsonObject);
        }
    }

    /**
     * Pushes purchase updates that the SDK raises without a request. Each response is serialised
     * whole under its own event name.
     */
    public static class QuaviTroBridgePurchaseItemsListenerOnstar implements OnstarIPurchaseItemsListener {

        @Override
        public void getPurchaseItems(OnstarPurchaseItems response) {
            instance.callback(OnstarStringsNext.GET_PURCHASE_ITEMS, gson.toJsonTree(response));
        }

        @Override
        public void getOneTimeItems(OnstarOneTimeItemList response) {
            instance.callback(OnstarStringsNext.GET_ONE_TIME_ITEMS, gson.toJsonTree(response));
        }

        @Override
        public void getSubscriptionItems(OnstarSubscriptionData response) {
            instance.callback(OnstarStringsNext.GET_SUBSCRIPTION_ITEMS, gson.toJsonTree(response));
        }
    }

    public static class OnstarOnstarGoogleListenerCallback implements OnstarGoogleListenerCallback {

        @Override
        public void callbackCode(int code) {
            // Wraps the bare transaction status code in an OnstarState with an empty message. The
            // payload then has the same shape as the fail payloads of the payment calls.
            OnstarState state = new OnstarState(code,"");
            instance.callback(OnstarStringsNext.ON_TRANSACTION_STATUS, gson.toJsonTree(state));
        }
    }

    /**
     * Banner relay using the generic ON_AD_* event constants rather than banner-specific ones.
     * Impress takes the place that show has in the other ad listeners.
     */
    public static class QuaviTroBridgenBannerAdListener implements QuaviTroBannerAdListener {

        @Override
        public void onAdLoaded(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_AD_LOADED, jsonObject);
        }

        @Override
        public void onAdLoadFailed(String unitId, int code, String msg) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(OnstarStringsNext.CODE, code);
            jsonObject.addProperty(OnstarStringsNext.MESSAGE, msg);
            instance.callback(OnstarStringsNext.ON_AD_LOAD_FAILED, jsonObject);
        }

        @Override
        public void onAdImpress(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_AD_IMPRESS, jsonObject);
        }

        @Override
        public void onAdClick(String unitId, OnstarAdCallbackInfo info) {

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(OnstarStringsNext.UNIT_ID, unitId);
            jsonObject.add(OnstarStringsNext.CALLBACK_INFO, info.onstartoJson());
            instance.callback(OnstarStringsNext.ON_AD_CLICK, jsonObject);
        }
    }

    public static class QuaviTroBridgeAttrCallback implements OnstarAttributionCallback{
        @Override
        public void getAttribution(OnstarAttributionInfo onstarAttributionInfo) {
            // The attribution info object is forwarded whole as a tree, with no fields picked out.
            instance.callback(OnstarStringsNext.SET_ATTRIBUTION_INFO, gson.toJsonTree(onstarAttributionInfo));
        }
    }

    public static void setWebAdListener() {
        // init does not call this, so the game must call it to receive web ad events. These event
        // names are string literals, not OnstarStringsNext constants.
        OnstarAndroidSDK.setWebAdListener(new OnstarAndroidSDK.QuaviTroWebAdListener() {
            @Override
            public void onWebAdLoaded() {
                Log.d(LOG_TAG,"onWebAdLoaded");
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdLoaded", jsonObject);
            }

            @Override
            public void onWebAdLoadFailed(String msg) {
                Log.d(LOG_TAG,"onWebAdLoadFailed");
                JsonObject jsonObject = new JsonObject();
                // Failure events carry the SDK message under errorMsg; the reward event uses msg
                // instead. Loaded, close and play-start send empty objects.
                jsonObject.addProperty("errorMsg", msg);
                instance.callback("onWebAdLoadFailed", jsonObject);
            }

            @Override
            public void onWebAdClose() {
                Log.d(LOG_TAG,"onWebAdClose");
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdClose", jsonObject);
            }

            @Override
            public void onWebAdPlayStart() {
                Log.d(LOG_TAG,"onWebAdPlayStart");
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdPlayStart", jsonObject);
            }

            @Override
            public void onWebAdPlayFailed(String msg) {
                Log.d(LOG_TAG,"onWebAdPlayFailed");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("errorMsg", msg);
                instance.callback("onWebAdPlayFailed", jsonObject);
            }

            @Override
            public void onReward(String msg) {
                // The SDK's onReward is sent to the game under the name onWebAdReward, so this
                // name differs from the rewarded-video reward event.
                Log.d(LOG_TAG,"onWebAdReward");
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("msg", msg);
                instance.callback("onWebAdReward", jsonObject);
            }
        });
    }

    public static void showUrl() {
        OnstarAndroidSDK.showUrl();
    }

    public static boolean isWebAdReady() {
        // Synchronous readiness check that works without setWebAdListener. Web ad events reach the
        // game only after that listener is set.
        return OnstarAndroidSDK.isWebAdReady();
    }
}
