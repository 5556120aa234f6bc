/*
 * Connects an InputTxtView to the views of its inflated layout: bind looks up four child views by
 * id in source and stores each in the matching field of the target, and routes clicks on the clear
 * icon to clearContent; unbind sets the same four fields back to null.
 */
package com.welratec.reader.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class InputTxtView$$ViewBinder<T extends com.welratec.reader.ui.widget.InputTxtView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    // The description names both the field and the click method, so a missing view reports both of
    // its uses.
    view = finder.findRequiredView(source, R.id.iv_clear_content, "field 'ivClearContent' and method 'clearContent'");
    target.ivClearContent = finder.castView(view, R.id.iv_clear_content, "field 'ivClearContent'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // clearContent only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearContent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_show_pwd, "field 'cbShowPwd'");
    target.cbShowPwd = finder.castView(view, R.id.cb_show_pwd, "field 'cbShowPwd'");
  }

  @Override public void unbind(T target) {
    target.tvLabel = null;
    target.etContent = null;
    target.ivClearContent = null;
    target.cbShowPwd = null;
  }
}
