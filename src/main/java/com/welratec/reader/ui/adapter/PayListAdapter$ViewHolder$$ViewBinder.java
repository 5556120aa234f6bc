/*
 * Looks up the seven views of a payment-method row by id and stores them in the holder, and unbind
 * clears every field again. Each lookup is required, so a missing id fails during binding.
 * bottomLine is stored as a plain View, while the others are cast to their declared field types.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class PayListAdapter$ViewHolder$$ViewBinder<T extends PayListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_payway, "field 'ivPayway'");
    target.ivPayway = finder.castView(view, R.id.iv_payway, "field 'ivPayway'");
    view = finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvPayway = finder.castView(view, R.id.tv_payway, "field 'tvPayway'");
    view = finder.findRequiredView(source, R.id.radioButton, "field 'radioButton'");
    target.radioButton = finder.castView(view, R.id.radioButton, "field 'radioButton'");
    view = finder.findRequiredView(source, R.id.rl_payway, "field 'rlPayway'");
    target.rlPayway = finder.castView(view, R.id.rl_payway, "field 'rlPayway'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'");
    target.tvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
    view = finder.findRequiredView(source, R.id.ll_go_pay, "field 'llGoPay'");
    target.llGoPay = finder.castView(view, R.id.ll_go_pay, "field 'llGoPay'");
  }

  /**
   * Clearing the references lets the row's views be released once the holder is dropped.
   */
  @Override public void unbind(T target) {
    target.ivPayway = null;
    target.tvPayway = null;
    target.radioButton = null;
    target.rlPayway = null;
    target.bottomLine = null;
    target.tvGoPay = null;
    target.llGoPay = null;
  }
}
