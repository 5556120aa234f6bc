/*
 * Looks up the four views of a magazine row by resource id and stores them in the matching holder
 * fields, then clears those fields on unbind. Every lookup is required, so a layout missing any of
 * these ids fails inside bind instead of leaving a field null.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MyMagazineRVAdapter$ItemViewHolder$$ViewBinder<T extends MyMagazineRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cur_period, "field 'tvCurPeriod'");
    target.tvCurPeriod = finder.castView(view, R.id.tv_cur_period, "field 'tvCurPeriod'");
    view = finder.findRequiredView(source, R.id.ll_item_root, "field 'llItemRoot'");
    target.llItemRoot = finder.castView(view, R.id.ll_item_root, "field 'llItemRoot'");
  }

  /**
   * Dropping the references keeps the holder from holding on to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvTitle = null;
    target.tvCurPeriod = null;
    target.llItemRoot = null;
  }
}
