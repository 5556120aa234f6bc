/*
 * Binds the status icon, title and bottom line of a journal row to
 * MyJournalsRVAdapter.ItemViewHolder with required lookups, so a missing id fails at bind time.
 * bottomLine stays a plain View and needs no cast, and unbind clears all three fields.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MyJournalsRVAdapter$ItemViewHolder$$ViewBinder<T extends MyJournalsRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind(T target) {
    target.ivStatus = null;
    target.tvTitle = null;
    target.bottomLine = null;
  }
}
