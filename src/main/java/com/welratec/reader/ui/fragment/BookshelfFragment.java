/*
 * Shows the signed-in user's bookshelf as a magazine grid, asking the presenter for the list and
 * displaying whatever reaches showBookshelf, with an empty panel when there is none. The title
 * bar's right box drives a selection mode. Tapping it shows the activity's delete bar and
 * alternates select-all and clear-all. The adapter reports the selected count back through a
 * listener that rewrites the title. The activity calls onDeleteClick, which confirms, removes the
 * chosen periods from the local download table and asks the presenter to delete them remotely;
 * success reloads and leaves selection mode. A download receiver is created on every resume and
 * unregistered on pause.
 */
package com.welratec.reader.ui.fragment;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.base.widget.TitleBarView;
import com.welratec.lib.common.AppUtils;
import com.welratec.lib.common.DialogUtils;
import com.welratec.lib.util.Logger;
import com.welratec.lib.widget.SpiderBaseDialog;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.data.db.dao.DownloadDbHelper;
import com.welratec.reader.data.model.IssueDownloadInfo;
import com.welratec.reader.receiver.DownloadReceiver;
import com.welratec.reader.ui.activity.MainActivity;
import com.welratec.reader.ui.adapter.BookselfGridAdapter;
import com.welratec.reader.ui.entity.BookShelfInfo;
import com.welratec.reader.ui.entity.UserInfo;
import com.welratec.reader.ui.presenter.BookshelfPresenter;
import com.welratec.reader.ui.widget.MyGridView;
import com.welratec.reader.util.ActivityUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * @description: 书架
 */
@RequiresPresenter(BookshelfPresenter.class)
public class BookshelfFragment extends BaseFragment<BookshelfPresenter> implements MainActivity.OnDeleteClickListener {

    private static final String TAG = BookshelfFragment.class.getSimpleName();
    @Bind(R.id.titleView)
    TitleBarView titleView;
    @Bind(R.id.gv_bookshelf)
    MyGridView gvBookshelf;
    @Bind(R.id.tv_shopping)
    TextView tvShopping;
    @Bind(R.id.ll_bookself_empty)
    LinearLayout llBookselfEmpty;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Null until the first non-empty shelf is shown; rebuilt on every such load.
     */
    private BookselfGridAdapter adapter;
    private DownloadReceiver downloadReceiver;

    private UserInfo userInfo;
    private List<BookShelfInfo.Magazines> magazines;
    /**
     * "y" means the next right-box tap selects all, and "x" means it clears all (see
     * applySelectState). All values assigned here are string literals, so the == and != checks on
     * it work only because Java interns literals; storing a built string would break them.
     */
    private String rightBoxState = "x";
    /**
     * Records whether the last count reached zero ("y") or the full list ("x").
     * updateSelectedCount uses it to pick the right-box label for partial counts. The same
     * literal-identity rule as rightBoxState applies.
     */
    private String selectMode = "x";
    /**
     * The adapter's last reported count; onDeleteClick and the confirm message read it.
     */
    private int selectedCount = 0;
    private MainActivity mainActivity;

