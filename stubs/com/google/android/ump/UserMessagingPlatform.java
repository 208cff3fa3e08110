// Stand-in of Google UMP's UserMessagingPlatform for this SDK. The consent form is not drawn: a
// shown form answers at once on the main looper with the static settings below.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    /** Geography when the request carries no debug geography: true = in the EEA (consent required). */
    public static boolean inEea = true;
    /** The user's answer in the form: true grants every TCF purpose and vendor, false denies them. */
    public static boolean consentGiven = true;
    /** When set, showing a form fails with this error instead. */
    public static FormError formError = null;
    /** When set, requestConsentInfoUpdate fails with this error. */
    public static FormError updateError = null;
    /** Whether a consent form is configured for the app. */
    public static boolean formAvailable = true;
    /** How many forms were shown and answered. */
    public static int formsShown = 0;

    private static ConsentInformation info;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (info == null || info.app != app) {
            info = new ConsentInformation(app);
        }
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation ci = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                ci.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ? showForm(ci) : null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation ci = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(
                ci.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                        ? showForm(ci) : new FormError(3, "Privacy options form is not required")));
    }

    private static FormError showForm(ConsentInformation ci) {
        if (formError != null) {
            return formError;
        }
        if (!formAvailable) {
            return new FormError(3, "No consent form available");
        }
        formsShown++;
        ci.answerForm(consentGiven);
        return null;
    }
}
