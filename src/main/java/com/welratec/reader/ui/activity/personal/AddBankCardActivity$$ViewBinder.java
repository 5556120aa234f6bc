/*
 * Wires the add-bank-card form. bind stores five views for name, ID number, bank, branch and card
 * number, then attaches debounced click listeners to six more views: five row containers and a
 * confirm button. Each of the six listeners calls onClickEvent. Because one handler serves all six
 * clickable views, the activity has to tell them apart from the view it receives. unbind nulls the
 * five stored fields only.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

/**
 * description ：添加银行卡页面
 */

public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * The five field lookups all run before any listener is set, so if one id is absent, the
     * exception leaves the later fields and every listener unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        //获取姓名、身份证号、银行、开户行、卡号的控件
        activity.etRealName = finder.castView((View) finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'"), R.id.et_real_name, "field 'etRealName'");
        activity.etBankIdCard = finder.castView((View) finder.findRequiredView(source, R.id.et_bank_id_card, "field 'etBankIdCard'"), R.id.et_bank_id_card, "field 'etBankIdCard'");
        activity.tvBankName = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
        activity.etSubBank = finder.castView((View) finder.findRequiredView(source, R.id.et_sub_bank, "field 'etSubBank'"), R.id.et_sub_bank, "field 'etSubBank'");
        activity.etBankCardNum = finder.castView((View) finder.findRequiredView(source, R.id.et_bank_card_num, "field 'etBankCardNum'"), R.id.et_bank_card_num, "field 'etBankCardNum'");
        //姓名的点击事件
        ((View) finder.findRequiredView(source, R.id.rl_item_real_name, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            // DebouncingOnClickListener drops a click that arrives before the main thread has
            // re-enabled clicks after the previous accepted one. That flag is shared by all such
            // listeners, so two fast taps on any two of these rows reach onClickEvent once.
            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //身份证号的点击事件
        ((View) finder.findRequiredView(source, R.id.rl_item_id_card, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //银行的点击事件
        ((View) finder.findRequiredView(source, R.id.rl_item_bank, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //开户行的点击事件
        ((View) finder.findRequiredView(source, R.id.rl_item_sub_bank, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //卡号的点击事件
        ((View) finder.findRequiredView(source, R.id.rl_item_card_num, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //确定按钮的点击逻辑
        ((View) finder.findRequiredView(source, R.id.btn_confirm, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });

    }

    /**
     * Clears only the stored fields; the six click listeners stay on their views and keep a
     * reference to the activity through the captured final parameter.
     */
    @Override
    public void unbind(T activity) {
        activity.etRealName = null;
        activity.etBankIdCard = null;
        activity.tvBankName = null;
        activity.etSubBank = null;
        activity.etBankCardNum = null;
    }
}
