/*
 * Robolectric tests of WelcomeActivity's start: a newer version is stored by SQLiteUtil and
 * flagged in the static Constant.disUpdateAPKDialog, the start page picture is downloaded to a
 * cache file, set as the layout background and reused by the next start, and without a network a
 * dialog's buttons open the settings or the collection.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.net.spider.util.Utility;
import com.welratec.reader.bean.ApkVersion;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.SQLiteUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

/** The splash: version check, start page picture, offline start. */
public class SplashTest extends ReaderTestBase {

    @Before
    public void setUp() {
        // The flag is static and survives from one test to the next, so a true left over would let
        // the wait below pass on the flag alone.
        Constant.disUpdateAPKDialog = false;
    }

    @Test
    public void newerVersionIsStoredAndFlaggedForTheUpdatePrompt() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        SQLiteUtil db = new SQLiteUtil(welcome);
        // The check completes after setup() returns, so the test waits for both the stored row and
        // the flag instead of asserting at once.
        waitUntil("the version", () -> db.getVersionInfo() != null && Constant.disUpdateAPKDialog);
        ApkVersion stored = db.getVersionInfo();
        assertEquals("2.5.0", stored.getVersion());
        assertEquals("0", stored.getForce());
        assertEquals("http://127.0.0.1:18089/files/reader.apk", stored.getDownUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startPagePictureIsDownloadedCachedAndShown() {
        File cached = Utility.getCacheFile("welcome_background");
        // Deleting the file and clearing the memory cache forces this start to download the
        // picture rather than reuse an earlier copy.
        cached.delete();
        BitmapUtils.getInstanse().cleanCache();
        assertFalse(cached.exists());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View layout = welcome.findViewById(R.id.welcome_layout);
        waitUntil("the start page picture", () -> cached.exists() && layout.getBackground() instanceof BitmapDrawable);

        // The next start decodes the cached picture (with native graphics, as the start command runs) and shows it
        // at once.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.welcome_layout).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void withoutNetworkTheSettingsDialogShowsAndCancelOpensTheCollection() {
        Context app = RuntimeEnvironment.getApplication();
        // Done before the activity is built, because the network is checked during setup(); a null
        // active network makes the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.network_msg), shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(welcome).getNextStartedActivity().getAction());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes what it returns, so this is the intent that follows the
        // settings one read above.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ReadFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isCollect", false));
        // Moving the clock on by 1.5 seconds lets any delayed start run; none may follow when
        // there is no network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull("no main screen without network", shadowOf(welcome).getNextStartedActivity());
    }
}
