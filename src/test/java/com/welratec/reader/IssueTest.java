/*
 * Robolectric tests that walk the journal screens from a category's journal list to a journal's
 * issues, then to an issue's detail and column screens, checking the rows shown and the intents
 * started. Each test builds an activity from an intent carrying the extras it reads and waits for
 * its list adapter to be set. It then reads rows by asking the adapter for views directly, so no
 * layout pass is needed. Navigation is checked by taking the next started intent from the
 * activity's shadow, which removes it, so each click is followed by reading its own intent. The
 * detail and columns helpers build the two issue screens with their extras.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welratec.reader.store.AppSetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A category's journals, a journal's issues, an issue's details and its columns. */
public class IssueTest extends ReaderTestBase {

    /**
     * Application context used both to build intents and to save settings such as the VIP flag
     * before an activity is created.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void categoryListsItsJournalsSortsThemAndOpensOneJournalsIssues() {
        // typeId "2" selects the category whose journals the assertions below expect; typeName is
        // passed alongside it.
        Intent intent = new Intent(app, JournalActivity.class).putExtra("typeName", "生活").putExtra("typeId", "2");
        JournalActivity activity = Robolectric.buildActivity(JournalActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.journal_list);
        // The adapter stays null until the journals have loaded, so no row is read before it is
        // set.
        waitUntil("journals", () -> list.getAdapter() != null);
        // One row holds two journals side by side, with left (l_) and right (r_) fields, so row 0
        // covers the first two journals.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("美食与生活", text(row, R.id.l_title_name));
        assertEquals("居家小筑", text(row, R.id.r_title_name));
        assertEquals("共36期", text(row, R.id.l_number_tv));

        // The sort menu's last entry sorts by score: the better scored journal comes first.
        activity.findViewById(R.id.sortList).performClick();
        // getPopupWindow gives the test the sort menu opened by the click above.
        PopupWindow popup = activity.getPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup items = popup.getContentView().findViewById(R.id.pup_view);
        // Index 3 is the fourth entry of pup_view; checking its label makes sure the click below
        // picks the score sort and not another entry.
        assertEquals("最高评分", text(items.getChildAt(3), R.id.pup_item_name));
        items.getChildAt(3).performClick();
        // Before sorting 居家小筑 sat on the right of row 0, so seeing it on the left of the reloaded
        // row 0 proves the new order.
        waitUntil("sorted journals", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && "居家小筑".equals(text(list.getAdapter().getView(0, null, list), R.id.l_title_name)));

        // The extras must carry the journal's id j4 and title under the keys jouralId and title,
        // the same keys the issue-list test below starts IssueActivity with.
        list.getAdapter().getView(0, null, list).findViewById(R.id.l_journal_iv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IssueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j4", next.getStringExtra("jouralId"));
        assertEquals("居家小筑", next.getStringExtra("title"));
    }

    @Test
    public void vipBannerSendsAGuestToLogin() {
        // The flag is saved before the activity is built, because the banner's visibility is
        // checked right after setup.
        AppSetting.saveVipControl(app, true);
        Intent intent = new Intent(app, JournalActivity.class).putExtra("typeName", "财经").putExtra("typeId", "32");
        JournalActivity activity = Robolectric.buildActivity(JournalActivity.class, intent).setup().get();
        TextView banner = activity.findViewById(R.id.banner_btn);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("开通阅读包，畅读全部财经杂志", banner.getText().toString());

        // No user is logged in, so the click comes from a guest and must start LoginActivity.
        banner.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void journalListsItsIssuesPageByPageAndOpensOne() {
        Intent intent = new Intent(app, IssueActivity.class).putExtra("title", "财经周刊").putExtra("jouralId", "j5");
        IssueActivity activity = Robolectric.buildActivity(IssueActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.issue_list);
        waitUntil("first page", () -> list.getAdapter() != null);
        assertEquals("财经周刊", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // A full page holds 10 issues.
        assertEquals(10, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("年中经济观察", text(first, R.id.issue_title_tv));
        assertEquals("2015年第22期", text(first, R.id.issue_period_tv));
        assertEquals("阅读 22,100 次", text(first, R.id.issue_read_tv));

        // Stopping on the last row asks for the next page, which is short and ends the paging.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is read from the ListView's private mOnScrollListener field and called
        // directly with SCROLL_STATE_IDLE, since the test makes no real scroll gesture.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds only 2 issues, so the count becomes 10 + 2 = 12, and row 11 is the
        // oldest, period 11.
        waitUntil("second page", () -> list.getAdapter().getCount() == 12);
        assertEquals("2015年第11期", text(list.getAdapter().getView(11, null, list), R.id.issue_period_tv));

        // Position 1 is the second issue, and its intent carries both the journal id and that
        // row's issue id j5-21.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IssueDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j5", next.getStringExtra("jouralId"));
        assertEquals("j5-21", next.getStringExtra("issueId"));
    }

    @Test
    public void issueDetailsOpenFreeArticlesAndOfferBuyingTheOthers() {
        // Journal j1 and issue j1-6 are the pair whose name, price and article titles the
        // assertions below expect.
        IssueDetailActivity activity = detail("j1", "j1-6");
        ListView list = activity.findViewById(R.id.lv_issue_detail);
        // The private columnList field must also be set, because whether an article is free is
        // read from the column list, which loads separately from the article list.
        waitUntil("details and columns", () -> list.getAdapter() != null
                && ReflectionHelpers.getField(activity, "columnList") != null);
        assertEquals("风尚画报", text(activity, R.id.tv_name));
        assertEquals("2015年第6期", text(activity, R.id.tv_issue_date));
        assertEquals("阅读: 12,800", text(activity, R.id.tv_read_times));
        assertEquals("￥5.0", text(activity, R.id.iv_price));
        assertEquals("精华试读", text(activity, R.id.tv_trying_read));
        // The list has 7 articles, and getItem returns the title as a plain String.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("春夏新风尚", list.getAdapter().getItem(0));

        // The first article is among the free entries of the column list: it opens in the reader on trial.
        list.performItemClick(null, 0, 0);
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReaderMagazineActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("j1-6-a1", read.getStringExtra("articleId"));
        // Here freeNumber travels as the String "3", while the column screen below is started with
        // freeNumber as an int.
        assertEquals("3", read.getStringExtra("freeNumber"));
        assertTrue(read.getBooleanExtra("probation", false));

        // A later one asks to buy the issue first; a guest is sent to log in.
        list.performItemClick(null, 4, 4);
        // A DialogFragment is shown through a fragment transaction, so the looper is idled before
        // looking the fragment up by its "dialog" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // With no login, the buy button leads to LoginActivity instead of a purchase.
        dialog.getDialog().findViewById(R.id.tv_buy).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The print tab offers the journal's paper edition.
        activity.findViewById(R.id.nav_paper).performClick();
        Intent paper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        // The paper edition is named by its product id pm1 under the productid key.
        assertEquals("pm1", paper.getStringExtra("productid"));
    }

    @Test
    public void columnsShowTheIssuesContentsAndGoToAFreePage() {
        // columns() opens the screen at position 0 with 8 free pages, as described on the helper
        // below.
        Activity activity = columns("j1", "j1-6");
        ListView list = activity.findViewById(R.id.issue_column);
        waitUntil("columns", () -> list.getAdapter() != null);
        ListAdapter columns = list.getAdapter();
        // There are 10 column entries; entry 2 shows page 5.
        assertEquals(10, columns.getCount());
        assertEquals("封面故事", text(columns.getView(0, null, list), R.id.issue_title_tv));
        View second = columns.getView(2, null, list);
        assertEquals("镜头前后的她", text(second, R.id.issue_title_tv));
        assertEquals("5", text(second, R.id.page_num));

        // Pages past the free eight ask to buy; page 5 goes back to the reader at index 4.
        list.performItemClick(null, 8, 8);
        // The purchase dialog is also committed as a transaction, so the looper is idled before it
        // is looked up under "column_dialog".
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((IssueColumnActivity) activity).getSupportFragmentManager().findFragmentByTag("column_dialog"));
        // Page 5 is within the free 8, so the screen finishes with RESULT_OK and a page extra of 5
        // - 1 = 4, a zero-based index.
        list.performItemClick(null, 2, 2);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("page", -1));
    }

    @Test
    public void anIssueTheServerDoesNotKnowShowsItsMessageAndNoContents() {
        // Issue j9-1 asked for under journal j1 is one the server answers with a not-found
        // message.
        IssueDetailActivity activity = detail("j1", "j9-1");
        waitUntil("message", () -> "没有找到这一期杂志".equals(ShadowToast.getTextOfLatestToast()));
        // Both views are INVISIBLE, not GONE, so they still take up their space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_issue_detail).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv_trying_read).getVisibility());

        Activity columns = columns("j1", "j9-1");
        ListView list = columns.findViewById(R.id.issue_column);
        // The adapter is still set, but holds no rows.
        waitUntil("empty columns", () -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }

    private IssueDetailActivity detail(String jouralId, String issueId) {
        // The detail screen reads only the two ids, both under the same keys the issue list passes
        // on.
        Intent intent = new Intent(app, IssueDetailActivity.class).putExtra("jouralId", jouralId)
                .putExtra("issueId", issueId);
        return Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
    }

    /** The column list as the reader opens it: its position and the issue's free pages. */
    private Activity columns(String jouralId, String issueId) {
        // freeNumber is an int here and page_num is the starting position; buy_title joins the
        // journal name and the issue period with two spaces.
        Intent intent = new Intent(app, IssueColumnActivity.class).putExtra("jouralId", jouralId)
                .putExtra("issueId", issueId).putExtra("freeNumber", 8).putExtra("page_num", 0)
                .putExtra("buy_title", "风尚画报  2015年第6期");
        return Robolectric.buildActivity(IssueColumnActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        // Casts to TextView, so an id that names another view type fails with a
        // ClassCastException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Same lookup as above, but searching the activity's whole view tree instead of a single
        // row.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
