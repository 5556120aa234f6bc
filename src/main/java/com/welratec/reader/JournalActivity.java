/*
 * Shows a paged list of magazines for one category passed in the Intent, fetched as signed GET
 * requests. onCreate sets up the views, then loadData(true) fetches page 1 behind a progress
 * dialog. Later pages load when scrolling stops at the last row, and a sort choice from the popup
 * resets the paging state and reloads from page 1. Paging state is shared between the response
 * callbacks and the listeners: page, loadfinish and isNetWorkComplete.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.JournalAdapter;
import com.welratec.reader.bean.Feature;
import com.welratec.reader.ui.entity.magazine.Journal;
import com.welratec.reader.bean.JournalList;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 杂志列表
 */
public class JournalActivity extends SuperActivity {

	/**
	 * Set to null in onDestroy, which the response callbacks check so that a late reply does
	 * nothing.
	 */
	private ListView listView;
	private View loadMore;
	private JournalAdapter adapter;
	// 获取数据方式
	private String listType="0";
	
	/**
	 * Next page to request, starting at 1; it goes up only after a non-empty reply, so a failed
	 * request retries the same page.
	 */
	private int page = 1;
	/**
	 * Set once a reply holds fewer than 10 items or none; this stops further scroll loads until a
	 * sort change clears it.
	 */
	private boolean loadfinish = false;

	/**
	 * Position just past the visible rows, written by onScroll and used to restore the scroll
	 * position after a load starts.
	 */
	private int lastItem;
	private String typeName;
	private String typeId;

	private Button bannerBtn;
	// 加入判断上一次数据是否已经返回，如果没有返回就不请求下一页内容
	private boolean isNetWorkComplete = true;

	/**
	 * 杂志页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.journal_activity);
		initPage();

		initPopupWindow();
		loadData(true);
	}

	/**
	 * 初始化
	 */
	private void initPage() {
		typeName = this.getIntent().getStringExtra("typeName");
		typeId = this.getIntent().getStringExtra("typeId");

		setTitle(typeName);
		View view = findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);

		view = findViewById(R.id.menu_btn);
		view.setVisibility(View.INVISIBLE);

