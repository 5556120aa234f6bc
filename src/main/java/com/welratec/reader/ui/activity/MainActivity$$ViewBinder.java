/*
 * Looks up the tab layout and the ll_remove container, stores them in the target activity's
 * fields, and clears both in unbind.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class MainActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if either ID is missing, and no click handlers are set here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.ll_remove, "field 'llRemove'");
    target.llRemove = finder.castView(view, R.id.ll_remove, "field 'llRemove'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.llRemove = null;
  }
}
