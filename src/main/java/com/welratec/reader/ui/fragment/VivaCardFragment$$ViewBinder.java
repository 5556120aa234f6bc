/*
 * Connects the card fragment's five view fields to views found by id in the given source, and
 * sends commit-button clicks to the fragment's onClickEvent. unbind clears the same five fields.
 * Every lookup is required, so the source layout must contain all five ids, and the fields are
 * only usable between bind and unbind.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class VivaCardFragment$$ViewBinder<T extends com.welratec.reader.ui.fragment.VivaCardFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent. The description string names the field, and
    // the method if any, for that failure message.
    view = finder.findRequiredView(source, R.id.itv_readcard, "field 'itvReadcard'");
    target.itvReadcard = finder.castView(view, R.id.itv_readcard, "field 'itvReadcard'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClickEvent'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    // The debouncing listener stops rapid repeated taps from each reaching onClickEvent.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClickEvent(v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.lv_myviva, "field 'lvMyviva'");
    target.lvMyviva = finder.castView(view, R.id.lv_myviva, "field 'lvMyviva'");
    view = finder.findRequiredView(source, R.id.rl_viva_empty, "field 'rlVivaEmpty'");
    target.rlVivaEmpty = finder.castView(view, R.id.rl_viva_empty, "field 'rlVivaEmpty'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // bottomLine is a plain View, so it is assigned without a cast.
    target.bottomLine = view;
  }

  @Override
  public void unbind(T target) {
    target.itvReadcard = null;
    target.btnCommit = null;
    target.lvMyviva = null;
    target.rlVivaEmpty = null;
    target.bottomLine = null;
  }
}
