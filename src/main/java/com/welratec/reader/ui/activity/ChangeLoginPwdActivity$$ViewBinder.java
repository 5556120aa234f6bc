/*
 * Looks up ChangeLoginPwdActivity's old-password, new-password and title views by ID, stores them
 * in the target's fields, and routes clicks on the modify button to onClickEvent. unbind clears
 * only those three fields, and the button's listener stays on the view.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class ChangeLoginPwdActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.ChangeLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when an ID is absent from the layout, and
   * castView throws when a view does not match its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itv_rawpwd, "field 'itvRawpwd'");
    target.itvRawpwd = finder.castView(view, R.id.itv_rawpwd, "field 'itvRawpwd'");
    view = finder.findRequiredView(source, R.id.itv_newpwd, "field 'itvNewpwd'");
    target.itvNewpwd = finder.castView(view, R.id.itv_newpwd, "field 'itvNewpwd'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.btn_modification, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEvent(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.itvRawpwd = null;
    target.itvNewpwd = null;
    target.titleView = null;
  }
}
