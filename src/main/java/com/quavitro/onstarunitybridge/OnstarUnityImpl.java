/*
 * Delivers SDK events to Unity as UnitySendMessage calls that carry JSON text, and rewrites
 * payloads so Unity's JSON reader can load map fields. callback never calls change, so a caller
 * that needs the rewrite runs change on the payload first.
 */
package com.quavitro.onstarunitybridge;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavitro.base.util.OnstarStringsNext;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/**
 * Unity's side of the bridge: each event goes to the game object gameObjectName, whose C# method
 * of the event's name receives the payload's JSON text.
 */
public class OnstarUnityImpl implements OnstarBridgeInterface {
    /**
     * Public and mutable, so the game can point events at another game object; every callback
     * reads it again.
     */
    public static String gameObjectName = "OnstarUnityBridge";

    private Activity activity;

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity set by the game, else the one Unity's player runs in.
     */
    @Override
    public Activity getActivity() {
        // The fallback is taken on each call, so setting null later returns to Unity's current
        // activity.
        return activity != null ? activity : UnityPlayer.currentActivity;
    }

    @Override
    public void callback(String event, JsonElement json) {
        // String.valueOf turns a null payload into the text null instead of throwing.
        String message = String.valueOf(json);
        Log.d(OnstarStringsNext.ONSTAR_BASE_BRIDGE_LOG_TAG, event + " " + message);
        UnityPlayer.UnitySendMessage(gameObjectName, event, message);
    }

    /**
     * Unity's JsonUtility reads no dictionaries, so each map (a field named ...Map) becomes a list
     * of {key, value} entries, at any depth.
     */
    @Override
    public JsonElement change(JsonElement json) {
        // Builds new arrays and objects instead of editing the input, so the caller's tree stays
        // as it was.
        if (json.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement element : json.getAsJsonArray()) {
                array.add(change(element));
            }
            return array;
        }
        if (!json.isJsonObject()) {
            return json;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
            // Children are converted first, so a map nested in a map's values is already a list
            // when the outer map is rewritten.
            JsonElement value = change(field.getValue());
            // Example: {"priceMap":{"a":1,"b":2}} becomes
            // {"priceMap":[{"key":"a","value":1},{"key":"b","value":2}]}; a ...Map field holding
            // an array or a primitive is kept unchanged, and entries follow the object's own
            // order.
            if (field.getKey().endsWith("Map") && value.isJsonObject()) {
                JsonArray entries = new JsonArray();
                for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                    JsonObject pair = new JsonObject();
                    pair.addProperty("key", entry.getKey());
                    pair.add("value", entry.getValue());
                    entries.add(pair);
                }
                value = entries;
            }
            object.add(field.getKey(), value);
        }
        return object;
    }
}
