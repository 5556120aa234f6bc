package com.welratec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 解决在ScrollView等滚动视图中可能会存在的GridView显示不全的问题
 */
public class CHeightGridView extends GridView {

    public CHeightGridView(Context context) {
        super(context);
    }

    public CHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 以AT_MOST模式重新测量高度
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifting Integer.MAX_VALUE right by 2 gives the largest AT_MOST bound that fits the spec's
        // bits, letting the grid report its full content height inside a scroll view.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
