/*
 * Runs a keyword search over articles, shows the results under a search box placed as the list
 * header, and loads more pages when the list is scrolled to its end. requestHttpData builds the
 * signed request: load-more mode advances the page, while any other mode clears the results and
 * restarts at page 1. setPageData appends each page to sArticles and creates the adapter when the
 * first data arrives. It sets loadfinish when a page brings fewer than 10 items or none.
 * isNetWorkComplete is set when a request finishes and cleared when a load-more starts, so
 * scrolling cannot start overlapping requests.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.ArticleListAdapter;
import com.welratec.reader.bean.ResultInfo;
import com.welratec.reader.bean.ResultList;
import com.welratec.reader.bean.SArticle;
import com.welratec.reader.bean.SearchList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParamsUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticelSearchListActivity extends BaseActivity  {
	
	private LinearLayout searchLayout;

	private List<SArticle> sArticles;
	
	private ArticleListAdapter adapter;
	
	/**
	 * 1-based page number sent to the server; it is reset by a fresh search and advanced by
	 * load-more.
	 */
	private int page = 1;
	
	private boolean loadfinish = false;
	
	private EditText keywordText;
	
	private String keyword;
	
	private View loadMore;
	
	private ListView listView;
	
	private int lastItem;
	
	private boolean isNetWorkComplete = false;

	/**
	 * These values only select the request mode; requestHttpData checks for LOADMORE_INDEX alone,
	 * so REFRESH_INDEX behaves like FIRSTLOAD_INDEX.
	 */
	private final int REFRESH_INDEX = 0x10000101;
    
    private final int LOADMORE_INDEX = 0x10000102;
    
    private final int FIRSTLOAD_INDEX = 0x10000103;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_searche_result_layout);
		findViewById(R.id.menu_btn).setVisibility(View.INVISIBLE);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(this);
		setTitleName(R.string.selection_search);
		
		searchLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.search_layout, null);
		loadMore = getLayoutInflater().inflate(R.layout.load_more,null);
		// The search layout must have the keyword EditText as its first child.
		keywordText = (EditText)searchLayout.getChildAt(0);
		listView = (ListView)findViewById(R.id.article_list);
		// The header is added before any adapter is set; the adapter is created later in
		// setPageData.
		listView.addHeaderView(searchLayout);
		
		// The first search uses the keyword from the intent, but the search box is not filled with
		// it.
		keyword = getIntent().getStringExtra("keyword");
		
		keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Both the IME search action and a hardware Enter start a fresh search, and
				// returning true consumes every editor action.
				if(actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH){
					keyword = v.getText().toString();
					requestHttpData(FIRSTLOAD_INDEX);
				}else if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
					keyword = v.getText().toString();
					requestHttpData(FIRSTLOAD_INDEX);
				}
				return true;
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(ArticelSearchListActivity.this, ReadArticleActivity.class);
				intent.putExtra("ids", (Serializable) getIds(sArticles));
				// The row id from the adapter is passed rather than position, since position also
				// counts the header row.
				intent.putExtra("position", (int) id);
				startActivity(intent);
			}
			
		});
		listView.setOnScrollListener(new SelectionScrollListener());
		requestHttpData(FIRSTLOAD_INDEX);
	}
	
	private void requestHttpData(int index) {
	        openDialog();
		
        String key = null;
		if(index == LOADMORE_INDEX){
			page++;
		}else{
			// Clears the old results on screen before a fresh search so new ones do not append to
			// them.
			if(sArticles != null) { sArticles.clear(); adapter.notifyDataSetChanged(); }
			page = 1;
		}
		key = keyword;

		int pagei = page;
		String key2 = Constant.KEY;
		String pSource = "10";
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("fileType", "json");
		// The keyword is encoded in the param, but the sign below uses it raw.
		params.put("keyword", ParamsUtils.encode(keyword)); // chinese need encode
		params.put("count", "10");
		params.put("page", String.valueOf(pagei));
		params.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
		params.put("key", Constant.KEY);
		// The sign is an MD5 of the raw keyword, the source "10", the page, the key and a fixed
		// suffix, e.g. keyword "x" on page 2 starts "x102". The source appears only in the sign,
		// not as a param.
		params.put("sign", MD5Util.getMD5Encoding(key+pSource+pagei+key2+"SIGN_SECRET_PLACEHOLDER"));
		
		String url = getResources().getString(R.string.getSearchList);

		SpiderHttpClient.get(this, url, params, new GsonHttpResponseHandler<SearchList>(SearchList.class) {

			@Override
			public void onFailure(Throwable error) {
				showToast(R.string.network_error);
			}

			@Override
			public void onSuccess(SearchList searchList) {
				if (isRequestSuccess(searchList.getResult())) {
					setPageData(searchList);
				}
			}

			@Override
			public void onFinish() {
				// Marks the request done so load-more can fire again, and removes the footer added
				// for load-more.
				isNetWorkComplete = true;
				listView.removeFooterView(loadMore);
				closeDialog();
			}

		});
	}
	
	private void setPageData(SearchList searchList){
	    List<ResultList> articleList = searchList.getSearchList();
        if (articleList != null && !articleList.isEmpty()) {
            // Only the first ResultList's entries are shown.
            List<ResultInfo> lists = articleList.get(0).getResultList();
            if (sArticles == null) {
                sArticles = new ArrayList<SArticle>();
                adapter = new ArticleListAdapter(this,sArticles);
                listView.setAdapter(adapter);
            }
            if(lists != null && !lists.isEmpty()){
                for (int i = 0; i < lists.size(); i++) {
                    SArticle sArticle = new SArticle();
                    sArticle.setId(lists.get(i).getId());
                    sArticle.setPicture(lists.get(i).getPicture());
                    sArticle.setTitle(lists.get(i).getTitle());
                    sArticles.add(sArticle);
                }
                adapter.notifyDataSetChanged();
                // The limit equals the count of 10 sent in the request, so a short page means the
                // last one, e.g. 7 items sets loadfinish.
                if(lists.size() < Integer.valueOf("10")){
                    loadfinish = true;
                }
            }else{
                // An empty page, including an empty load-more page, shows this toast and stops
                // further loading.
                showToast("未搜索到匹配内容");
                loadfinish = true;
            }
        }
	}
	
	private class SelectionScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// load the next page once the list stops at its end
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && 
			        view.getLastVisiblePosition() == view.getCount() - 1 && !loadfinish && isNetWorkComplete) {
				// The footer shows while loading and is removed in the request's onFinish.
				listView.addFooterView(loadMore);
				requestHttpData(LOADMORE_INDEX);
				listView.setSelection(lastItem);
			    // Clearing the flag blocks further load-more requests until onFinish sets it
			    // again.
			    isNetWorkComplete = false;
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so every click here closes the
		// screen.
		finish();
	}
	
	/**
	 * Returns null before any results arrive; otherwise it returns a new list of article IDs in
	 * display order.
	 */
	private List<String> getIds(List<SArticle> sArticles){
        List<String> ids = null;
	    if(sArticles == null){
	        return ids;
	    }else{
	        ids = new ArrayList<String>();
	    }
        if (ids.size() != sArticles.size()) {
            ids.clear();
            for (int i = 0; i < sArticles.size(); i++) {
                ids.add(sArticles.get(i).getId());
            }
        }
        return ids;
	}
	
	/**
	 * The analytics page end is recorded before the base class pauses; onResume records the start
	 * in the same order.
	 */
	public void onPause() {
	    MobclickAgent.onPageEnd("ArticelSearchListActivity");
        MobclickAgent.onPause(this);
	    super.onPause();
	}
	
	public void onResume() {
	    MobclickAgent.onPageStart("ArticelSearchListActivity");
        MobclickAgent.onResume(this);
	    super.onResume();
	}

}
