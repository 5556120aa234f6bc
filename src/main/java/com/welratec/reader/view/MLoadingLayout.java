package com.welratec.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MLoadingLayout extends FrameLayout {

	public enum State {

		/** Initial state */
		RESET,

		/** When the UI is in a state which means that user is not interacting with the Pull-to-Refresh function. */
		PULL_TO_REFRESH,

		/** When the UI is in a state which means that the UI is hiding the Refreshing UI, and when the user is dragging the UI to the bottom */
		RELEASE_TO_REFRESH,

		/** When the UI is currently refreshing, caused by a pull gesture */
		REFRESHING,
		/**
		 * 没有更多数据了
		 */
		NO_MORE_DATA,
		/**
		 * 加载完成
		 */
		LOAD_SUCCESS;
	}

	/**
	 * Starts at PULL_TO_REFRESH, not RESET.
	 */
	protected State state = State.PULL_TO_REFRESH;

	public MLoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract boolean setState(State state);
	/**
	 * Returns 0 with no child and throws with more than one. The child is remeasured at this
	 * layout's measured width with no height limit, so call this only after this layout has been
	 * measured.
	 */
	public int getContentSize(){
		int size=0;
		if(getChildCount()>0){
			if(getChildCount()>1){
				throw new IllegalArgumentException("LoaddingLayout only Can Contains one Child!");
			}
				View child=getChildAt(0);
				measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), getPaddingLeft() + getPaddingRight(), MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED), getPaddingTop() + getPaddingBottom());
				size=child.getMeasuredHeight();
		}
		return size;
	}

	public State getState() {
		return state;
	}
}
