// Stand-in of Google UMP's ConsentInformation for this SDK. requestConsentInfoUpdate answers on
// the main looper: it fails with UserMessagingPlatform.updateError if set; otherwise the debug
// geography (or UserMessagingPlatform.inEea when none is set) decides whether consent and the
// privacy options form are required. The form (see UserMessagingPlatform) makes the status OBTAINED.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.quavitro.base.util.OnstarStrings;

public class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED, UNKNOWN }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /** IAB TCF keys the form writes to the default shared preferences, as a consent platform does. */
    static final String[] TCF_KEYS = {OnstarStrings.iab_tcf_gdpr_applies, OnstarStrings.iab_tcf_purpose_consents,
            OnstarStrings.iab_tcf_purpose_li, OnstarStrings.iab_tcf_vendor_consents, OnstarStrings.iab_tcf_vendor_li};

    final Context app;
    /**
     * Both statuses live only in memory here and go back to UNKNOWN in a new process, while UMP
     * keeps the consent status across launches.
     */
    private int consentStatus = ConsentStatus.UNKNOWN;
    private PrivacyOptionsRequirementStatus privacyStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    ConsentInformation(Context app) {
        this.app = app;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UserMessagingPlatform.updateError != null) {
                onFailure.onConsentInfoUpdateFailure(UserMessagingPlatform.updateError);
                return;
            }
            int geography = params.debugSettings == null ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                    : params.debugSettings.debugGeography;
            boolean eea = geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                    ? UserMessagingPlatform.inEea : geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
            if (eea) {
                privacyStatus = PrivacyOptionsRequirementStatus.REQUIRED;
                if (consentStatus != ConsentStatus.OBTAINED) consentStatus = ConsentStatus.REQUIRED;
            } else {
                privacyStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
                consentStatus = ConsentStatus.NOT_REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** The user's answer in a shown form: consent OBTAINED, TCF purposes and vendors all granted or all denied. */
    void answerForm(boolean granted) {
        // A granted form writes 11 purpose bits and 1000 vendor bits, all "1", and a denied one
        // writes them all "0"; UMP records the user's choice for each purpose and vendor and also
        // stores the encoded TC string.
        consentStatus = ConsentStatus.OBTAINED;
        String bit = granted ? "1" : "0";
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(TCF_KEYS[0], 1)
                .putString(TCF_KEYS[1], bit.repeat(11))
                .putString(TCF_KEYS[2], bit.repeat(11))
                .putString(TCF_KEYS[3], bit.repeat(1000))
                .putString(TCF_KEYS[4], bit.repeat(1000))
                .apply();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED;
    }

    public boolean isConsentFormAvailable() {
        return UserMessagingPlatform.formAvailable;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyStatus;
    }

    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
        privacyStatus = PrivacyOptionsRequirementStatus.UNKNOWN;
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (String key : TCF_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
