// Stand-in of SafeDK's Logger for this SDK: prints through android.util.Log.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
