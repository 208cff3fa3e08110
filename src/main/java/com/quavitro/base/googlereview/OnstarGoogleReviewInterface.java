package com.quavitro.base.googlereview;

/**
 * The in-app review module, loaded by class name. The SDK only checks that it is there.
 */
public interface OnstarGoogleReviewInterface {
}
