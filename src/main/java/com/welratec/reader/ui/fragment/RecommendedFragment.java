/*
 * Shows the fragment_recommended layout with a bound title bar under a RecommendedPresenter, and
 * does no setup of its own because onInitView is empty. newInstance passes a plain new instance
 * through the base class's setupFragment.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.Bind;

import com.welratec.base.ui.fragment.BaseFragment;
import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;
import com.welratec.reader.ui.presenter.RecommendedPresenter;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(RecommendedPresenter.class)
public class RecommendedFragment extends BaseFragment<RecommendedPresenter> {

    @Bind(R.id.titleView)
    TitleBarView titleView;

    public static BaseFragment newInstance() {
        RecommendedFragment fragment = new RecommendedFragment();
        return setupFragment(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommended;
    }

    @Override
    protected void onInitView(View view) {

    }
}
