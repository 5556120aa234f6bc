/*
 * Fills the rows of a RecyclerView from a list of article entries, picking one of three binding
 * paths by style and adjusting labels and click targets by listType. onCreateViewHolder inflates
 * list_item_article into an ItemViewHolder. onBindViewHolder then runs bindItem and bindArticle,
 * which dispatch to bindHintArticle for style 2, bindNameArticle for style 3 and bindCommonFields
 * otherwise. Row clicks open article details, an issue through IssueNavigator, or an author
 * profile through MineInfoActivity. The shared layoutParams field is replaced at the start of
 * every bind, and the chosen path sets its margins before applying it to the time text.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.welratec.reader.R;
import com.welratec.reader.util.DensityUtil;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.IssueNavigator;
import com.welratec.reader.ui.activity.creative.ArticleDetailsActivity;
import com.welratec.reader.ui.activity.personal.MineInfoActivity;
import com.welratec.reader.ui.entity.magazine.Issue;
import com.welratec.reader.ui.entity.publisher.ArticleListInfo;
import com.welratec.reader.ui.fragment.MyArticleFragment;

import java.util.List;

public class ArticleRVAdapter extends BaseRecyclerAdapter {

    private Context context;
    /**
     * Recreated for each bound row and then attached to that row's time view, so one row's margins
     * never change params already held by another row.
     */
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Value 1 selects publish-side labels and issue links. Value 2 additionally makes the name
     * text in style 2 open the author's profile. Other values show author or accept names.
     */
    private int listType;
    /**
     * Value 2 selects the hint layout and 3 the name layout; any other value uses the common
     * binding only.
     */
    private int style;
    /**
     * Forwarded unchanged to ArticleDetailsActivity.start when a row is opened.
     */
    private final String sourceTag;


    /**
     * The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        return inflateItemViewHolder(parentView, viewType);
    }


    public ArticleRVAdapter(Context context,List items, int listType, int style, String sourceTag) {
        super(context, items);
        this.context=context;
        this.listType = listType;
        this.style = style;
        this.sourceTag = sourceTag;
    }

    /**
     * The view type argument is ignored, so every row uses the same layout. attachToRoot is false
     * because RecyclerView adds the row itself.
     */
    public ItemViewHolder inflateItemViewHolder(ViewGroup parentViewGroup, int i) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(
                R.layout.list_item_article,parentViewGroup,false);
        return new ItemViewHolder(view);
    }


    public void bindItem(ItemViewHolder holder , int position) {
        // Assumes every entry of dataList is an ArticleLists. A null entry returns early, leaving
        // whatever a recycled holder last displayed.
        ArticleListInfo.ArticleLists article = (ArticleListInfo.ArticleLists) dataList.get(position);
        if (article == null) return;
        bindArticle(holder,article,position);
    }

    private void bindArticle(ItemViewHolder holder, ArticleListInfo.ArticleLists article, int position) {
        // Must run before the style dispatch, because every path below calls setMargins on this
        // object.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout
                .LayoutParams.WRAP_CONTENT);
        switch (style){
            case 2:
                bindHintArticle(holder,article,position);
                break;
            case 3:
                bindNameArticle(holder,article,position);
                break;
            default:
                holder.llArticleHint.setVisibility(View.GONE);
                bindCommonFields(holder, article, position);
                break;
        }

        // Only the last row hides its divider; with 5 items, position 4 hides it. Other rows set
        // it visible again, since a recycled holder may have been the last row before.
        if (position == getItemCount() - 1){
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The hint strings are set before bindCommonFields, which for any listType other than 1
     * replaces the head text with hint4 and hides the end text. So hint1 and hint2 only survive
     * when listType is 1. The name part is filled only when getAcceptName is non-null, even though
     * non-1 list types then show the author name.
     */
    private void bindHintArticle(ItemViewHolder holder, ArticleListInfo.ArticleLists article, int position) {
        holder.llArticleHint.setVisibility(View.VISIBLE);
        holder.tvArticleHead.setText(R.string.article_list_hint1);
        holder.tvArticleEnd.setText(R.string.article_list_hint2);
        bindCommonFields(holder, article, position);
        if (article.getAcceptName() != null) {
            if (listType == 1){
                // A left margin of 109dp and a top margin of 69 − 17 = 52dp, converted to pixels
                // for the device density.
                layoutParams.setMargins(DensityUtil.dpToPx(109f),DensityUtil.dpToPx(69f-17f),0,0);
                holder.tvArticleTime.setLayoutParams(layoutParams);
                holder.tvActicleCentre.setText(article.getAcceptName());
            } else {
                holder.tvActicleCentre.setText(article.getAuthorName());
            }
            if (listType == 2) {
                holder.tvActicleCentre.setOnClickListener(view -> onAuthorClick(article, view));
            }
        }
    }

    /**
     * Opens the profile of the article's author; the clicked view is not used.
     */
    final void onAuthorClick(ArticleListInfo.ArticleLists article, View view) {
        MineInfoActivity.start(context,article.getAuthorId());
    }

    /**
     * Binds title, date, picture and the row click itself rather than calling bindCommonFields.
     * The hint and buy sections are only changed when publish info exists.
     */
    private void bindNameArticle(ItemViewHolder holder, ArticleListInfo.ArticleLists article, int position) {
        holder.tvArticleName.setText(article.getTitle());
        holder.tvArticleTime.setText(article.getDate());
        ImageLoader.loadImage(context, article.getPicture(), holder.dibDownload);
        holder.llItemContents.setOnClickListener(view -> onContentClick(article, view));
        if (article.getPublishInfo() != null) {
            if (listType == 1) {
                bindPublishInfo(holder, article);
            } else {
                bindBuyInfo(holder, article);
            }
            // The name text routes to onPublishClick, which picks an issue or a profile by
            // listType.
            holder.tvActicleCentre.setOnClickListener(view -> onPublishClick(article, view));
        }
    }

    /**
     * Opens the detail screen with the article id plus this adapter's sourceTag, listType and
     * style.
     */
    final void onContentClick(ArticleListInfo.ArticleLists article, View view) {
        ArticleDetailsActivity.start(context, sourceTag, article.getId(), listType, style);
    }

    /**
     * Sets MyArticleFragment's static needsRefresh flag to false before navigating. listType 1
     * opens the article's issue; other types open the author profile.
     */
    private void onPublishClick(ArticleListInfo.ArticleLists article, View view) {
        MyArticleFragment.needsRefresh = false;
        if (listType == 1) {
            openIssue(article);
        } else {
            MineInfoActivity.start(context, article.getAuthorId());
        }
    }

    /**
     * Shows one hint line (hint3 plus publish info), hides the buy line and the end text, and uses
     * the same 109dp/52dp time offset as the other paths.
     */
    private void bindPublishInfo(ItemViewHolder holder, ArticleListInfo.ArticleLists article) {
        layoutParams.setMargins(DensityUtil.dpToPx(109f),DensityUtil.dpToPx(69f-17f),0,0);
        holder.llArticleBuyHints.setVisibility(View.GONE);
        holder.llArticleHint.setVisibility(View.VISIBLE);
        holder.tvArticleEnd.setVisibility(View.GONE);
        holder.tvArticleHead.setText(R.string.article_list_hint3);
        holder.tvActicleCentre.setText(article.getPublishInfo());
        holder.tvArticleTime.setLayoutParams(layoutParams);
    }

    /**
     * Shows both hint lines: author name under hint4, and publish info under hint3 in the second
     * line. Because both lines are visible, the time text gets a smaller 33dp top margin instead
     * of 52dp.
     */
    private void bindBuyInfo(ItemViewHolder holder, final ArticleListInfo.ArticleLists article) {
        layoutParams.setMargins(DensityUtil.dpToPx(109f),DensityUtil.dpToPx(33f),0,0);
        holder.llArticleHint.setVisibility(View.VISIBLE);
        holder.tvArticleEnd.setVisibility(View.GONE);
        holder.tvArticleHead.setText(R.string.article_list_hint4);
        holder.tvActicleCentre.setText(article.getAuthorName());
        holder.llArticleBuyHints.setVisibility(View.VISIBLE);
        holder.tvArticleBuyHeads.setText(R.string.article_list_hint3);
        holder.tvActicleBuyCentres.setText(article.getPublishInfo());
        holder.tvArticleTime.setLayoutParams(layoutParams);
        holder.tvActicleBuyCentres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trace engine enter and exit calls wrap the handler body, so the exit call
                // comes only after openIssue returns.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                MyArticleFragment.needsRefresh = false;
                openIssue(article);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Builds a bare Issue from the article's journal and issue ids and passes it to
     * IssueNavigator.open.
     */
    private void openIssue(ArticleListInfo.ArticleLists article) {
        Issue issue = new Issue();
        issue.setId(article.getJouralId());
        issue.setCurPeroidID(article.getIssueId());
        IssueNavigator.open(context, issue);
    }

    /**
     * Sets title, date, picture and the row click for the default and hint paths. For listType
     * other than 1, it also shows the hint line with hint4 and the accept name, and hides the end
     * text.
     */
    private void bindCommonFields(ItemViewHolder holder, ArticleListInfo.ArticleLists article, int position) {
        holder.tvArticleName.setText(article.getTitle());
        holder.tvArticleTime.setText(article.getDate());
        ImageLoader.loadImage(context, article.getPicture(), holder.dibDownload);
        if (listType != 1) {
            holder.llArticleHint.setVisibility(View.VISIBLE);
            holder.tvArticleEnd.setVisibility(View.GONE);
            holder.tvArticleHead.setVisibility(View.VISIBLE);
            holder.tvArticleHead.setText(R.string.article_list_hint4);
            holder.tvActicleCentre.setText(article.getAcceptName());
        }
            // Runs for every listType, so these rows always get the 109dp/52dp time offset.
            layoutParams.setMargins(DensityUtil.dpToPx(109f),DensityUtil.dpToPx(69f-17f),0,0);
            holder.tvArticleTime.setLayoutParams(layoutParams);

        holder.llItemContents.setOnClickListener(view -> onArticleClick(article, view));
    }

    /**
     * Does the same as onContentClick: it opens article details with the current listType and
     * style.
     */
    private void onArticleClick(ArticleListInfo.ArticleLists article, View view) {
        ArticleDetailsActivity.start(context, sourceTag, article.getId(), listType, style);
    }

    /**
     * Holds the row's views for reuse. The constructor binds them by id through ButterKnife.bind,
     * and the fields stay package-private so that binding code can assign them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dib_download)
        ImageView dibDownload;
        @Bind(R.id.tv_article_name)
        TextView tvArticleName;
        @Bind(R.id.tv_article_time)
        TextView tvArticleTime;
        @Bind(R.id.tv_article_head)
        TextView tvArticleHead;
        @Bind(R.id.tv_acticle_centre)
        TextView tvActicleCentre;
        @Bind(R.id.tv_article_end)
        TextView tvArticleEnd;
        @Bind(R.id.ll_article_hint)
        LinearLayout llArticleHint;
        @Bind(R.id.ll_article_hints)
        LinearLayout llArticleBuyHints;
        @Bind(R.id.tv_article_heads)
        TextView tvArticleBuyHeads;
        @Bind(R.id.tv_acticle_centres)
        TextView tvActicleBuyCentres;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.ll_item_contents)
        LinearLayout llItemContents;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
