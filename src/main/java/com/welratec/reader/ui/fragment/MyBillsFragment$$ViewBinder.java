/*
 * Binds the bills fragment's layout views into its fields and wires the refund and shopping views
 * to onClickEvent. Each listener forwards the tapped view, and onClickEvent tells the two apart by
 * id. unbind clears the seven fields but leaves both listeners attached to their views.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

public class MyBillsFragment$$ViewBinder<T extends MyBillsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.superRecycler = finder.castView(finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
        target.noNetView = finder.castView(finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'"), R.id.no_net_view, "field 'noNetView'");
        target.llPaydate = finder.castView(finder.findRequiredView(source, R.id.ll_paydates, "field 'llPaydate'"), R.id.ll_paydates, "field 'llPaydate'");
        target.tvBillsTotal = finder.castView(finder.findRequiredView(source, R.id.tv_bills_total, "field 'tvBillsTotal'"), R.id.tv_bills_total, "field 'tvBillsTotal'");
        View view;
        // The refund text is both a field and a click source, so one lookup serves both, and the
        // description names both uses in the error a missing id raises.
        view = finder.findRequiredView(source, R.id.tv_bills_affirmrefund, "field 'tvAffirmrefund' and method 'onClickEvent'");
        target.tvAffirmrefund = finder.castView(view, R.id.tv_bills_affirmrefund, "field 'tvAffirmrefund'");
        // doClick passes the tapped view straight to the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEvent(clicked);
            }
        });
        target.llBillsBtn = finder.castView(finder.findRequiredView(source, R.id.ll_bills_btn, "field 'llBillsBtn'"), R.id.ll_bills_btn, "field 'llBillsBtn'");
        target.tvMybillLatestdate = finder.castView(finder.findRequiredView(source, R.id.tv_mybill_latestdate, "field 'tvMybillLatestdate'"), R.id.tv_mybill_latestdate, "field 'tvMybillLatestdate'");
        // The shopping view gets only a listener; with no field holding it, unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.tv_shopping, "method 'onClickEvent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickEvent(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the listeners set in bind stay on their views.
        target.superRecycler = null;
        target.noNetView = null;
        target.llPaydate = null;
        target.tvBillsTotal = null;
        target.tvAffirmrefund = null;
        target.llBillsBtn = null;
        target.tvMybillLatestdate = null;
    }
}
