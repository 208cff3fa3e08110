/*
 * Contract for the attribution module. The SDK hands it the consent data, starts it with the
 * activity, device info and config, and then forwards lifecycle calls. Results are read through a
 * getter, a Handler message or a callback. Because it extends the third-party logger contract, the
 * same object also receives forwarded events.
 */
package com.quavitro.base.attribution;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.log.OnstarThirdUploadLogger;

import java.util.Map;

/**
 * The attribution module, loaded by class name. It is also the third-party logger that
 * OnstarThirdUploadLoggerService hands events to.
 */
public interface OnstarAttributionInterface extends OnstarThirdUploadLogger {
    /**
     * Comes after setGoogleDMA, since the consent values are handed over before init.
     */
    void init(Activity activity, OnstarStaticInfo staticInfo, QuaviTroConfig config);

    /**
     * The consent (DMA) values, handed over before init.
     */
    void setGoogleDMA(Map<String, Object> dma);

    /**
     * Null until the attribution is known.
     */
    OnstarAttributionInfo getAttributionInfo();

    /**
     * The handler gets what 0 with the OnstarAttributionInfo in obj when the attribution arrives
     * or changes.
     */
    void onstarregisterAttributionChangeHandler(Handler handler);

    void setOnstarAttributionCallback(OnstarAttributionCallback callback);

    String getAttributionType();

    String getAttributionVersion();

    String getAttributionId();

    void toggleActivity(Activity activity);

    void onPause(Context context);

    void onResume(Context context);
}
