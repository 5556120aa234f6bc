/*
 * Connects the article-details screen's thirteen views to activity fields and makes two views
 * clickable through onClickEvent(View): the hire view and the user-info row. Most lookups pair
 * findRequiredView with castView, so the layout must hold every listed id before bind runs. unbind
 * nulls the same thirteen fields and nothing else.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class ArticleDetailsActivity$$ViewBinder<T extends ArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
        target.civAvatar = finder.castView((View) finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
        target.tvUsername = finder.castView((View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'"), R.id.tv_username, "field 'tvUsername'");
        target.tvDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvSensitiveWordTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_sensitive_word_tips, "field 'tvSensitiveWordTips'"), R.id.tv_sensitive_word_tips, "field 'tvSensitiveWordTips'");
        target.tvSensitiveWordCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_sensitive_word_count, "field 'tvSensitiveWordCount'"), R.id.tv_sensitive_word_count, "field 'tvSensitiveWordCount'");
        target.rvArticle = finder.castView((View) finder.findRequiredView(source, R.id.rv_article, "field 'rvArticle'"), R.id.rv_article, "field 'rvArticle'");
        target.svArticle = finder.castView((View) finder.findRequiredView(source, R.id.sv_article, "field 'svArticle'"), R.id.sv_article, "field 'svArticle'");
        target.tvArticleMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_article_money, "field 'tvArticleMoney'"), R.id.tv_article_money, "field 'tvArticleMoney'");
        // tv_article_hire is looked up once and the result is reused for both the field and the
        // listener. That is why its description names both uses in any missing-view error.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_article_hire, "field 'tvArticleHire' and method 'onClickEvent'");
        target.tvArticleHire = finder.castView(view, R.id.tv_article_hire, "field 'tvArticleHire'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the
        // re-enable it posts on the first click has run. A fast double tap on hire therefore
        // reaches onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.llArticleBuy = finder.castView((View) finder.findRequiredView(source, R.id.ll_article_buy, "field 'llArticleBuy'"), R.id.ll_article_buy, "field 'llArticleBuy'");
        target.tvDelTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_del_tag, "field 'tvDelTag'"), R.id.tv_del_tag, "field 'tvDelTag'");
        // topInflater is kept as a plain View, so no castView step is needed.
        target.topInflater = (View) finder.findRequiredView(source, R.id.top_inflater, "field 'topInflater'");
        ((View) finder.findRequiredView(source, R.id.rl_user_info, "method 'onClickEvent'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    // rl_user_info has no field; it is only a click target, so unbind has nothing
                    // to clear for it.
                    @Override
                    public void doClick(View v) {
                        target.onClickEvent(v);
                    }
                });
    }

    /**
     * Nulls the fields in bind order; the listeners on tv_article_hire and rl_user_info stay on
     * their views.
     */
    @Override
    public void unbind(T target) {
        target.titleView = null;
        target.civAvatar = null;
        target.tvUsername = null;
        target.tvDate = null;
        target.tvSensitiveWordTips = null;
        target.tvSensitiveWordCount = null;
        target.rvArticle = null;
        target.svArticle = null;
        target.tvArticleMoney = null;
        target.tvArticleHire = null;
        target.llArticleBuy = null;
        target.tvDelTag = null;
        target.topInflater = null;
    }
}
