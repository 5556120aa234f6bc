/*
 * A TextView that paints a filled rounded rectangle over its whole bounds before the normal text
 * drawing.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Small tag on a magazine cover that names its category, drawn as text on a rounded box.
 */
public class ClassLabel extends TextView {
	private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF box = new RectF();

	public ClassLabel(Context context) {
		this(context, null);
	}

	public ClassLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		boxPaint.setColor(0xCCE74C3C);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The corner radius is a quarter of the height, so a 20 px label gets 5 px corners.
		float radius = getHeight() / 4f;
		box.set(0, 0, getWidth(), getHeight());
		canvas.drawRoundRect(box, radius, radius, boxPaint);
		// Calling super last puts the text above the box.
		super.onDraw(canvas);
	}
}
