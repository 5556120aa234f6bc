/*
 * Supplies a ListView as the refreshable content and tells the base when a pull may start.
 */
package com.welratec.reader.view.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled down from its top.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// Gives the list the standard list id, so code looking up android.R.id.list finds it.
		listView.setId(android.R.id.list);
		return listView;
	}

	@Override
	protected boolean isReadyForPull() {
		ListView list = getRefreshableView();
		// An empty list counts as showing its top.
		if (list.getChildCount() == 0) {
			return true;
		}
		View first = list.getChildAt(0);
		// Ready only when the first row is item 0 and its top edge has not scrolled above the
		// list's top padding.
		return list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop();
	}
}
