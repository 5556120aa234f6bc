/*
 * Binds SetPwdActivity's title view and account input to fields and sends taps on the commit
 * button to onCommitClick. The commit button has no field, so unbind clears just titleView and
 * itvAccount.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class SetPwdActivity$$ViewBinder<T extends SetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup throws if titleView is missing, and castView throws if the view found cannot be cast
    // to the field's type.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.itv_account, "field 'itvAccount'");
    target.itvAccount = finder.castView(view, R.id.itv_account, "field 'itvAccount'");
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onCommitClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommitClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.itvAccount = null;
  }
}
