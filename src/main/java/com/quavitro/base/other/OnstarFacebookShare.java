/*
 * Sharing contract for a link or raw image bytes, with the result returned through a callback
 * typed on String.
 */
package com.quavitro.base.other;

import com.quavitro.base.userpayment.QuaviTroCallback;

/**
 * The Facebook share module; it registers itself in OnstarFeatureInstanceMap.
 */
public interface OnstarFacebookShare {
    void shareUrl(String url, QuaviTroCallback<String> callback);

    void shareImage(byte[] data, QuaviTroCallback<String> callback);
}
