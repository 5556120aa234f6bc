/*
 * Binds fifteen views of the issue-creation form into CreateIssueActivity and routes taps on six
 * of them to its single onClickEvent(View). Three views serve as both field and click target: the
 * add-cover row, the cover image and the journal row. Each of these is looked up once into the
 * reused local view. The other three click targets (profile row, add-article and apply-publish)
 * are not stored. unbind clears the fifteen fields and leaves all listeners attached.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class CreateIssueActivity$$ViewBinder<T extends CreateIssueActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        // view is reassigned for each view that needs both a field and a listener. Each listener
        // is set before the next reassignment; if that order changed, the listener would attach to
        // the wrong view.
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_add_cover, "field 'rlAddCover' and method 'onClickEvent'");
        target.rlAddCover = finder.castView(view, R.id.rl_add_cover, "field 'rlAddCover'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Every debounced listener delegates straight to onClickEvent. It receives the tapped
            // view and must tell rl_add_cover, iv_cover and the other targets apart by id.
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickEvent'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        // rlCoverRoot and tvJournalName are bound with no listener; of the cover views, only
        // rl_add_cover and iv_cover react to taps.
        target.rlCoverRoot = finder.castView((View) finder.findRequiredView(source, R.id.rl_cover_root, "field 'rlCoverRoot'"), R.id.rl_cover_root, "field 'rlCoverRoot'");
        target.tvJournalName = finder.castView((View) finder.findRequiredView(source, R.id.tv_journal_name, "field 'tvJournalName'"), R.id.tv_journal_name, "field 'tvJournalName'");
        view = (View) finder.findRequiredView(source, R.id.rl_item_journal, "field 'rlItemJournal' and method 'onClickEvent'");
        target.rlItemJournal = finder.castView(view, R.id.rl_item_journal, "field 'rlItemJournal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        // etPeriod, etFreeCount, etBalance and etMktPrice are cast to whatever type the activity
        // declares. A layout view of a mismatched class fails in castView with the quoted field
        // name.
        target.etPeriod = finder.castView((View) finder.findRequiredView(source, R.id.et_period, "field 'etPeriod'"), R.id.et_period, "field 'etPeriod'");
        target.etFreeCount = finder.castView((View) finder.findRequiredView(source, R.id.et_free_count, "field 'etFreeCount'"), R.id.et_free_count, "field 'etFreeCount'");
        target.etBalance = finder.castView((View) finder.findRequiredView(source, R.id.et_balance, "field 'etBalance'"), R.id.et_balance, "field 'etBalance'");
        target.etMktPrice = finder.castView((View) finder.findRequiredView(source, R.id.et_mkt_price, "field 'etMktPrice'"), R.id.et_mkt_price, "field 'etMktPrice'");
        target.tvProfile = finder.castView((View) finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'"), R.id.tv_profile, "field 'tvProfile'");
        target.tvTxtLen = finder.castView((View) finder.findRequiredView(source, R.id.tv_txt_len, "field 'tvTxtLen'"), R.id.tv_txt_len, "field 'tvTxtLen'");
        target.tvArtCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_art_count, "field 'tvArtCount'"), R.id.tv_art_count, "field 'tvArtCount'");
        target.llBottomSticky = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_sticky, "field 'llBottomSticky'"), R.id.ll_bottom_sticky, "field 'llBottomSticky'");
        // lsvCreateIssue is the last field lookup. A failure anywhere above it leaves earlier
        // fields set and no listener on ll_profile, tv_add_article or tv_apply_pub.
        target.lsvCreateIssue = finder.castView((View) finder.findRequiredView(source, R.id.lsv_create_issue, "field 'lsvCreateIssue'"), R.id.lsv_create_issue, "field 'lsvCreateIssue'");
        ((View) finder.findRequiredView(source, R.id.ll_profile, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // ll_profile, tv_add_article and tv_apply_pub are click-only and never stored,
                    // so unbind has nothing to clear for them.
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_add_article, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
        ((View) finder.findRequiredView(source, R.id.tv_apply_pub, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
    }

    /**
     * Nulls all fifteen fields in bind order; the six listeners remain on their views.
     */
    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.rlAddCover = null;
        target.ivCover = null;
        target.rlCoverRoot = null;
        target.tvJournalName = null;
        target.rlItemJournal = null;
        target.etPeriod = null;
        target.etFreeCount = null;
        target.etBalance = null;
        target.etMktPrice = null;
        target.tvProfile = null;
        target.tvTxtLen = null;
        target.tvArtCount = null;
        target.llBottomSticky = null;
        target.lsvCreateIssue = null;
    }
}
