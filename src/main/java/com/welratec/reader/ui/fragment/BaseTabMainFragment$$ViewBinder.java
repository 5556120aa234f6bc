/*
 * Binds the tab_nav view of a BaseTabMainFragment to its mTabLayout field, and clears that field
 * on unbind.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class BaseTabMainFragment$$ViewBinder<T extends BaseTabMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when tab_nav is missing from the bound view, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.tab_nav, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_nav, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
  }
}
