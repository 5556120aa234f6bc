/*
 * Stacks a header above the content in a vertical LinearLayout and hides the header with a
 * negative top padding equal to its measured height. Interception starts a pull only for a
 * downward move past the touch slop while the subclass reports its top is showing. From then on,
 * onTouchEvent moves the header by half the drag and switches labels. Lifting in the release state
 * pins the header open and calls the listener. The owner must call onRefreshComplete to hide it
 * again.
 */
package com.welratec.reader.view.pull.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.reader.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A view of type T with a hidden header above it: pulling T down while it shows its top reveals the
 * header, and releasing it once the header is fully out starts a refresh (OnRefreshListener) that
 * lasts until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * Pull shows the pull label with the arrow unrotated, release shows its label with the arrow
	 * turned 180 degrees, and refreshing hides the arrow and spins the progress image.
	 */
	private static final int STATE_PULL = 0;
	private static final int STATE_RELEASE = 1;
	private static final int STATE_REFRESHING = 2;
	/** Drag distance is halved before it moves the header. */
	private static final float FRICTION = 2.0f;

	private final T refreshableView;
	private final View headerView;
	private final ImageView arrowView;
	private final ImageView progressView;
	private final TextView tipsView;
	private final TextView updatedView;
	private final int touchSlop;
	/**
	 * Measured once in the constructor; later changes to the header's content do not update it.
	 */
	private int headerHeight;
	private int state = STATE_PULL;
	/**
	 * The y of the last ACTION_DOWN in this layout's coordinates; onTouchEvent measures the drag
	 * from it.
	 */
	private float downY;
	private boolean pulling;
	private OnRefreshListener onRefreshListener;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_head_layout, this, false);
		arrowView = (ImageView) headerView.findViewById(R.id.head_arrowImageView);
		progressView = (ImageView) headerView.findViewById(R.id.head_load_progressBar);
		tipsView = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		updatedView = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
		addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Runs from the base constructor, so the subclass's own field initialisers have not run
		// yet when it is called.
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		// Measured with UNSPECIFIED specs because no layout has happened yet; its natural height
		// is exactly what must be hidden.
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight();
		setState(STATE_PULL);
		setHeaderOffset(-headerHeight);
	}

	/** Makes the view that shows the content. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** Whether the content shows its very top, so a pull down may start. */
	protected abstract boolean isReadyForPull();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public boolean isRefreshing() {
		return state == STATE_REFRESHING;
	}

	/** Hides the header again after a refresh and notes the time. */
	public void onRefreshComplete() {
		if (state == STATE_REFRESHING) {
			// Only a real refresh stamps the last-updated time. Calling this in another state just
			// resets the labels and hides the header.
			updatedView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
		}
		setState(STATE_PULL);
		setHeaderOffset(-headerHeight);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (state == STATE_REFRESHING) {
			// While refreshing, the content gets every touch and no new pull can begin.
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// With a slop of 16, a finger 20 pixels below its down point on content at its top
			// starts a pull; upward moves never do.
			if (ev.getY() - downY > touchSlop && isReadyForPull()) {
				pulling = true;
			}
			break;
		default:
			break;
		}
		// Once true, the rest of the gesture comes to onTouchEvent. The flag is cleared on the
		// next ACTION_DOWN, or in onTouchEvent when the gesture ends.
		return pulling;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulling) {
			return super.onTouchEvent(ev);
		}
		// A drag above the down point counts as 0. With a 120-pixel header, a 180-pixel drag gives
		// 90 and a top padding of -30; a drag of 240 or more reaches release.
		float distance = Math.max(0, ev.getY() - downY) / FRICTION;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			setHeaderOffset((int) distance - headerHeight);
			// Re-evaluated on each move, so moving back up before lifting returns to the pull
			// state and cancels the refresh.
			setState(distance >= headerHeight ? STATE_RELEASE : STATE_PULL);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Cancel is treated like up, so a cancelled gesture at full pull still starts a
			// refresh.
			pulling = false;
			if (state == STATE_RELEASE) {
				setState(STATE_REFRESHING);
				setHeaderOffset(0);
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			} else {
				setHeaderOffset(-headerHeight);
			}
			return true;
		default:
			return true;
		}
	}

	private void setHeaderOffset(int top) {
		// Only the top padding moves: -headerHeight hides the header fully, 0 shows all of it, and
		// values in between show part.
		headerView.setPadding(headerView.getPaddingLeft(), top, headerView.getPaddingRight(), headerView.getPaddingBottom());
	}

	private void setState(int newState) {
		state = newState;
		switch (newState) {
		case STATE_RELEASE:
			tipsView.setText(R.string.pull_to_refresh_release_label);
			arrowView.setVisibility(View.VISIBLE);
			arrowView.setRotation(180);
			stopProgress();
			break;
		case STATE_REFRESHING:
			tipsView.setText(R.string.pull_to_refresh_refreshing_label);
			arrowView.setVisibility(View.GONE);
			progressView.setVisibility(View.VISIBLE);
			// The animation is loaded afresh each time refreshing begins; stopProgress clears it
			// when leaving that state.
			Animation spin = AnimationUtils.loadAnimation(getContext(), R.anim.loading_progress);
			progressView.startAnimation(spin);
			break;
		default:
			tipsView.setText(R.string.pull_to_refresh_pull_label);
			arrowView.setVisibility(View.VISIBLE);
			arrowView.setRotation(0);
			stopProgress();
			break;
		}
	}

	private void stopProgress() {
		progressView.clearAnimation();
		progressView.setVisibility(View.GONE);
	}
}
