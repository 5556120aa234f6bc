/*
 * Binds the cover image into the fragment and attaches debouncing click listeners to the skip text
 * and the open-main button, both calling onClickEvent. Only the cover is kept in a field, so
 * unbind clears only that one.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class GuideOpenMainFragment$$ViewBinder<T extends GuideOpenMainFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guid_cover, "field 'ivGuidCover'");
    target.ivGuidCover = finder.castView(view, R.id.iv_guid_cover, "field 'ivGuidCover'");
    // The skip and open-main views are looked up only to attach listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_openmain, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickEvent(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivGuidCover = null;
  }
}
