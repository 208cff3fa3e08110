/*
 * Runs Google's User Messaging Platform consent flow and reads the resulting TCF choices back from
 * default SharedPreferences. startConsentFlow stores the activity and callback on the shared
 * instance and posts gatherConsent to the UI thread. gatherConsent requests a consent update;
 * success leads through showConsentFormIfAvailable and loadAndShowConsentForm to
 * onConsentFormResult, and failure leads to onConsentUpdateFailed. These async callbacks read the
 * fields stored on the instance and report status codes 0 to 3. The non-EEA, unavailable-form and
 * failure paths, and any result that allows ads, end in initSdkOnce.
 */
package com.quavitro.onstarandroidsdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonObject;
import com.quavitro.base.util.OnstarStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConsentManager {

  /**
   * Same object as ConsentManagerHolder.instance, and every static method works through its
   * fields. A later startConsentFlow or showPrivacyOptions therefore replaces the activity and
   * callback that pending callbacks see.
   */
  public static ConsentManager instance = ConsentManagerHolder.instance;
  public ConsentInformation consentInfo;
  public StatusCallback statusCallback;
  public UmpCallback umpCallback;
  public Activity activity;
  public final AtomicBoolean initStarted = new AtomicBoolean(false);

  /**
   * Hashed test device ids for the UMP debug settings. When this list is empty and debugGeography
   * is 1, no debug settings are attached to the request.
   */
  public final ArrayList<String> testDeviceIds = new ArrayList<>();

  // 1: no debug geography, 2: EEA, 3: outside the EEA
  public int debugGeography = 1;

  public interface UmpCallback {
  }

  public static final String umpTag = OnstarStrings.ump_tag;

  public static final String firstRunKey = OnstarStrings.is_first_run;

  /**
   * Read by gatherConsent: false, the default, skips UMP, reports status 3 and goes straight to
   * initSdkOnce.
   */
  public boolean european;

  public static class ConsentManagerHolder {
    public static final ConsentManager instance = new ConsentManager();
  }

  public interface StatusCallback {
  }

  /**
   * The callback is cast to OnstarAndroidSDK.ConsentCallback without a check, so callers must pass
   * that type. A null activity reports status 0 and onUmpFailed with code 400, and stores nothing.
   */
  public static void startConsentFlow(Activity activity, StatusCallback callback) {
    if (activity == null) {
      String error = OnstarStrings.show_ump_failed_missing_activity;
      Log.e(umpTag, error);
      OnstarAndroidSDK.ConsentCallback consentCallback = (OnstarAndroidSDK.ConsentCallback) callback;
      consentCallback.onStatusCode(0, error);
      consentCallback.onUmpFailed(ERROR_CODE_PARAM, error);
      return;
    }
    instance.activity = activity;
    instance.statusCallback = callback;

    activity.runOnUiThread(() -> ConsentManager.gatherConsent(callback, activity));
  }

  /**
   * Without an activity, the failure goes straight to the listener of the PrivacyOptionsCallback.
   * Otherwise the callback is stored so onPrivacyFormResult can find that listener when the form
   * closes.
   */
  public static void showPrivacyOptions(Activity activity, UmpCallback callback) {
    if (activity == null) {
      String error = OnstarStrings.show_ump_privacy_options_failed;
      Log.e(umpTag, error);
      OnstarAndroidSDK.GoogleUMPListener listener = ((OnstarAndroidSDK.PrivacyOptionsCallback) callback).listener;
      if (listener != null) {
        listener.onFailed(ERROR_CODE_PARAM, error);
      }
      return;
    }
    instance.activity = activity;
    instance.umpCallback = callback;
    activity.runOnUiThread(
        () -> UserMessagingPlatform.showPrivacyOptionsForm(activity, ConsentManager::onPrivacyFormResult)
    );
  }

  public static void gatherConsent(StatusCallback callback, Activity activity) {
    if (!instance.european) {
      String skip = OnstarStrings.non_eea;
      Log.w(umpTag, skip);
      ((OnstarAndroidSDK.ConsentCallback) callback).onStatusCode(3, skip);
      initSdkOnce();
      return;
    }

    boolean shouldReset;
    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(instance.activity);
    // A missing marker means first run: the marker is written and the stored consent is reset.
    // consentInfo is only assigned further down, so the reset acts only if an earlier
    // gatherConsent in this process set it.
    if (sp.contains(firstRunKey)) {
      shouldReset = false;
    } else {
      sp.edit().putInt(firstRunKey, 1).apply();
      shouldReset = true;
    }
    if (shouldReset) {
      if (instance.consentInfo != null) {
        instance.consentInfo.reset();
      }
    }

    ConsentDebugSettings debug = buildDebugSettingsIfNeeded(activity);
    ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false);
    if (debug != null) {
      requestBuilder.setConsentDebugSettings(debug);
    }
    ConsentRequestParameters requestParams = requestBuilder.build();

    instance.consentInfo = UserMessagingPlatform.getConsentInformation(activity);
    requestConsentInfo(activity, requestParams);

    // requestConsentInfoUpdate returns before its result arrives, so this check uses consent
    // already stored from an earlier session and may start SDK init before the form closes.
    // Boolean.TRUE.equals treats a null from isGdprApplies as false.
    if (Boolean.TRUE.equals(instance.isGdprApplies()) && instance.consentInfo != null && instance.consentInfo.canRequestAds()) {
      initSdkOnce();
    }
  }

  private static final int ERROR_CODE_PARAM = 400;

  /**
   * Requires consentInfo to be set, which gatherConsent does right before calling this. Success
   * continues in showConsentFormIfAvailable and failure in onConsentUpdateFailed.
   */
  public static void requestConsentInfo(Activity activity, ConsentRequestParameters requestParams) {
    ConsentInformation consentInformation = instance.consentInfo;
    consentInformation.requestConsentInfoUpdate(
        activity,
        requestParams,
        () -> showConsentFormIfAvailable(activity),
        ConsentManager::onConsentUpdateFailed
    );
  }

  public static void showConsentFormIfAvailable(Activity activity) {
    if (instance.consentInfo.isConsentFormAvailable()) {
      loadAndShowConsentForm(activity);
    } else {
      String nonAvailable = OnstarStrings.consent_form_non_available;
      Log.w(umpTag, nonAvailable);
      if (instance.statusCallback != null) {
        ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onStatusCode(0, nonAvailable);
      }
      initSdkOnce();
    }
  }

  /**
   * UMP shows the form only if consent is required. It calls onConsentFormResult with a null error
   * when the form finishes or when no form is needed.
   */
  public static void loadAndShowConsentForm(Activity activity) {
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentManager::onConsentFormResult);
  }

  /**
   * Reports status 0 together with UMP's error code and message, then still calls initSdkOnce, so
   * init does not wait on the failed request.
   */
  public static void onConsentUpdateFailed(FormError err) {
    int code = err.getErrorCode();
    String msg = err.getMessage();
    String full = String.format(OnstarStrings.consent_update_failed, code, msg);
    Log.w(umpTag, full);
    if (instance.statusCallback != null) {
      ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onStatusCode(0, full);
      ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onUmpFailed(code, msg);
    }
    initSdkOnce();
  }

  /**
   * A form error reports status 0 and onUmpFailed and does not start init. Otherwise, status 1
   * means canRequestAds with the personalized or basic purpose set fully granted. Status 2 means
   * canRequestAds without either set, or ads not allowed; init follows only when canRequestAds is
   * true.
   */
  public static void onConsentFormResult(FormError err) {
    if (err != null) {
      int code = err.getErrorCode();
      String msg = err.getMessage();
      String full = String.format(OnstarStrings.consent_show_failed, code, msg);
      Log.e(umpTag, full);
      if (instance.statusCallback != null) {
        ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onStatusCode(0, full);
        ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onUmpFailed(code, msg);
      }
    } else {
      boolean requestAdsAllowed = instance.consentInfo.canRequestAds();
      if (requestAdsAllowed) {
        if (instance.statusCallback != null) {
          if (instance.canShowPersonalizedAds() || instance.canShowGoogleAds()) {
            ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onStatusCode(1, OnstarStrings.success);
          } else {
            ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onStatusCode(2, OnstarStrings.success);
          }
          String log = OnstarStrings.ump_gather_success;
          Log.i(OnstarAndroidSDK.logTag, log);
        }
      } else {
        String success = OnstarStrings.ump_gather_success_but_not_can_request_ads;
        Log.w(umpTag, success);
        if (instance.statusCallback != null) {
          ((OnstarAndroidSDK.ConsentCallback) instance.statusCallback).onStatusCode(2, success);
        }
      }

      boolean canRequest = instance.consentInfo != null && instance.consentInfo.canRequestAds();
      if (canRequest) {
        initSdkOnce();
      }
    }
  }

  /**
   * Passes UMP's result to the listener of the stored PrivacyOptionsCallback, as onFailed with
   * code and message or as onSuccess. A missing callback or listener drops the result.
   */
  public static void onPrivacyFormResult(FormError err) {
    if (err != null) {
      int code = err.getErrorCode();
      String msg = err.getMessage();
      if (instance.umpCallback != null) {
        OnstarAndroidSDK.GoogleUMPListener listener =
            ((OnstarAndroidSDK.PrivacyOptionsCallback) instance.umpCallback).listener;
        if (listener != null) {
          listener.onFailed(code, msg);
        }
      }
    } else if (instance.umpCallback != null) {
      OnstarAndroidSDK.GoogleUMPListener listener =
          ((OnstarAndroidSDK.PrivacyOptionsCallback) instance.umpCallback).listener;
      if (listener != null) {
        listener.onSuccess();
      }
    }
  }

  /**
   * The flag is set before the callback check. A first call made with no status callback therefore
   * uses up the only init attempt without calling initSDK.
   */
  public static void initSdkOnce() {
    if (instance.initStarted.getAndSet(true)) {
      return;
    }
    if (instance.statusCallback != null) {
      OnstarAndroidSDK.initSDK();
    }
  }

  /**
   * Reads the integer stored under iab_tcf_gdpr_applies. A missing key defaults to 0 and gives
   * false; null comes back only if reading the preferences throws.
   */
  public final Boolean isGdprApplies() {
    try {
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.activity);
      int v = sp.getInt(OnstarStrings.iab_tcf_gdpr_applies, 0);
      return v == 1;
    } catch (Exception e) {
      return null;
    }
  }

  public final Boolean canShowPersonalizedAds() {
    List<Integer> purposes = Arrays.asList(1, 2, 3, 4, 7, 9, 10);
    return hasConsentForPurposes(purposes);
  }

  public final Boolean canShowGoogleAds() {
    List<Integer> purposes = Arrays.asList(1, 2, 7, 9, 10);
    return hasConsentForPurposes(purposes);
  }

  // Checks the 1-based position in a TCF bit string
  public final boolean isConsentGranted(String consentString, int index) {
    // index is 1-based and must be at least 1, and a string shorter than index counts as not
    // granted. Example: "1101" with index 3 reads substring(2, 3), which is "0", so false.
    return consentString.length() >= index && "1".equals(consentString.substring(index - 1, index));
  }

  /**
   * Returns false at the first purpose whose bit is not 1. If all bits are set the result is
   * vendorOk, so an empty list returns vendorOk alone.
   */
  public final boolean allConsentsGranted(List<Integer> required, String consents, boolean vendorOk) {
    for (int purpose : required) {
      if (!isConsentGranted(consents, purpose)) {
        return false;
      }
    }
    return vendorOk;
  }

  /**
   * Missing preference strings default to empty, which makes every bit check false. Example:
   * purpose consents "1100001011" with vendor consent bit 755 set pass canShowGoogleAds (1, 2, 7,
   * 9, 10), but fail canShowPersonalizedAds because position 3 is 0.
   */
  public final Boolean hasConsentForPurposes(List<Integer> purposes) {
    try {
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.activity);
      String purposeConsents = sp.getString(OnstarStrings.iab_tcf_purpose_consents, "");
      String vendorConsents = sp.getString(OnstarStrings.iab_tcf_vendor_consents, "");
      String vendorLegitimateInterests = sp.getString(OnstarStrings.iab_tcf_vendor_li, "");
      String purposeLegitimateInterests = sp.getString(OnstarStrings.iab_tcf_purpose_li, "");

      final int VENDOR_ID = 755;

      boolean vendorConsent = isConsentGranted(vendorConsents, VENDOR_ID);
      boolean vendorLi = isConsentGranted(vendorLegitimateInterests, VENDOR_ID);

      boolean vendorNeededPurposesOk = allConsentsGranted(purposes, purposeConsents, vendorConsent);

      if (vendorNeededPurposesOk) {
        boolean allPurposesProvided = true;
        for (int purpose : purposes) {
          boolean granted = (isConsentGranted(purposeLegitimateInterests, purpose) && vendorLi) ||
                            (isConsentGranted(purposeConsents, purpose) && vendorConsent);
          if (!granted) {
            allPurposesProvided = false;
            break;
          }
        }
        return allPurposesProvided;
      } else {
        return false;
      }
    } catch (Exception ignored) {
      // null means the preferences could not be read; buildConsentJson compares with Boolean.TRUE,
      // so null counts as false there.
      return null;
    }
  }

  /**
   * Builds a JSON string with four flags, where null counts as false and limited ads need purposes
   * 2, 7, 9 and 10. After the flags it adds every preference whose key starts with iab_tcf_prefix.
   */
  public static String buildConsentJson() {
    JsonObject root = new JsonObject();

    root.addProperty(OnstarStrings.is_european, instance.european);

    Boolean gdpr = instance.isGdprApplies();
    root.addProperty(OnstarStrings.is_gdpr, Boolean.TRUE.equals(gdpr));

    Boolean pers = instance.canShowPersonalizedAds();
    root.addProperty(OnstarStrings.can_show_personalized_google_ads, Boolean.TRUE.equals(pers));

    Boolean basic = instance.canShowGoogleAds();
    root.addProperty(OnstarStrings.can_show_google_ads, Boolean.TRUE.equals(basic));

    Boolean limited = instance.hasConsentForPurposes(Arrays.asList(2, 7, 9, 10));
    root.addProperty(OnstarStrings.can_show_limited_google_ads, Boolean.TRUE.equals(limited));

    try {
      Activity a = instance.activity;
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);
      Map<String, ?> all = sp.getAll();
      String prefix = OnstarStrings.iab_tcf_prefix;
      for (Map.Entry<String, ?> entry : all.entrySet()) {
        String k = entry.getKey();
        if (k != null && k.startsWith(prefix)) {
          Object v = entry.getValue();
          // Integer, Boolean, Float and Long keep their JSON types, and anything else is written
          // with String.valueOf. A failure while reading leaves only the flags already added.
          if (v instanceof Integer) root.addProperty(k, (Integer) v);
          else if (v instanceof Boolean) root.addProperty(k, (Boolean) v);
          else if (v instanceof Float) root.addProperty(k, (Float) v);
          else if (v instanceof Long) root.addProperty(k, (Long) v);
          else root.addProperty(k, String.valueOf(v));
        }
      }
    } catch (Exception ignored) {
    }

    return root.toString();
  }

  private static ConsentDebugSettings buildDebugSettingsIfNeeded(Activity activity) {
    // No test ids with geography 1 means no debug settings. With test ids, a geography other than
    // 2 or 3 adds the ids but sets no geography.
    if (instance.testDeviceIds.isEmpty() && instance.debugGeography == 1) {
      return null;
    }
    ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(activity);
    for (String id : instance.testDeviceIds) {
      builder.addTestDeviceHashedId(id);
    }
    int dg = instance.debugGeography;
    if (dg == 2) {
      builder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
    } else if (dg == 3) {
      builder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA);
    }
    return builder.build();
  }
}
