/*
 * Binds TitleChangeButton's four views from its inflated layout by resource id and routes clicks
 * on the left and right titles to its onClickTitle handler. bind looks up each id as a required
 * view, casts it to the field's type and stores it on the target, and unbind clears the same four
 * fields. bind must run after the layout is inflated, because a missing id makes the required
 * lookup fail.
 */
package com.welratec.reader.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class TitleChangeButton$$ViewBinder<T extends TitleChangeButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.llTwoButton = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_two_button, "field 'llTwoButton'"), R.id.ll_two_button, "field 'llTwoButton'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvLeft' and method 'onClickTitle'");
    target.tvLeft = (TextView) finder.castView(view, R.id.tv_title_left, "field 'tvLeft'");
    // The debouncing listener drops a repeat click that arrives in quick succession, so one tap
    // selects a side once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTitle(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvRight' and method 'onClickTitle'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTitle(p0);
      }
    });
    target.tvOneButton = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_button, "field 'tvOneButton'"), R.id.tv_one_button, "field 'tvOneButton'");
  }

  @Override public void unbind(T target) {
    target.llTwoButton = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvOneButton = null;
  }
}
