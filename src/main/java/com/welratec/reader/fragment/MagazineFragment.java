/*
 * Shows the magazine recommendation home page: a pull-to-refresh list of grouped journals under a
 * header that holds an auto-scrolling banner with dot indicators. onActivityCreated calls
 * loadData, which fires requestBannerData and loadPage once, and a pull refresh clears the banner
 * and list and fires both again. Banner data flows through addBulletinView into BannerAdapter, the
 * gallery and one dot per bulletin, and the selection listener keeps the dots in step with the
 * gallery position. Banner and list taps open web, reader or issue-detail activities, and the
 * gallery's auto-scroll starts and stops with the fragment's visibility.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.IssueDetailActivity;
import com.welratec.reader.PaperFragmentActivity;
import com.welratec.reader.PaperResultActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.ReaderMagazineActivity;
import com.welratec.reader.WapBannerActivity;
import com.welratec.reader.adpater.BannerAdapter;
import com.welratec.reader.adpater.ReMagazineAdapter;
import com.welratec.reader.adpater.RecMagazineAdapter;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.bean.BulletinList;
import com.welratec.reader.bean.ClassInfo;
import com.welratec.reader.bean.ClassList;
import com.welratec.reader.ui.entity.magazine.Journal;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParseUtil;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ViewUtil;
import com.welratec.reader.view.AutoGallery;
import com.welratec.reader.view.pull.lib.PullToRefreshBase;
import com.welratec.reader.view.pull.lib.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 功能描述：期刊杂志推荐首页
 */
