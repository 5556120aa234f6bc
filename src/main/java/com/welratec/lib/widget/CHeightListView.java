package com.welratec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 解决在ScrollView等滚动视图中可能会存在的ListView显示不全的问题
 */
public class CHeightListView extends ListView {
    public CHeightListView(Context context) {
        super(context);
    }

    public CHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same as the grid variant: the largest AT_MOST bound so the list
        // measures all rows inside a scroll container.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
