/*
 * Drives the reader's download, reading, bookshelf and trial screens under Robolectric, against
 * issues served by ReaderServer. Each test builds an activity from the Intent the previous screen
 * started, clicks its views, then checks the Intents, pager contents, toasts, SQLiteUtil rows and
 * files under the app's save directory. Downloads and page loads finish asynchronously, so the
 * tests wait on a condition, such as the book's download state reaching "finished", before
 * checking files or views. The helpers at the end find the pager's current fragment view and
 * gather the non-empty texts under a view.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.reader.adpater.ReaderStateAdapter;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.bean.Info;
import com.welratec.reader.fragment.ReaderRecommendFragement;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.FileLoaderManager;
import com.welratec.reader.util.InfoDao;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.view.IssueDetailDownloaderView;
import com.welratec.reader.view.ReaderPager;
import com.welratec.standin.ReaderServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Downloading and reading an issue, the bookshelf, free pages of an issue not bought. */
public class ReadingTest extends ReaderTestBase {
    /**
     * The Robolectric application; the save directory and the database below both come from it.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the same application as the app under test, so it reads the book rows and download
     * states the app writes and can seed rows before a screen is built.
     */
    private final SQLiteUtil db = new SQLiteUtil(app);

    @Test
    public void aFreeIssueDownloadsAndItsPagesRead() {
        // Only returns once the issue's download state is "finished", so the unpacked files can be
        // checked directly.
        IssueDetailActivity detail = download("j2", "j2-5");
        assertEquals("下载完成", text(detail.findViewById(R.id.tab_m_zh)));
        // The zip is unpacked next to where it was saved, and removed.
        File dir = new File(saveDir(), "j2-5");
        assertTrue(new File(dir, "j2-5_2.json").isFile());
        // The zip itself is gone, and only the unpacked folder remains.
        assertFalse(new File(saveDir(), "j2-5.zip").exists());

        detail.findViewById(R.id.tv_trying_read).performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReaderMagazineActivity.class.getName(), read.getComponent().getClassName());
        // Each default passed to getBooleanExtra is the opposite of the expected value, so a
        // missing extra fails the assertion instead of passing by chance.
        assertTrue(read.getBooleanExtra("download", false));
        assertFalse(read.getBooleanExtra("probation", true));
        ReaderMagazineActivity reader = Robolectric.buildActivity(ReaderMagazineActivity.class, read).setup().get();
        ReaderPager pager = reader.findViewById(R.id.pager_gallery);
        ReaderStateAdapter pages = (ReaderStateAdapter) pager.getAdapter();

        // Four articles from the unpacked files, their pictures there too, then the last page.
        assertEquals(5, pages.getCount());
        // The reader's title bar shows the issue's name.
        assertEquals("衣橱与妆容", text(reader.findViewById(R.id.title_tv)));
        // The article: its head (title, subtitle), then a row for each section, the first with its picture.
        settle("the first article", () -> texts(current(pager)).contains("上班路上的好看与舒服"));
        // The picture path points into the unpacked folder rather than at a web address, so
        // reading needs no network.
        assertEquals(new File(dir, "j2-5-a1.png").getPath(), pages.getArticle(0).getPicture());
        assertTrue(new File(pages.getArticle(0).getPicture()).isFile());
        ListView article = (ListView) current(pager);
        // Three rows: the head plus one row for each of the article's two sections.
        assertEquals(3, article.getAdapter().getCount());
        // Row 1 is the first section, because row 0 is the head.
        View section = article.getAdapter().getView(1, null, article);
        assertTrue(texts(section).contains("通勤穿搭先要舒服，再谈好看。"));
        assertTrue(texts(section).contains("早高峰的地铁站"));
        // The first article opens the issue, so the counter reads page 1 of 16.
        assertEquals("1/16", text(reader.findViewById(R.id.page_num)));
        // Its picture opens the atlas, which loads it from its file.
        ImageView picture = (ImageView) ((ViewGroup) article.getChildAt(0)).getChildAt(0);
        // Clicked only after the image shows a bitmap, so the atlas opens on a loaded picture.
        settle("the picture", () -> shows(picture));
        picture.performClick();
        Robolectric.buildActivity(AtlasActivity.class, nextStarted("the atlas", AtlasActivity.class)).setup();
        // The atlas caches the image under its file path, the same key the article uses.
        settle("the atlas picture", () -> BitmapHttpClient.getCachedImage(pages.getArticle(0).getPicture()) != null);

