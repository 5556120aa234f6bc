/*
 * Binds StartActivity's background image and root layout to fields and clears them again in
 * unbind, with no click handling.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wel_bg, "field 'ivWelBg'");
    target.ivWelBg = finder.castView(view, R.id.iv_wel_bg, "field 'ivWelBg'");
    // The root layout is looked up as required, so a layout without rl_start_root makes bind
    // throw.
    view = finder.findRequiredView(source, R.id.rl_start_root, "field 'rlStartRoot'");
    target.rlStartRoot = finder.castView(view, R.id.rl_start_root, "field 'rlStartRoot'");
  }

  @Override
  public void unbind(T target) {
    target.ivWelBg = null;
    target.rlStartRoot = null;
  }
}
