/*
 * Wires the add-articles screen's views into its activity fields and routes taps on the cancel and
 * confirm views to the activity's onClickEvent(View). Every lookup is required, so bind must run
 * only once the activity's layout is in place. unbind clears the same six fields afterwards.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class AddArticlesActivity$$ViewBinder<T extends AddArticlesActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call throws if the id is absent from the source, and its message names
     * the quoted field or method. castView then casts to the field's declared type, so a layout
     * view of the wrong class also fails here rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.superRecycler = finder.castView((View) finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'"), R.id.super_recycler, "field 'superRecycler'");
        target.sideBar = finder.castView((View) finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'"), R.id.side_bar, "field 'sideBar'");
        target.tvBubble = finder.castView((View) finder.findRequiredView(source, R.id.tv_bubble, "field 'tvBubble'"), R.id.tv_bubble, "field 'tvBubble'");
        // bottomLine is stored as a plain View, so a direct cast is enough and castView is
        // skipped.
        target.bottomLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        target.llBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'"), R.id.ll_bottom, "field 'llBottom'");
        ((View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // Both listeners call the same onClickEvent, so it has to tell cancel from
                    // confirm by v.getId().
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.superRecycler = null;
        target.sideBar = null;
        target.tvBubble = null;
        target.bottomLine = null;
        target.llBottom = null;
    }
}
