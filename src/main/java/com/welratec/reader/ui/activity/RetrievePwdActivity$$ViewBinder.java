/*
 * Binds RetrievePwdActivity's account, verify-code and clear-content views to its fields, and
 * sends clicks on the verify-code and next buttons to onClickEvent. btn_next is looked up only to
 * attach its listener, so it has no field, and unbind clears just the four bound fields.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class RetrievePwdActivity$$ViewBinder<T extends RetrievePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itv_account, "field 'itvAccount'");
    target.itvAccount = finder.castView(view, R.id.itv_account, "field 'itvAccount'");
    view = finder.findRequiredView(source, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode' and method 'onClickEvent'");
    target.cdvGetVerifyCode = finder.castView(view, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a fast double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_content, "field 'ivDelContent'");
    target.ivDelContent = finder.castView(view, R.id.iv_del_content, "field 'ivDelContent'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    // A missing btn_next still makes bind fail, because findRequiredView is used here even though
    // no field is set.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.itvAccount = null;
    target.cdvGetVerifyCode = null;
    target.ivDelContent = null;
    target.etVerifyCode = null;
  }
}
