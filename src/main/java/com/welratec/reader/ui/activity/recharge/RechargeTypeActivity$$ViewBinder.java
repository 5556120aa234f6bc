/*
 * Binds two label views and two clickable rows of RechargeTypeActivity and routes clicks on both
 * rows to onClickEvent. unbind nulls all four fields but leaves the listeners on the rows.
 */
package com.welratec.reader.ui.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class RechargeTypeActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.recharge.RechargeTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_type_zy, "field 'tvTypeZy'");
    target.tvTypeZy = finder.castView(view, R.id.tv_type_zy, "field 'tvTypeZy'");
    // The field name and the id put the row's suffix in a different order; the description string
    // names the field, so a failed lookup or cast reports the Java field rather than the id.
    view = finder.findRequiredView(source, R.id.rl_money_zy, "field 'rlZyMoney' and method 'onClickEvent'");
    target.rlZyMoney = finder.castView(view, R.id.rl_money_zy, "field 'rlZyMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_xj, "field 'tvTypeXj'");
    target.tvTypeXj = finder.castView(view, R.id.tv_type_xj, "field 'tvTypeXj'");
    view = finder.findRequiredView(source, R.id.rl_money_xj, "field 'rlXjMoney' and method 'onClickEvent'");
    target.rlXjMoney = finder.castView(view, R.id.rl_money_xj, "field 'rlXjMoney'");
    // Both rows share onClickEvent, which receives the tapped row and has nothing else to choose
    // between them by.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTypeZy = null;
    target.rlZyMoney = null;
    target.tvTypeXj = null;
    target.rlXjMoney = null;
  }
}
