/*
 * Binds the added-articles screen's title view and recycler into the activity and sends taps on
 * the confirm view to onClickEvent(View). unbind clears both fields.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class AddedArticlesActivity$$ViewBinder<T extends AddedArticlesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        // If recycler or titleView is missing from the layout, the lookup throws and leaves any
        // field set before it still assigned.
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        ((View) finder.findRequiredView(source, R.id.tv_confirm, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
    }

    /**
     * Only the fields are cleared; the confirm view keeps its listener.
     */
    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.recycler = null;
    }
}
