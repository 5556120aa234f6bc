/*
 * Binds the reading-behaviour page. bind stores six views: a title bar, the read-percentage text
 * and its layout, the behaviour row, a recycler list and a no-network view. It sends debounced
 * clicks from the behaviour row and the shopping text to onClickEvent. unbind nulls the six
 * fields. Unlike the purchase page, the same tv_shopping id is routed here to onClickEvent.
 */
package com.welratec.reader.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.base.widget.NoNetworkView;
import com.welratec.base.widget.TitleBarView;
import com.welratec.base.widget.load.SpiderRecyclerView;
import com.welratec.reader.R;

/**
 * description ：阅读行为页面
 */

public class SeeActivity$$ViewBinder<T extends SeeActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T activity, Object source) {
        //标题栏TitleView控件
		activity.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        //阅读完成百分比TextView控件，
		activity.tvReadOverPercent = finder.castView((View) finder.findRequiredView(source, R.id.tv_read_over_percent, "field 'tvReadOverPercent'"), R.id.tv_read_over_percent, "field 'tvReadOverPercent'");
        //阅读完成百分比LinearLayout控件，
		activity.llReadOverPercent = finder.castView((View) finder.findRequiredView(source, R.id.ll_read_over_percent, "field 'llReadOverPercent'"), R.id.ll_read_over_percent, "field 'llReadOverPercent'");
        //阅读行为RelativeLayout控件，并设置点击事件
		View rlReadBehaviorView = (View) finder.findRequiredView(source, R.id.rl_read_behavior, "field 'rlReadBehavior' and method 'onClickEvent'");
		// rlReadBehavior is looked up once, and that view is both stored and given the listener,
		// so the field and the click source are the same object.
		activity.rlReadBehavior = finder.castView(rlReadBehaviorView, R.id.rl_read_behavior, "field 'rlReadBehavior'");
		rlReadBehaviorView.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view) {

				activity.onClickEvent(view);
			}
		});
        //RecyclerView控件，方便显示列表
		activity.superRecycler = finder.castView((View) finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
        //无网络加载页面处理
		activity.noNetView = finder.castView((View) finder.findRequiredView(source, R.id.no_net_view, "field 'noNetView'"), R.id.no_net_view, "field 'noNetView'");
        //购物按钮点击事件处理
		((View) finder.findRequiredView(source, R.id.tv_shopping, "method 'onClickEvent'")).setOnClickListener(new DebouncingOnClickListener() {

			// Taps on the behaviour row and this text share one debounce flag, so the second of
			// two near-simultaneous taps is dropped.
			@Override
			public void doClick(View view) {

				activity.onClickEvent(view);
			}
		});
	}

	@Override
	public void unbind(T activity) {
		// Listeners survive unbind; only these six references are cleared.
		activity.titleView = null;
		activity.tvReadOverPercent = null;
		activity.llReadOverPercent = null;
		activity.rlReadBehavior = null;
		activity.superRecycler = null;
		activity.noNetView = null;
	}
}
