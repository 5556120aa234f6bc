/*
 * Fills the five text fields of a subscription detail row holder from its layout, and unbind sets
 * them back to null. bind must run before any field is read, because each one starts out null.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

/**
 * butterknife自动生成代码
 */
public class DetailsRecycleAdapter$ItemViewHolder$$ViewBinder<T extends DetailsRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is required; a missing view fails with the quoted field name, and castView then
        // gives the TextView.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
        target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields bind set, so the holder drops its views.
        target.tvDate = null;
        target.tvTime = null;
        target.tvMonth = null;
        target.tvContent = null;
        target.tvMoney = null;
    }
}
