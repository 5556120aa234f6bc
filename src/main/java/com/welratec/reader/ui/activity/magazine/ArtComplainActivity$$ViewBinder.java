/*
 * Binds the reason list, reason text field and submit button of an ArtComplainActivity, and sends
 * taps on the submit button to the activity's onClickSubmit.
 */
package com.welratec.reader.ui.activity.magazine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class ArtComplainActivity$$ViewBinder<T extends ArtComplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvReason = finder.castView((View) finder.findRequiredView(source, R.id.rv_reason, "field 'rvReason'"), R.id.rv_reason, "field 'rvReason'");
    target.etReason = finder.castView((View) finder.findRequiredView(source, R.id.et_reason, "field 'etReason'"), R.id.et_reason, "field 'etReason'");
    View view;
    // The button is kept in a local so the same instance is both cast into btnSubmit and given the
    // listener; the description names both uses, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // DebouncingOnClickListener drops a tap that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap calls onClickSubmit once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickSubmit(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listener stays on the button.
    target.rvReason = null;
    target.etReason = null;
    target.btnSubmit = null;
  }
}
