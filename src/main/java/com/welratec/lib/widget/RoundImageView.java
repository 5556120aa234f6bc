/*
 * Draws its image clipped to a circle or a rounded rectangle, chosen by an XML attribute. The
 * drawable becomes a bitmap, wrapped in a clamped shader scaled to the measured size, and painted
 * as one shape. Measuring sets the sizes and radius and a size change sets the rectangle bounds;
 * drawing relies on both.
 */
package com.welratec.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.welratec.reader.R;

public class RoundImageView extends ImageView {
    private static final String TAG = "RoundImageView";

    /**
     * Values of the type attribute; any value other than 0 draws the rounded rectangle, since only
     * TYPE_CIRCLE is tested.
     */
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND_RECT = 1;

    private int type;
    private int rectRadius;
    private int measuredWidth;
    private int measuredHeight;

    private Matrix matrix;
    private Paint paint;

    private int radius;
    private RectF rectF;
    private BitmapShader shader;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        type = a.getInt(R.styleable.RoundImageView_roundimg_type, TYPE_CIRCLE);
        rectRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_rect_radius, 0);
        a.recycle();
        matrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // A circle view is squared to its smaller side, e.g. 80×120 becomes 80×80 with radius 40,
        // while measuredHeight keeps 120.
        if (type == TYPE_CIRCLE) {
            measuredWidth = Math.min(getMeasuredWidth(), getMeasuredHeight());
            radius = measuredWidth / 2;
            // 如果是圆形，设置为正方形
            setMeasuredDimension(measuredWidth, measuredWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(getDrawable() == null){
            return;
        }
        // The bitmap and shader are rebuilt on every draw, so a newly set drawable shows without
        // further work.
        updateShader();
        if (type == TYPE_CIRCLE) {
            canvas.drawCircle(radius, radius, radius, paint);
        } else {
            canvas.drawRoundRect(rectF, rectRadius, rectRadius, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rectF = new RectF(0, 0, getWidth(), getHeight());
    }

    private void updateShader() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        Bitmap b = drawableToBitmap(d);
        // CLAMP repeats edge pixels wherever the scaled bitmap is smaller than the shape.
        shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = calculateScale(b);
        // Only a scale is applied, with no translation, so the image is anchored at the top-left
        // and any overflow is cut on the right or bottom.
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

    private float calculateScale(Bitmap b) {
        float scale;
        if (type == TYPE_CIRCLE) {
            int bSize = Math.min(b.getWidth(), b.getHeight());
            // Scales the smaller bitmap side to the circle's diameter, e.g. a 200×300 bitmap in an
            // 80 px circle gives 0.4, making it 80×120 with the bottom cut.
            scale = measuredWidth * 1.0f / bSize;
        } else {
            // Takes the larger ratio so the bitmap covers the rectangle, e.g. a 100×50 view and
            // 200×200 bitmap gives max(0.5, 0.25) = 0.5, a 100×100 image whose lower half is cut.
            scale = Math.max(measuredWidth * 1.0f / b.getWidth(), measuredHeight * 1.0f / b.getHeight());
        }
        return scale;
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            // Drawables without an intrinsic size, such as a plain colour, report -1, so the
            // measured size is used instead.
            if (intrinsicHeight <= 0) {
                intrinsicHeight = measuredHeight;
            }
            if (intrinsicWidth <= 0) {
                intrinsicWidth = measuredWidth;
            }
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
        }
        return bitmap;
    }
}
