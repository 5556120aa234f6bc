/*
 * Binds the article list fragment's five layout views into its fields and clears them again; bind
 * must run on an inflated view before the fragment touches those fields, and unbind leaves every
 * one of them null.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

public class MyArticleFragment$$ViewBinder<T extends MyArticleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so a layout lacking one of these ids fails
        // here with the quoted field name; castView then casts the view to the field's declared
        // type.
        target.ivSpiderIcon = finder.castView(finder.findRequiredView(source, R.id.iv_spider_icon, "field 'ivSpiderIcon'"), R.id.iv_spider_icon, "field 'ivSpiderIcon'");
        target.superRecycler = finder.castView(finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
        target.tvNoNetTips = finder.castView(finder.findRequiredView(source, R.id.tv_no_net_tips, "field 'tvNoNetTips'"), R.id.tv_no_net_tips, "field 'tvNoNetTips'");
        target.tvRefresh = finder.castView(finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'"), R.id.tv_refresh, "field 'tvRefresh'");
        target.noNetView = finder.castView(finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'"), R.id.no_net_view, "field 'noNetView'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, fragment code that can still run must check them, as showArticles
        // does with noNetView.
        target.ivSpiderIcon = null;
        target.superRecycler = null;
        target.tvNoNetTips = null;
        target.tvRefresh = null;
        target.noNetView = null;
    }
}
