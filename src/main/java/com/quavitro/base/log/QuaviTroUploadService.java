/*
 * Static holder for the single active uploader; events and uid changes go to whichever uploader
 * was installed last.
 */
package com.quavitro.base.log;

import java.util.Map;

/**
 * Holds the one uploader that init installs; every event of the SDK goes through it.
 */
public class QuaviTroUploadService {
    private static volatile QuaviTroUploader uploader;

    public static void onstarsetUploader(QuaviTroUploader newUploader) {
        uploader = newUploader;
    }

    /**
     * Hands the event to the uploader and returns its answer; false while none is installed.
     */
    public static boolean onstarlog(String event, Map<String, String> data) {
        // Read into a local once, so a replacement on another thread cannot change the uploader
        // between the null check and the call.
        QuaviTroUploader current = uploader;
        return current != null && current.log(event, data);
    }

    public static void onstarsetUid(String uid) {
        QuaviTroUploader current = uploader;
        if (current != null) {
            current.setUid(uid);
        }
    }
}
