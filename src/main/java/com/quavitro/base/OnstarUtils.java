/*
 * Static helpers shared by the SDK: AES decryption of Base64 text, a non-empty check, the base
 * library version, and reads and writes of single values in private SharedPreferences files. A
 * decryption failure is logged under logTag and becomes an empty string rather than an exception.
 */
package com.quavitro.base;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.quavitro.base.util.OnstarStrings;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class OnstarUtils {

    public static final String logTag = OnstarStrings.quavitro_log_tag;

    /**
     * Decrypts Base64 text with AES under the key's first 16 bytes and returns the UTF-8 result.
     * A null key, one shorter than 16, or a token that does not decrypt gives "".
     */
    public static String onstardecodeAESToString(String token, String key) {
        if (key == null || key.length() < 16) {
            Log.e(logTag, OnstarStrings.secret_key_null_or_less_16);
            return "";
        }
        try {
            // Only the first 16 characters are used, encoded as UTF-8; when they are ASCII this
            // gives 16 bytes, a 128-bit key. A 20-character key and its first 16 characters
            // decrypt the same.
            SecretKeySpec keySpec = new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Base64.decode throws on malformed input and doFinal throws on bad padding or a wrong
            // key; both end in the catch below and yield "".
            return new String(cipher.doFinal(Base64.decode(token, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e(logTag, OnstarStrings.catch_unknown_exception, e);
            return "";
        }
    }

    /**
     * True only for a non-null string of length 1 or more; "" and null both give false, while " "
     * gives true.
     */
    public static boolean onstarnotNull(String value) {
        return value != null && value.length() > 0;
    }

    public static String onstargetBaseVersion() {
        return "0.0.36";
    }

    /**
     * Keeps one value under key in the private preferences file fileName.
     */
    public static void onstarsaveDiskData(Context context, String fileName, String key, String value) {
        Log.d(logTag, OnstarStrings.save_data_to + fileName);
        // apply() writes to disk in the background and returns at once; a read right after still
        // sees the value through the in-memory preferences.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The value saved under key, or null when there is none.
     */
    public static String onstarreadDiskData(Context context, String fileName, String key) {
        Log.d(logTag, OnstarStrings.read_data_from_local + fileName);
        // Null is the default, so a key that was never saved and a cleared key look the same to
        // callers.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void onstarclearDiskData(Context context, String fileName, String key) {
        Log.d(logTag, OnstarStrings.clear_data_to + fileName);
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
