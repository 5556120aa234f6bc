/*
 * Binds the purchase screen. A title bar, a recycler list and a no-network view are stored in the
 * activity, and the shopping text sends debounced clicks to onClickShop rather than to
 * onClickEvent. unbind nulls the three fields and leaves the listener in place.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.TitleBarView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

/**
 * description ：购买界面
 */

public class PurchaseActivity$$ViewBinder<T extends PurchaseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        activity.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        activity.superRecycler = finder.castView((View) finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
        activity.noNetView = finder.castView((View) finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'"), R.id.no_net_view, "field 'noNetView'");
        ((View) finder.findRequiredView(source, R.id.tv_shopping, "method 'onClickShop'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {

                // Passes the tapped view on, so onClickShop must accept a View, and renaming that
                // method means changing this call.
                activity.onClickShop(view);
            }
        });
    }

    @Override
    public void unbind(T activity) {
        activity.titleView = null;
        activity.superRecycler = null;
        activity.noNetView = null;
    }
}
