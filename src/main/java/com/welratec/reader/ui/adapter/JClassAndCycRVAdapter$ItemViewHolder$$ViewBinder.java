/*
 * ButterKnife view binder for JClassAndCycRVAdapter.ItemViewHolder. bind looks up the row's icon,
 * title, content container, bottom_line and bottom_inflater views by id and stores them in the
 * holder, and unbind clears the same five fields.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class JClassAndCycRVAdapter$ItemViewHolder$$ViewBinder<T extends JClassAndCycRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the row and names the field in its
    // message, so every one of these ids must exist in the item layout.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_item_content, "field 'llItemContent'");
    target.llItemContent = finder.castView(view, R.id.ll_item_content, "field 'llItemContent'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // The two bottom views are plain View fields, so they are stored without a cast.
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.bottom_inflater, "field 'bottomInflater'");
    target.bottomInflater = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing drops the holder's references to the row's views.
    target.ivIcon = null;
    target.tvTitle = null;
    target.llItemContent = null;
    target.bottomLine = null;
    target.bottomInflater = null;
  }
}
