/*
 * Shows the user's subscribed journals and lets them remove subscriptions. When the screen is
 * created, it wires up its views and then reads the stored subscription pairs from SQLite. It
 * sends those pairs to the server and replaces the list and its adapter with the journals the
 * server returns. An edit header switches the adapter into selection mode. In that mode the user
 * can select every row or delete the checked rows from both SQLite and the list. A popup menu
 * built from three Feature entries navigates to the shelf or favorites screens.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.SubscribeListAdapter;
import com.welratec.reader.bean.Feature;
import com.welratec.reader.bean.MySubscribe;
import com.welratec.reader.bean.SubscribeJoural;
import com.welratec.reader.bean.SubscribeList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订阅
 * 
 * @title SubscribeListActivity.java
 */
public class SubscribeListActivity extends SuperActivity {
	private RelativeLayout shelfTab;
	private int redColor;
	private ListView subscribeListiew;
	/**
	 * Holds the rows shown in the list. It is replaced wholesale by a successful server response
	 * and shrunk in place by deletions, so it and the current adapter must always be the same list
	 * for positions to match.
	 */
	private List<SubscribeJoural> subscribeJouralList = new ArrayList<SubscribeJoural>();
	private SubscribeListAdapter adapter;
	private ImageView listDevider;
	private LinearLayout noDataLayout;
	private RelativeLayout titleView, editView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subscribe_list_activity);
		initPage();
		loadData();
		// The first adapter wraps the list as it stands after loadData, which can be empty. The
		// success callback later installs a fresh adapter over the server's list.
		adapter = new SubscribeListAdapter(SubscribeListActivity.this, subscribeJouralList);
		subscribeListiew.setAdapter(adapter);
		subscribeListiew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(SubscribeListActivity.this, IssueActivity.class);
				// The position indexes subscribeJouralList directly. This works because every
				// adapter here is built from that same field.
				intent.putExtra("title", subscribeJouralList.get(position).getTitle());
				intent.putExtra("jouralId", subscribeJouralList.get(position).getId());
				startActivity(intent);
			}
		});
	}

	private void loadData() {
		boolean network = NetWorkTool.isAccessNetwork(this);
		if (!network) {
			// With no network, no request is made and the list stays empty. The no-data layout is
			// also left hidden.
			Constant.setNetwork(SubscribeListActivity.this);
		} else {
			// 获取本地订阅
			List<MySubscribe> mySubscribeList = new SQLiteUtil(this).getMySubscribeList();
			// If there are no stored subscriptions, the screen shows the no-data layout without
			// contacting the server.
			if (mySubscribeList.size() != 0) {
				openDialog();
				// 获取报刊和issue ID
				StringBuffer buffer = new StringBuffer();
				// Each subscription becomes "jouralId,issueId;" with a trailing semicolon. For
				// example, the pairs (5,12) and (7,3) give "5,12;7,3;".
				for (int i = 0; i < mySubscribeList.size(); i++) {
					MySubscribe mySubscribe = mySubscribeList.get(i);
					buffer.append(mySubscribe.getJouralId());
					buffer.append(",");
					buffer.append(mySubscribe.getIssueId());
					buffer.append(";");
				}
				RequestParams requestParams = new RequestParams();
				requestParams.put("mobileType", "0");
				requestParams.put("fileType", "json");
				requestParams.put("jouralList", buffer.toString());
				SpiderHttpClient.get(this, SubscribeListActivity.this.getString(R.string.getBookJouralListUpdate),
						requestParams, new GsonHttpResponseHandler<SubscribeList>(SubscribeList.class) {
							@Override
							public void onSuccess(SubscribeList subscribes) {
								closeDialog();
								// The null check skips the update if onDestroy has already cleared
								// the list view. If the result is not a success, the list is left
								// unchanged.
								if (isRequestSuccess(subscribes.getResult()) && subscribeListiew != null) {
									subscribeJouralList = subscribes.getJouralList();
									adapter = new SubscribeListAdapter(SubscribeListActivity.this, subscribeJouralList);
									subscribeListiew.setAdapter(adapter);
									if (subscribeJouralList.size() != 0) {
										listDevider.setVisibility(View.VISIBLE);
									} else {
										noDataLayout.setVisibility(View.VISIBLE);
									}
								}
							}

							@Override
							public void onFailure(Throwable error) {
								closeDialog();
								showToast(R.string.network_error);
							}
						});
			} else {
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initPage() {
		setTitleName(R.string.mysubscribe);
		findViewById(R.id.title_tv).setOnClickListener(this);
		// Index 2 matches the "2" id that getPupSelectName gives the subscription entry.
		super.setSelectPupItemIndex(2);
		super.setPupOnClickListener(new PupWindowOnClickListener());
		super.initButtomBar(this);
		initSlideMenu();
		shelfTab = (RelativeLayout) findViewById(R.id.navigation_shelf);
		redColor = getResources().getColor(R.color.tab_text_red);
		titleView = (RelativeLayout) findViewById(R.id.title_view);
		editView = (RelativeLayout) findViewById(R.id.select_head_layout);
		subscribeListiew = (ListView) findViewById(R.id.subscribe_listview);
		listDevider = (ImageView) findViewById(R.id.list_divider);
		noDataLayout = (LinearLayout) findViewById(R.id.no_subscribe_layout);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.edit_head).setVisibility(View.VISIBLE);
		findViewById(R.id.edit_head).setOnClickListener(this);
		findViewById(R.id.select).setOnClickListener(this);
		findViewById(R.id.cancel_select).setOnClickListener(this);
		findViewById(R.id.icon_confirm).setOnClickListener(this);
		findViewById(R.id.go_cat).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		changeButtomItemBackGuound();
		shelfTab.setBackgroundResource(R.drawable.tab_press_focus);
		super.setShlelfTabLayoutColor(shelfTab, redColor);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the inherited click flag and pager index. If no click was registered while the
		// pager is on page 0, it moves the pager to page 1.
		if (!isClick && pagerIndex == 0) {
			viewPager.setCurrentItem(1);
		}
	}

	protected void onDestroy() {
		// Clearing these fields makes a response that arrives late fail the subscribeListiew null
		// check in onSuccess instead of touching the views.
		shelfTab = null;
		subscribeListiew = null;
		subscribeJouralList = null;
		super.onDestroy();
	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (!super.clickButtomBar(v)) {
			switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.go_cat:
				Intent catIntent = new Intent();
				catIntent.setClass(this, ReadFragmentActivity.class);
				// Stores the catalog tab in the shared static field before starting
				// ReadFragmentActivity.
				Constant.SELECTED_TAB = R.id.navigation_cat;
				startActivity(catIntent);
				break;
			case R.id.edit_head:
				titleView.setVisibility(View.INVISIBLE);
				editView.setVisibility(View.VISIBLE);
				// Entering edit mode clears the selection for every row, so earlier checks do not
				// carry over.
				for (int i = 0; i < adapter.getCount(); i++) {
					adapter.getIsSelected().put(i, false);
				}
				adapter.editFlag = true;
				adapter.notifyDataSetChanged();
				break;
			case R.id.select:
				for (int i = 0; i < adapter.getCount(); i++) {
					adapter.isSelected.put(i, true);
				}
				adapter.notifyDataSetChanged();
				break;
			case R.id.cancel_select:
				HashMap<Integer, Boolean> isCheckedMap = adapter.getIsSelected();
				// Walks backwards so that removing one index does not shift the indexes still to
				// be checked. With rows 1 and 3 of four checked, row 3 is removed first, then row
				// 1. Each checked row is also deleted from SQLite by its journal id.
				for (int i = isCheckedMap.size() - 1; i >= 0; i--) {
					if (isCheckedMap.get(i)) {
						new SQLiteUtil(this).deleteMySubscribe(subscribeJouralList.get(i).getId());
						subscribeJouralList.remove(i);
					}
				}
				if (subscribeJouralList.size() != 0) {
					listDevider.setVisibility(View.VISIBLE);
				} else {
					listDevider.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				}
				// A new adapter is built over the shrunken list so its selection map matches the
				// remaining rows. editFlag is set again so the screen stays in edit mode.
				adapter = new SubscribeListAdapter(SubscribeListActivity.this, subscribeJouralList);
				subscribeListiew.setAdapter(adapter);
				adapter.editFlag = true;
				adapter.notifyDataSetChanged();
				break;
			case R.id.icon_confirm:
				// Leaves edit mode by restoring the title header and telling the adapter to stop
				// showing selection controls.
				titleView.setVisibility(View.VISIBLE);
				editView.setVisibility(View.INVISIBLE);
				adapter.editFlag = false;
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * The ids "0", "1" and "2" are parsed back to integers by PupWindowOnClickListener to decide
	 * where to navigate.
	 */
	public List<Feature> getPupSelectName() {
		List<Feature> names = new ArrayList<Feature>(0);

		Feature myShelf = new Feature();
		myShelf.setId("0");
		myShelf.setTitle(getResources().getString(R.string.myShelf));
		names.add(myShelf);

		Feature myfavoriates = new Feature();
		myfavoriates.setId("1");
		myfavoriates.setTitle(getResources().getString(R.string.myfavoriates));
		names.add(myfavoriates);

		Feature mysubscribe = new Feature();
		mysubscribe.setId("2");
		mysubscribe.setTitle(getResources().getString(R.string.mysubscribe));
		names.add(mysubscribe);

		return names;
	}

	private class PupWindowOnClickListener implements PupOnClickListener {

		@Override
		public void onClick(View v) {
			setSelectItemBackground(2);
			Feature feature = (Feature) v.getTag();
			String fId = feature.getId();
			// Id 0 opens ReadFragmentActivity on the shelf tab and id 1 opens favorites. Id 2
			// returns without navigating because it is this screen. After navigating, this
			// activity finishes so it is not left behind on the back stack.
			int index = Integer.valueOf(fId);
			Intent intent = new Intent();
			if (index == 0) {
				intent.setClass(SubscribeListActivity.this, ReadFragmentActivity.class);
				Constant.SELECTED_TAB = R.id.navigation_shelf;
			} else if (index == 1) {
				intent.setClass(SubscribeListActivity.this, FavoritesActivity.class);
			} else if (index == 2) {
				return;
			}
			startActivity(intent);
			finish();
		}
	}

	@Override
	public PupWindowType isPupType() {
		return PupWindowType.PUP_NAME;
	}
}
