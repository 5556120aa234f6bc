/*
 * Runs a search screen. It shows hot keywords fetched from the server and past keywords stored in
 * SQLite, and runs a paged search as the user types. Each new keyword fetches page 1 and shows the
 * results in a popup list under the input box. Scrolling that list to its end while the last
 * request is finished fetches the next page. The fields keyword, currentPage, noMore and isFinish
 * hold the paging state across callbacks, and userSearch marks a search the user submitted so that
 * only such searches show the progress dialog and the toasts. Tapping a result opens a screen
 * chosen by its content type; the grouped popup pages each type on its own through typeArray.
 */
package com.welratec.reader.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.google.gson.Gson;
import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.AtlasActivity;
import com.welratec.reader.IssueActivity;
import com.welratec.reader.PaperDetailActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReadArticleActivity;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.adpater.SearchAdapter;
import com.welratec.reader.adpater.SearchAdapter.OnChildItemListener;
import com.welratec.reader.adpater.SearchResultAdapter;
import com.welratec.reader.adpater.SearchResultAdapter.OnSearchItemClickListener;
import com.welratec.reader.bean.HotWord;
import com.welratec.reader.bean.HotWordsList;
import com.welratec.reader.bean.ResultInfo;
import com.welratec.reader.bean.ResultList;
import com.welratec.reader.bean.SearchList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParamsUtils;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements OnClickListener,
		OnSearchItemClickListener {

	private View mContentView;
	/**
	 * Popup height in pixels, worked out after layout by the posted runnable in each popup
	 * initializer.
	 */
	private int height;
	/**
	 * Replaced by whichever popup initializer ran last, so openPupWindow, closePupWindow and
	 * disMissPopWindow act on that popup.
	 */
	private PopupWindow popupWindow;
	private LinearLayout historyLayout;
	private ExpandableListView listView;
	private Button cleanBtn;
	private InputMethodManager imm;
	private SQLiteUtil sqllite;
	private LinearLayout view;
	private EditText autoCompleteTextView;
	private LayoutInflater inflater;
	/**
	 * Results asked for per request; a reply with fewer than this many means there are no more
	 * pages.
	 */
	private static final int PAGE_SIZE = 10;
	private static final String DEGITAL_MAGAZINE = "3";
	/**
	 * Content type codes; every one is reset to page 1 in typeArray when the keyword changes.
	 */
	private int[] types = { 1, 2, 3, 4, 5 };
	/**
	 * False while a search request is running and true once it has finished; load-more only starts
	 * when this is true.
	 */
	private boolean isFinish;
	/**
	 * Set when the last page came back short, which stops further load-more requests until
	 * resetLoad runs.
	 */
	private boolean noMore;
	private View loadMore;
	private ListView mListView;
	/**
	 * Last page merged into the flat result list; it only moves forward when a load-more reply
	 * holds results.
	 */
	private int currentPage = 1;
	/**
	 * One past the last visible row, saved on scroll so the list can return to it after the footer
	 * is added.
	 */
	private int lastItem;
	private SearchAdapter adapter;
	/**
	 * Page used by the latest per-type request, read from typeArray before the request is sent.
	 */
	private int page = 1;
	private String keyword;
	/**
	 * Maps a content type to the next page to request for it; SparseIntArray.get returns 0 for a
	 * type that was never put.
	 */
	private SparseIntArray typeArray = new SparseIntArray();
	private SearchResultAdapter resultAdapter;
	/**
	 * True from an explicit submit until that request's onFinish, so background searches from
	 * typing stay silent.
	 */
	private boolean userSearch;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across calls, so view lookups, listeners and both network
		// setups run only on the first call.
		if (mContentView == null) {
			mContentView = inflater.inflate(R.layout.seach_activity, container,
					false);
			setTitle(mContentView,
					getResources().getString(R.string.search));

			sqllite = new SQLiteUtil(getActivity());
			this.inflater = inflater;
			imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			initPage();
			// Builds the flat result popup with no data; later searches fill it through setData.
			initSearchResultListPopWindow(null);
		}
		return mContentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SearchFragment");
		// Rebuilt on every resume so keywords saved while the screen was away show up.
		addHistoryKey();
	}

	/**
	 * Inflating with attachToRoot true returns historyLayout itself, so each lookup below searches
	 * the whole list. Each key TextView is given a new id right after setup, so the next key_name
	 * lookup finds only the newly added row. Without that, every pass would find the first row
	 * again. Example: with keywords "a" and "b", the first row becomes id 0, and the second lookup
	 * reaches the row for "b".
	 */
	private void addHistoryKey() {
		List<HotWord> historyKeys = sqllite.getHistoryKeywords();
		historyLayout.removeAllViews();
		if (historyKeys != null && !historyKeys.isEmpty()) {

			cleanBtn.setVisibility(View.VISIBLE);
			int index = 0;
			KeyOnClickListener keyOnClickListener = new KeyOnClickListener();
			for (HotWord key : historyKeys) {
				View view = inflater.inflate(R.layout.search_item,
						historyLayout, true);
				// Only the first row hides its divider line; the lookup would find that same first
				// line on later passes anyway.
				if (index == 0) {
					view.findViewById(R.id.line).setVisibility(View.GONE);
				}
				TextView keyView = (TextView) view.findViewById(R.id.key_name);
				keyView.setId(index++);
				keyView.setText(key.getWord());
				keyView.setTag(key.getWord());
				keyView.setOnClickListener(keyOnClickListener);
			}
		}
	}

	private void initPage() {
		ViewUtil.setContentMargin(getActivity(), mContentView);
		mContentView.findViewById(R.id.menu_btn).setOnClickListener(this);
		cleanBtn = (Button) mContentView.findViewById(R.id.clean_btn);
		cleanBtn.setOnClickListener(this);
		view = (LinearLayout) mContentView.findViewById(R.id.top_key);
		autoCompleteTextView = (EditText) mContentView
				.findViewById(R.id.auto_search);
		autoCompleteTextView.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The keyword field is filled by the text watcher, so an empty box submits
				// nothing.
				if (keyword == null || "".equals(keyword)) {
					return true;
				}
				// The value 3 is the IME search action; a hardware Enter key takes the same path.
				// Both cancel pending searches, show the dialog, restart at page 1 and hide the
				// keyboard.
				if (actionId == 3) {
					SpiderHttpClient.cancelRequests(getActivity(), true);
					openDialog();
					resetLoad();
					requestHttpData(false);
					imm.hideSoftInputFromWindow(
							autoCompleteTextView.getWindowToken(), 0);
				} else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					SpiderHttpClient
							.cancelRequests(getActivity(), true);
					openDialog();
					resetLoad();
					requestHttpData(false);
					imm.hideSoftInputFromWindow(
							autoCompleteTextView.getWindowToken(), 0);
				}
				// Runs for any editor action that gets past the empty check, so the keyword is
				// saved and userSearch is set even when neither branch above sent a request.
				sqllite.insertKeyword(keyword);
				userSearch = true;
				return true;
			}
		});

		historyLayout = (LinearLayout) mContentView.findViewById(R.id.key_list);
		// Footer shown only while a load-more request is running; created once and reused for
		// every page.
		loadMore = LayoutInflater.from(getActivity()).inflate(
				R.layout.load_more, null);
		loadKeyData();
	}

	private void loadKeyData() {
		// Without network access only Constant.setNetwork is called, and the hot keyword rows keep
		// their layout text.
		if (!NetWorkTool.isAccessNetwork(getActivity())) {
			Constant.setNetwork(this.getActivity());
		} else {
			String appKey = Constant.KEY;
			RequestParams requestParams = new RequestParams();
			requestParams.put("mobileType", "0");
			requestParams.put("key", Constant.KEY);
			requestParams.put("fileType", "json");
			// The sign is the MD5 of the app key followed by a fixed suffix.
			requestParams.put("sign", MD5Util
					.getMD5Encoding(appKey + "YOUR_SIGN_SALT"));
			SpiderHttpClient.post(getActivity(), getString(R.string.hotword),
					requestParams,
					new GsonHttpResponseHandler<HotWordsList>(
							HotWordsList.class) {

						@Override
						public void onSuccess(HotWordsList bean) {
							// A reply whose result code fails the check shows the network hint
							// instead of keywords.
							if (!isRequestSuccess(bean.getResult())) {
								networkHint();
							} else {

								List<HotWord> hotKeys = bean.getHotwordsList();
								if (hotKeys != null && !hotKeys.isEmpty()) {
									initHotKey(hotKeys);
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

	/**
	 * Fills the two fixed rows of hot keyword TextViews in order, spilling into the second row
	 * when the first is full. Keys beyond the two rows are dropped, and views with no key keep
	 * their layout text. Example: with 4 views per row and 6 keys, the first row gets keys 0 to 3
	 * and the second row's views 0 and 1 get keys 4 and 5.
	 */
	private void initHotKey(List<HotWord> keys) {
		int keySize = keys.size();
		LinearLayout oneLaout = (LinearLayout) mContentView
				.findViewById(R.id.key_one_layout);
		LinearLayout twoLaout = (LinearLayout) mContentView
				.findViewById(R.id.key_two_layout);
		int oneCount = oneLaout.getChildCount();
		TextView tv = null;

		int i = 0;
		KeyOnClickListener keyOnClickListener = new KeyOnClickListener();
		for (; i < oneCount && i < keySize; i++) {
			tv = (TextView) oneLaout.getChildAt(i);
			tv.setOnClickListener(keyOnClickListener);
			HotWord key = keys.get(i);
			tv.setText(key.getWord());
		}

		int twoCount = twoLaout.getChildCount();
		// The index keeps counting from oneCount so it goes on through the key list, and the child
		// index subtracts oneCount to restart at 0.
		for (i = oneCount; i < oneCount + twoCount && i < keySize; i++) {
			tv = (TextView) twoLaout.getChildAt(i - oneCount);
			tv.setOnClickListener(keyOnClickListener);
			HotWord key = keys.get(i);
			tv.setText(key.getWord());
		}
	}

	/**
	 * Builds the popup holding the flat, paged result list; results may be null here.
	 */
	public void initSearchResultListPopWindow(List<ResultInfo> results) {
		View listViewLayout = inflater.inflate(R.layout.search_result_list,
				null);
		mListView = (ListView) listViewLayout.findViewById(R.id.search_result);
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(listViewLayout,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		int margin = Constant.dip2px(this.getActivity(), 16);
		// The popup spans the screen width less 16dp.
		int width = getResources().getDisplayMetrics().widthPixels;
		width -= margin;
		popupWindow.setWidth(width);
		// Posted so it runs after layout, when the input box has a measured height. Height =
		// screen height - container top margin - input height - status area top. Example: 1920 -
		// 100 - 120 - 75 = 1625 pixels.
		view.post(new Runnable() {
			@Override
			public void run() {
				Rect frame = new Rect();
				getActivity().getWindow().getDecorView()
						.getWindowVisibleDisplayFrame(frame);
				int contentTop = frame.top;
				int iheight = autoCompleteTextView.getMeasuredHeight();
				int wheight = getResources().getDisplayMetrics().heightPixels;
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((View) view
						.getParent()).getLayoutParams();
				height = wheight - lp.topMargin - iheight - contentTop;
				popupWindow.setHeight(height);
			}
		});
		// 设置允许获取焦点
		mListView.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.update();
		// Searches on every text change whose trimmed text differs from the stored keyword. It
		// resets all per-type pages to 1, cancels in-flight requests and fetches page 1. Edits
		// that only add or remove outer spaces send nothing.
		autoCompleteTextView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence,
					int start, int before, int count) {
				String value = autoCompleteTextView.getText().toString().trim();

				if (null != value) {
					if (!value.equals(keyword)) {
						keyword = value;
						int length = types.length;
						for (int i = 0; i < length; i++) {
							typeArray.put(types[i], 1);
						}
						SpiderHttpClient.cancelRequests(getActivity(), true);
						resetLoad();
						requestHttpData(false);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		resultAdapter = new SearchResultAdapter(getActivity(), mListView,
				results);
		mListView.setOnScrollListener(new ListScrollListener());
		resultAdapter.setOnSearchItemClickListener(this);
		// The footer is added before setAdapter and then removed at once. The list then wraps its
		// adapter so the footer can be added again later by the scroll listener.
		mListView.addFooterView(loadMore);
		mListView.setAdapter(resultAdapter);
		mListView.removeFooterView(loadMore);
	}

	/**
	 * Builds a grouped, expandable result popup backed by SearchAdapter. It also adds another text
	 * watcher that does the same work, and tapping a child opens it or pages its group.
	 */
	public void initSearchPopWindow(List<ResultList> results) {
		View listViewLayout = inflater.inflate(R.layout.search_result_window,
				null);
		listView = (ExpandableListView) listViewLayout
				.findViewById(R.id.search_result);
		// 创建一个PopuWidow对象
		popupWindow = new PopupWindow(listViewLayout,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		int margin = Constant.dip2px(this.getActivity(), 16);
		int width = getResources().getDisplayMetrics().widthPixels;
		width -= margin;
		popupWindow.setWidth(width);
		view.post(new Runnable() {
			@Override
			public void run() {
				Rect frame = new Rect();
				getActivity().getWindow().getDecorView()
						.getWindowVisibleDisplayFrame(frame);
				int contentTop = frame.top;
				int iheight = autoCompleteTextView.getMeasuredHeight();
				int wheight = getResources().getDisplayMetrics().heightPixels;
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ((View) view
						.getParent()).getLayoutParams();
				height = wheight - lp.topMargin - iheight - contentTop;
				popupWindow.setHeight(height);
			}
		});
		// 设置允许获取焦点
		listView.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.update();
		autoCompleteTextView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence,
					int start, int before, int count) {
				String value = autoCompleteTextView.getText().toString().trim();

				if (null != value) {
					if (!value.equals(keyword)) {
						keyword = value;
						int length = types.length;
						for (int i = 0; i < length; i++) {
							typeArray.put(types[i], 1);
						}
						SpiderHttpClient.cancelRequests(getActivity(), true);
						resetLoad();
						requestHttpData(false);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Child taps go to ChildClickListener, which either opens the item or asks for more of its
		// type.
		adapter = new SearchAdapter(getActivity(), listView, results);
		adapter.setOnChildItemListener(new ChildClickListener());
		listView.setAdapter(adapter);
	}

	/**
	 * A short page sets noMore and removes the footer; a full page keeps load-more open. Example:
	 * 7 results is fewer than 10, so noMore becomes true; 10 results leaves it false.
	 */
	private void updateLoadMore(int dataCount) {
		if (dataCount < PAGE_SIZE) {
			noMore = true;
			mListView.removeFooterView(loadMore);
		} else {
			noMore = false;
		}
	}

	private void resetLoad() {
		noMore = false;
		currentPage = 1;
	}

	/**
	 * With loadMore true it asks for currentPage + 1, otherwise for page 1. Example: currentPage 2
	 * with load-more requests page 3, and currentPage becomes 3 only if that page holds results.
	 */
	private void requestHttpData(final boolean loadMore) {
		int pageNum;
		if (loadMore) {
			pageNum = currentPage + 1;
		} else {
			pageNum = 1;
		}

		String keyword = this.keyword;
		String pageStr = "" + pageNum;
		String appKey = Constant.KEY;
		RequestParams requestParams = new RequestParams();
		requestParams.put("mobileType", "0");
		requestParams.put("fileType", "json");
		// The keyword is sent encoded, but the sign below is built from the raw keyword.
		requestParams.put("keyword", ParamsUtils.encode(this.keyword));
		requestParams.put("count", PAGE_SIZE);
		requestParams.put("page", "" + pageNum);
		requestParams.put("sType", DEGITAL_MAGAZINE);
		requestParams.put("width",
				String.valueOf(getResources().getDisplayMetrics().widthPixels));
		requestParams.put("key", Constant.KEY);
		// The sign is the MD5 of keyword + page size + page + app key + fixed suffix. Example:
		// keyword "news" on page 3 starts the input with "news103".
		requestParams.put("sign", MD5Util.getMD5Encoding(keyword + PAGE_SIZE
				+ pageStr + appKey + "YOUR_SIGN_SALT"));
		String url = getResources().getString(R.string.getSearchList);
		SpiderHttpClient.get(getActivity(), url, requestParams,
				new GsonHttpResponseHandler<SearchList>(SearchList.class) {
					@Override
					public void onSuccess(SearchList searchList) {
						List<ResultList> beans = searchList.getSearchList();

						// Only the first group of the reply is used for the flat list; an empty
						// reply closes the popup.
						if (beans != null && !beans.isEmpty()) {
							Log.d("reader", new Gson().toJson(searchList));
							ResultList resultList = beans.get(0);
							if (resultList != null) {
								List<ResultInfo> resultInfolist = resultList
										.getResultList();
								if (resultAdapter == null) {
									resultAdapter = new SearchResultAdapter(
											getActivity(), mListView,
											resultInfolist);
									mListView.setAdapter(resultAdapter);
									openPupWindow();
								} else {
									int dataCount = 0;
									if (resultInfolist != null
											&& resultInfolist.size() > 0) {
										// currentPage advances only when a load-more page returns
										// at least one result.
										if (loadMore) {
											currentPage++;
										}
										// setData either appends this page or replaces the list,
										// depending on loadMore.
										resultAdapter.setData(resultInfolist,
												loadMore);
										openPupWindow();
										dataCount = resultInfolist.size();
									} else {
										// An empty first page clears old results, and the toast
										// shows only for a submitted search, not while typing.
										if (!loadMore) {
											resultAdapter.setData(
													new ArrayList<ResultInfo>(), false);
										}
										if (userSearch && !loadMore) {
											showToast(String.format(
													getString(R.string.empty_tx),
													SearchFragment.this.keyword));
										}
									}
									// An empty reply passes 0, so it always sets noMore.
									updateLoadMore(dataCount);
								}
							}
						} else {
							closePupWindow();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						if (userSearch) {
							showToast(R.string.network_error);
						}
					}

					@Override
					public void onFinish() {
						// Marks the request finished on success or failure so the next scroll to
						// the end can load more.
						isFinish = true;
						if (userSearch) {
							closeDialog();
							userSearch = false;
						}
					}

					@Override
					public void onStart() {
						super.onStart();
						Log.d("spiderreader", "" + getRequestURI());
						// Blocks load-more until this request finishes.
						isFinish = false;
					}
				});
	}

	/**
	 * True when the number of groups with null or empty results equals the number of types.
	 * Example: five groups that are all empty give 5 == 5.
	 */
	private boolean isResultEmpty(List<ResultList> beans) {
		int length = types.length;
		int index = 0;
		for (ResultList resultList : beans) {
			List<ResultInfo> infos = resultList.getResultList();
			if (infos == null || infos.isEmpty()) {
				index++;
			}
		}
		return index == length ? true : false;
	}

	private void openPupWindow() {
		// Shown only if not already visible; it is anchored under the input box using its screen
		// position plus its height.
		if (popupWindow != null && !popupWindow.isShowing()) {
			int[] pos = new int[2];
			autoCompleteTextView.getLocationOnScreen(pos);
			int offsetY = pos[1] + autoCompleteTextView.getHeight();
			popupWindow.showAtLocation(autoCompleteTextView,
					Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offsetY);
		}
	}

	private void closePupWindow() {
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.menu_btn) {
			ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
			activity.getSlidingMenu().showBehind();
		} else if (view.getId() == R.id.clean_btn) {
			sqllite.deleteExpiredKeywords(0);
			historyLayout.removeAllViews();
			cleanBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * Putting the tapped word into the input box fires the text watcher, which runs the search;
	 * the word is also saved to history.
	 */
	private class KeyOnClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			TextView textView = (TextView) view;
			String key = textView.getText().toString();
			autoCompleteTextView.setText(key);
			autoCompleteTextView.setSelection(key.length());
			sqllite.insertKeyword(key);
		}
	}

	private class ListScrollListener implements OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			lastItem = firstVisibleItem + visibleItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// Load-more runs only when scrolling stops on the last row and no request is running.
			// The footer is added first so it shows while loading, and the selection returns the
			// list to the saved row.
			if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() == view.getCount() - 1
					&& isFinish) {
				if (!noMore) {
					mListView.addFooterView(loadMore);
					requestHttpData(true);
					mListView.setSelection(lastItem);
				}
			}
		}

	}

	public class ChildClickListener implements OnChildItemListener {

		@Override
		public boolean onChildClick(View v, int groupPosition, int childPosition) {

			ResultInfo info = adapter.getChild(groupPosition, childPosition);
			String sType = (String) adapter.getGroup(groupPosition);
			if (info.getId() != null && !"".equals(info.getId())) {
				startActivity(sType, info);
			} else {
				requestTypeData(groupPosition, sType);
			}
			return false;
		}

	}

	/**
	 * Maps the type code to a screen: 1 opens the article reader with a one-element id list, 2 the
	 * atlas, 3 the issue list, and 4 and 5 the paper detail with ptype "0" and "1".
	 */
	private void startActivity(String sType, ResultInfo info) {

		Intent intent = new Intent();
		if ("1".equals(sType)) {
			intent.setClass(getActivity(), ReadArticleActivity.class);
			List<String> ids = new ArrayList<String>();
			ids.add(info.getId());
			intent.putExtra("ids", (Serializable) ids);
		} else if ("2".equals(sType)) {
			intent.setClass(getActivity(), AtlasActivity.class);
			intent.putExtra("id", info.getId());
			intent.putExtra("title", info.getTitle());

		} else if ("3".equals(sType)) {
			intent.putExtra("title",
					getResources().getString(R.string.search));
			intent.putExtra("jouralId", info.getId());
			intent.setClass(getActivity(), IssueActivity.class);
		} else if ("4".equals(sType)) {
			Bundle bundle = new Bundle();
			bundle.putString("productid", info.getId());
			bundle.putString("ptype", "0");
			intent.putExtras(bundle);
			intent.setClass(getActivity(), PaperDetailActivity.class);

		} else if ("5".equals(sType)) {
			Bundle bundle = new Bundle();
			bundle.putString("productid", info.getId());
			bundle.putString("ptype", "1");
			intent.putExtras(bundle);
			intent.setClass(getActivity(), PaperDetailActivity.class);

		}

		startActivity(intent);
	}

	/**
	 * Reads the next page for this type from typeArray, requests it, and on a reply with groups
	 * stores that page plus one for the type. Example: type 2 at page 1 is sent as page 1, and a
	 * reply with data makes the next request page 2.
	 */
	private void requestTypeData(final int groupPosition, final String sType) {
		String keyword = this.keyword;

		// Throws NumberFormatException if the group label is not a number.
		final int type = Integer.parseInt(sType);
		page = typeArray.get(type);
		int page = this.page;

		String appKey = Constant.KEY;
		RequestParams requestParams = new RequestParams();
		requestParams.put("mobileType", "0");
		requestParams.put("keyword", ParamsUtils.encode(this.keyword));
		requestParams.put("sType", type);
		requestParams.put("width",
				String.valueOf(getResources().getDisplayMetrics().widthPixels));
		requestParams.put("fileType", "json");
		requestParams.put("count", "" + PAGE_SIZE);
		requestParams.put("page", this.page);
		requestParams.put("key", Constant.KEY);
		requestParams.put("sign", MD5Util.getMD5Encoding(keyword + PAGE_SIZE
				+ page + appKey + "YOUR_SIGN_SALT"));

		SpiderHttpClient.get(getActivity(), getString(R.string.getSearchList),
				requestParams,
				new GsonHttpResponseHandler<SearchList>(SearchList.class) {
					@Override
					public void onSuccess(SearchList searchList) {
						List<ResultList> beans = searchList.getSearchList();

						if (beans != null && !beans.isEmpty()) {
							typeArray.put(type, SearchFragment.this.page + 1);
							if (adapter == null) {
								adapter = new SearchAdapter(getActivity(),
										listView, beans);
							} else {
								ResultList resultList = beans.get(0);
								if (resultList != null) {
									List<ResultInfo> resultInfos = resultList
											.getResultList();
									// The first group's items are added under the tapped group;
									// inMore tells the adapter whether to keep a more row.
									adapter.addChildListItem(groupPosition,
											resultInfos,
											inMore(resultInfos));
									adapter.notifyDataSetChanged();
								}
							}
						} else {
							// An empty reply removes the group's more row, ending paging for that
							// type.
							adapter.removeMore(groupPosition);
						}
					}

					@Override
					public void onFailure(Throwable error) {
						showToast(R.string.network_error);
					}
				});

	}

	/**
	 * A full page, 10 or more items, may have more behind it; fewer means this type is done.
	 */
	private boolean inMore(List<ResultInfo> beans) {
		return beans.size() >= PAGE_SIZE;
	}

	/**
	 * Returns true only when it dismissed a visible popup, so a caller can tell whether anything
	 * closed.
	 */
	public boolean disMissPopWindow() {
		boolean isDis = false;
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			isDis = true;
		}
		return isDis;
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("SearchFragment");
		super.onPause();
	}

	@Override
	public void onItemclick(ResultInfo info) {
		if (info != null) {
			startActivity(DEGITAL_MAGAZINE, info);
		}
	}
}
