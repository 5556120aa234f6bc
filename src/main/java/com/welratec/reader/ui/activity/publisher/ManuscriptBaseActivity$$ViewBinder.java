/*
 * Binds eight fields of the manuscript screen and attaches one click method, showClassify, to four
 * views: the classify row, the all-classify text, the title selector and the title back area.
 * Because they share one method, showClassify gets the clicked view and must branch on it. Lookups
 * run top to bottom and each one is required, so the layout must contain every id, or bind stops
 * at the first missing one with the earlier fields already set. unbind clears the eight fields,
 * while the back area has no field and keeps its listener.
 */
package com.welratec.reader.ui.activity.publisher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class ManuscriptBaseActivity$$ViewBinder<T extends ManuscriptBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_manuscripts, "field 'tabManuscripts'");
    target.tabManuscripts = finder.castView(view, R.id.tab_manuscripts, "field 'tabManuscripts'");
    // One view serves as both field and click source: castView checks its type only for the field,
    // and the listener is set on the plain View.
    view = finder.findRequiredView(source, R.id.ll_show_classify, "field 'llShowClassify' and method 'showClassify'");
    target.llShowClassify = finder.castView(view, R.id.ll_show_classify, "field 'llShowClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showClassify(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_show_classify, "field 'ivShowClassify'");
    target.ivShowClassify = finder.castView(view, R.id.iv_show_classify, "field 'ivShowClassify'");
    view = finder.findRequiredView(source, R.id.vp_classify_pager, "field 'vpClassifyPager'");
    target.vpClassifyPager = finder.castView(view, R.id.vp_classify_pager, "field 'vpClassifyPager'");
    view = finder.findRequiredView(source, R.id.tv_all_classify, "field 'tvAllClassify' and method 'showClassify'");
    target.tvAllClassify = finder.castView(view, R.id.tv_all_classify, "field 'tvAllClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showClassify(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv_select, "field 'titleTvSelect'");
    target.titleTvSelect = finder.castView(view, R.id.title_tv_select, "field 'titleTvSelect'");
    view = finder.findRequiredView(source, R.id.title_iv_select, "field 'titleIvSelect'");
    target.titleIvSelect = finder.castView(view, R.id.title_iv_select, "field 'titleIvSelect'");
    view = finder.findRequiredView(source, R.id.title_ll_select, "field 'titleLlSelect' and method 'showClassify'");
    target.titleLlSelect = finder.castView(view, R.id.title_ll_select, "field 'titleLlSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showClassify(clicked);
      }
    });
    // title_ll_back is bound only for its click, and that click is routed to showClassify like the
    // selector above rather than to a handler of its own.
    view = finder.findRequiredView(source, R.id.title_ll_back, "method 'showClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.showClassify(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tabManuscripts = null;
    target.llShowClassify = null;
    target.ivShowClassify = null;
    target.vpClassifyPager = null;
    target.tvAllClassify = null;
    target.titleTvSelect = null;
    target.titleIvSelect = null;
    target.titleLlSelect = null;
  }
}
