/*
 * Binds five views of a ZyAndXjPayActivity and forwards clicks on btnPay to PayOrder, passing the
 * clicked view. unbind nulls all five fields.
 */
package com.welratec.reader.ui.activity.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class ZyAndXjPayActivity$$ViewBinder<T extends ZyAndXjPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.itv_pay_pwd, "field 'itvPayPwd'");
        target.itvPayPwd = finder.castView(view, R.id.itv_pay_pwd, "field 'itvPayPwd'");
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'PayOrder'");
        target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
        // DebouncingOnClickListener drops a repeat tap that comes too soon after the last one, so
        // quick double taps on btnPay do not call PayOrder again at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.PayOrder(v);
            }
        });
        // The field tvBalance is bound to id et_balance. castView casts to the field's declared
        // type, so a type mismatch fails at bind with the 'tvBalance' description.
        view = finder.findRequiredView(source, R.id.et_balance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.et_balance, "field 'tvBalance'");
        // tvNoPayment is the last lookup and has no listener.
        view = finder.findRequiredView(source, R.id.tv_no_payment, "field 'tvNoPayment'");
        target.tvNoPayment = finder.castView(view, R.id.tv_no_payment, "field 'tvNoPayment'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the PayOrder listener stays on btnPay.
        target.titleView = null;
        target.itvPayPwd = null;
        target.btnPay = null;
        target.tvBalance = null;
        target.tvNoPayment = null;
    }
}
