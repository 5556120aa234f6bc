/*
 * Drives the reading screens under Robolectric. The home screen opens a section through its
 * sliding menu, and featured lists load pages from ReaderServer. A clicked row or picture starts
 * ReadArticleActivity or AtlasActivity with ids in the intent, and the test builds that activity
 * itself. Loads finish in the background, so each check after a load goes through settle or
 * waitUntil with a condition over the shown views. The view-tree helpers read what is on screen,
 * while drag, pinch and scrollToEnd feed synthetic touch and scroll input; favourites and the font
 * scale are also checked in SQLiteUtil and AppSetting.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.db.OauthHelper;
import com.welratec.reader.bean.SArticle;
import com.welratec.reader.fragment.ArticleFragment;
import com.welratec.reader.fragment.CollectionFragment;
import com.welratec.reader.fragment.SArticleReadFragment;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.view.MPullToRefreshListView;
import com.welratec.standin.ReaderServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Featured articles, reading an article, favourites, photo atlas, sharing. */
public class ArticleTest extends ReaderTestBase {

    @Test
    public void featuredArticlesListAndOpenOne() {
        // menuTo slides out the menu and clicks the featured entry, which must leave an
        // ArticleFragment as the home content.
        ReadFragmentActivity home = menuTo(R.id.selected_btn);
        assertTrue(home.getContent() instanceof ArticleFragment);
        ListView list = shownList(home);
        // The first page holds five articles; titles counts only SArticle items, so header rows do
        // not add to the count.
        settle("the featured articles", () -> titles(list).size() == 5);
        assertTrue(shows(list, "城市里的老书店"));
        assertTrue(shows(list, "走访五家开了二十年以上的独立书店。"));

        // The carousel over the list shows the featured bulletins and opens their article.
        TextView carouselTitle = page(home).findViewById(R.id.carousel_title);
        settle("the carousel", () -> "精选：一座山的四季".equals(carouselTitle.getText().toString()));
        // The carousel's pager is reached through the title's grandparent, the view that holds
        // both the title and the pager.
        ViewPager carousel = ((View) carouselTitle.getParent().getParent()).findViewById(R.id.viewpager);
        carousel.getChildAt(0).performClick();
        Intent banner = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadArticleActivity.class.getName(), banner.getComponent().getClassName());
        // A carousel item passes only its own id with isbanner set, while a list row passes the
        // ids of every article loaded.
        assertEquals(Arrays.asList("s102"), banner.getSerializableExtra("ids"));
        assertTrue(banner.getBooleanExtra("isbanner", false));

