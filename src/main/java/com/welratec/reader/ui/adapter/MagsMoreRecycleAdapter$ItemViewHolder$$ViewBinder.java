/*
 * Connects each view field of the magazine-issue row holder to the view with the matching id
 * inside the inflated row, and clears those fields again. bind looks up every id with
 * findRequiredView, so a row layout that lacks any of these ids fails during binding with a
 * message naming the field. castView then converts each found view to the field's declared type.
 * unbind sets every field back to null so the holder no longer refers to the row's views.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.ui.widget.PriceTextView;
import com.welratec.reader.ui.widget.RefPriceTextView;

public class MagsMoreRecycleAdapter$ItemViewHolder$$ViewBinder<T extends MagsMoreRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cover image field is found by the dib_download id, the same id used by the holder's
    // @Bind annotation for ivCover.
    view = finder.findRequiredView(source, R.id.dib_download, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.dib_download, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cur_period, "field 'tvCurPeriod'");
    target.tvCurPeriod = finder.castView(view, R.id.tv_cur_period, "field 'tvCurPeriod'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tvRealPrice'");
    target.tvRealPrice = finder.castView(view, R.id.tv_real_price, "field 'tvRealPrice'");
    view = finder.findRequiredView(source, R.id.tv_ref_price, "field 'tvRefPrice'");
    target.tvRefPrice = finder.castView(view, R.id.tv_ref_price, "field 'tvRefPrice'");
    // bottomLine and bottomInflater are declared as plain View, so the found view is assigned
    // directly without a cast.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.bottom_inflater, "field 'bottomInflater'");
    target.bottomInflater = view;
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.tvCurPeriod = null;
    target.tvProfile = null;
    target.tvRealPrice = null;
    target.tvRefPrice = null;
    target.bottomLine = null;
    target.bottomInflater = null;
  }
}
