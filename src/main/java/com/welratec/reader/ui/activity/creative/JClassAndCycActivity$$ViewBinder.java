/*
 * Binds the title view and the class-and-cycle recycler into JClassAndCycActivity, with no click
 * handlers, and clears both on unbind.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class JClassAndCycActivity$$ViewBinder<T extends JClassAndCycActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        // Both lookups are required, so the layout must contain titleView and rv_class_and_cyc
        // before bind runs.
        target.rvClassAndCyc = finder.castView((View) finder.findRequiredView(source, R.id.rv_class_and_cyc, "field 'rvClassAndCyc'"), R.id.rv_class_and_cyc, "field 'rvClassAndCyc'");
    }

    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.rvClassAndCyc = null;
    }
}
