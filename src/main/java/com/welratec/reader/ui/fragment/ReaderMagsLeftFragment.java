/*
 * Shows the table of contents of one magazine issue and turns a tapped entry into either a page
 * request or a free-limit notice for the host. onInitView reads the type and the journal and issue
 * ids, and finishes the activity if the issue id is empty. It then registers a broadcast receiver,
 * builds the list and checks the download database. A finished download with type "0" is read from
 * unzipped files on disk; otherwise the presenter is asked, and answers arrive through
 * onLoadSuccess or onLoadFailed. In both cases the data is shown by showColumns, which also sets
 * freeCount.
 */
package com.welratec.reader.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.lib.common.AppUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.lib.log.Logger;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.bean.ReqIssueColumns;
import com.welratec.reader.db.dao.impl.DownloadDbHelper;
import com.welratec.reader.db.model.IssueDownloadInfo;
import com.welratec.reader.ui.adapter.MagsColumnsRecycleAdapter;
import com.welratec.reader.ui.entity.UserInfo;
import com.welratec.reader.ui.entity.magazine.IssueColumn;
import com.welratec.reader.ui.entity.magazine.IssueColumns;
import com.welratec.reader.ui.presenter.ReaderMagsLeftPresenter;
import com.welratec.reader.util.FileReadUtils;
import com.welratec.reader.util.Unzipper;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nucleus.factory.RequiresPresenter;

/**
 * @desc 期刊阅读器-目录
 */