public class MagazineFragment extends BaseFragment implements View.OnClickListener {
	private AutoGallery gallery;
	private View mContentView;
	private View headerView;
	private BannerAdapter bannerAdapter;
	private int textfieldHeight;
	private ListView listView;
	private PullToRefreshListView mPullRefreshListView;
	private EditText keywordText;
	private ReMagazineAdapter adapter;
	private RecMagazineAdapter recAdapter;
	private SQLiteUtil sqllite;
	private TextView bannerTitle;
	private LinearLayout circlesLayout;
	/**
	 * Holds one dot per bulletin, rebuilt by addSelectCirclesView and indexed by
	 * OnBannerItemSelectedListener, so its length must match the adapter's data size.
	 */
	private ImageView[] circlesViews;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views are created once and reused, so a recreated view keeps its adapters and listeners.
		if(mContentView == null){
			mContentView =inflater.inflate(R.layout.recommend_activity, container,false);
			headerView=inflater.inflate(R.layout.magazine_content_head,null);
			setTitle(mContentView,getResources().getString(R.string.magazine_rec));
			initPage();

		
		}
		return mContentView;
	}
	
	@Override
	public void loadData() {
		// The flag turns repeated calls into no-ops; only a pull refresh requests the data again.
		if(!isLoadedData){
			requestBannerData();
			loadPage();
			isLoadedData = true;
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a ReadFragmentActivity, or the cast fails.
		ReadFragmentActivity ra=(ReadFragmentActivity)getActivity();
		ra.addNavContent();
		loadData();
	}
	
	private void initPage(){
		ViewUtil.setContentMargin(getActivity(), mContentView);
		mContentView.findViewById(R.id.menu_btn).setOnClickListener(this);
		((TextView)mContentView.findViewById(R.id.btn_tv)).setVisibility(View.GONE);
		ImageView searchImg=(ImageView)mContentView.findViewById(R.id.sortList);
		
		searchImg.setImageResource(R.drawable.magazine_search);
		searchImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						PaperResultActivity.class);
				intent.putExtra("ptype", "2");
				// Opens the search results screen with ptype "2" and no keyword.
				startActivity(intent);
			}
		});
		// Converts 12 dp to pixels for the screen's density, e.g. 36 px at density 3.
		int padding=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getActivity().getResources().getDisplayMetrics());
		searchImg.setPadding(padding, padding, padding, padding);
		searchImg.setVisibility(View.VISIBLE);
		mPullRefreshListView = (PullToRefreshListView)mContentView.findViewById(R.id.magazine_list);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The banner and list are emptied before the new requests, so if a request fails
				// the cleared content is not restored.
				if (recAdapter != null) {
					recAdapter.removeAll();
				}
				if (bannerAdapter != null) {
					bannerAdapter.clear();
					// The dots are removed together with the banner data, so addSelectCirclesView
					// does not append a second set.
					circlesLayout.removeAllViews();
				}
				requestBannerData();
				loadPage();
			}
		});
		listView=mPullRefreshListView.getRefreshableView();
		// The header is added before loadPage sets any adapter on the list.
		listView.addHeaderView(headerView);
		gallery=(AutoGallery)headerView.findViewById(R.id.magazine_banner);
		circlesLayout=(LinearLayout)headerView.findViewById(R.id.circles);
		bannerTitle=(TextView)headerView.findViewById(R.id.banner_title);
		sqllite = new SQLiteUtil(getActivity());
	}


	/**@param bulletins
	 *设置广告图
	 */
	public void addBulletinView(List<Bulletin> bulletins) {
		headerView.findViewById(R.id.paper_banner_layout).setVisibility(View.VISIBLE);
		if (bannerAdapter == null) {
			bannerAdapter = new BannerAdapter(getActivity(), bulletins,gallery);
			gallery.setAdapter(bannerAdapter);
		} else {
			bannerAdapter.setData(bulletins);
			bannerAdapter.notifyDataSetChanged();
		}
		
		// With several bulletins the start position is size*5, a multiple of the size, so position
		// % size in OnBannerItemSelectedListener gives 0 and the first dot matches. For example, 3
		// bulletins start at position 15, and 15 % 3 = 0.
		if(bulletins.size() <= 1){
			gallery.setSelection(0);
		}else{
			gallery.setSelection(bulletins.size()*5);
		}
		addSelectCirclesView(bulletins.size());
		// New listener objects replace the previous ones on every call.
		gallery.setOnItemClickListener(new OnBannerClickListener());
		gallery.setOnItemSelectedListener(new OnBannerItemSelectedListener());
		gallery.start();
	}
	
	private void addSelectCirclesView(int size) {
		// The array is replaced, but the views are appended to circlesLayout, which callers must
		// empty first.
		circlesViews = new ImageView[size];
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Every dot shares these params, with a 5 dp right margin between dots.
		params.setMargins(0, 0, Constant.dip2px(getActivity(), 5), 0);
		for(int i=0;i<size;i++){
			ImageView imageView=new ImageView(getActivity());
			circlesViews[i]=imageView;
			circlesViews[i].setLayoutParams(params);
			// Dot 0 starts selected, matching the initial gallery selection.
			if(i==0){
				circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle_select);
			}else{
				circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle);		
			}
			circlesLayout.addView(imageView);
		}
	}


	private void startActivity(String content) {
		// A null or empty keyword does nothing; otherwise the keyword is stored through SQLiteUtil
		// before the search results open.
		if (content == null || "".equals(content)) {
		} else {
			sqllite.insertKeyword(content);
			Intent intent = new Intent(getActivity(),
					PaperResultActivity.class);
			intent.putExtra("ptype", "2");
			intent.putExtra("keyword", content);
			startActivity(intent);
		}
	}


	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.menu_btn) {
			ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
			activity.getSlidingMenu().showBehind();
		} else if(viewId==R.id.btn_tv){
            Intent intent=new Intent();
            intent.setClass(getActivity(), PaperFragmentActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 加载轮转图
	 */
	public void requestBannerData() {
		// The sign is the MD5 of Constant.KEY followed by a fixed suffix, with no parameter value
		// put in front.
		String keyStr = Constant.KEY + "YOUR_SIGN_SALT";
		RequestParams params = new RequestParams();
		params.put("method", getString(R.string.getBulletinList));
		params.put("mobileType", "0");
		params.put("pos", "0");
		params.put("clientType", "0");
		params.put("sign", MD5Util.getMD5Encoding(keyStr));
		params.put("key", Constant.KEY);
		params.put("fileType", "json");
		SpiderHttpClient.post(getActivity(),
				getString(R.string.readerUserMethod), params,
				new GsonHttpResponseHandler<BulletinList>(BulletinList.class) {
		

					@Override
					public void onSuccess(BulletinList bean) {
						// When the result is not a success, the banner is left as it was.
						if (isRequestSuccess(bean.getResult())) {
							List<Bulletin> datas = bean.getBulletinList();
							// An empty or missing list hides the whole banner area.
							if(datas != null && !datas.isEmpty()){
								addBulletinView(datas);
							}else{
								headerView.findViewById(R.id.paper_banner_layout).setVisibility(View.GONE);
							}
						} 
					}

					@Override
					public void onFailure(Throwable error) {
						headerView.findViewById(R.id.paper_banner_layout).setVisibility(View.GONE);
						// Only the network hint needs the activity, so it is skipped once the
						// fragment is detached; the banner is hidden either way.
						if(getActivity()!=null){
							networkHint();
						}
					}
				});
	}
	

	private void loadPage() {
		// Without a network the refresh indicator is stopped here, because no request is sent
		// whose onFinish would stop it.
		if (!NetWorkTool.isAccessNetwork(getActivity())) {
			Constant.setNetwork(getActivity());
			mPullRefreshListView.onRefreshComplete();
		} else {
			openDialog();
		final  String count = "3";
			String keyStr = Constant.KEY + "YOUR_SIGN_SALT";
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("count", count);
			
			params.put("width",String.valueOf(getResources().getDisplayMetrics().widthPixels));
			
			params.put("key", Constant.KEY);
			// Here the sign covers the count: it is the MD5 of "3" followed by Constant.KEY and
			// the suffix, so count and sign must change together.
			params.put("sign", MD5Util.getMD5Encoding(count+keyStr));
			params.put("fileType", "json");
			SpiderHttpClient.get(getActivity(),
					getString(R.string.catalog_joural), params,
					new GsonHttpResponseHandler<ClassList>(ClassList.class) {
						@Override
						public void onStart() {
							super.onStart();
							Log.d("magazine", ""+getRequestURI());
						}
						@Override
						public void onSuccess(ClassList classList) {
							Log.d("magazine", new Gson().toJson(classList));
							// A failed result shows the server's message and keeps whatever the
							// list currently shows.
							if(!isRequestSuccess(classList.getResult())){
								showToast(classList.getMessage());
								closeDialog();
							}else{
								List<ClassInfo> beans=classList.getClassList();
								if(beans!=null&&!beans.isEmpty()){
									// A new adapter is built on each success from
									// ParseUtil.groupClassInfo, replacing the one cleared on
									// refresh.
									recAdapter=new RecMagazineAdapter(
											getActivity(),listView,ParseUtil.groupClassInfo(beans));
									recAdapter.setOnItemClickListener(new RecMagazineOnItemClickListener());
									listView.setAdapter(recAdapter);
								}
								closeDialog();
							}
						}

						@Override
						public void onFailure(Throwable error) {
							closeDialog();
							showToast(R.string.network_error);
						}
						
						@Override
						public void onFinish() {
							// The pull indicator is ended here rather than in onSuccess or
							// onFailure.
							mPullRefreshListView.onRefreshComplete();
						}
					});
		}
	}


	
	private class  RecMagazineOnItemClickListener implements  RecMagazineAdapter.OnItemClickListener{
		@Override
		public void onClick(View view, Journal journal) {
			Intent intent = new Intent(getActivity(),IssueDetailActivity.class);
			// A null journal still opens IssueDetailActivity, only without the journal and issue
			// ids.
			if(journal!=null){
				intent.putExtra("jouralId", journal.getId());
				intent.putExtra("issueId", journal.getNewestPeroidID());
			}
			startActivity(intent);
		}
	}

	private class MagaOnItemClickListener implements ReMagazineAdapter.OnItemClickListener {
		@Override
		public void onClick(View view, Journal recJoural) {
			Intent intent=new Intent(getActivity(),IssueDetailActivity.class);
			if(recJoural!=null){
				intent.putExtra("jouralId", recJoural.getId());
				intent.putExtra("issueId", recJoural.getNewestPeroidID());
			}
			startActivity(intent);
		}
	}

	@Override
	public void onStart() {
		// Auto-scroll starts only while the fragment is visible; onStop and onHiddenChanged cancel
		// it, so the banner does not keep scrolling while stopped or hidden.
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
		MobclickAgent.onPageEnd("MagazineFragment");
		super.onPause();
	}	
	@Override		
	public void onResume() {
		MobclickAgent.onPageStart("MagazineFragment");
		super.onResume();
	}
	
	
	/**
	 * @Description 轮转图选中监听器
	 */
	public class OnBannerItemSelectedListener implements AdapterView.OnItemSelectedListener  { 
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view,
				int position, long id) {
			// Returns early while the adapter has no data, for example right after a refresh has
			// cleared it.
			List<Bulletin> bzBulletins=bannerAdapter.getData();
			if(bzBulletins == null || bzBulletins.isEmpty()){
				return;
			}
			int length=bannerAdapter.getData().size();
			// The gallery position is reduced modulo the bulletin count to pick the dot. With 3
			// bulletins, position 17 selects dot 17 % 3 = 2.
			int index=position%bzBulletins.size();
			for(int i=0;i<length;i++){
				if( index == i){
					circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle_select);
				}else{
					circlesViews[i].setBackgroundResource(R.drawable.selection_home_circle);
				}
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {
		}
		
	}
	/**
	 * @Description 轮转图监听器
	 */
	public class OnBannerClickListener implements AdapterView.OnItemClickListener  { 
		@Override
		public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
			Bulletin bulletin= bannerAdapter.getItem(position);
			if(bulletin != null){
				Intent intent=new Intent();
				// A non-empty link path comes first and opens the web page. Otherwise a non-empty
				// article id opens ReaderMagazineActivity with download false and the banner flag
				// set, and with neither the tap does nothing.
				String path=bulletin.getAdvlinkpath();
				if(path!=null&&!"".equals(path)){
					intent.setClass(getActivity(), WapBannerActivity.class);
					intent.putExtra("bannerURL", bulletin.getAdvlinkpath());
					startActivity(intent);
				}else{
					String articleId=bulletin.getId();
					if(articleId != null && !"".equals(articleId)){
						intent.setClass(getActivity(), ReaderMagazineActivity.class);
						intent.putExtra("download", false);
						intent.putExtra("articleId", articleId);
						intent.putExtra("jouralId", bulletin.getJouralId());
						intent.putExtra("issueId", bulletin.getIssueId());
						intent.putExtra("isbanner", true);
						startActivity(intent);
					}
				}
			}
		}
	}
	
	
	
}
