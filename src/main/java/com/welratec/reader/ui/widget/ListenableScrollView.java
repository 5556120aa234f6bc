/*
 * ScrollView that reports each change of its scroll position to one optional OnScrollListener,
 * passing the view, the new horizontal and vertical offsets l and t and the previous ones oldl and
 * oldt, before the ScrollView's own handling runs.
 */
package com.welratec.reader.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class ListenableScrollView extends ScrollView {

	/**
	 * Only one listener is held; setOnScrollChangedListener replaces it, and null stops the
	 * reports.
	 */
	protected OnScrollListener	scrollListener;
	
	public ListenableScrollView(Context context) {
		super(context);
	}

	public ListenableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListenableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ListenableScrollView(Context context, AttributeSet attrs,
                                int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The listener is called before super, so it sees the new offsets before the ScrollView
		// reacts to them.
		if(scrollListener != null) {
			scrollListener.onScrolled(this, l, t, oldl, oldt);
		}
		
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	
	public void setOnScrollChangedListener(OnScrollListener callback) {
		this.scrollListener = callback;
	}
	
	
	public static interface OnScrollListener {
		public void onScrolled(View view, int l, int t, int oldl, int oldt);
	}

}
