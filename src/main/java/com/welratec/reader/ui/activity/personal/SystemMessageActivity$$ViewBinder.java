/*
 * Looks up three views in the source the finder searches and stores them in the activity's fields,
 * and unbind sets those same fields back to null. Each lookup is required, so a layout missing any
 * of these ids makes bind throw before the later fields are set.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'");
    target.superRecycler = finder.castView(view, R.id.super_recycler, "field 'superRecycler'");
    view = finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'");
    target.noNetView = finder.castView(view, R.id.no_net_view, "field 'noNetView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.superRecycler = null;
    target.noNetView = null;
  }
}
