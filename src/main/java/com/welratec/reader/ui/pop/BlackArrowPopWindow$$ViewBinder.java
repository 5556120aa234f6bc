/*
 * Connects the popup's layout views to the BlackArrowPopWindow fields, sends taps on the three
 * item rows to its onClick, and clears those fields again on unbind. bind looks up each id in
 * source through the finder and stores the cast view on the target. For the three row containers
 * it also attaches a debouncing click listener. unbind nulls the same nine fields.
 */
package com.welratec.reader.ui.pop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

/**
 * Assigns the target's fields directly, which works because they are package-visible and this
 * binder is in the same package; T lets a subclass of the popup reuse the same binding.
 */
public class BlackArrowPopWindow$$ViewBinder<T extends BlackArrowPopWindow> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The one view variable is reused for every lookup. findRequiredView throws instead of
        // returning null when an id is missing from the layout, and the description string names
        // the field in that error.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_item_01, "field 'tvItem01'");
        target.tvItem01 = finder.castView(view, R.id.tv_item_01, "field 'tvItem01'");
        view = (View) finder.findRequiredView(source, R.id.iv_item_01, "field 'ivItem01'");
        target.ivItem01 = finder.castView(view, R.id.iv_item_01, "field 'ivItem01'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_02, "field 'tvItem02'");
        target.tvItem02 = finder.castView(view, R.id.tv_item_02, "field 'tvItem02'");
        view = (View) finder.findRequiredView(source, R.id.iv_item_02, "field 'ivItem02'");
        target.ivItem02 = finder.castView(view, R.id.iv_item_02, "field 'ivItem02'");
        view = (View) finder.findRequiredView(source, R.id.tv_item_03, "field 'tvItem03'");
        target.tvItem03 = finder.castView(view, R.id.tv_item_03, "field 'tvItem03'");
        view = (View) finder.findRequiredView(source, R.id.iv_item_03, "field 'ivItem03'");
        target.ivItem03 = finder.castView(view, R.id.iv_item_03, "field 'ivItem03'");
        // Each row container is looked up once and serves both the field and the click handler,
        // which is why its description names both.
        view = (View) finder.findRequiredView(source, R.id.rl_item_01, "field 'rlItem01' and method 'onClick'");
        target.rlItem01 = finder.castView(view, R.id.rl_item_01, "field 'rlItem01'");
        // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches onClick
        // once. All three rows forward to the same onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_item_02, "field 'rlItem02' and method 'onClick'");
        target.rlItem02 = finder.castView(view, R.id.rl_item_02, "field 'rlItem02'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_item_03, "field 'rlItem03' and method 'onClick'");
        target.rlItem03 = finder.castView(view, R.id.rl_item_03, "field 'rlItem03'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to the views.
        target.tvItem01 = null;
        target.ivItem01 = null;
        target.tvItem02 = null;
        target.ivItem02 = null;
        target.tvItem03 = null;
        target.ivItem03 = null;
        target.rlItem01 = null;
        target.rlItem02 = null;
        target.rlItem03 = null;

    }
}
