/*
 * Shows read magazine issues in a RecyclerView, one row per PaperInfo. onBindViewHolder hands off
 * to bindItem, which fills the row's views and adds a click handler that passes the row position
 * to the registered OnItemClickListener. A row shows a month header only when its read month
 * differs from the row above, so the same month's header repeats unless items are ordered by read
 * time.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.DateUtils;
import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.entity.magazine.PaperInfos;

import java.util.ArrayList;
import java.util.List;

public class VivaAndSeeRecycleAdapter extends BaseRecyclerAdapter {

    /**
     * This must be set before any row is clicked, because handleItemClick calls it without a null
     * check.
     */
    private OnItemClickListener listener;
    private String emptyText = "";
    private List<Boolean> selected = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public VivaAndSeeRecycleAdapter(Context context, List items) {
        super(context, items);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.list_item_viva_con_and_see, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Every item must be a PaperInfo or this cast throws ClassCastException. A null item skips
        // content binding, but its row still gets a click handler.
        PaperInfos.PaperInfo paperInfo = (PaperInfos.PaperInfo) (items.get(position));
        if (paperInfo != null) {
            bindPaperInfo(holder, paperInfo, position);
        }
        bindClickListener(holder, position);
    }

    private void bindPaperInfo(ItemViewHolder holder, PaperInfos.PaperInfo paperInfo, int position) {


        //label: shown only on the first item of each month
        String month = DateUtils.formatMonth(paperInfo.getReadTime());
        // The first row always shows the label, with the see_cur_month text when its month equals
        // DateUtils.getCurrentMonth() and the month itself otherwise.
        if (position == 0) {
            holder.tvLabelMonth.setVisibility(View.VISIBLE);
            if (DateUtils.getCurrentMonth().equals(month)) {
                holder.tvLabelMonth.setText(context.getString(R.string.see_cur_month));
            } else {
                holder.tvLabelMonth.setText(month);
            }
        } else {
            PaperInfos.PaperInfo prePaperInfo = (PaperInfos.PaperInfo) items.get(position - 1);
            // A null previous item gives a null read time here instead of an exception.
            String prePaperInfoReadTime = prePaperInfo == null ? null : prePaperInfo.getReadTime();


            String preMonth = DateUtils.formatMonth(prePaperInfoReadTime);
            // Example: rows read in March, March and April show the label on rows 0 and 2 and hide
            // it on row 1.
            if (month.equals(preMonth)) {
                holder.tvLabelMonth.setVisibility(View.GONE);
            } else {
                holder.tvLabelMonth.setVisibility(View.VISIBLE);
                holder.tvLabelMonth.setText((month));
            }
        }
        //image
        String url = paperInfo.getCoverUrl();
        ImageLoader.load(context, url, holder.ivCover);
        holder.tvName.setText(paperInfo.getName());
        holder.tvPeriods.setText(paperInfo.getPaperPeriods());
        // The grade is halved, so a grade of 7 sets a rating of 3.5.
        holder.ratingBar.setRating(paperInfo.getGrade() / 2.0f);
    }

    private void bindClickListener(ItemViewHolder holder, int position) {
        // The lambda keeps the position from bind time, and that value is what onItemClick
        // receives.
        View.OnClickListener itemClickListener = v -> handleItemClick(position, v);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private void handleItemClick(int position, View v) {
        listener.onItemClick(position);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }




    /**
     * ButterKnife.bind fills these fields in the constructor. They must not be private, because
     * the binder class assigns them directly.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label_month)
        TextView tvLabelMonth;
        @Bind(R.id.dib_download)
        ImageView ivCover;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_periods)
        TextView tvPeriods;
        @Bind(R.id.rating_bar)
        RatingBar ratingBar;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.ll_item_content)
        LinearLayout llItemContent;
        @Bind(R.id.horizontal_line)
        View horizontalLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }
}