    public static BaseFragment newInstance() {
        BookshelfFragment fragment = new BookshelfFragment();
        return initFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    protected void initViews(View view) {
        ActivityUtils.init(getActivity());
        setupTitleBar(titleView);
        initUserInfo();
        Logger.getInstance().d(TAG, "[" + TAG + " - onCreateView]!");
    }

    /**
     * Starts magazines as an empty list so the click handlers see size 0 before any load. It also
     * registers this fragment as the activity's delete-click target, and the cast requires the
     * host to be MainActivity.
     */
    private void initUserInfo() {
        userInfo = AppContext.getInstance().getUserInfo();
        magazines = new ArrayList<>();
        mainActivity = (MainActivity) getActivity();
        mainActivity.setOnDeleteClickListener((MainActivity.OnDeleteClickListener) this);
    }

    /**
     * The receiver gets the same list object the grid shows, so this needs downloadReceiver
     * already created by registerDownloadReceiver.
     */
    private void setupGridAdapter() {
        adapter = new BookselfGridAdapter(getActivity(), magazines);
        gvBookshelf.setAdapter(adapter);
        downloadReceiver.setDownloadList(magazines);
        // The listener's argument is used as the number of selected items, not as a position.
        adapter.setOnSelectListener(position -> updateSelectedCount((int) position));
        adapter.notifyDataSetChanged();
    }

    /**
     * Example with 5 magazines. A count of 5 selects all and sets selectMode "x", and 0 clears all
     * and sets "y". A count of 2 reached after 0 shows the unselect label with rightBoxState "x",
     * so the next right tap clears. A count of 4 reached after 5 shows the select label with "y",
     * so the next tap selects all.
     */
    private void updateSelectedCount(int count) {
        String text = getString(R.string.bookshelf_select_hint1) + count + getString(R.string.bookshelf_select_hint2);
        titleView.setTitleView(text);
        selectedCount = count;
        // With an empty list a count of 0 matches here first, so selectAll runs instead of
        // resetSelection.
        if (count == magazines.size()) {
            selectAll();
            selectMode = "x";
        } else if (count == 0) {
            resetSelection();
            selectMode = "y";
        } else if (selectMode == "y") {
            titleView.setRightBox(getString(R.string.bookshelf_unselect));
            rightBoxState = "x";
        } else {
            titleView.setRightBox(getString(R.string.bookshelf_select));
            rightBoxState = "y";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // "y" is assigned only during selection, so resuming then keeps the grid and its
        // selection. "x" also occurs mid-selection and still reloads.
        if (rightBoxState != "y" && AppContext.getInstance().isLoggedIn()) {
            loadBookshelf();
        }
        Logger.getInstance().d(TAG, "[" + TAG + " - onResume]!");
        // Each resume makes a new receiver bound to the grid. It receives the magazine list only
        // when setupGridAdapter next runs.
        registerDownloadReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.getInstance().d(TAG, "[" + TAG + " - onPause]!");
        unregisterDownloadReceiver();
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadReceiver(gvBookshelf);
        IntentFilter filter = new IntentFilter();
        // LocalBroadcastManager delivers only in-process, so the sender must use exactly this
        // action string.
        filter.addAction("com.welratec.reader:action_download_broad_cast");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(downloadReceiver, filter);
    }

    private void unregisterDownloadReceiver() {
        // The field is not cleared after unregistering; the next onResume replaces it.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(downloadReceiver);
        }
    }

    @OnClick({R.id.tv_shopping, R.id.rl_title_right, R.id.rl_title_left})
    public void onViewClick(View view) {
        if (AppUtils.isClickAllowed(getActivity())) {
            switch (view.getId()) {
                case R.id.tv_shopping:
                    mainActivity.showBookstore();
                    break;
                case R.id.rl_title_left:
                    // Both corner buttons do nothing while the shelf is empty or null, matching
                    // the blank right box shown then.
                    if (magazines != null && magazines.size() > 0) {
                        exitSelectMode();
                    }
                    break;
                case R.id.rl_title_right:
                    // The first tap enters selection with everything cleared, since rightBoxState
                    // is "x" after load or exitSelectMode. Later taps alternate through
                    // applySelectState.
                    if (magazines != null && magazines.size() > 0) {
                        titleView.setLeftBox(getString(R.string.cancel));
                        titleView.setLeftTxtColor(R.color.color_2B2B2B);
                        mainActivity.showDeleteBar();
                        applySelectState();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Restores the normal title bar and puts the adapter in mode "x". rightBoxState is set to "x",
     * so the next right tap starts selection with nothing selected.
     */
    private void exitSelectMode() {
        titleView.setLeftBox("");
        titleView.setRightBox(getString(R.string.bookshelf_compile));
        rightBoxState = "x";
        adapter.setMode("x");
        titleView.setTitleView(getString(R.string.bookshelf_titles));
        mainActivity.hideDeleteBar();
        adapter.notifyDataSetChanged();
    }

    private void showDeleteConfirmDialog() {
        // The message embeds selectedCount between two string resources; only onConfirm acts.
        DialogUtils.showTwoButtonDialog(getActivity(), getString(R.string.dlg_account_existed_remind), getString(R.string.bookshelf_delete_hint1) + selectedCount + getString(R.string.bookshelf_delete_hint2),
                getString(R.string.delete), getString(R.string.cancel), new SpiderBaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClose(View view) {

                    }

                    @Override
                    public void onConfirm(View view) {
                        deleteSelectedMagazines();
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                }, false);
    }

    private void showNothingSelectedDialog() {
        DialogUtils.showOneButtonDialog(getActivity(), getString(R.string.dlg_account_existed_remind), getString(R.string.bookshelf_notselect),
                getString(R.string.ensure), new SpiderBaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClose(View view) {

                    }

                    @Override
                    public void onConfirm(View view) {

                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
    }

    /**
     * Walks the adapter's flags by index into magazines, so both must have the same length and
     * order. Selected period IDs are joined with "|": flags true, false, true over IDs A, B, C
     * give "A|C". A SQLException while removing a local download row is printed, and the loop and
     * remote delete still run.
     */
    private void deleteSelectedMagazines() {
        Boolean[] selectFlags = adapter.getSelectedStates();
        StringBuilder ids = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < selectFlags.length; i++) {
            if (selectFlags[i]) {
                if (first) {
                    ids.append(magazines.get(i).getCurPeroidID());
                    first = false;
                } else {
                    ids.append("|").append(magazines.get(i).getCurPeroidID());
                }
                try {
                    DownloadDbHelper.getInstance().deleteByPeriodId(magazines.get(i).getCurPeroidID());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        // onDeleteClick reaches here only with a non-zero selectedCount, so ids normally holds at
        // least one ID.
        getPresenter().deleteBookshelf(AppContext.getInstance().getUserId(), ids.toString());
    }

    private void applySelectState() {
        // Only "x" and "y" are ever assigned, so the default branch is not reached.
        switch (rightBoxState) {
            case "x":
                resetSelection();
                break;
            case "y":
                selectAll();
                break;
            default:
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Like selectAll, this keeps the adapter in mode "y"; each of the two flips rightBoxState so
     * the right box alternates.
     */
    private void resetSelection() {
        titleView.setRightBox(getString(R.string.bookshelf_select));
        adapter.setAllSelected(false);
        adapter.setMode("y");
        rightBoxState = "y";
    }

    private void selectAll() {
        titleView.setRightBox(getString(R.string.bookshelf_unselect));
        adapter.setAllSelected(true);
        adapter.setMode("y");
        rightBoxState = "x";
    }

    /**
     * Sends the screen width as a string along with the user ID. The loading dialog opened here is
     * dismissed in showBookshelf and in showLoadError.
     */
    private void loadBookshelf() {
        titleView.setRightTxtColor(R.color.color_2B2B2B);
        showLoadingDialog(getString(R.string.loading), false);
        getPresenter().requestBookshelf(String.valueOf(AppUtils.getScreenWidth(getActivity())), AppContext.getInstance().getUserId());
    }

    /**
     * Appends one shelf entry per download row whose state is "finished". The period name and URL
     * are left empty, and the current list is not cleared first. A query failure is printed and
     * adds nothing.
     */
    private void loadFinishedMagazinesLocally() {
        List<IssueDownloadInfo> downloadInfoList;
        try {
            downloadInfoList = DownloadDbHelper.getInstance().queryAll();
            if (downloadInfoList != null) {
                for (int i = 0; i < downloadInfoList.size(); i++) {
                    if ("finished".equals(downloadInfoList.get(i).getState())) {
                        IssueDownloadInfo downloadInfo = downloadInfoList.get(i);
                        BookShelfInfo.Magazines mag = new BookShelfInfo.Magazines();
                        mag.setPicture(downloadInfo.getPicture());
                        mag.setIsFree(String.valueOf(downloadInfo.getIsFree()));
                        mag.setIsBuy(String.valueOf(downloadInfo.getIsBuy()));
                        mag.setId(downloadInfo.getMagazineId());
                        mag.setCurPeroidID(downloadInfo.getPeriodId());
                        mag.setCurPeroid("");
                        mag.setDownloadUrl("");
                        mag.setTitle(downloadInfo.getTitle());
                        magazines.add(mag);
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
        loadBookshelf();
    }

    public void showBookshelf(BookShelfInfo bookShelfInfo) {
        dismissLoadingDialog();
        // Hides an error view left by an earlier failed load.
        if (errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
        // Replaces the list reference, so setupGridAdapter below hands the new list to both the
        // adapter and the receiver. A null or empty list blanks the right box, and the click
        // handlers' size checks then keep selection mode off.
        magazines = bookShelfInfo.getMagazines();
        if (bookShelfInfo.getMagazines() != null && bookShelfInfo.getMagazines().size() > 0) {
            scrollView.setVisibility(View.VISIBLE);
            llBookselfEmpty.setVisibility(View.GONE);
            setupGridAdapter();
            titleView.setRightBox(getString(R.string.bookshelf_compile));
        } else {
            scrollView.setVisibility(View.GONE);
            llBookselfEmpty.setVisibility(View.VISIBLE);
            titleView.setRightBox("");
        }

    }

    public void showLoadError(Object error) {
        dismissLoadingDialog();
        showError(error);
        // Blanking the right box keeps selection mode unavailable while the error shows.
        titleView.setRightBox("");
    }

    /**
     * Reloads without the loading dialog that loadBookshelf shows, and leaves selection mode at
     * once instead of waiting for the new list.
     */
    public void onDeleteSuccess(Object response) {
        showToast(getString(R.string.bookshelf_delete_suc));
        getPresenter().requestBookshelf(String.valueOf(AppUtils.getScreenWidth(getActivity())), AppContext.getInstance().getUserId());
        exitSelectMode();
    }

    public void showErrorMessage(String message) {
        showError((Object) message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 删除按钮点击事件
     */
    @Override
    public void onDeleteClick() {
        // Zero shows a one-button notice; any other count asks for confirmation before deleting.
        if (selectedCount == 0) {
            showNothingSelectedDialog();
        } else {
            showDeleteConfirmDialog();
        }
    }

}
