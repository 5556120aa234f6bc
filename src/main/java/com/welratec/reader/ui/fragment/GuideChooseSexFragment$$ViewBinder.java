/*
 * Looks up the hint text and the two gender buttons by id in the given source and stores them in
 * the fragment's fields. Clicks on either button reach the fragment's onClickEvent through a
 * debouncing listener. unbind clears the same three fields, so the fragment stops holding these
 * views.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;
import com.welratec.reader.ui.widget.ImageTextButton;

public class GuideChooseSexFragment$$ViewBinder<T extends GuideChooseSexFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each button's listener must be attached right after
    // its own lookup, before the next lookup replaces the local.
    View view;
    view = finder.findRequiredView(source, R.id.chooseset_hint, "field 'choosesetHint'");
    target.choosesetHint = finder.castView(view, R.id.chooseset_hint, "field 'choosesetHint'");
    view = finder.findRequiredView(source, R.id.itb_boy, "field 'itbBoy' and method 'onClickEvent'");
    target.itbBoy = finder.castView(view, R.id.itb_boy, "field 'itbBoy'");
    // Both buttons share one handler; onClickEvent tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.itb_girl, "field 'itbGirl' and method 'onClickEvent'");
    target.itbGirl = finder.castView(view, R.id.itb_girl, "field 'itbGirl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickEvent(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.choosesetHint = null;
    target.itbBoy = null;
    target.itbGirl = null;
  }
}
