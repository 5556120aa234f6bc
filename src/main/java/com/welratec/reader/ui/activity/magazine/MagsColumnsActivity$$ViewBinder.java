/*
 * Binds the one field rvIssueColumns from R.id.rv_issue_columns in bind and nulls it in unbind;
 * castView throws if that view does not match the field's declared type.
 */
package com.welratec.reader.ui.activity.magazine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MagsColumnsActivity$$ViewBinder<T extends MagsColumnsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvIssueColumns = finder.castView((View) finder.findRequiredView(source, R.id.rv_issue_columns, "field 'rvIssueColumns'"), R.id.rv_issue_columns, "field 'rvIssueColumns'");
  }

  @Override
  public void unbind(T target) {
    target.rvIssueColumns = null;
  }
}
