/*
 * Starts and runs a mobile SDK made of optional modules. When the class loads, static blocks look
 * up ad-mediation, user-payment, review and attribution implementations by class name, and each
 * one that loads is kept in a static field. quavitroInit or quavitroInitWithString turn a config
 * string into a QuaviTroConfig, and initWithConfig captures the activity and device info, then
 * calls the init endpoint (with retries) to decide the consent region before starting the consent
 * flow. initSDK sets up each module, and each module fills its own status string. checkStart runs
 * startAfterAllFinish once all four status strings are non-empty, which sends the start event,
 * starts the heartbeat, sets initState to 2 and reports success. Every method shares the public
 * static state, and most public calls do nothing or return a default until initState is 2.
 */
package com.quavitro.onstarandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.ump.ConsentInformation;
import com.google.gson.Gson;
import com.quavitro.base.OnstarCallback;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.OnstarUtils;
import com.quavitro.base.attribution.OnstarAttributionInfo;
import com.quavitro.base.attribution.OnstarAttributionInterface;
import com.quavitro.base.googlereview.OnstarGoogleReviewInterface;
import com.quavitro.base.log.QuaviTroEvent;
import com.quavitro.base.log.QuaviTroUploadService;
import com.quavitro.base.onstarsdkad.OnstarAdapterInterface;
import com.quavitro.base.userpayment.OnstarUserPaymentInterface;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OnstarAndroidSDK {
    /**
     * Set by initWithConfig and replaced by onstartoggleActivity. Module init, the consent flow
     * and the privacy form all run against it, and role-login persistence is skipped while it is
     * null.
     */
    public static Activity currentActivity;

    public static final String logTag = OnstarStrings.log_tag;
    // 0: 未初始化, 1: 初始化中, 2: 已初始化
    public static volatile int initState = 0;
    /**
     * The caller's callback, stored by initWithConfig. It receives the final success from
     * startAfterAllFinish, the exception message from initSDK, and consent failures from initUMP.
     */
    public static OnstarCallback initCallback;
    public static Gson gson = new Gson();
    public static QuaviTroConfig sdkConfig;
    /**
     * Only requestInit uses this shared client. Its callbacks run on OkHttp worker threads, so
     * retries and consent work are moved back to the main thread through mainHandler.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper. runOnUiThread and requestInit's retry scheduling use it to get off
     * the network thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built in initWithConfig from the activity and config.gameName. startAfterAllFinish reads its
     * fields directly, so it must exist before start.
     */
    public static OnstarStaticInfo staticInfo;
    // 初始化的广告工厂类
    public static OnstarAdapterInterface adapterInterface = null;
    static {
        // The first candidate that loads, builds through its no-arg constructor and casts to the
        // interface wins, and the loop stops there. A missing class, a missing constructor or a
        // failed cast throws before the assignment, so the loop moves on to the next name.
        for(String className: AdapterClassNames.adapterClassNames) {
            try {
                Class<?> mediationClass = Class.forName(className);
                // 主动调用构造函数
                Object instance = mediationClass.newInstance();
                Log.d(logTag, OnstarStrings.adapter_interface_found_class + className);
                adapterInterface = (OnstarAdapterInterface) instance;
                break;
            } catch (Exception e) {
                // Found nothing
            }
        }
        // Reaching here with null means no candidate loaded. initAd then marks the ad status as
        // skipped instead of waiting for a callback.
        if (adapterInterface == null) {
            Log.e(logTag, OnstarStrings.adapter_interface_not_found);
        }
    }

    // 用户付费模块
    public static OnstarUserPaymentInterface userPaymentInterface = null;
    static {
        // Payment is optional. If no candidate class loads, userPaymentInterface stays null and
        // initUserPayment records the skip status.
        for (String className : PaymentConfig.userPaymentClassNames) {
            // Unlike the ad and attribution loops, every failed candidate is logged at info level,
            // because payment is optional.
            try {
                Class<?> mediationClass = Class.forName(className);
                Object instance = mediationClass.newInstance();
                Log.d(logTag, OnstarStrings.user_payment_factory_class_found + className);
                userPaymentInterface = (OnstarUserPaymentInterface) instance;
                break;
            } catch (Exception ignored) {
                Log.i(logTag, OnstarStrings.user_payment_factory_class_not_found + className);
            }
        }
    }
    // Google评价模块
    public static OnstarGoogleReviewInterface googleReviewInterface = null;
    static {
        // Only one candidate name is tried for the review module, so any failure leaves
        // googleReviewInterface null and initGoogleReview records a skip.
        try {
            Class<?> mediationClass = Class.forName(ReviewClassHolder.reviewClassName);
            Object instance = mediationClass.newInstance();
            Log.d(logTag, OnstarStrings.google_review_class_found + ReviewClassHolder.reviewClassName);
            googleReviewInterface = (OnstarGoogleReviewInterface) instance;
        } catch (Exception ignored) {
            Log.i(logTag, OnstarStrings.google_review_class_not_found + ReviewClassHolder.reviewClassName);
        }
    }
    public static OnstarAttributionInterface attributionInterface = null;
    static {
        // Same first-match rule as the ad loop. A null result means initAttribution does nothing,
        // and role login cannot forward conversion values.
        for(String className: AttributionClassHolder.attributionClassNames) {
            try {
                Class<?> mediationClass = Class.forName(className);
                Object instance = mediationClass.newInstance();
                Log.d(logTag, OnstarStrings.attribution_interface_found_class + className);
                attributionInterface = (OnstarAttributionInterface) instance;
                break;
            } catch (Exception e) {
                // Found nothing
            }
        }
        if (attributionInterface == null) {
            Log.e(logTag, OnstarStrings.attribution_interface_not_found);
        }
    }

    /**
     * Filled in by initAd from the loaded adapter before its init runs, so the start event can
     * report the mediation name and version.
     */
    public static String mediationType = "";
    public static String mediationVersion = "";
    /**
     * An empty value means that step has not finished. Each of these four is set to a success,
     * failure or skip message, and checkStart starts the SDK only when none is empty, so a failed
     * module still lets startup go ahead.
     */
    public static String adapterStatus = "";
    public static String paymentStatus = "";
    public static String googleReviewStatus = "";
    public static String initStatus = "";

    /**
     * Filled from the data object of the init response. It stays empty if every attempt fails or
     * the response has no data object.
     */
    public static String clientIp = "";

    /**
     * Set by reflection in initWithConfig. If that call throws, it stays empty and is reported
     * empty in the start event.
     */
    public static String userAgent = "";

    public static String getClientIp() {
        return clientIp;
    }

    /**
     * Expects an encrypted config. If the input is empty or decrypts to an empty string, the
     * caller gets false with the config error, and no state changes.
     */
    public static void quavitroInit(Activity activity, String config, OnstarCallback callback) {
        if (TextUtils.isEmpty(config)) {
            callback.callback(false, OnstarStrings.error_config);
        } else {
            String decodeConfig = OnstarUtils.onstardecodeAESToString(config, OnstarStrings.onstar_decrypt_key);
            if (TextUtils.isEmpty(decodeConfig)) {
                callback.callback(false, OnstarStrings.error_config);
            } else {
                quavitroInitWithString(activity, decodeConfig, callback);
            }
        }
    }

    /**
     * Any Gson parsing exception is reported as false with the parser's message. Exceptions inside
     * initWithConfig are caught and reported there, not here.
     */
    public static void quavitroInitWithString(Activity activity, String config, OnstarCallback callback) {
        try {
            QuaviTroConfig apkConfig = gson.fromJson(config, QuaviTroConfig.class);
            initWithConfig(activity, apkConfig, callback);
        } catch (Exception e) {
            Log.d(logTag, OnstarStrings.resolve_error, e);
            callback.callback(false, OnstarStrings.resolve_error + e.getMessage());
        }
    }

    /**
     * A thin pass-through: the boolean is whatever the upload service returns for this event.
     */
    public static boolean onstarlog(String event, Map<String, String> data) {
        return QuaviTroUploadService.onstarlog(event, data);
    }

    /**
     * Null arguments are replaced with empty strings, so the uploaded map holds no null values.
     */
    public static void onstaruploadIntoGame(String serverId, String serverName, String roleId, String roleName) {
        onstarlog(OnstarStrings.client_into_game, new HashMap<String, String>() {{
            put(OnstarStrings.server_id, serverId == null ? "" : serverId);
            put(OnstarStrings.server_name, serverName == null ? "" : serverName);
            put(OnstarStrings.role_id, roleId == null ? "" : roleId);
            put(OnstarStrings.role_name, roleName == null ? "" : roleName);
        }});
    }

    /**
     * Each call builds its own SimpleDateFormat set to GMT, so the non-thread-safe formatter is
     * never shared between callers. The price is written with Double.toString, so 4.99 becomes
     * "4.99" and 5 becomes "5.0".
     */
    public static void onstarlogPaySuccess(final String store,
                                          final String transaction_id,
                                          final String product_id,
                                          final Date date,
                                          final double price,
                                          final String price_string,
                                          final String currency) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat(OnstarStrings.date_format);
        dateFormat.setTimeZone(TimeZone.getTimeZone(OnstarStrings.gmt));
        onstarlog(OnstarStrings.pay_success, new HashMap<String, String>() {{
            put(OnstarStrings.store, store);
            put(OnstarStrings.transaction_id, transaction_id);
            put(OnstarStrings.product_id, product_id);
            put(OnstarStrings.purchase_date, dateFormat.format(date));
            put(OnstarStrings.currency, currency);
            put(OnstarStrings.price_string, price_string);
            put(OnstarStrings.price, Double.toString(price));
        }});
    }

    /**
     * 把用户的区服和角色信息传给SDK
     * @param serverId 当前角色所在的区服ID
     * @param serverName 当前角色所在的区服名字
     * @param roleId 当前角色ID
     * @param roleName 当前角色名字
     */
    public static void onstarUploadRoleLogin(final String serverId,
                                             final String serverName,
                                             final String roleId,
                                             final String roleName) {
        // Before full init, or without an activity, the call returns and the role data is neither
        // stored nor forwarded.
        if (initState == 2 && currentActivity != null) {
            // 记录服务器和角色的名称
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(currentActivity.getApplicationContext()).edit();
            // Each key is logTag combined with a field name through a two-placeholder format
            // string. apply writes the values in the background without blocking the caller.
            editor.putString(String.format(OnstarStringsNext.log_Double_s, logTag, OnstarStringsNext.log_serverId), serverId)
                    .putString(String.format(OnstarStringsNext.log_Double_s, logTag, OnstarStringsNext.log_serverName), serverName)
                    .putString(String.format(OnstarStringsNext.log_Double_s, logTag, OnstarStringsNext.log_roleId), roleId)
                    .putString(String.format(OnstarStringsNext.log_Double_s, logTag, OnstarStringsNext.log_roleName), roleName)
                    .apply();
            // If attribution data is already there, conversion values go to the payment module at
            // once. If not, a main-thread handler is registered so the same forwarding happens
            // when attribution data arrives later.
            if (attributionInterface != null) {
                OnstarAttributionInfo attributionInfo = attributionInterface.getAttributionInfo();
                if (attributionInfo != null) {
                    HashMap<String, String> conversionValues = new HashMap<String, String>() {{
                        put(OnstarStringsNext.log_trackerToken, attributionInfo.trackerToken);
                        put(OnstarStringsNext.log_trackerName, attributionInfo.trackerName);
                        put(OnstarStrings.network, attributionInfo.network);
                        put(OnstarStrings.campaign, attributionInfo.campaign);
                        put(OnstarStrings.adgroup, attributionInfo.adgroup);
                    }};
                    if (userPaymentInterface != null) {
                        userPaymentInterface.roleLoginAsync(serverId, serverName, roleId, roleName, conversionValues);
                    }
                } else {
                    attributionInterface.onstarregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            try {
                                // Only message code 0 is treated as arriving attribution data, and
                                // its obj is cast to OnstarAttributionInfo. Other codes go
                                // straight to the base handler.
                                if (msg.what == 0) {
                                    OnstarAttributionInfo changedAttributionInfo = (OnstarAttributionInfo) msg.obj;
                                    HashMap<String, String> conversionValues = new HashMap<String, String>() {{
                                        put(OnstarStringsNext.log_trackerToken, changedAttributionInfo.trackerToken);
                                        put(OnstarStringsNext.log_trackerName, changedAttributionInfo.trackerName);
                                        put(OnstarStrings.network, changedAttributionInfo.network);
                                        put(OnstarStrings.campaign, changedAttributionInfo.campaign);
                                        put(OnstarStrings.adgroup, changedAttributionInfo.adgroup);
                                    }};
                                    userPaymentInterface.roleLoginAsync(serverId, serverName, roleId, roleName, conversionValues);
                                }
                            } catch (Exception ignored) {
                            }
                            // Any exception from the cast or the forwarding is swallowed above, so
                            // this base call still runs for every message.
                            super.handleMessage(msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * Looks for an extra named after the package, for example "com.example.game.Bundle" for
     * package com.example.game. It copies every entry of that bundle into a map and hands it to
     * the app-jump listener, and nothing is delivered when there is no such extra or no listener.
     */
    private static void dispatchAppJumpBundle(Activity activity) {
        String bundleKey = String.format("%s.%s", activity.getPackageName(), "Bundle");
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasExtra(bundleKey)) {
            Bundle bundle = intent.getBundleExtra(bundleKey);
            if (bundle != null) {
                HashMap<String, Object> data = new HashMap<>();
                Iterator<String> iter = bundle.keySet().iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Object value = bundle.get(key);
                    data.put(key, value);
                }
                OnstarAppJump.OnstarAppJumpListener listener = OnstarAppJump.AppJumpHolder.instance.listener;
                if (listener != null) {
                    listener.onJump(data);
                }
            }
        }
    }

    /**
     * True only after full init, when consent information exists, the region was flagged European,
     * and UMP reports privacy options as REQUIRED. A missing piece gives false.
     */
    public static boolean onstarisPrivacyOptionsRequired() {
        if (initState != 2) {
            Log.e(logTag, OnstarStrings.must_be_initialized_first);
            return false;
        }
        ConsentManager consentManager = ConsentManager.instance;
        ConsentInformation consentInformation = consentManager.consentInfo;
        return consentInformation != null && consentManager.european
                && consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * 1 selects the EEA debug geography, 2 selects not-EEA, and any other value selects disabled.
     * The parsed value is stored on the shared ConsentManager.
     */
    public static void onstarsetDebugGeography(int geography){
        int geo = UmpDebugGeography.parseDebugGeography(OnstarStrings.ump_debug_geography_disabled);
        if(geography == 1){
            geo = UmpDebugGeography.parseDebugGeography(OnstarStrings.ump_debug_geography_eea);
        }else if(geography == 2){
            geo = UmpDebugGeography.parseDebugGeography(OnstarStrings.ump_debug_geography_not_eea);
        }
        ConsentManager.instance.debugGeography = geo;
    }

    /**
     * The final start step. It logs the full config and module statuses, uploads the game-start
     * event, resumes the heartbeat, primes attribution, sets initState to 2 and only then calls
     * back, so the caller's success handler can use the gated methods.
     */
    private static void startAfterAllFinish() {
        Log.d(logTag, OnstarStrings.init_with_config + gson.toJson(sdkConfig) +
                OnstarStrings.version + "0.0.36" + OnstarStrings.base + OnstarUtils.onstargetBaseVersion() +
                OnstarStrings.mediation + adapterStatus + OnstarStrings.payment + paymentStatus +
                OnstarStrings.review + googleReviewStatus + OnstarStrings.onstar_static_info + staticInfo.toJson());
        QuaviTroUploadService.onstarlog(QuaviTroEvent.onstarGAME_START, new HashMap<String, String>() {{
            put(OnstarStrings.model, staticInfo.model);
            put(OnstarStrings.band, staticInfo.band);
            put(OnstarStrings.network, staticInfo.network);
            put(OnstarStrings.is_vpn, Integer.toString(staticInfo.isVpn));
            put(OnstarStrings.is_proxy, Integer.toString(staticInfo.isProxy));
            put(OnstarStrings.version_key, OnstarStrings.native_version + "0.0.36");
            put(OnstarStrings.debug, Boolean.toString(sdkConfig.debug));
            // Each attribution field falls back to an empty string when no attribution module
            // loaded, so the event map holds no null from a missing module.
            put(OnstarStrings.attr_name, onstargetAttrInstance() == null ? "" : onstargetAttrInstance().getAttributionType());
            put(OnstarStrings.attr_version, onstargetAttrInstance() == null ? "" : onstargetAttrInstance().getAttributionVersion());
            put(OnstarStrings.base_version, OnstarUtils.onstargetBaseVersion());
            put(OnstarStrings.mediation_type, mediationType);
            put(OnstarStrings.mediation_version, mediationVersion);
            put(OnstarStrings.channel, sdkConfig.androidRychannel);
            put(OnstarStrings.adtag, sdkConfig.adtag);
            put(OnstarStrings.ua, userAgent);
            // The whole config JSON is sent Base64-encoded with DEFAULT flags, which wraps the
            // output with line breaks.
            put(OnstarStrings.start_config, Base64.encodeToString(gson.toJson(sdkConfig).getBytes(), Base64.DEFAULT));
        }});
        OnstarHeartbeatHandler.HeartbeatHandlerHolder.instance.resume();
        // 在主线程把心跳处理器注册到进程生命周期
        new Handler(Looper.getMainLooper()).post(() -> {
            Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
            lifecycle.addObserver(OnstarHeartbeatHandler.HeartbeatHandlerHolder.instance);
        });
        // 拉取一次信息
        if (attributionInterface != null) {
            // The returned info is discarded here. The call is made so that attribution data is
            // fetched before role login asks for it.
            attributionInterface.getAttributionInfo();
        }
        initState = 2;
        if (currentActivity != null) {
            // Activity lifecycle callbacks are registered on the application only at this point,
            // after start.
            currentActivity.getApplication().registerActivityLifecycleCallbacks(new SdkActivityCallbacks());
        }
        initCallback.callback(true, OnstarStrings.sdk_start);
    }
    /**
     * Called after each module reports. Its own synchronous calls from initGoogleReview cannot
     * succeed because initStatus is still empty then, so when ads and payment finish without
     * callbacks, the explicit call at the end of initSDK is the one that starts.
     */
    private static void checkStart() {
        Log.i(logTag, String.format(OnstarStrings.check_start, adapterStatus, paymentStatus, googleReviewStatus, initStatus));
        if (!adapterStatus.isEmpty() && !paymentStatus.isEmpty() && !googleReviewStatus.isEmpty() && !initStatus.isEmpty()) {
            startAfterAllFinish();
        }
    }

    /**
     * Relays the six web-ad events to webAdListener. The field is read when each event fires, so a
     * listener set after init still gets events, and events are dropped while it is null.
     */
    private static void initWebAd() {
        // 初始化webview广告观察者
        OnstarProFactory.shareInstance().onstarSetListener(new OnstarProFactory.AdEventTarget() {
            @Override
            public void onstarWebAdLoaded() {
                if (webAdListener != null) webAdListener.onWebAdLoaded();
            }

            @Override
            public void onstarWebAdLoadFailed(String zoneId) {
                if (webAdListener != null) webAdListener.onWebAdLoadFailed(zoneId);
            }

            @Override
            public void onstarWebAdPlayStart() {
                if (webAdListener != null) webAdListener.onWebAdPlayStart();
            }

            @Override
            public void onstarWebAdPlayFailed(String zoneId) {
                if (webAdListener != null) webAdListener.onWebAdPlayFailed(zoneId);
            }

            @Override
            public void onstarWebAdClose() {
                if (webAdListener != null) webAdListener.onWebAdClose();
            }

            @Override
            public void onstarReward(String zoneId) {
                if (webAdListener != null) webAdListener.onReward(zoneId);
            }
        });
        // Gives the ad factory the current activity for its waiting-init step.
        OnstarProFactory.shareInstance().onstarOnInitWaiting(currentActivity);
    }

    /**
     * Order matters: consent-based DMA settings go to attribution before ads start, and initStatus
     * is set only after all synchronous module setup has returned. Any exception skips the rest,
     * including initStatus, and reports false with the message to initCallback.
     */
    static void initSDK() {
        try {
            // 初始化归因和广告模块
            initAttribution();
            initAd();

            initGoogleReview();
            // 进行用户付费相关初始化
            initUserPayment();
            // 模块加载器
            ModuleLoader.initModules(currentActivity, sdkConfig, staticInfo);
            initStatus = OnstarStrings.ok;

            // Loads attribution through the bridge after the module loader has run, using the same
            // activity.
            SdkBridge.SdkBridgeHolder.instance.loadAttribution(currentActivity);
            // 初始webview相关处理事务
            initWebAd();
            // 之前的流程没有错误的话，安排初始SDK服务的启动
            checkStart();

            Log.i(logTag, OnstarStrings.init_with_config_end);
        } catch (Exception e) {
            Log.d(logTag, OnstarStrings.catch_unknown_exception, e);
            // 所有异常情况都需要回调业务方
            initCallback.callback(false, OnstarStrings.sdk_start_error + e.getMessage());
        }
    }

    /**
     * The payment result arrives through a callback and is recorded as "start <success>
     * <message>", so a failed init still fills the status. With no payment module, the skip text
     * is set at once and nothing waits.
     */
    private static void initUserPayment() {
        if (userPaymentInterface != null) {
            userPaymentInterface.init(currentActivity, staticInfo, sdkConfig, (isSuccess, message) -> {
                paymentStatus = OnstarStrings.user_payment_interface_start + isSuccess + " " + message;
                checkStart();
            });
        } else {
            paymentStatus = OnstarStrings.adapter_interface_skip;
        }
    }

    /**
     * The review module has no init step: its status is filled immediately, either as success or
     * as skip.
     */
    private static void initGoogleReview() {
        googleReviewStatus = googleReviewInterface != null ?
                OnstarStrings.onstar_google_review_interface_start_success :
                OnstarStrings.adapter_interface_skip;
        checkStart();
    }

    /**
     * Reads the consent JSON with safe defaults: the user is taken as European if the flag is
     * missing, and both ad-consent flags default to false. For example, a European user with
     * can_show true and personalized false gets personalization false and user data true, while a
     * non-European user gets all true.
     */
    private static void initAttribution() {
        if (attributionInterface != null) {
            String consentJson = ConsentManager.buildConsentJson();
            Log.i(logTag, OnstarStrings.init_sdk + consentJson);
            try {
                JSONObject jsonObject = new JSONObject(consentJson);

                boolean isEU = jsonObject.optBoolean(OnstarStrings.is_european, true);

                boolean isCanShowGoogleAds = jsonObject.optBoolean(OnstarStrings.can_show_google_ads, false);
                boolean isCanShowPersonalizedGoogleAds = jsonObject.optBoolean(OnstarStrings.can_show_personalized_google_ads, false);

                HashMap<String, Object> dmaSettings = new HashMap<>();
                if (isEU) {
                    dmaSettings.put(OnstarStringsNext.eea, true);
                    dmaSettings.put(OnstarStrings.ad_personalization, isCanShowPersonalizedGoogleAds);
                    dmaSettings.put(OnstarStrings.ad_user_data, isCanShowGoogleAds || isCanShowPersonalizedGoogleAds);
                } else {
                    dmaSettings.put(OnstarStringsNext.eea, false);
                    dmaSettings.put(OnstarStrings.ad_personalization, true);
                    dmaSettings.put(OnstarStrings.ad_user_data, true);
                }
                // The DMA settings are passed before the attribution module's init, so they are in
                // place when it starts.
                attributionInterface.setGoogleDMA(dmaSettings);

                attributionInterface.init(currentActivity, staticInfo, sdkConfig);
            } catch (Exception e) {
                Log.e(logTag, OnstarStrings.init_sdk_error, e);
            }
        }
    }

    /**
     * The mediation type and version are read before init, so both the status message and the
     * start event can include them.
     */
    private static void initAd() {
        Log.d(logTag, OnstarStrings.adapter_interface_init);
        if (adapterInterface != null) {
            mediationType = adapterInterface.getMediationType();
            mediationVersion = adapterInterface.getMediationVersion();

            adapterInterface.init(currentActivity, sdkConfig, (isSuccess, message) -> {
                // A failure still produces a non-empty status such as "<prefix><type> start false
                // <message>", which lets startup go ahead without ads.
                adapterStatus = OnstarStrings.adapter_interface + mediationType + " start " + isSuccess + " " + message;
                checkStart();
            });
        } else {
            adapterStatus = OnstarStrings.adapter_interface_skip;
        }
    }

    /**
     * A call while init is in progress gets false, and a call after init has finished gets true,
     * both without changing any state. Otherwise the state is marked as in progress and the shared
     * context is built before the network step.
     */
    private static void initWithConfig(Activity activity, QuaviTroConfig config, OnstarCallback callback) {
        try {
            if (initState == 1){
                String msg = OnstarStrings.sdk_initing_skip;
                Log.d(logTag, msg);
                callback.callback(false, msg);
            } else if (initState == 2) {
                String msg = OnstarStrings.sdk_has_init_skip;
                Log.d(logTag, msg);
                callback.callback(true, msg);
            } else {
                initState = 1;
                currentActivity = activity;
                try {
                    // The channel is read from the app package. A matching channel forces debug
                    // mode, and a read failure is only logged.
                    String flavor = ChannelReader.getChannel(activity.getApplicationContext());
                    if (!TextUtils.isEmpty(flavor) && OnstarStrings.freeze.equals(flavor)) {
                        config.debug = true;
                    }
                } catch (Exception e) {
                    Log.w(logTag, OnstarStrings.check_walle_error, e);
                }
                OnstarAndroidSDK.sdkConfig = config;
                OnstarAndroidSDK.initCallback = callback;
                staticInfo = new OnstarStaticInfo(currentActivity, config.gameName);
                try {
                    // Reflectively calls a static method that takes a Context. String.valueOf
                    // turns a null return into the text "null", not into an empty string.
                    userAgent = String.valueOf(Class.forName(OnstarStrings.websettings_class).getDeclaredMethod(OnstarStrings.get_default_user_agent_method, android.content.Context.class).invoke(null, currentActivity.getApplicationContext()));
                } catch (Exception e) {
                    // 方法执行异常后，userAgent 保持为空时上报
                    Log.d(logTag, OnstarStrings.catch_unknown_exception, e);
                }
                // The uploader is set before any later step logs events, so those events have
                // somewhere to go.
                QuaviTroUploadService.onstarsetUploader(new SlsLogUploader(currentActivity, staticInfo, OnstarAndroidSDK.sdkConfig));

                dispatchAppJumpBundle(activity);
                // Allows three attempts in total.
                requestInit(3);
            }
        } catch (Exception e) {
            Log.d(logTag, OnstarStrings.catch_unknown_exception, e);
            // 所有异常情况都需要回调业务方
            callback.callback(false, OnstarStrings.sdk_start_error + e.getMessage());
        }
    }

    /**
     * A countdown retry. For example, 3 failures take the count from 3 to 2, 1 and 0, and then
     * consent starts as European. Retries are posted to mainHandler with no delay, so there is no
     * backoff, and later attempts are started from the main thread.
     */
    private static void requestInit(final int retry) {
        Log.d(logTag, String.format(OnstarStrings.request_init_retry, retry));
        if (retry <= 0) {
            runOnUiThread(()->{
                Log.w(logTag, OnstarStrings.request_init_failed);
                // 网络请求失败，默认认定为欧盟人群
                initUMP(true);
            });
        } else {
            String url = String.format(OnstarStrings.https_format, sdkConfig.gameUrl, OnstarStrings.api_init);
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            httpClient.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(logTag, OnstarStrings.request_init_failure, e);
                    mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // The body is trimmed and a set of whitespace characters is removed before
                        // parsing. Reading the body this way also closes it.
                        String responseString = response.body().string().trim().replaceAll(OnstarStrings.new_line_tab_carriage, "");
                        Log.i(logTag, OnstarStrings.init + responseString);
                        JSONObject resultJson = null;
                        try {
                            resultJson = new JSONObject(responseString);
                        } catch (JSONException e) {
                            Log.e(logTag, OnstarStrings.request_init_response, e);
                        }
                        // Unparseable JSON, or JSON without a data object, uses up one attempt, the
                        // same as a network failure or a non-2xx response.
                        if (resultJson == null) {
                            // 响应无法解析时按请求失败重试
                            mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                            return;
                        }
                        // A valid JSON reply without a data object uses up one attempt, like a
                        // network failure.
                        JSONObject dataJson = resultJson.optJSONObject(OnstarStrings.data);
                        if (dataJson != null) {
                            // A missing flag counts as European, the same default used when every
                            // attempt fails.
                            boolean isEU = dataJson.optBoolean(OnstarStrings.is_european, true);

                            clientIp = dataJson.optString(OnstarStrings.ip, "");
                            runOnUiThread(()-> {
                                // 初始化UMP服务，是否为欧洲由后端服务下发控制
                                initUMP(isEU);
                            });
                        } else {
                            mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                        }
                    } else {
                        // Only a non-2xx response needs an explicit close here, because on the
                        // success path the body was already read and closed.
                        response.close();
                        mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                    }
                }
            });
        }
    }

    /**
     * 初始化UMP服务
     * @param isEU 是否为欧洲用户
     */
    private static void initUMP(boolean isEU) {
        // Stored before the consent flow starts, so onstarisPrivacyOptionsRequired later sees the
        // region that was decided.
        ConsentManager.instance.european = isEU;
        ConsentManager.startConsentFlow(currentActivity, new ConsentCallback() {

            @Override
            public void onUmpFailed(int code, String message) {
                // A consent failure is reported to the init callback as false with the code and
                // message. Status codes are only logged and uploaded, not passed to the caller.
                String msg = String.format(OnstarStrings.format_d_s, code, message);
                Log.e(logTag, msg);
                if(initCallback != null){
                    initCallback.callback(false,msg);
                }
            }

            @Override
            public void onStatusCode(int status, String message) {
                String data = OnstarStrings.ump_upload;
                // Each status code is mapped by statusToString and uploaded as an event together
                // with UMP's message.
                Log.i(logTag, String.format("google ump status - %d:%s - %s:%s",
                        status, message, data, statusToString(status)));
                HashMap<String, String> vars = new HashMap<>();
                vars.put(OnstarStrings.status, statusToString(status));
                vars.put(OnstarStrings.message, message);
                onstarlog(data, vars);
            }
        });
    }

    /**
     * Maps consent status codes 0 to 3 to fixed labels, and any other code gets the unknown label.
     * For example, 3 gives the not-EEA label and 7 gives unknown.
     */
    private static String statusToString(int status) {
        switch (status) {
            case 0:
                return OnstarStrings.no_pop;
            case 1:
                return OnstarStrings.pop_and_true;
            case 2:
                return OnstarStrings.pop_and_false;
            case 3:
                return OnstarStrings.pop_not_eea;
            default:
                return OnstarStrings.unknown;
        }
    }

    /**
     * 显示隐私选项表单
     */
    public static void onstarshowPrivacyOptionsForm(GoogleUMPListener listener) {
        // Before full init, or without an activity, the form is not shown and only an error is
        // logged. The listener is not called in these cases.
        if (initState != 2) {
            Log.e(logTag, OnstarStrings.must_be_initialized_first);
            return;
        }
        if (currentActivity == null) {
            Log.e(logTag, OnstarStrings.show_privacy_options_form_failed);
            return;
        }
        ConsentManager.showPrivacyOptions(currentActivity, new PrivacyOptionsCallback(listener));
    }

    /**
     * Asks the ad factory whether a web ad is loaded.
     */
    public static boolean isWebAdReady() {
        return OnstarProFactory.shareInstance().onstarIsReady();
    }

    /**
     * Shows the web ad through the ad factory. The result arrives as the events relayed in
     * initWebAd.
     */
    public static void showUrl() {
        OnstarProFactory.shareInstance().onstarShowWebAd();
    }

    /**
     * Compares by reference: passing the activity that is already current does nothing. Unlike
     * pause and resume, this is not gated on initState, so it can run before init finishes.
     */
    public static void onstartoggleActivity(Activity activity) {
        if (activity == currentActivity) return;
        currentActivity = activity;
        if (adapterInterface != null){
            adapterInterface.toggleActivity(activity);
        }
        if (attributionInterface != null){
            attributionInterface.toggleActivity(activity);
        }
        if (userPaymentInterface != null){
            userPaymentInterface.toggleActivity(activity);
        }
    }

    /**
     * Ignored until init has finished, then forwarded to each module that loaded.
     */
    public static void onstaronPause(Context context) {
        if (initState != 2) return;
        if (adapterInterface != null){
            adapterInterface.onPause(context);
        }
        if (attributionInterface != null){
            attributionInterface.onPause(context);
        }
        if (userPaymentInterface != null){
            userPaymentInterface.onPause(context);
        }
    }

    /**
     * Ignored until init has finished, then forwarded to each loaded module in the same order as
     * pause.
     */
    public static void onstaronResume(Context context) {
        if (initState != 2) return;
        if (adapterInterface != null){
            adapterInterface.onResume(context);
        }
        if (attributionInterface != null){
            attributionInterface.onResume(context);
        }
        if (userPaymentInterface != null){
            userPaymentInterface.onResume(context);
        }
    }

    public static OnstarAdapterInterface onstargetAdInstance() {
        return adapterInterface;
    }

    public static OnstarAttributionInterface onstargetAttrInstance() {
        return attributionInterface;
    }

    public static OnstarUserPaymentInterface onstargetUserPaymentInterface(){
        return userPaymentInterface;
    }

    public static OnstarGoogleReviewInterface onstargetGoogleReviewInstance() {
        return googleReviewInterface;
    }

    public static OnstarStaticInfo onstargetOnstarStaticInfo() {
        return staticInfo;
    }

    /**
     * Before full init, it returns a fixed default parameter string, not the live consent JSON.
     */
    public static String onstargetUMPParameters() {
        if (initState != 2){
            Log.e(logTag, OnstarStrings.must_be_initialized_first);
            return OnstarStrings.ump_parameters;
        }
        return ConsentManager.buildConsentJson();
    }


    public static void setWebAdListener(QuaviTroWebAdListener listener) {
        webAdListener = listener;
    }

    public static QuaviTroWebAdListener webAdListener = null;

    /**
     * Runs the task inline when already on the main looper, and otherwise posts it, so consent
     * work runs on the main thread.
     */
    private static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            mainHandler.post(r);
    }

    /**
     * Receives the six web-ad events relayed from the ad factory by initWebAd.
     */
    public interface QuaviTroWebAdListener {
        void onWebAdLoaded();
        void onWebAdLoadFailed(String zoneId);
        void onWebAdPlayStart();
        void onWebAdPlayFailed(String zoneId);
        void onWebAdClose();
        void onReward(String zoneId);
    }
    /**
     * Wrapped in a PrivacyOptionsCallback by onstarshowPrivacyOptionsForm.
     */
    public interface GoogleUMPListener{
        void onSuccess();
        void onFailed(int code, String message);
    }
    // What ConsentManager hands consent results to.
    public interface ConsentCallback extends ConsentManager.StatusCallback {
        void onStatusCode(int status, String message);
        void onUmpFailed(int code, String message);
    }
    // ConsentManager answers the privacy options form to this listener.
    public static class PrivacyOptionsCallback implements ConsentManager.UmpCallback {
        public final GoogleUMPListener listener;
        public PrivacyOptionsCallback(GoogleUMPListener listener) {
            this.listener = listener;
        }
    }
}
