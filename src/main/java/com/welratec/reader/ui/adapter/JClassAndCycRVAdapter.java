/*
 * RecyclerView adapter for a single-choice list of JClassAndCycInfo items. Each row shows the
 * item's name, and shows its icon only when the item id equals the selectedId passed at
 * construction. Item data, the inflater and the item count come from BaseRecyclerAdapter. Tapping
 * a row shows its icon and reports the row position to the OnClassSelectListener set through
 * setListener.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.ui.entity.creative.JClassAndCycInfo;

import java.util.List;

public class JClassAndCycRVAdapter
        extends BaseRecyclerAdapter {

    /**
     * Compared with each item's id on every bind, so it must be non-null because equals is called
     * on it.
     */
    private String selectedId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public JClassAndCycRVAdapter(Context context, List items, String selectedId) {
        super(context, items);
        this.selectedId = selectedId;
    }

    public ItemViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it yet.
        final View view = inflater.inflate(R.layout.list_item_journal_class_and_cyc, parent, false);
        final ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        
        return itemViewHolder;
    }

    public void bindItem(final ItemViewHolder itemViewHolder, final int position) {
        JClassAndCycInfo info = (JClassAndCycInfo) items.get(position);
        // A null item leaves the recycled row showing its previous contents, but a click listener
        // is still set.
        if (info != null) {
            bindInfo(itemViewHolder, info, position);
        }
        
        setClickListener(itemViewHolder, position);
    }

    private void setClickListener(final ItemViewHolder itemViewHolder, final int position) {
        // The listener is replaced on every bind, so it always reports the position this holder
        // was last bound to.
        itemViewHolder.itemView.setOnClickListener(view -> onItemClick(itemViewHolder, position, view));
    }

    private void onItemClick(ItemViewHolder holder, int position, View view) {
        // Only the tapped row's icon is shown here, and other rows keep their icons until they are
        // rebound. setListener must have been called before the first tap.
        holder.ivIcon.setVisibility(View.VISIBLE);
        listener.onClassSelected(position);
    }

    private void bindInfo(ItemViewHolder itemViewHolder, JClassAndCycInfo info, int position) {

        itemViewHolder.tvTitle.setText(info.getName());
        if (selectedId.equals(info.getId())) {
            itemViewHolder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.ivIcon.setVisibility(View.INVISIBLE);
        }

        // 最后一行不显示bottomLine
        if (position==getItemCount()-1) {
            // On the last row bottom_inflater takes the place of the hidden line, and every other
            // row shows the line and hides bottom_inflater.
            itemViewHolder.bottomInflater.setVisibility(View.VISIBLE);
            itemViewHolder.bottomLine.setVisibility(View.GONE);
        } else {
            itemViewHolder.bottomInflater.setVisibility(View.GONE);
            itemViewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_item_content)
        RelativeLayout llItemContent;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.bottom_inflater)
        View bottomInflater;
        public ItemViewHolder(final View v) {
            super(v);
            // Fills the @Bind fields through the generated ItemViewHolder$$ViewBinder.
            ButterKnife.bind(this, v);
        }
    }

    //点击事件
    private OnClassSelectListener listener;

    public void setListener(OnClassSelectListener listener) {
        this.listener = listener;
    }

    public interface OnClassSelectListener {
        void onClassSelected(int position);
    }
}
