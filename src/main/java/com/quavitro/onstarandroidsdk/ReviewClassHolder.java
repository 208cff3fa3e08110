/*
 * Exposes one mutable static class name, read from OnstarStrings.
 */
package com.quavitro.onstarandroidsdk;

import com.quavitro.base.util.OnstarStrings;

public class ReviewClassHolder {
    public static String reviewClassName = OnstarStrings.google_review_class_name;
}
