/*
 * Looks up nine views in a BuyResultActivity layout and stores each one in a field of the
 * activity. No click handler is attached here, not even for btnNowReader or btnSeeBill. unbind
 * nulls the same nine fields.
 */
package com.welratec.reader.ui.activity.purchase;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class BuyResultActivity$$ViewBinder<T extends BuyResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        // The field buysucPaysuc does not follow the pattern of its id tv_buysuc_paysuc. The
        // description names the field, so an error message points to buysucPaysuc.
        view = finder.findRequiredView(source, R.id.tv_buysuc_paysuc, "field 'buysucPaysuc'");
        target.buysucPaysuc = finder.castView(view, R.id.tv_buysuc_paysuc, "field 'buysucPaysuc'");
        // tvbBuysucMonthpay is bound to tv_buysuc_monthpay; the field name is used exactly as
        // written in the description.
        view = finder.findRequiredView(source, R.id.tv_buysuc_monthpay, "field 'tvbBuysucMonthpay'");
        target.tvbBuysucMonthpay = finder.castView(view, R.id.tv_buysuc_monthpay, "field 'tvbBuysucMonthpay'");
        view = finder.findRequiredView(source, R.id.tv_buysuc_lasttime, "field 'tvBuysucLasttime'");
        target.tvBuysucLasttime = finder.castView(view, R.id.tv_buysuc_lasttime, "field 'tvBuysucLasttime'");
        // btnNowReader and btnSeeBill are stored without listeners, so bind alone makes tapping
        // them do nothing.
        view = finder.findRequiredView(source, R.id.btn_now_reader, "field 'btnNowReader'");
        target.btnNowReader = finder.castView(view, R.id.btn_now_reader, "field 'btnNowReader'");
        view = finder.findRequiredView(source, R.id.btn_see_bill, "field 'btnSeeBill'");
        target.btnSeeBill = finder.castView(view, R.id.btn_see_bill, "field 'btnSeeBill'");
        // castView casts to each field's declared type. If ivBuysucPic's layout view has a
        // different type, binding fails here with the quoted description.
        view = finder.findRequiredView(source, R.id.iv_buysuc_pic, "field 'ivBuysucPic'");
        target.ivBuysucPic = finder.castView(view, R.id.iv_buysuc_pic, "field 'ivBuysucPic'");
        view = finder.findRequiredView(source, R.id.ll_buysuc_money, "field 'llBuysucMoney'");
        target.llBuysucMoney = finder.castView(view, R.id.ll_buysuc_money, "field 'llBuysucMoney'");
        view = finder.findRequiredView(source, R.id.tv_buysuc_paymoney, "field 'tvBuysucPaymoney'");
        target.tvBuysucPaymoney = finder.castView(view, R.id.tv_buysuc_paymoney, "field 'tvBuysucPaymoney'");
    }

    @Override
    public void unbind(T target) {
        // Clears all nine references that bind set.
        target.titleView = null;
        target.buysucPaysuc = null;
        target.tvbBuysucMonthpay = null;
        target.tvBuysucLasttime = null;
        target.btnNowReader = null;
        target.btnSeeBill = null;
        target.ivBuysucPic = null;
        target.llBuysucMoney = null;
        target.tvBuysucPaymoney = null;
    }
}
