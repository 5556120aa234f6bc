/*
 * Wires the system-message row's views into SystemMessageAdapter.ItemViewHolder. bind looks up
 * each of the three required views by id in the row, casts it where the field is typed, and stores
 * it. unbind clears the same three fields so the holder stops referencing the row.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class SystemMessageAdapter$ItemViewHolder$$ViewBinder<T extends SystemMessageAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.ll_item_root, "field 'llItemRoot'");
    target.llItemRoot = finder.castView(view, R.id.ll_item_root, "field 'llItemRoot'");
  }

  @Override public void unbind(T target) {
    target.tvMessage = null;
    target.bottomLine = null;
    target.llItemRoot = null;
  }
}
