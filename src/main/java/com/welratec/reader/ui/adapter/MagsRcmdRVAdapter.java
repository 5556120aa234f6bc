/*
 * Shows recommended magazines as a three-column grid of cells inflated from list_item_mall_base,
 * each with a cover, title and current period. Binding casts the list entry to Recommend and fills
 * its views, then sizes and pads the cell by its column. It also sets a click handler that passes
 * the position to the listener from setListener. Each cell is a third of the screen wide and only
 * the outer columns get horizontal padding, so the RecyclerView must use a GridLayoutManager with
 * three spans.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.AppUtils;
import com.welratec.lib.common.DensityUtils;
import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.entity.magazine.Recommend;

import java.util.List;

public class MagsRcmdRVAdapter extends BaseRecyclerAdapter {

    /**
     * Must equal the grid's span count, since applyItemPadding divides the screen width by it and
     * uses position % SPAN_COUNT as the column index.
     */
    private static final int SPAN_COUNT = 3;
    private static final int COLUMN_FIRST = 0; // 0, 3, 6
    private static final int COLUMN_LAST = 2; // 2, 5, 8

    private MagsRcmdItemListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MagsRcmdRVAdapter(Context context, List list) {
        super(context, list);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mall_base, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, final int position) {
        Recommend item = (Recommend) items.get(position);
        // A null entry keeps the old content, while padding and click handling are still applied.
        if (item != null) {
            bindRecommend(holder, item);
        }
        applyItemPadding(holder, position);
        setClickListener(holder, position);
    }

    private void bindRecommend(ItemViewHolder holder, Recommend item) {
        ImageLoader.load(context, item.getPicture(), holder.ivCover);
        holder.tvTitle.setText(item.getTitle());
        holder.tvCurPeriod.setText(item.getCurPeroid());
    }

    private void handleItemClick(int position, View view) {
        listener.onItemClick(position);
    }

    private void setClickListener(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));
    }

    private void applyItemPadding(ItemViewHolder holder, int position) {
        // The cast requires the root's layout params to be GridLayoutManager.LayoutParams.
        // llItemRoot is @Nullable but is used here without a check, so the layout must contain
        // ll_item_root.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.llItemRoot.getLayoutParams();
        // Integer division; a 1080 px screen gives 360 px per cell, and a 1081 px screen also
        // gives 360 px.
        layoutParams.width = AppUtils.getScreenWidth(context) / SPAN_COUNT;
        holder.llItemRoot.setLayoutParams(layoutParams);

        // Both start at 0 on every bind, so a recycled cell does not keep horizontal padding from
        // another column.
        int paddingLeft = 0;
        int paddingRight = 0;
        // For example, position 4 gives 4 % 3 = 1, the middle column, which falls to default with
        // no horizontal padding. Position 5 gives 2 and gets right padding.
        switch (position % SPAN_COUNT) {
            case COLUMN_FIRST:
                paddingLeft = DensityUtils.dp2px(context, 22);
                break;
            case COLUMN_LAST:
                paddingRight = DensityUtils.dp2px(context, 22);
                break;
            default:
                break;
        }
        // Converted from dp on each bind so the spacing scales with screen density.
        int paddingTop = DensityUtils.dp2px(context, 23);
        int paddingBottom = DensityUtils.dp2px(context, 10);
        holder.llItemRoot.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The divider is hidden for every cell in this grid.
        holder.bottomLine.setVisibility(View.GONE);
    }

    public void setListener(MagsRcmdItemListener listener) {
        this.listener = listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.ll_item_content)
        LinearLayout llItemContent;
        @Nullable
        @Bind(R.id.dib_download)
        ImageView ivCover;
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.tv_cur_period)
        TextView tvCurPeriod;
        @Nullable
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Nullable
        @Bind(R.id.ll_item_root)
        LinearLayout llItemRoot;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the clicked cell.
     */
    public interface MagsRcmdItemListener {
        void onItemClick(int position);
    }

}
