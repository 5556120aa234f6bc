/*
 * Shows one of three article lists inside a code-built FrameLayout, switching between them as
 * child fragments. onCreateView resets the list slots and shows list 0 with type "0". changeTap
 * then switches tabs through changeFragment, which runs one transaction: it removes the shared
 * view-pager fragment, hides the current list, and shows or adds the target list. Each list is
 * created the first time its tab is chosen and receives the same ArticleViewPagerFragment.
 * Analytics page events bracket onResume and onPause.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;

/**
 * ClassUse:精品页面
 */
public class SelectionFragment extends BaseFragment {

    /**
     * Container that holds the child list fragments; it is created in code rather than inflated.
     */
    private FrameLayout mContentView;

    private FragmentManager fragmentManager;
    private FragmentTransaction beginTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragmentManager = getChildFragmentManager();

        mContentView = new FrameLayout(getActivity());
        mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FragmentTransaction.add needs a container view id, so an id is assigned here and read
        // back with getId() in updatePage.
        mContentView.setId(1879052545);

        // These are reset each time a view is built, so a new view starts with empty slots and tab
        // 0, while viewPagerFragment is kept.
        articleListFragment = new ArticleListFragment[3];
        currentFragment = null;
        index = 0;

        if (viewPagerFragment == null) {
            viewPagerFragment = new ArticleViewPagerFragment();
        }

        // currentFragment is still null here, so updatePage takes its plain add branch.
        changeFragment(0, "0");

        return mContentView;
    }

    private ArticleListFragment[] articleListFragment;

    private ArticleListFragment currentFragment;

    private int index;

    public void changeTap(int chapPos, String spType) {
        // Positions of 3 and above are ignored, because the array has three slots. Choosing the
        // tab already shown is also ignored.
        if (chapPos < 3 && chapPos != index) {
            changeFragment(chapPos, spType);
            index = chapPos;
        }
    }

    private void changeFragment(int chapPos, String spType) {
        beginTransaction = fragmentManager.beginTransaction();
        // The shared view-pager fragment is taken off in the same transaction that swaps the list.
        beginTransaction.remove(viewPagerFragment);
        updatePage(chapPos, spType);
        beginTransaction.commit();
        // Runs the commit at once, so the isAdded() check in the next switch sees this change.
        fragmentManager.executePendingTransactions();
        beginTransaction = null;
    }

    private void updatePage(int chapIndex, String spyType) {
        // Lists are created lazily, and each one gets the shared view-pager fragment.
        if (articleListFragment[chapIndex] == null) {
            articleListFragment[chapIndex] = ArticleListFragment.getInstanse(spyType);
            articleListFragment[chapIndex].setViewPagerFragment(viewPagerFragment);
        }

        // A list added earlier is only shown again. On first use the list is added, and the
        // previous one is hidden if there is one.
        if (articleListFragment[chapIndex].isAdded()) {
            beginTransaction.hide(currentFragment).show(articleListFragment[chapIndex]);
        } else if (currentFragment == null) {
            beginTransaction.add(mContentView.getId(), articleListFragment[chapIndex]);
        } else {
            beginTransaction.hide(currentFragment).add(mContentView.getId(), articleListFragment[chapIndex]);
        }
        currentFragment = articleListFragment[chapIndex];
    }

    private ArticleViewPagerFragment viewPagerFragment;

    @Override
    public void onPause() {
        // Ends the analytics page record before the fragment pauses.
        MobclickAgent.onPageEnd("SelectionFragment");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Starts the analytics page record when the fragment resumes.
        MobclickAgent.onPageStart("SelectionFragment");
        super.onResume();
    }
}
