/*
 * Connects an ItemViewHolder's fields to the views in its row. bind looks up each view id under
 * source and casts it to the field's type, and unbind sets the same fields back to null so the
 * holder no longer holds the views. findRequiredView throws when an id is missing from the row, so
 * every id listed here must exist in the inflated layout or the holder cannot be created.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class VivaAndSeeRecycleAdapter$ItemViewHolder$$ViewBinder<T extends VivaAndSeeRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvLabelMonth = finder.castView((View) finder.findRequiredView(source, R.id.tv_label_month, "field 'tvLabelMonth'"), R.id.tv_label_month, "field 'tvLabelMonth'");
    // ivCover is looked up under dib_download, which matches its @Bind id in ItemViewHolder.
    target.ivCover = finder.castView((View) finder.findRequiredView(source, R.id.dib_download, "field 'ivCover'"), R.id.dib_download, "field 'ivCover'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPeriods = finder.castView((View) finder.findRequiredView(source, R.id.tv_periods, "field 'tvPeriods'"), R.id.tv_periods, "field 'tvPeriods'");
    target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
    target.tvComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.llItemContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_item_content, "field 'llItemContent'"), R.id.ll_item_content, "field 'llItemContent'");
    // horizontalLine is declared as a plain View, so it needs no cast.
    target.horizontalLine = finder.findRequiredView(source, R.id.horizontal_line, "field 'horizontalLine'");
  }

  /**
   * This must clear exactly the fields that bind sets, so any field added to bind needs a matching
   * null here.
   */
  @Override public void unbind(T target) {
    target.tvLabelMonth = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvPeriods = null;
    target.ratingBar = null;
    target.tvComment = null;
    target.llItemContent = null;
    target.horizontalLine = null;
  }
}
