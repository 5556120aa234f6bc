/*
 * Binds the bookshelf fragment's title bar, grid, shopping button, empty-state panel and scroll
 * view to its fields. It routes clicks on the shopping button and both title-bar corners to
 * onViewClick. unbind nulls the five view fields but leaves the click listeners on the views.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class BookshelfFragment$$ViewBinder<T extends BookshelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.gv_bookshelf, "field 'gvBookshelf'");
    target.gvBookshelf = finder.castView(view, R.id.gv_bookshelf, "field 'gvBookshelf'");
    view = finder.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onViewClick'");
    target.tvShopping = finder.castView(view, R.id.tv_shopping, "field 'tvShopping'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach onViewClick, in
    // addition to the fragment's own isClickAllowed check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bookself_empty, "field 'llBookselfEmpty'");
    target.llBookselfEmpty = finder.castView(view, R.id.ll_bookself_empty, "field 'llBookselfEmpty'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The title-bar corners have no fields; only their clicks are wired, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_title_right, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.gvBookshelf = null;
    target.tvShopping = null;
    target.llBookselfEmpty = null;
    target.scrollView = null;
  }
}
