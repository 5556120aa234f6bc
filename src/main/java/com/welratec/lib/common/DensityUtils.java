/*
 * Converts between density units; dp conversions go through Constant.dip2px.
 */
package com.welratec.lib.common;

import android.content.Context;

import com.welratec.reader.util.Constant;

/**
 * Conversions between dp, sp and pixels.
 */
public class DensityUtils {

    public static int dp2px(Context context, int dp) {
        return Constant.dip2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return Constant.dip2px(context, dp);
    }

    public static float px2sp(Context context, float px) {
        // scaledDensity includes the user's font scale, e.g. 30 px at a scaled density of 2.0
        // gives 15 sp.
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
