/*
 * Finds the five views of a bank card row by resource id and stores them in the adapter's
 * ViewHolder fields, then nulls those fields on unbind. Each lookup fails with an error naming the
 * quoted field if the id is missing from the layout. castView converts each view to the field's
 * declared image or text type. The ViewHolder constructor triggers this binding through
 * ButterKnife.bind.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class BankCardListAdapter$ViewHolder$$ViewBinder<T extends BankCardListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bank_icon, "field 'ivBankIcon'");
    target.ivBankIcon = finder.castView(view, R.id.iv_bank_icon, "field 'ivBankIcon'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.iv_isselect, "field 'ivIsselect'");
    target.ivIsselect = finder.castView(view, R.id.iv_isselect, "field 'ivIsselect'");
    view = finder.findRequiredView(source, R.id.tv_bankcard_number, "field 'tvBankcardNumber'");
    target.tvBankcardNumber = finder.castView(view, R.id.tv_bankcard_number, "field 'tvBankcardNumber'");
  }

  /**
   * Clears the same five fields bind set, so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.ivIsselect = null;
    target.tvBankcardNumber = null;
  }
}