@RequiresPresenter(ReaderMagsLeftPresenter.class)
@NBSInstrumented
public class ReaderMagsLeftFragment extends BaseFragment<ReaderMagsLeftPresenter> implements MagsColumnsRecycleAdapter.OnColumnClickListener {
    private static final String TAG = ReaderMagsLeftFragment.class.getSimpleName();
    @Bind(R.id.rv_issue_bookmarks)
    RecyclerView rvIssueBookmarks;
    @Bind(R.id.rl_bkms_empty)
    RelativeLayout rlBkmsEmpty;
    @Bind(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    private MagsColumnsRecycleAdapter adapter;
    private String journalId;
    private String issueId;
    private String userId;
    private String bookTitle = "";
    private String type;
    private String filePath;
    private IssueColumns issueColumns;
    /**
     * Zero-based page bound used by onColumnClick: pages below it are opened and the rest hit the
     * limit. showColumns raises it to Integer.MAX_VALUE outside probation.
     */
    private int freeCount;
    private boolean isDownloaded;
    private boolean isProbation;
    private UserInfo userInfo;
    private List<IssueColumn> columnList;
    /**
     * Must be set through setListener before the first column click, because onColumnClick calls
     * it with no null check.
     */
    private ColumnActionListener listener;
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only type "1" re-requests the columns on this broadcast. The current user is loaded
            // again first if userId is still empty.
            if ("1".equals(type)) {
                if (StringUtils.isEmpty(userId)) {
                    loadCurrentUser();
                }
                // 远程获取
                String versionCode = String.valueOf(AppUtils.getVersionCode
                        (getActivity()));
                ReqIssueColumns request = new ReqIssueColumns(userId, versionCode, journalId, issueId, type);
                getPresenter().getIssueColumns(request);
            }
        }
    };

    public static BaseFragment newInstance(String type, String journalId, String issueId, boolean isProbation) {
        ReaderMagsLeftFragment fragment = new ReaderMagsLeftFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        // The key "jouralId" must be spelled the same way in onInitView, which uses it to decide
        // whether any arguments were supplied.
        args.putString("jouralId", journalId);
        args.putString("issueId", issueId);
        args.putBoolean("isProbation", isProbation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reader_mags_left;
    }

    @Override
    protected void onInitView(View view) {
        Bundle args = getArguments();
        // All four values are read only when "jouralId" is present. Otherwise issueId stays null
        // and the check below finishes the activity.
        if (args.containsKey("jouralId")) {
            type = args.getString("type");
            journalId = args.getString("jouralId");
            issueId = args.getString("issueId");
            isProbation = args.getBoolean("isProbation");
        }

        if (StringUtils.isEmpty(issueId)) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onCreate] issueId is empty!");
            getActivity().finish();
            return;
        }

        initEmptyView(view);

        initList();

        // 读取是否有本地书籍
        loadDownloadState();

        // Local reading needs both a finished download and type "0". For example, a finished
        // download opened with type "1" still fetches its columns from the server.
        if (isDownloaded && "0".equals(type)) {
            // 本地获取
            loadColumnsFromLocal();
        } else {
            // 远程获取
            loadColumnsFromServer();
        }
    }

    private void initEmptyView(View view) {
        // bindView runs first because the next lines set text on tvEmptyTips.
        bindView(view);
        if ("0".equals(type)) {
            tvEmptyTips.setText(R.string.list_empty);
        } else {
            tvEmptyTips.setText(R.string.mag_bkms_none);
        }
        IntentFilter intentFilter = new IntentFilter("intent_action_update_bkms");
        // Registered here and unregistered in onDestroyView; the early return on an empty issueId
        // skips this, so onDestroyView skips the unregister in that case too.
        getActivity().registerReceiver(updateReceiver, intentFilter);
    }

    private void initList() {
        loadCurrentUser();
        columnList = new ArrayList<>();
        adapter = new MagsColumnsRecycleAdapter(getActivity(), columnList);
        adapter.setListener(this);
        rvIssueBookmarks.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvIssueBookmarks.setAdapter(adapter);
    }

    private void loadCurrentUser() {
        // With no stored user, userId keeps its earlier value, which is null on the first call,
        // and requests are then built with that value.
        userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
    }

    private void loadColumnsFromServer() {
        String versionCode = String.valueOf(AppUtils.getVersionCode
                (getActivity()));
        ReqIssueColumns request = new ReqIssueColumns(userId, versionCode, journalId, issueId, type);
        getPresenter().getIssueColumns(request);
    }

    private void loadDownloadState() {
        IssueDownloadInfo issueInfo = null;
        try {
            issueInfo = DownloadDbHelper.getInstance().findByIssueId(issueId);
            // Only the state "finished" counts. Any other state, a missing row or a printed
            // SQLException leaves isDownloaded false, filePath null and bookTitle empty.
            if (issueInfo != null && "finished".equals(issueInfo.getState())) {
                isDownloaded = true;
                filePath = issueInfo.getFilePath();
                bookTitle = issueInfo.getTitle();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    private void loadColumnsFromLocal() {
        // Strips the extension to get the folder the archive unpacks into; for example,
        // "/sd/issue.zip" gives "/sd/issue". An existing folder is reused without unzipping.
        String unPath = filePath.substring(0, filePath.lastIndexOf("."));
        final File file = new File(unPath);
        if (!file.exists()) {
            Unzipper unZip = new Unzipper();
            if (unZip.unzip(filePath, unPath)) {
                // The archive is deleted only after a successful unzip. If unzipping fails, the
                // method returns with nothing shown.
                boolean isdel = new File(filePath).delete();
            } else {
                return;
            }
        }
        File[] files = file.listFiles();
        // An empty folder, or one whose listing returns null, also ends with nothing shown, not
        // even the tip.
        if (files != null && files.length > 0) {

            for (File file1 : files) {
                if (!file1.isDirectory()) {
                    String fileName = file1.getName();
                    // Picks regular files whose name contains ".json" after its first character
                    // and whose second "_"-separated part starts with "1". For example,
                    // "abc_1.json" splits into "abc" and "1.json" and is parsed. When several
                    // files match, the last one in listing order wins.
                    if (fileName.toLowerCase().indexOf(".json") > 0) {
                        String[] split = fileName.split("_");
                        if (split[1].startsWith("1")) {
                            String jsonStr = FileReadUtils.readFile(file1);
                            Gson gson = new Gson();
                            issueColumns = NBSGsonInstrumentation.fromJson(gson, jsonStr, IssueColumns.class);
                        }
                    }
                }
            }
            if (issueColumns != null && issueColumns.getColumnList() != null) {
                showColumns(issueColumns);
            } else {
                showTip("加载目录为空!");
            }

        }
    }

    @Override
    public void onColumnClick(int position) {
        IssueColumn item = (IssueColumn) adapter.getItems().get(position);
        // Entry pages are one-based and are turned into a zero-based index. For example, with
        // freeCount 3, page 5 gives 4 and hits the limit, while page 3 gives 2 and is opened.
        int page = item.getPage() - 1;
        if (page < freeCount) {
            listener.onPageRequested(page);
        } else {
            listener.onFreeLimitReached();
        }
    }

    private void showColumns(IssueColumns data) {
        columnList = data.getColumnList();
        freeCount = data.getFreeCount();
        if (columnList == null || columnList.isEmpty()) {
            rlBkmsEmpty.setVisibility(View.VISIBLE);
            rvIssueBookmarks.setVisibility(View.GONE);
        } else {
            // 8 is the value of View.GONE. The list and the empty view are swapped back only when
            // an earlier empty result had hidden the list.
            if (8 == rvIssueBookmarks.getVisibility()) {
                rlBkmsEmpty.setVisibility(View.GONE);
                rvIssueBookmarks.setVisibility(View.VISIBLE);
            }
            // Outside probation, freeCount becomes Integer.MAX_VALUE, which lifts the limit for
            // every ordinary page number. An empty result skips this step and keeps the freeCount
            // from the data.
            if (!isProbation) {
                freeCount = Integer.MAX_VALUE;
            }
            adapter.updateColumns(columnList, freeCount, bookTitle);
        }
    }

    /**
     * 加载成功
     */
    public void onLoadSuccess(IssueColumns data) {
        // A null result is logged and ignored, leaving the current list and empty view unchanged.
        if (data == null) {
            Logger.getInstance().d(TAG, "[" + TAG + " - onLoadSuccessful] issueColumns is empty!");
            return;
        }

        showColumns(data);

    }

    public void onLoadFailed(Object errorEvent) {
        showError(errorEvent);
    }

    public void setListener(ColumnActionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroyView() {
        if (!StringUtils.isEmpty(issueId)) {
            getActivity().unregisterReceiver(updateReceiver);
        }
        super.onDestroyView();
        // Runs after super.onDestroyView and nulls the three bound view fields.
        ButterKnife.unbind(this);
    }


    /**
     * Implemented by the host, to open a zero-based page or to react when a page lies beyond
     * freeCount.
     */
    public interface ColumnActionListener {
        void onPageRequested(int page);

        void onFreeLimitReached();
    }
}
