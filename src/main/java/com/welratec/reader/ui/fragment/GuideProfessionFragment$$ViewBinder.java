/*
 * Binds the hint text and four profession buttons into the fragment. Each button gets its own
 * debouncing listener, and every listener calls the shared onClickEvent, which tells them apart by
 * id. unbind clears all five fields.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;
import com.welratec.reader.ui.widget.ImageTextButton;

public class GuideProfessionFragment$$ViewBinder<T extends GuideProfessionFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string labels the lookup in the error that findRequiredView raises when the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_profession_hint, "field 'tvProfessionHint'");
    target.tvProfessionHint = finder.castView(view, R.id.tv_profession_hint, "field 'tvProfessionHint'");
    view = finder.findRequiredView(source, R.id.itb_working, "field 'itbWorking' and method 'onClickEvent'");
    target.itbWorking = finder.castView(view, R.id.itb_working, "field 'itbWorking'");
    // Each listener captures the final target, so it calls the same fragment instance for as long
    // as the view keeps the listener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.itb_student, "field 'itbStudent' and method 'onClickEvent'");
    target.itbStudent = finder.castView(view, R.id.itb_student, "field 'itbStudent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.itb_retire, "field 'itbRetire' and method 'onClickEvent'");
    target.itbRetire = finder.castView(view, R.id.itb_retire, "field 'itbRetire'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onClickEvent(v);
        }
      });
    // Every button follows the same steps: a lookup, a cast into its field, a listener, and a
    // matching null in unbind. Adding a button needs all four.
    view = finder.findRequiredView(source, R.id.itb_freedom, "field 'itbFreedom' and method 'onClickEvent'");
    target.itbFreedom = finder.castView(view, R.id.itb_freedom, "field 'itbFreedom'");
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

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvProfessionHint = null;
    target.itbWorking = null;
    target.itbStudent = null;
    target.itbRetire = null;
    target.itbFreedom = null;
  }
}
