/*
 * Lists journals by name and marks the one whose id equals the selected id with a status icon. Row
 * clicks are reported by position to an OnJournalClickListener. Each bind resets the row's divider
 * and icon, so recycled holders never carry another row's state.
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

import com.welratec.reader.R;
import com.welratec.reader.ui.entity.creative.MyJournal;

import java.util.List;

/**
 * “我的杂志”Adapter
 *
 */
public class MyJournalsRVAdapter extends BaseRecyclerAdapter {

    /**
     * Set through setJournalClickListener. onItemClick calls it without a null check, so it must
     * be set before any row can be clicked.
     */
    private OnJournalClickListener journalClickListener;
    //选中的杂志id
    private String selectedJournalId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItem(itemViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * selectedJournalId is only set here; a null id marks no row.
     */
    public MyJournalsRVAdapter(Context context, List list, String selectedJournalId) {
        super(context, list);
        this.selectedJournalId = selectedJournalId;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_my_journal, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        final MyJournal journal = (MyJournal) items.get(position);
        if (journal != null) {
            bindJournal(itemViewHolder, journal, position);
        }
        setItemClick(itemViewHolder, position);
    }

    private void bindJournal(ItemViewHolder itemViewHolder, MyJournal journal, int position) {
        // The divider is made visible first and hidden again only for the last row, so a holder
        // reused from the last row shows it elsewhere.
        itemViewHolder.bottomLine.setVisibility(View.VISIBLE);

        itemViewHolder.tvTitle.setText(journal.getJournalName());
        // getJournalId must not be null, since equals is called on it. INVISIBLE keeps the icon's
        // space, so the title does not shift between selected and unselected rows.
        if (journal.getJournalId().equals(selectedJournalId)) {
            itemViewHolder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.ivStatus.setVisibility(View.INVISIBLE);
        }
        if (position == getItemCount() - 1) {
            itemViewHolder.bottomLine.setVisibility(View.GONE);
        }
    }


    //被点击
    private void onItemClick(int position, View view) {
        journalClickListener.onItemClick(position);
    }

    //设置点击
    private void setItemClick(RecyclerView.ViewHolder holder, int position) {
        // Each bind replaces the listener, so the position reported is the one this holder was
        // last bound at.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    public void setJournalClickListener(OnJournalClickListener journalClickListener) {
        this.journalClickListener = journalClickListener;
    }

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

    public interface OnJournalClickListener {
        //杂志被点击
        void onItemClick(int position);
    }
}
