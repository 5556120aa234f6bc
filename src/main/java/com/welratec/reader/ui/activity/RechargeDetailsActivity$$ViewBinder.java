/*
 * Binds RechargeDetailsActivity's list, title, title background, price and background views to its
 * fields and sends clicks on btn_chongz to onClickEvent with the clicked view. The button is both
 * stored in btnChongz and given the listener. unbind nulls all seven fields, while the button's
 * listener stays on that view.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class RechargeDetailsActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.RechargeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every ID must be present in the layout, because the first missing one throws and stops binding
   * with the later fields still unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'");
    target.superRecycler = finder.castView(view, R.id.super_recycler, "field 'superRecycler'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title_bg, "field 'titlebg'");
    target.titlebg = finder.castView(view, R.id.title_bg, "field 'titlebg'");
    view = finder.findRequiredView(source, R.id.tv_title_price, "field 'tvTitlePrice'");
    target.tvTitlePrice = finder.castView(view, R.id.tv_title_price, "field 'tvTitlePrice'");
    view = finder.findRequiredView(source, R.id.btn_chongz, "field 'btnChongz' and method 'onClickEvent'");
    target.btnChongz = finder.castView(view, R.id.btn_chongz, "field 'btnChongz'");
    // Debouncing keeps a quick double tap from calling onClickEvent twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.lay_bg, "field 'layBg'");
    target.layBg = finder.castView(view, R.id.lay_bg, "field 'layBg'");
  }

  /**
   * Fields are cleared in the order bind set them, and no listener is removed from its view.
   */
  @Override public void unbind(T target) {
    target.superRecycler = null;
    target.titleView = null;
    target.titlebg = null;
    target.tvTitlePrice = null;
    target.btnChongz = null;
    target.tvPrice = null;
    target.layBg = null;
  }
}
