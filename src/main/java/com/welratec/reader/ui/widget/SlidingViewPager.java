/*
 * ViewPager whose page swiping can be switched off at run time with setCanSliding, while its pages
 * keep getting their touches.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description: 可滑动 切换 ViewPager。
 */
public class SlidingViewPager extends ViewPager {

    /**
     * 是否可以传递滑动事件
     */
    private boolean canSliding = true;

    public SlidingViewPager(Context context) {
        super(context);
    }

    public SlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With sliding off, super is never called and false is returned, so the pager neither
        // drags pages nor takes events away from its children.
        return canSliding && super.onTouchEvent(e);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return canSliding && super.onInterceptTouchEvent(event);
    }

    /**
     * 设置是否可以滑动
     * @param canSliding
     */
    public void setCanSliding(boolean canSliding) {
        this.canSliding = canSliding;
    }


}
