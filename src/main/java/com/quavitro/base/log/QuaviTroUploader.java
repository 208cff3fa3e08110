/*
 * Contract for the event backend that the upload service hands each event and each user id change
 * to.
 */
package com.quavitro.base.log;

import java.util.Map;

/**
 * Sends one event with its fields to the log store; false when it could not be queued.
 */
public interface QuaviTroUploader {
    boolean log(String eventId, Map<String, String> value);

    void setUid(String newId);
}
