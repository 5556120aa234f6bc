/*
 * Stand-in for a helper of China Telecom's SMS-billing SDK (com.bralenix.lsms.tools.Tools), which can't be
 * had: the platform level, a digits-or-letters check for the ids the SDK is given, and logging.
 */
package com.bralenix.lsms.tools;

import android.os.Build;
import android.util.Log;

public class Tools {
    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    /** True when s is not empty and holds only ASCII digits and letters. */
    public static boolean isDorL(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    public static void MLogV(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void MLogE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
