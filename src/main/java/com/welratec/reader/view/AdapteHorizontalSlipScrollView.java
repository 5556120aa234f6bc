/*
 * A scroll view that lets the child with id viewpager keep its touch gestures and otherwise
 * intercepts only vertical-leaning drags. On each ACTION_DOWN it checks whether the raw touch
 * point falls in that child, via ViewUtil.isPointInView, and keeps the result for the rest of the
 * gesture. When intercepting, the gesture detector's direction test and the parent's own intercept
 * decision must both agree. The child is looked up during drawing, so it is null before the first
 * draw.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welratec.reader.R;
import com.welratec.reader.util.ViewUtil;

/**
 * 兼容水平滑动的Scrollview
 */
public class AdapteHorizontalSlipScrollView extends PaperScrollView {
	// 是否拦截
	private boolean isIntercept;

	public AdapteHorizontalSlipScrollView(Context context) {
		this(context, null);
	}

	public AdapteHorizontalSlipScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdapteHorizontalSlipScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		myGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						{
							// The test uses the distance since the previous scroll event, so it is
							// re-checked on every move. For example, distanceX 3 and distanceY 10
							// gives true; equal distances give false, so perfect diagonals are not
							// intercepted.
							if (Math.abs(distanceY) > Math.abs(distanceX)) {
								return true;
							}
							return false;
						}

					}
				});
	}

	GestureDetector myGestureDetector;

	View viewPage;

	@Override
	protected void onDraw(Canvas canvas) {
		// The lookup runs on every draw, so viewPage tracks the current child with this id.
		viewPage = findViewById(R.id.viewpager);
		super.onDraw(canvas);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean res = false;
		// While the scroll view is already scrolling, this always returns false.
		if (!isScrolling()) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if (ViewUtil.isPointInView(ev.getRawX(), ev.getRawY(), viewPage)) {
					isIntercept = false;
				} else {
					isIntercept = true;
				}
			}
			if (!isIntercept) {
				res = false;
			} else {
				// The detector runs before the && so it sees every event; with super first, it
				// would miss events whenever the parent declined.
				boolean canScoll = myGestureDetector.onTouchEvent(ev);
				res = super.onInterceptTouchEvent(ev) && canScoll;
			}
		}
		return res;
	}
}
