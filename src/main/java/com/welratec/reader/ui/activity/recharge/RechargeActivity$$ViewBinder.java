/*
 * Binds nine of RechargeActivity's views into its fields and sends clicks on the pay-way row, the
 * service text and the recharge button to the one onClickEvent handler. The same local view
 * variable is reused for every lookup, so each listener is attached to the view just found before
 * the next lookup replaces it. unbind clears all nine fields that bind fills.
 */
package com.welratec.reader.ui.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class RechargeActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.recharge.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_current_monber, "field 'tvCurrentMonber'");
    target.tvCurrentMonber = finder.castView(view, R.id.tv_current_monber, "field 'tvCurrentMonber'");
    view = finder.findRequiredView(source, R.id.iv_payway, "field 'ivPayway'");
    target.ivPayway = finder.castView(view, R.id.iv_payway, "field 'ivPayway'");
    view = finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'");
    target.tvPayway = finder.castView(view, R.id.tv_payway, "field 'tvPayway'");
    // This view is both stored and clickable: castView checks its type against rlPayway's declared
    // type, and the listener goes on the same object through the uncast reference.
    view = finder.findRequiredView(source, R.id.rl_payway, "field 'rlPayway' and method 'onClickEvent'");
    target.rlPayway = finder.castView(view, R.id.rl_payway, "field 'rlPayway'");
    // DebouncingOnClickListener ignores a second click that arrives before it re-enables itself,
    // so a quick double tap runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_serve, "field 'tvRechargeServe' and method 'onClickEvent'");
    target.tvRechargeServe = finder.castView(view, R.id.tv_recharge_serve, "field 'tvRechargeServe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClickEvent'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
    // The recharge button reaches the same onClickEvent as the two views above, so the handler can
    // only tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_recharge_type, "field 'tvRechargeType'");
    target.tvRechargeType = finder.castView(view, R.id.tv_recharge_type, "field 'tvRechargeType'");
    // If any id is missing, findRequiredView throws, and the fields after it stay unset while the
    // earlier ones are already assigned.
    view = finder.findRequiredView(source, R.id.et_recharge_money, "field 'etRechargeMoney'");
    target.etRechargeMoney = finder.castView(view, R.id.et_recharge_money, "field 'etRechargeMoney'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.tvCurrentMonber = null;
    target.ivPayway = null;
    target.tvPayway = null;
    target.rlPayway = null;
    target.tvRechargeServe = null;
    target.btnRecharge = null;
    target.tvRechargeType = null;
    target.etRechargeMoney = null;
  }
}
