/*
 * Shows one user's articles as a paged vertical list, fetched through ArticleListPresenter and
 * drawn by ArticleRVAdapter. initViews reads the type and user id set by newInstance before
 * setupViews builds the adapter, so both the adapter and every request use them. loadArticles runs
 * on resume, on refresh and on the no-network retry: it shows a dialog, resets paging and asks the
 * presenter, while onLoadMore advances pageIndex instead. Results return through showArticles or
 * showError. The static listMode, sourceActivity and needsRefresh are shared by all instances and
 * steer the layout and the requests.
 */
package com.welratec.reader.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welratec.base.ui.base.BaseListAdapter;
import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.lib.common.AppUtils;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.util.DensityUtil;
import com.welratec.reader.bean.workroom.ReqGetUserArticleList;
import com.welratec.reader.ui.adapter.ArticleRVAdapter;
import com.welratec.reader.ui.presenter.workroom.ArticleListPresenter;
import com.welratec.reader.ui.entity.UserInfo;
import com.welratec.reader.ui.entity.publisher.ArticleListInfo;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ArticleListPresenter.class)
public class MyArticleFragment extends BaseListAdapter<ArticleListPresenter> implements NoNetworkView.OnNoNetRefreshListener {

    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    private ArticleRVAdapter adapter;
    private int articleType;
    private UserInfo userInfo;
    private String deviceId;

    @Bind(R.id.iv_spider_icon)
    ImageView ivSpiderIcon;
    @Bind(R.id.tv_no_net_tips)
    TextView tvNoNetTips;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.super_recycler)
    SpiderRecyclerView superRecycler;
    @Bind(R.id.no_net_view)
    NoNetworkView noNetView;

    private String userId;
    /**
     * Static, so one value serves every instance and must be set before setupViews; 1 selects
     * category "1" with the raw type, any other value selects category "2" with the type shifted
     * by two.
     */
    public static int listMode;
    /**
     * Any value other than "mineinfo_activity" keeps the layout's own spacing.
     */
    public static String sourceActivity = "article_activity";
    /**
     * While true, each onResume reloads the list from the first page.
     */
    public static boolean needsRefresh = true;

    public static MyArticleFragment newInstance(int type,String userId) {
        MyArticleFragment fragment = new MyArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Bundle bundle = getArguments();
        // Without the type key, articleType stays 0 and userId stays null.
        if (bundle.containsKey(KEY_TYPE)) {
            articleType = bundle.getInt(KEY_TYPE);
            userId = bundle.getString("userid");
        }
        // Must follow the argument read because the adapter is built from articleType and userId.
        setupViews();
        adjustLayoutMargins();
    }

    /**
     * 调整布局间距
     */
    private void adjustLayoutMargins(){
        // Only this source moves the icon down by 65dp and the tips and refresh texts by 15dp and
        // 25dp, changing their existing LayoutParams in place.
        if (sourceActivity.equals("mineinfo_activity") ) {
            ivSpiderIcon.setPadding(0, DensityUtil.dpToPx(65.0F), 0, 0);
            RelativeLayout.LayoutParams tvNoNetTipsParams = (RelativeLayout.LayoutParams) tvNoNetTips.getLayoutParams();
            tvNoNetTipsParams.topMargin = DensityUtil.dpToPx(15.0F);
            RelativeLayout.LayoutParams tvReflash = (RelativeLayout.LayoutParams) tvRefresh.getLayoutParams();
            tvReflash.topMargin = DensityUtil.dpToPx(25.0F);
        }
        needsRefresh = true;
    }

    private void setupViews() {
        noNetView.setOnNoNetRefreshListener(this);
        // userInfo and deviceId are captured once here and reused by every later request, so
        // requestArticleList depends on this having run.
        userInfo = AppContext.getInstance().getUserInfo();
        deviceId = String.valueOf(AppUtils.getDeviceId(getActivity()));
        dataList = new ArrayList<>();
        // Example: articleType 1 gives adapter type 1 when listMode is 1 and type 3 otherwise.
        if (listMode == 1) {
            adapter = new ArticleRVAdapter(getActivity(), dataList, listMode, articleType , userId);
        } else {
            adapter = new ArticleRVAdapter(getActivity(), dataList, listMode, articleType + 2 , userId);
        }
        superRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadArticles();
        }
    }

    /**
     * 请求后台写文章数据
     */
    private void requestArticleList() {
        // Mirrors the adapter's choice: listMode 1 sends category "1" with articleType as is, any
        // other mode sends "2" with articleType + 2, both with the current pageIndex and pageSize
        // as strings.
        if (listMode == 1) {
            getPresenter().loadArticleList(new ReqGetUserArticleList(userId, deviceId, userInfo.getUserType(),
                    String.valueOf(1), String.valueOf(articleType), String.valueOf(pageIndex), String.valueOf(pageSize)));
        } else {
            getPresenter().loadArticleList(new ReqGetUserArticleList(userId, deviceId, userInfo.getUserType(),
                    String.valueOf(2), String.valueOf(articleType + 2), String.valueOf(pageIndex), String.valueOf(pageSize)));
        }
    }

    /**
     * 无网点击刷新
     */
    @Override
    public void onNoNetRefresh() {
        loadArticles();
    }
    
    /**
     * 显示加载对话框并发起请求
     */
    private void loadArticles() {
        showLoadingDialog(getString(R.string.loading), false);
        resetPaging();
        requestArticleList();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected void onRefresh() {
        // loadArticles resets paging as well, so this step runs twice before the dialog and
        // request.
        resetPaging();
        loadArticles();
    }

    @Override
    protected void onLoadMore(int page, int pageSize, int total) {
        // The page arguments are not used; the next page comes from pageIndex, and isLoadMore
        // tells the adapter to append rather than replace.
        this.isLoadMore = true;
        pageIndex +=1;
        requestArticleList();
    }

    public void showArticles(ArticleListInfo info) {
        dismissLoadingDialog();
        // unbind sets noNetView to null, so a result arriving after the views are released is
        // dropped here.
        if (noNetView != null) {
            if (noNetView.getVisibility() == View.VISIBLE) {
                noNetView.setVisibility(View.GONE);
            }
            // dataList takes this page's list even when checkResult then rejects the result.
            dataList = info.getArticleList();
            if (checkResult(info)) {
                if (View.GONE == superRecycler.getVisibility()) {
                    superRecycler.setVisibility(View.VISIBLE);
                }
                adapter.updateData(info.getArticleList(), isLoadMore);
            }
        }
    }

    public void showError(Object error) {
        handleError(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, a request still running at pause time would leave the dialog from
        // loadArticles on screen.
        dismissLoadingDialog();
    }

}
