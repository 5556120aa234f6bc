/*
 * Shows a list of ParticularsInfo records as rows with a month header, signed amount, icon,
 * remark, date and time. items and context come from BaseRecyclerAdapter, and rows are created by
 * createItemViewHolder. Binding enters through the payload form of onBindViewHolder and goes on to
 * bindItem and bindRowData. A month header appears on the first row and wherever an item's month
 * differs from the previous item's, so items are expected to be grouped by month.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.DateUtils;
import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.ParticularsInfo;

import java.util.List;

/**
 * 订阅明细适配器
 * <p/>
 */
public class DetailsRecycleAdapter extends BaseRecyclerAdapter {


    /**
     * Both icons are loaded once in the constructor and shared by all rows.
     */
    Drawable paymentIcon;
    Drawable collectIcon;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast holds because createItemViewHolder only ever returns ItemViewHolder.
        bindItem((ItemViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public DetailsRecycleAdapter(Context context, List items) {
        super(context, items);
        paymentIcon = context.getResources().getDrawable(R.mipmap.payment);
        collectIcon = context.getResources().getDrawable(R.mipmap.collect);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.detailed_listview, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position, List<Object> payloads) {
        // A null item is skipped, so its recycled row keeps its previous contents.
        ParticularsInfo info = (ParticularsInfo) (items.get(position));
        if (info != null) {
            bindRowData(holder, info, position);
        }
    }

    /**
     * 绑定item的数据
     *
     * @param info     数据实体
     * @param position 位置
     */
    private void bindRowData(ItemViewHolder holder, ParticularsInfo info, int position) {
        // A null month becomes "", so the comparisons below never call equals on null.
        String month = StringUtils.nullToEmpty(DateUtils.formatMonth( info.getCreateDate()));
        //显示月份的表头
        if (position == 0) {
            // The first row shows the current-month label when its month matches today's;
            // otherwise it shows the month itself.
            String curing = DateUtils.formatMonth(DateUtils.getCurrentDate());
            if (month.equals(curing)) {
                holder.tvMonth.setText(context.getString(R.string.see_cur_month));
            } else {
                holder.tvMonth.setText(month);
            }
            holder.tvMonth.setVisibility(View.VISIBLE);
        } else {
            // The header is hidden when the previous item has the same month. A null previous item
            // counts as "", so the header still shows unless this month is also empty.
            ParticularsInfo previousInfo = (ParticularsInfo) items.get(position - 1);
            String previousTime = previousInfo == null ? null : DateUtils.formatMonth(previousInfo.getCreateDate());
            String previous = StringUtils.nullToEmpty(previousTime);

            if (month.equals(previous)) {
                holder.tvMonth.setVisibility(View.GONE);
            } else {
                holder.tvMonth.setText(month);
                holder.tvMonth.setVisibility(View.VISIBLE);
            }
        }
        //显示付款金额
        String amount = StringUtils.nullToEmpty(info.getAmount());
        holder.tvMoney.setText(amount);
        // A leading "-" is a payment and gets the payment icon. Any other amount gets the collect
        // icon and a "+" unless it has one, so "12.00" becomes "+12.00" and an empty amount shows
        // "+".
        if (amount.startsWith("-")) {
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(paymentIcon, null, null, null);
        } else {
            if (!amount.startsWith("+")) {
                holder.tvMoney.setText("+" + amount);
            }
            holder.tvContent.setCompoundDrawablesWithIntrinsicBounds(collectIcon, null, null, null);
        }

        //显示内容
        holder.tvContent.setText(StringUtils.nullToEmpty(info.getRemark()));
        //显示日期
        holder.tvDate.setText(DateUtils.format(info.getCreateDate(), "yyyy-MM-dd"));
        //显示时间
        holder.tvTime.setText(DateUtils.formatTime(StringUtils.nullToEmpty(info.getCreateDate())));
    }




    /**
     * The five fields are filled by the generated binder when the constructor calls
     * ButterKnife.bind.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_month)
        TextView tvMonth;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_money)
        TextView tvMoney;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
