/*
 * Fills LoginActivity's seven view fields from the layout and routes clicks to three handlers.
 * onCommonLogin handles the login button, onRegAndFastLogin is shared by the fast-register and
 * fast-login texts, and onThirdLogin is shared by four third-party icons. Views bound only for
 * clicks get no field, so unbind clears just the seven fields and the listeners stay on their
 * views.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in order, and the first missing ID throws and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.itv_account, "field 'itvAccount'");
    target.itvAccount = finder.castView(view, R.id.itv_account, "field 'itvAccount'");
    view = finder.findRequiredView(source, R.id.itv_pwd, "field 'itvPwd'");
    target.itvPwd = finder.castView(view, R.id.itv_pwd, "field 'itvPwd'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.iv_verify_code, "field 'ivVerifyCode'");
    target.ivVerifyCode = finder.castView(view, R.id.iv_verify_code, "field 'ivVerifyCode'");
    view = finder.findRequiredView(source, R.id.rl_verify_code, "field 'rlVerifyCode'");
    target.rlVerifyCode = finder.castView(view, R.id.rl_verify_code, "field 'rlVerifyCode'");
    // The login button is both stored in loginBtn and given the onCommonLogin listener, while the
    // fields above are lookups only.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'loginBtn' and method 'onCommonLogin'");
    target.loginBtn = finder.castView(view, R.id.btn_login, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onCommonLogin(v);
      }
    });
    // Both fast-entry texts share onRegAndFastLogin, and the clicked view is passed so the handler
    // can tell them apart.
    view = finder.findRequiredView(source, R.id.tv_fast_register, "method 'onRegAndFastLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onRegAndFastLogin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fast_login, "method 'onRegAndFastLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onRegAndFastLogin(v);
      }
    });
    // The four third-party icons all call onThirdLogin with the tapped view, and none of them is
    // stored in a field.
    view = finder.findRequiredView(source, R.id.img_qq, "method 'onThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onThirdLogin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_weixin, "method 'onThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onThirdLogin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_sina_weibo, "method 'onThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onThirdLogin(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_alipay, "method 'onThirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onThirdLogin(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.itvAccount = null;
    target.itvPwd = null;
    target.etVerifyCode = null;
    target.ivVerifyCode = null;
    target.rlVerifyCode = null;
    target.loginBtn = null;
  }
}
