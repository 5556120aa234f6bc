/*
 * Connects an AffirmPayActivity to its inflated layout. bind looks up three views by resource id
 * through the Finder, casts each one into the matching field of the target, and attaches a
 * debounced click handler that calls affirmPay with the tapped view. unbind sets the same three
 * fields back to null. bind has to run after the layout exists.
 */
package com.welratec.reader.ui.activity.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class AffirmPayActivity$$ViewBinder<T extends AffirmPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, so binding
        // stops at the first absent view.
        view = finder.findRequiredView(source, R.id.lv_payway, "field 'lvPayway'");
        target.lvPayway = finder.castView(view, R.id.lv_payway, "field 'lvPayway'");
        view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
        target.tvOrderMoney = finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
        view = finder.findRequiredView(source, R.id.tv_affirm_pay, "field 'tvAffirmPay' and method 'affirmPay'");
        target.tvAffirmPay = finder.castView(view, R.id.tv_affirm_pay, "field 'tvAffirmPay'");
        // Only tv_affirm_pay gets a listener; lvPayway and tvOrderMoney are only stored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.affirmPay(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listener set in bind stays on the view; unbind only clears the activity's
        // references.
        target.lvPayway = null;
        target.tvOrderMoney = null;
        target.tvAffirmPay = null;
    }
}
