/*
 * Robolectric tests for the app's older screens: first a check that each one opens with its
 * layout, then one test per feature found only on them, namely recommended apps, Weibo binding,
 * feedback, subscriptions, favourites, paper browsing and bulletins. start builds any activity
 * from an intent by setting the class on that intent, and next takes the next started intent from
 * the shadow. A flow is followed by starting the screen named in one intent with that same intent,
 * so its extras carry over. Some tests seed state first, such as Constant.isNetActive or SQLite
 * rows, and the static network flag is reset afterwards because it outlives a single test.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.reader.fragment.HeadFragment;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.standin.MoreMethods;
import com.weibo.sina.AuthoActivity;
import com.weibo.sina.utils.WeiboSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The older screens brought into the build: each opens, and the jobs only they offer work. */
public class LegacyTest extends ReaderTestBase {

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass changes and returns the intent it is given, so an intent taken from next()
        // keeps its extras when reused to start its screen.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns from the shadow's queue, so one click can be
        // read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void everyOlderScreenOpensWithItsLayout() {
        // An empty template; each screen gets its own copy, since start changes the class of the
        // intent it is given.
        Intent none = new Intent();
        // These screens need no extras, so only whether they finish at once is checked.
        Class<?>[] plain = {MoreActivity.class, FeedbackActivity.class, SubscribeListActivity.class, FavoritesActivity.class,
            PaperBookActivity.class, PurchasePhoneActivity.class, WBShareActivity.class, BulletinListActivity.class,
            PushConfActivity.class, ContactActivity.class, AppRecomActivity.class, WeiboBindActivity.class};
        for (Class<?> type : plain) {
            // The array holds Class<?>, and start needs a Class of an Activity type, so the cast
            // is unchecked.
            @SuppressWarnings("unchecked")
            Activity a = start((Class<Activity>) type, new Intent(none));
            // The class's simple name is the failure message, so a screen that closes at once is
            // named in the report.
            assertFalse(type.getSimpleName(), a.isFinishing());
        }
        // These screens need extras to open; each is checked by finding a view from its layout.
        assertNotNull(start(ElectronOrderActivity.class, new Intent().putExtra("orderType", "d")).findViewById(R.id.order_list));
        assertNotNull(start(PaperClassifiActivity.class, new Intent().putExtra("ptype", "0")).findViewById(R.id.classifi_activity_layout));
        assertNotNull(start(PaperListActivity.class, new Intent().putExtra("ptype", "0").putExtra("catalogid", "101")
                .putExtra("sortName", "综合")).findViewById(R.id.paper_list));
        assertNotNull(start(PaperIntroductionActivity.class, new Intent().putExtra("productid", "pn1"))
                .findViewById(R.id.paper_intro_whole_layout));
        PaySuccessActivity paid = start(PaySuccessActivity.class, new Intent().putExtra("orderCode", "D1").putExtra("payPrice", "5.0"));
        assertEquals("D1", ((TextView) paid.findViewById(R.id.order_code_tv)).getText().toString());

