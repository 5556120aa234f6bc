/*
 * Shows specials as list rows with a title and description, and gives each row a background color
 * from a fixed table chosen by its position. setData replaces the list and addItems appends to it,
 * and neither notifies, so callers must call notifyDataSetChanged.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.Special;

import java.util.List;

/**
 * 特刊首页专题列表
 * 
 */
public class SpecialAdapter extends BaseAdapter {
	private Context mContext;
	private List<Special> data;
	private LayoutInflater inflater=null;
	/**
	 * Six colors indexed by position % 6; for example, position 7 uses index 1, special_blue. The
	 * first and last entries are the same color.
	 */
	private int[] listColors = { R.color.special_light_blue, R.color.special_blue,
			R.color.special_red, R.color.special_yellow, R.color.special_green,
			R.color.special_light_blue };

	public SpecialAdapter(Context c, List<Special> data) {
		super();
		mContext = c;
		this.data = data;
		inflater=LayoutInflater.from(mContext);
	}

	public void setData(List<Special> data) {
		this.data = data;
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Special getItem(int position) {
		return data.get(position);
	}
	
	/**
	 * Appends to the list object passed in by the constructor or setData, so the caller's list
	 * grows too.
	 */
	public void addItems(List<Special> items){
		data.addAll(items);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;
		if (null == convertView) {
			hodler = new Hodler();
			convertView = inflater.inflate(R.layout.special_item, null);
			hodler.titleName = (TextView) convertView.findViewById(R.id.title_name);
			hodler.despection = (TextView) convertView.findViewById(R.id.despection);
			convertView.setTag(hodler);
		} else {
			// A recycled row already carries its holder from when it was inflated.
			hodler = (Hodler) convertView.getTag();
		}
		convertView.setBackgroundColor(mContext.getResources().getColor(listColors[position % 6]));
		Special product = getItem(position);
		hodler.titleName.setText(product.getTitle());
		hodler.despection.setText(product.getDescrip());
		return convertView;
	}

	private final class Hodler {
		TextView titleName;
		TextView despection;
	}
}
