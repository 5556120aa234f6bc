/*
 * Looks up the five views of a purchased-issue row and stores them in the holder, and unbind
 * clears them again. Every id is required, so a missing view fails during binding. The view with
 * id dib_download goes into ivCover, and horizontalLine is kept as a plain View.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class PurchaseRecycleAdapter$ItemViewHolder$$ViewBinder<T extends PurchaseRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.download_state_view, "field 'downloadStateView'");
    target.downloadStateView = finder.castView(view, R.id.download_state_view, "field 'downloadStateView'");
    view = finder.findRequiredView(source, R.id.horizontal_line, "field 'horizontalLine'");
    target.horizontalLine = view;
    view = finder.findRequiredView(source, R.id.dib_download, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.dib_download, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_periods, "field 'tvPeriods'");
    target.tvPeriods = finder.castView(view, R.id.tv_periods, "field 'tvPeriods'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.downloadStateView = null;
    target.horizontalLine = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvPeriods = null;
  }
}