		// 默认按钮
		view = findViewById(R.id.sortList);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);
		// 点击事件
		setPupOnClickListener(new PupWindowOnClickListener());

		bannerBtn = (Button) findViewById(R.id.banner_btn);
		bannerBtn.setOnClickListener(this);
		// The banner text is a format string filled with the category name, except for the free
		// category, which matches by name or by id "1" and gets a fixed message.
		String text="";
		// 免费 id==1
		if (!getString(R.string.free).equals(typeName) && !"1".equalsIgnoreCase(typeId)) {
			text = String.format(bannerBtn.getText().toString(), typeName);
		}else{
			text="阅读更多精彩杂志，快来试试阅读包吧！";
		}
		bannerBtn.setText(text);
		
		listView = (ListView) findViewById(R.id.journal_list);
		// When the VIP banner is hidden, the list's top margin is set to 0 so it fills the space
		// the banner used.
		if (!AppSetting.showVip(this)) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) listView.getLayoutParams();
			lp.topMargin = 0;
			bannerBtn.setVisibility(View.GONE);
		}else{
			bannerBtn.setVisibility(View.VISIBLE);
		}
		loadMore = LayoutInflater.from(this).inflate(
				R.layout.load_more, null);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn: {
			finish();
			break;
		}
		case R.id.sortList: {
			showPopupWindow(view);
			break;
		}
		// Logged-in users go to the VIP page and others go to login first.
		case R.id.banner_btn: {
			if (AppSetting.isLogin(this)) {
				Intent intent = new Intent(this, VipActivity.class);
				this.startActivity(intent);
			} else {
				Intent intent = new Intent(this, LoginActivity.class);
				this.startActivity(intent);
			}
			break;
		}
		}
	}

	/**
	 * 排序选项列表
	 */
	@Override
	public List<Feature> getPupSelectName() {
		// Items are paired with ids by position, so the resource array can have at most four
		// entries.
		String[] items = this.getResources().getStringArray(
				R.array.index_jourallist_items);
		String[] ids = { "", "0", "1", "2" };
		List<Feature> names = new ArrayList<Feature>(0);
		int position = 0;
		for (String name : items) {
			Feature item = new Feature();
			item.setTitle(name);
			item.setId(ids[position]);
			names.add(item);
			position++;
		}
		return names;
	}

	/**
	 * 按 名称 排序类型
	 */
	@Override
	public PupWindowType isPupType() {
		return PupWindowType.PUP_NAME;
	}

	@Override
	public boolean isHeader() {
		return true;
	}

	/**
	 * 加载数据
	 * 
	 * @param fristLoad
	 */
	private void loadData(final boolean fristLoad) {

		// Only the first load checks the network and shows a dialog; if there is no network it
		// returns before any request and before isNetWorkComplete is cleared.
		if (fristLoad) {
			if(!NetWorkTool.isAccessNetwork(this)){
				Constant.setNetwork(this);
				return;
			}else{
				openDialog();// 展示进度条
			}
		}
		isNetWorkComplete = false;

		RequestParams params = new RequestParams();
		// The sign is the MD5 of listType, typeId, the count 10, page, KEY and a fixed suffix
		// joined as text; e.g. listType "0", typeId "5", page 2 gives "0" "5" "10" "2" followed by
		// KEY and the suffix.
		String key = listType + typeId + 10 + page + Constant.KEY + "SIGN_SECRET_PLACEHOLDER";
		params.put("listType", listType);
		params.put("classId", typeId);
		params.put("mobileType", "0");
		params.put("fileType", "json");
		params.put("count", "10");
		params.put("page", String.valueOf(page));
		params.put("key", Constant.KEY);
		params.put("sign", MD5Util.getMD5Encoding(key));

		String requestURL = this.getString(R.string.getJouralList);

		SpiderHttpClient.get(this, requestURL, params, new GsonHttpResponseHandler<JournalList>(
				JournalList.class) {
			@Override
			public void onSuccess(JournalList response) {
				if (listView == null) {
					return;
				}
				// 关闭提示
				if (fristLoad) {
					closeDialog();
				} else {
					// A scroll load adds the footer before requesting, so it is taken off here
					// whatever the reply holds.
					listView.removeFooterView(loadMore);
				}

				List<Journal> beans = response.getJouralList();

				if (beans != null && !beans.isEmpty()) {
					page++;
					if (fristLoad) {
						adapter = new JournalAdapter(JournalActivity.this,
								listView, beans);
						adapter.setOnItemClickListener(new JourOnItemClickListener());
						// The footer is added before setAdapter and then removed so the ListView
						// wraps the adapter in a way that allows footers to be added later, which
						// older platforms require.
						listView.addFooterView(loadMore);
						listView.setAdapter(adapter);
						listView.removeFooterView(loadMore);
						listView.setOnScrollListener(new ListScrollListener());
					} else {
						adapter.addItems(beans);
						adapter.notifyDataSetChanged();
						listView.removeFooterView(loadMore);
					}
					int size = beans.size();
					// A short page marks the end, e.g. 7 items, fewer than 10, means no further
					// pages are requested.
					if (size < Integer.parseInt("10")) {
						loadfinish = true;
					}
				} else {
					loadfinish = true;
				}

			}

			@Override
			public void onFailure(Throwable error) {
				showToast(R.string.network_error);
				if (fristLoad) {
					closeDialog();
				} else if (listView != null) {
					listView.removeFooterView(loadMore);
				}
			}

			@Override
			public void onFinish() {
				// Runs after success or failure, so a new page can be requested again in either
				// case.
				isNetWorkComplete = true;
			}
		});

	}

	/**
	 * 滑动 监听
	 */
	private class ListScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// e.g. first visible 5 with 6 visible rows gives 11.
			lastItem = firstVisibleItem + visibleItemCount;

		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// A page is loaded only when the last row is visible, more
			// data may exist and no request is running.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
					&& !loadfinish && isNetWorkComplete) {
				// The footer shows a loading row while loadData(false) runs; the success or
				// failure callback removes it.
				listView.addFooterView(loadMore);
				loadData(false);
				listView.setSelection(lastItem);
			}
		}

	}

	/**
	 * 杂志封面点击
	 */
	private class JourOnItemClickListener implements JournalAdapter.OnItemClickListener {

		@Override
		public void onClick(View view, Journal bean) {
			Intent mainintent = new Intent(JournalActivity.this,
					IssueActivity.class);
			if (bean != null) {
				mainintent.putExtra("title", bean.getTitle());
				mainintent.putExtra("jouralId",bean.getId());
			}
			startActivity(mainintent);
		}
	}
	
	/**
	 * 排序 监听
	 */
	private class PupWindowOnClickListener implements PupOnClickListener {

		@Override
		public void onClick(View view) {
			setSelectItemBackground(view);
			Feature object = (Feature) view.getTag();
			// A new sort order clears paging and the adapter's items, then reloads page 1 as a
			// first load, which builds a new adapter.
			listType = object.getId();
			loadfinish = false;
			page = 1;
			if(adapter != null){
				adapter.removeAll();
			}
			loadData(true);
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		loadMore = null;
		listView = null;
		adapter = null;
	}

	@Override
	public void onPause() {
		// Analytics page tracking is ended here and started again in onResume, so each visible
		// period is counted once.
		MobclickAgent.onPageEnd("JournalActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("JournalActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}

}
