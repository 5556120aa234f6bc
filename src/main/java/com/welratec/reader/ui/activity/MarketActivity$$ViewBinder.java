/*
 * Fills MarketActivity's title view, gvp_class view and indicator container from the layout, with
 * no click handling, and unbind clears the same three fields.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class MarketActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.MarketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * castView casts each view to its field's declared type, so a layout view of another type fails
   * here rather than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.gvp_class, "field 'gvpClass'");
    target.gvpClass = finder.castView(view, R.id.gvp_class, "field 'gvpClass'");
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'llIndicator'");
    target.llIndicator = finder.castView(view, R.id.ll_indicator, "field 'llIndicator'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.gvpClass = null;
    target.llIndicator = null;
  }
}
