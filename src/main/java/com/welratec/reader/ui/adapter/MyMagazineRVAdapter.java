/*
 * Shows magazines as rows, one per MagazineInfo in the inherited list, and turns a tap on a row
 * into an action chosen once by the constructor's actionType. onCreateViewHolder inflates a row
 * and binds its views through ItemViewHolder. onBindViewHolder then fills the cover, period and
 * name, wires the click and sets the padding from the item's position. In listener mode the tap
 * goes to a MagazineActionListener, which has to be set with setActionListener before the first
 * tap.
 */
package com.welratec.reader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.DensityUtils;
import com.welratec.reader.R;
import com.welratec.reader.util.ImageLoader;
import com.welratec.reader.util.IssueNavigator;
import com.welratec.reader.ui.activity.creative.CreateIssueActivity;
import com.welratec.reader.ui.entity.magazine.Issue;
import com.welratec.reader.ui.entity.magazine.IssueColumns;
import com.welratec.reader.ui.entity.publisher.MagazineList;

import java.util.List;

public class MyMagazineRVAdapter extends BaseRecyclerAdapter {

	/**
	 * performAction handles only values 0, 1 and 2, so with any other actionType a tap does
	 * nothing.
	 */
	private static final int ACTION_CREATE_ISSUE = 0;
	private static final int ACTION_LISTENER = 1;
	private static final int ACTION_OPEN_ISSUE = 2;
	private static final int ACTION_OTHER = 3;

	private int actionType;
	private String title;
	private Context context;
	private MagazineActionListener actionListener;
	private IssueColumns issueColumns;
	private int position ;


	/**
	 * The list goes to BaseRecyclerAdapter, and rows read it back through the inherited list
	 * field. context is kept for image loading, dp conversion and starting activities.
	 */
	public MyMagazineRVAdapter(Context context, List list, int actionType) {
		super(context, list);
		this.context = context;
		this.actionType = actionType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
		bindItem(itemViewHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_magazine, parent, false);
		ItemViewHolder itemViewHolder = new ItemViewHolder(view);
		return itemViewHolder;
	}

	public void bindItem(ItemViewHolder holder, int position) {
		// Every item is cast to MagazineInfo, so the list must hold only that type. A null item
		// leaves a recycled row showing whatever it was last bound to.
		MagazineList.MagazineInfo magazineInfo = (MagazineList.MagazineInfo) list.get(position);
		if (magazineInfo != null) {
			fillItem(holder, magazineInfo, position);
		}
	}

	private void fillItem(ItemViewHolder viewHolder, MagazineList.MagazineInfo data, int position) {
		ImageLoader.load(context,data.getCoverUrl(),viewHolder.ivPic);
		viewHolder.tvCurPeriod.setText(data.getPaperPeriods());
		viewHolder.tvTitle.setText(data.getName());
		// The lambda captures this bind's data and position, so a click acts on the item the row
		// showed when it was last bound.
		viewHolder.llItemRoot.setOnClickListener((view) -> onItemClick(viewHolder, data, position, view));
		applyPadding(viewHolder, position);
	}

	final void onItemClick(ItemViewHolder viewHolder, MagazineList.MagazineInfo data, int position, View view) {
		performAction(viewHolder, data, position);
	}

	private void performAction(ItemViewHolder viewHolder, MagazineList.MagazineInfo data, int position) {
		// The create branch casts context to Activity, so that mode needs an Activity as the
		// adapter's context.
		switch (actionType) {
			case ACTION_OPEN_ISSUE:
				// Only the journal id and paper id are copied into the Issue before it is handed
				// to IssueNavigator.
				Issue issue = new Issue();
				issue.setId(data.getJournalId());
				issue.setCurPeroidID(data.getPaperId());
				IssueNavigator.openIssue(context, issue);
				break;
			case ACTION_CREATE_ISSUE:
				CreateIssueActivity.start((Activity) context, data.getJournalId(), data.getPaperId());
				break;
			case ACTION_LISTENER:
				actionListener.onMagazineAction(data);
				break;
		}
	}

	/**
	 * Groups rows in threes by position % 3. Every row gets 20dp on top, the first of each three
	 * gets 20dp on the left and the third 20dp on the right. Example with 7 items: position 3
	 * gives plat 0, so it gets 20dp on the left.
	 */
	private void applyPadding(ItemViewHolder holder, int position) {
		int left = 0, right = 0, bottom = 0, top = 0;
		int plat = position % 3;
		int lastPosition = list.size() - 1;
		int lastPosition1 = list.size() - 2;
		int lastPosition2 = list.size() - 3;

		top = DensityUtils.dipToPx(context, 20);
		if (plat == 0) {
			left = DensityUtils.dipToPx(context, 20);
			right = DensityUtils.dipToPx(context, 0);
		}
		if (plat == 2) {
			left = DensityUtils.dipToPx(context, 0);
			right = DensityUtils.dipToPx(context, 20);
		}
		// The last three positions get bottom padding even when the final group is not full. With
		// 4 items, positions 1, 2 and 3 all get it.
		if(position == lastPosition || position == lastPosition1 || position == lastPosition2){
			bottom = DensityUtils.dipToPx(context,20);
		}
		holder.llItemRoot.setPadding(left, top, right, bottom);
	}

	public void setActionListener(MagazineActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/**
	 * ButterKnife.bind fills the annotated fields through the matching ViewBinder.
	 */
	static class ItemViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.iv_pic)
		ImageView ivPic;
		@Bind(R.id.tv_title)
		TextView tvTitle;
		@Bind(R.id.tv_cur_period)
		TextView tvCurPeriod;
		@Bind(R.id.ll_item_root)
		LinearLayout llItemRoot;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Receives the tapped item when the adapter was built in listener mode.
	 */
	public interface MagazineActionListener {
		void onMagazineAction(MagazineList.MagazineInfo data);
	}
}
