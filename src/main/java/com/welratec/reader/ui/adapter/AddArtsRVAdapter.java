/*
 * Shows a letter-sorted list of articles to pick from, each row with a title, an added marker, an
 * icon chosen by behavior type, and a section header when its sort letters differ from the row
 * above. The keyword string decides each marker's state at bind time, and setKeyword redraws every
 * row. Tapping a row flips its marker and reports the position and new state to the
 * AddStatusListener. findPositionForLetter returns the first row of a letter for index jumps.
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
import com.welratec.lib.indexable.SortModel;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.creative.AddArticle;

import java.util.List;

/**
 * @desc 添加作品选择列表adapter
 */
public class AddArtsRVAdapter extends BaseRecyclerAdapter {



    /**
     * When null or empty, every row's marker is shown as not added.
     */
    private String keyword;
    /**
     * Must be set before any row is tapped, since toggleAddStatus calls it without a null check.
     */
    private AddStatusListener addStatusListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the same holder type, so this cast always holds.
        bindItem((ItemViewHolder ) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }



    public AddArtsRVAdapter(Context context, List list,String keyword) {
        super(context, list);
        this.keyword = keyword;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
        // A full redraw is needed because any row's marker may change with the new id list.
        this.notifyDataSetChanged();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.list_item_add_art, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(final ItemViewHolder holder, final int position)
    {
        // items must hold SortModel<AddArticle> entries; a null entry skips the content binding
        // but still gets a click listener.
        SortModel<AddArticle> model = (SortModel<AddArticle>) items.get(position);
        if(null != model)
            bindArticle(holder,model,position);
        // Holders are reused, so the listener is replaced on every bind to capture the current
        // holder and position.
        setItemClickListener(holder,position);
    }

    private void setItemClickListener(ItemViewHolder holder, int position) {
        holder.llSeledItem.setOnClickListener(v ->toggleAddStatus(holder,position,v) );
    }

    /**
     * The enabled state of ivAddStatus serves as the selection flag.
     */
    private void toggleAddStatus(ItemViewHolder holder,int position,View v) {
        if(holder.ivAddStatus.isEnabled())
            holder.ivAddStatus.setEnabled(false);
        else
            holder.ivAddStatus.setEnabled(true);

            // Runs after the flip, so isAdded is the new state, e.g. true when a row that was not
            // added is tapped.
            addStatusListener.onAddStatusToggled(position,holder.ivAddStatus.isEnabled());
    }

    private void bindArticle(ItemViewHolder holder,SortModel<AddArticle> model,int position)
    {

        // The entity must be non-null, since its title, id and behavior type are all read.
        AddArticle article = model.getEntity();

        holder.tvTitle.setText(article.getTitle());

        // keyword holds the ids of already added articles, separated by "|"
        if(!StringUtils.isEmpty(keyword) && StringUtils.containsToken(keyword,article.getId(),"\\|"))
            holder.ivAddStatus.setEnabled(true);
        else
            holder.ivAddStatus.setEnabled(false);


        // "c" selects the create_original image; any other value, null included, selects
        // create_buy.
        if("c".equals(article.getBehaviorType()))
            holder.ivCreativeStatus.setImageResource(R.mipmap.create_original);
        else
            holder.ivCreativeStatus.setImageResource(R.mipmap.create_buy);

        // Only the last row shows bottomInflater, e.g. with 5 items only position 4.
        if(position==this.getItemCount() -1 )
            holder.bottomInflater.setVisibility(View.VISIBLE);
        else
            holder.bottomInflater.setVisibility(View.GONE);


        // The first row always opens a section; a later row shows a header only when its sort
        // letters differ from the previous row's or that row is null, e.g. letters A, A, B give
        // headers at positions 0 and 2.
        if(position==0) {
            showSectionHeader(holder, model);
        }else {
            SortModel<AddArticle> preModel = (SortModel<AddArticle>) this.items.get(position - 1);

            if (preModel != null && model.getSortLetters().equals(preModel.getSortLetters()))
                hideSectionHeader(holder);
            else
                showSectionHeader(holder, model);
        }
    }

    /**
     * A row shows either its section title or its bottomLine divider, never both.
     */
    private void showSectionHeader(ItemViewHolder holder, SortModel<AddArticle> model) {

        holder.bottomLine.setVisibility(View.GONE);
        holder.tvSection.setVisibility(View.VISIBLE);
        holder.tvSection.setText(model.getSortLetters());
    }

    private void hideSectionHeader(ItemViewHolder holder) {
        holder.tvSection.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * Scans from the top and returns the first row whose upper-cased sort letters start with
     * firstLetter, or -1 when none does; firstLetter is compared as a char code, so 'B' (66) can
     * match but a lower-case 'b' never does. Every entry must be non-null with non-empty sort
     * letters, or the scan throws.
     */
    public int findPositionForLetter(int  firstLetter)
    {
        for(int i = 0; i < getItemCount(); i++)
        {
            SortModel<AddArticle> model = (SortModel<AddArticle>) items.get(i);

            if(model.getSortLetters().toUpperCase().charAt(0) == firstLetter)
                return i;
        }
        return -1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.tv_section)
        TextView tvSection;
        @Bind(R.id.iv_add_status)
        ImageView ivAddStatus;
        @Bind(R.id.iv_creative_status)
        ImageView ivCreativeStatus;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_seled_item)
        View llSeledItem;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.bottom_inflater)
        View bottomInflater;

        public ItemViewHolder(final View itemView)
        {
            super(itemView);
            // Fills the annotated fields from itemView; they are package-private so the view
            // binder can assign them.
            ButterKnife.bind(this,itemView);

        }
    }

    public void setAddStatusListener(AddStatusListener addStatusListener)
    {
        this.addStatusListener = addStatusListener;
    }

    public interface AddStatusListener
    {
        /**
         * position is the one captured when the row was bound, and isAdded is the marker's enabled
         * state after the flip.
         */
        void onAddStatusToggled(int position, boolean isAdded);
    }
}