        // The second article: two headers (search box, carousel) come first.
        list.performItemClick(null, 3, list.getItemIdAtPosition(3));
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadArticleActivity.class.getName(), read.getComponent().getClassName());
        // List position 3 less the two header rows gives 1, the index in ids of the clicked
        // article.
        assertEquals(1, read.getIntExtra("position", -1));
        assertEquals(Arrays.asList("s101", "s102", "s103", "s104", "s105"), read.getSerializableExtra("ids"));

        ReadArticleActivity activity = Robolectric.buildActivity(ReadArticleActivity.class, read).setup().get();
        // current waits until the pager holds a page, then returns the fragment at its current
        // item.
        View article = current(activity).getView();
        settle("the article", () -> shows(article, "一座山的四季"));
        assertTrue(shows(article, "徒步者的私人笔记"));
        assertTrue(shows(article, "春天的山路湿滑，杜鹃开满了整片山坡。"));
        assertTrue(shows(article, "春"));
        assertEquals("一座山的四季", activity.getCurrentArticle().getTitle());

        // Spreading two fingers enlarges the text, here to twice its size.
        TextView title = find(article, "一座山的四季");
        float size = title.getTextSize();
        // The fingers go from 100 to 200 apart, and both the title's size and the stored font
        // scale are then expected to have doubled.
        pinch(article, 100);
        pinch(article, 200);
        // Half a pixel of tolerance allows for rounding of the text size.
        assertEquals(size * 2, title.getTextSize(), 0.5f);
        assertEquals(2f, AppSetting.getFontScale(activity), 0.01f);
    }

    @Test
    public void listPagesOnScrollToTheEndAndTabsShowTheirTypes() {
        ReadFragmentActivity home = menuTo(R.id.selected_btn);
        ListView list = shownList(home);
        settle("the first page", () -> titles(list).size() == 5);

        // Scrolling to the last row asks for the next page.
        scrollToEnd(list);
        // The second page adds two articles, so the count reaches seven and the last title sits at
        // index 6.
        settle("the second page", () -> titles(list).size() == 7);
        assertEquals("旧物新生", titles(list).get(6));

        // 时尚 and 生活 each list their own type; 欣赏 keeps what it had loaded.
        page(home).findViewById(R.id.navigation_fashion).performClick();
        settle("the fashion list", () -> titles(shownList(home)).equals(Arrays.asList("本季流行色", "一件白衬衫的十种穿法")));
        page(home).findViewById(R.id.navigation_life).performClick();
        settle("the life list", () -> titles(shownList(home)).equals(Arrays.asList("周末的早午餐", "阳台上的小菜园")));
        page(home).findViewById(R.id.navigation_view).performClick();
        // Returning to this tab loads nothing new, so a short idle is enough before checking that
        // all seven titles remain.
        idleFor(200);
        assertEquals(7, titles(shownList(home)).size());

        // 视觉 pages through pictures; a picture opens its atlas.
        page(home).findViewById(R.id.navigation_vision).performClick();
        settle("the pictures", () -> shows(page(home), "冰川之旅"));
        View pictureTitle = page(home).findViewById(R.id.selection_pic_title);
        // The picture pager sits beside the title under the same parent.
        ViewPager pictures = ((View) pictureTitle.getParent()).findViewById(R.id.viewpager);
        settle("the first picture", () -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).performClick();
        Intent atlas = shadowOf(home).getNextStartedActivity();
        assertEquals(AtlasActivity.class.getName(), atlas.getComponent().getClassName());
        // The atlas gets the picture's id and title as string extras, the same way the atlas test
        // below builds its intent.
        assertEquals("s401", atlas.getStringExtra("id"));
        assertEquals("冰川之旅", atlas.getStringExtra("title"));
    }

    @Test
    public void pullingDownShowsTheSearchBoxThenRefreshesTheList() {
        ReadFragmentActivity home = menuTo(R.id.selected_btn);
        ListView list = shownList(home);
        // The pull-to-refresh wrapper is the list's parent, and the drags go to the wrapper rather
        // than the list.
        MPullToRefreshListView pull = (MPullToRefreshListView) list.getParent();
        settle("the first page", () -> titles(list).size() == 5);
        scrollToEnd(list);
        settle("the second page", () -> titles(list).size() == 7);
        // After returning to the first row, the search box should be scrolled out of sight, which
        // a positive scroll offset shows.
        list.setSelection(0);
        idleFor(200);

        assertTrue("the search box starts hidden", list.getScrollY() > 0);
        // A drag of 400 pixels, from 100 to 500, only reveals the search box; the longer drag of
        // 600 below starts a refresh.
        drag(pull, 100, 500);
        idleFor(500);
        assertEquals(0, list.getScrollY());
        assertFalse(pull.isRefreshing());

        drag(pull, 100, 700);
        assertTrue(pull.isRefreshing());
        // The refresh replaces both loaded pages with the first page, so the count falls from 7
        // back to 5.
        settle("the refreshed first page", () -> titles(list).size() == 5 && !pull.isRefreshing());
        assertTrue(shows(list, "城市里的老书店"));
    }

    @Test
    public void favouriteAnArticleFindItUnderCollectionAndRemoveIt() {
        // read opens the reader on one id at position 0.
        ReadArticleActivity read = read("s103");
        View article = current(read).getView();
        settle("the article", () -> shows(article, "慢下来的手艺"));
        read.findViewById(R.id.iv_collect).performClick();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        SQLiteUtil db = new SQLiteUtil(read);
        assertTrue(db.isMyFavorite("s103"));
        // The favourite is stored with its summary, not only its id.
        assertEquals("三位手艺人的一天。", db.getMyFavoriteArticle("s103").getSummary());

        ReadFragmentActivity home = menuTo(R.id.collection_btn);
        assertTrue(home.getContent() instanceof CollectionFragment);
        ListView favourites = page(home).findViewById(R.id.lv_collection_article);
        // The collection list fills in later, so the wait covers both the adapter and the title.
        settle("the favourites", () -> favourites.getAdapter() != null && shows(favourites, "慢下来的手艺"));

        // Opening a favourite reads it again.
        favourites.performItemClick(null, 0, favourites.getItemIdAtPosition(0));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ReadArticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Arrays.asList("s103"), open.getSerializableExtra("ids"));
        assertEquals(0, open.getIntExtra("position", -1));

        // Edit shows the delete buttons; deleting removes it from the list and the database.
        TextView edit = page(home).findViewById(R.id.btn_tv);
        edit.performClick();
        assertEquals("取消", edit.getText().toString());
        View delete = favourites.getChildAt(0).findViewById(R.id.delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The idle lets the removal reach the list before the list is checked.
        delete.performClick();
        idleFor(200);
        assertFalse(shows(favourites, "慢下来的手艺"));
        assertFalse(db.isMyFavorite("s103"));

        // In the reader, a second tap takes the favourite back.
        read.findViewById(R.id.iv_collect).performClick();
        // The first tap adds the favourite back, and the second removes it again with its own
        // toast.
        assertTrue(db.isMyFavorite("s103"));
        read.findViewById(R.id.iv_collect).performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(db.isMyFavorite("s103"));
    }

    @Test
    public void aSectionWithNoPictureListShowsItsText() {
        SArticleReadFragment page = current(read("s103"));
        ListView article = (ListView) page.getView();
        settle("the article", () -> shows(article, "慢下来的手艺"));
        // The first section's images are set to null and row 1 is rebuilt from the adapter; the
        // check is that a section without a picture list still shows its text.
        page.getArticle().getArticleSection().get(0).setImages(null);
        View section = article.getAdapter().getView(1, null, article);
        assertTrue(shows(section, "刨子推过木板，卷起薄薄的木花。"));
    }

    @Test
    public void twoViewsAskingForOnePictureAtOnceBothShowIt() {
        // The nanosecond time makes the picture's name new on each run, so no earlier load of it
        // is reused.
        String address = ReaderServer.image("twice-" + System.nanoTime(), "336699");
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        // Both calls are made before anything has loaded, so the second asks for an address the
        // first is still fetching.
        BitmapUtils.getInstanse().setImageBitmap(address, first, 100, -1);
        BitmapUtils.getInstanse().setImageBitmap(address, second, 100, -1);
        waitUntil("the picture in both views", () -> ((BitmapDrawable) first.getDrawable()).getBitmap() != null
                && ((BitmapDrawable) second.getDrawable()).getBitmap() != null);
    }

    @Test
    public void atlasPagesThroughThePicturesAndSavesOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasActivity.class);
        intent.putExtra("id", "s401");
        intent.putExtra("title", "冰川之旅");
        // Saving needs mounted external storage, so the state is set before the screen starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AtlasActivity atlas = Robolectric.buildActivity(AtlasActivity.class, intent).setup().get();
        ViewPager pager = atlas.findViewById(R.id.atlas_layout);
        TextView page = atlas.findViewById(R.id.page);
        // The page label reads current/total counted from 1, so it shows 1/4 on start and 3/4 once
        // item 2 is current.
        settle("the pictures", () -> pager.getAdapter() != null && "1/4".equals(page.getText().toString()));
        assertEquals(4, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        settle("the third picture", () -> "3/4".equals(page.getText().toString()));
        assertEquals("冰洞", ((TextView) atlas.findViewById(R.id.text_content)).getText().toString());

        String url = atlas.getCurrentArticle().getPicture();
        // The save is only tried once the current picture's address is in BitmapHttpClient's
        // cache.
        settle("the picture loaded", () -> BitmapHttpClient.getCachedImage(url) != null);
        atlas.findViewById(R.id.download_btn).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // A saved picture shows as an insert into the media store's external images table.
        assertTrue(shadowOf(atlas.getContentResolver()).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())));
    }

    @Test
    public void shareAnArticleThroughTheShareService() {
        ReadArticleActivity read = read("s104");
        View article = current(read).getView();
        settle("the article", () -> shows(article, "听见海的声音"));
        read.findViewById(R.id.iv_share).performClick();
        // The share button opens a popup; choosing share_xl closes it and starts the share screen
        // with SINA as the share type.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.share_xl).performClick();
        assertFalse(popup.isShowing());

        Intent share = shadowOf(read).getNextStartedActivity();
        assertEquals(ShareInfoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("SINA", share.getStringExtra(ShareInfoActivity.SHARE_TYPE));
        assertEquals("http://127.0.0.1:18089/files/article.html?id=s104", share.getStringExtra(ShareInfoActivity.EXTRA_SHARE_URL));

        ShareInfoActivity info = Robolectric.buildActivity(ShareInfoActivity.class, share).setup().get();
        assertEquals("听见海的声音", ((TextView) info.findViewById(R.id.title_tv)).getText().toString());
        EditText text = info.findViewById(R.id.etEdit);
        assertEquals("在渔港住上一周。", text.getText().toString());
        // The counter shows how many of the 140 characters are left, that is 140 minus the length
        // of the prefilled summary.
        assertEquals(String.valueOf(140 - text.length()), ((TextView) info.findViewById(R.id.tv_text_limit)).getText().toString());

        // Not signed in to Weibo yet: the first send signs in, the second shares.
        info.findViewById(R.id.btnSend).performClick();
        assertEquals("授权完成", ShadowToast.getTextOfLatestToast());
        assertTrue(OauthHelper.isAuthenticated(info, SHARE_MEDIA.SINA));
        // Signing in also turns on the app's own sina share setting.
        assertTrue(AppSetting.getShareSetting(info, "sina"));
        info.findViewById(R.id.btnSend).performClick();
        assertEquals("分享完成", ShadowToast.getTextOfLatestToast());

        // Too long a text cannot be sent.
        text.setText(new String(new char[150]).replace('\0', '海'));
        // 150 characters are 10 over the 140 limit; the counter shows that overflow as 10, and
        // send is disabled.
        assertEquals("10", ((TextView) info.findViewById(R.id.tv_text_limit)).getText().toString());
        assertFalse(info.findViewById(R.id.btnSend).isEnabled());
    }

    @Test
    public void showImageShowsOnePictureAndClosesOnTap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class);
        intent.putExtra("imgsrc", "http://127.0.0.1:18089/img/s101.png?color=8e44ad");
        // The imgsrc extra gives the picture's address, and a tap on show_view closes the screen.
        ShowImageActivity show = Robolectric.buildActivity(ShowImageActivity.class, intent).setup().get();
        ImageView image = show.findViewById(R.id.show_image);
        settle("the picture", () -> image.getDrawable() instanceof BitmapDrawable);
        show.findViewById(R.id.show_view).performClick();
        assertTrue(show.isFinishing());
    }

    /**
     * Builds the home screen, slides the menu out, then clicks the entry; the idles let the menu
     * and the new content settle between steps.
     */
    private ReadFragmentActivity menuTo(int entry) {
        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class).setup().get();
        idleFor(100);
        home.getSlidingMenu().showBehind();
        idleFor(500);
        home.findViewById(entry).performClick();
        idleFor(500);
        return home;
    }

    private ReadArticleActivity read(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadArticleActivity.class);
        // The ids go in as an ArrayList so the extra is Serializable; position 0 selects its only
        // article.
        intent.putExtra("ids", new ArrayList<>(Arrays.asList(id)));
        intent.putExtra("position", 0);
        return Robolectric.buildActivity(ReadArticleActivity.class, intent).setup().get();
    }

    /**
     * Waits for the pager to hold a page, then asks its adapter for the fragment at the current
     * item.
     */
    private static SArticleReadFragment current(ReadArticleActivity activity) {
        ViewPager pager = activity.findViewById(R.id.selection_detail_container);
        settle("the article page", () -> pager.getChildCount() > 0);
        return (SArticleReadFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static View page(ReadFragmentActivity home) {
        // The home content is the fragment now shown, and its root view is where the helpers
        // search.
        return ((Fragment) home.getContent()).getView();
    }

    /** The list of the featured tab now shown. */
    private static ListView shownList(ReadFragmentActivity home) {
        List<View> lists = new ArrayList<>();
        collectLists(page(home), lists);
        // Only visible views are walked, so exactly one pull list must be showing; the lists of
        // hidden tabs do not count.
        assertEquals(1, lists.size());
        return ((MPullToRefreshListView) lists.get(0)).getRefreshableView();
    }

    /**
     * Walks the visible tree depth-first and collects each MPullToRefreshListView without looking
     * inside it; a hidden view hides its whole subtree.
     */
    private static void collectLists(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof MPullToRefreshListView) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The titles of the articles in a featured list. */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Header rows hold other kinds of item and are skipped, so the first title is the first
        // article's.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof SArticle) {
                titles.add(((SArticle) list.getItemAtPosition(i)).getTitle());
            }
        }
        return titles;
    }

    /** Scrolls the list to its last row and lets it come to rest there, as a fling does. */
    /**
     * Scrolls to the last row. The list asks for the next page only if its last answer had finished when
     * the scroll stopped; that answer's end can still be on its way here, so the scroll is tried again.
     */
    private static void scrollToEnd(ListView list) {
        int count = list.getCount();
        // At most three tries, stopping once the count grows; for example, 5 rows becoming 7 after
        // the first try ends the loop.
        for (int i = 0; i < 3 && list.getCount() == count; i++) {
            // Going back to the top makes each try a full scroll down to the last row.
            list.setSelection(0);
            idleFor(100);
            list.smoothScrollToPosition(list.getCount() - 1);
            idleFor(1500);
            try {
                // A real pause, besides the idle, gives a background answer time to come back
                // before the count is checked again.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void drag(View view, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        // Touches stay at x 100; the move goes in ten equal steps 16 ms apart, for example from
        // 100 to 500 in steps of 40, and lifts at 200 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** A two-finger move with the fingers distance apart. */
    private static void pinch(View view, float distance) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Both fingers sit on one row, at x 100 and at 100 plus distance, so distance is their
            // spacing.
            coords[i].x = 100 + i * distance;
            coords[i].y = 200;
        }
        long now = SystemClock.uptimeMillis();
        // A single two-pointer move is sent, with no down or up events around it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, properties, coords, 0, 0, 1f, 1f,
                0, 0, 0, 0));
    }

    /**
     * Returns the first text view, in depth-first order, whose whole text equals text, or null
     * when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown text view under view contains text. */
    private static boolean shows(View view, String text) {
        // A null or hidden view counts as not showing, and so does everything under a hidden
        // group.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Matching is by contains, so a longer line that includes the text also counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
