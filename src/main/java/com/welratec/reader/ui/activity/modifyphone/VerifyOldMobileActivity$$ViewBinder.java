/*
 * Connects the verify-old-phone screen's layout to five activity fields and one click handler.
 * bind looks up each view in source; the countdown view, the clear-content icon and the next
 * button all send debounced clicks to the same onClickEvent. unbind nulls the five stored fields
 * but leaves the listeners attached to their views.
 */
package com.welratec.reader.ui.activity.modifyphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;
import com.welratec.reader.ui.widget.CountDownView;

/**
 * description ：验证原手机号界面
 */

public class VerifyOldMobileActivity$$ViewBinder<T extends VerifyOldMobileActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, and a missing id or a view of the wrong class ends binding with an
     * exception, so fields later in this method stay unassigned.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        //获取电话号码的控件
        activity.tvPhoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'"), R.id.tv_phone_number, "field 'tvPhoneNumber'");
        //获取标签名称的控件
        activity.tvLabelName = finder.castView((View) finder.findRequiredView(source, R.id.tv_label_name, "field 'tvLabelName'"), R.id.tv_label_name, "field 'tvLabelName'");
        //获取验证码的倒计时控件，并设置点击事件
        View cdvGetVerifyCodeView = (View) finder.findRequiredView(source, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode' and method 'onClickEvent'");
        // The view found once above serves both as the field value and as the click source, so the
        // cast and the listener refer to the same object.
        activity.cdvGetVerifyCode = finder.castView(cdvGetVerifyCodeView, R.id.cdv_get_verify_code, "field 'cdvGetVerifyCode'");
        cdvGetVerifyCodeView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //删除内容的控件，并设置点击事件
        View ivDelContentView = (View) finder.findRequiredView(source, R.id.iv_del_content, "field 'ivDelContent' and method 'onClickEvent'");
        activity.ivDelContent = finder.castView(ivDelContentView, R.id.iv_del_content, "field 'ivDelContent'");
        ivDelContentView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
        //获取输入验证码控件
        activity.etVerifyCode = finder.castView((View) finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'"), R.id.et_verify_code, "field 'etVerifyCode'");
        //下一步按钮的点击事件
        ((View) finder.findRequiredView(source, R.id.btn_next, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                activity.onClickEvent(view);
            }
        });
    }

    @Override
    public void unbind(T activity) {
        // Only the fields are cleared here; activity code that runs after unbind sees null in each
        // of them.
        activity.tvPhoneNumber = null;
        activity.tvLabelName = null;
        activity.cdvGetVerifyCode = null;
        activity.ivDelContent = null;
        activity.etVerifyCode = null;
    }
}
