/*
 * Fills the title bar, profile text field and length view fields of a JIProfileActivity by
 * resource id in bind and sets them back to null in unbind, so the fields are only usable between
 * the two calls.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;

public class JIProfileActivity$$ViewBinder<T extends JIProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id or a view of the wrong type throws, and the message names the field.
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.etProfile = finder.castView((View) finder.findRequiredView(source, R.id.et_profile, "field 'etProfile'"), R.id.et_profile, "field 'etProfile'");
    target.tvTxtLen = finder.castView((View) finder.findRequiredView(source, R.id.tv_txt_len, "field 'tvTxtLen'"), R.id.tv_txt_len, "field 'tvTxtLen'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.etProfile = null;
    target.tvTxtLen = null;
  }
}
