/*
 * Looks up each view of an article list row by its resource id and stores it in the matching field
 * of the row holder, then clears those fields again on unbind. bind fills twelve fields in a fixed
 * sequence, and unbind nulls the same twelve, so the holder stops referring to the row's view tree
 * once unbound. The holder constructor in the adapter triggers this binding through
 * ButterKnife.bind.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class ArticleRVAdapter$ItemViewHolder$$ViewBinder<T extends ArticleRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is absent
   * from the row layout. castView then converts the found view to the field's declared type, so a
   * layout whose view type does not match the field also fails here rather than later in the
   * adapter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dib_download, "field 'dibDownload'");
    target.dibDownload = finder.castView(view, R.id.dib_download, "field 'dibDownload'");
    view = finder.findRequiredView(source, R.id.tv_article_name, "field 'tvArticleName'");
    target.tvArticleName = finder.castView(view, R.id.tv_article_name, "field 'tvArticleName'");
    view = finder.findRequiredView(source, R.id.tv_article_time, "field 'tvArticleTime'");
    target.tvArticleTime = finder.castView(view, R.id.tv_article_time, "field 'tvArticleTime'");
    view = finder.findRequiredView(source, R.id.tv_article_head, "field 'tvArticleHead'");
    target.tvArticleHead = finder.castView(view, R.id.tv_article_head, "field 'tvArticleHead'");
    view = finder.findRequiredView(source, R.id.tv_acticle_centre, "field 'tvActicleCentre'");
    target.tvActicleCentre = finder.castView(view, R.id.tv_acticle_centre, "field 'tvActicleCentre'");
    view = finder.findRequiredView(source, R.id.tv_article_end, "field 'tvArticleEnd'");
    target.tvArticleEnd = finder.castView(view, R.id.tv_article_end, "field 'tvArticleEnd'");
    view = finder.findRequiredView(source, R.id.ll_article_hint, "field 'llArticleHint'");
    target.llArticleHint = finder.castView(view, R.id.ll_article_hint, "field 'llArticleHint'");
    view = finder.findRequiredView(source, R.id.ll_article_hints, "field 'llArticleBuyHints'");
    target.llArticleBuyHints = finder.castView(view, R.id.ll_article_hints, "field 'llArticleBuyHints'");
    view = finder.findRequiredView(source, R.id.tv_article_heads, "field 'tvArticleBuyHeads'");
    target.tvArticleBuyHeads = finder.castView(view, R.id.tv_article_heads, "field 'tvArticleBuyHeads'");
    view = finder.findRequiredView(source, R.id.tv_acticle_centres, "field 'tvActicleBuyCentres'");
    target.tvActicleBuyCentres = finder.castView(view, R.id.tv_acticle_centres, "field 'tvActicleBuyCentres'");
    // bottomLine is declared as a plain View, so the found view is assigned directly without a
    // cast.
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    view = finder.findRequiredView(source, R.id.ll_item_contents, "field 'llItemContents'");
    target.llItemContents = finder.castView(view, R.id.ll_item_contents, "field 'llItemContents'");
  }

  /**
   * Must clear exactly the fields bind set. Otherwise the holder keeps references to views that
   * are no longer in use.
   */
  @Override public void unbind(T target) {
    target.dibDownload = null;
    target.tvArticleName = null;
    target.tvArticleTime = null;
    target.tvArticleHead = null;
    target.tvActicleCentre = null;
    target.tvArticleEnd = null;
    target.llArticleHint = null;
    target.llArticleBuyHints = null;
    target.tvArticleBuyHeads = null;
    target.tvActicleBuyCentres = null;
    target.bottomLine = null;
    target.llItemContents = null;
  }
}
