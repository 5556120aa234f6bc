/*
 * Lists banks for the user to choose from, with a check icon on the bank whose name equals
 * selectedBank. Taps are reported through OnBankSelectListener. Rows are read from the inherited
 * items list and inflated with the inherited inflater. bindItem fills a row and then always
 * attaches the click handler, even when the entry is null.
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
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.entity.BankList;

import java.util.List;

/**
 * 描述 用于选择银行界面adapter
 */
public class SelectBankRVAdapter extends BaseRecyclerAdapter {
    /**
     * This is the receiver of equals in bindBank, so it has to be non-null. It is only set in the
     * constructor, so rebinding marks the bank that was chosen when the adapter was built.
     */
    private String selectedBank;

    public SelectBankRVAdapter(Context context, List dataList, String selectedBank) {
        super(context, dataList);
        this.selectedBank = selectedBank;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_select_bank, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        BankList.BankInfo bank = (BankList.BankInfo) items.get(position);
        if (bank != null) {
            bindBank(holder, bank, position);
        }
        // The handler is set outside the null check, so a row with a null entry can still be
        // tapped and report its position.
        setItemClickListener(holder, position);
    }

    /**
     * 设置点击事件
     */
    private void setItemClickListener(ItemViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> onItemClick(holder, position, v));
    }

    /**
     * 点击事件的通知
     */
    private void onItemClick(ItemViewHolder holder, int position, View v) {
        // Only the tapped row's icon is shown here; the icons on other rows change only when those
        // rows are bound again.
        holder.ivIcon.setVisibility(View.VISIBLE);
        listener.onBankSelected(position);
    }

    /**
     * 绑定银行数据
     */
    private void bindBank(ItemViewHolder holder, BankList.BankInfo bank, int position) {
        holder.tvTitle.setText(bank.getBank());
        ImageLoader.loadIcon(context, bank.getIcon(), holder.ivBankIcon);
        // The match is by exact, case-sensitive name; every other row sets INVISIBLE so that
        // recycled holders lose an old check mark.
        if (selectedBank.equals(bank.getBank())) {
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setVisibility(View.INVISIBLE);
        }

        // 尝试使最后一个Item的下划线消失
        if (position == getItemCount() - 1) {
            holder.bottomInflater.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomInflater.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
    }

    private OnBankSelectListener listener;

    public void setListener(OnBankSelectListener listener) {
        this.listener = listener;
    }

    public interface OnBankSelectListener {
        void onBankSelected(int position);
    }


    /**
     * Holds the check icon, title, container, the two bottom views and the bank logo, filled by
     * ButterKnife.bind.
     */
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
        @Bind(R.id.iv_bank_icon)
        ImageView ivBankIcon;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
