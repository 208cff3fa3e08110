package com.quavitro.onstarandroidsdk;

import java.util.Map;

/**
 * Keeps only the event name, and the payload argument is not stored.
 */
public class EventPayload {
    public final String name;
    public EventPayload(String name, Map<String, String> payload) {
        this.name = name;
    }

}
