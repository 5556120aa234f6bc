/*
 * Fragment that hosts a tabbed article area. Three tabs reuse one SelectionFragment with a
 * different tab index, and the fourth swaps in a SelectionPicFragment in the same child container.
 * onCreateView builds the view once, and initPage installs SelectionFragment and wires every child
 * of the menu group to onClick, which forwards to onNavigateClick. currentIndex records the tab
 * being shown, so tapping it again does nothing; on a change, showSelectionFragment or
 * showPicFragment toggles the child fragments' visibility and initNavigate restyles the tab row.
 * Page start and end are reported to MobclickAgent in onResume and onPause.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

public class ArticleFragment extends BaseFragment implements View.OnClickListener {
    private View mContentView;
    private ViewGroup menuGroup;
    private SelectionFragment selectionFragment;
    private SelectionPicFragment picFragment;
    private int currentIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built only once; later onCreateView calls return the cached view without replacing the
        // child fragment again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.share_activity, container, false);
            setTitle(mContentView, getResources().getString(R.string.selected));
            ViewUtil.setContentMargin(getActivity(), mContentView);
            initPage();
        }

        return mContentView;
    }

    private void initPage() {
        mContentView.findViewById(R.id.menu_btn).setOnClickListener(this);
        if (selectionFragment == null) {
            selectionFragment = new SelectionFragment();
        }

        // Installs SelectionFragment as the first child; currentIndex starts at 0, which matches
        // the first tab.
        getChildFragmentManager().beginTransaction().replace(R.id.article_container, selectionFragment).commit();

        menuGroup = (ViewGroup) mContentView.findViewById(R.id.memu_group);

        // Every direct child of the menu group shares this listener, and onNavigateClick tells
        // them apart by view id.
        for (int i = 0; i < menuGroup.getChildCount(); i++) {
            menuGroup.getChildAt(i).setOnClickListener(this);
        }

        ((ReadFragmentActivity) getActivity()).hideNavContent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menu_btn) {
            // 显示菜单
            ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
            activity.getSlidingMenu().showBehind();
        }

        // Called for every click, including menu_btn, whose id matches no case and so changes
        // nothing in the tabs.
        onNavigateClick(v);
    }

    /**
     * 导航按钮点击事件
     */
    private void onNavigateClick(View view) {
        // Tracks whether the tab changed, so the tab row is restyled only when a different tab is
        // chosen.
        boolean isChange = false;
        switch (view.getId()) {
            case R.id.navigation_view:
                // 欣赏
                if (currentIndex != 0) {
                    isChange = true;
                    showSelectionFragment();
                    // Each of the first three tabs passes its index to changeTap both as an int
                    // and as a string; for example, the fashion tab passes 1 and "1".
                    selectionFragment.changeTap(0, "0");
                    currentIndex = 0;
                }
                break;
            case R.id.navigation_fashion:
                // 时尚
                if (currentIndex != 1) {
                    isChange = true;
                    showSelectionFragment();
                    selectionFragment.changeTap(1, "1");
                    currentIndex = 1;
                }
                break;
            case R.id.navigation_life:
                // 生活
                if (currentIndex != 2) {
                    isChange = true;
                    showSelectionFragment();
                    selectionFragment.changeTap(2, "2");
                    currentIndex = 2;
                }
                break;
            case R.id.navigation_vision:
                // 视觉
                if (currentIndex != 3) {
                    isChange = true;
                    // The vision tab shows SelectionPicFragment instead of calling changeTap.
                    showPicFragment();
                    currentIndex = 3;
                }
                break;

        }
        // initNavigate casts the clicked view to ViewGroup, so each tab view must be a ViewGroup
        // whose first child is a TextView.
        if (isChange)
            initNavigate((ViewGroup) view);
    }

    private void showPicFragment() {
        // The first visit creates and adds the picture fragment while hiding SelectionFragment;
        // later visits only toggle visibility, and only while picFragment reports isAdded.
        if (picFragment == null) {
            picFragment = new SelectionPicFragment();
            getChildFragmentManager().beginTransaction().hide(selectionFragment).add(R.id.article_container, picFragment).commit();
        } else if (picFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().hide(selectionFragment).show(picFragment).commit();
        }

    }

    private void showSelectionFragment() {
        // Until the picture tab has been shown, SelectionFragment is the only child and is already
        // visible, so nothing needs to change.
        if (picFragment != null) {
            getChildFragmentManager().beginTransaction().hide(picFragment).show(selectionFragment).commit();
        }
    }

    private void initNavigate(ViewGroup viewGroup) {
        // Clears every tab's background and greys its label, then highlights only the chosen tab;
        // the loop requires every menu child to be a ViewGroup with a TextView first.
        for (int i = 0; i < menuGroup.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) menuGroup.getChildAt(i);
            tab.setBackgroundDrawable(null);
            ((TextView) tab.getChildAt(0)).setTextColor(getResources().getColor(R.color.nav_gray));
        }

        // The selected tab gets a white background and its label takes the bg_gray color from
        // resources.
        viewGroup.setBackgroundColor(getResources().getColor(R.color.s_white));
        ((TextView) viewGroup.getChildAt(0)).setTextColor(getResources().getColor(R.color.bg_gray));
    }

    @Override
    public void onPause() {
        // Ends the analytics page before super.onPause, while onResume starts it before
        // super.onResume, and both use the same page name so start and end match.
        MobclickAgent.onPageEnd("ArticleFragment");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("ArticleFragment");
        super.onResume();
    }
}
