/*
 * RecyclerView whose scrolling can be switched off at run time with setCanSliding, while its child
 * views keep getting touches.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Function: 可滑动/不可滑动的 RecyclerView
 */
public class SlidingRecyclerView extends RecyclerView {
	
	/**
	 * 是否可以传递滑动事件
	 */
	private boolean canSliding = true;
	
	public SlidingRecyclerView(Context context) {
		super(context);
	}
	
	public SlidingRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// With sliding off, the short-circuit skips the RecyclerView's own handling and returns
		// false, so touches are neither consumed here nor intercepted from children.
		return canSliding && super.onTouchEvent(e);
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return canSliding && super.onInterceptTouchEvent(event);
	}
	
	/**
	 * 设置是否可以滑动
	 * @param canSliding
	 */
	public void setCanSliding(boolean canSliding) {
		this.canSliding = canSliding;
	}
	
	
}
