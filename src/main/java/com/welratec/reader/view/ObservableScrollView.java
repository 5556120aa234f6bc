/*
 * Scroll view that passes every scroll change to an optional ScrollCallbacks. With an
 * OnScrollListener set, it also reports the children of its single content ViewGroup one at a time
 * as scrolling passes a threshold. The layout is read lazily into parent, childsCount, height and
 * endHeight. onScrollChanged then moves index forward and adds each reported child's height to
 * height.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A {@link ScrollView} that can call on listeners when it is scrolled.
 */
public class ObservableScrollView extends ScrollView {

	private ScrollCallbacks mCallbacks;
	private int childsCount = 0;
	private int endHeight;
	private OnScrollListener mOnScrollListener;
	private ViewGroup parent;
	private int height;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener l) {
		mOnScrollListener = l;
		childsCount = 0;
		// Setting childsCount back to zero makes the next computeVerticalScrollRange call read the
		// layout again, and index starts over from the first child.
		index = 0;
	}

	private int index = 0;

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (mCallbacks != null) {
			mCallbacks.onScrollChanged(l, t, oldl, oldt);
		}
		// 滑动超过阈值时通知加载下一个子View

		if (null != mOnScrollListener && (t - endHeight >= height - height * 0.7)) {
			// index moves forward even when there is no child at the new position.
			index++;
			if (null == parent) {
				getParentOrHeight();
			}
			ViewGroup view = (ViewGroup) parent.getChildAt(index);

			if (null != view && childsCount >= index) {
				mOnScrollListener.onScroll(parent, view, index, childsCount);
				// The next threshold uses 70% of the old height, and height grows by the reported
				// child's height.
				endHeight = (int) (height * 0.7);
				height += view.getHeight();
			}
		}

	}

	public interface OnScrollListener {

		/**
		 * @param parent
		 * @param child
		 * @param index
		 *            当前子View的index
		 * @param mChildsCount
		 *            parent中总共的子View的个数
		 */
		void onScroll(ViewGroup parent, ViewGroup child, int index, int mChildsCount);
	}

	@Override
	public int computeVerticalScrollRange() {

		if (0 >= childsCount) {
			getParentOrHeight();
		}

		return (super.computeVerticalScrollRange());
	}

	private void getParentOrHeight() {
		parent = (ViewGroup) this.getChildAt(0);
		// childsCount holds the index of the last child, not the count, and endHeight starts as
		// the last child's measured height.
		childsCount = parent.getChildCount() - 1;
		height = parent.getChildAt(0).getMeasuredHeight();
		endHeight = parent.getChildAt(childsCount).getMeasuredHeight();
	}

	public void setCallbacks(ScrollCallbacks listener) {
		mCallbacks = listener;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	interface ScrollCallbacks {
		void onScrollChanged(int left, int top, int oldLeft, int oldTop);
	}

}
