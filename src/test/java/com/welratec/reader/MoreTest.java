/*
 * Covers the More section and the screens it leads to under Robolectric. openFromMenu starts the
 * main screen, slides the menu open, taps an entry and keeps the activity in home, so later steps
 * can read the intents it started. Results are checked through the push library's state, stored
 * AppSetting values, toasts, the latest alert dialog and the next started activity, with waitUntil
 * covering asynchronous work. setUp resumes push before every test, so each test starts with push
 * running whatever an earlier one did. The opened helper delivers notification bundles straight to
 * the application and returns what it starts.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.net.spider.util.Utility;
import com.welratec.reader.store.AppSetting;
import com.welratec.standin.MoreMethods;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.List;

/** More: settings, push, recommended apps, contact and feedback, share settings. */
public class MoreTest extends ReaderTestBase {

    private Application app;
    /**
     * Set only by openFromMenu; tests that read intents from it must call that first.
     */
    private ReadFragmentActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Without this, a test that stopped push would leave the next one with the checkbox
        // unchecked.
        JPushInterface.resumePush(app);
    }

    /** Starts the main screen, opens the sliding menu and taps one of its entries; returns the page it shows. */
    private View openFromMenu(int entry) {
        home = Robolectric.buildActivity(ReadFragmentActivity.class).setup().get();
        // Entries respond only while the menu is showing, and the 500 ms idles let the slide and
        // the fragment switch finish.
        home.getSlidingMenu().showBehind();
        idleFor(500);
        home.findViewById(entry).performClick();
        idleFor(500);
        return ((Fragment) home.getContent()).getView();
    }

    @Test
    public void togglePushStopsAndResumesPushAndKeepsTheChoice() {
        CheckBox push = openFromMenu(R.id.more_btn).findViewById(R.id.push_setting);
        assertTrue("push is on until turned off", push.isChecked());

        // Each click changes both the push library state and the stored choice, so they must agree
        // after every toggle.
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(AppSetting.getPushSetting(app));

        push.performClick();
        assertFalse(JPushInterface.isPushStopped(app));
        assertTrue(AppSetting.getPushSetting(app));
    }

    @Test
    public void clearCacheDeletesCachedFilesAndHidesTheSize() throws Exception {
        File cached = new File(Utility.getCacheDir(app), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 300 KB so that the cache size shown is not empty. The expected unit is
            // megabytes.
            out.write(new byte[300 * 1024]);
        }
        View page = openFromMenu(R.id.more_btn);
        TextView size = page.findViewById(R.id.clear_cache_tv);
        assertEquals(View.VISIBLE, size.getVisibility());
        assertTrue(size.getText().toString().endsWith("M"));

        page.findViewById(R.id.clear_cache_layout).performClick();
        // After clearing, the size label turns INVISIBLE rather than GONE.
        waitUntil("the cache to be cleared", () -> size.getVisibility() == View.INVISIBLE);
        assertFalse(cached.exists());
        assertEquals(app.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkVersionOffersTheNewerVersionAndOpensItsDownload() {
        View page = openFromMenu(R.id.more_btn);
        // Remembering the previous dialog lets the wait detect that a new one was shown.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        page.findViewById(R.id.version_layout).performClick();
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本：阅读更流畅。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's work is posted to the main looper, so it must run before the started intent
        // can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:18089/files/reader.apk", download.getDataString());
    }

    @Test
    public void bindAndUnbindTheSinaAccount() {
        openFromMenu(R.id.more_btn).findViewById(R.id.share_layout).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ShareSetingActivity.class.getName(), next.getComponent().getClassName());

        ShareSetingActivity share = Robolectric.buildActivity(ShareSetingActivity.class, next).setup().get();
        CheckBox sina = share.findViewById(R.id.sina_setting);
        assertFalse(sina.isChecked());
        sina.performClick();
        // Binding finishes asynchronously. The stored setting is polled, and the checkbox is
        // expected to follow it.
        waitUntil("the account to be bound", () -> AppSetting.getShareSetting(share, "sina"));
        assertTrue(sina.isChecked());

        sina.performClick();
        waitUntil("the account to be unbound", () -> !AppSetting.getShareSetting(share, "sina"));
        assertFalse(sina.isChecked());
    }

    @Test
    public void listRecommendedAppsAndOpenOnesDownload() {
        View page = openFromMenu(R.id.recommend_btn);
        GridView grid = page.findViewById(R.id.app_gridview);
        waitUntil("the recommended apps", () -> grid.getAdapter() != null);
        assertEquals(5, grid.getAdapter().getCount());
        // The first cell is built straight from the adapter, since the grid itself may not have
        // laid out any children.
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("天天词典", ((TextView) first.findViewById(R.id.app_name)).getText().toString());

        // The first cell's view is passed with position 1, and the second app's download opens, so
        // the listener goes by position, not by the view.
        grid.performItemClick(first, 1, 1);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1:18089/files/app2.apk", open.getDataString());
    }

    @Test
    public void sendFeedbackAndAnEmptyOneIsRefused() {
        View page = openFromMenu(R.id.contact_btn);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/contact_us.html", shadowOf(web).getLastLoadedUrl());
        EditText text = page.findViewById(R.id.editText);
        View submit = page.findViewById(R.id.contact_submit);
        // Feedback already recorded is counted first, so only this test's additions are compared.
        int before = MoreMethods.feedback().size();

        // Offline: the network settings prompt shows and the button stays usable.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network means offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        submit.performClick();
        assertEquals(app.getString(R.string.network_setting_tip),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The button stays enabled because no request was sent.
        assertTrue(submit.isEnabled());
        shadowOf(cm).setActiveNetworkInfo(online);

        submit.performClick();
        // The button is disabled while a submission runs, so its re-enabling marks the reply.
        waitUntil("the refusal", () -> submit.isEnabled());
        assertEquals(app.getString(R.string.feedback_error), ShadowToast.getTextOfLatestToast());
        // Empty text is refused before anything is recorded.
        assertEquals(before, MoreMethods.feedback().size());

        // The text mixes spaces and an ampersand, and it must arrive unaltered.
        text.setText("希望增加夜间模式 & 字号");
        submit.performClick();
        waitUntil("the feedback to be sent", () -> submit.isEnabled());
        assertEquals(app.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        List<?> kept = MoreMethods.feedback();
        assertEquals(before + 1, kept.size());
        assertTrue(kept.get(kept.size() - 1).toString().contains("希望增加夜间模式 & 字号"));
    }

    @Test
    public void openWhatAReceivedPushNames() {
        // ReaderApplication set up push at start: the alias is the MAC address, the tags hold version and channel.
        assertTrue(JPushInterface.getTags().contains("240"));
        assertTrue(JPushInterface.getTags().contains("official"));
        assertNotNull(JPushInterface.getAlias());

        // The "moudle" value picks the target: 0 an issue, 1 an article in the reader, 2 an
        // article by id list, 3 a web page. The info keys carry the ids or URL.
        Intent issue = opened("{\"moudle\":\"0\",\"info1\":\"i1\",\"info2\":\"j1\"}");
        assertEquals(IssueDetailActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("i1", issue.getStringExtra("issueId"));
        assertEquals("j1", issue.getStringExtra("jouralId"));

        Intent reader = opened("{\"moudle\":\"1\",\"info1\":\"a1\",\"info2\":\"i1\",\"info3\":\"j1\"}");
        assertEquals(ReaderMagazineActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("a1", reader.getStringExtra("articleId"));
        assertFalse(reader.getBooleanExtra("download", true));

        Intent article = opened("{\"moudle\":\"2\",\"info1\":\"a7\"}");
        assertEquals(ReadArticleActivity.class.getName(), article.getComponent().getClassName());
        // The ids extra is a list holding the single article id.
        assertEquals("[a7]", String.valueOf((Serializable) article.getSerializableExtra("ids")));

        Intent web = opened("{\"moudle\":\"3\",\"info1\":\"http://127.0.0.1:18089/reader/notice\"}");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1:18089/reader/notice", web.getDataString());

        // getNextStartedActivity yields null when nothing was started.
        assertNull("an empty extra opens nothing", opened("{}"));
    }

    /** Delivers an opened notification with the given extra, as the push client does; returns what it starts. */
    private Intent opened(String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(JPushInterface.EXTRA_MSG_ID, "m1");
        bundle.putString(JPushInterface.EXTRA_EXTRA, extra);
        // deliver must accept the action, otherwise the intent check below would pass for the
        // wrong reason.
        assertTrue(JPushInterface.deliver(app, JPushInterface.ACTION_NOTIFICATION_OPENED, bundle));
        shadowOf(Looper.getMainLooper()).idle();
        // Read from the application, because the push handling starts activities without an
        // activity of its own.
        return shadowOf(app).getNextStartedActivity();
    }
}
