/*
 * Stores the bank list's recycler view in the activity on bind and clears it on unbind; no clicks
 * are wired, so any selection handling is not in this binder.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

/**
 * description ：选择银行页面
 */
public class SelectBanksActivity$$ViewBinder<T extends SelectBanksActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * A layout without super_recycler makes bind throw.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        //获取选择银行SpiderRecyclerView控件，方便显示银行列表
        activity.superRecycler = finder.castView((View) finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
    }

    @Override
    public void unbind(T activity) {
        activity.superRecycler = null;
    }
}
