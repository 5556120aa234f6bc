/*
 * ButterKnife view binder for MagazineArticleAdapter.ViewHolder that fills nine view fields from a
 * row view and clears them on unbind. Every lookup is optional: an id missing from the row yields
 * null instead of an error. That lets one holder class serve both the header row and the section
 * rows of that adapter, each of which uses only some of these fields.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MagazineArticleAdapter$ViewHolder$$ViewBinder<T extends MagazineArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // With no error message given, findOptionalView returns null for an absent id and the field is
    // left null.
    view = finder.findOptionalView(source, R.id.tv_page_num, null);
    target.tvPageNum = finder.castView(view, R.id.tv_page_num, "field 'tvPageNum'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_author, null);
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findOptionalView(source, R.id.tv_sub_title, null);
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findOptionalView(source, R.id.iv_image, null);
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findOptionalView(source, R.id.tv_line, null);
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findOptionalView(source, R.id.iv_label, null);
    target.ivLabel = finder.castView(view, R.id.iv_label, "field 'ivLabel'");
    view = finder.findOptionalView(source, R.id.tv_child_content, null);
    target.tvChildContent = finder.castView(view, R.id.tv_child_content, "field 'tvChildContent'");
    view = finder.findOptionalView(source, R.id.ll_image_container, null);
    target.llImageContainer = finder.castView(view, R.id.ll_image_container, "field 'llImageContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clears all nine fields so the holder no longer references the row's views.
    target.tvPageNum = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvSubTitle = null;
    target.ivImage = null;
    target.tvLine = null;
    target.ivLabel = null;
    target.tvChildContent = null;
    target.llImageContainer = null;
  }
}
