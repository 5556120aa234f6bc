/*
 * Shows one user's magazine issues for a single issue state in a three-column grid, and lets the
 * user cancel an issue after confirming a dialog. newInstance packs the type and user id into
 * arguments. onInitView reads them back, maps the type to a state code and attaches an empty
 * adapter. onResume, refresh and retry all call loadIssues, which resets paging and asks the
 * presenter for the first page; onLoadMore asks for the next page. Results come back through the
 * public showIssues, onLoadFailed, onCancelSucceeded and onCancelFailed methods.
 */
package com.welratec.reader.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welratec.base.ui.fragment.BaseListAdapter;
import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.lib.common.DialogUtils;
import com.welratec.lib.widget.SpiderBaseDialog;
import com.welratec.reader.R;
import com.welratec.reader.bean.workroom.ReqCancelIssueState;
import com.welratec.reader.bean.workroom.ReqGetMyIssueList;
import com.welratec.reader.ui.activity.publisher.MyMagazineActivity;
import com.welratec.reader.ui.adapter.MyMagazineRVAdapter;
import com.welratec.reader.ui.entity.publisher.MagazineList;
import com.welratec.reader.ui.presenter.publisher.MyMagazinePresenter;
import com.welratec.reader.util.DensityUtil;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MyMagazinePresenter.class)
public class MyMagazineFragment extends BaseListAdapter<MyMagazinePresenter> implements NoNetworkView.OnNoNetRefreshListener, MyMagazineRVAdapter.MagazineActionListener {

