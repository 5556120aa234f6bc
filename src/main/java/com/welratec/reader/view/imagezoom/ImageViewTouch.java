/*
 * Shows a bitmap through three matrices. baseMatrix fits and centres the image in the view,
 * suppMatrix holds the user's zoom and pan, and displayMatrix is their product handed to the
 * ImageView. Touches reach the scale detector first. The gesture detector only sees them while no
 * pinch is in progress, and it supplies single-tap callbacks and panning. The base fit is redone
 * on each new bitmap and size change, while suppMatrix survives size changes.
 */
package com.welratec.reader.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、拖动的图片视图；单击回调 OnImageViewTouchSingleTapListener。
 * 图片先按视图大小居中适配，缩放比例限制在 minZoom 与 maxZoom 之间（传 -1 用默认值 1 与 4）。
 */
public class ImageViewTouch extends ImageView {

	public interface OnImageViewTouchSingleTapListener {
		void onSingleTapConfirmed();
	}

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Bounds for getScale, the zoom on top of the fit, not for the total display scale;
	 * setImageBitmap replaces them.
	 */
	private float minZoom = 1f;
	private float maxZoom = 4f;
	private OnImageViewTouchSingleTapListener singleTapListener;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ImageViewTouch(Context context) {
		this(context, null);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The combined scale is clamped, and then only the ratio is applied. At scale 3.5
				// with factor 1.5, the target 5.25 clamps to 4, so the post-scale is 4 / 3.5,
				// about 1.14, around the pinch focus.
				float scale = getScale() * detector.getScaleFactor();
				scale = Math.max(minZoom, Math.min(maxZoom, scale));
				float delta = scale / getScale();
				suppMatrix.postScale(delta, delta, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (singleTapListener != null) {
					singleTapListener.onSingleTapConfirmed();
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Panning works only while zoomed beyond the fitted size. Distances are negated
				// because the detector reports how far the content should scroll, the opposite of
				// the finger's travel.
				if (getScale() > 1f) {
					suppMatrix.postTranslate(-distanceX, -distanceY);
					applyMatrix();
				}
				return true;
			}
		});
	}

	public void setSingleTapListener(OnImageViewTouchSingleTapListener listener) {
		singleTapListener = listener;
	}

	/**
	 * @param matrix 初始的缩放/平移，null 为居中适配
	 */
	public void setImageBitmap(Bitmap bitmap, Matrix matrix, float minZoom, float maxZoom) {
		// Zero or negative limits, such as -1, fall back to 1 and 4.
		this.minZoom = minZoom > 0 ? minZoom : 1f;
		this.maxZoom = maxZoom > 0 ? maxZoom : 4f;
		super.setImageBitmap(bitmap);
		// Reset before copying, so a null matrix means no zoom and no pan.
		suppMatrix.reset();
		if (matrix != null) {
			suppMatrix.set(matrix);
		}
		// Before layout the width and height are 0, so the base stays identity until onSizeChanged
		// fits it again.
		fitBase();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitBase();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		return true;
	}

	/** 当前相对适配大小的缩放比例 */
	public float getScale() {
		// Only the x scale of the user matrix is read, so the base fit is left out: 1 means fitted
		// size.
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void fitBase() {
		baseMatrix.reset();
		Drawable d = getDrawable();
		int w = getWidth();
		int h = getHeight();
		if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			// The whole image fits. A 400 by 800 bitmap in a 360 by 640 view takes min(0.9, 0.8) =
			// 0.8, giving 320 by 640, shifted right by 20 and down by 0.
			float scale = Math.min((float) w / d.getIntrinsicWidth(), (float) h / d.getIntrinsicHeight());
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((w - d.getIntrinsicWidth() * scale) / 2f, (h - d.getIntrinsicHeight() * scale) / 2f);
		}
		applyMatrix();
	}

	private void applyMatrix() {
		displayMatrix.set(baseMatrix);
		// postConcat applies the user matrix after the fit, so pinch focus points and pan
		// distances are in view pixels.
		displayMatrix.postConcat(suppMatrix);
		setImageMatrix(displayMatrix);
	}
}
