/*
 * Drives search through ReadFragmentActivity's SearchFragment and the result activities, against
 * ReaderServer. searchScreen opens the sliding menu and picks search. search types a keyword,
 * presses the keyboard's search key and waits until the popup's result list shows that keyword.
 * Each test then clicks a result and checks the intent that is started. Pause and resume of the
 * controller are used to make the fragment show its stored history again. idle spins the main
 * looper for half a second of wall time between steps.
 */
package com.welratec.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welratec.reader.fragment.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Search: hot words, the keyword history, results of each kind and the screens they open. */
public class SearchTest extends ReaderTestBase {

    @Test
    public void searchingAKeywordListsJournalsThatOpenTheirIssues() {
        // The controller is kept so the test can read the started intent from its activity.
        ActivityController<ReadFragmentActivity> controller = searchScreen();
        View page = page(controller.get());
        LinearLayout hotRow = page.findViewById(R.id.key_one_layout);
        // Hot words arrive from the server, so the test waits for the first word of the first row.
        waitUntil("hot words", () -> "时尚".equals(((TextView) hotRow.getChildAt(0)).getText().toString()));
        // The second row's second word is checked directly, because the wait above shows the words
        // have arrived.
        assertEquals("周刊", ((TextView) ((LinearLayout) page.findViewById(R.id.key_two_layout)).getChildAt(1))
                .getText().toString());

        // Returns the list inside the latest popup, not one in the page.
        ListView results = search(page, "周刊");
        View row = results.getChildAt(0);
        assertEquals(1, results.getCount());
        assertEquals("财经周刊", ((TextView) row.findViewById(R.id.issue_title_tv)).getText().toString());
        // The row handles its own click; this does not go through the list's item click.
        row.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(IssueActivity.class.getName(), next.getComponent().getClassName());
        // The journal's id travels as jouralId.
        assertEquals("j5", next.getStringExtra("jouralId"));
    }

