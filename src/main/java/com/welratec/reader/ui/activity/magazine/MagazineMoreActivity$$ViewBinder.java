/*
 * Binds the title bar, the SpiderRecyclerView and the NoNetworkView of a MagazineMoreActivity by
 * id, with no click handling, and unbind returns all three fields to null.
 */
package com.welratec.reader.ui.activity.magazine;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.TitleBarView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

public class MagazineMoreActivity$$ViewBinder<T extends MagazineMoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout that lacks any of the three ids makes bind throw before
    // the remaining fields are set.
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.superRecycler = finder.castView((View) finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
    target.noNetView = finder.castView((View) finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'"), R.id.no_net_view, "field 'noNetView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.superRecycler = null;
    target.noNetView = null;
  }
}
