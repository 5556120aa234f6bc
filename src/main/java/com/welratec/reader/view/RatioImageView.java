/*
 * Sizes the view from its width alone when the ratio is positive, giving height = width-spec size
 * times the ratio; otherwise ImageView measures normally. setRatio triggers a new layout pass.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按宽度和高宽比确定高度的图片（书架封面）
 */
public class RatioImageView extends ImageView {
	/** 高/宽，0 表示不按比例 */
	private float ratio;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ratio > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			// The cast truncates: width 300 with ratio 1.333 gives 399.9, stored as 399.
			int height = (int) (width * ratio);
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
