/*
 * Both methods go through Constant.dip2px with the application instance; the int form widens dp to
 * float and forwards it.
 */
package com.welratec.reader.util;

import com.welratec.reader.app.ReaderApplication;

/**
 * dp to pixels on the app's display.
 */
public class DensityUtil {

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return Constant.dip2px(ReaderApplication.getInstance(), dp);
    }
}