    private static final String TAG = MyMagazineFragment.class.getSimpleName();
    private static final String TYPE_KEY = "type";
    // 标记来自文章栏目
    public static String SOURCE_ACTIVITY = "article_activity";
    @Bind(R.id.iv_spider_icon)
    ImageView ivSpiderIcon;
    @Bind(R.id.super_recycler)
    SpiderRecyclerView superRecycler;
    @Bind(R.id.tv_no_net_tips)
    TextView tvNoNetTips;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.no_net_view)
    NoNetworkView noNetView;
    /**
     * State code sent with every list request. It starts as "e" and is overwritten from issueType
     * in setIssueStateFromType.
     */
    private String issueState = "e";
    private MyMagazineRVAdapter adapter;
    private String userId;
    /**
     * Read from the arguments and also handed to the adapter, so the list and the requests use the
     * same type.
     */
    private int issueType = 0;

    /**
     * 根据传入的分类参数，构建一个我的杂志Fragment
     *
     * @param type   一个int值，分别代表三种杂志状态
     */
    public static MyMagazineFragment newInstance(int type, String userId) {
        MyMagazineFragment fragment = new MyMagazineFragment();
        Bundle bundle = new Bundle();
        // The keys "type" and "userid" must match the keys onInitView reads back.
        bundle.putInt(TYPE_KEY, type);
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine;
    }


    @Override
    protected void onInitView(View view) {
        super.onInitView(view);

        // userId is read only when the type key is present. Arguments without that key leave
        // issueType at 0 and userId null.
        Bundle arg = getArguments();
        if (arg.containsKey(TYPE_KEY)) {
            issueType = arg.getInt(TYPE_KEY);
            userId = arg.getString("userid");
        }
        // Order matters: issueType must be read before setIssueStateFromType maps it and before
        // initAdapter passes it to the adapter.
        setupRecycler();
        setIssueStateFromType();
        initAdapter();
    }

    private void setupRecycler() {
        superRecycler.getRecyclerView().setBackgroundColor(Color.WHITE);
        adjustNoNetMargins();
    }

    // 根据来源的不同，间距大小不同
    private void adjustNoNetMargins() {
        if (SOURCE_ACTIVITY.equals("mineinfo_activity")) {
            ivSpiderIcon.setPadding(0, DensityUtil.dp2px(65), 0, 0);
            RelativeLayout.LayoutParams tvNoNetTipsParams = (RelativeLayout.LayoutParams) tvNoNetTips
                    .getLayoutParams();
            tvNoNetTipsParams.topMargin = DensityUtil.dp2px(15);
            RelativeLayout.LayoutParams tvRefresh = (RelativeLayout.LayoutParams) this.tvRefresh
                    .getLayoutParams();
            tvRefresh.topMargin = DensityUtil.dp2px(25);
        }


    }

    /**
     * 根据传入的枚举状态参数，设置具体的状态变量值
     */
    private void setIssueStateFromType() {
        // A type outside 0 to 2 matches no case and keeps the default "e", so such a fragment
        // lists the same state as type 0.
        switch (issueType) {
            case 0:
                issueState = "e";
                break;
            case 1:
                issueState = "n";
                break;
            case 2:
                issueState = "y";
                break;
        }
    }

    private void initAdapter() {
        noNetView.setOnNoNetRefreshListener(this);
        // dataList starts as a fresh empty list shared with the adapter. showIssues later
        // reassigns dataList to each response's issue list.
        dataList = new ArrayList<>();
        // 为适配器设置数据，此处首次传入的列表是空
        adapter = new MyMagazineRVAdapter(getActivity(), dataList, issueType);
        superRecycler.setAdapter(adapter);
        adapter.setMagazineActionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, so the list is requested
        // again whenever the user comes back to it.
        loadIssues();
    }

    private void loadIssues() {
        showLoading(getString(R.string.loading), false);
        resetPage();
        getPresenter().getMyIssueList(new ReqGetMyIssueList(userId, issueState, String.valueOf(pageIndex),
                String.valueOf(pageSize))); // 请求期刊列表
    }

    @Override
    public void onRetry() {
        loadIssues();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Three columns. The manager is set on superRecycler here and also returned to the base
        // class.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        superRecycler.setLayoutManager(layoutManager);
        return layoutManager;
    }

    @Override
    protected void onRefresh() {
        loadIssues();
    }

    @Override
    protected void onLoadMore(int page, int pageSize, int total) {
        // isLoadMore makes showIssues pass true to updateIssues for the response to this request.
        isLoadMore = true;
        pageIndex++;
        // The pageSize parameter shadows the field, so this.pageSize keeps the same page size as
        // loadIssues. The page and total parameters are not used.
        getPresenter().getMyIssueList(new ReqGetMyIssueList(userId, issueState, String.valueOf(pageIndex),
                String.valueOf(this.pageSize))); // 请求期刊列表

    }

    public void showIssues(MagazineList data) {
        dismissLoading();
        // checkData decides whether the response is usable. The noNetView check drops responses
        // that arrive after the views have been unbound.
        if (!checkData(data) || noNetView == null) {
            return;
        }
        if (noNetView.getVisibility() == View.VISIBLE) {
            noNetView.setVisibility(View.GONE);
        }
        dataList = data.getIssues();
        superRecycler.setVisibility(View.VISIBLE);
        adapter.updateIssues(data.getIssues(), isLoadMore);

    }

    public void onLoadFailed(Object obj) {
        onLoadError(obj);
    }

    public void onCancelSucceeded(Object obj) {
        dismissLoading();
        // Only a null result is handled as success. Any non-null obj dismisses the loading
        // indicator and changes nothing else.
        if (obj == null) {
            // The host activity must be a MyMagazineActivity, because the next line casts to it
            // and calls refreshPage(0) before the list is requested again.
            showToast(R.string.waitaudit_dialog_commitsuc);
            ((MyMagazineActivity) getActivity()).refreshPage(0);
            // Resets paging so the list is requested again from the first page.
            resetPage();
            getPresenter().getMyIssueList(new ReqGetMyIssueList(userId, issueState, String.valueOf(pageIndex),
                    String.valueOf(pageSize))); // 请求期刊列表
        }
    }

    public void onCancelFailed(Object obj) {
        dismissLoading();
        showError(obj);
    }

    @Override
    public void onMagazineAction(final MagazineList.MagazineInfo info) {
        // Cancel and dismiss do nothing. Only confirm sends a cancel request for this issue,
        // identified by userId, journal id and paper id. info is final so the anonymous listener
        // can read it.
        DialogUtils.showDialog(this.context, this.context.getResources().getString(R.string.dlg_account_existed_remind), this.context
                .getResources().getString(R.string.waitaudit_dialog_context), this.context.getResources()
                .getString(R.string.waitaudit_dialog_cancel), this.context.getResources()
                .getString(R.string.waitaudit_dialog_commit), new SpiderBaseDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onDismissClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                getPresenter().cancelIssueState(new ReqCancelIssueState(userId, info.getJournalId(),
                        info.getPaperId()));
            }
        }, true);
    }
}
