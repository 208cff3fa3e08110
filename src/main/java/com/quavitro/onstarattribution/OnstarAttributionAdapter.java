/*
 * Bridges the game's attribution calls to the attribution SDK. init records the application
 * context, starts the SDK with onAttributionChanged as its listener and registers the adapter with
 * OnstarThirdUploadLoggerService. Each answer is shared three ways: the volatile attributionInfo
 * field, a disk copy that getAttributionInfo falls back to, and one-shot delivery to waiting
 * handlers and the callback. changeHandlers is guarded by its own lock, while callCallback uses
 * the instance lock.
 */
package com.quavitro.onstarattribution;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.google.gson.Gson;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.OnstarUtils;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.attribution.OnstarAttributionCallback;
import com.quavitro.base.attribution.OnstarAttributionInfo;
import com.quavitro.base.attribution.OnstarAttributionInterface;
import com.quavitro.base.attribution.OnstarCustomEvent;
import com.quavitro.base.log.OnstarThirdUploadLoggerService;
import com.quavitro.base.util.OnstarStrings;
import com.quavitro.base.util.OnstarStringsNext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The attribution module, loaded by class name: starts the attribution SDK, keeps its answer on
 * disk, hands it to the registered handlers (what 0, the info in obj) and to the attribution
 * callback, and tracks the game's custom events and the shown ads' revenue as a third-party logger.
 */
public class OnstarAttributionAdapter implements OnstarAttributionInterface {
    public static final String logTag = OnstarStringsNext.log_tag_onstaradjust;
    // Third-party logger level: custom events reach the attribution SDK while the game's level is
    // at most this.
    public static final int loggerLevel = 1;

    /**
     * Application context, replaced by toggleActivity; null until init or toggleActivity runs,
     * which getAttributionInfo checks before reading disk.
     */
    public Context context;
    /**
     * Volatile because the SDK's listener writes it while game threads read it; null until an
     * answer arrives or the disk copy is loaded.
     */
    public volatile OnstarAttributionInfo attributionInfo;
    /**
     * Handlers waiting for the first answer; each is messaged once and then dropped.
     */
    public final List<Handler> changeHandlers = new ArrayList<>();
    public OnstarAttributionCallback attributionCallback;
    /**
     * Stays true for the adapter's life, so a callback set after one was already called never
     * receives the answer.
     */
    public boolean callbackCalled = false;
    public final Gson gson = new Gson();

