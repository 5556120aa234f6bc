/*
 * Shows a pull-to-refresh list of periodicals whose header holds a search box and an
 * auto-scrolling banner with dot indicators. On first creation the hosting PaperFragmentActivity
 * is asked for the default first page and the banner data, and it hands them back through
 * initListViewData, addBulletinView and setBulletinView. After setCatalogId and choosePupWindow,
 * loadData fetches further pages of ten itself and appends them to the adapter. The fields page,
 * loadfinish and isNetWorkComplete are shared by pull-refresh, category choice and the
 * bottom-scroll listener: a reset sets page to 1 and clears loadfinish, and a scroll load starts
 * only after the previous request has finished.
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

public class PaperMagazineFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Root view cached across onCreateView calls, so inflation, setup and the initial requests
	 * happen only once per fragment instance.
	 */
	private View mContentView;
	/** 列表页 */
	private ListView listView;
	private PaperAdapter adapter;
	private PullToRefreshListView mPullRefreshListView;
	private LinearLayout circlesLayout;
	private BannerAdapter bannerAdapter;
	private AutoGallery gallery;
	private TextView bannerTitle;
	private View listHeadView;
	/** 栏目id */
	private String catalogId="100048";
	/** 加载下一页page */
	private int page = 1;
	/** 记录加载到最后一项 */
	private int lastItem;
	/** 加载更多 */
	private View loadMore;
	/** 网络请求完成 */
	private boolean isNetWorkComplete = false;
	/** 是否加载完成 */
	private boolean loadfinish = false;
	private EditText keywordText;
	/**
	 * 40dp in pixels, computed once and used as the vertical scroll offset applied each time a new
	 * adapter is installed.
	 */
	private int textfieldHeight;
	/** 本地数据库 */
	private SQLiteUtil sqllite;
	/**
	 * One dot per banner item, rebuilt by addSelectCirclesView and indexed by
	 * OnBannerItemSelectedListener.
	 */
	private ImageView[] circlesViews;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if(null==mContentView){
			mContentView = inflater.inflate(R.layout.paper_magazine_activity, container,false);
			setTitle(mContentView, getResources().getString(R.string.magazine));
			listHeadView = inflater.inflate(R.layout.paper_content_head, null);
			loadMore = inflater.inflate(R.layout.load_more, null);
			initPage();
			PaperFragmentActivity paperActivity=(PaperFragmentActivity) getActivity();
			
			//请求首页数据
			paperActivity.requestHttpData("1");
			//请求banner接口
			paperActivity.requestBannerData();
		
		}
		
		// A View can have only one parent, so the cached view is detached from the container it
		// was last attached to before being returned again.
		ViewGroup parent = (ViewGroup)mContentView.getParent();
		if(null!=parent){
			parent.removeView(mContentView);
		}
		return mContentView;
	}

	/** 设置栏目 */
	public void setCatalogId(String catalogId) {
		this.catalogId = catalogId;
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		if(id==R.id.back_btn){
			getActivity().finish();
		}else if(id==R.id.btn_tv){//分类按钮
			PaperFragmentActivity paperActivity=(PaperFragmentActivity) getActivity();
			List<Feature> features = paperActivity.getPupSelectName();//从接口获取
			// The category popup opens only when the activity already holds a non-empty feature
			// list, and it is anchored at the back button.
			if(null != features && !features.isEmpty()){
				//1 期刊
				paperActivity.showPopupWindow(mContentView.findViewById(R.id.back_btn), "1");
			}
		} 
	}
	
	/**
	 * 初始化view
	 */
	private void initPage() {
		ViewUtil.setContentMargin(getActivity(), mContentView);
		//隐藏菜单按钮
		mContentView.findViewById(R.id.menu_btn).setVisibility(View.GONE);
		//设置分类图标
		TextView tv_cat = (TextView) mContentView.findViewById(R.id.btn_tv);
		tv_cat.setVisibility(View.VISIBLE);
		tv_cat.setText(getString(R.string.tab_cat));
		tv_cat.setOnClickListener(this);
		
		View backView = mContentView.findViewById(R.id.back_btn);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
		
		mPullRefreshListView = (PullToRefreshListView) mContentView
				.findViewById(R.id.magazine_list);
		
		// A refresh resets the paging state and clears both the list and the banner, including its
		// dot views, before anything is requested again.
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadfinish = false;
				page = 1;
				if(null != adapter){
					adapter.removeAll();
				}
				if(null!=bannerAdapter){
					bannerAdapter.clear();
					circlesLayout.removeAllViews();
				}
				PaperFragmentActivity paperActivity = (PaperFragmentActivity) getActivity();
				//请求banner接口
				paperActivity.requestBannerData();
				// For the default catalog the activity reloads page one and the indicator is
				// closed at once; for any other catalog, loadData's onFinish closes it.
				if(!catalogId.equals("100048")){
					loadData(false);
				}else{
				    paperActivity.requestHttpData("1");
				    mPullRefreshListView.onRefreshComplete();
				}
			}
		});
		// The header is added here, before initListViewData sets the adapter, which older ListView
		// versions require.
		listView = mPullRefreshListView.getRefreshableView();
		listView.addHeaderView(listHeadView);
		//滑动listview底部加载更多
		listView.setOnScrollListener(new MagazineScrollListener());	
		gallery = (AutoGallery) listHeadView.findViewById(R.id.magazine_banner);
		//装小图标的布局
		circlesLayout = (LinearLayout)listHeadView.findViewById(R.id.circles);
		//轮播图文描述
		bannerTitle = (TextView)listHeadView.findViewById(R.id.banner_title);
        sqllite=new SQLiteUtil(getActivity());
		// 搜索框
		keywordText = (EditText) listHeadView.findViewById(R.id.magzine_search);
		textfieldHeight = Constant.dip2px(getActivity(), 40);
		// Both the keyboard search action and a hardware Enter key start a search, and returning
		// true consumes every editor action.
		keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keyword = v.getText().toString();
					startActivity(keyword);
				}
				/**判断是否是“回车键” */
				else if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
					String keyword = v.getText().toString();
					startActivity(keyword);
				}
				return true;
			}
		});
	}

	/** 初始化列表页面 */
	public void initListViewData(List<PaperProduct> beans) {
		// Replaces the adapter wholesale with the first page; later pages from loadData are
		// appended to this same adapter.
		adapter = new PaperAdapter(getActivity(), listView, beans);
		adapter.setOnItemClickListener(new MagazineListOnItemClickListener());
		listView.setAdapter(adapter);
		listView.scrollTo(0, textfieldHeight);
	}
	
	private void startActivity(String keyword){
		// A null or empty keyword does nothing; otherwise it is saved to the local keyword table
		// before the result screen opens.
		if(keyword != null && !"".equals(keyword)){
			sqllite.insertKeyword(keyword);
			Intent intent1 = new Intent(getActivity(), PaperResultActivity.class);
			intent1.putExtra("ptype", "1");
			intent1.putExtra("keyword", keyword);
			startActivity(intent1);
		}
	}
	
	/** 显示或隐藏Bulletin */
	public void setBulletinView(int visbile){
		// The banner block and its divider line always switch visibility together.
		listHeadView.findViewById(R.id.paper_banner_layout).setVisibility(visbile);
		listHeadView.findViewById(R.id.banner_line).setVisibility(visbile);
	}

	/** 添加Bulletin */
	public void addBulletinView(List<Bulletin> bulletins) {
		// The first call creates the adapter; later calls reuse it with the new data.
		if (null == bannerAdapter) {
			bannerAdapter = new BannerAdapter(getActivity(), bulletins, gallery);
			gallery.setAdapter(bannerAdapter);
		} else {
			//更新数据
			bannerAdapter.setData(bulletins);
			bannerAdapter.notifyDataSetChanged();
		}
		// Starting far from index 0 leaves room to swipe backwards. For example, with 3 banners
		// the selection is 15, and 15 % 3 = 0, so the first banner and the first dot still match.
		if(bulletins.size()<=1){
			gallery.setSelection(0);
		}else{
			//保证在滑动浏览前有足够的可滑动空间，这是一个trick
			gallery.setSelection(bulletins.size()*5);
		}
		//添加底部选择Item
		addSelectCirclesView(bulletins.size());

		// Listeners are attached after the data and dots are in place, so selection callbacks can
		// index circlesViews; start() begins the auto-scroll.
		gallery.setOnItemClickListener(new OnBannerClickListener());
		gallery.setOnItemSelectedListener(new OnBannerItemSelectedListener());
		gallery.start();
	}

	/**
	 * 添加底部选择item
	 * @param count
	 */
	private void addSelectCirclesView(int count){
		// Views are only appended to circlesLayout here; the refresh listener empties it
		// beforehand. A count of 0 produces no dots.
		circlesViews = new ImageView[count];
		//小图标间隙
		LinearLayout.LayoutParams ivPara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// 5dp right margin spaces the dots apart.
		ivPara.setMargins(0, 0, Constant.dip2px(getActivity(), 5), 0);
		for(int i=0;i<count;i++){
			ImageView iv = new ImageView(getActivity());
			circlesViews[i] = iv;
			iv.setLayoutParams(ivPara);
			// The first dot starts selected, matching the initial banner selection.
			if(i==0){
				circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle_select);
			}else{
				circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle);
			}
			circlesLayout.addView(iv);
		}
	}
	
	/** 选择分类PopupWindow */
	public void choosePupWindow() {
		// Same reset as a pull-refresh for the list only, then a load that shows the progress
		// dialog.
		loadfinish = false;
		page = 1;
		if(null != adapter){
			adapter.removeAll();
		}
		loadData(true);
	}

	/** 加载数据 */
	private void loadData(final boolean fristLoad) {
		// fristLoad controls both the network check and the progress dialog; later pages load
		// silently.
		final PaperFragmentActivity activity = (PaperFragmentActivity) getActivity();
		if(fristLoad){
			// Without network, the request is skipped and control passes to Constant.setNetwork,
			// so the dialog is never opened.
			if (!NetWorkTool.isAccessNetwork(getActivity())) {
				Constant.setNetwork(getActivity());
				return;
			}
			activity.openDialog();
		}
		
		// This local copy has the same value as the field, which is also sent directly as
		// catalogid.
		String catalogId  = this.catalogId;
		String key 		  = Constant.KEY;
		String ptype      = "1";
		String fileType   = "json";
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("ptype", ptype);
		params.put("catalogid", this.catalogId);
		// Page size 10 must match the literal compared in onSuccess, which is how the last page is
		// detected.
		params.put("count", "10");   //添加单页请求个数
		params.put("page", String.valueOf(page));
		params.put("key", Constant.KEY);
		params.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
		// The signature is an MD5 of ptype, catalog id, key and a fixed trailing string, so it is
		// the same for every page.
		params.put("sign",  MD5Util.getMD5Encoding(ptype + catalogId + key + "SIGN_SALT_PLACEHOLDER")); // 加密
		params.put("fileType", fileType);
		String requestURL = getString(R.string.paper_list);
		SpiderHttpClient.get(getActivity(), requestURL, params,new GsonHttpResponseHandler<ProductList>(
				ProductList.class) {
			@Override
			public void onSuccess(ProductList statusCode) {
				if(fristLoad){
					activity.closeDialog();
				}
				// When the server reports failure, its message is shown and page is not advanced.
				if(!isRequestSuccess(statusCode.getResult())){
					showToast(statusCode.getMessage());
					return;
				}
				List<PaperProduct> beans = statusCode.getResultInfo();
				// An empty page marks the end, so the scroll listener stops requesting.
				if (null == beans || beans.isEmpty()) {
					loadfinish = true;
					return;
				}
				// page advances only when items arrive. For example, 10 items move page from 1 to
				// 2 and leave loading open, while 7 items are appended and then set loadfinish.
				page += 1;
				adapter.addItems(beans);
				adapter.notifyDataSetChanged();
				int count = beans.size();
				if (count < Integer.parseInt("10")) {
					loadfinish = true;
					return;
				}
			}

			@Override
			public void onFailure(Throwable error) {
				activity.closeDialog();
				showToast(R.string.network_error);
			}

			@Override
			public void onFinish() {
				// Runs after both success and failure: it re-enables scroll loading, drops the
				// "load more" footer and ends any refresh animation.
				isNetWorkComplete = true;
				listView.removeFooterView(loadMore);
				mPullRefreshListView.onRefreshComplete();
			}
		});
	}

	/**
	 * 点击列表监听
	 * 
	 */
	private class MagazineListOnItemClickListener implements PaperAdapter.OnItemClickListener {
		@Override
		public void onClick(View v, PaperProduct bean) {
			// A null bean starts nothing; otherwise the detail screen receives the product id,
			// type and catalog.
			Intent intent = new Intent(getActivity(), PaperDetailActivity.class);
			if (null != bean) {
				Bundle bundle = new Bundle();
				bundle.putString("productid", bean.getId());// 期刊ID
				bundle.putString("ptype", "1");// 类型 1:期刊
				bundle.putString("catalogid", bean.getCatalogid());
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}

	/**
	 * 滑动加载
	 */
	private class MagazineScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Position just past the last visible row. For example, first 12 plus 6 visible gives
			// 18; it is used to restore position after the footer is added.
			lastItem = firstVisibleItem + visibleItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// getCount includes the header and any footer, so this means the last row of any
				// kind is visible.
				if (view.getLastVisiblePosition() == view.getCount() - 1) {
					// isNetWorkComplete starts false and is set only in loadData's onFinish, so
					// scroll loading begins only after one loadData request has ended, and at most
					// one runs at a time.
					if (!loadfinish && isNetWorkComplete) {
						listView.addFooterView(loadMore);
						loadData(false);
						listView.setSelection(lastItem);
						isNetWorkComplete = false;
					}
				}
			}
		}
	}
	
	/**
     * 轮播图点击监听
     */
    public class OnBannerClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
            // position is passed straight to the adapter, and the click opens the banner's link in
            // a web screen.
            Bulletin logInfo = bannerAdapter.getItem(position);
            if (null != logInfo) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WapBannerActivity.class);
                intent.putExtra("bannerURL", logInfo.getAdvlinkpath());
                startActivity(intent);
            }
		}
	}
    
    /**
     * 轮播图条目切换监听
     */
    public class OnBannerItemSelectedListener implements
            AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
            // Titles and the modulo come from the activity's bulletin list, while the loop runs
            // over the adapter's data. For example, with 3 bulletins, position 16 gives index 1.
            PaperFragmentActivity fragmentActivity = (PaperFragmentActivity)getActivity();
            List<Bulletin> bannerList = fragmentActivity.getZzBulletins();
            if(null == bannerList || bannerList.isEmpty()){
                return ;
            }
            int size = bannerAdapter.getData().size();
            int position_res = position % (bannerList.size());
            for(int i=0;i<size;i++){
                if(position_res == i){
                    circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle_select);
                    bannerTitle.setText(bannerList.get(i).getTitle());
                }else{
                    circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle);
                }
            }
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}


	@Override
	public void onStart() {
		// Auto-scroll restarts only while the fragment is shown; onStop and hiding cancel it.
		if(!isHidden()){
			gallery.start();
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		gallery.cancel();
		super.onStop();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		if(hidden){
			gallery.cancel();
		}else{
			gallery.start();
		}
	}

	@Override
	public void onPause() {
		// Analytics page-end and page-start calls are paired across onPause and onResume.
		MobclickAgent.onPageEnd("PaperMagazineFragment");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("PaperMagazineFragment");
		super.onResume();
	}
	
}
