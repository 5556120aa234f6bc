/*
 * Binds the date label, icon, name, price, periods and time views of a bill row to
 * MyBillsAdapter.ItemViewHolder. Each id is looked up with findRequiredView, so a layout missing
 * any of the six fails at bind time with the quoted field name. Each view is then cast to its
 * field's type, and unbind clears the same six fields.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MyBillsAdapter$ItemViewHolder$$ViewBinder<T extends MyBillsAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvMybillData is the per-day date label that MyBillsAdapter shows or hides.
    view = finder.findRequiredView(source, R.id.tv_mybill_data, "field 'tvMybillData'");
    target.tvMybillData = finder.castView(view, R.id.tv_mybill_data, "field 'tvMybillData'");
    view = finder.findRequiredView(source, R.id.iv_mybill_icon, "field 'ivMybillIcon'");
    target.ivMybillIcon = finder.castView(view, R.id.iv_mybill_icon, "field 'ivMybillIcon'");
    view = finder.findRequiredView(source, R.id.tv_bills_name, "field 'tvBillsName'");
    target.tvBillsName = finder.castView(view, R.id.tv_bills_name, "field 'tvBillsName'");
    view = finder.findRequiredView(source, R.id.tv_bills_price, "field 'tvBillsPrice'");
    target.tvBillsPrice = finder.castView(view, R.id.tv_bills_price, "field 'tvBillsPrice'");
    view = finder.findRequiredView(source, R.id.tv_bills_frequency, "field 'tvBillsFrequency'");
    target.tvBillsFrequency = finder.castView(view, R.id.tv_bills_frequency, "field 'tvBillsFrequency'");
    view = finder.findRequiredView(source, R.id.tv_bills_time, "field 'tvBillsTime'");
    target.tvBillsTime = finder.castView(view, R.id.tv_bills_time, "field 'tvBillsTime'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to its views.
    target.tvMybillData = null;
    target.ivMybillIcon = null;
    target.tvBillsName = null;
    target.tvBillsPrice = null;
    target.tvBillsFrequency = null;
    target.tvBillsTime = null;
  }
}
