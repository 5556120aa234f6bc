/*
 * Binds the eight views of a search-result row to a SearchRecordAdapter.ItemViewHolder, and clears
 * them in unbind. Each id must exist in the source. Every field except the last is cast to its
 * declared type, and unbind nulls all eight fields.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class SearchRecordAdapter$ItemViewHolder$$ViewBinder<T extends SearchRecordAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cover field is filled from the view with id dib_download, so the row layout must give
    // that id to the cover image.
    view = finder.findRequiredView(source, R.id.dib_download, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.dib_download, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName'");
    target.tvSearchName = finder.castView(view, R.id.tv_search_name, "field 'tvSearchName'");
    view = finder.findRequiredView(source, R.id.tv_search_periods, "field 'tvSearchPeriods'");
    target.tvSearchPeriods = finder.castView(view, R.id.tv_search_periods, "field 'tvSearchPeriods'");
    view = finder.findRequiredView(source, R.id.tv_search_introduce, "field 'tvSearchIntroduce'");
    target.tvSearchIntroduce = finder.castView(view, R.id.tv_search_introduce, "field 'tvSearchIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_search_newmoney, "field 'tvSearchNewmoney'");
    target.tvSearchNewmoney = finder.castView(view, R.id.tv_search_newmoney, "field 'tvSearchNewmoney'");
    view = finder.findRequiredView(source, R.id.tv_search_oldmoney, "field 'tvSearchOldmoney'");
    target.tvSearchOldmoney = finder.castView(view, R.id.tv_search_oldmoney, "field 'tvSearchOldmoney'");
    view = finder.findRequiredView(source, R.id.ll_item_contents, "field 'llItemContent'");
    target.llItemContent = finder.castView(view, R.id.ll_item_contents, "field 'llItemContent'");
    // No cast is needed here because the target field is a plain View; the divider only has to
    // exist in the row.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'horizontalLine'");
    target.horizontalLine = view;
  }

  /**
   * Sets all eight fields to null in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvSearchName = null;
    target.tvSearchPeriods = null;
    target.tvSearchIntroduce = null;
    target.tvSearchNewmoney = null;
    target.tvSearchOldmoney = null;
    target.llItemContent = null;
    target.horizontalLine = null;
  }
}