    @Override
    public void init(Activity activity, OnstarStaticInfo staticInfo, QuaviTroConfig config) {
        // Set before the token check, so even without a token getAttributionInfo can read an
        // earlier run's disk copy.
        context = activity.getApplicationContext();
        Log.i(logTag, OnstarStringsNext.ready_to_start_with + config.androidAdjustToken);
        // Without a token the SDK is not started and the adapter is not registered as a logger.
        if (TextUtils.isEmpty(config.androidAdjustToken)) {
            Log.e(logTag, OnstarStringsNext.init_adjust_exception_missing);
            return;
        }
        // debug picks the SDK's sandbox environment, otherwise production.
        AdjustConfig adjustConfig = new AdjustConfig(context, config.androidAdjustToken,
                config.debug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION);
        adjustConfig.setOnAttributionChangedListener(this::onAttributionChanged);
        Adjust.onCreate(adjustConfig);
        // Init runs from a resumed activity, whose onResume the lifecycle callbacks did not see.
        Adjust.onResume();
        OnstarThirdUploadLoggerService.onstarregister(this, loggerLevel);
        Log.i(logTag, OnstarStringsNext.init_adjust_third_upload_logger_with + loggerLevel);
    }

    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.i(logTag, OnstarStringsNext.get_adjust_callback + gson.toJson(attribution));
        OnstarAttributionInfo info = toInfo(attribution);
        // Stored before the handler snapshot, so a handler registering afterwards is answered at
        // once instead of waiting.
        attributionInfo = info;
        Log.i(logTag, OnstarStringsNext.save_attr_data);
        // Saved as Gson JSON under the adapter's key so getAttributionInfo can restore it in a
        // later run.
        OnstarUtils.onstarsaveDiskData(context, OnstarStringsNext.filename_quavitro_adjust, OnstarStringsNext.key_adjust, gson.toJson(info));
        List<Handler> waiting;
        synchronized (changeHandlers) {
            // Copy and clear under the lock, then send outside it, so a later answer does not
            // message the same handlers again.
            waiting = new ArrayList<>(changeHandlers);
            changeHandlers.clear();
        }
        for (Handler handler : waiting) {
            // Message what 0 with the info as obj, queued to each handler's own thread.
            handler.sendMessage(handler.obtainMessage(0, info));
        }
        // Every answer goes through callCallback, which forwards only the first.
        callCallback(info);
    }

    private static OnstarAttributionInfo toInfo(AdjustAttribution attribution) {
        OnstarAttributionInfo info = new OnstarAttributionInfo();
        info.trackerToken = attribution.trackerToken;
        info.trackerName = attribution.trackerName;
        info.network = attribution.network;
        info.campaign = attribution.campaign;
        info.adgroup = attribution.adgroup;
        return info;
    }

    // The attribution callback gets the attribution once.
    private synchronized void callCallback(OnstarAttributionInfo info) {
        // A null info, as when the callback is set before any answer, returns without setting
        // callbackCalled, so the next answer still gets through.
        if (attributionCallback == null || info == null) {
            return;
        }
        if (callbackCalled) {
            Log.i(logTag, OnstarStrings.attr_has_call_third_and_skip);
            return;
        }
        // Set before the call and under the instance lock, so concurrent callers cannot both
        // deliver.
        callbackCalled = true;
        Log.i(logTag, OnstarStrings.try_to_call_inner_attr_callback);
        attributionCallback.getAttribution(info);
    }

    /**
     * The answer received in this run, else the one saved on disk by an earlier run, else null.
     */
    @Override
    public OnstarAttributionInfo getAttributionInfo() {
        Log.i(logTag, OnstarStringsNext.get_attribution_info);
        // Disk is read only while the field is null; a loaded copy is cached in the field, and a
        // later answer replaces it.
        if (attributionInfo == null && context != null) {
            String saved = OnstarUtils.onstarreadDiskData(context, OnstarStringsNext.filename_quavitro_adjust, OnstarStringsNext.key_adjust);
            if (!TextUtils.isEmpty(saved)) {
                Log.i(logTag, OnstarStringsNext.read_data_from_local_shared + saved);
                // Gson restores the same five fields toInfo filled.
                attributionInfo = gson.fromJson(saved, OnstarAttributionInfo.class);
            }
        }
        return attributionInfo;
    }

    @Override
    public void onstarregisterAttributionChangeHandler(Handler handler) {
        // Reads the field once so the check and the message use the same value.
        OnstarAttributionInfo info = attributionInfo;
        if (info != null) {
            // With a known answer the message goes out at once and the handler is not kept.
            handler.sendMessage(handler.obtainMessage(0, info));
            return;
        }
        synchronized (changeHandlers) {
            changeHandlers.add(handler);
        }
    }

    @Override
    public void setOnstarAttributionCallback(OnstarAttributionCallback callback) {
        // Passes the field as it stands: null until an answer arrives or getAttributionInfo has
        // loaded the disk copy.
        attributionCallback = callback;
        callCallback(attributionInfo);
    }

    /**
     * The consent signals, each as "1" or "0" for the attribution SDK's Google partner; npa is the
     * inverse of ad personalization.
     */
    @Override
    public void setGoogleDMA(Map<String, Object> dma) {
        AdjustThirdPartySharing sharing = new AdjustThirdPartySharing(null);
        for (Map.Entry<String, Object> entry : dma.entrySet()) {
            // Only a Boolean TRUE gives "1"; false, null or the text "true" gives "0".
            sharing.addGranularOption(OnstarStringsNext.google_dma, entry.getKey(), Boolean.TRUE.equals(entry.getValue()) ? "1" : "0");
        }
        // Example: ad personalization TRUE sends npa "0"; FALSE or a missing entry sends npa "1".
        sharing.addGranularOption(OnstarStringsNext.google_dma, OnstarStringsNext.npa,
                Boolean.TRUE.equals(dma.get(OnstarStrings.ad_personalization)) ? "0" : "1");
        Adjust.trackThirdPartySharing(sharing);
    }

    @Override
    public String getAttributionType() {
        return OnstarStringsNext.adjust;
    }

    @Override
    public String getAttributionVersion() {
        return Adjust.getSdkVersion();
    }

    @Override
    public String getAttributionId() {
        String adid = Adjust.getAdid();
        Log.d(logTag, OnstarStrings.attr_id + adid);
        // The SDK's id can be null before it has one; callers get an empty string instead.
        return adid == null ? "" : adid;
    }

    @Override
    public void toggleActivity(Activity activity) {
        context = activity.getApplicationContext();
    }

    @Override
    public void onPause(Context context) {
        // The context argument is not used here or in onResume.
        Adjust.onPause();
    }

    @Override
    public void onResume(Context context) {
        Adjust.onResume();
    }

    @Override
    public void onstarlogCustom(String eventName, Map<String, String> logs) {
        // The event name serves directly as the event token, and each log becomes a callback
        // parameter; null logs send the bare event.
        AdjustEvent event = new AdjustEvent(eventName);
        if (logs != null) {
            for (Map.Entry<String, String> entry : logs.entrySet()) {
                event.addCallbackParameter(entry.getKey(), entry.getValue());
            }
        }
        Adjust.trackEvent(event);
    }

    /**
     * The event tag is the attribution SDK's event token (the name when no tag is given); the
     * logs go with the callback parameters.
     */
    @Override
    public void onstarlogCustomWithEvent(OnstarCustomEvent customEvent) {
        // A null or empty eventTag falls back to eventName.
        AdjustEvent event = new AdjustEvent(TextUtils.isEmpty(customEvent.eventTag) ? customEvent.eventName : customEvent.eventTag);
        // logs and callbackParameter both go to callback parameters; only partnerParameter goes to
        // partner parameters.
        addAll(customEvent.logs, event, false);
        addAll(customEvent.callbackParameter, event, false);
        addAll(customEvent.partnerParameter, event, true);
        Map<String, Object> revenue = customEvent.revenue;
        // Set only when the revenue entry is non-null; its text must parse as a double, else
        // NumberFormatException escapes and nothing is tracked. Example: 0.99 or "0.99" both give
        // 0.99; a missing currency is passed as the text "null".
        if (revenue != null && revenue.get(OnstarStrings.revenue) != null) {
            event.setRevenue(Double.parseDouble(String.valueOf(revenue.get(OnstarStrings.revenue))),
                    String.valueOf(revenue.get(OnstarStrings.currency)));
        }
        // Null or empty strings leave these fields unset.
        if (!TextUtils.isEmpty(customEvent.orderId)) {
            event.setOrderId(customEvent.orderId);
        }
        if (!TextUtils.isEmpty(customEvent.callbackId)) {
            event.setCallbackId(customEvent.callbackId);
        }
        if (!TextUtils.isEmpty(customEvent.productId)) {
            event.setProductId(customEvent.productId);
        }
        if (!TextUtils.isEmpty(customEvent.purchaseToken)) {
            event.setPurchaseToken(customEvent.purchaseToken);
        }
        Adjust.trackEvent(event);
    }

    private static void addAll(Map<String, Object> values, AdjustEvent event, boolean partner) {
        // A null map adds nothing; null values become the text "null" through String.valueOf.
        if (values == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (partner) {
                event.addPartnerParameter(entry.getKey(), String.valueOf(entry.getValue()));
            } else {
                event.addCallbackParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * A shown MAX ad's revenue, in US dollars, with its network and unit; the ad type is the
     * placement.
     */
    @Override
    public void onstaradShow(String adType, String platform, String network, String format, String unitId, double revenue) {
        // The source is always the MAX constant and the currency always USD, whatever the ad's
        // network.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue(AdjustConfig.AD_REVENUE_APPLOVIN_MAX);
        adRevenue.setRevenue(revenue, OnstarStringsNext.usd);
        adRevenue.setAdRevenueNetwork(network);
        adRevenue.setAdRevenueUnit(unitId);
        adRevenue.setAdRevenuePlacement(adType);
        Adjust.trackAdRevenue(adRevenue);
    }

    // The SDK's own events have no event token in the attribution SDK; only custom events go there.

    @Override
    public void onstargameStart() {
    }

    @Override
    public void onstarregisterEvent() {
    }

    @Override
    public void onstarlogin() {
    }

    @Override
    public void onstarinitCheckout(double price, String currency, String itemId) {
    }

    @Override
    public void onstaraddToCart(double price, String currency, String itemId) {
    }
}
