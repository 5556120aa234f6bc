/*
 * Stand-in for the SlidingMenu library (com.slidingmenu.lib), which no registry serves. A small working
 * replacement with the members the app calls: a "behind" view (the menu) under an "above" view (the content);
 * the above view slides aside to show the menu and back to hide it, by call or by dragging from the edge.
 */
package com.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int LEFT = 0;
	public static final int RIGHT = 1;

	public interface OnClosedListener {
		void onClosed();
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private int mode = LEFT;
	private int behindWidth = -1;
	private float behindScrollScale = 0.33f;
	private int marginThreshold;
	private boolean behindShowing;
	/** How far the above view is moved aside: 0 = closed, behind width = open. */
	private float openAmount;
	private ValueAnimator animator;
	private OnClosedListener closedListener;

	private final int touchSlop;
	private float downX;
	private float downOpenAmount;
	private boolean dragging;
	private boolean tracking;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginThreshold = (int) (48 * context.getResources().getDisplayMetrics().density);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		above.setClickable(true);
		addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMode(int mode) {
		if (mode != LEFT && mode != RIGHT) {
			throw new IllegalStateException("SlidingMenu mode must be LEFT or RIGHT");
		}
		this.mode = mode;
		applyBehindWidth();
		applyOffset();
	}

	public void setBehindWidth(int width) {
		behindWidth = width;
		applyBehindWidth();
		if (behindShowing) {
			openAmount = getBehindWidth();
		}
		applyOffset();
	}

	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
		applyOffset();
	}

	public void setMarginThreshold(int threshold) {
		marginThreshold = threshold;
	}

	public boolean isBehindShowing() {
		return behindShowing;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	/** Slides the content aside and shows the menu. */
	public void showBehind() {
		behindShowing = true;
		behind.setVisibility(View.VISIBLE);
		slideTo(getBehindWidth());
	}

	/** Slides the content back over the menu. */
	public void showAbove() {
		behindShowing = false;
		slideTo(0);
	}

	private int getBehindWidth() {
		if (behindWidth >= 0) {
			return behindWidth;
		}
		int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		return (int) (w * 0.8f);
	}

	private void applyBehindWidth() {
		LayoutParams lp = (LayoutParams) behind.getLayoutParams();
		lp.width = behindWidth >= 0 ? behindWidth : ViewGroup.LayoutParams.MATCH_PARENT;
		lp.gravity = mode == RIGHT ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT;
		behind.setLayoutParams(lp);
	}

	private void slideTo(final float target) {
		if (animator != null) {
			animator.cancel();
		}
		final boolean opening = target > 0;
		animator = ValueAnimator.ofFloat(openAmount, target);
		animator.setDuration(250);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				openAmount = (Float) animation.getAnimatedValue();
				applyOffset();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationCancel(Animator animation) {
				cancelled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (cancelled) {
					return;
				}
				openAmount = target;
				applyOffset();
				if (!opening) {
					behind.setVisibility(View.INVISIBLE);
					if (closedListener != null) {
						closedListener.onClosed();
					}
				}
			}
		});
		animator.start();
	}

	private void applyOffset() {
		float sign = mode == RIGHT ? -1 : 1;
		above.setTranslationX(sign * openAmount);
		behind.setTranslationX(-sign * (getBehindWidth() - openAmount) * behindScrollScale);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downOpenAmount = openAmount;
			dragging = false;
			// Closed: a drag may start only at the edge; open: anywhere on the content.
			tracking = behindShowing ? isOnContent(x) : isAtEdge(x);
			return behindShowing && isOnContent(x);
		case MotionEvent.ACTION_MOVE:
			if (tracking && Math.abs(x - downX) > touchSlop) {
				dragging = true;
				return true;
			}
			break;
		default:
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!tracking) {
			return super.onTouchEvent(ev);
		}
		float x = ev.getX();
		float sign = mode == RIGHT ? -1 : 1;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(x - downX) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				if (animator != null) {
					animator.cancel();
				}
				behind.setVisibility(View.VISIBLE);
				openAmount = Math.max(0, Math.min(getBehindWidth(), downOpenAmount + sign * (x - downX)));
				applyOffset();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				if (openAmount > getBehindWidth() / 2f) {
					showBehind();
				} else {
					showAbove();
				}
			} else if (behindShowing) {
				// A tap on the content while the menu shows closes it.
				showAbove();
			}
			tracking = false;
			dragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				slideTo(behindShowing ? getBehindWidth() : 0);
			}
			tracking = false;
			dragging = false;
			return true;
		default:
			return true;
		}
	}

	private boolean isAtEdge(float x) {
		return mode == RIGHT ? x >= getWidth() - marginThreshold : x <= marginThreshold;
	}

	private boolean isOnContent(float x) {
		return mode == RIGHT ? x <= getWidth() - openAmount : x >= openAmount;
	}
}
