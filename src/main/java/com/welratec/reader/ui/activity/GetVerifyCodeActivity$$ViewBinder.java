/*
 * Fills GetVerifyCodeActivity's ten view fields in one pass. Clicks from four of those views (the
 * verify-code view, the clear-content icon, the next button and the protocol text) all go to the
 * same onClickEvent, which receives the clicked view. unbind nulls all ten fields but leaves the
 * click listeners attached to their views.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class GetVerifyCodeActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.GetVerifyCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its ID is missing from the inflated layout, so every listed ID must
   * exist there. The description string names the affected field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.itv_account, "field 'itvAccount'");
    target.itvAccount = finder.castView(view, R.id.itv_account, "field 'itvAccount'");
    view = finder.findRequiredView(source, R.id.tv_label_name, "field 'tvLabelName'");
    target.tvLabelName = finder.castView(view, R.id.tv_label_name, "field 'tvLabelName'");
    view = finder.findRequiredView(source, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode' and method 'onClickEvent'");
    target.cdvGetVerifyCode = finder.castView(view, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so rapid taps do not call onClickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del_content, "field 'ivDelContent' and method 'onClickEvent'");
    target.ivDelContent = finder.castView(view, R.id.iv_del_content, "field 'ivDelContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickEvent'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEvent(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_spider_protocol, "field 'tvSpiderProtocol' and method 'onClickEvent'");
    target.tvSpiderProtocol = finder.castView(view, R.id.tv_spider_protocol, "field 'tvSpiderProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClickEvent(v);
      }
    });
    // The last two views are bound as fields only and get no click handling.
    view = finder.findRequiredView(source, R.id.ll_spider_protocol, "field 'llSpiderProtocol'");
    target.llSpiderProtocol = finder.castView(view, R.id.ll_spider_protocol, "field 'llSpiderProtocol'");
    view = finder.findRequiredView(source, R.id.tv_yet_bindphone, "field 'tvYetBindphone'");
    target.tvYetBindphone = finder.castView(view, R.id.tv_yet_bindphone, "field 'tvYetBindphone'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.itvAccount = null;
    target.tvLabelName = null;
    target.cdvGetVerifyCode = null;
    target.ivDelContent = null;
    target.etVerifyCode = null;
    target.btnNext = null;
    target.tvSpiderProtocol = null;
    target.llSpiderProtocol = null;
    target.tvYetBindphone = null;
  }
}
