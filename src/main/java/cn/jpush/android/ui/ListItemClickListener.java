/*
 * Opens the detail screen for a tapped list row. The listener looks up the entity at the clicked
 * position in the list it was given, marks it as no longer new, and starts the intent that
 * AndroidUtil builds for it from the activity.
 */
package cn.jpush.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.android.data.MessageEntity;
import cn.jpush.android.util.AndroidUtil;

import java.util.List;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

	private final ListViewActivity activity;
	private final List<MessageEntity> items;

	ListItemClickListener(ListViewActivity listViewActivity, List<MessageEntity> list) {
		this.activity = listViewActivity;
		this.items = list;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		// Position i indexes the same list the rows come from, so the list must not shrink between
		// drawing and tapping, or get throws.
		MessageEntity entity = (MessageEntity) this.items.get(i);
		entity.isNew = false;
		Intent intent = AndroidUtil.createMessageIntent(this.activity, entity, false);
		this.activity.startActivity(intent);
	}
}
