/*
 * Finds InputMoneyActivity's views in the given source, stores four of them in the activity's
 * fields, and sends clicks on the item row and the next button to inputMoney. bind must run before
 * the activity reads those fields; unbind sets them back to null but leaves the click listeners in
 * place.
 */
package com.welratec.reader.ui.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class InputMoneyActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.recharge.InputMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    target.tvWithdrawMoney = finder.castView(view, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tv_please_select, "field 'tvPleaseSelect'");
    target.tvPleaseSelect = finder.castView(view, R.id.tv_please_select, "field 'tvPleaseSelect'");
    // Neither clickable view is kept in a field, and both call inputMoney, so the clicked view
    // passed in is the only thing that tells the row from the button.
    view = finder.findRequiredView(source, R.id.rl_item_money, "method 'inputMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.inputMoney(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'inputMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.inputMoney(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.tvWithdrawMoney = null;
    target.tvCash = null;
    target.tvPleaseSelect = null;
  }
}
