/*
 * Shows a paged list of paper products in one of three modes chosen by intent extras: keyword
 * search, catalog id or special id. onCreate runs loadData(true) once with a progress dialog.
 * Further pages load through loadData(false) when the scroll listener finds the list idle at its
 * last row. The page, loading and loadfinish fields are shared by the scroll listener and the
 * response callbacks, and together they decide when the next page may be fetched. Tapping an item
 * opens its detail screen.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.PaperListAdapter;
import com.welratec.reader.bean.PaperProduct;
import com.welratec.reader.bean.ProductList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParamsUtils;
import com.welratec.reader.util.StringUtils;

import java.util.List;

/**
 * 报刊列表 Activity
 * 
 */
public class PaperListActivity extends BaseActivity {
	
	/**
	 * page is the next page to request. It starts at 1 and advances only after a non-empty page
	 * arrives. lastItem and totalCount hold the latest scroll position.
	 */
	private int page = 1,totalCount;
	private int lastItem;
	/**
	 * loading blocks a second page request while one is running; loadfinish stops further requests
	 * once a short or empty page has arrived.
	 */
	private boolean isSearch,loadfinish = false,loading = false;
	private String pType,keyword,catalogId,specialiId;
	
	private ListView paperListView;
	private PaperListAdapter papersAdapter;
	private static final int PAGE_COUNT = 10;
	private View loadMore;
	
