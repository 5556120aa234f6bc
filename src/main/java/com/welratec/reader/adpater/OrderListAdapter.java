/*
 * Shows orders as list rows with order code, status, creation date and amount. The three label
 * patterns are read from resources once in the constructor and filled per row with String.format.
 * The status is shown through its display value from EntityUtils and coloured by its raw key.
 * addItems and removeAll change the caller's list in place.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.Order;
import com.welratec.reader.util.EntityUtils;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Context context;
    private List<Order> orders;
    /**
     * Resource format patterns, each filled in getView with one argument: the order id, the amount
     * or the status text.
     */
    private String orderCode;
    private String orderPrice;
    private String orderStatus;

    public OrderListAdapter(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
        inflater = (LayoutInflater) LayoutInflater.from(context);
        orderCode = context.getResources().getString(R.string.order_code);
        orderPrice = context.getResources().getString(R.string.order_price);
        orderStatus = context.getResources().getString(R.string.order_status);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    public void addItems(List<Order> items) {
        orders.addAll(items);
    }

    /**
     * Empties the caller's list in place; the list view updates only after notifyDataSetChanged.
     */
    public void removeAll() {
        orders.clear();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.order_item, null);
            holder.orderCode = (TextView) convertView.findViewById(R.id.order_code);
            holder.orderStatus = (TextView) convertView.findViewById(R.id.order_status);
            holder.createDate = (TextView) convertView.findViewById(R.id.create_date);
            holder.orderPrice = (TextView) convertView.findViewById(R.id.order_price);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Order order = orders.get(position);
        String code = String.format(orderCode, order.getOrderid());
        holder.orderCode.setText(code);
        // The raw status key is shown as its display value, while the key itself picks the colour
        // in setOrderStatusColor.
        holder.orderStatus.setText(String.format(orderStatus,
                EntityUtils.getOrderStatusValue(context, order.getStatus())));
        setOrderStatusColor(holder.orderStatus, order.getStatus());
        holder.createDate.setText(order.getCreatedate());
        holder.orderPrice.setText(String.format(orderPrice, order.getAmount()));
        return convertView;
    }

    class Holder {
        TextView orderCode;
        TextView orderStatus;
        TextView createDate;
        TextView orderPrice;
    }

    /**
     * Maps status keys to colours: "y" green, "n" deep yellow and "c" deep red. Any other key,
     * null included, leaves the text colour unchanged.
     */
    private void setOrderStatusColor(TextView orderStatus, String key) {
        if ("y".equals(key)) {
            orderStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else if ("n".equals(key)) {
            orderStatus.setTextColor(context.getResources().getColor(R.color.deep_yellow));
        } else if ("c".equals(key)) {
            orderStatus.setTextColor(context.getResources().getColor(R.color.deep_red));
        }
    }

}
