/*
 * Supplies a plain ListView and the two edge tests the base class asks before it claims a pull.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 可下拉刷新的ListView：列表滚到顶部（包括列表自身的scrollY）时才能下拉，滚到最后一项底部时才能上拉
 */
public class MPullToRefreshListView extends MPullToRefreshBase<ListView> {

	public MPullToRefreshListView(Context context) {
		super(context);
	}

	public MPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context);
	}

	@Override
	protected boolean isReadyForPullDown() {
		ListView list = getRefreshableView();
		if (list.getScrollY() > 0) {
			return false;
		}
		Adapter adapter = list.getAdapter();
		// With no adapter, no items or no laid-out rows there is nothing to scroll, so both
		// directions are allowed.
		if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
			return true;
		}
		// With paddingTop 8, a first row whose top is at 8 is fully shown and ready; at 7 it is
		// partly scrolled off.
		return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		ListView list = getRefreshableView();
		Adapter adapter = list.getAdapter();
		if (adapter == null || adapter.isEmpty() || list.getChildCount() == 0) {
			return true;
		}
		if (list.getLastVisiblePosition() < adapter.getCount() - 1) {
			return false;
		}
		View last = list.getChildAt(list.getChildCount() - 1);
		// The last adapter item must be visible and its bottom must lie inside the bottom padding;
		// a row cut off by the edge still blocks the pull.
		return last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}
}
