/*
 * Binds ten views of a SetPayPwdActivity and routes clicks on four of them to setPayPwd(View). The
 * four are cdvGetVerifyCode, btnNext, btnPayCommit and ivDelContent. Because every handler passes
 * the clicked View, the one method receives all four sources and must use the argument to tell
 * them apart. The other six fields are only stored. unbind nulls all ten fields and leaves the
 * listeners on the views.
 */
package com.welratec.reader.ui.activity.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class SetPayPwdActivity$$ViewBinder<T extends SetPayPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id throws at once with the quoted field description, so fields after the
        // failing one stay unset.
        view = finder.findRequiredView(source, R.id.tv_my_phone, "field 'tvMyPhone'");
        target.tvMyPhone = finder.castView(view, R.id.tv_my_phone, "field 'tvMyPhone'");
        view = finder.findRequiredView(source, R.id.ll_setpay_pwd, "field 'llSetpayPwd'");
        target.llSetpayPwd = finder.castView(view, R.id.ll_setpay_pwd, "field 'llSetpayPwd'");
        view = finder.findRequiredView(source, R.id.tv_label_name, "field 'tvLabelName'");
        target.tvLabelName = finder.castView(view, R.id.tv_label_name, "field 'tvLabelName'");
        // The description names both cdvGetVerifyCode and setPayPwd, so a missing view reports the
        // field and the click method together.
        view = finder.findRequiredView(source, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode' and method 'setPayPwd'");
        target.cdvGetVerifyCode = finder.castView(view, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode'");
        // Each clickable view gets its own DebouncingOnClickListener, which drops a repeat click
        // that comes too soon after the last one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPayPwd(v);
            }
        });
        // etVerifyCode and itvSetPwd are stored without click handlers.
        view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
        target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
        view = finder.findRequiredView(source, R.id.itv_set_pwd, "field 'itvSetPwd'");
        target.itvSetPwd = finder.castView(view, R.id.itv_set_pwd, "field 'itvSetPwd'");
        // btnNext and btnPayCommit both call setPayPwd, so the handler cannot tell them apart by
        // method and has to check the View.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'setPayPwd'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPayPwd(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_pay_commit, "field 'btnPayCommit' and method 'setPayPwd'");
        target.btnPayCommit = finder.castView(view, R.id.btn_pay_commit, "field 'btnPayCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPayPwd(v);
            }
        });
        // titleView is only stored; its place between clickable views has no effect beyond the
        // order in which lookups can fail.
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        // ivDelContent is the fourth and last view that forwards clicks to setPayPwd.
        view = finder.findRequiredView(source, R.id.iv_del_content, "field 'ivDelContent' and method 'setPayPwd'");
        target.ivDelContent = finder.castView(view, R.id.iv_del_content, "field 'ivDelContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setPayPwd(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every reference bind set; the four listeners stay attached.
        target.tvMyPhone = null;
        target.llSetpayPwd = null;
        target.tvLabelName = null;
        target.cdvGetVerifyCode = null;
        target.etVerifyCode = null;
        target.itvSetPwd = null;
        target.btnNext = null;
        target.btnPayCommit = null;
        target.titleView = null;
        target.ivDelContent = null;
    }
}
