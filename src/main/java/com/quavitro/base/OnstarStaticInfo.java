/*
 * Builds the description of the device, the app and the network that goes with events. The
 * constructor fills every field in one pass from the application context. When a lookup fails it
 * falls back to a default instead of throwing. toJson then serialises the object, so any field
 * added later also ends up in the JSON.
 */
package com.quavitro.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quavitro.base.util.OnstarStrings;

import java.util.UUID;

/**
 * The device and app fields sent with every event, gathered once at init. Gson turns it into
 * the JSON that getStaticInfo hands out.
 */
public class OnstarStaticInfo {
    public String gameName;
    public String pn;
    public String appVersion;
    public String platform = "android";
    public String model = Build.MODEL;
    public String band = Build.BRAND;
    public String deviceid;
    public String android_id;
    // Advertising and vendor ids need Google Play services; they stay empty without them.
    public String idfa = "";
    public String idfv = "";
    public String uid = "";
    /**
     * A new random id for each object, so every construction starts a new session, unlike
     * deviceid, which persists.
     */
    public String sessionId = UUID.randomUUID().toString();
    public String network;
    public int isVpn;
    public int isProxy;

    public OnstarStaticInfo(Activity activity, String gameName) {
        Context context = activity.getApplicationContext();
        this.gameName = gameName;
        pn = context.getPackageName();
        try {
            // versionName may fail to resolve; the catch keeps the constructor from throwing and
            // puts in a fixed placeholder.
            appVersion = context.getPackageManager().getPackageInfo(pn, 0).versionName;
        } catch (Exception e) {
            appVersion = OnstarStrings.unknown_version;
        }
        android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A random id kept in the app's preferences, so it stays the same across launches.
        SharedPreferences prefs = context.getSharedPreferences(OnstarStrings.quavitro_log_tag, Context.MODE_PRIVATE);
        deviceid = prefs.getString(OnstarStrings.device_id, null);
        if (deviceid == null) {
            deviceid = UUID.randomUUID().toString();
            prefs.edit().putString(OnstarStrings.device_id, deviceid).apply();
        }
        network = "none";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork exists only from API 23 (M); on older systems active is null and
            // network stays "none".
            Network active = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? cm.getActiveNetwork() : null;
            NetworkCapabilities caps = active == null ? null : cm.getNetworkCapabilities(active);
            if (caps != null) {
                // Wi-Fi wins when both Wi-Fi and cellular are reported; any other transport, such
                // as Ethernet, gives "other".
                network = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                        : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
                // isVpn is set only when capabilities were found; otherwise it keeps the int
                // default 0.
                isVpn = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1 : 0;
            }
        } catch (Exception ignored) {
        }
        // isProxy is 1 only when both JVM proxy properties, host and port, are non-empty; a host
        // with no port gives 0.
        isProxy = !TextUtils.isEmpty(System.getProperty(OnstarStrings.http_proxy_host))
                && !TextUtils.isEmpty(System.getProperty(OnstarStrings.http_proxy_port)) ? 1 : 0;
    }

    /**
     * Gson serialises every non-transient field, so every field above appears in the output under
     * its own name.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
