/*
 * Shows a list of complaint reasons in which each row has a title and a status image that the user
 * toggles by tapping. A list of flags parallel to the items is built at construction. bindItem
 * reads those flags, onItemClick flips them, and getSelectedIds scans them to join the chosen ids
 * with '|'. A toggle listener must be set before any row is tapped, because onItemClick calls it
 * directly.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.ArtComplainInfo;

import java.util.ArrayList;
import java.util.List;

public class ArtComplainRVAdapter extends BaseRecyclerAdapter {

    private List<Boolean> selections;
    private OnItemToggleListener listener;

    public ArtComplainRVAdapter(Context context, List items) {
        super(context, items);
        initSelections(items);
    }

    /**
     * Builds one false flag per item so that flag index i matches item index i. The flags are
     * sized only here, so positions added to items after construction have no flag.
     */
    private void initSelections(List items) {
        selections = new ArrayList<>();
        int size = items.size();
        for (int i = 0  ; i < size ; i++) {
            selections.add(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_complain_reason, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        ArtComplainInfo item = (ArtComplainInfo) items.get(position);
        if (item != null) {
            bindItem(holder, item, position);
        }
        setItemClickListener(holder, position);
    }

    /**
     * The divider is first made visible again because a recycled view may have last shown the
     * final row, where it was hidden. With 5 items, only position 4 hides it.
     */
    private void bindItem(ItemViewHolder holder, ArtComplainInfo item, int position) {
        holder.bottomLine.setVisibility(View.VISIBLE);
        holder.tvTitle.setText(item.getName());
        if (selections.get(position)) {
            holder.ivStatus.setEnabled(true);
        } else {
            holder.ivStatus.setEnabled(false);
        }
        if (position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the flags and items in step, adding a '|' only once the buffer already holds an id.
     * For example, flags [true, false, true] with ids 3, 8 and 7 give "3|7". With no flag set, the
     * result is an empty string.
     */
    public String getSelectedIds() {
        int position = 0;
        StringBuffer selectedIds = new StringBuffer();
        for (boolean selected : selections) {
            if (selected) {
                ArtComplainInfo info = (ArtComplainInfo) items.get(position);
                if (!StringUtils.isEmpty(selectedIds.toString())) {
                    selectedIds.append("|");
                }
                selectedIds.append(info.getId());
            }
            position++;
        }
        return selectedIds.toString();
    }

    private void setItemClickListener(ItemViewHolder holder, final int position) {
        // The lambda captures the position the row had when it was bound, so the click toggles
        // that index.
        holder.itemView.setOnClickListener(view -> onItemClick(position, holder, view));
    }

    /**
     * The image's enabled state and the flag are flipped together so that a later rebind shows the
     * same state. The listener is told only after both have changed.
     */
    private void onItemClick(int position, ItemViewHolder holder, View view) {
        if (!selections.get(position)) {
            holder.ivStatus.setEnabled(true);
            selections.set(position, true);
        } else {
            holder.ivStatus.setEnabled(false);
            selections.set(position, false);
        }
        listener.onItemToggled(position);
    }

    /**
     * These fields are filled in and cleared by the generated ViewBinder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.bottom_line)
        View bottomLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemToggleListener(OnItemToggleListener listener) {
        this.listener = listener;
    }

    public interface OnItemToggleListener {
        void onItemToggled(int position);
    }
}