        PurchasePhoneActivity host = start(PurchasePhoneActivity.class, new Intent());
        HeadFragment head = new HeadFragment();
        // PurchasePhoneActivity only hosts the fragment; executePendingTransactions runs the
        // commit at once, so head.getView() is non-null when the title is set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, head).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        // setTitleName takes a string resource id, and R.string.tab_more is expected to read 更多.
        head.setTitleName(R.string.tab_more);
        assertEquals("更多", ((TextView) head.getView().findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void moreShowsFourRecommendedAppsAndOpensItsRows() {
        // The static flag is set before MoreActivity starts and reset in finally, so it cannot
        // leak into later tests.
        Constant.isNetActive = true;
        try {
            MoreActivity more = start(MoreActivity.class, new Intent());
            TextView fourth = more.findViewById(R.id.recom_textview4);
            // Waiting on the fourth slot's text makes sure all four recommended apps have been
            // filled in.
            waitUntil("the recommended apps", () -> fourth.length() > 0);
            assertEquals("天天词典", ((TextView) more.findViewById(R.id.recom_textview1)).getText().toString());

            more.findViewById(R.id.recom_layout).performClick();
            Intent apps = next(more);
            assertEquals(AppRecomActivity.class.getName(), apps.getComponent().getClassName());
            // The extra carries 5 apps, one more than the four slots shown on the More page.
            assertEquals(5, ((List<?>) apps.getSerializableExtra("app_recommend_list")).size());
            // AppRecomActivity is started with that same intent, so its grid is built from the 5
            // apps in the extra.
            GridView grid = start(AppRecomActivity.class, apps).findViewById(R.id.app_gridview);
            waitUntil("the recommended apps' list", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
            more.findViewById(R.id.feedback_layout).performClick();
            assertEquals(FeedbackActivity.class.getName(), next(more).getComponent().getClassName());
            more.findViewById(R.id.order_layout).performClick();
            // With no login, the order row leads to LoginActivity, which the message explains on
            // failure.
            assertEquals("not logged in", LoginActivity.class.getName(), next(more).getComponent().getClassName());
        } finally {
            Constant.isNetActive = false;
        }
    }

    @Test
    public void moreRowsOpenTheirScreensWhenTheAppStartedOffline() {
        Constant.isNetActive = false;
        MoreActivity more = start(MoreActivity.class, new Intent());
        // The about row must still open AboutActivity when More was started with the network flag
        // false and given idleFor(100) first.
        idleFor(100);
        more.findViewById(R.id.about_us_layout).performClick();
        assertEquals(AboutActivity.class.getName(), next(more).getComponent().getClassName());
    }

    @Test
    public void weiboIsBoundThroughItsSignInAndUnbound() {
        // The controller is kept so the bind screen can be paused and resumed after the sign-in
        // result.
        ActivityController<WeiboBindActivity> controller = Robolectric.buildActivity(WeiboBindActivity.class).setup();
        WeiboBindActivity bind = controller.get();
        CheckBox sina = bind.findViewById(R.id.sina_checkBox);
        assertFalse(sina.isChecked());

        sina.performClick();
        Intent signIn = next(bind);
        assertEquals(AuthoActivity.class.getName(), signIn.getComponent().getClassName());
        // AuthoActivity is started with the sign-in intent, and its result code is handed back to
        // the bind screen with no data.
        AuthoActivity autho = Robolectric.buildActivity(AuthoActivity.class, signIn).setup().get();
        shadowOf(bind).receiveResult(signIn, shadowOf(autho).getResultCode(), null);
        // The checkbox is checked only after this pause and resume, and the saved token must then
        // be non-empty.
        controller.pause().resume();
        assertTrue(sina.isChecked());
        assertFalse(WeiboSetting.getToken(bind).isEmpty());

        // A second click unbinds: the checkbox clears, the token becomes empty and a toast
        // confirms it.
        sina.performClick();
        assertFalse(sina.isChecked());
        assertEquals("", WeiboSetting.getToken(bind));
        assertEquals("已解除绑定", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        ((EditText) feedback.findViewById(R.id.editText)).setText("旧版反馈页的意见");
        feedback.findViewById(R.id.btn_submit).performClick();

        // The screen finishing is the sign that the submission went through.
        waitUntil("the feedback to arrive", feedback::isFinishing);
        // The last entry of MoreMethods.feedback() must carry the typed text in its comment field.
        assertEquals("旧版反馈页的意见", MoreMethods.feedback().get(MoreMethods.feedback().size() - 1).get("comment").getAsString());
    }

    @Test
    public void subscriptionsListNewIssuesAndOpenTheJournal() {
        Context app = RuntimeEnvironment.getApplication();
        // Each subscription records a journal and an issue of it: j1-5 for j1 and j2-5 for j2.
        new SQLiteUtil(app).insertMySubscribe("j1", "j1-5");
        new SQLiteUtil(app).insertMySubscribe("j2", "j2-5");
        SubscribeListActivity subscribe = start(SubscribeListActivity.class, new Intent());
        ListView list = subscribe.findViewById(R.id.subscribe_listview);
        waitUntil("the subscriptions", () -> list.getAdapter().getCount() == 2);

        // j2 is at index 0 and j1 at index 1. j1's newest is issue 6, past the recorded j1-5, so
        // its update count shows; j2's stays GONE.
        View j2 = list.getAdapter().getView(0, null, list);
        View j1 = list.getAdapter().getView(1, null, list);
        assertEquals("2015年第6期", ((TextView) j1.findViewById(R.id.subscribe_item_newest_tv)).getText().toString());
        assertEquals(View.VISIBLE, j1.findViewById(R.id.subscribe_item_update_number_tv).getVisibility());
        assertEquals("the subscriber has j2's newest issue", View.GONE,
                j2.findViewById(R.id.subscribe_item_update_number_tv).getVisibility());

        // Clicking j1 at position 1 opens its issue list with jouralId j1.
        list.performItemClick(j1, 1, 1);
        Intent issues = next(subscribe);
        assertEquals(IssueActivity.class.getName(), issues.getComponent().getClassName());
        assertEquals("j1", issues.getStringExtra("jouralId"));
    }

    @Test
    public void favouritesOpenInTheReaderAndSelectedOnesAreDeleted() {
        // A favourite must exist before the screen starts, since the list is read without waiting.
        saveFavourite();
        FavoritesActivity favorites = start(FavoritesActivity.class, new Intent());
        ListView list = favorites.findViewById(R.id.favorites_listview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("收藏的文章", ((TextView) row.findViewById(R.id.favorites_item_title_tv)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent reader = next(favorites);
        assertEquals(ReaderMagazineActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(0, reader.getIntExtra("position", -1));

        // Edit, select and delete in that order; afterwards the list, the favourites table and the
        // screen all show none.
        favorites.findViewById(R.id.edit_head).performClick();
        favorites.findViewById(R.id.select).performClick();
        favorites.findViewById(R.id.delete).performClick();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.no_favorites_layout).getVisibility());
        assertTrue(new SQLiteUtil(RuntimeEnvironment.getApplication()).getMyFavorites().isEmpty());

        // The title drops down the shelf's screens.
        favorites.findViewById(R.id.title_tv).performClick();
        assertTrue(favorites.getPopupWindow().isShowing());
        ((ViewGroup) favorites.getPopupWindow().getContentView().findViewById(R.id.pup_view)).getChildAt(0).performClick();
        assertEquals(ReadFragmentActivity.class.getName(), next(favorites).getComponent().getClassName());
    }

    @Test
    public void printPapersBrowseFromSortsAndCategoriesToAPaper() {
        PaperBookActivity book = start(PaperBookActivity.class, new Intent());
        LinearLayout sorts = book.findViewById(R.id.paper_type_layout);
        // More than 2 children in paper_type_layout means the newspaper sorts have loaded; child 1
        // is 综合 with catalog id 101.
        waitUntil("the newspaper sorts", () -> sorts.getChildCount() > 2);
        assertEquals("综合", sortName(sorts, 1));
        sorts.getChildAt(1).performClick();
        assertEquals("101", next(book).getStringExtra("catalogid"));

        book.findViewById(R.id.title_tv).performClick();
        // Clicking the title switches to the magazine sorts, and child 1 then reads 时尚.
        idleFor(300);
        waitUntil("the magazine sorts", () -> "时尚".equals(sortName(sorts, 1)));
        // The last child of the sort row opens PaperClassifiActivity instead of a paper list.
        sorts.getChildAt(sorts.getChildCount() - 1).performClick();
        Intent more = next(book);
        assertEquals(PaperClassifiActivity.class.getName(), more.getComponent().getClassName());

        PaperClassifiActivity categories = start(PaperClassifiActivity.class, more);
        // The first category's view has id 0, so the categories are loaded once findViewById(0)
        // returns a TextView.
        waitUntil("the categories", () -> categories.findViewById(0) instanceof TextView);
        TextView first = categories.findViewById(0);
        assertEquals("时尚", first.getText().toString());
        first.performClick();
        Intent listIntent = next(categories);
        // The 时尚 category leads to the list with catalog id 201.
        assertEquals("201", listIntent.getStringExtra("catalogid"));

        PaperListActivity papers = start(PaperListActivity.class, listIntent);
        ListView list = papers.findViewById(R.id.paper_list);
        waitUntil("the papers", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Intent detail = next(papers);
        assertEquals(PaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Coming from the magazine sorts, the detail intent carries ptype "1", where the
        // open-each-screen test used "0" for its paper screens.
        assertEquals("1", detail.getStringExtra("ptype"));
    }

    private static String sortName(LinearLayout sorts, int i) {
        // Returns the text of the first TextView inside child i, or null when that child is
        // missing or not a ViewGroup, so the wait conditions above read null until the sorts are
        // built.
        View child = sorts.getChildAt(i);
        return child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView
                ? ((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString() : null;
    }

    @Test
    public void bulletinsAreListedAndOpenTheirPage() {
        BulletinListActivity bulletins = start(BulletinListActivity.class, new Intent());
        ListView list = bulletins.findViewById(R.id.listview);
        // The list must hold exactly 3 bulletins.
        waitUntil("the bulletins", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("夏季阅读季：精选杂志免费读", ((TextView) first.findViewById(R.id.bulletin_title)).getText().toString());
        list.performItemClick(first, 0, 0);
        Intent page = next(bulletins);
        assertEquals(WapBannerActivity.class.getName(), page.getComponent().getClassName());
        // Only the end of bannerURL is checked: the page path and the bulletin id b1.
        assertTrue(page.getStringExtra("bannerURL").endsWith("/files/banner.html?id=b1"));
    }
}
