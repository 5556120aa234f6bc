/*
 * Holds a single binding: bind looks up R.id.super_recycler in source and stores it in the
 * target's superRecycler field, and unbind clears that field to null.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

public class MyJournalsActivity$$ViewBinder<T extends MyJournalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.superRecycler = finder.castView((View) finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
  }

  @Override
  public void unbind(T target) {
    target.superRecycler = null;
  }
}
