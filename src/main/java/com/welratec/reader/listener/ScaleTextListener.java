/*
 * Scales every TextView under the touched view by pinch. onTouch remembers the first view it sees,
 * and computeDistanceSize turns changes in two-finger spacing into ratios. changeRatio multiplies
 * each TextView's current px size by that ratio, keeps the cumulative scale within 0.5 to 3 and
 * saves it through AppSetting. recoverOriginalTextSize divides the sizes by that scale to undo it.
 * The TextView list is rebuilt on each call, so it follows the current view tree.
 */
package com.welratec.reader.listener;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.reader.store.AppSetting;

import java.util.ArrayList;
import java.util.List;

public class ScaleTextListener implements View.OnTouchListener {
	public static final float MAX_TEXT_SIZE_RATIO = 3f;
	public static final float MIN_TEXT_SIZE_RATIO = 0.5f;
	private float currentScale = 1f;
	private View view;
	private List<TextView> textViews;
	private List<Float> sizes;
	private float lastDistance;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (view == null) {
			view = v;
		}
		computeDistanceSize(event);

		return false;
	}

	/**
	 * 计算两指距离并按距离变化缩放文字
	 */
	public void computeDistanceSize(MotionEvent ev) {
		if (ev.getPointerCount() == 2 && ev.getAction() == MotionEvent.ACTION_MOVE) { // 两根手指移动时
			float currentDistance = getDistance(ev);
			// Zero means no baseline yet; it is set on the first two-finger move and cleared on
			// lift or cancel, so a new pinch never starts with a jump.
			if (lastDistance == 0) {
				lastDistance = currentDistance;
			}
			// Changes of 20 px or less are ignored; for example, a distance going from 200 to 250
			// applies ratio 1.25 and makes 250 the new baseline.
			if (Math.abs(lastDistance - currentDistance) > 20) {
				changeRatio(currentDistance / lastDistance);
				lastDistance = currentDistance;
			}
		}
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) { // 手指抬起或系统接管消息
			lastDistance = 0;
		}
	}

	public void changeRatio(float ratio) {
		float scale = ratio * currentScale;
		// A step that would push the total past a bound is dropped whole, not clamped: at scale
		// 2.8, ratio 1.25 gives 3.5 and nothing changes.
		if (scale > MAX_TEXT_SIZE_RATIO) { // 不能超过最大比例
			return;
		}
		if (scale < MIN_TEXT_SIZE_RATIO) { // 不能小于最小比例
			return;
		}
		changeRatio(ratio, null);
		currentScale = scale;
		AppSetting.setFontScale(view.getContext(), currentScale);
	}

	public void changeRatio(float ratio, View view) {
		if (view == null) {
			view = this.view;
		}
		if (textViews == null) {
			textViews = new ArrayList<TextView>();
			sizes = new ArrayList<Float>();
		}
		refreshTextViews(view);
		for (int i = 0; i < textViews.size(); i++) {
			TextView textView = textViews.get(i);
			float nowSize = textView.getTextSize() * ratio;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nowSize);
		}
	}

	/**
	 * 返回当前比例
	 */
	public float getCurrentScale() {
		return currentScale;
	}

	private void refreshTextViews(View v) {
		textViews.clear();
		sizes.clear();
		getTextViews(v);
	}

	/**
	 * 取得TextView 及其原始大小
	 */
	private void getTextViews(View v) {
		if (v instanceof TextView) {
			float originalSize = ((TextView) v).getTextSize();
			textViews.add((TextView) v);
			sizes.add(originalSize);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View child = ((ViewGroup) v).getChildAt(i);
				getTextViews(child);
			}
		}
	}

	private float getDistance(MotionEvent ev) {
		float disX = Math.abs(ev.getX(0) - ev.getX(1));
		float disY = Math.abs(ev.getY(0) - ev.getY(1));
		return (float) Math.sqrt(disX * disX + disY * disY);
	}

	public void recoverOriginalTextSize() {
		recoverOriginalTextSize(null);
	}

	public void recoverOriginalTextSize(View v) {
		v = (v == null) ? view : v;
		refreshTextViews(v);
		for (int i = 0; i < textViews.size(); i++) {
			// Undoes the cumulative scale from the sizes read just now; at scale 2, a 40 px text
			// goes back to 20 px.
			float size = (float) sizes.get(i) / currentScale;
			TextView textView = textViews.get(i);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
