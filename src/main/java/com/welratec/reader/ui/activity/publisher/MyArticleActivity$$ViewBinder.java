/*
 * Binds the title, tab and pager views of the article screen and sends clicks on the title's left
 * area to article. The left area is fetched only for its listener, so unbind clears just the three
 * fields. Each field name, vpBillspager included, must match the activity's field exactly,
 * whatever the layout id is called.
 */
package com.welratec.reader.ui.activity.publisher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class MyArticleActivity$$ViewBinder<T extends MyArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tcb_title, "field 'tcbTitle'");
    target.tcbTitle = finder.castView(view, R.id.tcb_title, "field 'tcbTitle'");
    view = finder.findRequiredView(source, R.id.tab_Bills, "field 'tabBills'");
    target.tabBills = finder.castView(view, R.id.tab_Bills, "field 'tabBills'");
    view = finder.findRequiredView(source, R.id.vp_bills_pager, "field 'vpBillspager'");
    target.vpBillspager = finder.castView(view, R.id.vp_bills_pager, "field 'vpBillspager'");
    view = finder.findRequiredView(source, R.id.ll_title_left, "method 'article'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.article(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tcbTitle = null;
    target.tabBills = null;
    target.vpBillspager = null;
  }
}
