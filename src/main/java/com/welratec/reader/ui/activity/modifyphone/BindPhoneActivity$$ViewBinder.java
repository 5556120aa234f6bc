/*
 * Binds the bind-phone screen's views to its activity: bind looks up the phone-number text view
 * and the change-phone button in source, stores the former in a field and routes the button's
 * clicks to onClickEvent, while unbind clears the stored field.
 */
package com.welratec.reader.ui.activity.modifyphone;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

/**
 * description ：用于绑定手机号界面
 */

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Both lookups are required, so a layout without either id makes findRequiredView throw and
     * stops the binding at that point.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        //获取显示手机号码的控件
        activity.tvPhonenumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tvPhonenumber'"), R.id.tv_phonenumber, "field 'tvPhonenumber'");
        //设置更换手机号码按钮的点击事件
        ((View) finder.findRequiredView(source, R.id.btn_changephone, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
    }

    @Override
    public void unbind(T activity) {
        activity.tvPhonenumber = null;
    }
}
