/*
 * Wires MyMagazineFragment's five view fields to the views in its layout and clears them again.
 * bind looks up each view by resource id in source through the finder, casts it to the field's
 * type and assigns it to target. unbind sets the same five fields back to null.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

public class MyMagazineFragment$$ViewBinder<T extends MyMagazineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivSpiderIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_spider_icon, "field 'ivSpiderIcon'"), R.id.iv_spider_icon, "field 'ivSpiderIcon'");
    target.superRecycler = (SpiderRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
    target.tvNoNetTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_net_tips, "field 'tvNoNetTips'"), R.id.tv_no_net_tips, "field 'tvNoNetTips'");
    target.tvRefresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'"), R.id.tv_refresh, "field 'tvRefresh'");
    target.noNetView = (NoNetworkView) finder.castView((View) finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'"), R.id.no_net_view, "field 'noNetView'");
  }

  @Override
  public void unbind(T target) {
    // MyMagazineFragment.showIssues checks noNetView for null, so a list response that arrives
    // after these fields are cleared returns early and touches no released view.
    target.ivSpiderIcon = null;
    target.superRecycler = null;
    target.tvNoNetTips = null;
    target.tvRefresh = null;
    target.noNetView = null;
  }
}
