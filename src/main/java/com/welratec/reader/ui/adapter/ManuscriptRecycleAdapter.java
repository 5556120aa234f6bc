/*
 * Lists manuscripts, with each row showing a cover, author, title, formatted fee, date and a
 * category icon. The constructor reads the mkt_class_id string array once. bindIssue matches the
 * item's feature id against that array and uses the same index into iconResIds, so both arrays
 * must keep the same length and order. Tapping a row's content area opens ArticleDetailsActivity
 * for that manuscript, passing its id, author id and fee.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.PriceFormatter;
import com.welratec.reader.ui.activity.creative.ArticleDetailsActivity;
import com.welratec.reader.ui.entity.publisher.ManuscriptInfo;

import java.util.List;

public class ManuscriptRecycleAdapter extends BaseRecyclerAdapter{


    /**
     * 顺序需要同mkt_class_id保持一致
     * 生活、旅游、时尚、娱乐
     * 经济、汽车、游戏、体育
     * 数码、情感、艺术、青春
     * 育儿、科学、职场、其它
     */
    private int[] iconResIds = new int[]{
            R.mipmap.pic_life, R.mipmap.pic_travel, R.mipmap.pic_fashion, R.mipmap.pic_events,
            R.mipmap.pic_finance, R.mipmap.pic_car, R.mipmap.pic_play, R.mipmap.pic_sport,
            R.mipmap.pic_digital, R.mipmap.pic_love, R.mipmap.pic_art, R.mipmap.pic_young,
            R.mipmap.pic_parenting, R.mipmap.pic_science, R.mipmap.pic_workplace, R.mipmap.pic_else};

    /**
     * Assigned in the constructor and used for resources, image loading and starting the details
     * activity.
     */
    private Context context;
    /**
     * Read once in the constructor and only searched afterwards.
     */
    private final String[] classIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ManuscriptRecycleAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        classIds =this.context.getResources().getStringArray(R.array.mkt_class_id);

    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_manuscript, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Entries of the base class's list must be ManuscriptInfo.Issues, or the cast throws. A
        // null entry leaves the row's views and click handler untouched.
        ManuscriptInfo.Issues item = (ManuscriptInfo.Issues) list.get(position);
        if (item != null) {
            bindIssue(holder, item, position);
        }
    }

    private void bindIssue(ItemViewHolder holder, ManuscriptInfo.Issues item, int position) {
        ImageLoader.load(context, item.getPicture(), holder.dibDownload);
        holder.tvManuscriptAuthor.setText(item.getAuthorName());
        holder.tvManuscriptName.setText(item.getTitle());
        // PriceFormatter turns the numeric fee into the displayed price text.
        holder.tvManuscriptPrice.setText(PriceFormatter.format(item.getFee()));
        holder.tvManuscriptTime.setText(item.getDate());
        bindLabel(holder, item);
        // The lambda captures this item, so a tap opens the manuscript the row was last bound to.
        // The handler is set on llItemContents rather than the whole itemView.
        holder.llItemContents.setOnClickListener(v -> onItemClick(item, v));

    }

    private void onItemClick(ManuscriptInfo.Issues item,View view) {
        ArticleDetailsActivity.start(context, item.getId(), 1, 1, item.getAuthorId(), item.getFee());
    }

    private void bindLabel(ItemViewHolder holder, ManuscriptInfo.Issues item) {
        // Linear search in which the first equal id wins; a feature id equal to classIds[3]
        // selects iconResIds[3]. With no match the background is left unchanged, so a recycled row
        // keeps its previous icon. getFeatureId() must not return null, because equals is called
        // on it.
        for(int i = 0; i < classIds.length; i++){
           if(item.getFeatureId().equals(classIds[i])){
               holder.ivLabel.setBackgroundResource(iconResIds[i]);
               break;
           }

        }
    }

    /**
     * The constructor's ButterKnife.bind fills all seven fields, and every one is required in
     * list_item_manuscript.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_item_contents)
        LinearLayout llItemContents;
        @Bind(R.id.dib_download)
        ImageView dibDownload;
        @Bind(R.id.tv_manuscript_name)
        TextView tvManuscriptName;
        @Bind(R.id.tv_manuscript_price)
        TextView tvManuscriptPrice;
        @Bind(R.id.tv_manuscript_author)
        TextView tvManuscriptAuthor;
        @Bind(R.id.tv_manuscript_time)
        TextView tvManuscriptTime;
        @Bind(R.id.iv_label)
        ImageView ivLabel;


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
