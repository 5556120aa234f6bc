/*
 * Binds SearchActivity's input box, history views, two lists and search bar to fields, and routes
 * clicks on the clear-history and search buttons to onBtnClick. Each castView casts to the
 * declared field type, so changing a field's type means the view with that id must be of a
 * matching class. unbind resets all seven fields to null.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput'");
    target.etSearchInput = finder.castView(view, R.id.et_search_input, "field 'etSearchInput'");
    view = finder.findRequiredView(source, R.id.tv_history_record, "field 'tvHistoryRecord'");
    target.tvHistoryRecord = finder.castView(view, R.id.tv_history_record, "field 'tvHistoryRecord'");
    // The description names both the field and the handler, so the error for a missing view lists
    // every binding that depends on it.
    view = finder.findRequiredView(source, R.id.tv_clean_history, "field 'tvCleanHistory' and method 'onBtnClick'");
    target.tvCleanHistory = finder.castView(view, R.id.tv_clean_history, "field 'tvCleanHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.super_list_history, "field 'superListHistory'");
    target.superListHistory = finder.castView(view, R.id.super_list_history, "field 'superListHistory'");
    view = finder.findRequiredView(source, R.id.super_recycler, "field 'superRecycler'");
    target.superRecycler = finder.castView(view, R.id.super_recycler, "field 'superRecycler'");
    view = finder.findRequiredView(source, R.id.tv_search_search, "field 'tvSearchSearch' and method 'onBtnClick'");
    target.tvSearchSearch = finder.castView(view, R.id.tv_search_search, "field 'tvSearchSearch'");
    // Shares onBtnClick with the clear-history listener, so onBtnClick must check the clicked view
    // to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search_view, "field 'rlSearchView'");
    target.rlSearchView = finder.castView(view, R.id.rl_search_view, "field 'rlSearchView'");
  }

  /**
   * Only the field references are dropped here; the listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.etSearchInput = null;
    target.tvHistoryRecord = null;
    target.tvCleanHistory = null;
    target.superListHistory = null;
    target.superRecycler = null;
    target.tvSearchSearch = null;
    target.rlSearchView = null;
  }
}
