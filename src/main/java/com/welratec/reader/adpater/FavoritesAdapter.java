/*
 * Shows MyFavorite titles in favorites_item rows and keeps one tick state per row position in
 * isSelected, filled with false for every row when the adapter is built. The public editFlag is
 * read on each bind to show or hide the checkboxes. getIsSelected hands out the live map so the
 * screen can read which rows are ticked.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.MyFavorite;

import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏列表：每行一篇收藏的文章标题；编辑时显示勾选框，勾选状态按行号记在 isSelected 中。
 */
public class FavoritesAdapter extends BaseAdapter {
	private Context context;
	private List<MyFavorite> myFavorites;
	private LayoutInflater inflater;
	public boolean editFlag;
	private HashMap<Integer, Boolean> isSelected;

	public FavoritesAdapter(Context context, List<MyFavorite> myFavorites) {
		this.context = context;
		this.myFavorites = myFavorites;
		inflater = LayoutInflater.from(context);
		isSelected = new HashMap<Integer, Boolean>();
		// The map is filled from the list size at construction; getView unboxes
		// isSelected.get(position), so every position shown needs an entry here.
		for (int i = 0; i < getCount(); i++) {
			isSelected.put(i, false);
		}
	}

	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public int getCount() {
		return myFavorites.size();
	}

	@Override
	public Object getItem(int position) {
		return myFavorites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.favorites_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.favorites_item_title_tv);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.favorites_item_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.title.setText(myFavorites.get(position).getTitle());
		holder.checkbox.setVisibility(editFlag ? View.VISIBLE : View.GONE);
		holder.checkbox.setChecked(isSelected.get(position));
		// The highlight applies only when a row is ticked and editing is on; leaving edit mode
		// keeps the ticks in the map but draws the rows plain.
		if (holder.checkbox.isChecked() && editFlag) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.subscribe_selected_item_bg));
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
		}
		// A new listener on every bind captures this row's position; a tap flips that entry and
		// redraws the list so the background follows.
		holder.checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSelected.put(position, !isSelected.get(position));
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	class Holder {
		TextView title;
		CheckBox checkbox;
	}
}
