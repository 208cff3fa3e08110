/*
 * Starts an external SDK that is located only at run time. loadAttribution fetches the attribution
 * engine and the configured adUrl, and returns if either is missing. It then passes the network
 * and campaign to initSdkReflectively, either at once or when the engine later posts them to a
 * main-thread Handler. That method loads the SDK class, builds a proxy listener whose calls go to
 * callbackHandler, and invokes the SDK's static init method; failures are only logged or ignored.
 */
package com.quavitro.onstarandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.quavitro.base.attribution.OnstarAttributionInfo;
import com.quavitro.base.attribution.OnstarAttributionInterface;
import com.quavitro.base.util.OnstarStrings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class SdkBridge {
  static {
    // Reading the holder here makes its singleton get created as soon as SdkBridge is loaded.
    SdkBridge holderInstance = SdkBridgeHolder.instance;
  }

  public static class SdkBridgeHolder {
    public final static SdkBridge instance = new SdkBridge();
  }

  public final static String logTag = OnstarStrings.onstar_tag;
  /**
   * All three names come from OnstarStrings format templates and are fixed when the class loads.
   * The listener class uses the same package path as the SDK class.
   */
  public final static String sdkPackagePath = String.format(OnstarStrings.class_path_format, "Upstar".toLowerCase());
  public final static String sdkClassName = String.format(OnstarStrings.class_name_format, sdkPackagePath, "Upstar", OnstarStrings.sdk_suffix);
  public final static String listenerClassName = String.format(OnstarStrings.class_name_format, sdkPackagePath, "Upstar", OnstarStrings.listener_suffix);

  // Forwards log callbacks of the reflectively loaded SDK to OnstarAndroidSDK
  public InvocationHandler callbackHandler = new InvocationHandler() {
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
      try {
          final String eventName = method.getName();
          final String onLogClbk = OnstarStrings.on_log_callback;
          // Only the log callback is handled, reading an event name and a string map from the
          // first two arguments. Any other listener method gets null back, and errors are
          // swallowed.
          boolean isLog = onLogClbk.equals(eventName);

          if (isLog) {
            final String evName = String.valueOf(args[0]);
            final Map<String, String> props = (Map<String, String>) args[1];
            Log.i(logTag, String.format(OnstarStrings.ev_1, evName));
            OnstarAndroidSDK.onstarlog(evName, props);
          }
      } catch (Exception ex) { }
      return null;
    }
  };

  public void initSdkReflectively(Activity current, final String branch, final String attName,
                           final String adSet) {
    try {
      if(OnstarAndroidSDK.sdkConfig.debug) {
        Log.w(logTag, sdkPackagePath);
        Log.w(logTag, sdkClassName);
        Log.w(logTag, listenerClassName);
      }

      Class<?> clazz;

      try {
        clazz = Class.forName(sdkClassName);
      } catch (Exception ex) {
        if(OnstarAndroidSDK.sdkConfig.debug)
          Log.e(logTag, String.format("getClazz - %s", sdkClassName), ex);
        clazz = null;
      }

      // A missing SDK class or activity ends init with no more than a debug log.
      if (clazz == null || current == null) {
        return;
      }

      Log.i(logTag, OnstarStrings.ip_o);

      String pkg = current.getPackageName();

      String versionName = getVersionName(current.getApplicationContext(), pkg);

      // Unlike the SDK class, a missing listener class is not handled locally and ends in the
      // outer catch.
      Class<?> listenerClass = Class.forName(listenerClassName);

      Object listener = Proxy.newProxyInstance(
          listenerClass.getClassLoader(),
          new Class<?>[] { listenerClass },
          callbackHandler);

      Method initMethod = clazz.getDeclaredMethod(OnstarStrings.init_method_format, Activity.class,
          String.class, String.class, String.class, String.class, String.class, listenerClass);
      // The first argument is null because the method is static. The arguments follow the
      // seven-type signature above, so adSet comes before branch and attName.
      initMethod.invoke(null, current, adSet, branch, attName, pkg, versionName, listener);

    } catch (final Exception ex) {
      // Method.invoke wraps the SDK's own exception in InvocationTargetException, so the cause is
      // unwrapped to log the real message.
      Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
      Log.i(logTag, String.format(OnstarStrings.i_err_init, String.valueOf(cause.getMessage())), ex);
    }
  }

  public final String getVersionName(Context ct, String pkg) {
    try {
      PackageManager pm = ct.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(pkg, 0);
      return pi.versionName;
    } catch (PackageManager.NameNotFoundException ex) {
      // A package that cannot be found gets the unknown_version placeholder instead of an error.
      return OnstarStrings.unknown_version;
    }
  }

  public void loadAttribution(Activity current) {
    try {
      Log.i(logTag, OnstarStrings.ip_w_0);
      final OnstarAttributionInterface attributionEngine = OnstarAndroidSDK.onstargetAttrInstance();

      if (attributionEngine == null)
        return;
      final String adUrl = OnstarAndroidSDK.sdkConfig.adUrl;

      if (TextUtils.isEmpty(adUrl))
        return;
      OnstarAttributionInfo info = attributionEngine.getAttributionInfo();
      if (info != null) {
        Log.i(logTag, OnstarStrings.ip_w_1);
        final String net = info.network;
        final String attName = info.campaign;
        // The attribution network becomes branch and the campaign becomes attName.
        initSdkReflectively(current, net, attName, adUrl);
      } else {
        // Wait for the attribution result before initialising
        attributionEngine.onstarregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
          @Override
          public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.i(logTag, OnstarStrings.ip_w_2);
            try {
              // Only what 0 is handled, with msg.obj holding the OnstarAttributionInfo. The
              // handler runs on the main looper with the activity captured when it was registered.
              switch (msg.what) {
                case 0: {
                  OnstarAttributionInfo cbInfo = (OnstarAttributionInfo)msg.obj;
                  final String networkCb = cbInfo.network;
                  final String attNameCb = cbInfo.campaign;
                  initSdkReflectively(current, networkCb, attNameCb, adUrl);
                }
                break;
              }
            } catch (Exception ignored) {
            }
          }
        });
      }
    } catch (Exception ignored) {
    }
  }
}
