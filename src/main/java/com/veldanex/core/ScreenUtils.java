/*
 * Reads the real metrics of the default display through the window service, so the size follows
 * the current rotation: a 1080 by 2400 panel held sideways gives 2400 by 1080.
 */
package com.veldanex.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * The whole display in pixels, system bars included.
     */
    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
