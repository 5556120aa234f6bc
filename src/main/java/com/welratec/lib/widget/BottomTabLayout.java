/*
 * Builds a horizontal bottom tab bar whose tabs are inflated from a layout, given equal widths,
 * and styled from XML attributes read in the constructor. Each added TabItem is kept in a list and
 * becomes one child view tagged with that item. A click selects the tab by its child index and
 * then notifies the optional listener. Selecting a tab swaps the icon and label colour on the new
 * and previous views, tracked through the selected-view field. No tab is selected until selectTab
 * is called or a tab is clicked.
 */
package com.welratec.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.reader.R;

import java.util.ArrayList;
import java.util.List;

public class BottomTabLayout extends LinearLayout {

    /**
     * Default text size in sp, converted to pixels when the attributes are read; the size is then
     * applied to the tab labels as pixels.
     */
    private static final int DEFAULT_TEXT_SIZE = 10;
    private int textColor;
    private int textSize;
    private int selectedTextColor;
    private Drawable tabBackground;
    private OnTabClickListener onTabClickListener;
    private View selectedView;
    private List<TabItem> tabs = new ArrayList<>();

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 设置线性水平布局
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Must run before any tab is added, because createTabView reads the colour, size and
        // background fields set here.
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomTabLayout);
        textColor = a.getColor(R.styleable.BottomTabLayout_tabview_txt_color, context.getResources().getColor(R.color.tabview_txt_color));
        selectedTextColor = a.getColor(R.styleable.BottomTabLayout_tabview_txt_selected_color, context.getResources().getColor(R.color.tabview_txt_selected_color));
        // Yields pixels: a size given in XML is converted by the framework, and otherwise 10 sp is
        // scaled, e.g. to 20 px when the scaled density is 2.0.
        textSize = a.getDimensionPixelSize(R.styleable.BottomTabLayout_tabview_txt_size,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, context.getResources().getDisplayMetrics()));
        tabBackground = a.getDrawable(R.styleable.BottomTabLayout_tabview_background);
        a.recycle();
    }


    public void addTabs(List<TabItem> tabs) {
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                addTab(tabs.get(i));
            }
        }
    }

    /**
     * 添加Tab
     *
     * @param tabItem
     */
    public void addTab(TabItem tabItem) {
        if (tabItem != null) {
            this.tabs.add(tabItem);
            addView(createTabView(tabItem));
        }
    }

    private View createTabView(TabItem tabItem) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.tab, null, false);
        if (tabBackground != null) {
            // Each tab gets its own drawable built from the shared constant state, so a pressed or
            // selected state on one tab does not show on the others.
            v.setBackgroundDrawable(tabBackground.getConstantState().newDrawable());
        }
        // 设置weight=1，填满屏
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 splits the bar's width evenly, e.g. four tabs each take a
        // quarter.
        layoutParams.weight = 1;
        v.setLayoutParams(layoutParams);
        ImageView iconImg = (ImageView) v.findViewById(R.id.tab_img);
        iconImg.setImageResource(tabItem.iconRes);
        TextView titleView = (TextView) v.findViewById(R.id.tab_txt);
        titleView.setText(tabItem.title);
        titleView.setTextColor(textColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        v.setTag(tabItem);
        // Read before addTab calls addView, so the value is this tab's child index, e.g. 0 for the
        // first tab; it is captured once rather than looked up at click time.
        final int position = getChildCount();
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Selection is updated before the listener runs, so the listener sees the new tab
                // already highlighted.
                BottomTabLayout.this.selectTab(position);
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return v;
    }

    public void selectTab(int position) {
        // Indexes at or past the child count are ignored, e.g. with three tabs position 3 returns;
        // only this upper bound is checked, so callers must pass zero or more.
        if (position + 1 > getChildCount()) {
            return;
        }
        View tagView = getChildAt(position);
        // Re-selecting the current tab does nothing; otherwise the new view is highlighted first
        // and the previous one, if any, is reset.
        if (selectedView == null || selectedView != tagView) {
            updateTabView(true, tagView);
            if (selectedView != null) {
                updateTabView(false, selectedView);
            }
            selectedView = tagView;
        }
    }

    private void updateTabView(boolean selected, View tagView) {
        // The tag set in createTabView supplies both icon resources, so this works only on views
        // built by this class.
        TabItem tabItem = (TabItem) tagView.getTag();
        ImageView iconImg = (ImageView) tagView.findViewById(R.id.tab_img);
        TextView titleView = (TextView) tagView.findViewById(R.id.tab_txt);
        if (selected) {
            iconImg.setImageResource(tabItem.selectedIconRes);
            titleView.setTextColor(selectedTextColor);
        } else {
            iconImg.setImageResource(tabItem.iconRes);
            titleView.setTextColor(textColor);
        }
    }


    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public static class TabItem {

        private String title;
        private int iconRes;
        private int selectedIconRes;

        public TabItem(String title, int iconRes, int selectedIconRes) {
            this.title = title;
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
