/*
 * Connects WorkroomFragment's title bar, two count labels and three row layouts by id. Clicks on
 * the three rows and on the title's left area all go to the single wookroom handler, which tells
 * them apart by view id. unbind clears the six view fields.
 */
package com.welratec.reader.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class WorkroomFragment$$ViewBinder<T extends com.welratec.reader.ui.fragment.WorkroomFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.tv_article_number, "field 'tvArticleNumber'");
    target.tvArticleNumber = finder.castView(view, R.id.tv_article_number, "field 'tvArticleNumber'");
    // The description names both the field and the click method, and is used in the missing-view
    // message.
    view = finder.findRequiredView(source, R.id.rl_myarticle, "field 'rlMyarticle' and method 'wookroom'");
    target.rlMyarticle = finder.castView(view, R.id.rl_myarticle, "field 'rlMyarticle'");
    // Each clickable view gets its own debouncing listener, so quick repeated taps do not start
    // the same screen several times.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.wookroom(v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tv_magazine_number, "field 'tvMagazineNumber'");
    target.tvMagazineNumber = finder.castView(view, R.id.tv_magazine_number, "field 'tvMagazineNumber'");
    view = finder.findRequiredView(source, R.id.rl_mymagazine, "field 'rlMymagazine' and method 'wookroom'");
    target.rlMymagazine = finder.castView(view, R.id.rl_mymagazine, "field 'rlMymagazine'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.wookroom(v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.rl_workroom, "field 'rlWorkroom' and method 'wookroom'");
    target.rlWorkroom = finder.castView(view, R.id.rl_workroom, "field 'rlWorkroom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.wookroom(v
          );
        }
      });
    // rl_title_left only gets a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_title_left, "method 'wookroom'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.wookroom(v
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.tvArticleNumber = null;
    target.rlMyarticle = null;
    target.tvMagazineNumber = null;
    target.rlMymagazine = null;
    target.rlWorkroom = null;
  }
}
