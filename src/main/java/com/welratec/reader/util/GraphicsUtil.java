/*
 * Scaling helper that builds a new bitmap with independent x and y factors, so the aspect ratio is
 * not kept.
 */
package com.welratec.reader.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Picture helpers for covers.
 */
public class GraphicsUtil {

	/**
	 * Scales the bitmap to exactly width × height pixels (a new bitmap; the source is kept).
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		Matrix matrix = new Matrix();
		// A 200 × 100 source asked for 100 × 100 gets factors 0.5 and 1.0.
		matrix.postScale((float) width / w, (float) height / h);
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}
}
