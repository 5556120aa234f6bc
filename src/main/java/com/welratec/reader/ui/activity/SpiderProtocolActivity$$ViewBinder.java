/*
 * Binds SpiderProtocolActivity's web view and title view to fields during bind and sets both back
 * to null in unbind; no click handlers are attached.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class SpiderProtocolActivity$$ViewBinder<T extends SpiderProtocolActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Binding stops with an exception if wv_agreement is absent or is not of the field's view
    // type.
    view = finder.findRequiredView(source, R.id.wv_agreement, "field 'wvAgreement'");
    target.wvAgreement = finder.castView(view, R.id.wv_agreement, "field 'wvAgreement'");
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    target.wvAgreement = null;
    target.titleView = null;
  }
}
