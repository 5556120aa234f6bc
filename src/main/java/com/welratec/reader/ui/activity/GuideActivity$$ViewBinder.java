/*
 * Binds GuideActivity's fragment container, three guide line views and line container to the
 * target's fields. The three line views are stored as plain View without castView, and no click
 * handlers are set.
 */
package com.welratec.reader.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class GuideActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.GuideActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If an ID is missing, findRequiredView throws before the later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_fragment, "field 'guideFragment'");
    target.guideFragment = finder.castView(view, R.id.guide_fragment, "field 'guideFragment'");
    view = finder.findRequiredView(source, R.id.guide_line_sex, "field 'guideLineSex'");
    target.guideLineSex = view;
    view = finder.findRequiredView(source, R.id.guide_line_profession, "field 'guideLineProfession'");
    target.guideLineProfession = view;
    view = finder.findRequiredView(source, R.id.guide_line_hobby, "field 'guideLineHobby'");
    target.guideLineHobby = view;
    view = finder.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.llLine = finder.castView(view, R.id.ll_line, "field 'llLine'");
  }

  /**
   * unbind nulls exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.guideFragment = null;
    target.guideLineSex = null;
    target.guideLineProfession = null;
    target.guideLineHobby = null;
    target.llLine = null;
  }
}
