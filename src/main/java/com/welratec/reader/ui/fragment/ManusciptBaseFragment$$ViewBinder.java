/*
 * Binds the recycler list and the no-network view into the fragment, with no click handlers.
 * unbind nulls both fields, which the fragment's noNetView null check relies on to skip UI work
 * after its view is gone.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

public class ManusciptBaseFragment$$ViewBinder<T extends ManusciptBaseFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'");
    target.superRecycler = finder.castView(view, R.id.super_recycler, "field 'superRecycler'");
    view = finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'");
    target.noNetView = finder.castView(view, R.id.no_net_view, "field 'noNetView'");
  }

  @Override
  public void unbind(T target) {
    target.superRecycler = null;
    target.noNetView = null;
  }
}
