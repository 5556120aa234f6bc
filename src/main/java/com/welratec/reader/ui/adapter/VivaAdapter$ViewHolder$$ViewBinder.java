/*
 * Connects VivaAdapter.ViewHolder to its card row. bind finds each of the four views by id in the
 * source, casts it to the field's type and stores it. unbind sets the same four fields back to
 * null. A required id that is absent from the row fails during bind, and the quoted field name
 * appears in the error.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class VivaAdapter$ViewHolder$$ViewBinder<T extends VivaAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cardtype, "field 'tvCardtype'");
    target.tvCardtype = finder.castView(view, R.id.tv_cardtype, "field 'tvCardtype'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_card, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.ll_card, "field 'llCard'");
  }

  @Override public void unbind(T target) {
    target.tvCardtype = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llCard = null;
  }
}
