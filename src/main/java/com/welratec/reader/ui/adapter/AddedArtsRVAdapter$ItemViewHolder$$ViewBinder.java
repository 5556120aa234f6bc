/*
 * Fills an AddedArtsRVAdapter item holder's delete icon, title and content layout by resource id,
 * and clears them on unbind.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class AddedArtsRVAdapter$ItemViewHolder$$ViewBinder<T extends AddedArtsRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is missing from the item layout.
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_item_content, "field 'llItemContent'");
    // The field is a RelativeLayout, so this cast fails if the view at that id is another class.
    target.llItemContent = finder.castView(view, R.id.ll_item_content, "field 'llItemContent'");
  }

  @Override
  public void unbind(T target) {
    // After this the holder holds no views until bind runs again.
    target.ivDel = null;
    target.tvTitle = null;
    target.llItemContent = null;
  }
}
