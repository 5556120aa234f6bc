/*
 * Scroll view that forwards each scroll-position change to one optional listener after the
 * framework has handled it.
 */
package com.welratec.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ExScrollView extends ScrollView {
    private OnExScrollChangeListener listener;
    public ExScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Arguments are the new and previous horizontal and vertical offsets in pixels; with no
        // listener set, scrolling only updates the view.
        if (listener != null) {
            listener.onScroll(l, t, oldl, oldt);
        }
    }

    public void setOnExScrollChangeListener(OnExScrollChangeListener listener) {
        this.listener = listener;
    }
    public interface OnExScrollChangeListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}
