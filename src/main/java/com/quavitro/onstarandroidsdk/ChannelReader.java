/*
 * Finds the channel name recorded in the installed APK. It locates the APK through the
 * application's sourceDir, has FileTextReader pull text from that file, and parses the text as a
 * flat JSON object. It then takes the "channel" entry and returns null whenever any step yields
 * nothing.
 */
package com.quavitro.onstarandroidsdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads channel markers from a final APK.
 */
public class ChannelReader {

  public static String getChannel(Context context) {
    String sourceDir = null;
    try {
      ApplicationInfo ai = context.getApplicationInfo();
      if (ai != null) {
        sourceDir = ai.sourceDir;
      }
    } catch (Throwable throwable) {
      // A failure to read the application info is treated the same as having no APK path, so the
      // method returns null instead of throwing.
      sourceDir = null;
    }

    ChannelInfo extracted = null;
    if (!TextUtils.isEmpty(sourceDir)) {
      File apk = new File(sourceDir);

      HashMap<String, String> params = null;
      try {
        String rawJson = FileTextReader.readFileText(apk);
        if (rawJson != null) {
          JSONObject json = new JSONObject(rawJson);
          Iterator<?> iterator = json.keys();
          params = new HashMap<>();
          while (iterator.hasNext()) {
            String key = iterator.next().toString();
            params.put(key, json.getString(key));
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
        params = null;
      }

      if (params != null) {
        // The "channel" entry is read and then removed, so the map handed to ChannelInfo holds
        // only the other keys; a missing key gives a null name.
        String ch = params.get("channel");
        params.remove("channel");
        extracted = new ChannelInfo(ch, params);
      }
    }

    return extracted != null ? extracted.name : null;
  }
}
