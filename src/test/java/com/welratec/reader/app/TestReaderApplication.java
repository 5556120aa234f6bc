/*
 * Puts a subscriber id on the TelephonyManager shadow, then runs ReaderApplication's own start.
 */
package com.welratec.reader.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Robolectric starts this instead of ReaderApplication (its Test-prefixed name): the same app on a phone
 * with a SIM card, whose subscriber id Robolectric otherwise leaves empty.
 */
public class TestReaderApplication extends ReaderApplication {
    @Override
    public void onCreate() {
        // Set before super.onCreate() so the app's start already finds it.
        shadowOf((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460010123456789");
        super.onCreate();
    }
}
