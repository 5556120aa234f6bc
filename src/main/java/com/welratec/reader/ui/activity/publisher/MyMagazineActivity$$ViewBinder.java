/*
 * Binds five views of the magazine screen, and one of them, tvIdentification, also forwards its
 * clicks to magazineOnClick. The other four get no listener here; the activity reaches them
 * through its fields once bind has returned, and unbind clears all five. Every id is required, so
 * the layout must hold all five views for bind to finish.
 */
package com.welratec.reader.ui.activity.publisher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class MyMagazineActivity$$ViewBinder<T extends MyMagazineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This lookup comes first, so a missing tv_identification stops bind before any field is set
    // or any listener is attached.
    view = finder.findRequiredView(source, R.id.tv_identification, "field 'tvIdentification' and method 'magazineOnClick'");
    target.tvIdentification = finder.castView(view, R.id.tv_identification, "field 'tvIdentification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.magazineOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_magazine_empty, "field 'rlMagazineEmpty'");
    target.rlMagazineEmpty = finder.castView(view, R.id.rl_magazine_empty, "field 'rlMagazineEmpty'");
    view = finder.findRequiredView(source, R.id.tab_magazines, "field 'tabMagazines'");
    target.tabMagazines = finder.castView(view, R.id.tab_magazines, "field 'tabMagazines'");
    view = finder.findRequiredView(source, R.id.vp_magazine_pager, "field 'vpMagazinesPager'");
    target.vpMagazinesPager = finder.castView(view, R.id.vp_magazine_pager, "field 'vpMagazinesPager'");
    view = finder.findRequiredView(source, R.id.ll_mymagazine, "field 'llMymagazine'");
    target.llMymagazine = finder.castView(view, R.id.ll_mymagazine, "field 'llMymagazine'");
  }

  @Override public void unbind(T target) {
    target.tvIdentification = null;
    target.rlMagazineEmpty = null;
    target.tabMagazines = null;
    target.vpMagazinesPager = null;
    target.llMymagazine = null;
  }
}
