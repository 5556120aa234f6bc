/*
 * Binds the title view and two buttons of the activity, and sends clicks on those buttons and on
 * the title's right area to one method, complete. The right area gets a listener but no field,
 * which is why bind looks up four views while unbind clears only three fields. complete receives
 * the clicked view, so it has to tell the three sources apart itself.
 */
package com.welratec.reader.ui.activity.publisher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class InputWorkRoomSucActivity$$ViewBinder<T extends InputWorkRoomSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.btn_lookarticle, "field 'btnLookarticle' and method 'complete'");
    target.btnLookarticle = finder.castView(view, R.id.btn_lookarticle, "field 'btnLookarticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.complete(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_returnmain, "field 'btnReturnmain' and method 'complete'");
    target.btnReturnmain = finder.castView(view, R.id.btn_returnmain, "field 'btnReturnmain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.complete(clicked);
      }
    });
    // This lookup is required like the others: if the layout lacks this id, bind throws after the
    // earlier fields have already been assigned, leaving the target partly bound.
    view = finder.findRequiredView(source, R.id.rl_title_right, "method 'complete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.complete(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.btnLookarticle = null;
    target.btnReturnmain = null;
  }
}
