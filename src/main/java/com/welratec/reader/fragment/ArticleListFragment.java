/*
 * Shows a paged feed of articles for one type code (spType), with a search box and a carousel
 * fragment as the two list headers. The type comes from the arguments and is replaced by a saved
 * value when the state is restored. The first page loads in onActivityCreated. Pull-down refresh
 * reloads page 1 and also refreshes the carousel. Stopping the scroll on the last article row
 * fetches the next page, and the isNetWorkComplete and isCompleteAllData flags gate that fetch.
 * Tapping an article opens the reader with the whole id list.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.ArticelSearchListActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReadArticleActivity;
import com.welratec.reader.adpater.ArticleListAdapter;
import com.welratec.reader.bean.SArticle;
import com.welratec.reader.bean.SArticleList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.view.MPullToRefreshBase;
import com.welratec.reader.view.MPullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleListFragment extends BaseFragment{

	private List<SArticle>sArticles;
	private ListView listView;
	private ViewGroup loadMore;
	private ArticleListAdapter adapter;
	/**
	 * Index of the last visible row, counting headers; onScroll updates it and the scroll-idle
	 * check reads it.
	 */
	private int lastVisivbleCount;
	/**
	 * isNetWorkComplete turns true in onFinish after any request. isCompleteAllData turns true
	 * when a response brings no articles. Load-more runs only when the first is true and the
	 * second is false.
	 */
	private boolean isNetWorkComplete,isCompleteAllData;
	private LinearLayout keywordTextLayout;
	private EditText keywordText;
	/**
	 * Raised by load-more, reset to 1 by refresh or first load, and lowered again when a
	 * non-refresh request fails.
	 */
	private int pageNum=1;
	/**
	 * sinceId and maxId are sent with every request but keep "0" here.
	 */
	private String sinceId="0";
	private String maxId="0";
	private List<String> ids;
	private String currentSpType="0";
	private MPullToRefreshListView mContentView;
	private MPullToRefreshBase.SimplePullToRefreshListener listener;
	private ArticleViewPagerFragment viewPagerFragment;
	private LinearLayout viewPagerContainer;
	private final int REFRESH_INDEX = 0x10000101;
	private final int LOADMORE_INDEX = 0x10000102;
	private final int FIRSTLOAD_INDEX = 0x10000103;
	/**
	 * Static counter, so each instance gives its carousel container a different view id. The
	 * carousel transaction finds its container by that id.
	 */
	private static int ID = 0x70010101;
	
	
	/**
	 * Keeps the type in the arguments so it is still there when the fragment is recreated.
	 */
	public static ArticleListFragment getInstanse(String spType) {
		ArticleListFragment f = new ArticleListFragment();
		Bundle b = new Bundle();
		b.putString("spType", spType);
		f.setArguments(b);
		return f;
	}
	public void setViewPagerFragment(ArticleViewPagerFragment viewPagerFragment) {
		this.viewPagerFragment = viewPagerFragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			currentSpType = args.getString("spType");
		}
		if(savedInstanceState != null) {
			currentSpType = savedInstanceState.getString("spType",currentSpType);
		}
		mContentView = new MPullToRefreshListView(getActivity());
		mContentView.setId(android.R.id.list);
		// Pull-up loading stays off; paging goes through the scroll listener instead.
		mContentView.setPullLoadEnabled(false);
		listView = (ListView) mContentView.getRefreshableView();
		loadMore = (ViewGroup) inflater.inflate(R.layout.load_more, null);
		// Inflated against listView without attaching it, so its layout params suit a list row.
		keywordTextLayout =(LinearLayout) inflater.inflate(R.layout.search_layout, listView,false);
		keywordText = (EditText) keywordTextLayout.getChildAt(0);

		//下面动态创建一个LinearLayout作为ViewPager的容器
		
		viewPagerContainer = new LinearLayout(getActivity());
		viewPagerContainer.setId(ID++);
		initPageSet();
		return mContentView;
	}
	
	private void initPageSet() {
		initListView();
		keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Both the keyboard search action and a hardware Enter open the search screen.
				// Returning true consumes every editor action.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String keyword = v.getText().toString();
					startActivity(keyword);

				} else {
					// The event is null for soft-keyboard actions, so it is checked before its key
					// code is read.
					if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
						String keyword = v.getText().toString();
						startActivity(keyword);
					}
				}
				return true;
			}

		});
		listener = new MPullToRefreshBase.SimplePullToRefreshListener() {

			@Override
			public void refresh() {
				isNetWorkComplete = false;
				isCompleteAllData = false;
				loadListData(REFRESH_INDEX);
				viewPagerFragment.refresh();
			}
		};
		mContentView.setOnRefreshListener(listener);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("spType", currentSpType);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// When the host never called setViewPagerFragment, a new carousel is made here.
		if (viewPagerFragment == null) {
			viewPagerFragment = new ArticleViewPagerFragment();
		}
		String position = getTypePosition();
		viewPagerFragment.setPosition(position);
		//用外层的FragmentManager将轮播图Fragment放入列表头部的容器中
		getFragmentManager().beginTransaction().replace(viewPagerContainer.getId(), viewPagerFragment).commit();
		// Runs after the carousel is placed, so both headers exist before any articles arrive.
		loadListData(FIRSTLOAD_INDEX);
	}

	private void initListView() {
		int marginLeft = Constant.dip2px(getActivity(), 4);
		int divderHight = Constant.dip2px(getActivity(), 8);
		// Search box first, carousel second, so article rows start at list position 2.
		listView.addHeaderView(keywordTextLayout,null,true);
		listView.addHeaderView(viewPagerContainer,null,true);
		// The negative padding pulls the carousel over the 8dp dividers the list draws above and
		// below it.
		viewPagerContainer.setPadding(0, -divderHight, 0, -divderHight);
		listView.setPadding(marginLeft, 0, marginLeft, 0);
		listView.setCacheColorHint(0);
		listView.setDivider(null);
		listView.setDividerHeight(divderHight);
		listView.setScrollY(Constant.dip2px(getActivity(), 42));
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		listView.setClipChildren(false);
		sArticles = new ArrayList<SArticle>();
		adapter = new ArticleListAdapter(getActivity(), sArticles);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Header and footer rows report a negative id and are ignored. The adapter's item
				// id, not the row position with its two headers, is sent as the index into ids.
				if (id < 0) {
					return;
				}
				Intent intent = new Intent(getActivity(),
						ReadArticleActivity.class);
				intent.putExtra("position", (int) id);
				intent.putExtra("ids", (Serializable) getIds(sArticles));
				getActivity().startActivity(intent);
			}
		});

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Fires only on the last article row. Example: 10 articles plus 2 headers give 10
				// + 2 - 1 = 11, which matches lastVisivbleCount 11.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& adapter.getCount() + listView.getHeaderViewsCount() - 1 == lastVisivbleCount
						&& isNetWorkComplete && !isCompleteAllData) {
						// Clearing the flag first stops a second idle event from starting another
						// request before onFinish.
						isNetWorkComplete = false;
						isCompleteAllData = false;
						listView.addFooterView(loadMore);
						loadListData(LOADMORE_INDEX);
				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example: first visible row 6 and 6 rows visible give 11.
				lastVisivbleCount = firstVisibleItem + visibleItemCount - 1;
			}
		});
	}

	
	public void loadListData(final int flag) {
		if (!NetWorkTool.isAccessNetwork(getActivity())) {
			Constant.setNetwork(getActivity());
			mContentView.onPullDownRefreshComplete();
		} else {
			// The same count of 5 goes into the "count" parameter and the signature, so both must
			// change together.
			int count=5;
			if(flag==LOADMORE_INDEX){
				pageNum++;
			}else{
				pageNum=1;
			}
			String spType=currentSpType;
			String key = Constant.KEY;
			RequestParams p = new RequestParams();
			p.put("mobileType", "0");
			p.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
			p.put("spType", currentSpType);
			p.put("page", pageNum+"");
			p.put("count", "5");
			p.put("sinceId", sinceId);
			p.put("maxId", maxId);
			p.put("key", Constant.KEY);
			// The signature is the MD5 of type, count, key and a fixed suffix. For type "1" it
			// hashes "15" + key + suffix.
			p.put("sign", MD5Util.getMD5Encoding(spType
					+ String.valueOf(count) + key + "SIGN_SALT_PLACEHOLDER"));
			SpiderHttpClient.get(getActivity(), getActivity().getString(R.string.getSArticleList), p,
					new GsonHttpResponseHandler<SArticleList>(SArticleList.class) {

						@Override
						public void onSuccess(final SArticleList response) {
							if (isRequestSuccess(response.getResult())) {
								// An empty page marks the end of the feed. Scrolling then stops
								// fetching, and on a refresh the old rows stay.
								if (response.getArticleList() == null || response.getArticleList().isEmpty() ) {
									isCompleteAllData = true;
									return;
								}
								// Only a refresh replaces rows; first load and load-more append.
								if (flag == REFRESH_INDEX) {
									sArticles.clear();
									// Emptying ids makes getIds rebuild it from the new rows.
									if (ids != null) {
										ids.clear();
									}
								}
								sArticles.addAll(response.getArticleList());
								adapter.notifyDataSetChanged();

							} else {
								showToast(response.getMessage());
							}

						}

						@Override
						public void onFailure(Throwable error) {
							if (getActivity() != null) {
								Toast.makeText(getActivity(),
										R.string.network_error, Toast.LENGTH_SHORT).show();
							}
							// Undoes the page increment, so the next load-more asks for the same
							// page again. Example: page 3 fails, pageNum goes back to 2, and the
							// retry requests 3.
							if(flag!=REFRESH_INDEX){
								pageNum--;
							}
						}
						@Override
						public void onFinish() {
							// First load and load-more both take the footer branch; removing a
							// footer that was never added has no effect.
							if ( flag == REFRESH_INDEX) {
								mContentView.onPullDownRefreshComplete();
							} else {
								listView.removeFooterView(loadMore);
							}
							isNetWorkComplete = true;
						}
					});
		}
	}

	
	/**
	 * An overload that takes a keyword; the call inside goes to Fragment.startActivity(Intent),
	 * not back into this method.
	 */
	private void startActivity(String keyword) {

		Intent intent = new Intent(getActivity(), ArticelSearchListActivity.class);
		intent.putExtra("keyword", keyword);
		startActivity(intent);

	}

	/**
	 * The cached list is rebuilt only when its size differs from the articles. A refresh
	 * clears it, so it is always rebuilt after a refresh.
	 */
	private List<String> getIds(List<SArticle> sArticles) {
		if (sArticles == null) {
			return null;
		}
		if (ids == null) {
			ids = new ArrayList<String>();
		}
		// Only the sizes are compared. Example: 10 cached ids and 15 articles rebuild the cache;
		// 10 and 10 reuse it.
		if (ids.size() != sArticles.size()) {
			ids.clear();
			for (int i = 0; i < sArticles.size(); i++) {
				ids.add(sArticles.get(i).getId());
			}
		}
		return ids;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Called again each time the fragment is shown, which sets the carousel position for
		// this type and adds the carousel fragment if it is not already added.
		if (hidden == false) {
			String position = getTypePosition();
			viewPagerFragment.setPosition(position);
			if (!viewPagerFragment.isAdded()) {
				getFragmentManager().beginTransaction().add(viewPagerContainer.getId(), viewPagerFragment).commit();;
			}
		}
	}
	/**
	 * Maps type "0" to carousel position "1" and "1" to "2". Any other type, null included, maps
	 * to "3".
	 */
	private String getTypePosition() {
		String position;
		if ("0".equals(currentSpType)) {
			position = "1";
		} else if("1".equals(currentSpType)){
			position = "2";
		}else{
			position = "3";
		}
		return position;
	}
	@Override
	public void onPause() {
		// The page name passed here is the same one passed to onPageStart, so each start is closed
		// by a matching end.
		MobclickAgent.onPageEnd(getCurrentPageType());
		super.onPause();
	}
	@Override
	public void onResume() {
		MobclickAgent.onPageStart(getCurrentPageType());
		super.onResume();
	}
	
	/**
	 * The analytics name follows the same three-way split as getTypePosition.
	 */
	private String getCurrentPageType() {
		String position;
		if ("0".equals(currentSpType)) {
			position = "ArticleListFragment_SZ_VIEW";
		} else if("1".equals(currentSpType)){
			position = "ArticleListFragment_SZ_FASHION";
		}else{
			position = "ArticleListFragment_SZ_LIFE";
		}
		return position;
	}
}
