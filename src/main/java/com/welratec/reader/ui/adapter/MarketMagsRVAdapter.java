/*
 * Shows magazine issues in a sectioned RecyclerView, where each section starts with a header row
 * and its issues follow in three columns. A header takes its title from the feature id of its
 * section's first issue, and its "more" link opens MagazineMoreActivity for that id. Issues with
 * feature id "40010" get their own view type and layout and also show a real and a reference
 * price. After the data is bound, each row's padding and bottom line are chosen from its index in
 * its section and the section's size.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.base.widget.SectionedRecyclerAdapter;
import com.welratec.lib.common.DensityUtils;
import com.welratec.reader.R;
import com.welratec.reader.ui.activity.magazine.MagazineMoreActivity;
import com.welratec.reader.ui.entity.magazine.Issue;
import com.welratec.reader.ui.widget.PriceTextView;
import com.welratec.reader.ui.widget.RefPriceTextView;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.PriceCalculator;

import java.util.Comparator;
import java.util.List;

public class MarketMagsRVAdapter extends SectionedRecyclerAdapter {

   /**
    * Two rows of COLUMN_COUNT cells. applyItemLayout uses this as the largest section that gets
    * two-row styling, and applyMargins reduces the index modulo it.
    */
   private static final int CELLS_PER_BLOCK = 6;//每组两排共占用格子数

    /**
     * Cell indices inside a six-cell block: 0 to 2 form the first row and 3 to 5 the second. That
     * is why applyMargins treats any index up to CELL_INDEX_2 as the first row.
     */
    private static final int CELL_INDEX_0 = 0;//当组第一排第一个
    private static final int CELL_INDEX_1 = 1;//当组第一排中间项
    private static final int CELL_INDEX_2 = 2;//当组第一排尾个
    private static final int CELL_INDEX_3 = 3;//当组当行第一个
    private static final int CELL_INDEX_4 = 4;//当行第中间项
    private static final int CELL_INDEX_5 = 5;//当组当行第尾个

    private static final int COLUMN_COUNT = 3;//每行列数

    /**
     * Stays null until setIssueClickListener is called. onItemClick calls it without a check, so
     * it must be set before any issue can be clicked.
     */
    private OnIssueClickListener issueClickListener;//期刊点击监听

    public MarketMagsRVAdapter(Context context, Comparator comparator, List items) {
        super(context, comparator, items);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int tvSectionPos, int position) {
        ItemViewHolder headerViewHolder = (ItemViewHolder) holder;
        bindHeader(headerViewHolder, tvSectionPos, position);
    }

    /**
     * 绑定头部
     *
     * @param headerViewHolder ViewHolder
     * @param tvSectionPos     分组序号
     * @param position         adapter中position
     */
    public void bindHeader(ItemViewHolder headerViewHolder, int tvSectionPos, int position) {
        // Subtracting the section number from the adapter position gives an index into items,
        // assuming one header row comes before each earlier section. For example, the section 2
        // header at adapter position 9 reads items[7], the first issue of that section.
        Issue issue = (Issue) items.get(position - tvSectionPos);
        String featureId = issue.getFeatureId();
        int featureTitleRes = 0;
        // A null feature id makes this String switch throw NullPointerException. Any id other than
        // these three leaves featureTitleRes at 0, which getString cannot resolve, so every
        // section must carry one of them.
        switch (featureId) {
            case "60010"://最新
                featureTitleRes = R.string.mall_latest;
                break;
            case "40010"://限时特价
                featureTitleRes = R.string.mall_time_limit_special_price;
                break;
            case "50010"://限时免费
                featureTitleRes = R.string.mall_time_limit_free;
                break;
        }
        headerViewHolder.tvSection.setText(context.getString(featureTitleRes));
        //点击“更多”
        headerViewHolder.tvMore.setOnClickListener(view -> openMoreActivity(featureId, view));
    }

    //跳转到更多页面
    private void openMoreActivity(String featureId, View view) {
        MagazineMoreActivity.start(context, featureId);
    }

    @Override
    public void onBindViewHolderAt(RecyclerView.ViewHolder holder, int sectionPos, int position, int itemPos) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        bindItemViewHolder(itemViewHolder, sectionPos, position, itemPos);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // -2 selects the header layout and -257 the base layout. Every other type, including the
        // -258 that getItemViewType returns, inflates the special-price layout.
        switch (viewType) {
            case -2://头部
                layoutId = R.layout.list_item_mall_header;
                break;
            case -257://普通期刊
                layoutId = R.layout.list_item_mall_base;
                break;
            default://特价期刊
                layoutId = R.layout.list_item_mall_special_price;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void bindItemViewHolder(ItemViewHolder itemViewHolder, int sectionPos, int position, int itemPos) {
        // A null entry skips only the data binding. Layout and click handling still run, so a
        // recycled holder keeps its old texts but gets new padding and a new listener.
        final Issue issue = (Issue) items.get(itemPos);
        if (issue != null) {
            bindIssue(itemViewHolder, sectionPos, issue);
        }
        applyItemLayout(itemViewHolder, sectionPos, position, itemPos);
        setItemClick(itemViewHolder, itemPos);
    }

    /**
     * 绑定期刊数据
     *
     * @param sectionPos 分组序号
     * @param issue      期刊
     */
    private void bindIssue(ItemViewHolder itemViewHolder, int sectionPos, Issue issue) {
        // Cover, title and current period are set for every issue. The price views are touched
        // only for feature "40010", the id that getItemViewType routes to the special-price
        // layout.
        final String coverUrl = issue.getPicture();

        ImageLoader.load(context, coverUrl, itemViewHolder.ivCover);

        itemViewHolder.tvTitle.setText(issue.getTitle());
        itemViewHolder.tvCurPeriod.setText(issue.getCurPeroid());

        final String featureId = issue.getFeatureId();
        if ("40010".equals(featureId)) {//限时特价
            double realPrice = PriceCalculator.getRealPrice(issue.getSpecialPrice(), issue.getSpiderPrice());
            double referencePrice = PriceCalculator.getReferencePrice(issue.getSpecialPrice(), issue.getSpiderPrice(), issue.getMarketPrice());
            // An exact zero real price shows the free label. Any other value is written with
            // String.valueOf, so 12.5 reads "12.5" and 12 reads "12.0".
            if (realPrice == 0) {
                itemViewHolder.tvRealPrice.setText(R.string.mag_free);
                itemViewHolder.tvRealPrice.setTextColor(ContextCompat.getColor(context, R.color.color_67c980));
            } else {
                itemViewHolder.tvRealPrice.setTxt(String.valueOf(realPrice));
                itemViewHolder.tvRealPrice.setTextColor(ContextCompat.getColor(context, R.color.color_ff4747));
            }
            // The reference price is hidden when it is 0 and shown again otherwise, so a recycled
            // holder never stays hidden.
            if (referencePrice == 0) {
                itemViewHolder.tvReferencePrice.setVisibility(View.GONE);
            } else {
                itemViewHolder.tvReferencePrice.setVisibility(View.VISIBLE);
                itemViewHolder.tvReferencePrice.setTxt(String.valueOf(referencePrice));
            }

        }
    }

    //期刊被点击
    private void onItemClick(int position, View view) {
        issueClickListener.onItemClick(position);
    }

    //设置点击事件
    private void setItemClick(ItemViewHolder itemViewHolder, int position) {
        // The listener is replaced on each bind, so a reused holder reports the index of the issue
        // it now shows.
        itemViewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    /**
     * 绑定子布局
     *
     * @param itemViewHolder ItemViewHolder
     * @param sectionPos     分组序号
     * @param position       adapter中position
     * @param itemPos        分组后itemPos
     */
    private void applyItemLayout(ItemViewHolder itemViewHolder, int sectionPos, int position, int itemPos) {
        // Sections of up to three issues fit in one row and get plain padding, and sections of
        // four to six get per-row padding and a divider. For larger sections neither runs, so the
        // row keeps the padding and line state it had before. For example, a section of five
        // issues sends index 4 to applyMargins.
        final int itemSize = getItemCountInSection(sectionPos);
        final int indexInSection = getIndexInSection(sectionPos, itemPos);
        if (itemSize <= COLUMN_COUNT) {
            applyPadding(itemViewHolder, indexInSection);
        } else if (itemSize <= CELLS_PER_BLOCK) {
            applyMargins(itemViewHolder, indexInSection);
        }
    }

    //获得期刊在本组中的序号
    private int getIndexInSection(int sectionPos, int itemPos) {
        // Adds up the sizes of all earlier sections to find where this section starts in items.
        // For example, with sections of 3 and 6 issues, itemPos 5 in section 1 gives 5 - 3 = 2.
        int start = 0;
        for (int s = 0; s < sectionPos; s++) {
            start += getItemCountInSection(s);
        }
        return itemPos - start;
    }

    /**
     * 给Item添加padding
     *
     * @param itemViewHolder ItemViewHolder
     * @param idx            序号
     */
    private void applyPadding(ItemViewHolder itemViewHolder, int idx) {
        // This is only reached for sections of at most three issues, so idx is 0 to 2 and each
        // issue has its own column in the single row.
        int paddingEnd = 0;
        int paddingStart = 0;
        // The column comes from the position inside the section. For example, index 4 gives
        // column 1, the middle cell.
        switch (idx % 3) {
            case 0://每行最左边添加左边距
                paddingStart = DensityUtils.dip2px(context, 22.0F);
                break;
            case 1://每行中间
                break;
            case 2://每行最右边
                paddingEnd = DensityUtils.dip2px(context, 22.0F);
                break;
        }
        int paddingTop = DensityUtils.dip2px(context, 23.0F);
        int paddingBottom = DensityUtils.dip2px(context, 10.0F);
        itemViewHolder.llItemRoot.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        itemViewHolder.bottomLine.setVisibility(View.GONE);
    }

    /**
     * 给Item添加Margin
     *
     * @param itemViewHolder ItemViewHolder
     * @param idx            序号
     */
    private void applyMargins(ItemViewHolder itemViewHolder, int idx) {
        //padding
        int paddingEnd = 0;
        int paddingStart = 0;

        // For example, index 1 gives col 1, a middle cell of the first row. Like the padding
        // case, this is based on the position inside the section.
        final int col = idx % CELLS_PER_BLOCK;//获得本组中的位置
        // The outer cells of each row get 22dp start or 23dp end padding, and the divider gets a
        // 1.5dp margin on that outer side. getLayoutParams is cast to LinearLayout.LayoutParams,
        // so bottomLine's parent must be a LinearLayout.
        switch (col) {
            case CELL_INDEX_0://每组第一项
            case CELL_INDEX_3://每组第二排第一项
                paddingStart = DensityUtils.dip2px(context, 22.0F);
                ((LinearLayout.LayoutParams) itemViewHolder.bottomLine.getLayoutParams())
                        .setMarginStart(DensityUtils.dip2px(context, 1.5F));
                ((LinearLayout.LayoutParams) itemViewHolder.bottomLine.getLayoutParams())
                        .setMarginEnd(DensityUtils.dip2px(context, 0.0F));
                break;
            case CELL_INDEX_2://每组第一排最后一项
            case CELL_INDEX_5://每组第二排最后一项
                paddingEnd = DensityUtils.dip2px(context, 23.0F);
                ((LinearLayout.LayoutParams) itemViewHolder.bottomLine.getLayoutParams())
                        .setMarginStart(DensityUtils.dip2px(context, 0.0F));
                ((LinearLayout.LayoutParams) itemViewHolder.bottomLine.getLayoutParams())
                        .setMarginEnd(DensityUtils.dip2px(context, 1.5F));
                break;
            // Middle cells, indices 1 and 4, clear both divider margins so that a recycled holder
            // does not keep an outer cell's margins.
            default:
                ((LinearLayout.LayoutParams) itemViewHolder.bottomLine.getLayoutParams())
                        .setMarginStart(DensityUtils.dip2px(context, 0));
                ((LinearLayout.LayoutParams) itemViewHolder.bottomLine.getLayoutParams())
                        .setMarginEnd(DensityUtils.dip2px(context, 0));
                break;
        }

        //padding上下以及line添加
        int paddingTop;
        int paddingBottom;
        // First-row cells get 23dp top and no bottom padding, with the divider shown under them.
        // Second-row cells get 10dp on both sides and hide the divider; index 3, for example,
        // takes the second branch.
        if (col <= CELL_INDEX_2) {//每组第一排
            paddingTop = DensityUtils.dip2px(context, 23.0F);
            paddingBottom = DensityUtils.dip2px(context, 0);
            itemViewHolder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            paddingTop = DensityUtils.dip2px(context, 10);
            paddingBottom = DensityUtils.dip2px(context, 10);
            itemViewHolder.bottomLine.setVisibility(View.GONE);
        }

        itemViewHolder.llItemRoot.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    /**
     * 绑定尾部
     *
     * @param holder ItemViewHolder
     */
    private void bindFooter(ItemViewHolder holder, int position) {
    }

    @Override
    public int getItemViewType(int sectionPos, int position, int itemPos) {
        // Feature "40010" issues get view type -258, which createItemViewHolder maps to the
        // special-price layout. The entry at itemPos is dereferenced here, so it must not be null.
        return "40010".equals(((Issue) items.get(itemPos)).getFeatureId())
                ? -258 : super.getItemViewType(sectionPos, position, itemPos);
    }

    public void setIssueClickListener(OnIssueClickListener issueClickListener) {
        this.issueClickListener = issueClickListener;
    }

    /**
     * One holder class for all three layouts. Every field is nullable because the ViewBinder looks
     * up each view optionally, and a layout may lack it.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_real_price)
        @Nullable
        PriceTextView tvRealPrice;
        @Bind(R.id.tv_reference_price)
        @Nullable
        RefPriceTextView tvReferencePrice;
        @Bind(R.id.ll_item_content)
        @Nullable
        LinearLayout llItemContent;
        @Bind(R.id.ll_item_root)
        @Nullable
        LinearLayout llItemRoot;
        @Bind(R.id.tv_section)
        @Nullable
        TextView tvSection;
        @Bind(R.id.tv_more)
        @Nullable
        TextView tvMore;
        @Bind(R.id.ll_price)
        @Nullable
        LinearLayout llPrice;
        @Bind(R.id.dib_download)
        @Nullable
        ImageView ivCover;
        @Bind(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @Bind(R.id.tv_cur_period)
        @Nullable
        TextView tvCurPeriod;
        @Bind(R.id.bottom_line)
        @Nullable
        View bottomLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked issue's index in items, not its adapter position.
     */
    public interface OnIssueClickListener {
        //期刊被点击
        void onItemClick(int position);
    }

}
