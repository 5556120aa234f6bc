/*
 * Vertical LinearLayout holding a header loading layout, the refreshable view created by the
 * subclass, and a footer loading layout. onInterceptTouchEvent decides from the first move past
 * the touch slop whether the gesture is a pull down at the top or a pull up at the bottom.
 * onTouchEvent then grows the header or the footer, and release either starts refreshing and calls
 * the listener or collapses the layout. While either layout is refreshing no new pull starts,
 * until the owner calls onPullDownRefreshComplete or onPullUpRefreshComplete.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welratec.reader.R;

/**
 * 下拉刷新（可选上拉加载）的容器：头部加载布局、可刷新的视图、底部加载布局自上而下排列。
 * 头部和底部的高度随手指拖动变化，松开时超过内容高度即进入刷新或加载状态并回调监听器。
 */
public abstract class MPullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * 只需要覆写关心的回调
	 */
	public static abstract class SimplePullToRefreshListener implements MOnRefreshListener<Object> {
		@Override
		public void firstLoad() {
		}

		@Override
		public void refresh() {
		}

		@Override
		public void loadMore() {
		}
	}

	/** 拖动距离与头部高度变化的比例 */
	private static final int RATIO = 2;

	private T mRefreshableView;
	private MLoadingLayout mHeaderLayout;
	private MLoadingLayout mFooterLayout;
	private MOnRefreshListener<?> mListener;
	private boolean mPullRefreshEnabled = true;
	private boolean mPullLoadEnabled = true;
	private boolean mIsPullDown;
	/**
	 * True from the move that claims the gesture until its up or cancel; it is also what
	 * onInterceptTouchEvent returns.
	 */
	private boolean mIsHandled;
	private float mLastY = -1;
	private float mPulled;
	private final int mTouchSlop;

	public MPullToRefreshBase(Context context) {
		this(context, null);
	}

	public MPullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		// Moves shorter than the system touch slop stay with the child, so taps and small jitters
		// still reach the list.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderLayout = new DefaultLoadingLayout(context, true);
		mFooterLayout = new DefaultLoadingLayout(context, false);
		// Called from the constructor, so a subclass's own fields are not yet initialised when it
		// runs.
		mRefreshableView = createRefreshableView(context, attrs);
		// Header and footer start at height 0, and the content has height 0 with weight 1, so it
		// fills whatever they leave and shrinks as either one grows.
		addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	/** 创建可刷新的视图 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新的视图已在顶部，可以下拉 */
	protected abstract boolean isReadyForPullDown();

	/** 可刷新的视图已在底部，可以上拉 */
	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(MOnRefreshListener<?> listener) {
		mListener = listener;
	}

	public void setPullRefreshEnabled(boolean enabled) {
		mPullRefreshEnabled = enabled;
	}

	public void setPullLoadEnabled(boolean enabled) {
		mPullLoadEnabled = enabled;
	}

	public boolean isRefreshing() {
		return mHeaderLayout.getState() == MLoadingLayout.State.REFRESHING;
	}

	public boolean isLoading() {
		return mFooterLayout.getState() == MLoadingLayout.State.REFRESHING;
	}

	/** 下拉刷新结束，收起头部 */
	public void onPullDownRefreshComplete() {
		mHeaderLayout.setState(MLoadingLayout.State.RESET);
		setLayoutHeight(mHeaderLayout, 0);
	}

	/** 上拉加载结束，收起底部 */
	public void onPullUpRefreshComplete() {
		mFooterLayout.setState(MLoadingLayout.State.RESET);
		setLayoutHeight(mFooterLayout, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			mPulled = 0;
			mIsHandled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Until a pull is claimed, mLastY stays at the press point, so the slop is measured
			// from there.
			float deltaY = ev.getY() - mLastY;
			if (Math.abs(deltaY) > mTouchSlop && !isRefreshing() && !isLoading()) {
				if (deltaY > 0 && mPullRefreshEnabled && isReadyForPullDown()) {
					mIsPullDown = true;
					mIsHandled = true;
				} else if (deltaY < 0 && mPullLoadEnabled && isReadyForPullUp()) {
					mIsPullDown = false;
					mIsHandled = true;
				}
				// Resetting mLastY makes the header or footer start growing from the point where
				// the pull was claimed, not from the press.
				if (mIsHandled) {
					mLastY = ev.getY();
				}
			}
			break;
		default:
			break;
		}
		return mIsHandled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			return mIsHandled;
		case MotionEvent.ACTION_MOVE:
			if (!mIsHandled) {
				return false;
			}
			// A 120 px finger move adds 60 px. Moving back past the start flips the sign of the
			// sum, and the max below keeps the height at 0.
			mPulled += (ev.getY() - mLastY) / RATIO;
			mLastY = ev.getY();
			if (mIsPullDown) {
				pull(mHeaderLayout, Math.max(0, mPulled));
			} else {
				pull(mFooterLayout, Math.max(0, -mPulled));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!mIsHandled) {
				return false;
			}
			mIsHandled = false;
			release(mIsPullDown ? mHeaderLayout : mFooterLayout);
			return true;
		default:
			return mIsHandled;
		}
	}

	private void pull(MLoadingLayout layout, float distance) {
		setLayoutHeight(layout, (int) distance);
		int content = layout.getContentSize();
		// With a content size of 60 px, 61 px of pull shows release, and 60 px or less shows pull.
		layout.setState(distance > content ? MLoadingLayout.State.RELEASE_TO_REFRESH
				: MLoadingLayout.State.PULL_TO_REFRESH);
	}

	private void release(MLoadingLayout layout) {
		// Only a layout pulled past its content size starts refreshing; it then stays open at
		// exactly that size until the matching complete method is called.
		if (layout.getState() == MLoadingLayout.State.RELEASE_TO_REFRESH) {
			layout.setState(MLoadingLayout.State.REFRESHING);
			setLayoutHeight(layout, layout.getContentSize());
			// The header maps to refresh and the footer to loadMore; with no listener the layout
			// still shows as refreshing.
			if (mListener != null) {
				if (layout == mHeaderLayout) {
					mListener.refresh();
				} else {
					mListener.loadMore();
				}
			}
		} else {
			layout.setState(MLoadingLayout.State.RESET);
			setLayoutHeight(layout, 0);
		}
	}

	private void setLayoutHeight(View view, int height) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// Skips setLayoutParams when the height is unchanged, which spares a layout pass on moves
		// that do not change it.
		if (lp != null && lp.height != height) {
			lp.height = height;
			view.setLayoutParams(lp);
		}
	}

	/**
	 * 头部/底部的加载布局：一个进度圈和一行提示文字
	 */
	private static class DefaultLoadingLayout extends MLoadingLayout {
		private final boolean isHeader;
		private final ProgressBar progress;
		private final TextView hint;

		DefaultLoadingLayout(Context context, boolean isHeader) {
			super(context, null);
			this.isHeader = isHeader;
			LinearLayout content = new LinearLayout(context);
			content.setGravity(Gravity.CENTER);
			int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
			content.setPadding(0, padding, 0, padding);
			progress = new ProgressBar(context);
			int size = (int) (24 * context.getResources().getDisplayMetrics().density);
			content.addView(progress, new LinearLayout.LayoutParams(size, size));
			hint = new TextView(context);
			hint.setPadding(padding, 0, 0, 0);
			content.addView(hint);
			addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
					isHeader ? Gravity.BOTTOM : Gravity.TOP));
			setState(State.RESET);
		}

		@Override
		public boolean setState(State state) {
			// Returns false and leaves the views alone on a repeated state, so each move event
			// during a pull does not reset the text.
			if (this.state == state) {
				return false;
			}
			this.state = state;
			progress.setVisibility(state == State.REFRESHING ? View.VISIBLE : View.GONE);
			switch (state) {
			case RELEASE_TO_REFRESH:
				hint.setText(R.string.pull_to_refresh_release_label);
				break;
			case REFRESHING:
				hint.setText(R.string.pull_to_refresh_refreshing_label);
				break;
			default:
				if (isHeader) {
					hint.setText(R.string.pull_to_refresh_pull_label);
				} else {
					hint.setText("上拉可以加载更多");
				}
				break;
			}
			return true;
		}
	}
}
