/*
 * A SwipeRefreshLayout under the app's own name that adds no behaviour; the two-argument
 * constructor lets it be inflated from layout XML.
 */
package com.welratec.base.widget.load;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the app's lists.
 */
public class SpiderSwipeRefreshLayout extends SwipeRefreshLayout {

    public SpiderSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SpiderSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
