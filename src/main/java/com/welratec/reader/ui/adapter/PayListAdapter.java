/*
 * Lists the payment methods for a purchase of a given amount and tracks the selected one for
 * getSelectedPayType. The constructor reads the user's cash and balance once. getView inflates
 * each row, sets its icon and, through bindPayState and updateAffordability, greys out a balance
 * or cash row that cannot cover the amount and shows a recharge link on it. Until the user taps,
 * an unaffordable row can move the default selection. Each tap sets the selection and redraws all
 * rows.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.app.UserInfoManager;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.activity.recharge.RechargeActivity;
import com.welratec.reader.ui.entity.PayTypeInfo;
import com.welratec.reader.ui.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PayListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Index into payTypes of the chosen row.
     */
    private int selectedPosition = 0;

    private List<PayTypeInfo> payTypes;

    private LayoutInflater inflater;


    /**
     * Used both as row positions and as tags saying which funds a row spends: 0 for balance, 1 for
     * cash.
     */
    private int TYPE_BALANCE = 0;//有元气值时候的样子
    private int TYPE_CASH = 1;
    private int TYPE_OTHER = 2;


    /**
     * Set by the first tap. After that, updateAffordability stops moving selectedPosition on its
     * own.
     */
    private boolean userSelected = false;

    private final double amount;

    private final double cash;

    private final double balance;

    public PayListAdapter(Context context, List<PayTypeInfo> payTypes, String amount) {
        this.payTypes = payTypes;
        this.context = context;
        // Double.valueOf throws NumberFormatException for a non-numeric amount. cash and balance
        // are snapshots and do not follow later changes.
        this.amount = Double.valueOf(amount);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cash = UserInfoManager.getInstance(this.context).getUserInfo().getCash();
        balance = UserInfoManager.getInstance(this.context).getUserInfo().getBalance();
    }

    public void setPayTypes(ArrayList<PayTypeInfo> payTypes) {
        this.payTypes = payTypes;
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return payTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a fresh row is inflated each time, so alpha, visibility and
        // listeners always start from the layout defaults.
        convertView = inflater.inflate(R.layout.list_item_paylist, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);

        bindPayIcon(viewHolder,position);
        bindPayState(viewHolder, position);

        viewHolder.tvPayway.setText(payTypes.get(position).getPayname());

        return convertView;
    }

    private void bindPayIcon(ViewHolder viewHolder, int position) {

        // Only a "balance" entry at row 0 and a "cash" entry at row 0 or 1 get a bundled icon.
        // Every other row loads its icon from getImage().
        if(position == TYPE_BALANCE && payTypes.get(0).getPaytype().equals("balance")){
            viewHolder.ivPayway.setImageResource(R.mipmap.zhuyuan);

        }else if(position == TYPE_BALANCE && payTypes.get(0).getPaytype().equals("cash")){
            viewHolder.ivPayway.setImageResource(R.mipmap.cash);

        }else if(position == TYPE_CASH && payTypes.get(1).getPaytype().equals("cash")){
            viewHolder.ivPayway.setImageResource(R.mipmap.cash);

        }
        else {

            ImageLoader.load(context,payTypes.get(position).getImage(), viewHolder.ivPayway);
        }

        if(position == payTypes.size() - 1){
            viewHolder.bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * A "balance" entry counts only at row 0 and a "cash" entry only at row 0 or 1. Any other row
     * skips the funds check and stays tappable.
     */
    private void bindPayState(ViewHolder viewHolder, int position) {

        //元气值情况判断
        if( position == 0 && payTypes.get(0).getPaytype().equals("balance")){
            updateAffordability(balance, viewHolder, position, TYPE_BALANCE);
        }
        //元宝情况判断
        else if(position == 0 && payTypes.get(0).getPaytype().equals("cash")){
            updateAffordability(cash, viewHolder, position, TYPE_CASH);
        }
        //元宝情况判断
        else if(1 == position && payTypes.get(1).getPaytype().equals("cash")){
            updateAffordability(cash, viewHolder, position, TYPE_CASH);
        }
        //其他情况判断
        else{
            viewHolder.llGoPay.setVisibility(View.GONE);
            bindClickListeners(viewHolder,position);
        }

        if (selectedPosition == position) {
            viewHolder.radioButton.setChecked(true);
        } else {
            viewHolder.radioButton.setChecked(false);
        }
    }

	private void bindClickListeners(ViewHolder viewHolder, int position) {
        viewHolder.rlPayway.setOnClickListener(v -> onPayRowSelected(position,v));
        viewHolder.radioButton.setOnClickListener(v -> onPayWaySelected(position,v));
    }

    /**
     * The radio button and the whole row select in the same way. notifyDataSetChanged redraws
     * every row, so only the chosen row's radio stays checked.
     */
    private void onPayWaySelected(int position,View view) {
        selectedPosition = position;
        userSelected = true;
        notifyDataSetChanged();
    }

    private void onPayRowSelected(int position,View view) {
        selectedPosition = position;
        userSelected = true;
        notifyDataSetChanged();
    }

    private void disableClicks(ViewHolder viewHolder, int position) {
        viewHolder.rlPayway.setClickable(false);
        viewHolder.radioButton.setClickable(false);
    }

    /**
     * When value is below amount, the row is dimmed to 0.4 alpha, the radio is disabled, no click
     * listeners are bound and the recharge link is shown. Otherwise the row is enabled and bound.
     */
    private void updateAffordability(double value, ViewHolder viewHolder, int position, int typeName) {

        if (value < amount) {
            viewHolder.llGoPay.setVisibility(View.VISIBLE);
            viewHolder.rlPayway.setBackgroundResource(R.color.color_eeeeee);
            viewHolder.ivPayway.setAlpha((float) 0.4);
            viewHolder.radioButton.setAlpha((float) 0.4);
            viewHolder.tvPayway.setAlpha((float) 0.4);

            viewHolder.radioButton.setEnabled(false);

            // Before any tap, the default moves past a row the user cannot pay with. Example:
            // amount 10, balance 5, cash 5, with balance at row 0 and cash at row 1. Row 0 sets
            // the selection to 1. Row 1 finds balance 5 < 10 and sets it to 2. If balance had been
            // 10, row 1 would set it to 0.
            if (!userSelected) {
                if (typeName == TYPE_BALANCE) {
                    selectedPosition = position + 1;
                } else if (typeName == TYPE_CASH && position == TYPE_BALANCE) {
                    selectedPosition = position + 1;
                } else if (typeName == TYPE_CASH && position == TYPE_CASH) {
                    if (balance >= amount) {
                        selectedPosition = 0;
                    } else {
                        selectedPosition = position + 1;
                    }
                }
            }

            viewHolder.llGoPay.setOnClickListener((v) -> openRecharge(typeName, v));

            disableClicks(viewHolder, position);

        } else {
            viewHolder.radioButton.setEnabled(true);
            viewHolder.llGoPay.setVisibility(View.GONE);
            bindClickListeners(viewHolder,position);
        }
    }

    /**
     * Reads current user info from AppContext rather than the constructor's snapshot. The balance
     * tag starts recharge with "1" and every other tag with "2".
     */
    private void openRecharge(int typeName, View v) {

        UserInfo userInfo = AppContext.getInstance().getUserInfo();

        if (typeName == TYPE_BALANCE) {
            RechargeActivity.start(context, "1",userInfo.getBalance());
        } else {
            RechargeActivity.start(context, "2",userInfo.getCash());
        }
    }

    static class ViewHolder {
        @Bind(R.id.iv_payway)
        ImageView ivPayway;

        @Bind(R.id.tv_payway)
        TextView tvPayway;

        @Bind(R.id.radioButton)
        RadioButton radioButton;

        @Bind(R.id.rl_payway)
        RelativeLayout rlPayway;

        @Bind(R.id.bottom_line)
        View bottomLine;

        @Bind(R.id.tv_go_pay)
        TextView tvGoPay;

        @Bind(R.id.ll_go_pay)
        LinearLayout llGoPay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * selectedPosition must be a valid index here, because updateAffordability can move it one
     * past an unaffordable row.
     */
    public String getSelectedPayType() {
        return payTypes.get(selectedPosition).getPaytype();
    }

}
