/*
 * Paged list screen built on the SpiderRecyclerView with id super_recycler. The list starts
 * hidden, pull-to-refresh calls requestData, and a request for more calls onMoreAsked. onMoreAsked
 * hands off to loadData unless fewer items than a page are loaded, in which case it stops the
 * progress and installs a scroll listener that shows a no-more-data tip. Subclasses report
 * finished requests through onLoadSuccess or onLoadFailed, and must set items before the first
 * request for more, since its size is read there.
 */
package com.welratec.base.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.welratec.base.ui.adapter.BaseListAdapter;
import com.welratec.base.widget.load.OnLoadMoreListener;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.lib.log.Logger;

import java.util.List;

import nucleus.presenter.Presenter;

import org.thanatos.base.R;

public abstract class BaseListActivity<P extends Presenter> extends BaseHoldBackActivity<P>
        implements OnMoreListener, OnLoadMoreListener {
    /**
     * The log tag is taken from BaseListAdapter's simple name, not from this class.
     */
    private static final String logTag2 = BaseListAdapter.class.getSimpleName();
    protected boolean isLoading;
    protected int pageSize = 10;
    protected int pageIndex = 1;
    protected List items;
    private SpiderRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    // Shows the "no more data" tip once the list is scrolled to its last item
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast requires createLayoutManager to return a LinearLayoutManager or a subclass
            // of it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With 8 items, the tip fires when scrolling stops and the last fully visible position
            // is 7, which equals 8 - 1.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                showNoMoreTip();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }

    protected void resetPaging() {
        // Restores the first-page state: 10 items per page, page 1, no load in progress.
        pageSize = 10;
        pageIndex = 1;
        isLoading = false;
    }

    private void initRecyclerView() {
        recyclerView = (SpiderRecyclerView) findViewById(R.id.super_recycler);
        layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Stays hidden until onLoadSuccess receives non-null data.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setRefreshListener(this);
        recyclerView.setupMoreListener(this, 1);
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Compares the whole list size with one page. With pageSize 10, 7 items stop the paging,
        // while 10 or 23 items go on to loadData.
        if (items.size() < pageSize) {
            Logger.getInstance().d(logTag2, "[" + logTag2 + " - onMoreAsked] size is less than pageSize !");
            recyclerView.hideMoreProgress();
            // From here on, each stop at the last item can show the tip through showNoMoreTip.
            recyclerView.setOnScrollListener(scrollListener);
        } else {
            loadData(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
        }
    }

    protected void showNoMoreTip() {
        // Same test as in onMoreAsked, so the tip appears only while the list holds less than one
        // page.
        if (items.size() < pageSize)
            showToast(R.string.mag_no_data_tips);
    }

    private void hideRefresh() {
        recyclerView.setRefreshing(false);
    }

    /**
     * Returns true only for non-null data; in that case it reveals the list and stops the refresh
     * spinner. The loading dialog is dismissed either way.
     */
    public boolean onLoadSuccess(Object data) {
        boolean success = false;
        hideLoading();
        if (null == data) {
            Logger.getInstance().d(logTag2, "[" + logTag2 + " - onLoadSucBase] data is empty!");
        } else {
            if (View.GONE == recyclerView.getVisibility()
                    || View.INVISIBLE == recyclerView.getVisibility()) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            hideRefresh();
            success = true;
        }
        return success;
    }

    public void onLoadFailed(Object data) {
        hideLoading();
        // handleError runs between the dismissals, so a null result is only logged, while other
        // results go to the panel, the error page or a toast.
        handleError(data);
        hideRefresh();
    }

    protected abstract void requestData();

    protected abstract void loadData(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition);

    protected abstract RecyclerView.LayoutManager createLayoutManager();
}
