/*
 * Binds the class icon and title of a grid cell to MktClassGVAdapter.ViewHolder. findRequiredView
 * fails, naming the quoted field, when the layout lacks either id, and unbind clears both fields.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MktClassGVAdapter$ViewHolder$$ViewBinder<T extends MktClassGVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_class_icon, "field 'ivClassIcon'");
    // castView checks the found view against ImageView, the field's type.
    target.ivClassIcon = finder.castView(view, R.id.iv_class_icon, "field 'ivClassIcon'");
    view = finder.findRequiredView(source, R.id.tv_class_title, "field 'tvClassTitle'");
    target.tvClassTitle = finder.castView(view, R.id.tv_class_title, "field 'tvClassTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivClassIcon = null;
    target.tvClassTitle = null;
  }
}
