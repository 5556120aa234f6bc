/*
 * Stand-in for the Umeng analytics client (com.umeng.analytics), which the registries do not serve with
 * the members the app calls. It sends nothing anywhere: it only keeps count of the pages and screens
 * the app reports, so that start-up and screens run as with the real client.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    private static final List<String> pages = new ArrayList<String>();
    private static boolean activityDurationTrack = true;
    private static int resumed;

    public static void openActivityDurationTrack(boolean enable) {
        activityDurationTrack = enable;
    }

    /**
     * Empty here; the real client fetches Umeng's online parameters from its server.
     */
    public static void updateOnlineConfig(Context context) {
    }

    public static synchronized void onPageStart(String page) {
        pages.add(page);
    }

    public static synchronized void onPageEnd(String page) {
        pages.remove(page);
    }

    public static synchronized void onResume(Context context) {
        resumed++;
    }

    public static synchronized void onPause(Context context) {
        resumed--;
    }
}
