/*
 * Shows magazine issues from a search in a RecyclerView. Each row has a cover, title, current
 * period, profile and a pair of prices. Rows come from the inherited dataList, and every element
 * is cast to SearchMags.Issue. When a row is tapped, the local download table is checked by issue
 * id. A finished download opens the issue directly through IssueNavigator; any other state opens
 * MagazineDetailsActivity for the journal and issue.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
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
import com.welratec.reader.db.dao.impl.DownloadDbHelper;
import com.welratec.reader.db.entity.IssueDownloadInfo;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.IssueNavigator;
import com.welratec.reader.util.PriceCalculator;
import com.welratec.reader.util.PriceFormatter;
import com.welratec.reader.ui.activity.magazine.MagazineDetailsActivity;
import com.welratec.reader.ui.entity.magazine.IssueIntent;
import com.welratec.reader.ui.entity.magazine.SearchMags;
import com.welratec.reader.ui.widget.PriceTextView;
import com.welratec.reader.ui.widget.RefPriceTextView;

import java.sql.SQLException;
import java.util.List;

/**
 * 描述  搜索适配器
 */
public class SearchRecordAdapter extends BaseRecyclerAdapter {

    public SearchRecordAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attach set to false, so the row gets the parent's layout
        // params while RecyclerView remains the one that attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_search_record, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // A null entry is skipped, so no views or click handler are set for that row.
        SearchMags.Issue issue = (SearchMags.Issue) dataList.get(position);
        if (issue != null) {
            bindIssue(holder, issue, position);
        }
    }

    /**
     * 绑定数据
     */
    private void bindIssue(ItemViewHolder holder, SearchMags.Issue issue, int position) {
        ImageLoader.loadImage(context,
                issue.getPicture(),
                holder.ivCover);

        holder.tvSearchName.setText(issue.getTitle());
        holder.tvSearchPeriods.setText(issue.getCurPeroid());
        holder.tvSearchIntroduce.setText(issue.getProfile());
        bindPrices(issue, holder);
        // The lambda captures this bind's position and issue, so each tap acts on the issue last
        // bound to the row.
        holder.llItemContent.setOnClickListener(v -> onIssueClick(position,
                issue, v));
    }

    /**
     * 通知点击事件
     */
    private void onIssueClick(int position, SearchMags.Issue content, View v) {
        openIssue(position, content);
    }

    /**
     * 绑定价格和市场价
     */
    private void bindPrices(SearchMags.Issue content,
                            ItemViewHolder holder) {
        // All three prices arrive as strings; one that is null or not numeric makes parseDouble
        // throw, and the bind stops there.
        double curSpecialPrice = Double.parseDouble(content.getSpecialPrice());
        double curSpiderPrice = Double.parseDouble(content.getSpiderPrice());
        double curMarketPrice = Double.parseDouble(content.getMarketPrice());
        double realPrice = PriceCalculator.getRealPrice(curSpecialPrice, curSpiderPrice);
        double marketPrice = PriceCalculator.getMarketPrice(curSpecialPrice, curSpiderPrice,
                curMarketPrice);
        //刊物普通会员价格
        if (realPrice == 0) {
            holder.tvSearchNewmoney.setText(R.string.mag_free);
            holder.tvSearchNewmoney.setTextColor(ContextCompat.getColor(context, R.color.color_67c980));
        } else {
            holder.tvSearchNewmoney.setTextColor(context
                    .getResources().getColor(R.color.color_ff4747));
            holder.tvSearchNewmoney.setText(PriceFormatter.formatPrice(String
                    .valueOf(realPrice)));
        }

        // INVISIBLE keeps the slot's space, so rows without a market price keep the same layout.
        // The else branch sets VISIBLE again because a recycled holder may have been hidden
        // before.
        if (marketPrice == 0) {
            holder.tvSearchOldmoney.setVisibility(View.INVISIBLE);
        } else {
            holder.tvSearchOldmoney.setVisibility(View.VISIBLE);
            holder.tvSearchOldmoney.setText(PriceFormatter.formatPrice(String.valueOf
                    (marketPrice)));
            // setFlags replaces every paint flag with strike-through alone, which clears
            // anti-aliasing; the next line turns anti-aliasing back on.
            holder.tvSearchOldmoney.getPaint()
                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.tvSearchOldmoney.getPaint().setAntiAlias(true);// 抗锯齿
        }
    }

    private void openIssue(int position, SearchMags.Issue content) {
        String journalId = content.getId();
        String issueId = content.getCurPeroidID();
        try {
            // The lookup is by issue id, and only a stored status of exactly "finished" leads to
            // opening the issue directly. A SQLException is printed and nothing opens.
            IssueDownloadInfo downloadInfo = DownloadDbHelper.getInstance()
                    .findByIssueId(issueId);
            if (downloadInfo != null && "finished".equals(downloadInfo.getStatus())) {
                launchIssue(257, content);
            } else {
                MagazineDetailsActivity.start(context, journalId,
                        issueId);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开当前期刊
     */
    private void launchIssue(int type, SearchMags.Issue issue) {
        // Builds the launch data for an already downloaded issue: index 0, no probation, price
        // 0.0, shelf flag "y", and the journal, issue and display fields copied from the search
        // result.
        IssueIntent extra = new IssueIntent();
        extra.setToPage(type);
        extra.setSelectedIndex(0);
        extra.setProbation(false);
        extra.setPrice(0.0);
        extra.setJournalId(issue.getId());
        extra.setIssueId(issue.getCurPeroidID());
        extra.setDownloadUrl(issue.getCurPeroidID());
        extra.setIsAddedShelf("y");
        extra.setTitle(issue.getTitle());
        extra.setImage(issue.getPicture());
        extra.setProfile(issue.getProfile());
        extra.setPeriod(issue.getCurPeroid());
        IssueNavigator.openIssue(context, extra);
    }


    private OnIssueClickListener listener;

    public void setListener(OnIssueClickListener listener) {
        this.listener = listener;
    }

    public interface OnIssueClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind when the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.dib_download)
        ImageView ivCover;

        @Bind(R.id.tv_search_name)
        TextView tvSearchName;
        @Bind(R.id.tv_search_periods)
        TextView tvSearchPeriods;
        @Bind(R.id.tv_search_introduce)
        TextView tvSearchIntroduce;
        @Bind(R.id.tv_search_newmoney)
        PriceTextView tvSearchNewmoney;
        @Bind(R.id.tv_search_oldmoney)
        RefPriceTextView tvSearchOldmoney;
        @Bind(R.id.ll_item_contents)
        LinearLayout llItemContent;
        @Bind(R.id.bottom_line)
        View horizontalLine;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
