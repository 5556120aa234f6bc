/*
 * Binds a list of AppRecom entries to rows showing an icon and a name from the app_item layout.
 * getView inflates a row only when no recycled view is passed in, keeps its two child views in a
 * Hodler stored as the view tag, and refills them from getItem on every call, handing the picture
 * address and icon view to BitmapUtils. setData and addItems change the backing list without
 * calling notifyDataSetChanged, so the caller must refresh the list.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.AppRecom;
import com.welratec.reader.util.BitmapUtils;

import java.util.List;

public class AppAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<AppRecom> data;
	private View view;

	public AppAdapter(Context context, View view, List<AppRecom> data) {
		mContext = context;
		this.view = view;
		this.data = data;
		inflater = LayoutInflater.from(mContext);
	}

	/**
	 * Replaces the list reference that getCount and getItem read directly.
	 */
	public void setData(List<AppRecom> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public AppRecom getItem(int position) {
		return data.get(position);
	}

	/**
	 * Appends to the list given to the constructor or to setData, so that list must be mutable.
	 */
	public void addItems(List<AppRecom> items) {
		data.addAll(items);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;
		if (convertView == null) {
			hodler = new Hodler();
			convertView = inflater.inflate(R.layout.app_item, null);
			hodler.appIcon = (ImageView) convertView
					.findViewById(R.id.app_icon);
			hodler.appName = (TextView) convertView.findViewById(R.id.app_name);
			convertView.setTag(hodler);
		} else {
			// A recycled row always carries the Hodler set when it was inflated, so this cast
			// holds.
			hodler = (Hodler) convertView.getTag();
		}
		AppRecom appRecom = getItem(position);
		hodler.appName.setText(appRecom.getAlt());

		BitmapUtils.getInstanse().setImageBitmap(appRecom.getPic(),
				hodler.appIcon);

		return convertView;
	}

	private final class Hodler {
		ImageView appIcon;
		TextView appName;
	}
}
