/*
 * Reports the screen size from the context's display metrics.
 */
package com.welratec.lib.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * The screen's size.
 */
public class ScreenUtils {

    /** The screen as a rect at 0,0 in pixels. */
    public static Rect getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Values come from the display metrics of the context's resources, in pixels.
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
