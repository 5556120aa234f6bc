/*
 * Attaches tap handlers to the back-to-main and create views of CJSuccActivity, both calling
 * onClickEvent(View), and binds no fields.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class CJSuccActivity$$ViewBinder<T extends CJSuccActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.tv_back_to_main, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // Both views are required. bind throws if the layout lacks tv_back_to_main,
                    // and in that case no listener is set on tv_create.
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_create, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
    }

    /**
     * Empty because bind stores no view references on the target.
     */
    @Override
    public void unbind(T target) {
    }
}
