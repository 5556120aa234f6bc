/*
 * Lists subscribed journals with a cover, a title, the newest issue and an optional new-issue
 * badge, plus a per-row checkbox in edit mode. Selection lives in isSelected, keyed by row
 * position and filled with false for every row at construction. Clicking a checkbox flips that
 * entry and redraws the list, which also repaints the row background. editFlag is public and is
 * set from outside; callers read the selection through getIsSelected.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.SubscribeJoural;
import com.welratec.reader.util.BitmapHttpClient;

import java.util.HashMap;
import java.util.List;

public class SubscribeListAdapter extends BaseAdapter {
	private Context context;
	private List<SubscribeJoural> subscribeJouralList;
	private LayoutInflater inflater = null;
	public boolean editFlag;

	/**
	 * Every position shown must have an entry here, because getView unboxes the value to a
	 * boolean.
	 */
	public HashMap<Integer, Boolean> isSelected;

	public SubscribeListAdapter(Context context,
			List<SubscribeJoural> subscribeJouralList) {
		this.context = context;
		this.subscribeJouralList = subscribeJouralList;
		inflater = LayoutInflater.from(context);
		isSelected = new HashMap<Integer, Boolean>();
		// getCount reads the list's size, so the list passed in must not be null.
		for (int i = 0; i < getCount(); i++) {
			isSelected.put(i, false);
		}
	}

	public HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	@Override
	public int getCount() {
		return subscribeJouralList.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the journal at that position.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Hodler holder = null;
		if (convertView == null) {
			holder = new Hodler();
			convertView = inflater.inflate(R.layout.subscribe_list_item, null);
			holder.cover = (ImageView) convertView
					.findViewById(R.id.subscribe_item_cover_iv);
			holder.title = (TextView) convertView
					.findViewById(R.id.subscribe_item_title_tv);
			holder.updateNum = (TextView) convertView
					.findViewById(R.id.subscribe_item_update_number_tv);
			holder.newest = (TextView) convertView
					.findViewById(R.id.subscribe_item_newest_tv);
			holder.checkbox = (CheckBox) convertView
					.findViewById(R.id.subscribe_item_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (Hodler) convertView.getTag();
		}
		SubscribeJoural subscribe = subscribeJouralList.get(position);
		BitmapHttpClient.image(context, holder.cover, subscribe.getPicture(), 0);

		holder.title.setText(subscribe.getTitle());
		holder.newest.setText(subscribe.getNewestPeroid());
		// Parsed as an integer: any non-zero value shows the badge and "0" hides it; text that is
		// not a number throws NumberFormatException.
		int num = Integer.parseInt(subscribe.getNewestNumber());
		if (num != 0) {
			holder.updateNum.setVisibility(View.VISIBLE);
			// Badge text meaning "a new issue has been published".
			holder.updateNum.setText("有新刊发行");
		} else {
			holder.updateNum.setVisibility(View.GONE);
		}
		if (editFlag) {
			holder.checkbox.setVisibility(View.VISIBLE);
		} else {
			holder.checkbox.setVisibility(View.GONE);
		}
		// Restores the checkbox from isSelected on each bind, so a recycled row does not keep the
		// previous row's check.
		holder.checkbox.setChecked(isSelected.get(position));
		// The highlight colour applies only to checked rows while in edit mode; every other row
		// gets the normal background.
		if (holder.checkbox.isChecked() && editFlag) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.subscribe_selected_item_bg));
		} else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
		}

		// A new listener is attached on every bind so it captures this row's position, not the one
		// the recycled view last showed.
		holder.checkbox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isSelected.get(position)) {
					isSelected.put(position, false);
				} else {
					isSelected.put(position, true);
				}
				// Redrawing rebinds the row, which reapplies the checkbox state and its background
				// colour.
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	class Hodler {
		ImageView cover;
		TextView title;
		TextView updateNum;
		TextView newest;
		CheckBox checkbox;
	}
}
