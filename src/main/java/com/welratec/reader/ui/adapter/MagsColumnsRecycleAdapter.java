/*
 * Shows an issue's columns as a RecyclerView list in which parent rows (getParent() == 1) use
 * their own layout and take no clicks, while the other rows are clickable child columns.
 * updateColumns stores the unlock count and column id, precomputes for each position how many
 * parent rows to subtract, and swaps in the new list. bindItem turns that into a running number
 * for each row, which decides whether the row is enabled or locked and whether it gets the
 * current-column colour. Clicks on child rows report their position to the OnColumnClickListener
 * set through setListener.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.welratec.reader.util.PriceFormatter;
import com.welratec.reader.ui.entity.magazine.IssueColumn;

import java.util.HashMap;
import java.util.List;

public class MagsColumnsRecycleAdapter
        extends BaseRecyclerAdapter {

    private int unlockedCount;
    /**
     * Maps each list position to the number of parent rows counted up to and including it. It is
     * created only in updateColumns, so that must run before any row is bound.
     */
    private HashMap<Integer, Integer> groupIndexes;
    private String columnId;
    /**
     * Running parent count used only while computing groupIndexes, and reset on each update.
     */
    private int parentCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MagsColumnsRecycleAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Parent rows get view type 1 and the parent layout, so holders are never shared between
        // parents and children.
        return ((IssueColumn) items.get(position)).getParent() == 1 ? 1 : 0;
    }

    public ItemViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        final int resId = 1 == viewType ? R.layout.list_item_mags_columns_parent : R.layout.list_item_mags_columns;
        final View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);

        return itemViewHolder;
    }

    public void bindItem(final ItemViewHolder itemViewHolder, final int position) {
        IssueColumn column = (IssueColumn) items.get(position);
        // Example: for [P, C, C, P, C] with a high unlockedCount, the map holds 1, 1, 1, 2, 2. The
        // children get 1, 2 and 3 in order, while the first parent gets 0 and the second gets 2.
        int groupPosition = position + 1 - groupIndexes.get(position);
        if (column != null) {
            bindColumn(itemViewHolder, column, groupPosition, position);
        }
        setItemClick(itemViewHolder, position, column);
    }

    private void setItemClick(RecyclerView.ViewHolder holder, int position, IssueColumn column) {
        // Only child rows get a listener. Because parents use their own view type, their holders
        // never carry one left over from an earlier child.
        if (column.getParent() == 0) {
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }
    }

    private void onItemClick(int position, View v) {
        // setListener must have been called before any child row is tapped.
        listener.onColumnClick(position);
    }

    private void bindColumn(ItemViewHolder itemViewHolder, IssueColumn column, int groupPosition, int position) {
        // Colour is set only for child rows, so parent titles keep their layout's colour.
        if (column.getParent() == 0) {
            if (PriceFormatter.isCurrent(columnId, groupPosition)) {
                itemViewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_33C439));
            } else {
                itemViewHolder.tvTitle.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_mags_columns_item));
            }
        }

        itemViewHolder.tvTitle.setText(column.getTitle());

        // Rows numbered above unlockedCount get a disabled title and, where the layout has one, a
        // visible lock icon.
        if (groupPosition <= unlockedCount) {
            itemViewHolder.tvTitle.setEnabled(true);
            // ivLock may be null because its binding is optional.
            if (itemViewHolder.ivLock != null) {
                itemViewHolder.ivLock.setVisibility(View.GONE);
            }
        } else {
            itemViewHolder.tvTitle.setEnabled(false);
            if (itemViewHolder.ivLock != null) {
                itemViewHolder.ivLock.setVisibility(View.VISIBLE);
            }
        }

        if (itemViewHolder.bottomLine != null) {
            //最后一行不显示bottomLine
            if(position==getItemCount()-1){
                itemViewHolder.bottomLine.setVisibility(View.GONE);
            } else {
                itemViewHolder.bottomLine.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 更新栏目
     */
    public void updateColumns(List olist, int unlockedCount, String columnId) {
        // A new map and a zeroed counter for each update keep entries from the previous list out
        // of the new one.
        groupIndexes = new HashMap<>();
        parentCount = 0;
        this.unlockedCount = unlockedCount;
        this.columnId = columnId;
        computeGroupIndexes(olist);
        // Items are swapped only after the map is built. notifyDataSetChanged comes last, so
        // rebinding sees the new list, unlock count and column id together.
        this.items = olist;
        notifyDataSetChanged();
    }

    private void computeGroupIndexes(List<IssueColumn> olist) {
        int COUNT = olist.size();
        for (int i = 0; i < COUNT; i++){
            if (olist.get(i).getParent() == 1
                    //超过解锁数的父栏目分组就不再增加了
                    && (i + 1 - parentCount) <= unlockedCount) {
                // Example with unlockedCount 2 and [P, C, C, P, C]: the first parent counts (1 - 0
                // = 1), but the second does not (4 - 1 = 3 > 2). Rows 3 and 4 therefore map to 1
                // and get numbers 3 and 4, which leaves both locked.
                parentCount += 1;
            }
            // 将列表位置相应所属分组保存
            groupIndexes.put(i, parentCount);
        }
    }

    //点击事件
    private OnColumnClickListener listener;

    public void setListener(OnColumnClickListener listener) {
        this.listener = listener;
    }

    public interface OnColumnClickListener {
        void onColumnClick(int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Optional bindings, and bindColumn null-checks ivLock and bottomLine before using them.
         */
        @Nullable
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @Bind(R.id.iv_lock)
        ImageView ivLock;
        @Nullable
        @Bind(R.id.bottom_line)
        View bottomLine;

        public ItemViewHolder(final View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
