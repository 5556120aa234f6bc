/*
 * Lists payment methods and marks the one whose index was given at construction. getView reuses
 * convertView when one is given and keeps a PayWayViewHolder in its tag. It sets each row's
 * divider and check mark in both directions, so a reused row never keeps another row's state. Each
 * row shows the method's name and loads its image from the entry.
 */
package com.welratec.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.ui.entity.PayTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class PayWayAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context context;

    private List<PayTypeInfo> payTypes;

    /**
     * Row that shows the check mark. No method here changes it after construction.
     */
    private int selectedPosition = 0;

    public PayWayAdapter(Context context,List<PayTypeInfo> payTypes,int selectedPosition) {
        this.payTypes = payTypes;
        this.context = context;
        this.selectedPosition = selectedPosition;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps the list without notifying the view, so the new rows appear only after
     * notifyDataSetChanged.
     */
    public void setPayTypes(ArrayList<PayTypeInfo> payTypes){
        this.payTypes = payTypes;
    }


    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return payTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PayWayViewHolder payWayViewHolder = null;

        // A row is inflated only when there is none to reuse. Otherwise the holder is taken back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_payway, null);
            payWayViewHolder = new PayWayViewHolder(convertView);
            convertView.setTag(payWayViewHolder);
        }else{
            payWayViewHolder = (PayWayViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a reused view may come from the last row with its
        // divider hidden.
        if(position == getCount() - 1){
            payWayViewHolder.bottomLine.setVisibility(View.GONE);
        }else{
            payWayViewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        if(position == selectedPosition){
            payWayViewHolder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            payWayViewHolder.ivSelect.setVisibility(View.GONE);
        }

        payWayViewHolder.tvPayway.setText(payTypes.get(position).getPayname());

        ImageLoader.load(context,payTypes.get(position).getImage(), payWayViewHolder.ivPayway);

        return convertView;
    }

    static class PayWayViewHolder {

        ImageView ivPayway;
        TextView tvPayway;
        ImageView ivSelect;
        View bottomLine;

        /**
         * Plain findViewById casts are used, so a layout missing one of these ids leaves that
         * field null.
         */
        public PayWayViewHolder(View view) {
            ivPayway = (ImageView) view.findViewById(R.id.iv_payway);
            tvPayway = (TextView) view.findViewById(R.id.tv_payway);
            ivSelect = (ImageView) view.findViewById(R.id.iv_payselect);
            bottomLine = view.findViewById(R.id.bottom_line);
        }
    }
}
