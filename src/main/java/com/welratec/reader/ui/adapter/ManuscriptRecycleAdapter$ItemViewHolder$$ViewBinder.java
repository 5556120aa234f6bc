/*
 * Binds the seven view fields of the manuscript row holder to the views with matching ids in the
 * inflated row, and clears them on unbind. Every lookup uses findRequiredView, so a missing id
 * fails at once with a message naming the field. castView turns each found view into the field's
 * declared type, such as ImageView or LinearLayout. unbind nulls all seven fields so the holder no
 * longer points at the row's views.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class ManuscriptRecycleAdapter$ItemViewHolder$$ViewBinder<T extends ManuscriptRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // dibDownload holds the cover image that ManuscriptRecycleAdapter loads from the item's
    // picture.
    view = finder.findRequiredView(source, R.id.dib_download, "field 'dibDownload'");
    target.dibDownload = finder.castView(view, R.id.dib_download, "field 'dibDownload'");
    view = finder.findRequiredView(source, R.id.tv_manuscript_name, "field 'tvManuscriptName'");
    target.tvManuscriptName = finder.castView(view, R.id.tv_manuscript_name, "field 'tvManuscriptName'");
    view = finder.findRequiredView(source, R.id.tv_manuscript_price, "field 'tvManuscriptPrice'");
    target.tvManuscriptPrice = finder.castView(view, R.id.tv_manuscript_price, "field 'tvManuscriptPrice'");
    view = finder.findRequiredView(source, R.id.tv_manuscript_author, "field 'tvManuscriptAuthor'");
    target.tvManuscriptAuthor = finder.castView(view, R.id.tv_manuscript_author, "field 'tvManuscriptAuthor'");
    view = finder.findRequiredView(source, R.id.tv_manuscript_time, "field 'tvManuscriptTime'");
    target.tvManuscriptTime = finder.castView(view, R.id.tv_manuscript_time, "field 'tvManuscriptTime'");
    // ivLabel is the view that receives the category icon chosen from the item's feature id.
    view = finder.findRequiredView(source, R.id.iv_label, "field 'ivLabel'");
    target.ivLabel = finder.castView(view, R.id.iv_label, "field 'ivLabel'");
    // llItemContents is the area that the adapter makes clickable.
    view = finder.findRequiredView(source, R.id.ll_item_contents, "field 'llItemContents'");
    target.llItemContents = finder.castView(view, R.id.ll_item_contents, "field 'llItemContents'");
  }

  @Override public void unbind(T target) {
    target.dibDownload = null;
    target.tvManuscriptName = null;
    target.tvManuscriptPrice = null;
    target.tvManuscriptAuthor = null;
    target.tvManuscriptTime = null;
    target.ivLabel = null;
    target.llItemContents = null;
  }
}
