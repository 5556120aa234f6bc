/*
 * Lists the articles already added, each row showing a title and a delete button. A drag reported
 * through onItemMove swaps two entries of the shared items list, and the delete button removes its
 * row's entry; both change items in place and then notify the RecyclerView, so the displayed order
 * always follows the list.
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

import com.welratec.lib.indexable.SortModel;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.creative.AddArticle;
import com.welratec.reader.ui.helper.OnItemMoveListener;

import java.util.Collections;
import java.util.List;

/**
 * @desc 已添加作品列表adapter
 */
public class AddedArtsRVAdapter extends BaseRecyclerAdapter implements OnItemMoveListener {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder ) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AddedArtsRVAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Exchanges just the two entries, e.g. moving 2 to 3 turns [a, b, c, d] into [a, b, d, c].
        Collections.swap(items,fromPosition,toPosition);
        // The list is changed first so the move animation reflects data already in its new order.
        notifyItemMoved(fromPosition,toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.list_item_added_art, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(final ItemViewHolder holder, final int position)
    {
        // items must hold SortModel<AddArticle> entries; a null entry leaves the title unbound but
        // still gets a delete listener.
        SortModel<AddArticle> model = (SortModel<AddArticle>) items.get(position);
        if(null != model)
            bindArticle(holder,model,position);

        // Holders are reused, so the listener is replaced on every bind.
        bindDeleteButton(holder);
    }

    private void bindDeleteButton(ItemViewHolder holder) {

        holder.ivDel.setOnClickListener((v)->removeItem(holder,v));
    }

    private void removeItem(ItemViewHolder holder,View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no adapter
        // position, so a tap then does nothing.
        if(holder.getAdapterPosition()>=0){
            // Uses the holder's current adapter position rather than the one given at bind time,
            // since earlier moves or removals shift rows.
            items.remove(holder.getAdapterPosition());
            notifyItemRemoved(holder.getAdapterPosition());
        }
    }

    private void bindArticle(ItemViewHolder holder,SortModel<AddArticle> model,int position)
    {

        AddArticle article = model.getEntity();

        holder.tvTitle.setText(article.getTitle());

    }



    static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.iv_del)
        ImageView ivDel;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_item_content)
        RelativeLayout llItemContent;

        public ItemViewHolder(final View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

}
