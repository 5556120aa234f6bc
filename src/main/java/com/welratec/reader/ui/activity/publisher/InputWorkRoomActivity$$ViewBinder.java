/*
 * Binds four views of the activity and sends clicks on two of them, the agreement text and the
 * button, to the same method, InputWorkRoom. That method receives the clicked view and must branch
 * on it if the two clicks should behave differently. Every lookup is required, so bind throws at
 * the first id the layout lacks.
 */
package com.welratec.reader.ui.activity.publisher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class InputWorkRoomActivity$$ViewBinder<T extends InputWorkRoomActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so an error raised for this id points
    // at both uses of the view.
    view = finder.findRequiredView(source, R.id.tv_useagreement, "field 'tvUseagreement' and method 'InputWorkRoom'");
    target.tvUseagreement = finder.castView(view, R.id.tv_useagreement, "field 'tvUseagreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.InputWorkRoom(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.itv_money, "field 'itvMoney'");
    target.itvMoney = finder.castView(view, R.id.itv_money, "field 'itvMoney'");
    view = finder.findRequiredView(source, R.id.btn_inputworkroom, "field 'btnInputworkroom' and method 'InputWorkRoom'");
    target.btnInputworkroom = finder.castView(view, R.id.btn_inputworkroom, "field 'btnInputworkroom'");
    // The debouncing listener drops a second quick tap, on this view or any other debounced view,
    // until the main thread has run its posted re-enable, so a double tap calls InputWorkRoom only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.InputWorkRoom(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvUseagreement = null;
    target.titleView = null;
    target.itvMoney = null;
    target.btnInputworkroom = null;
  }
}