    @Test
    public void articleSearchOpensTheReaderOnTheChosenArticle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticelSearchListActivity.class)
                .putExtra("keyword", "老");
        ArticelSearchListActivity activity = Robolectric.buildActivity(ArticelSearchListActivity.class, intent)
                .setup().get();
        ListView list = activity.findViewById(R.id.article_list);
        // Three rows once the articles arrive.
        waitUntil("articles", () -> list.getChildCount() == 3);

        // Clicking position 2 sends index 1 of an ids list of two, so the ids sent are not the
        // list's rows one for one.
        list.performItemClick(list.getChildAt(2), 2, list.getItemIdAtPosition(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadArticleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList("s101", "s105"), next.getSerializableExtra("ids"));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void newspaperSearchOpensTheProductDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperResultActivity.class)
                .putExtra("ptype", "0").putExtra("keyword", "日报");
        PaperResultActivity activity = Robolectric.buildActivity(PaperResultActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.magazine_list);
        // Each row holds two newspapers, left and right, so row 1 shows the third and fourth.
        waitUntil("newspapers", () -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("经济观察日报", ((TextView) row.findViewById(R.id.l_title_name)).getText().toString());
        assertEquals("江南日报", ((TextView) row.findViewById(R.id.r_title_name)).getText().toString());

        // The right-hand picture opens the right-hand product.
        row.findViewById(R.id.r_paper_iv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pn8", next.getStringExtra("productid"));
        // The ptype of the search is passed on to the detail.
        assertEquals("0", next.getStringExtra("ptype"));
    }

    @Test
    public void historyKeepsTheSearchedKeywordUntilCleared() {
        ActivityController<ReadFragmentActivity> controller = searchScreen();
        View page = page(controller.get());
        View clean = page.findViewById(R.id.clean_btn);
        // Hidden while there is no history.
        assertFalse(clean.isShown());
        search(page, "居家");
        // The history row is checked only after a pause and resume.
        controller.pause().resume();
        // Lets posted work run for half a second before the history is read.
        idle();

        LinearLayout history = page.findViewById(R.id.key_list);
        assertEquals(1, history.getChildCount());
        // Rows start with a divider, so the keyword is read from the second child.
        assertEquals("居家", historyKey(history, 0));
        assertTrue(clean.isShown());

        clean.performClick();
        // Clearing empties the list at once and hides the button.
        assertEquals(0, history.getChildCount());
        assertFalse(clean.isShown());
        controller.pause().resume();
        // Checks that a new resume does not bring the cleared keywords back.
        assertEquals("cleared history stays empty", 0, history.getChildCount());
    }

    @Test
    public void anEmptyKeywordIsNotSearched() {
        ActivityController<ReadFragmentActivity> controller = searchScreen();
        View page = page(controller.get());
        EditText field = page.findViewById(R.id.auto_search);
        // The field is empty when the search key is pressed.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        controller.pause().resume();
        idle();
        // Robolectric's latest popup is null because no result popup was ever shown.
        assertNull("no results asked for", shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The empty keyword is not stored in history either.
        assertEquals(0, ((LinearLayout) page.findViewById(R.id.key_list)).getChildCount());

        // The magazine home's search icon opens the election issues' search with no keyword: nothing is
        // searched, hot words are offered instead, and choosing one searches it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperResultActivity.class)
                .putExtra("ptype", "2");
        PaperResultActivity activity = Robolectric.buildActivity(PaperResultActivity.class, intent).setup().get();
        ListView words = activity.findViewById(R.id.empty_list);
        // Eleven hot words are listed in place of results.
        waitUntil("hot words", () -> words.getCount() == 11);
        assertTrue(words.isShown());
        assertEquals("", ((TextView) activity.findViewById(R.id.search_text)).getText().toString());

        // Choosing the third word searches it.
        words.performItemClick(words.getChildAt(2), 2, words.getItemIdAtPosition(2));
        ListView list = activity.findViewById(R.id.magazine_list);
        // Waits until the result list is shown and has its two rows.
        waitUntil("journals", () -> list.isShown() && list.getChildCount() == 2);
        // The left picture of the second row opens that journal.
        list.getChildAt(1).findViewById(R.id.l_paper_iv).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IssueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j5", next.getStringExtra("jouralId"));
    }

    @Test
    public void aKeyboardDoneKeyKeepsTheTypedSearch() {
        View page = page(searchScreen().get());
        EditText field = page.findViewById(R.id.auto_search);
        field.setText("周刊");
        // The done key searches the typed text, just as the search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil("results for 周刊", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Guards both a popup that was never shown and one without a result list.
            ListView list = popup == null ? null : popup.getContentView().findViewById(R.id.search_result);
            return list != null && popup.isShowing() && list.getChildCount() > 0 && keywordShown(list, "周刊");
        });
    }

    /** The home screen with the search entry of the menu chosen. */
    private static ActivityController<ReadFragmentActivity> searchScreen() {
        ActivityController<ReadFragmentActivity> controller = Robolectric.buildActivity(ReadFragmentActivity.class)
                .setup();
        // Each step's posted work and fragment changes run before the next step.
        idle();
        // Opens the sliding menu so its search entry can be clicked.
        controller.get().getSlidingMenu().showBehind();
        idle();
        controller.get().findViewById(R.id.search_btn).performClick();
        idle();
        // Fails at once if the menu did not switch the content to search.
        assertTrue(controller.get().getContent() instanceof SearchFragment);
        return controller;
    }

    /** Types keyword and presses the keyboard's search key; returns the list of results shown. */
    private static ListView search(View page, String keyword) {
        EditText field = page.findViewById(R.id.auto_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("results for " + keyword, () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // An older popup that is already closed is not taken as the answer.
            if (popup == null || !popup.isShowing()) {
                return false;
            }
            ListView list = popup.getContentView().findViewById(R.id.search_result);
            // Requires the first result to contain the keyword, so stale results of another search
            // do not count.
            return list.getChildCount() > 0 && keywordShown(list, keyword);
        });
        // Reads the latest popup again, the one the wait accepted.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.search_result);
    }

    private static boolean keywordShown(ListView list, String keyword) {
        // Rows without this view give null, which counts as not shown.
        TextView title = list.getChildAt(0).findViewById(R.id.issue_title_tv);
        return title != null && title.getText().toString().contains(keyword);
    }

    /** The keyword of a history row: its second child, after the divider line. */
    private static String historyKey(LinearLayout history, int row) {
        // Throws ClassCastException if the row's layout has a different order.
        return ((TextView) ((ViewGroup) history.getChildAt(row)).getChildAt(1)).getText().toString();
    }

    private static View page(ReadFragmentActivity home) {
        return home.getContent().getView();
    }

    private static void idle() {
        // Spins for 500 ms of wall time without sleeping or moving the looper's clock, so only due
        // tasks and posts from other threads run.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
