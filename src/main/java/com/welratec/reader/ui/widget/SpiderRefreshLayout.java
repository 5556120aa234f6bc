/*
 * Pull-to-refresh layout that stops intercepting a gesture once it turns out more horizontal than
 * vertical, leaving that gesture to its child views.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welratec.base.widget.load.SpiderSwipeRefreshLayout;
import com.welratec.reader.util.DensityUtil;

public class SpiderRefreshLayout extends SpiderSwipeRefreshLayout {

    private static final String TAG = SpiderRefreshLayout.class.getSimpleName();
    private static final int TRIGGER_DISTANCE = DensityUtil.dp2px(25);

    /**
     * Point of the last ACTION_DOWN; it is not updated on ACTION_MOVE, so distances are measured
     * from where the gesture began.
     */
    private float lastX;
    private float lastY;

    private boolean horizontalDragging;

    public SpiderRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpiderRefreshLayout(Context context) {
        super(context);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                horizontalDragging = false;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a move 30 px right and 10 px down gives dx 30 > dy 10, so the
                // gesture counts as horizontal; equal distances stay vertical.
                float dx = Math.abs(ev.getX() - lastX);
                float dy = Math.abs(ev.getY() - lastY);
                // 水平滑动时不拦截，交给子视图处理
                if (dy < dx && !horizontalDragging) {
                    horizontalDragging = true;
                }
                break;
        }

        // Once set, the flag stays true until the next ACTION_DOWN, so later vertical movement in
        // the same gesture is not intercepted either; the DOWN event itself always reaches the
        // parent class.
        return horizontalDragging ? false : super.onInterceptTouchEvent(ev);
    }
}