        pager.setCurrentItem(1);
        settle("the second article", () -> texts(current(pager)).contains("一衣多穿"));
        // The second article starts on 1-based page 5, which is why the columns below receive the
        // 0-based 4.
        assertEquals("5/16", text(reader.findViewById(R.id.page_num)));
        // The columns mark the article by its 0-based page.
        reader.findViewById(R.id.issue_column).performClick();
        // The -1 default makes a missing "page_num" extra fail the assertion.
        assertEquals(4, nextStarted("the columns", IssueColumnActivity.class).getIntExtra("page_num", -1));

        // The last page recommends other issues and offers the print edition.
        pager.setCurrentItem(4);
        // Waits until the fragment's view exists, because current() is null before that.
        settle("the last page", () -> current(pager) != null);
        assertTrue(fragment(pager) instanceof ReaderRecommendFragement);
        Gallery covers = current(pager).findViewById(R.id.recommend_gallery);
        // Three other issues are recommended.
        assertEquals(3, covers.getAdapter().getCount());
        settle("the covers", () -> shows(covers.getChildAt(0).findViewById(R.id.recommend_item_img)));
        current(pager).findViewById(R.id.buy_paper).performClick();
        Intent paper = shadowOf(reader).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        // The print edition is identified by its product id, handed on in the "productid" extra.
        assertEquals("pm2", paper.getStringExtra("productid"));
    }

    @Test
    public void theBookshelfReopensADownloadedIssueWhereItWasLeftAndDeletesIt() {
        IssueDetailActivity detail = download("j4", "j4-4");
        detail.findViewById(R.id.tv_trying_read).performClick();
        ReaderMagazineActivity reader = Robolectric.buildActivity(ReaderMagazineActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ((ReaderPager) reader.findViewById(R.id.pager_gallery)).setCurrentItem(2);
        // The read position is stored as the pager index, as a string, the moment the page
        // changes.
        assertEquals("2", db.getReadBookPage("j4-4"));

        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class,
                new Intent().putExtra("isCollect", true)).setup().get();
        // The collection screen is the fragment shown because of "isCollect"; card_tv switches it
        // to the shelf.
        View collection = ((Fragment) home.getContent()).getView();
        collection.findViewById(R.id.card_tv).performClick();
        GridView grid = home.findViewById(R.id.gridview_shelf);
        settle("the shelf", () -> grid.getChildCount() == 1);
        // The shelf sits in a page whose alpha is 1 once it is the one displayed.
        assertEquals("the shelf's page is the one shown", 1f, ((View) grid.getParent()).getAlpha(), 0f);
        View book = grid.getChildAt(0);
        assertEquals("居家小筑", text(book.findViewById(R.id.item_title)));
        assertEquals(View.INVISIBLE, book.findViewById(R.id.shelf_load_view).getVisibility());

        // Opening it offers to go on at the saved page.
        grid.performItemClick(book, 0, grid.getItemIdAtPosition(0));
        // Opening a book with a saved page first asks whether to continue from it.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending tasks, so that whatever the positive button posts has
        // happened before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(ReaderMagazineActivity.class.getName(), read.getComponent().getClassName());
        // The bookmark is the saved pager index "2", handed over as a string.
        assertEquals("2", read.getStringExtra("bookmark"));
        assertTrue(read.getBooleanExtra("download", false));
        ReaderMagazineActivity again = Robolectric.buildActivity(ReaderMagazineActivity.class, read).setup().get();
        ReaderPager pager = again.findViewById(R.id.pager_gallery);
        // The reopened reader starts at the bookmarked index rather than at 0.
        assertEquals(2, pager.getCurrentItem());
        settle("the saved page", () -> texts(current(pager)).contains("植物角"));
        // Pager index 2 is the third article, which starts on page 9 of 16.
        assertEquals("9/16", text(again.findViewById(R.id.page_num)));

        // In edit mode the book can be deleted, with its files.
        collection.findViewById(R.id.btn_tv).performClick();
        View delete = grid.getChildAt(0).findViewById(R.id.item_delete);
        // The edit button on the collection screen turns on the delete control of each book.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // Deleting a book removes its grid item, its database row and its unpacked folder.
        assertEquals(0, grid.getAdapter().getCount());
        assertTrue(db.getBookList().isEmpty());
        assertFalse(new File(saveDir(), "j4-4").exists());
    }

    @Test
    public void anIssueNotBoughtStopsAtItsFreePagesAndOffersBuying() {
        IssueDetailActivity detail = detail("j1", "j1-6");
        // The trial button only becomes visible once the issue's details have loaded.
        waitUntil("the details", () -> detail.findViewById(R.id.tv_trying_read).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_trying_read).performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertTrue(read.getBooleanExtra("probation", false));
        // The issue is read online: not downloaded, and in trial mode.
        assertFalse(read.getBooleanExtra("download", true));
        ReaderMagazineActivity reader = Robolectric.buildActivity(ReaderMagazineActivity.class, read).setup().get();
        ReaderPager pager = reader.findViewById(R.id.pager_gallery);
        // The articles come from the server, so the adapter is only set once they arrive.
        waitUntil("the articles", () -> pager.getAdapter() != null);

        // Of the seven articles the server sends only those on the eight free pages are shown.
        ReaderStateAdapter pages = (ReaderStateAdapter) pager.getAdapter();
        // Three pages: the two articles that lie within the eight free pages, then the closing
        // page.
        assertEquals(3, pages.getCount());
        assertEquals("j1-6-a1", pages.getArticle(0).getId());
        assertEquals("j1-6-a2", pages.getArticle(1).getId());
        // The closing page's entry has no article id.
        assertNull(pages.getArticle(2).getId());

        pager.setCurrentItem(2);
        settle("the last page", () -> current(pager) != null);
        // Reaching the end of the trial shows the probation message.
        assertEquals(app.getString(R.string.probation_message), ShadowToast.getTextOfLatestToast());
        View buy = current(pager).findViewById(R.id.btn_tv);
        assertEquals(View.VISIBLE, buy.getVisibility());

        // Buying the issue asks a guest to log in first.
        buy.performClick();
        ViewGroup items = (ViewGroup) reader.getPopupWindow().getContentView().findViewById(R.id.pup_view);
        // collect walks the menu depth-first, so the two texts are compared in the order the menu
        // lays them out.
        assertEquals(java.util.Arrays.asList("购买本期", "订阅纸刊"), texts(items));
        items.getChildAt(0).performClick();
        // Buying as a guest opens the login screen first.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());

        // A page the column list hands back beyond the free ones still ends on a free article.
        reader.findViewById(R.id.issue_column).performClick();
        Intent columns = shadowOf(reader).getNextStartedActivity();
        assertEquals(IssueColumnActivity.class.getName(), columns.getComponent().getClassName());
        // The column list is told how many pages are free.
        assertEquals(8, columns.getIntExtra("freeNumber", 0));
        // Hands back page 12 as if the user had picked it in the column list, which is beyond the
        // 8 free pages.
        shadowOf(reader).receiveResult(columns, android.app.Activity.RESULT_OK, new Intent().putExtra("page", 12));
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 is the last free article; neither the closing page at 2 nor a locked article is
        // shown.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void anArticleItsIssueNoLongerHoldsOpensEmptyAndItsFavouriteButtonDoesNothing() {
        // Article j1-6-a99 is not part of issue j1-6 on the server.
        Intent read = new Intent(app, ReaderMagazineActivity.class).putExtra("jouralId", "j1")
                .putExtra("issueId", "j1-6").putExtra("articleId", "j1-6-a99");
        ReaderMagazineActivity reader = Robolectric.buildActivity(ReaderMagazineActivity.class, read).setup().get();
        ReaderPager pager = reader.findViewById(R.id.pager_gallery);
        waitUntil("the articles", () -> pager.getAdapter() != null);
        // The adapter is set but holds no pages.
        assertEquals(0, pager.getAdapter().getCount());

        reader.findViewById(R.id.read_collect).performClick();
        // With no article loaded, the favourite button only shows this toast.
        assertEquals("加载内容为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadFromTheShelfIsRecordedAsStopped() {
        // An issue on the shelf whose file the server no longer has.
        String address = ReaderServer.BASE + "/files/issue.zip?issueId=j9-1";
        // The book is recorded as "undownload", with a zip path under the save directory and the
        // address to fetch it from.
        db.insertBook("风尚画报", "j9-1", "j9", ReaderServer.image("j9-1", "888888"), "new", "unread", "0",
                "undownload", "true", null, "3", "2015年第1期", saveDir() + "/j9-1.zip", address);

        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class,
                new Intent().putExtra("isCollect", true)).setup().get();
        View collection = ((Fragment) home.getContent()).getView();
        collection.findViewById(R.id.card_tv).performClick();
        GridView grid = home.findViewById(R.id.gridview_shelf);
        settle("the shelf", () -> grid.getChildCount() == 1);
        View load = grid.getChildAt(0).findViewById(R.id.shelf_load_view);
        // An undownloaded book shows its download control, which starts the download when tapped.
        assertEquals(View.VISIBLE, load.getVisibility());

        load.performClick();
        // A failed download sets the book's state to "stopdownload" rather than leaving it
        // mid-download.
        waitUntil("the failure", () -> "stopdownload".equals(db.getBookDownState("j9-1")));
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // After the failure, no loader remains registered for the address.
        assertNull(FileLoaderManager.getFileLoader(address));
        // Nothing was unpacked for the failed issue.
        assertFalse(new File(saveDir(), "j9-1").exists());
    }

    @Test
    public void aDownloadPausedInTheDetailsGoesOnFromTheShelf() {
        IssueDetailActivity detail = detail("j4", "j4-3");
        waitUntil("the details", () -> detail.findViewById(R.id.tv_trying_read).getVisibility() == View.VISIBLE);
        // The first click starts the download and the second pauses it, so the shelf finds it
        // paused.
        detail.findViewById(R.id.nav_mag).performClick();
        detail.findViewById(R.id.nav_mag).performClick();

        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class,
                new Intent().putExtra("isCollect", true)).setup().get();
        ((Fragment) home.getContent()).getView().findViewById(R.id.card_tv).performClick();
        GridView grid = home.findViewById(R.id.gridview_shelf);
        settle("the shelf", () -> grid.getChildCount() == 1);
        IssueDetailDownloaderView load = grid.getChildAt(0).findViewById(R.id.shelf_load_view);
        // The shelf shows the download it finds paused in that state, instead of as not started.
        assertTrue("shown as paused", load.isPause());

        // A tap goes on with the paused download, which is unpacked and marked done.
        load.performClick();
        // The resumed download runs to the end and is unpacked, just like a fresh one.
        waitUntil("the download", () -> "finished".equals(db.getBookDownState("j4-3")));
        assertTrue(new File(saveDir(), "j4-3/j4-3_2.json").isFile());
    }

    @Test
    public void aDownloadLeftOneByteShortGoesOnFromTheShelf() throws Exception {
        // An earlier run got all of the issue's zip but its last byte: the last of the three parts is one byte short.
        String address = ReaderServer.BASE + "/files/issue.zip?issueId=j4-2";
        byte[] zip;
        // Fetches the whole zip from the server, so a file one byte short of it can be written.
        try (InputStream in = new URL(address).openStream()) {
            zip = in.readAllBytes();
        }
        File saved = new File(saveDir(), "j4-2.zip");
        // Writes every byte except the last.
        Files.write(saved.toPath(), Arrays.copyOf(zip, zip.length - 1));
        // Part size is a third of the length, rounded up by one; e.g. a 300-byte zip gives parts
        // of 101, 101 and 300 - 202 - 1 = 97.
        int part = zip.length / 3 + 1;
        InfoDao progress = new InfoDao(app);
        progress.insert(new Info(address, 0, part));
        progress.insert(new Info(address, 1, part));
        // The three records add up to 2 × part + (length − 2 × part − 1) = length − 1, exactly the
        // bytes already on disk.
        progress.insert(new Info(address, 2, zip.length - 2 * part - 1));
        db.insertBook("居家小筑", "j4-2", "j4", ReaderServer.image("j4-2", "888888"), "new", "unread", "0",
                "stopdownload", "true", null, "3", "2015年第1期", saved.getPath(), address);

        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class,
                new Intent().putExtra("isCollect", true)).setup().get();
        ((Fragment) home.getContent()).getView().findViewById(R.id.card_tv).performClick();
        GridView grid = home.findViewById(R.id.gridview_shelf);
        settle("the shelf", () -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.shelf_load_view).performClick();
        waitUntil("the download", () -> "finished".equals(db.getBookDownState("j4-2")));
        assertTrue(new File(saveDir(), "j4-2/j4-2_2.json").isFile());
    }

    @Test
    public void aDownloadThatEndsWhileItsBookIsScrolledAwayIsStillUnpacked() {
        // the shelf shows the book saved last first
        String address = ReaderServer.BASE + "/files/issue.zip?issueId=j4-2";
        // Twenty finished books, each with its own address and file, make the shelf longer than
        // one screen.
        for (int i = 0; i < 20; i++) {
            db.insertBook("旧刊" + i, "old" + i, "j4", ReaderServer.image("old" + i, "888888"), "new", "unread", "0",
                    "finished", "true", null, "3", "2014年第" + i + "期", new File(saveDir(), "old" + i + ".zip").getPath(),
                    address + i);
        }
        // Saved last, so it appears first on the shelf and is child 0 of the grid.
        db.insertBook("居家小筑", "j4-2", "j4", ReaderServer.image("j4-2", "888888"), "new", "unread", "0",
                "stopdownload", "true", null, "3", "2015年第1期", new File(saveDir(), "j4-2.zip").getPath(), address);

        ReadFragmentActivity home = Robolectric.buildActivity(ReadFragmentActivity.class,
                new Intent().putExtra("isCollect", true)).setup().get();
        ((Fragment) home.getContent()).getView().findViewById(R.id.card_tv).performClick();
        GridView grid = home.findViewById(R.id.gridview_shelf);
        settle("the shelf", () -> grid.getChildCount() > 0);
        // Starts the download of the first book, j4-2.
        grid.getChildAt(0).findViewById(R.id.shelf_load_view).performClick();
        // scrolled to the last books before the download's first answer is handed to the screen
        grid.setSelection(grid.getCount() - 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        // The grid no longer begins at the downloading book, so it is scrolled away while the
        // download finishes.
        assertTrue(grid.getFirstVisiblePosition() > 0);
        // Even with its view off screen, the download is still marked done and its files unpacked.
        waitUntil("the download", () -> "finished".equals(db.getBookDownState("j4-2")));
        assertTrue(new File(saveDir(), "j4-2/j4-2_2.json").isFile());
    }

    /** Opens an issue's details, starts its download and waits until it is unpacked. */
    private IssueDetailActivity download(String jouralId, String issueId) {
        IssueDetailActivity detail = detail(jouralId, issueId);
        // The download button is only clicked once the details have loaded, which the trial
        // button's visibility shows.
        waitUntil("the details", () -> detail.findViewById(R.id.tv_trying_read).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.nav_mag).performClick();
        // Waits on the database state, the same signal the shelf tests use.
        waitUntil("the download", () -> "finished".equals(db.getBookDownState(issueId)));
        return detail;
    }

    private IssueDetailActivity detail(String jouralId, String issueId) {
        Intent intent = new Intent(app, IssueDetailActivity.class).putExtra("jouralId", jouralId)
                .putExtra("issueId", issueId);
        return Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
    }

    private File saveDir() {
        // The app decides the save directory; downloads, unpacked folders and the zip paths seeded
        // by tests all go under it.
        return ((ReaderApplication) app).getSaveDir(app);
    }

    /** The fragment of the pager's current page. */
    private static Fragment fragment(ReaderPager pager) {
        // Asks the adapter for the item at the current index and casts it to a Fragment; with a
        // FragmentStatePagerAdapter this returns the fragment already created for that index.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static View current(ReaderPager pager) {
        // Null until the fragment has created its view, which the settle conditions wait out.
        return fragment(pager).getView();
    }

    private static boolean shows(ImageView image) {
        // A drawable that is not a bitmap, or a bitmap drawable with no bitmap, counts as not
        // shown.
        return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null view gives an empty list, so a check such as contains just fails while the page
        // is still being built, instead of throwing.
        if (view != null) {
            collect(view, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Empty TextViews are skipped, so blank labels do not shift the order of the texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // Walks depth-first in child order, so texts come out in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
