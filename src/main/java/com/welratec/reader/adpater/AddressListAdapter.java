/*
 * Adapts a list of AddressInfo to plain TextViews built in code, one name per row; a null list
 * counts as zero rows.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.AddressInfo;
import com.welratec.reader.util.Constant;

import java.util.List;

/**
 * 收货地址的省、市、区列表，每行一个名称（id address_name）。
 */
public class AddressListAdapter extends BaseAdapter {

	private Context mContext;
	private List<AddressInfo> data;

	public AddressListAdapter(Context context, List<AddressInfo> data) {
		this.mContext = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public AddressInfo getItem(int position) {
		// There is no null check here, so getItem must only be called for positions below
		// getCount.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are, so the cast assumes only this adapter supplies
		// convertView. New rows get a 44dp height and 15dp left padding, converted through
		// Constant.dip2px.
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(mContext);
			tv.setId(R.id.address_name);
			tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					Constant.dip2px(mContext, 44f)));
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setPadding(Constant.dip2px(mContext, 15f), 0, 0, 0);
			tv.setTextSize(16);
		}
		tv.setText(getItem(position).getName());
		return tv;
	}
}
