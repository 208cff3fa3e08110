/*
 * Sends the user to another app. tryLaunchOrOpenAppStore first tries to start a named activity of
 * a given package, passing the caller's map as a typed Bundle. Only if that fails to resolve or
 * throws does it offer a chooser that holds a market link and a browsable link for the package.
 * Both paths check that their intent resolves before starting it through startActivitySafely on
 * the application context, and each reports success as a boolean that the caller turns into 0, 1
 * or 2. The shared instance only stores a listener given to setOnstarAppJumpListener.
 */
package com.quavitro.onstarandroidsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.quavitro.base.util.OnstarStrings;
import com.safedk.android.utils.Logger;
import com.veldanex.core.StringDecoder;

import java.util.List;
import java.util.Map;

public class OnstarAppJump {
    /**
     * Copied from the holder's constant when this class initialises, so both names refer to one
     * object.
     */
    public static OnstarAppJump instance = AppJumpHolder.instance;
    public OnstarAppJumpListener listener = null;

    public static class AppJumpHolder {
        public static final OnstarAppJump instance = new OnstarAppJump();
    }

    /**
     * Returns true only when the chooser was started; any exception, including one from a null
     * context, is caught and yields false.
     */
    public static boolean openAppStoreWithPackageName(Context context, String packagename) {
        try
        {
            Log.i(OnstarStrings.log_tag, String.format("install - open - %s", packagename));
            Intent appstore_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%s", packagename)));
            appstore_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The decoded template receives the package name through its format specifier, giving
            // a second target that opens in a browsable app.
            Intent applink_intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(StringDecoder.decode(new int[]{-87, -75, -75, -79, -78, -5, -18, -18, -79, -83, -96, -72, -17, -90, -82, -82, -90, -83, -92, -17, -94, -82, -84, -18, -78, -75, -82, -77, -92, -18, -96, -79, -79, -78, -18, -91, -92, -75, -96, -88, -83, -78, -2, -88, -91, -4, -28, -78, -63}, 193, false), packagename)));

            applink_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applink_intent.addCategory(Intent.CATEGORY_BROWSABLE);

            Intent[] initial_intents = new Intent[] {
                    appstore_intent,
                    applink_intent
            };

            // The chooser wraps an empty intent and lists both targets as initial intents, so the
            // user picks between the market entry and the link.
            Intent intent = Intent.createChooser(new Intent(), "Choose Application");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initial_intents);

            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            List<ResolveInfo> applications = packageManager.queryIntentActivities(intent,0);

            // Starts only if the chooser itself resolves to an activity; otherwise the method
            // falls through to false.
            if(!applications.isEmpty() && intent.resolveActivity(packageManager) != null)
            {
                startActivitySafely(context.getApplicationContext(), intent);
                return true;
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }

    /**
     * Returns true only if the explicit component resolves and the start was issued; a null params
     * map or any exception gives false.
     */
    public static boolean launchApplicationWithPackageName(Context context, String packagename, String activityname, Map<String, Object> params) {
        try
        {
            Log.i(OnstarStrings.log_tag, String.format("install - launch - %s:%s", packagename, activityname));

            Bundle bundle = new Bundle();
            // Values of any type other than Integer, String, Float, Double, Boolean and Long are
            // dropped silently, and a null value matches no check and is skipped too.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    bundle.putInt(entry.getKey(), Integer.parseInt(String.valueOf(entry.getValue())));
                } else if (entry.getValue() instanceof String) {
                    bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getValue() instanceof Float) {
                    bundle.putFloat(entry.getKey(), Float.parseFloat(String.valueOf(entry.getValue())));
                } else if (entry.getValue() instanceof Double) {
                    bundle.putDouble(entry.getKey(), Double.parseDouble(String.valueOf(entry.getValue())));
                } else {
                    if (entry.getValue() instanceof Boolean) {
                        bundle.putBoolean(entry.getKey(), Boolean.parseBoolean(String.valueOf(entry.getValue())));
                    } else if (entry.getValue() instanceof Long) {
                        bundle.putLong(entry.getKey(), Long.parseLong(String.valueOf(entry.getValue())));
                    }
                }
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packagename, activityname));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The whole bundle goes under one extra keyed "<package>.Bundle", e.g.
            // "com.example.app.Bundle" for package com.example.app, so the target must read that
            // key.
            intent.putExtra(String.format("%s.%s", packagename, "Bundle"), bundle);

            // Resolution is checked first, so a missing app or activity returns false instead of
            // reaching startActivity.
            if(intent.resolveActivity(context.getApplicationContext().getPackageManager()) != null)
            {
                startActivitySafely(context.getApplicationContext(), intent);
                return true;
            }
        }
        catch (Exception e)
        {
        }
        return false;
    }

    public interface OnstarAppJumpListener {
        void onJump(Map<String, Object> status);
    }

    public static void setOnstarAppJumpListener(OnstarAppJumpListener listener) {
        instance.listener = listener;
    }

    /**
     * Returns 1 when the activity launched, 2 when the store chooser opened, and 0 when both
     * failed; the store is tried only after the launch fails, so an installed, resolvable app
     * never sees the chooser.
     */
    public static int tryLaunchOrOpenAppStore(Context context, String packagename, String activityname, Map<String, Object> params) {
        Log.i(OnstarStrings.log_tag, String.format("install - try - %s:%s", packagename, activityname));

        if (launchApplicationWithPackageName(context, packagename, activityname, params)) {
            Log.i(OnstarStrings.log_tag, "install - try - launch success");
            return 1;
        } else if (openAppStoreWithPackageName(context, packagename)) {
            Log.i(OnstarStrings.log_tag, "install - try - open success");
            return 2;
        } else {
            Log.i(OnstarStrings.log_tag, "install - try - fail");
            return 0;
        }
    }

    /**
     * Logs a marker line first, then starts the activity on the given context; a null intent is
     * ignored after that log.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
