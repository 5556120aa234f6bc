/*
 * Drives the main reading screen under Robolectric: the splash hands off to ReadFragmentActivity,
 * whose content fragment shows a banner gallery above a pull-to-refresh list of magazines, while
 * the sliding menu and the tabs swap that content. Each test builds an activity, lets the clock
 * run with idleFor or polls with settle until asynchronous loads land, then checks views, fragment
 * state or the next started intent. The private helpers at the end find the current page through
 * getContent, walk only visible views to gather texts or locate a labelled view, scroll a list to
 * its end and play a pull-down gesture.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.BannerAdapter;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.fragment.ArticleFragment;
import com.welratec.reader.fragment.CollectionFragment;
import com.welratec.reader.fragment.MagazineFragment;
import com.welratec.reader.fragment.SearchFragment;
import com.welratec.reader.fragment.TypesFragment;
import com.welratec.reader.view.pull.lib.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Main screen: splash to home, sliding menu, magazine home, categories, offline start. */
public class MagazineTest extends ReaderTestBase {

    @Test
    public void splashOpensTheHomeWithTheBannersAndRecommendedMagazines() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the clock past the splash delay so that it starts the home screen and finishes
        // itself.
        idleFor(1300);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ReadFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The home is built from the very intent the splash started, so any extras it carries take
        // effect.
        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class, next).setup().get();
        assertTrue(home.getContent() instanceof MagazineFragment);
        View page = page(home);
        Gallery gallery = page.findViewById(R.id.magazine_banner);
        // Banners arrive asynchronously, so the adapter stays null until the load completes.
        settle("the banners", () -> gallery.getAdapter() != null);
        List<Bulletin> banners = ((BannerAdapter) gallery.getAdapter()).getData();
        assertEquals(3, banners.size());
        assertEquals("夏季阅读季：精选杂志免费读", banners.get(0).getTitle());
        // One indicator circle is made per banner: three banners give three circles.
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.circles)).getChildCount());

        // Three categories of two journals each come back as rows of three.
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.magazine_list)).getRefreshableView();
        settle("the magazines", () -> texts(list).contains("美食与生活"));
        // The list adapter sits inside a HeaderViewListAdapter because of the pull header. The
        // wrapped count is therefore rows only: six journals in rows of three give 2.
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // Left alone for 12 s, the banner turns on three times.
        int first = gallery.getSelectedItemPosition();
        idleFor(12000);
        // The check is relative to the starting selection because the gallery need not start at
        // position 0.
        assertEquals(first + 3, gallery.getSelectedItemPosition());
        List<String> shown = texts(list);
        // texts skips views that are not visible, so these must sit in the rows already laid out.
        // They include an issue label, a read count and category names as well as titles.
        for (String title : new String[] {"风尚画报", "衣橱与妆容", "2015年第6期", "阅读:1280", "时尚", "生活"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
        // Rows beyond the viewport are not laid out, so the later titles only appear after
        // scrolling.
        scrollToEnd(list);
        shown = texts(list);
        for (String title : new String[] {"居家小筑", "财经周刊", "商业评论"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
        // The banner picture loads separately from the banner data, so its drawable may still be
        // missing after the earlier checks.
        settle("the banner picture", () -> gallery.getSelectedView() != null
                && ((android.widget.ImageView) gallery.getSelectedView()).getDrawable() != null);
    }

    @Test
    public void bannersAndMagazinesOpenTheirPages() {
        ReadFragmentActivity home = home();
        View page = page(home);
        Gallery gallery = page.findViewById(R.id.magazine_banner);
        settle("the banners", () -> gallery.getAdapter() != null);
        BannerAdapter banners = (BannerAdapter) gallery.getAdapter();
        AdapterView.OnItemClickListener click = gallery.getOnItemClickListener();

        // A banner with a link opens the web page, one with an article opens it in its issue.
        click.onItemClick(gallery, null, 15, 15);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WapBannerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(banners.getItem(0).getAdvlinkpath(), web.getStringExtra("bannerURL"));
        click.onItemClick(gallery, null, 16, 16);
        Intent article = shadowOf(home).getNextStartedActivity();
        assertEquals(ReaderMagazineActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("j1-6-a1", article.getStringExtra("articleId"));
        assertEquals("j1", article.getStringExtra("jouralId"));
        assertEquals("j1-6", article.getStringExtra("issueId"));
        assertTrue(article.getBooleanExtra("isbanner", false));

        // The web screen is built from the intent that was started, and its WebView must have
        // loaded that same URL.
        WapBannerActivity wap = Robolectric.buildActivity(WapBannerActivity.class, web).setup().get();
        WebView webView = wap.findViewById(R.id.sub_web);
        assertEquals(web.getStringExtra("bannerURL"), shadowOf(webView).getLastLoadedUrl());

        ListView list = ((PullToRefreshListView) page.findViewById(R.id.magazine_list)).getRefreshableView();
        settle("the magazines", () -> list.getCount() > 2);
        scrollToEnd(list);
        View cover = find(list, "财经周刊");
        // Climbs from the title text to its enclosing cover cell, because the click is performed
        // on that cell rather than on the text.
        while (cover.getId() != R.id.rect_item2) {
            cover = (View) cover.getParent();
        }
        cover.performClick();
        Intent issue = shadowOf(home).getNextStartedActivity();
        assertEquals(IssueDetailActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("j5", issue.getStringExtra("jouralId"));
        assertEquals("j5-22", issue.getStringExtra("issueId"));
    }

    @Test
    public void pullingTheListDownReloadsItWithoutDoubling() {
        ReadFragmentActivity home = home();
        View page = page(home);
        PullToRefreshListView pull = page.findViewById(R.id.magazine_list);
        ListView list = pull.getRefreshableView();
        settle("the magazines", () -> list.getCount() > 2);
        // Keeping the old adapter lets the wait below tell that the reload installed a new one.
        android.widget.ListAdapter before = list.getAdapter();

        pullDown(pull);

        Gallery banners = page.findViewById(R.id.magazine_banner);
        // All three conditions are needed: a new list adapter, the refresh indicator finished, and
        // the banners filled again.
        settle("the reload", () -> list.getAdapter() != before && !pull.isRefreshing()
                && ((BannerAdapter) banners.getAdapter()).getData().size() > 0);
        // The counts match the first load, so a reload replaces the data rather than appending it.
        // Two rows, three banners and three circles would double to 4, 6 and 6 otherwise.
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        assertEquals(3, ((BannerAdapter) banners.getAdapter()).getData().size());
        assertEquals(3, ((LinearLayout) page.findViewById(R.id.circles)).getChildCount());
    }

    @Test
    public void bannersHiddenByAFailedLoadShowAgainOnPull() throws Exception {
        // Nothing answers at the proxy: the first loads fail.
        SpiderHttpClient.getInstance().setProxy("127.0.0.1", 1);
        // Zero retries and a 1000 ms timeout make the failure surface quickly.
        SpiderHttpClient.getInstance().setMaxRetriesAndTimeout(0, 1000);
        View page = page(home());
        View banners = page.findViewById(R.id.paper_banner_layout);
        // A failed banner load hides the whole banner layout, not just the gallery.
        settle("the failed banners", () -> banners.getVisibility() == View.GONE);

        // Resets the HTTP client so that the reload started by the pull reaches the server.
        freshHttpClient();
        pullDown((PullToRefreshListView) page.findViewById(R.id.magazine_list));
        settle("the banners again", () -> banners.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFragmentExtraIsAppliedOnce() {
        Intent intent = new Intent().putExtra("fragment", MagazineFragment.class.getName());
        ActivityController<ReadFragmentActivity> controller =
                Robolectric.buildActivity(ReadFragmentActivity.class, intent).setup();
        ReadFragmentActivity home = controller.get();
        // Menu entries only respond while the menu is showing, as
        // menuSlidesOpenAndSwitchesTheContent shows.
        home.getSlidingMenu().showBehind();
        idleFor(500);
        home.findViewById(R.id.search_btn).performClick();
        idleFor(500);
        assertTrue(home.getContent() instanceof SearchFragment);

        // Something opened from the search and closed again: the search stays.
        controller.pause().stop().restart().start().resume();
        idleFor(500);
        assertTrue(home.getContent() instanceof SearchFragment);
    }

    @Test
    public void theFragmentExtraOpensTheArticles() {
        Intent intent = new Intent().putExtra("fragment", ArticleFragment.class.getName());
        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class, intent).setup().get();
        idleFor(500);
        assertTrue(home.getContent() instanceof ArticleFragment);
    }

    @Test
    public void menuSlidesOpenAndSwitchesTheContent() {
        ReadFragmentActivity home = home();
        Fragment magazine = home.getContent();
        View menu = home.findViewById(R.id.menu_frame);
        assertFalse(menu.isShown());

        // While the menu is closed its entries do nothing.
        home.findViewById(R.id.collection_btn).performClick();
        // Lets any fragment transaction commit before checking that the content did not change.
        idleFor(500);
        assertSame(magazine, home.getContent());

        // The menu button lives on the magazine page, not in the activity's own layout.
        page(home).findViewById(R.id.menu_btn).performClick();
        idleFor(500);
        assertTrue(home.getSlidingMenu().isBehindShowing());
        assertTrue(menu.isShown());

        home.findViewById(R.id.collection_btn).performClick();
        idleFor(500);
        assertTrue(home.getContent() instanceof CollectionFragment);
        assertTrue(home.getContent().isVisible());
        assertTrue(magazine.isHidden());
        assertFalse(home.getSlidingMenu().isBehindShowing());
        assertFalse(menu.isShown());
        assertFalse("the tabs go with the magazines", home.findViewById(R.id.nav_recommend).isShown());

        home.getSlidingMenu().showBehind();
        idleFor(500);
        home.findViewById(R.id.magazine_btn).performClick();
        idleFor(500);
        // The same fragment instance is shown again, not a new one.
        assertSame(magazine, home.getContent());
        assertTrue(magazine.isVisible());
        assertTrue(home.findViewById(R.id.nav_recommend).isShown());
    }

    @Test
    public void categoryListsItsJournals() {
        ReadFragmentActivity home = home();
        Fragment magazine = home.getContent();
        home.findViewById(R.id.nav_types).performClick();
        idleFor(500);
        assertTrue(home.getContent() instanceof TypesFragment);
        assertTrue(magazine.isHidden());

        // The tapped category passes its id and name to JournalActivity.
        find(page(home), "财经").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(JournalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("32", next.getStringExtra("typeId"));
        assertEquals("财经", next.getStringExtra("typeName"));

        JournalActivity journals = Robolectric.buildActivity(JournalActivity.class, next).setup().get();
        View root = journals.getWindow().getDecorView();
        // Searches the whole decor view, since the journals load asynchronously into the
        // activity's own layout.
        settle("the category's journals", () -> texts(root).contains("商业评论"));
        List<String> shown = texts(root);
        assertTrue(shown.contains("财经周刊"));
        assertFalse("only this category", shown.contains("风尚画报"));

        // The recommend tab brings back the hidden magazine fragment itself.
        home.findViewById(R.id.nav_recommend).performClick();
        idleFor(500);
        assertSame(magazine, home.getContent());
    }

    @Test
    public void offlineStartOpensTheCollection() {
        // Stores one favourite so the collection has something to list.
        saveFavourite();
        Intent offline = new Intent().putExtra("isCollect", true);
        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class, offline).setup().get();
        idleFor(500);
        assertTrue(home.getContent() instanceof CollectionFragment);
        assertTrue(home.getContent().isVisible());
        // An offline start never creates the magazine fragment.
        assertNull(home.getMagazineFragment());
        assertNotNull(page(home));
        // The favourites load once the pager has made their page.
        ListView favourites = page(home).findViewById(R.id.lv_collection_article);
        settle("the favourites", () -> texts(favourites).contains("收藏的文章"));
    }

    @Test
    public void theCollectionShowsItsFavouritesAgainWhenTheScreenIsRecreated() {
        saveFavourite();
        ActivityController<ReadFragmentActivity> controller = Robolectric.buildActivity(ReadFragmentActivity.class,
                new Intent().putExtra("isCollect", true)).setup();
        idleFor(500);
        // recreate yields a new activity, so the page must be looked up on that new instance.
        View page = page(controller.recreate().get());
        settle("the favourites", () -> texts(page).contains("收藏的文章"));
    }

    private ReadFragmentActivity home() {
        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class).setup().get();
        // A short idle lets the content fragment attach and its loads begin.
        idleFor(100);
        return home;
    }

    /**
     * Presses at y 20, then moves down in steps of 60 from 60 to 420, which is seven moves, and
     * releases at 420. Event times rise with the position, so the drag has a pace.
     */
    private static void pullDown(PullToRefreshListView pull) {
        long t = android.os.SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 420; y += 60) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 420, 0));
        // Checking that the refresh started makes a gesture that was not recognised fail here,
        // rather than as a later timeout.
        assertTrue(pull.isRefreshing());
    }

    private static void scrollToEnd(ListView list) {
        // setSelection alone does not lay out the rows, so the wait lasts until the last row is
        // actually visible.
        list.setSelection(list.getCount() - 1);
        settle("the last row", () -> list.getLastVisiblePosition() == list.getCount() - 1);
    }

    private static View page(ReadFragmentActivity home) {
        return ((Fragment) home.getContent()).getView();
    }

    /**
     * Gathers the non-empty texts of visible views in depth-first order.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out, null);
        return out;
    }

    /**
     * Returns the first visible TextView whose text equals the argument, in depth-first order. It
     * fails the test if there is none, and the collected texts are thrown away.
     */
    private static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                found.add(v);
            }
        });
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }

    private static void collect(View view, List<String> out, java.util.function.Consumer<View> each) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden
        // fragments and collapsed layouts contribute nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (each != null) {
            // The callback sees every visible view, containers included, before its children.
            each.accept(view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, each);
            }
        }
    }
}
