/*
 * Wires the balance page. bind stores three amount text views and gives debounced listeners to
 * five views: recharge, record, the lt_zuyuan row, the cash row and withdraw. All five listeners
 * call onClickEvent, so that handler can tell them apart only by the view it is given. unbind
 * clears the three amount fields.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

/**
 * description ：个人账户余额页面
 */
public class RemainMoneyActivity$$ViewBinder<T extends RemainMoneyActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        //获取全部金额、租院金额、现金金额的TextView控件
        activity.tvAllMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'"), R.id.tv_all_money, "field 'tvAllMoney'");
        // All three amount lookups come before any listener, so a missing amount id stops binding
        // before any click is wired.
        activity.tvZyMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_zy_money, "field 'tvZyMoney'"), R.id.tv_zy_money, "field 'tvZyMoney'");
        activity.tvCashMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'"), R.id.tv_cash_money, "field 'tvCashMoney'");
        //充值点击事件处理
        ((View) finder.findRequiredView(source, R.id.btn_recharge, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                // Each click passes the clicked view straight through, with no check of its id
                // here.
                activity.onClickEvent(view);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_record, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //租院处理
        ((View) finder.findRequiredView(source, R.id.lt_zuyuan, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //现金处理
        ((View) finder.findRequiredView(source, R.id.lt_cash, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //提现处理
        ((View) finder.findRequiredView(source, R.id.btn_withdraw, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
    }

    /**
     * Only the amount fields are nulled; the five listeners keep a reference to the activity
     * through the captured final parameter.
     */
    @Override
    public void unbind(T activity) {
        activity.tvAllMoney = null;
        activity.tvZyMoney = null;
        activity.tvCashMoney = null;
    }
}
