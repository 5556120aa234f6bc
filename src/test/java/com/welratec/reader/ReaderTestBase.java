/*
 * Runs the app under Robolectric against the local ReaderServer and gives test classes helpers
 * that wait for its answers. The Runner keeps ReaderServer and Gson out of each sandbox's class
 * loader. ReaderServer is started before each test class. Before each test, SpiderHttpClient's
 * static client is cleared; after it, the main looper is drained. Robolectric pauses the main
 * looper, and answers from other threads are only posted to it, so waitUntil, settle and
 * nextStarted keep idling that looper until their condition holds or 20 seconds pass, then fail.
 */
package com.welratec.reader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.standin.ReaderServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric with the server stand-in up on this machine. */
@RunWith(ReaderTestBase.Runner.class)
public abstract class ReaderTestBase {

    /**
     * Loads the stand-in, and the Gson it answers with, outside Robolectric's sandboxes: one stand-in per JVM
     * then serves the tests of every sandbox, such as those with native graphics.
     */
    public static class Runner extends RobolectricTestRunner {
        /**
         * Hands the test class on unchanged; only the class-loader configuration differs from the
         * stock runner.
         */
        public Runner(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the default configuration so its other instrumentation rules stay.
            // Classes in the two packages are then loaded by the outer class loader, so their
            // static state is shared by all sandboxes rather than copied into each.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.welratec.standin").doNotAcquirePackage("com.google.gson").build();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per test class, before any of its tests, so every test of a subclass finds the
        // server answering.
        ReaderServer.start();
    }

    /**
     * Each test is a fresh start of the app, but Robolectric keeps the app's static fields from test to
     * test: start with a new shared http client, as a new process would, with none of the last test's
     * requests in it.
     */
    @Before
    public void freshHttpClient() throws Exception {
        // The field is found by its name, so renaming it in SpiderHttpClient makes this throw
        // NoSuchFieldException and every test fails in setup.
        java.lang.reflect.Field client = SpiderHttpClient.class.getDeclaredField("client");
        client.setAccessible(true);
        // The null target works only because the field is static; nulling it drops the client that
        // the previous test built.
        client.set(null, null);
    }

    /**
     * Lets answers and pictures still on their way arrive while this test's app is up: after it they would
     * reach the main looper while Robolectric sets up the next test.
     */
    @After
    public void drainLateAnswers() throws InterruptedException {
        // Ten rounds of idling, each followed by a 25 ms sleep, give late answers about a quarter
        // second of wall time to be posted and run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Runs the main looper until condition holds, as the app's answers arrive from the server. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time, not Robolectric's clock, because the answers come from
        // real threads.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // idle runs only tasks that are already due and does not move the clock; that is
            // enough for answers posted from other threads.
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle, so one that already holds returns after a
            // single pass.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Throws an AssertionError whose message names what was awaited.
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run for millis. */
    protected static void idleFor(long millis) {
        // Moves the paused looper's clock forward and runs the tasks that fall due, such as
        // delayed posts and layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Like waitUntil, but lets the clock run so that views are laid out as on a device. */
    protected static void settle(String what, BooleanSupplier condition) {
        // Each poll first moves the clock 50 ms, so over the 20 seconds the clock runs as long as
        // the loop needs.
        waitUntil(what, () -> {
            // Clock time here is separate from waitUntil's wall-clock deadline.
            idleFor(50);
            return condition.getAsBoolean();
        });
    }

    /**
     * The next intent that starts the given activity. Robolectric keeps one queue of started activities for
     * the whole app, so intents of other activities that answers started meanwhile are passed over.
     */
    protected static Intent nextStarted(String what, Class<?> activity) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        waitUntil(what, () -> {
            // getNextStartedActivity removes each intent from the shared queue, so intents for
            // other activities are consumed here and later checks will not see them.
            for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                    i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Never null here: waitUntil fails the test instead of returning when nothing is found.
        return found[0];
    }

    /** Saves the article "收藏的文章" (id fav-1) as a favourite. */
    protected static void saveFavourite() {
        Article article = new Article();
        article.setId("fav-1");
        article.setTitle("收藏的文章");
        // Writes the row straight into the app's database through a new SQLiteUtil on the
        // application context, with no server call.
        new SQLiteUtil(RuntimeEnvironment.getApplication()).insertMyFavorite(article);
    }
}
