/*
 * Scroll view that reports when the bottom of its content is reached and tracks whether a scroll
 * is in progress. Each scroll change checks for the bottom unless setFinish(true) was called. It
 * then sets isScrolling and schedules a reset 10 ms later, so the flag stays true only while
 * changes keep arriving.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PaperScrollView extends ScrollView {

	private View mContentView;
	private OnBottomListener onBottomListener;
	private boolean finish;

	public PaperScrollView(Context context) {
		this(context, null);
	}

	public PaperScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PaperScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);

		if (!finish) {
			doOnnBottomListener();
		}
		isScrolling = true;
		// Removing the pending reset first means only the timer from the latest scroll clears the
		// flag.
		handler.removeCallbacks(setIsScrolling);
		handler.postDelayed(setIsScrolling, 10);
	}

	private Handler handler = new Handler();

	private boolean isScrolling;

	private Runnable setIsScrolling = new Runnable() {
		@Override
		public void run() {
			isScrolling = false;
		}
	};

	public boolean isScrolling() {
		return isScrolling;
	}

	public void setOnBottomListener(OnBottomListener onBottomListener) {
		this.onBottomListener = onBottomListener;
		// The first child is captured once, when a non-null listener is first set; until then the
		// bottom check never fires.
		if (onBottomListener != null && mContentView == null) {
			mContentView = getChildAt(0);
		}
	}

	private void doOnnBottomListener() {
		// The bottom is reached when the content's measured height is at most scrollY plus the
		// view height, for example 2000 <= 1400 + 600, and the listener fires on every change
		// while that holds.
		if (mContentView != null && mContentView.getMeasuredHeight() <= getScrollY() + getHeight() && onBottomListener != null) {
			onBottomListener.onBottom();
		}
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public interface OnBottomListener {
		void onBottom();
	}
}
