/*
 * Attaches RechargeSucActivity's only binding, a debounced click listener on the return button
 * that calls onClickEvent. No view is kept in a field, so unbind has nothing to clear.
 */
package com.welratec.reader.ui.activity.recharge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class RechargeSucActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.recharge.RechargeSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_return_main, "method 'onClickEvent'");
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
  }
}
