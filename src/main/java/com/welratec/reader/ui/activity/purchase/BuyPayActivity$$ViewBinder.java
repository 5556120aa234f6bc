/*
 * Fills twelve view fields of a BuyPayActivity from its layout and sends clicks on six of them to
 * the single method payList. Those six are rbNowmonth, rlCurrentPay, rbMonthpay, rlMonthPay,
 * tvBuypayAffirmrefund and llGoPay. Each click handler passes the clicked View, so one handler
 * receives every source. bind must run before any field is read. unbind nulls all twelve fields,
 * so reading them after unbind yields null.
 */
package com.welratec.reader.ui.activity.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class BuyPayActivity$$ViewBinder<T extends BuyPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in this order, and a missing id throws with its description and leaves every
        // later field unassigned.
        view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
        target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
        view = finder.findRequiredView(source, R.id.tv_my_balance, "field 'tvMyBalance'");
        target.tvMyBalance = finder.castView(view, R.id.tv_my_balance, "field 'tvMyBalance'");
        view = finder.findRequiredView(source, R.id.tv_magazine_name, "field 'tvMagazineName'");
        target.tvMagazineName = finder.castView(view, R.id.tv_magazine_name, "field 'tvMagazineName'");
        // The description names both the field and payList, so a missing rb_nowmonth reports both
        // the field and the click method that depend on it.
        view = finder.findRequiredView(source, R.id.rb_nowmonth, "field 'rbNowmonth' and method 'payList'");
        target.rbNowmonth = finder.castView(view, R.id.rb_nowmonth, "field 'rbNowmonth'");
        // Each clickable view gets its own DebouncingOnClickListener, which drops a repeat click
        // that comes too soon after the last one. All six forward the view itself, so payList can
        // tell them apart only through the View argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payList(v);
            }
        });
        // rlCurrentPay is both stored and clickable, like rbNowmonth before it; both reach
        // payList.
        view = finder.findRequiredView(source, R.id.rl_current_pay, "field 'rlCurrentPay' and method 'payList'");
        target.rlCurrentPay = finder.castView(view, R.id.rl_current_pay, "field 'rlCurrentPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payList(v);
            }
        });
        // rbMonthpay and rlMonthPay below repeat the same pairing of a stored field with a payList
        // listener.
        view = finder.findRequiredView(source, R.id.rb_monthpay, "field 'rbMonthpay' and method 'payList'");
        target.rbMonthpay = finder.castView(view, R.id.rb_monthpay, "field 'rbMonthpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payList(v);
            }
        });
        // btnGoPay gets no listener here; of btnGoPay, llGoPay and tvGoPay, only llGoPay forwards
        // clicks to payList.
        view = finder.findRequiredView(source, R.id.btn_go_pay, "field 'btnGoPay'");
        target.btnGoPay = finder.castView(view, R.id.btn_go_pay, "field 'btnGoPay'");
        view = finder.findRequiredView(source, R.id.rl_month_pay, "field 'rlMonthPay' and method 'payList'");
        target.rlMonthPay = finder.castView(view, R.id.rl_month_pay, "field 'rlMonthPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payList(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buypay_affirmrefund, "field 'tvBuypayAffirmrefund' and method 'payList'");
        target.tvBuypayAffirmrefund = finder.castView(view, R.id.tv_buypay_affirmrefund, "field 'tvBuypayAffirmrefund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payList(v);
            }
        });
        // tvBuypayTotal is stored for display only and has no click handler.
        view = finder.findRequiredView(source, R.id.tv_buypay_total, "field 'tvBuypayTotal'");
        target.tvBuypayTotal = finder.castView(view, R.id.tv_buypay_total, "field 'tvBuypayTotal'");
        view = finder.findRequiredView(source, R.id.ll_go_pay, "field 'llGoPay' and method 'payList'");
        target.llGoPay = finder.castView(view, R.id.ll_go_pay, "field 'llGoPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payList(v);
            }
        });
        // tvGoPay is the last lookup, so it is set only if every earlier id was found.
        view = finder.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay'");
        target.tvGoPay = finder.castView(view, R.id.tv_go_pay, "field 'tvGoPay'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is cleared here; the six listeners are not removed from
        // their views.
        target.tvOrderMoney = null;
        target.tvMyBalance = null;
        target.tvMagazineName = null;
        target.rbNowmonth = null;
        target.rlCurrentPay = null;
        target.rbMonthpay = null;
        target.btnGoPay = null;
        target.rlMonthPay = null;
        target.tvBuypayAffirmrefund = null;
        target.tvBuypayTotal = null;
        target.llGoPay = null;
        target.tvGoPay = null;
    }
}
