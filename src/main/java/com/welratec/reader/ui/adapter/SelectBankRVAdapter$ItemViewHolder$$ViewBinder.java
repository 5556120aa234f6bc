/*
 * Binds the six views of a bank-choice row to a SelectBankRVAdapter.ItemViewHolder, and nulls them
 * again in unbind. Each id must be present in the source. Views with a typed field are cast, and
 * the two divider views are stored as plain View.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class SelectBankRVAdapter$ItemViewHolder$$ViewBinder<T extends SelectBankRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_item_content, "field 'llItemContent'");
    target.llItemContent = finder.castView(view, R.id.ll_item_content, "field 'llItemContent'");
    // bottomLine and bottomInflater are both plain View fields, so they are assigned without a
    // cast; the adapter shows one and hides the other.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.bottom_inflater, "field 'bottomInflater'");
    target.bottomInflater = view;
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'ivBankIcon'");
    target.ivBankIcon = finder.castView(view, R.id.iv_bank_icon, "field 'ivBankIcon'");
  }

  /**
   * Clears all six fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.llItemContent = null;
    target.bottomLine = null;
    target.bottomInflater = null;
    target.ivBankIcon = null;
  }
}
