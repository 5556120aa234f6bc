/*
 * Binds the title view and the two tips text views of the operation-success screen, and sends taps
 * on the tv_view and tv_create views to onClickEvent(View).
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class CIOperSuccActivity$$ViewBinder<T extends CIOperSuccActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        // tvTipsTitle and tvTipsCon are required; a layout lacking either id makes bind throw with
        // the quoted field name.
        target.tvTipsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips_title, "field 'tvTipsTitle'"), R.id.tv_tips_title, "field 'tvTipsTitle'");
        target.tvTipsCon = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips_con, "field 'tvTipsCon'"), R.id.tv_tips_con, "field 'tvTipsCon'");
        ((View) finder.findRequiredView(source, R.id.tv_view, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // tv_view and tv_create share one handler, so onClickEvent has to branch on
                    // v.getId().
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
     * Clears the three fields only. tv_view and tv_create were never stored, so there is nothing
     * to clear for them and they keep their listeners.
     */
    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.tvTipsTitle = null;
        target.tvTipsCon = null;
    }
}
