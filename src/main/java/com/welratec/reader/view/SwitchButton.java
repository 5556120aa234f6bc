/*
 * Draws a two-state toggle from styled attributes. The background drawable fills the view. The
 * slider drawable covers the left half when off and the right half when on. Every touch is
 * consumed, and each ACTION_UP goes through performClick. performClick flips the state, redraws
 * and tells the listener before the normal click handling runs.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welratec.reader.R;

/**
 * 两态开关：背景上画一个滑块，关时在左、开时在右；点一下切换并通知监听器。
 * 属性 background、btnSlip 是两张图，switchState 是初始状态。
 */
public class SwitchButton extends View {

	public interface OnSwitchStateChangedListener {
		void onSwitchStateChanged(boolean state);
	}

	private Drawable background;
	private Drawable slip;
	private boolean switchState;
	private OnSwitchStateChangedListener listener;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
		background = a.getDrawable(R.styleable.SwitchButton_background);
		slip = a.getDrawable(R.styleable.SwitchButton_btnSlip);
		// Initial state from the switchState attribute, off when it is absent; there is no setter,
		// so only taps change it afterwards.
		switchState = a.getBoolean(R.styleable.SwitchButton_switchState, false);
		a.recycle();
		setClickable(true);
	}

	public void setOnSwitchStateChangedListener(OnSwitchStateChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The natural size is the background's intrinsic size, or 0 by 0 without a background.
		// resolveSize then bounds it by the parent's spec.
		int w = background == null ? 0 : background.getIntrinsicWidth();
		int h = background == null ? 0 : background.getIntrinsicHeight();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (background != null) {
			background.setBounds(0, 0, getWidth(), getHeight());
			background.draw(canvas);
		}
		if (slip != null) {
			// For a 100-pixel wide view, half is 50: the slider spans 0 to 50 when off and 50 to
			// 100 when on, stretched to full height.
			int half = getWidth() / 2;
			int left = switchState ? half : 0;
			slip.setBounds(left, 0, left + half, getHeight());
			slip.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the up action toggles, so one tap flips once. Moves and cancels are swallowed with
		// no effect, even if the finger ended outside the view.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		// The state flips before the listener call, so the listener receives the new value.
		switchState = !switchState;
		invalidate();
		if (listener != null) {
			listener.onSwitchStateChanged(switchState);
		}
		return super.performClick();
	}
}
