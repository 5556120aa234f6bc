/*
 * Derives the screen width from ScreenUtils' screen rect.
 */
package com.welratec.lib.common;

import android.content.Context;

/**
 * Facts about the device the app runs on.
 */
public class AppUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenSize(context).width();
    }
}
