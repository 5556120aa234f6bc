/*
 * Shows the newspaper tab: a pull-to-refresh list of paper products under a header with a looping
 * bulletin banner, dot indicators and a keyword search box. The host PaperFragmentActivity fetches
 * the first list page and the banner, then pushes the results back through initListViewData,
 * addBulletinView and setBulletinView. Once a catalog is chosen, loadData fetches further pages
 * itself, ten at a time. The shared fields page, loadfinish and isNetWorkComplete keep
 * pull-refresh, catalog changes and scroll paging in step, so that only one page request is in
 * flight and paging stops after a short or empty page. Clicks open detail, search-result or banner
 * web activities.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.PaperDetailActivity;
import com.welratec.reader.PaperFragmentActivity;
import com.welratec.reader.PaperResultActivity;
import com.welratec.reader.R;
import com.welratec.reader.WapBannerActivity;
import com.welratec.reader.adpater.BannerAdapter;
import com.welratec.reader.adpater.PaperAdapter;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.bean.Feature;
import com.welratec.reader.bean.PaperProduct;
import com.welratec.reader.bean.ProductList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ViewUtil;
import com.welratec.reader.view.AutoGallery;
import com.welratec.reader.view.pull.lib.PullToRefreshBase;
import com.welratec.reader.view.pull.lib.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class NewspaperFragement extends BaseFragment implements View.OnClickListener{
	private View mContentView;
	private PullToRefreshListView mPullRefreshListView;
	private View headerView;
	/**
	 * "-1" means no catalog is chosen yet; refresh then goes back to the host activity instead of
	 * calling loadData.
	 */
	private String catalogId = "-1";
	private ListView listView;
	private PaperAdapter adapter;
	/**
	 * Next page number to request; reset to 1 on refresh or catalog change and raised only after a
	 * non-empty page arrives.
	 */
	private int page = 1;
	/**
	 * Set once a page comes back empty or with fewer than 10 items, which stops scroll paging
	 * until the next reset.
	 */
	private boolean loadfinish = false;
	private BannerAdapter bannerAdapter;
	private AutoGallery gallery;
	private LinearLayout circlesLayout;
	private ImageView[] circlesViews;
	private TextView bannerTitle;
	private SQLiteUtil sqllite;
	private EditText keywordText;
	private int textfieldHeight;
	private int lastItem;
	private View loadMore;

	/**
	 * Starts false, so scroll paging can only begin after some loadData request has reached
	 * onFinish; it is cleared while a page request is in flight.
	 */
	private boolean isNetWorkComplete = false;	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view tree is built and the first data requested only once; later calls reuse the
		// same view and keep its list and banner state.
		if(mContentView == null){
			mContentView =inflater.inflate(R.layout.newspaper_activity, container, false);
			setTitle(mContentView, getResources().getString(R.string.newspaper));
			headerView = inflater.inflate(R.layout.paper_content_head,null);
			loadMore = inflater.inflate(R.layout.load_more, null);
			initPage();
			PaperFragmentActivity activity = (PaperFragmentActivity)getActivity();
			activity.requestHttpData("0");
			activity.requestBannerData();
		}
			// A reused view may still be attached to its old container, and a view can have only
			// one parent, so it is detached before being returned again.
			ViewGroup parent = (ViewGroup)mContentView.getParent();
		    if(parent != null){
		      parent.removeView(mContentView);
		    }
		    return mContentView;
	}
	
	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			getActivity().finish();
			break;
		case R.id.btn_tv:
			PaperFragmentActivity activity= ((PaperFragmentActivity)getActivity());
			List<Feature> features =activity.getPupSelectName();
			if(features == null || features.isEmpty()){
				break;
			}
			// The category popup is only shown when the host activity has features to list in it.
			activity.showPopupWindow(mContentView.findViewById(R.id.back_btn), "0");
			break;
		default:
			break;
		}
	}

	private void initPage() {
		ViewUtil.setContentMargin(getActivity(), mContentView);
		mContentView.findViewById(R.id.menu_btn).setVisibility(View.GONE);
		TextView btnTv =(TextView) mContentView.findViewById(R.id.btn_tv);
		btnTv.setVisibility(View.VISIBLE);
		btnTv.setText(getString(R.string.tab_cat));
		btnTv.setOnClickListener(this);
		View view  = mContentView.findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);
		mPullRefreshListView = (PullToRefreshListView) mContentView.findViewById(R.id.paper_list);
		// A refresh clears list items, banner data and dots and then asks for the banner again. It
		// reloads the list through loadData when a catalog is set; otherwise the host reloads it
		// and the spinner is stopped at once.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				loadfinish = false;
				page = 1;
				if(adapter != null){
					adapter.removeAll();
				}
				if(bannerAdapter !=null){
					bannerAdapter.clear();
					circlesLayout.removeAllViews();
				}
				PaperFragmentActivity activity = (PaperFragmentActivity)getActivity();
				activity.requestBannerData();
				if(!catalogId.equals("-1")){
					loadData(false);
				}else{
					activity.requestHttpData("0");
					mPullRefreshListView.onRefreshComplete();
				}
			}
			
		});
		listView  = mPullRefreshListView.getRefreshableView();
		listView.addHeaderView(headerView);
		listView.setOnScrollListener(new PaperScrollListener());
		gallery = (AutoGallery) headerView.findViewById(R.id.magazine_banner);
		circlesLayout = (LinearLayout) headerView.findViewById(R.id.circles);
		bannerTitle = (TextView) headerView.findViewById(R.id.banner_title);
		sqllite = new SQLiteUtil(getActivity());
		keywordText = (EditText) headerView
				.findViewById(R.id.magzine_search);
		textfieldHeight = Constant.dip2px(getActivity(), 40);
		// Both the keyboard search action and a hardware Enter key start a search; returning true
		// consumes every editor action, including others.
		keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keyword = v.getText().toString();
					startActivity(keyword);
				}else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					String keyword = v.getText().toString();
					startActivity(keyword);
				}
				return true;
			}
		});
	}
	
	/**
	 * Replaces the adapter with the host-supplied first page; later pages from loadData are
	 * appended to this adapter.
	 */
	public void initListViewData(List<PaperProduct> beans){
		adapter =  new PaperAdapter(getActivity(),listView, beans);
		adapter.setOnItemClickListener(new PaperListOnItemClickListener());
		listView.setAdapter(adapter);
		// Scrolls down by about 40dp, presumably to tuck the search field out of view at first.
		listView.scrollTo(0, textfieldHeight);
	}
	
	/**
	 * Empty or null keywords are ignored; otherwise the keyword is saved to the local SQLite
	 * history before the result screen opens.
	 */
	private void startActivity(String keyword) {
		if (keyword != null && !"".equals(keyword)) {
			sqllite.insertKeyword(keyword);
			Intent intent = new Intent(getActivity(),
					PaperResultActivity.class);
			intent.putExtra("ptype", "0");
			intent.putExtra("keyword", keyword);
			startActivity(intent);
		}
	}
	
	public void setBulletinView(int visbile){
		headerView.findViewById(R.id.paper_banner_layout).setVisibility(visbile);
		headerView.findViewById(R.id.banner_line).setVisibility(visbile);
	}
	
	/**
	 * The banner adapter is created on first call and refilled afterwards, so the gallery keeps
	 * one adapter across refreshes.
	 */
	public void addBulletinView(List<Bulletin> bulletins){
		if (bannerAdapter == null) {
			bannerAdapter = new BannerAdapter(getActivity(), bulletins,gallery);
			gallery.setAdapter(bannerAdapter);
		} else {
			bannerAdapter.setData(bulletins);
			bannerAdapter.notifyDataSetChanged();
		}
		
		//当只有一个元素的时候设置显示当前该元素
		if(bulletins.size() <= 1){
			gallery.setSelection(0);
		}else{
			// Starting at five times the count lets the looping gallery scroll backwards as well;
			// with 3 bulletins it starts at 15, and 15 % 3 = 0 shows the first bulletin.
			gallery.setSelection(bulletins.size()*5);
		}
		addSelectCirclesView(bulletins.size());
		
		gallery.setOnItemClickListener(new OnBannerClickListener());
		gallery.setOnItemSelectedListener(new OnBannerItemSelectedListener());
		gallery.start();
	}
	
	/**
	 * Builds one dot per bulletin and marks the first as selected to match the starting position;
	 * the dots are appended, so refresh removes the old ones first.
	 */
	private void addSelectCirclesView(int count) {
		circlesViews = new ImageView[count];

		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		imageParams.setMargins(0, 0, Constant.dip2px(getActivity(), 5), 0);

		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(getActivity());
			circlesViews[i] = imageView;
			circlesViews[i].setLayoutParams(imageParams);

			if (i == 0) {
				circlesViews[i]
						.setBackgroundResource(R.drawable.selection_home_circle_select);
			} else {
				circlesViews[i]
						.setBackgroundResource(R.drawable.selection_home_circle);
			}
			circlesLayout.addView(imageView);
		}
	}

	/**
	 * A new catalog from the popup restarts paging at page 1 with an empty list and loads with the
	 * progress dialog.
	 */
	public void choosePupWindow(){
		loadfinish = false;
		page = 1;
		if(adapter != null){
			adapter.removeAll();
		}
		loadData(true);
	}
	
	/**
	 * When fristLoad is true, the network is checked and a dialog is shown before the request and
	 * closed on success. Without a network it returns early and onFinish never runs, so the paging
	 * flags are left as they were.
	 */
	private void loadData(final  boolean fristLoad){
		final PaperFragmentActivity activity =(PaperFragmentActivity)getActivity();
		if(fristLoad){
			if(!NetWorkTool.isAccessNetwork(getActivity())){
				Constant.setNetwork(getActivity());
				return;
			}
			activity.openDialog();
		}
		String ptype = "0";
		String catalogid = catalogId;
		String key = Constant.KEY;
		RequestParams requestParams = new RequestParams();
		requestParams.put("mobileType", "0");
		requestParams.put("ptype",ptype);
		requestParams.put("catalogid", catalogId);
		requestParams.put("count", "10");
		requestParams.put("page", String.valueOf(page));
		requestParams.put("key", Constant.KEY);
		requestParams.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
		// The sign is the MD5 of ptype, catalog id and key followed by a fixed suffix, and it must
		// match the parameters sent above.
		String signArg = MD5Util.getMD5Encoding(ptype+ catalogid + key + "SIGN_SALT_PLACEHOLDER");
		requestParams.put("sign", signArg);
		requestParams.put("fileType", "json");
		
		String requestURL =getString(R.string.paper_list);
		SpiderHttpClient.get(getActivity(), requestURL, requestParams, new GsonHttpResponseHandler<ProductList>(ProductList.class) {
			@Override
			public void onSuccess(ProductList result) {
				if(fristLoad){
					activity.closeDialog();
				}
				boolean success=isRequestSuccess(result.getResult());
				if (!success) {
					showToast(result.getMessage());
				} else {
					List<PaperProduct> beans =result.getResultInfo();
					if(beans==null || beans.isEmpty()){
						loadfinish = true;
					}else{
						page++;
						adapter.addItems(beans);
						adapter.notifyDataSetChanged();
						int count = beans.size();
						// A page shorter than the requested 10 items is taken as the last one; for
						// example, 7 items sets loadfinish.
						if(count < Integer.parseInt("10")){
							loadfinish = true;
						}
					}
				}
			}

			@Override
			public void onFailure(Throwable error) {
				activity.closeDialog();
				showToast(R.string.network_error);
			}

			// Runs after success or failure; it re-enables scroll paging, removes the loading
			// footer and ends any pull-refresh spinner.
			@Override
			public void onFinish() {
				isNetWorkComplete = true;
				listView.removeFooterView(loadMore);
				mPullRefreshListView.onRefreshComplete();
			}
		});
	}
	
	private class PaperScrollListener  implements AbsListView.OnScrollListener{

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			lastItem = firstVisibleItem + visibleItemCount ;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// A new page is requested only when scrolling has stopped on the last row, more data
			// may exist and no earlier request is pending.
			if (scrollState == SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() == view.getCount() - 1 && !loadfinish
					&& isNetWorkComplete) {
				listView.addFooterView(loadMore);
				loadData(false);
				listView.setSelection(lastItem);
				// Clearing the flag right after the request starts blocks further scroll events
				// from starting a duplicate page load until onFinish.
				isNetWorkComplete = false;
			}
		}
		
	}
	
	private class PaperListOnItemClickListener implements PaperAdapter.OnItemClickListener{

		@Override
		public void onClick(View v, PaperProduct item) {
			Intent intent = new Intent(getActivity(),
					PaperDetailActivity.class);
			// A null item still builds an intent, but nothing is started.
			if(item != null){
				Bundle bundle = new Bundle();
				bundle.putString("productid", item.getId());
				bundle.putString("ptype", "0");
				bundle.putString("catalogid", item.getCatalogid());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}		
	}
	
	public class OnBannerItemSelectedListener implements
			AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			PaperFragmentActivity activity = (PaperFragmentActivity)getActivity();
			List<Bulletin> bzBulletins = activity.getBzBulletins();
			if(bzBulletins==null||bzBulletins.isEmpty()){
				return ;
			}
			// The loop runs over the banner adapter's data, while the index comes from the host's
			// bulletin list; both lists and circlesViews are expected to be the same size.
			int length = bannerAdapter.getData().size();
			// the gallery loops, so map its position onto a bulletin index
			int index =position % bzBulletins.size();
			for (int j = 0; j < length; j++) {
				if (index == j) {
					bannerTitle.setText(bzBulletins.get(j).getTitle());
					circlesViews[j]
							.setBackgroundResource(R.drawable.selection_home_circle_select);
				} else {
					circlesViews[j]
							.setBackgroundResource(R.drawable.selection_home_circle);
				}
			}
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	}
	
	public class OnBannerClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
				// The gallery position is passed straight to the adapter, so any mapping of the
				// looping position is left to BannerAdapter.getItem.
				Bulletin banner = bannerAdapter.getItem(position);
				if(banner != null){
					Intent intent = new Intent();
					intent.setClass(getActivity(),
							WapBannerActivity.class);
					intent.putExtra("bannerURL", banner.getAdvlinkpath());
					startActivity(intent);
				}
		}
		
	}
	
	@Override
	public void onPause() {
		// The page-end and page-start calls pair up to record time spent on this screen under the
		// fragment's name in the analytics library.
		MobclickAgent.onPageEnd("NewspaperFragement"); 
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("NewspaperFragement"); 
		super.onResume();
	}
}
