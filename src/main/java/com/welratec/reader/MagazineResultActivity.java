/*
 * Shows paged magazine search results for a keyword passed in the launching intent, with a search
 * box in a list header for new searches. onCreate builds the views and sends the first request.
 * requestHttpData fetches ten journals per page, and its callback either creates the adapter or
 * appends to it, then advances page. MagazineScrollListener asks for the next page when the list
 * stops at its last row, using the loadMore footer as an in-flight flag. An empty result shows
 * emptyList, which is filled once with hot words that start a new search when tapped.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.JournalAdapter;
import com.welratec.reader.adpater.SearchKeyAdpter;
import com.welratec.reader.bean.HotWord;
import com.welratec.reader.bean.HotWordsList;
import com.welratec.reader.ui.entity.magazine.Journal;
import com.welratec.reader.bean.ResultInfo;
import com.welratec.reader.bean.ResultList;
import com.welratec.reader.bean.SearchList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParamsUtils;
import com.welratec.reader.util.SQLiteUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MagazineResultActivity extends BaseActivity {

	private ListView listView;
	private ListView emptyList;
	private JournalAdapter adapter;
	private View headerView;
	private View loadMore;
	private EditText keywordText;
	private SQLiteUtil sqllite;
	/**
	 * Next page to request, starting at 1. It rises only when a response brings at least one
	 * journal, and searchKey resets it.
	 */
	private int page = 1;
	private int lastItem;
	/**
	 * Set once a page returns fewer than ten journals or none, which stops further scroll loads
	 * until searchKey clears it.
	 */
	private boolean loadfinish = false;
	private String keyword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.magazine_result_activity);
		initPage();
		// Passing true shows the progress dialog and builds a fresh adapter from the result.
		requestHttpData(true);
	}

	/**
	 * init page
	 */
	public void initPage() {
		keyword = getIntent().getStringExtra("keyword");
		setTitleName(R.string.magazine);
		LayoutInflater inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.paper_search_head, null);
		loadMore = inflater.inflate(R.layout.load_more, null);
		View buttonBack = findViewById(R.id.back_btn);
		buttonBack.setVisibility(View.VISIBLE);
		buttonBack.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.magazine_list);
		emptyList = (ListView) findViewById(R.id.empty_list);
		//no result 
		emptyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter here wraps the header added below, and the header's item is null, so
				// the null check ignores taps on the header row.
				HotWord item = (HotWord) parent.getAdapter().getItem(position);
				if(item != null){
					keyword = item.getWord();
					keywordText.setText(keyword);
					searchKey();
				}
			}
		});
		// The same headerView, holding the search box and the no-result message, heads both lists,
		// so it stays visible whether results or hot words are shown.
		emptyList.addHeaderView(headerView);
		// emptyList replaces listView while listView has no adapter or an empty one, which is the
		// case until the first non-empty response.
		listView.setEmptyView(emptyList);
		listView.addHeaderView(headerView);
		listView.setOnScrollListener(new MagazineScrollListener());

		sqllite = new SQLiteUtil(this);
		keywordText = (EditText) headerView.findViewById(R.id.paper_search);
		keywordText.setText(keyword);
		keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Both the IME search action and a hardware Enter key search with the box's
				// current text. Returning true consumes every editor action, including ones that
				// start nothing.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					keyword = v.getText().toString();
					searchKey();
				} else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					keyword = v.getText().toString();
					searchKey();
				}
				return true;
			}
		});
	}
	
	private void searchKey(){
		// Order matters: page and loadfinish are reset and old rows cleared before the request, so
		// the new keyword starts at page 1 and gets a new adapter.
		this.page = 1;
		loadfinish = false;
		if(adapter != null){
			adapter.removeAll();
		}
		requestHttpData(true);
		// The keyword goes to SQLiteUtil after the request is sent, whatever the request's
		// outcome.
		sqllite.insertKeyword(keyword);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}

	/**
	 * http request data
	 * 
	 * @param fristLoad
	 *            true on the first load, false when loading more.
	 */
	private void requestHttpData(final boolean fristLoad) {
		// Only the first load checks connectivity and shows the dialog. Load-more requests rely
		// instead on the loadMore footer that the scroll listener adds.
		if(fristLoad){
			if (!NetWorkTool.isAccessNetwork(this)) {
				Constant.setNetwork(this);
				return;
			}
			openDialog();
		}
		// These copies of keyword and page feed the sign, so it matches the values sent in this
		// request.
		final String keyword = this.keyword;
		final int page = this.page;
		final String keyStr = Constant.KEY;
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("fileType", "json");
		params.put("sType", "3");
		params.put("keyword", ParamsUtils.encode(this.keyword));
		params.put("count", "10");
		params.put("page", String.valueOf(this.page));
		params.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
		params.put("key", Constant.KEY);
		// sign is the MD5 of keyword, the count "10", page, key and a fixed suffix. For example,
		// keyword "art" on page 2 hashes "art102" followed by key and the suffix.
		params.put("sign", MD5Util.getMD5Encoding(keyword + "10" + page + keyStr + "SIGN_SALT_PLACEHOLDER"));
		String url = getResources().getString(R.string.getSearchList);
		SpiderHttpClient.get(this, url, params,
				new GsonHttpResponseHandler<SearchList>(SearchList.class) {

					@Override
					public void onSuccess(SearchList t) {
						if (fristLoad) {
							closeDialog();
						} else {
							// Removing the footer on a load-more response also lets the scroll
							// listener request again, since it checks getFooterViewsCount() == 0.
							listView.removeFooterView(loadMore);
						}
						if (!isRequestSuccess(t.getResult())) {
							showToast(t.getMessage());
							return;
						}else{
							// A null and an empty conversion result both take the no-result branch
							// below.
							List<Journal> list = getJournals(t.getSearchList());
							if (list != null && !list.isEmpty()) {
								MagazineResultActivity.this.page++;
								if (fristLoad) {
									MagazineResultActivity.this.headerView.findViewById(
													R.id.empty_layout_head)
											.setVisibility(View.GONE);
									adapter = new JournalAdapter(
											MagazineResultActivity.this,
											listView, list);
									adapter.setOnItemClickListener(new MagazineListOnItemClickListener());
									// The footer is added before setAdapter and removed right
									// after, so later addFooterView calls from the scroll listener
									// work. Before API 19, ListView accepts footers only if one
									// was present when the adapter was set.
									listView.addFooterView(loadMore);
									listView.setAdapter(adapter);
									listView.removeFooterView(loadMore);
								} else {
									MagazineResultActivity.this.headerView.findViewById(
													R.id.empty_layout_head)
											.setVisibility(View.GONE);
									adapter.addItems(list);
									adapter.notifyDataSetChanged();
									listView.removeFooterView(loadMore);
								}
								int len = list.size();
								// A short page ends paging. With 7 journals, page still advances
								// to 2, but loadfinish turns true, so scrolling requests nothing
								// more.
								if (len < Integer
										.parseInt("10")) {
									loadfinish = true;
								}
							} else {
								// An empty response on any page shows the no-result header and hot
								// words. On later pages listView keeps its rows, so emptyList
								// appears only if the adapter is empty.
								loadfinish = true;
								visibilityEmptyView();
							}
						}
					}

					@Override
					public void onFailure(Throwable error) {
						// Failure undoes the same UI as success but leaves page and loadfinish
						// unchanged, so after a failed load-more another stop at the bottom
						// requests the same page.
						if (fristLoad) {
							closeDialog();
						} else {
							listView.removeFooterView(loadMore);
						}
						showToast(R.string.network_error);
					}
				});
	}

	/**
	 * Converts the first search result group into journals.
	 */
	private List<Journal> getJournals(List<ResultList> list){
		// Returns null rather than an empty list when there is nothing to convert. Groups after
		// the first are ignored.
		List<Journal> data = null;
		if(list != null && !list.isEmpty()){
			ResultList resultList = list.get(0);
			if(resultList != null){
				List<ResultInfo> resultInfoList = resultList.getResultList();
				if(resultInfoList != null && !resultInfoList.isEmpty()){
					data = new ArrayList<Journal>();
					for(ResultInfo info : resultInfoList){
						Journal j = new Journal();
						j.setId(info.getId());
						j.setPicture(info.getPicture());
						j.setTitle(info.getTitle());
						j.setScore(info.getScore());
						j.setPeriodNumber(info.getPeriodNumber());
						j.setNewestPeroid(info.getNewestPeroid());
						data.add(j);
					}
				}
			}
		}
		return data;
	}
	
	/**
	 * When no result show
	 */
	private void visibilityEmptyView() {
		listView.setEmptyView(emptyList);
		headerView.findViewById(R.id.empty_layout_head).setVisibility(
				View.VISIBLE);
		// Hot words are fetched only while emptyList has no adapter, so they load once per
		// activity. A failed or empty fetch leaves it null, and the next empty result tries again.
		if (emptyList.getAdapter() == null)
			loadSearchKeyData();
		// empty_tx is a format string filled with the current keyword.
		String tx = getResources().getString(R.string.empty_tx);
		TextView empTx = (TextView) headerView.findViewById(R.id.search_text);
		empTx.setText(String.format(tx, keyword));
	}
	
	private void loadSearchKeyData() {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {
			String signStr = Constant.KEY;
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("key", Constant.KEY);
			params.put("fileType", "json");
			// This sign covers only key and the fixed suffix, since the request carries no keyword
			// or page.
			params.put("sign", MD5Util.getMD5Encoding(signStr+"SIGN_SALT_PLACEHOLDER"));
			
			SpiderHttpClient.post(this,
					getString(R.string.hotword),
					params, new GsonHttpResponseHandler<HotWordsList>(
							HotWordsList.class) {

						@Override
						public void onSuccess(HotWordsList t) {
							if (!isRequestSuccess(t.getResult())) {
								networkHint();
								return;
							}else{
								List<HotWord> list = t.getHotwordsList();
								if (list != null && !list.isEmpty()) {
									SearchKeyAdpter adapter = new SearchKeyAdpter(
											MagazineResultActivity.this, list);
									emptyList.setAdapter(adapter);
								}
							}
						}

						@Override
						public void onFailure(Throwable error) {
							networkHint();
						}
					});
		}
	}

	@Override
	public void onPause() {
		// Page tracking under the name MagazineResultActivity ends before super.onPause and starts
		// before super.onResume.
		MobclickAgent.onPageEnd("MagazineResultActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("MagazineResultActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	/**
	 * Scroll event
	 */
	private class MagazineScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// lastItem is the position just past the last visible row, used to restore the scroll
			// position once the footer is added.
			lastItem = firstVisibleItem + visibleItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// getCount includes header and footer views, so this holds when the very last row is
			// visible and scrolling has stopped.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() == view.getCount() - 1) {
				// A zero footer count means no load-more request is in flight, so a second stop at
				// the bottom while loading sends nothing.
				if (!loadfinish && listView.getFooterViewsCount() == 0) {
					listView.addFooterView(loadMore);
					requestHttpData(false);
					listView.setSelection(lastItem);
				}
			}
		}
	}
	
	/**
	 * Item click
	 *
	 */
	private class MagazineListOnItemClickListener implements JournalAdapter.OnItemClickListener{

		@Override
		public void onClick(View view, Journal journal) {
			Intent intent = new Intent(MagazineResultActivity.this, IssueActivity.class);
			// A null journal starts nothing. The id goes under the extra key spelled jouralId.
			if(journal != null){
				intent.putExtra("jouralId",journal.getId());
				intent.putExtra("title", journal.getTitle());
				startActivity(intent);
			}
		}
		
	}

}
