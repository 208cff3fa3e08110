/*
 * Lets the payment code reach a game engine without depending on it: an implementation supplies
 * the activity, delivers named events with a JSON payload, and reshapes payloads for the engine's
 * JSON reader.
 */
package com.quavitro.onstarunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;

/**
 * The engine side of OnstarUnityBridge: the activity the SDK works on, and where each event goes.
 */
public interface OnstarBridgeInterface {
    void setActivity(Activity activity);

    Activity getActivity();

    /** Sends one event with its JSON payload to the game engine. */
    void callback(String event, JsonElement json);

    /** Reshapes a payload into the form the engine's JSON reader takes. */
    JsonElement change(JsonElement json);
}
