/*
 * Binds the same three fields as the system message screen and sends clicks on two further views
 * to one handler, onClickEvent. That handler receives the clicked view, so it must tell the two
 * sources apart by the view itself. Lookups run in order and each one is required, so a missing id
 * stops binding at that point.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class VivaConActivity$$ViewBinder<T extends VivaConActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'");
    target.superRecycler = finder.castView(view, R.id.super_recycler, "field 'superRecycler'");
    view = finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'");
    target.noNetView = finder.castView(view, R.id.no_net_view, "field 'noNetView'");
    // This view is fetched only to attach a listener, so no field holds it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_view_viva_card, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopping, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClickEvent(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.superRecycler = null;
    target.noNetView = null;
  }
}
