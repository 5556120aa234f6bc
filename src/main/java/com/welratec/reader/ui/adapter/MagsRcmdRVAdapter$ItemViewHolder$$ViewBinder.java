/*
 * Fills the six view fields of the recommendation grid cell holder from the inflated cell and
 * clears them on unbind. Each id is looked up with findOptionalView, so an id missing from the
 * layout leaves its field null instead of failing, which matches the @Nullable fields. castView
 * then converts each found view to the field's type.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MagsRcmdRVAdapter$ItemViewHolder$$ViewBinder<T extends MagsRcmdRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.dib_download, null);
    target.ivCover = finder.castView(view, R.id.dib_download, "field 'ivCover'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_cur_period, null);
    target.tvCurPeriod = finder.castView(view, R.id.tv_cur_period, "field 'tvCurPeriod'");
    // bottomLine is a plain View, so the found view is stored without a cast.
    view = finder.findOptionalView(source, R.id.bottom_line, null);
    target.bottomLine = view;
    view = finder.findOptionalView(source, R.id.ll_item_content, null);
    target.llItemContent = finder.castView(view, R.id.ll_item_content, "field 'llItemContent'");
    view = finder.findOptionalView(source, R.id.ll_item_root, null);
    target.llItemRoot = finder.castView(view, R.id.ll_item_root, "field 'llItemRoot'");
  }

  /**
   * All six fields are nulled so the holder drops its references to the cell's views.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvCurPeriod = null;
    target.bottomLine = null;
    target.llItemContent = null;
    target.llItemRoot = null;
  }
}
