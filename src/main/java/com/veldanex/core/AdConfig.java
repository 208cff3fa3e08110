/*
 * Builds an ad configuration from a JSON string into public fields: an enabled flag, a label, a
 * size, two points, a queue of text-and-duration entries, a verbose flag and a limit. Missing or
 * empty size and position strings fall back to ApiConstants defaults, and each is parsed from a
 * "W*H" form. Any exception during parsing is logged and stops the constructor. Fields set before
 * the failure keep their values, and later ones stay at Java defaults.
 */
package com.veldanex.core;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {
    public boolean enabled;
    public String label;
    public Size size;
    public Point pointA;
    public Point pointB;
    /**
     * A concurrent queue, created first so it is never null after construction, even when parsing
     * fails.
     */
    public ConcurrentLinkedQueue<AdItem> entries;
    public boolean verbose;
    public int limit;

    public AdConfig(String jsonObject) {
        try {
            entries = new ConcurrentLinkedQueue<>();
            JSONObject data = new JSONObject(jsonObject);
            // A missing key gives false. A non-boolean value throws JSONException and ends parsing
            // in the catch.
            enabled = data.has(ApiConstants.KEY_ENABLED) && data.getBoolean(ApiConstants.KEY_ENABLED);
            label = data.has(ApiConstants.KEY_LABEL) ? data.getString(ApiConstants.KEY_LABEL) : "";

            // Size and positions use a "W*H" form. For example, "320*50" splits into ["320", "50"]
            // and becomes Size(320, 50).
            String sizeStr = data.has(ApiConstants.KEY_SIZE)
                    ? data.getString(ApiConstants.KEY_SIZE)
                    : ApiConstants.DEFAULT_SIZE;

            String positionAStr = data.has(ApiConstants.KEY_POSITION_A)
                    ? data.getString(ApiConstants.KEY_POSITION_A)
                    : ApiConstants.DEFAULT_POSITION_A;

            String positionBStr = data.has(ApiConstants.KEY_POSITION_B)
                    ? data.getString(ApiConstants.KEY_POSITION_B)
                    : ApiConstants.DEFAULT_POSITION_B;

            // This covers a key that is present but empty, which has() alone does not catch.
            if (TextUtils.isEmpty(sizeStr)) {
                sizeStr = ApiConstants.DEFAULT_SIZE;
            }

            if (TextUtils.isEmpty(positionAStr)) {
                positionAStr = ApiConstants.DEFAULT_POSITION_A;
            }

            if (TextUtils.isEmpty(positionBStr)) {
                positionBStr = ApiConstants.DEFAULT_POSITION_B;
            }

            // The asterisk is escaped because split takes a regex, where a bare "*" is a
            // quantifier.
            String[] sizeSplit = sizeStr.split("\\*");
            String[] positionASplit = positionAStr.split("\\*");
            String[] positionBSplit = positionBStr.split("\\*");

            // Fewer than two parts throws ArrayIndexOutOfBoundsException, and non-numeric parts
            // throw NumberFormatException. Both are caught, so a bad position leaves size set but
            // the later points null.
            size = new Size(
                    Integer.parseInt(sizeSplit[0]),
                    Integer.parseInt(sizeSplit[1])
            );

            pointA = new Point(
                    Integer.parseInt(positionASplit[0]),
                    Integer.parseInt(positionASplit[1])
            );

            pointB = new Point(
                    Integer.parseInt(positionBSplit[0]),
                    Integer.parseInt(positionBSplit[1])
            );

            // Entries, each with a text and a duration
            JSONArray array = data.has(ApiConstants.KEY_ENTRIES)
                    ? data.getJSONArray(ApiConstants.KEY_ENTRIES)
                    : new JSONArray();

            // Each array element must be an object, or getJSONObject throws and the remaining
            // entries are skipped.
            for (int i = 0, j = array.length(); i < j; i++) {
                JSONObject points = array.getJSONObject(i);

                String entry = points.has(ApiConstants.KEY_ENTRY_TEXT)
                        ? points.getString(ApiConstants.KEY_ENTRY_TEXT)
                        : "";

                int duration = points.has(ApiConstants.KEY_ENTRY_DURATION)
                        ? points.getInt(ApiConstants.KEY_ENTRY_DURATION)
                        : 30; // Default duration for each entry

                entries.add(new AdItem(entry, duration));
            }
            // The opt calls themselves never throw, but they are reached only if everything above
            // succeeded. Otherwise verbose stays false and limit stays 0, not 8.
            verbose = data.optBoolean(ApiConstants.KEY_VERBOSE, false);
            limit = data.optInt(ApiConstants.KEY_LIMIT, 8);
        } catch (Exception e) {
            Log.w(ApiConstants.SDK_NAME, "", e);
        }
    }

    public static class AdItem {
        public String text;
        public int duration;

        public AdItem(String text, int duration) {
            this.text = text;
            this.duration = duration;
        }
    }
}
