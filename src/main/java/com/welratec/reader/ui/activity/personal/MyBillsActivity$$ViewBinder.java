/*
 * Stores the bills page's tab strip and pager in the activity on bind and nulls both on unbind; no
 * clicks are wired.
 */
package com.welratec.reader.ui.activity.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

/**
 * description ：我的账单Activity
 */

public class MyBillsActivity$$ViewBinder<T extends MyBillsActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Both ids are required, so a layout without tab_Bills, spelled with a capital B, makes bind
     * throw.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        //获取账单的TabLayout控件
        activity.tabBills = finder.castView((View) finder.findRequiredView(source, R.id.tab_Bills, "field 'tabBills'"), R.id.tab_Bills, "field 'tabBills'");
        //获取我的账单ViewPager控件
        activity.vpBillspager = finder.castView((View) finder.findRequiredView(source, R.id.vp_bills_pager, "field 'vpBillspager'"), R.id.vp_bills_pager, "field 'vpBillspager'");
    }

    @Override
    public void unbind(T activity) {
        activity.tabBills = null;
        activity.vpBillspager = null;
    }
}
