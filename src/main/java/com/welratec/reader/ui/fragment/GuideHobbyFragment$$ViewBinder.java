/*
 * Binds the hobby grid and the submit button from the source into the fragment. Submit clicks
 * reach onClickEvent through a debouncing listener, and unbind nulls both fields.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class GuideHobbyFragment$$ViewBinder<T extends GuideHobbyFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_hobby, "field 'gvHobby'");
    target.gvHobby = finder.castView(view, R.id.gv_hobby, "field 'gvHobby'");
    // Only the submit button gets a click listener here; the grid's item clicks are wired by the
    // fragment itself in loadHobbies.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickEvent'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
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
    target.gvHobby = null;
    target.btnSubmit = null;
  }
}
