/*
 * Binds SelectBankCardActivity's title, list and add-card row into its fields and wires the
 * add-card row to addBankCard through a debounced listener. unbind nulls the three fields, and the
 * row keeps its listener.
 */
package com.welratec.reader.ui.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class SelectBankCardActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.recharge.SelectBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.lv_bankcard, "field 'lvBankcard'");
    target.lvBankcard = finder.castView(view, R.id.lv_bankcard, "field 'lvBankcard'");
    // The add-card row is both stored and clickable, so one lookup serves both the field and the
    // listener, and addBankCard gets the row as its argument.
    view = finder.findRequiredView(source, R.id.ll_add_bankcard, "field 'llAddBankcard' and method 'addBankCard'");
    target.llAddBankcard = finder.castView(view, R.id.ll_add_bankcard, "field 'llAddBankcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addBankCard(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.lvBankcard = null;
    target.llAddBankcard = null;
  }
}
