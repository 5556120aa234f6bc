/*
 * Wires RegisterActivity's views into its fields and click handlers, then clears those fields
 * again. bind looks up each view by id in the source, casts it to the field's type and stores it.
 * The verify-code and next buttons also get a listener that forwards to onClickEvent. unbind nulls
 * the same seven fields so the activity no longer holds the views.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent, so
    // every id here must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.itv_account, "field 'itvAccount'");
    target.itvAccount = finder.castView(view, R.id.itv_account, "field 'itvAccount'");
    view = finder.findRequiredView(source, R.id.tv_label_name, "field 'tvLabelName'");
    target.tvLabelName = finder.castView(view, R.id.tv_label_name, "field 'tvLabelName'");
    view = finder.findRequiredView(source, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode' and method 'onClickEvent'");
    target.cdvGetVerifyCode = finder.castView(view, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode'");
    // This listener and the one on btnNext call the same onClickEvent, so that method has to tell
    // the two apart by the clicked view's id.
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
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickEvent'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickEvent(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_spider_protocol, "field 'tvSpiderProtocol'");
    target.tvSpiderProtocol = finder.castView(view, R.id.tv_spider_protocol, "field 'tvSpiderProtocol'");
  }

  @Override
  public void unbind(T target) {
    target.itvAccount = null;
    target.tvLabelName = null;
    target.cdvGetVerifyCode = null;
    target.ivDelContent = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.tvSpiderProtocol = null;
  }
}
