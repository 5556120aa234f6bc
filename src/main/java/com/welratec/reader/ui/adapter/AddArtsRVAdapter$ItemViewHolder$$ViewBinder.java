/*
 * Fills an AddArtsRVAdapter item holder's view fields by looking each view up by resource id, and
 * clears them again on unbind.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class AddArtsRVAdapter$ItemViewHolder$$ViewBinder<T extends AddArtsRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is not found, so every id listed here
    // must exist in the item layout.
    view = finder.findRequiredView(source, R.id.tv_section, "field 'tvSection'");
    // castView converts the found view to the field's declared type and fails with the same field
    // name if the view is of another class.
    target.tvSection = finder.castView(view, R.id.tv_section, "field 'tvSection'");
    view = finder.findRequiredView(source, R.id.iv_add_status, "field 'ivAddStatus'");
    target.ivAddStatus = finder.castView(view, R.id.iv_add_status, "field 'ivAddStatus'");
    view = finder.findRequiredView(source, R.id.iv_creative_status, "field 'ivCreativeStatus'");
    target.ivCreativeStatus = finder.castView(view, R.id.iv_creative_status, "field 'ivCreativeStatus'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_seled_item, "field 'llSeledItem'");
    // These fields are plain View, so the found view is stored without a cast.
    target.llSeledItem = view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.bottom_inflater, "field 'bottomInflater'");
    target.bottomInflater = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every reference lets the holder release its views; none of these fields may be used
    // again until bind runs.
    target.tvSection = null;
    target.ivAddStatus = null;
    target.ivCreativeStatus = null;
    target.tvTitle = null;
    target.llSeledItem = null;
    target.bottomLine = null;
    target.bottomInflater = null;
  }
}
