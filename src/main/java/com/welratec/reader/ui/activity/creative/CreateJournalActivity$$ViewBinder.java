/*
 * Binds the journal-creation form's etJn input and four text views into CreateJournalActivity.
 * Taps on the class row, cycle row, profile row and apply-publish view go to onClickEvent(View).
 * The four click targets are not stored as fields; only the five bound views are, and unbind
 * clears those.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class CreateJournalActivity$$ViewBinder<T extends CreateJournalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // No titleView is looked up here, so this layout need not contain that id.
        target.etJn = finder.castView((View) finder.findRequiredView(source, R.id.et_jn, "field 'etJn'"), R.id.et_jn, "field 'etJn'");
        target.tvProfile = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'"), R.id.tv_profile, "field 'tvProfile'");
        target.tvJournalClass = finder.castView((View) finder.findRequiredView(source, R.id.tv_journal_class, "field 'tvJournalClass'"), R.id.tv_journal_class, "field 'tvJournalClass'");
        target.tvJournalCyc = finder.castView((View) finder.findRequiredView(source, R.id.tv_journal_cyc, "field 'tvJournalCyc'"), R.id.tv_journal_cyc, "field 'tvJournalCyc'");
        target.tvTxtLen = finder.castView((View) finder.findRequiredView(source, R.id.tv_txt_len, "field 'tvTxtLen'"), R.id.tv_txt_len, "field 'tvTxtLen'");
        ((View) finder.findRequiredView(source, R.id.rl_item_jc, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // The tapped views are rl_item_jc and rl_item_journal_cyc, while the bound
                    // fields are tvJournalClass and tvJournalCyc. onClickEvent therefore receives
                    // the row view, not the text view, and must branch on the row ids.
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.rl_item_journal_cyc, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.ll_profile, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_apply_pub, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // tv_apply_pub is the last required lookup, so a layout missing it throws only
                    // after the first three listeners are set.
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
    }

    /**
     * Clears the five fields; the four click targets keep their listeners.
     */
    @Override
    public void unbind(T target) {
        target.etJn = null;
        target.tvProfile = null;
        target.tvJournalClass = null;
        target.tvJournalCyc = null;
        target.tvTxtLen = null;
    }
}
