/*
 * Shows a pageable list of manuscripts for one class filter, picked by the fragment's type
 * argument as an index into the mbs_class_id array. Each load sends a ReqGetManuscriptList built
 * from the user id, the static ManuscriptBaseActivity.selectedType, that class id and the paging
 * fields. Loads run on view creation, on every onResume, on refresh and on load-more. Results
 * arrive in onManuscriptsLoaded, which hides the no-network view and feeds the adapter. Failures
 * arrive in onLoadFailed, which shows that view. The fragment registers as a type listener with
 * its host, and the selected type is static, so every instance reads the same value.
 */
package com.welratec.reader.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.base.ui.fragment.BaseListAdapter;
import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.bean.workroom.ReqGetManuscriptList;
import com.welratec.reader.ui.activity.publisher.ManuscriptBaseActivity;
import com.welratec.reader.ui.adapter.ManuscriptRecycleAdapter;
import com.welratec.reader.ui.presenter.publisher.ManuscriptPresenter;
import com.welratec.reader.ui.entity.UserInfo;
import com.welratec.reader.ui.entity.publisher.ManuscriptInfo;

import java.util.ArrayList;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(ManuscriptPresenter.class)
public class ManusciptBaseFragment extends BaseListAdapter<ManuscriptPresenter>
        implements ManuscriptBaseActivity.ManuscriptTypeListener {
    /**
     * Bundle key under which newInstance stores the type index.
     */
    private static final String ARG_TYPE = "type";

    @Bind(R.id.super_recycler)
    SpiderRecyclerView superRecycler;
    @Bind(R.id.no_net_view)
    NoNetworkView noNetView;

    private ManuscriptRecycleAdapter adapter;

    private int manuscriptType;
    private String[] classIds;
    /**
     * The "all" default is replaced in initClassFilter by the array entry for manuscriptType.
     */
    private String classId = "all";

    private ManuscriptInfo manuscriptInfo;
    private UserInfo userInfo;

    /**
     * The type is kept in the fragment's arguments, which Android keeps when it recreates the
     * fragment.
     */
    public static ManusciptBaseFragment newInstance(int type) {
        ManusciptBaseFragment fragment = new ManusciptBaseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manuscript;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        Bundle args = getArguments();
        // Without a type argument, manuscriptType stays 0 and the first class id is used.
        if (args.containsKey(ARG_TYPE)) {
            manuscriptType = args.getInt(ARG_TYPE);
        }

        initClassFilter();
        initList();
    }

    /**
     * Also registers this fragment as a type listener with the host, which must be a
     * ManuscriptBaseActivity for the cast to succeed.
     */
    private void initClassFilter() {
        classIds = getResources().getStringArray(R.array.mbs_class_id);
        // The type is used directly as an array index, so for example type 2 selects classIds[2],
        // and a type past the end of the array throws ArrayIndexOutOfBoundsException.
        classId = classIds[manuscriptType];
        ((ManuscriptBaseActivity) getActivity()).addTypeListener(this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        return llm;
    }

    private void initList() {
        // userInfo is read once here and reused by every later request, so it must be non-null by
        // this point.
        userInfo = AppContext.getInstance().getUserInfo();
        issues = new ArrayList<>();
        adapter = new ManuscriptRecycleAdapter(getActivity(), issues);
        superRecycler.setAdapter(adapter);
        getPresenter().loadManuscripts(new ReqGetManuscriptList(userInfo.getUserId(),
                String.valueOf(ManuscriptBaseActivity.selectedType), String.valueOf(classId), String.valueOf(pageNo), String.valueOf(pageSize)));
    }

    @Override
    protected void onRefresh() {
        // Paging is reset before the request is built, so the refresh asks for the first page
        // again.
        showLoading(getString(R.string.loading), false); // show loading
        resetPaging(); // reset paging param
        getPresenter().loadManuscripts(new ReqGetManuscriptList(userInfo.getUserId(),
                String.valueOf(ManuscriptBaseActivity.selectedType), String.valueOf(classId), String.valueOf(pageNo), String.valueOf(pageSize)));
    }

    @Override
    protected void onLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // loadingMore is set before the request so that onManuscriptsLoaded passes true to
        // setIssues for this response.
        loadingMore = true;
        // The page number is raised before the request, so it asks for the page after the one last
        // requested.
        pageNo += 1;
        // load more
        getPresenter().loadManuscripts(new ReqGetManuscriptList(userInfo.getUserId(),
                String.valueOf(ManuscriptBaseActivity.selectedType), String.valueOf(classId), String.valueOf(pageNo), String.valueOf(pageSize)));
    }

    public void onManuscriptsLoaded(ManuscriptInfo data) {
        hideLoading(); // hide loading

        // The isValid check filters the data. Data that fails it leaves the list as it was, though
        // the loading indicator is already hidden.
        if (isValid(data)) {
            // noNetView is null once the views are unbound, so a response that arrives after
            // onDestroyView skips every UI update.
            if (noNetView != null) {
                // 更新数据
                issues = data.getIssues();

                // 2.有网是要显示list，隐藏no net view
                if (noNetView.getVisibility() == View.VISIBLE) {
                    noNetView.setVisibility(View.GONE);
                }
                superRecycler.setVisibility(View.VISIBLE);

                // The adapter receives this response's issues together with the loadingMore flag
                // set by onLoadMore.
                adapter.setIssues(data.getIssues(), loadingMore);
            }
        }
    }

    public void onLoadFailed(Object error) {
        // 1.要加载失败是要显示no net view
        if (noNetView != null) {
            // A failed load shows the no-network view but leaves the list's visibility unchanged.
            noNetView.setVisibility(View.VISIBLE);
        }

        showLoadError(error);
    }

    @Override
    public void onTypeSelected(int type, int sourceTag) {
        // This only updates the shared static type and starts no load; the next refresh, load-more
        // or resume request picks the new type up.
        ManuscriptBaseActivity.selectedType = type;
    }

    /**
     * 回来刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment resets paging and reloads the first page with the current
        // shared type.
        resetPaging();
        getPresenter().loadManuscripts(new ReqGetManuscriptList(userInfo.getUserId(),
                String.valueOf(ManuscriptBaseActivity.selectedType), classId, String.valueOf(pageNo), String.valueOf(pageSize)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so that late load callbacks find noNetView null.
        ButterKnife.unbind(this);
    }
}
