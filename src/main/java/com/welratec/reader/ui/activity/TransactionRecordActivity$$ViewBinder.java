/*
 * Binds TransactionRecordActivity's single list view to lvTransaction and nulls it again in
 * unbind.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class TransactionRecordActivity$$ViewBinder<T extends TransactionRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bind throws if lv_transaction is missing from source or cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.lv_transaction, "field 'lvTransaction'");
    target.lvTransaction = finder.castView(view, R.id.lv_transaction, "field 'lvTransaction'");
  }

  @Override
  public void unbind(T target) {
    target.lvTransaction = null;
  }
}