	private LinearLayout homeTab;
	private int redColor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paper_list_activity);
		initPage();
		loadData(true);
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		changeButtomItemBackGuound();
		homeTab.setBackgroundResource(R.drawable.tab_press_focus);
		setTabLayoutColor(homeTab, redColor);
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		if(!isClick && pagerIndex == 0){
			
			viewPager.setCurrentItem(1);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		if(!clickButtomBar(v)){
			
			
			switch (v.getId()) {
			
				case R.id.back:
					finish();
					break;
					
				// The selected tab is stored in Constant before ReadFragmentActivity starts, and
				// then this screen closes.
				case R.id.home:
					Intent intent = new Intent(PaperListActivity.this,ReadFragmentActivity.class);
					Constant.SELECTED_TAB = R.id.navigation_home;
					startActivity(intent);
					finish();
					break;
					
			}
		}
	}
	
	public void initPage() {
		
		isSearch = getIntent().getBooleanExtra("search", false);
		keyword = getIntent().getStringExtra("keyword");
		pType = getIntent().getStringExtra("ptype");
		catalogId = getIntent().getStringExtra("catalogid");
		specialiId = getIntent().getStringExtra("specialid");
		// In search mode the title is the search title format filled with the keyword; otherwise
		// it is the sortName extra passed in by the catalogue screen.
		if(isSearch){
			
			String titleName = getResources().getString(R.string.search_title_name);
			setTitle(String.format(titleName, keyword));
			
		}else{
			
			setTitle(getIntent().getStringExtra("sortName"));
		}
		View back = findViewById(R.id.back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		// The footer is inflated once and reused: it is added while a page loads and removed when
		// the load ends.
		loadMore = LayoutInflater.from(this).inflate(R.layout.load_more,null);
		homeTab = (LinearLayout) findViewById(R.id.navigation_home);
		redColor = getResources().getColor(R.color.tab_text_red);
		initButtomBar(this);
		initSlideMenu();
		paperListView = (ListView)findViewById(R.id.paper_list);
		paperListView.setOnItemClickListener(new OrderListOnItemClickListener());
		paperListView.setOnScrollListener(new OrderScrollListener());
	}
	
	/**
	 * 加载数据
	 * 
	 * @param   init 是否第一次加载
	 *   
	 */
	private void loadData(final boolean init){
		
	   /** 
	    * 如果是第一次加载，弹出提示
	    */ 
		if (init) {
			// Only the first load checks the network and opens the dialog; paged loads use the
			// footer as their indicator.
			if (!NetWorkTool.isAccessNetwork(this)) {
				Constant.setNetwork(this);
				return;
			}
			openDialog();
		}
		
		// The sign joins whichever of these parts apply, in this order, then the key and a fixed
		// string, and hashes the result with MD5. For a catalog list that gives pType + catalogId
		// + key + the fixed string.
		StringBuilder builder = new StringBuilder();
		if(isSearch){
			builder.append(pType);
		}
		if(catalogId != null && !"".equals(catalogId)){
			builder.append(pType);
			builder.append(catalogId);
		}
		if(specialiId != null && !"".equals(specialiId)){
			builder.append(specialiId);
		}
		builder.append(Constant.KEY);
		builder.append("SIGN_SALT_PLACEHOLDER");
		RequestParams parmas = new RequestParams();
		parmas.put("mobileType", "0");
		parmas.put("ptype", pType);
		// Only one filter goes into the params, tested in the order search, catalog, special.
		if(isSearch){
			parmas.put("keyword", ParamsUtils.encode(keyword));
		}else if(catalogId != null && !"".equals(catalogId)){
			parmas.put("catalogid", catalogId);
		}else if(specialiId != null && !"".equals(specialiId)){
			parmas.put("specialid", specialiId);
		}
		parmas.put("count", String.valueOf(PAGE_COUNT));
		parmas.put("page", String.valueOf(page));
		parmas.put("key", Constant.KEY);
		DisplayMetrics dm =  getResources().getDisplayMetrics();
		parmas.put("width", String.valueOf(dm.widthPixels));
		parmas.put("sign", MD5Util.getMD5Encoding(builder.toString()));
		parmas.put("fileType", "json");
		String requestURL = getString(R.string.paper_list);

		// The last matching case picks the URL: a special id overrides search, and search
		// overrides the default list.
		if(isSearch){
			requestURL = getString(R.string.paper_search);
		}
		if(specialiId != null && !"".equals(specialiId)){
			
			requestURL = getString(R.string.paper_special_list);
		}
		
		SpiderHttpClient.get(this, requestURL, parmas, new GsonHttpResponseHandler<ProductList>(ProductList.class) {
			
			@Override
			public void onSuccess(ProductList bean) {
				loading = false;
				// paperListView is null after onDestroy, so a response that arrives later returns
				// here without touching any views.
				if (paperListView == null) {
					return;
				}
				
				if (init) {
					closeDialog();
					
				} else {
					paperListView.removeFooterView(loadMore);
				}
				
				// On an unsuccessful result, page and loadfinish stay as they were, so a later
				// scroll can request the same page again.
				if (!isRequestSuccess(bean.getResult())) {
					showToast(bean.getMessage());
					return;
				}
				
				List<PaperProduct> pagerList = bean.getResultInfo();
				if (pagerList == null || pagerList.isEmpty()) {
					loadfinish = true;
					if(init && isSearch){
						searchNoData();
					}
					return;
				}
				
				page++;
				
				if (init) {
					
					papersAdapter = new PaperListAdapter(PaperListActivity.this,paperListView, pagerList);
					// The footer is added before setAdapter and removed at once. This makes the
					// list wrap its adapter for footers, so the scroll listener can add the footer
					// again later.
					paperListView.addFooterView(loadMore);
					paperListView.setAdapter(papersAdapter);
					paperListView.removeFooterView(loadMore);
					if(isSearch){
						papersAdapter.setKeyword(keyword);
					}
				} else {
					papersAdapter.addItems(pagerList);
					papersAdapter.notifyDataSetChanged();
					paperListView.removeFooterView(loadMore);
				}

				int count = pagerList.size();
				// A full page of 10 leaves loadfinish false, so another page may be fetched; a
				// page of 7 sets it true and stops paging.
				if (count < PAGE_COUNT) {
					loadfinish = true;
				} else {
					loadfinish = false;
				}
			}

			@Override
			public void onFailure(Throwable error) {
				loading = false;
				// closeDialog runs even on paged loads. The load-more footer of a paged load is
				// removed, so the next scroll can add it again.
				closeDialog();
				if (!init && paperListView != null) {
					paperListView.removeFooterView(loadMore);
				}
				showToast(R.string.network_error);
				return;
			}
		});
	}
	
	private void searchNoData(){
		
		findViewById(R.id.no_search_layout).setVisibility(View.VISIBLE);
		TextView textView = (TextView)findViewById(R.id.search_text);
		String text = textView.getText().toString();
		text = text.replace("key", keyword);
		textView.setText(StringUtils.getHighlightStyle(keyword, text, getResources().getColor(R.color.tab_text_red)));
		findViewById(R.id.return_btn).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/***
	 * 项目点击监听 
	 */
	private class OrderListOnItemClickListener implements OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// While the footer is attached the list's adapter is wrapped, and the footer's
			// position yields a null item, which this check skips.
			PaperProduct product = (PaperProduct) parent.getAdapter().getItem(position);
			if (product != null) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putString("productid", product.getId());
				bundle.putString("ptype", pType);
				bundle.putString("catalogid", product.getCatalogid());
				intent.setClass(PaperListActivity.this, PaperDetailActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}
	
	private class OrderScrollListener implements OnScrollListener{

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
			
			// lastItem equals totalCount once the final row is on screen: with 6 as the first
			// visible position and 4 rows visible, a 10-row list gives 10 for both.
			lastItem = firstVisibleItem + visibleItemCount;
			totalCount = totalItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			
			// A load starts only when scrolling has stopped at the
			// bottom, with at least one full page shown and more pages still expected.
			if (lastItem == totalCount && totalCount >= PAGE_COUNT && scrollState == OnScrollListener.SCROLL_STATE_IDLE && !loadfinish && !loading) {
				
				// loading is set before the request starts, so another idle event cannot start a
				// second one; both callbacks clear it.
				paperListView.addFooterView(loadMore);
				loading = true;
				loadData(false);
			}
		}
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Clearing these references lets a late callback find paperListView null and return early.
		loadMore = null;
		homeTab = null;
		paperListView = null;
		papersAdapter = null;
	}
	
}
