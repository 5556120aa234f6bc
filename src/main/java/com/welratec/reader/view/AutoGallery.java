/*
 * Turning runs on the view's message queue. start sets running and posts the next runnable after
 * INTERVAL; each run advances one picture and posts itself again. cancel, a touch and detaching
 * from the window all remove the pending post.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Banner gallery that moves on to the next picture by itself every few seconds once start() is
 * called, until cancel(). Touching it holds the turning until the finger is lifted.
 */
@SuppressWarnings("deprecation")
public class AutoGallery extends Gallery {
	/** Time each picture stays before the next one is shown. */
	private static final long INTERVAL = 4000;
	private boolean running;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			// With fewer than two pictures nothing turns, yet the chain of posts keeps running.
			if (running && getCount() > 1) {
				setSelection(getSelectedItemPosition() + 1);
			}
			schedule();
		}
	};

	public AutoGallery(Context context) {
		super(context);
	}

	public AutoGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Starts (or restarts) turning the pictures. */
	public void start() {
		running = true;
		schedule();
	}

	/** Stops turning the pictures. */
	public void cancel() {
		running = false;
		removeCallbacks(next);
	}

	private void schedule() {
		// Removing first keeps only one post pending, so calling start twice does not double the
		// speed.
		removeCallbacks(next);
		if (running) {
			postDelayed(next, INTERVAL);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// A press removes the pending turn without clearing running, so lifting the finger
			// posts a fresh full interval.
			removeCallbacks(next);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			schedule();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Drops the pending post so the queue holds no runnable for a detached view.
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
