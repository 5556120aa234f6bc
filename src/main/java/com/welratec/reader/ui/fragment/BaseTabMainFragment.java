/*
 * Base for fragments that show a view pager under a tab strip. It replaces the base view with a
 * shared tab layout and binds the strip once the view exists. It then raises the strip and links
 * it to the pager unless a custom tab listener is set. Each page title becomes a tab item view
 * built by createTabItemView.
 */
package com.welratec.reader.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.base.ui.fragment.BaseViewPagerFragment;
import com.welratec.reader.R;

public abstract class BaseTabMainFragment extends BaseViewPagerFragment {
    @Bind(R.id.tab_nav)
    TabLayout mTabLayout;

    @Override
    public View getPageTitleView(String pageTitle) {
        return createTabItemView(pageTitle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is discarded, so the fragment's view is always the inflated
        // fragment_universal_tab layout.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_universal_tab, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the two steps below, which both read mTabLayout.
        ButterKnife.bind(this, view);
        // ViewCompat makes this call harmless on platform levels that lack elevation.
        ViewCompat.setElevation(mTabLayout, 7.0f);
        // Tabs follow the pager only when no custom tab listener is set
        if (mTabSelectedListener == null) {
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    /**
     * Builds one tab item and hands back only its inner title TextView. The zero-width, weight-1
     * params sit on the wrapping item, so items placed in a horizontal row share its width
     * equally.
     */
    public TextView createTabItemView(String pageTitle) {
        // With a null parent the root's XML layout attributes are dropped, which is why the params
        // are set by hand below.
        RelativeLayout tabItem = (RelativeLayout) View.inflate(mContext, R.layout.lay_tab_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1f;
        tabItem.setLayoutParams(params);
        TextView tabTitle = (TextView) tabItem.findViewById(R.id.pager_nav_item);
        tabTitle.setText(pageTitle);
        return tabTitle;
    }
}
