/*
 * Binds four text views in SettingActivity and makes four rows (alter password, bind phone, clear
 * cache, version update) call onClickEvent. The field names do not match their ids: tv_hint2 fills
 * tvBindPhone, tv_hint3 fills tvMemory and tv_hint4 fills tvVersion. A layout edit must keep those
 * ids on the views these fields expect. unbind clears only the four text fields, since the rows
 * are bound just for clicks.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hint2, "field 'tvBindPhone'");
    target.tvBindPhone = finder.castView(view, R.id.tv_hint2, "field 'tvBindPhone'");
    view = finder.findRequiredView(source, R.id.tv_hint3, "field 'tvMemory'");
    target.tvMemory = finder.castView(view, R.id.tv_hint3, "field 'tvMemory'");
    view = finder.findRequiredView(source, R.id.tv_hint4, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_hint4, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.tv_newversion, "field 'tvNewversion'");
    target.tvNewversion = finder.castView(view, R.id.tv_newversion, "field 'tvNewversion'");
    // All four rows share onClickEvent, which must branch on the clicked view's id. Each row gets
    // its own listener instance, and a repeat tap that comes before the previous one is handled is
    // dropped.
    view = finder.findRequiredView(source, R.id.rl_alterpwd, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bindphone, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clearcache, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_versionupdate, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  /**
   * The row listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvBindPhone = null;
    target.tvMemory = null;
    target.tvVersion = null;
    target.tvNewversion = null;
  }
}
