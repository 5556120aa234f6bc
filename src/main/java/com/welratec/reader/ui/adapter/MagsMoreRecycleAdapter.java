/*
 * Shows magazine issues as rows, each with a cover, title, current period, profile text, a selling
 * price and a reference price. onCreateViewHolder inflates list_item_mags_more and wraps it in an
 * ItemViewHolder whose views are bound by annotation. onBindViewHolder casts the entry at the
 * position to Issue, fills the row and attaches a click handler that passes the position to the
 * listener registered through setListener. The last row swaps its bottom divider for a different
 * bottom view, so the choice depends on the item count at the moment of binding.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.PriceCalculator;
import com.welratec.reader.ui.entity.magazine.Issue;
import com.welratec.reader.ui.widget.PriceTextView;
import com.welratec.reader.ui.widget.RefPriceTextView;

import java.util.List;

public class MagsMoreRecycleAdapter extends BaseRecyclerAdapter {

    /**
     * handleItemClick calls this without a null check, so setListener must be called before any
     * row can be tapped.
     */
    private MagsMoreItemListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MagsMoreRecycleAdapter(Context context, List list) {
        super(context, list);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mags_more, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Entries of the base class's items list must be Issue objects, or this cast throws
        // ClassCastException. A null entry leaves the row showing whatever a previous bind put
        // there, but the click handler is still set.
        Issue item = (Issue) items.get(position);
        if (item != null) {
            bindIssue(holder, item, position);
        }
        // Set on every bind because a recycled holder's itemView still carries the handler for its
        // previous position.
        setClickListener(holder, position);
    }

    private void handleItemClick(int position, View view) {
        listener.onItemClick(position);
    }

    private void setClickListener(RecyclerView.ViewHolder holder, final int position) {
        // The lambda captures the position passed to this bind, so the reported index is the row's
        // position when it was last bound.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));
    }

    private void bindIssue(ItemViewHolder holder, Issue item, int position) {
        ImageLoader.load(context, item.getPicture(), holder.ivCover);
        holder.tvTitle.setText(item.getTitle());
        holder.tvCurPeriod.setText(item.getCurPeroid());
        holder.tvProfile.setText(item.getProfile());
        // A special price of -1 makes the row show the spider price instead. For example, special
        // -1 with spider 12.5 shows 12.5, while special 8.0 shows 8.0.
        double realPrice = item.getSpecialPrice();
        if (-1 == realPrice) {
            bindPrice(holder, item.getSpiderPrice());
        } else {
            bindPrice(holder, realPrice);
        }
        // PriceCalculator derives the reference price from all three prices, and a result of 0
        // hides the reference view. Visibility is set in both branches because a recycled row may
        // arrive with the view hidden.
        double refPrice = PriceCalculator.calculate(item.getSpecialPrice(),
                item.getSpiderPrice(), item.getMarketPrice());
        if (refPrice == 0) {
            holder.tvRefPrice.setVisibility(View.GONE);
        } else {
            holder.tvRefPrice.setVisibility(View.VISIBLE);
            holder.tvRefPrice.setTxt(String.valueOf(refPrice));
        }
        // Only the final position shows bottomInflater instead of bottomLine; for example, with 10
        // items only position 9 does.
        if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
            holder.bottomInflater.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.bottomInflater.setVisibility(View.GONE);
        }
    }

    private void bindPrice(ItemViewHolder holder, double realPrice) {
        // Exactly 0 shows the mag_free string in color_67c980. Any other value is printed through
        // String.valueOf, so 12.5 becomes "12.5", in color_ff4747. The color is set in both
        // branches so reused holders do not keep the wrong one.
        if (realPrice == 0) {
            holder.tvRealPrice.setText(R.string.mag_free);
            holder.tvRealPrice.setTextColor(ContextCompat.getColor(context, R.color.color_67c980));
        } else {
            holder.tvRealPrice.setTxt(String.valueOf(realPrice));
            holder.tvRealPrice.setTextColor(ContextCompat.getColor(context, R.color.color_ff4747));
        }
    }

    public void setListener(MagsMoreItemListener listener) {
        this.listener = listener;
    }

    /**
     * The constructor's ButterKnife.bind fills every annotated field, and all of them are required
     * views in list_item_mags_more.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.dib_download)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_cur_period)
        TextView tvCurPeriod;
        @Bind(R.id.tv_profile)
        TextView tvProfile;
        @Bind(R.id.tv_real_price)
        PriceTextView tvRealPrice;
        @Bind(R.id.tv_ref_price)
        RefPriceTextView tvRefPrice;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.bottom_inflater)
        View bottomInflater;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    public interface MagsMoreItemListener {
        void onItemClick(int position);
    }

}
