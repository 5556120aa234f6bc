/*
 * Runs the app under Robolectric with native graphics on a 360 by 640 dp high-density screen. It
 * starts ReaderServer, opens the package's launcher activity, and for a set time keeps advancing
 * the main looper. Along the way it follows each activity of this package that the current screen
 * starts. Finally it draws the last screen's decor view into a bitmap, writes a PNG and prints
 * every visible non-empty text in the view tree.
 */
package com.welratec.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.standin.ReaderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the app in Robolectric from the manifest's launcher activity, with the
 * server stand-in up, follows the screens it opens for -Dlaunch.seconds (default 5), then saves a PNG of the
 * screen it shows to -Dlaunch.png (default target/screen.png) and prints its visible texts.
 * Not part of the test run (surefire only picks *Test classes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Started before any screen, so the first screen's requests find the server running.
        ReaderServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        // launch.seconds is read as an integer number of seconds; the default 5 gives a 5000 ms
        // loop of wall-clock time.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 5);
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper clock by 100 ms and sleeps 50 ms of real time, so
            // background threads get time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            // Only the current screen is watched. Intents with no component, or for another
            // package, are ignored.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                System.out.println("opens " + next.getComponent().getClassName());
                // The new screen replaces the old one as the one saved at the end; the old one is
                // not finished or destroyed here.
                activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            }
        }
        View root = activity.getWindow().getDecorView().getRootView();
        // Bitmap.createBitmap throws if the root view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("launch.png", "target/screen.png"));
        // getAbsoluteFile gives a relative path such as the default a parent directory that can be
        // created.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " saved to " + png.getAbsolutePath());
        printTexts(root);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component. The cast is unchecked, so a class that
        // isn't an Activity fails only when Robolectric builds it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // A view that isn't VISIBLE skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first and in child order, so each text prints before the texts inside later
        // siblings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
