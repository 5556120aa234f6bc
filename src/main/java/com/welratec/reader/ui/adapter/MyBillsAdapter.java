/*
 * Lists payment bills in a RecyclerView, one row per MyBillInfo, showing cover, name, cost,
 * periods and buy time. A row carries a date label when it is the first row or when its buy date
 * differs from the previous row's. This groups bills by day only as long as bills from the same
 * day are next to each other in items. How the date is written depends on how far the buy date
 * lies from the reference date given to the constructor.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.DateUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.MyBillInfo;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.PriceFormatter;

import java.util.List;

/**
 * 支付账单Adapter
 *
 */
public class MyBillsAdapter extends BaseRecyclerAdapter {

    //用于比较的参考日期
    private String referenceDate = "";

    public MyBillsAdapter(Context context, List list, String referenceDate) {
        super(context, list);
        this.referenceDate = referenceDate;
    }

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
     * 绑定item数据
     *
     * @param itemViewHolder itemViewHolder
     * @param position       position
     */
    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        //绑定数据
        final MyBillInfo myBillInfo = (MyBillInfo) items.get(position);
        // A null bill leaves the row's views as an earlier bind set them, since nothing below
        // touches them.
        if (myBillInfo != null) {
            bindBillInfo(itemViewHolder, myBillInfo, position);
        }
        bindFooter(itemViewHolder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_mybills, parent, false);
        return new ItemViewHolder(view);

    }

    /**
     * 给view设置数据
     *
     * @param itemViewHolder ItemViewHolder
     * @param myBillInfo     MyBillInfo
     * @param position       adapter中position
     */
    private void bindBillInfo(ItemViewHolder itemViewHolder, MyBillInfo myBillInfo, int position) {
        final String coverUrl = myBillInfo.getCoverUrl();

        ImageLoader.load(context, coverUrl, itemViewHolder.ivMybillIcon);

        itemViewHolder.tvBillsFrequency.setText(myBillInfo.getPaperPeriods());
        itemViewHolder.tvBillsName.setText(myBillInfo.getName());
        // The cost text comes from PriceFormatter, and the time from DateUtils.getTimeString of
        // the same buy time that drives the date label.
        itemViewHolder.tvBillsPrice.setText(PriceFormatter.formatPrice(myBillInfo.getCost()));
        itemViewHolder.tvBillsTime.setText(DateUtils.getTimeString(myBillInfo.getBuyTime()));

        // Days are compared as the strings returned by getDateString, so equal strings count as
        // the same day.
        String buyTimeStr = DateUtils.getDateString(myBillInfo.getBuyTime());
        // The first row has no row before it and always shows its date label.
        if (position == 0) {
            // A difference greater than 1 shows the raw date string, while 0 or 1 reformats it as
            // yyyy-MM-dd.
            if (DateUtils.getDateDiff(buyTimeStr, referenceDate) > 1) {
                //直接显示日期
                itemViewHolder.tvMybillData.setText(buyTimeStr);
            } else {
                //按yyyy-MM-dd格式显示
                itemViewHolder.tvMybillData.setText(DateUtils.formatDate(buyTimeStr, "yyyy-MM-dd"));
            }
            // Visibility is set on every path, so a recycled holder never keeps the label state of
            // another row.
            itemViewHolder.tvMybillData.setVisibility(View.VISIBLE);
        } else {
            // A null previous bill is treated as a different day, so the date header is shown.
            final MyBillInfo preBillInfo = (MyBillInfo) items.get(position - 1);
            final String preBuyTimeStr = preBillInfo == null ? null : DateUtils.getDateString(preBillInfo.getBuyTime());
            // Only the previous bill's date is normalized before the comparison; the current one
            // is compared as getDateString returns it.
            if (preBuyTimeStr != null && buyTimeStr.equals(StringUtils.normalize(preBuyTimeStr))) {
                //同一天
                itemViewHolder.tvMybillData.setVisibility(View.GONE);
            } else {
                // 不是同一天
                if (DateUtils.getDateDiff(buyTimeStr, referenceDate) > 1) {
                    //直接显示日期
                    itemViewHolder.tvMybillData.setText(buyTimeStr);
                } else {
                    //按yyyy-MM-dd格式显示
                    itemViewHolder.tvMybillData.setText(DateUtils.formatDate(buyTimeStr, "yyyy-MM-dd"));
                }
                itemViewHolder.tvMybillData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定尾部
     *
     * @param itemViewHolder itemViewHolder
     * @param position       adapter中position
     */
    private void bindFooter(ItemViewHolder itemViewHolder, int position) {
    }

    /**
     * The fields are filled by MyBillsAdapter$ItemViewHolder$$ViewBinder, which requires every id
     * to be present in item_fragment_mybills.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_mybill_data)
        TextView tvMybillData;
        @Bind(R.id.iv_mybill_icon)
        ImageView ivMybillIcon;
        @Bind(R.id.tv_bills_name)
        TextView tvBillsName;
        @Bind(R.id.tv_bills_price)
        TextView tvBillsPrice;
        @Bind(R.id.tv_bills_frequency)
        TextView tvBillsFrequency;
        @Bind(R.id.tv_bills_time)
        TextView tvBillsTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
