/*
 * Looks up the titleView view by resource id in source, casts it to TitleBarView and assigns it to
 * RecommendedFragment; unbind sets that field back to null.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;

public class RecommendedFragment$$ViewBinder<T extends RecommendedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleView = (TitleBarView) finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
  }
}
