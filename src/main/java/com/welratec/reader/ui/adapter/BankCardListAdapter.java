/*
 * Supplies rows for a list of bank cards, showing each card's icon, spaced number, bank name and
 * type, plus a check mark on one selected row. getView reuses a recycled row's tagged ViewHolder
 * or inflates a new one, then bindCard fills it from the card at that position.
 * setSelectedPosition moves the check mark and asks the list to redraw all visible rows.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.entity.publisher.BankCardList;

import java.util.List;

public class BankCardListAdapter extends BaseAdapter {

    private List<BankCardList.BankCardsInfo> bankCards;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts at 0, so the first card is marked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public BankCardListAdapter(Context context, List<BankCardList.BankCardsInfo> bankcards) {
        this.bankCards = bankcards;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they rely
        // on the list view calling them only for positions below this count.
        return bankCards != null ? bankCards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bankCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_bankcard, null);
            holder = new ViewHolder(convertView);
            // The holder is stored as the row's tag, so a recycled row reuses its looked-up views
            // instead of finding them again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BankCardList.BankCardsInfo bankCard = bankCards.get(position);
        bindCard(bankCard,holder,position);
        return convertView;
    }

    private void bindCard(BankCardList.BankCardsInfo bankCard, ViewHolder holder, int position) {
        ImageLoader.loadIcon(context, bankCard.getIcon(), holder.ivBankIcon);
        // group the card number in blocks of four digits
        String cardNumber = bankCard.getCardNum().replaceAll("(.{4})", "$1 ");
        holder.tvBankcardNumber.setText(cardNumber);
        holder.tvBankName.setText(bankCard.getBank());
        // Only the exact string "0" is shown as a deposit card; any other type value is shown as
        // credit.
        if (bankCard.getCardType().equals("0")){
            holder.tvCardType.setText(context.getString(R.string.card_deposit));
        } else {
            holder.tvCardType.setText(context.getString(R.string.card_credit));
        }
        // Every row sets the mark either way, because a recycled row may still show the mark from
        // a previously selected position.
        if (selectedPosition == position){
            holder.ivIsselect.setVisibility(View.VISIBLE);
        } else {
            holder.ivIsselect.setVisibility(View.GONE);
        }
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, so the old row loses its mark and the new one
     * gains it.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views. The constructor binds them by id through ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.iv_bank_icon)
        ImageView ivBankIcon;
        @Bind(R.id.tv_bank_name)
        TextView tvBankName;
        @Bind(R.id.tv_card_type)
        TextView tvCardType;
        @Bind(R.id.iv_isselect)
        ImageView ivIsselect;
        @Bind(R.id.tv_bankcard_number)
        TextView tvBankcardNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
