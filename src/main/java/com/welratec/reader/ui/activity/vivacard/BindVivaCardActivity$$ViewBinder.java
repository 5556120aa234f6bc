/*
 * Looks up BindVivaCardActivity's tab view and pager and stores them in its fields, with no click
 * handlers. If either id is missing from the layout, bind fails with the quoted field name; unbind
 * sets both fields back to null.
 */
package com.welratec.reader.ui.activity.vivacard;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class BindVivaCardActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.vivacard.BindVivaCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_Bills, "field 'tabBills'");
    target.tabBills = finder.castView(view, R.id.tab_Bills, "field 'tabBills'");
    view = finder.findRequiredView(source, R.id.vp_bills_pager, "field 'vpBillspager'");
    target.vpBillspager = finder.castView(view, R.id.vp_bills_pager, "field 'vpBillspager'");
  }

  @Override
  public void unbind(T target) {
    target.tabBills = null;
    target.vpBillspager = null;
  }
}
