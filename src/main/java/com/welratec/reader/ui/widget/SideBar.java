/*
 * Vertical A–Z index strip: onDraw lays out 27 entries, the letters plus "#", in equal slots from
 * top to bottom, and touch handling maps the finger's y position to a slot. When the touched slot
 * changes, the listener gets that entry, the optional overlay TextView shows it beside the finger
 * and the strip redraws it bold. Lifting the finger clears the selection and hides the overlay.
 * currentIndex is shared between touch handling and drawing, with -1 meaning no selection.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.welratec.reader.util.DensityUtil;

public class SideBar extends View {

    private TextView overlayTextView;
    private OnLetterSelectedListener touchListener;

    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private int currentIndex = -1;
    private Paint paint = new Paint();


    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setTextView(TextView mTextDialog) {
        this.overlayTextView = mTextDialog;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 540 px tall view gives 20 px per entry, and leftover pixels stay
        // unused at the bottom.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(Color.parseColor("#606060"));
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.dp2px(12));
            if (i == currentIndex) {
                paint.setColor(Color.parseColor("#606060"));
                paint.setFakeBoldText(true);
            }
            // Centres each entry horizontally by subtracting half its measured text width from the
            // middle.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of slot i, so with 20 px slots "A" is drawn at 20
            // and "#" at 540.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset clears bold and every other setting, so the next entry starts plain; that is
            // why each attribute is set again at the top of the loop.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        // Read before the local currentIndex below shadows the field; the field is written only
        // through this.currentIndex.
        final int oldIndex = currentIndex;
        final OnLetterSelectedListener listener = touchListener;
        // Scales y to a slot: height 540 and y 100 give 100 / 540 * 27 = 5, which is "F". The cast
        // truncates toward zero, so a y slightly above the top still yields 0.
        final int currentIndex = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                this.currentIndex = -1;
                invalidate();
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(INVISIBLE);
                }
                break;
            default:
                // Only a change of slot fires, so dragging within one slot calls the listener
                // once; indexes below 0 or past the end, such as a finger below the strip, are
                // ignored and keep the old selection.
                if (oldIndex != currentIndex) {
                    if (currentIndex >= 0 && currentIndex < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterSelected(LETTERS[currentIndex]);
                        }
                        if (overlayTextView != null) {
                            overlayTextView.setText(LETTERS[currentIndex]);
                            // Centres the overlay vertically on the finger by shifting it up half
                            // its measured height.
                            overlayTextView.setTranslationY((y - overlayTextView.getMeasuredHeight() / 2));
                            overlayTextView.setVisibility(VISIBLE);
                        }
                        this.currentIndex = currentIndex;
                        invalidate();
                    }
                }
                break;
        }
        // 始终消费触摸事件
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnLetterSelectedListener mOnLetterSelectedListener) {
        this.touchListener = mOnLetterSelectedListener;
    }

    /**
     * A-Z测滑的字母被选中的监听器回调
     */
    public interface OnLetterSelectedListener {
        /**
         * 触发后当前字符表中的字母
         */
        void onLetterSelected(String str);
    }

}
