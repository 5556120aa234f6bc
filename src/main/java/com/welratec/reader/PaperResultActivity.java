/*
 * Searches a remote catalog of magazines, election issues or newspapers by keyword and shows the
 * results in a paged list, with a hot-word list shown when there is nothing to list. onCreate
 * reads the type and keyword from the intent, builds the views, and sends the first request only
 * if a keyword was given. A typed search or a tapped hot word goes through searchKey, which resets
 * paging and stores the keyword in SQLite. Scrolling to the bottom asks for the next page, gated
 * by the shared page, loadfinish and isNetWorkComplete fields. Tapping a result opens an issue
 * list or a detail screen, depending on the type.
 */
package com.welratec.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.PaperAdapter;
import com.welratec.reader.adpater.SearchKeyAdpter;
import com.welratec.reader.bean.HotWord;
import com.welratec.reader.bean.HotWordsList;
import com.welratec.reader.bean.PaperProduct;
import com.welratec.reader.bean.ProductList;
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

public class PaperResultActivity extends BaseActivity {
	private String keyword;

	/**
	 * Intent extra "ptype": "1" is magazine and "2" is election issue; anything else is treated as
	 * newspaper. It picks the title, the sType sent to the server, and the screen a tapped item
	 * opens.
	 */
	private String pType;

	private EditText keywordText;

	private ListView listView;

	/**
	 * Set as listView's empty view and filled with hot words by loadSearchKeyData.
	 */
	private ListView emptyList;

	private PaperAdapter adapter;

	private View headerView;

	/**
	 * 1-based number of the next page to request. It is advanced only after a non-empty page
	 * arrives and is reset to 1 by searchKey.
	 */
	private int page = 1;

	private View loadMore;

	private SQLiteUtil sqllite;

	/**
	 * Index just past the last visible row, updated on every scroll and used to restore the
	 * position after the footer is added.
	 */
	private int lastItem;

	/**
	 * Lets showSoftInput pop the keyboard only once per activity.
	 */
	private boolean firstEnter = true;

	/**
	 * Set once a page returns fewer than 10 items or none. Scroll loading stops until searchKey
	 * clears it.
	 */
	private boolean loadfinish = false;

	/**
	 * Starts false and is set true in each request's onFinish. Scroll loading therefore cannot
	 * start before the first request ends, or while another load is still in flight.
	 */
	private boolean isNetWorkComplete = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paper_result_activity);
		initPage();
		// Without a keyword no search is sent. An empty adapter is installed so the empty view
		// applies, and visibilityEmptyView fetches hot words instead.
		if (!TextUtils.isEmpty(keyword)) {
			requestHttpData(true);
		} else {
			adapter = new PaperAdapter(this, listView, new ArrayList<PaperProduct>());
			listView.setAdapter(adapter);
			visibilityEmptyView();
		}
	}

	public void initPage() {
		// The intent must carry "ptype", since equals is called on it directly.
		pType = getIntent().getStringExtra("ptype");
		keyword = getIntent().getStringExtra("keyword");
		// 设置标题
		if (pType.equals("1")) {
			setTitleName(R.string.magazine);
		} else if (pType.equals("2")) {
			setTitleName(R.string.election_issue);
		} else {
			setTitleName(R.string.newspaper);
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		// The header holds the search box and the no-result block, and it is added to both lists.
		headerView = inflater.inflate(R.layout.paper_search_head, null);
		loadMore = inflater.inflate(R.layout.load_more, null);
		View view = findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.magazine_list);
		emptyList = (ListView) findViewById(R.id.empty_list);
		emptyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The adapter wraps the header, so position counts the header row; a tap on the
				// header gives null and is ignored.
				HotWord word = (HotWord) parent.getAdapter().getItem(position);
				if (word != null) {
					keyword = word.getWord();
					keywordText.setText(keyword);
					searchKey();
				}
			}
		});
		emptyList.addHeaderView(headerView);
		listView.setEmptyView(emptyList);
		listView.addHeaderView(headerView);
		listView.setOnScrollListener(new MagazineScrollListener());

		// 实例化SQL
		sqllite = new SQLiteUtil(this);

		keywordText = (EditText) headerView.findViewById(R.id.paper_search);
		keywordText.setText(keyword);
		// Both the IME search action and a hardware Enter run a search. Returning true consumes
		// every editor action, including ones that do not search.
		keywordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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

	/**
	 * 点击item事件监听
	 */
	private class MagazineListOnItemClickListener implements PaperAdapter.OnItemClickListener {

		@Override
		public void onClick(View view, PaperProduct product) {
			if (pType.equals("2")) {
				Intent intent = new Intent(PaperResultActivity.this, IssueActivity.class);
				if (product != null) {
					intent.putExtra("title", product.getName());
					intent.putExtra("jouralId", product.getId());
					PaperResultActivity.this.startActivity(intent);
				}
			} else {
				Intent intent = new Intent(PaperResultActivity.this, PaperDetailActivity.class);
				if (product != null) {
					Bundle bundle = new Bundle();
					bundle.putString("productid", product.getId());
					bundle.putString("ptype", pType);
					// 期目录id
					bundle.putString("catalogid", product.getCatalogid());
					intent.putExtras(bundle);
					PaperResultActivity.this.startActivity(intent);
				}
			}
		}

	}

	private class MagazineScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			lastItem = firstVisibleItem + visibleItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Loads more only when scrolling has stopped, the last row is visible, pages remain
			// and the previous request has ended. Clearing isNetWorkComplete first blocks a second
			// load from a repeated idle event, and onFinish removes the footer again.
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& view.getLastVisiblePosition() == view.getCount() - 1 && !loadfinish
					&& isNetWorkComplete) {
				isNetWorkComplete = false;
				listView.addFooterView(loadMore);
				requestHttpData(false);
				// Example: first visible row 5 with 6 rows visible gives lastItem 11, which is
				// selected after the footer is attached.
				listView.setSelection(lastItem);
			}
		}
	}

	/**
	 * 搜索
	 */
	private void searchKey() {
		// Clearing the adapter stops old rows from mixing with the new search. The keyword is
		// stored after the asynchronous request has been started.
		page = 1;
		loadfinish = false;
		if (adapter != null) {
			adapter.removeAll();
		}
		requestHttpData(true);
		sqllite.insertKeyword(keyword);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}

	/**
	 * On a first load this checks the network and shows a dialog. If offline, it returns before
	 * any request, so isNetWorkComplete stays unchanged. Later pages skip both steps.
	 */
	private void requestHttpData(final boolean fristLoad) {
		if (fristLoad) {
			if (!NetWorkTool.isAccessNetwork(this)) {
				Constant.setNetwork(this);
				return;
			}
			openDialog();
		}

		// The sign is the MD5 of keyword, "10", page, Constant.KEY and a fixed suffix joined with
		// no separators. It must use the same raw keyword, count and page as the parameters below;
		// for example, keyword "abc" on page 2 hashes "abc102" followed by the key and suffix.
		StringBuilder sign = new StringBuilder();
		sign.append(keyword); // 检索关键词
		sign.append("10"); // 每页容量
		sign.append(page);// 页码
		sign.append(Constant.KEY);
		sign.append("YOUR_SIGN_SUFFIX");
		RequestParams requestParams = new RequestParams();
		requestParams.put("mobileType", "0");
		requestParams.put("fileType", "json");
		// pType is translated into the server's sType code; there is no case for an unknown type,
		// which is sent as the newspaper code.
		if (pType.equals("1")) {
			requestParams.put("sType", "5"); // 检索类型 1：虚拟店员中心 2：一刊一品
													// 3：选举周刊 4：报纸 5：期刊
		} else if (pType.equals("2")) {
			requestParams.put("sType", "3"); // 检索类型 1：虚拟店员中心 2：一刊一品
													// 3：选举周刊 4：报纸 5：期刊
		} else {
			requestParams.put("sType", "4"); // 检索类型 1：虚拟店员中心 2：一刊一品
													// 3：选举周刊 4：报纸 5：期刊
		}
		requestParams.put("keyword", ParamsUtils.encode(keyword));
		requestParams.put("count", "10"); // 每页容量
		requestParams.put("page", String.valueOf(page)); // 页码
		requestParams.put("width", String.valueOf(getResources()
				.getDisplayMetrics().widthPixels)); // 图片宽度
		requestParams.put("key", Constant.KEY); // AppKey
		requestParams.put("sign", MD5Util.getMD5Encoding(sign.toString())); // sign
		String url = getResources().getString(R.string.getSearchList);
		SpiderHttpClient.get(this, url, requestParams,
				new GsonHttpResponseHandler<SearchList>(SearchList.class) {
					@Override
					public void onSuccess(SearchList searchList) {
						if (fristLoad) {
							closeDialog();
						}
						// If the server reports failure, its message is shown, and page and the
						// adapter are left as they were.
						if (!isRequestSuccess(searchList.getResult())) {
							showToast(searchList.getMessage());
						} else {
							// Only the first ResultList entry is read, and a null return is
							// treated like an empty page.
							List<PaperProduct> beans = getPaperProducts(searchList
									.getSearchList());
							if (beans != null && !beans.isEmpty()) {
								// Page is advanced only on success with items, so a failed load
								// retries the same page number.
								page++;
								// A first load replaces the adapter and attaches the item
								// listener; later pages append to the existing adapter.
								if (fristLoad) {
									headerView.findViewById(R.id.empty_layout_head)
											.setVisibility(View.GONE);
									adapter = new PaperAdapter(PaperResultActivity.this,
											listView, beans);
									adapter.setOnItemClickListener(new MagazineListOnItemClickListener());
									listView.setAdapter(adapter);
								} else {
									headerView.findViewById(R.id.empty_layout_head)
											.setVisibility(View.GONE);
									adapter.addItems(beans);
									adapter.notifyDataSetChanged();
								}
								int size = beans.size();
								// A page shorter than the requested count of 10 is the last one.
								// For example, 7 items on page 3 sets loadfinish, so page 4 is
								// never requested.
								if (size < Integer.parseInt("10")) {
									loadfinish = true;
								}
							} else {
								// An empty page ends paging and switches to the no-result view
								// with hot words.
								loadfinish = true;
								visibilityEmptyView();
							}
						}
					}

					@Override
					public void onFailure(Throwable error) {
						if (fristLoad) {
							closeDialog();
						}
						showToast(R.string.network_error);
					}

					@Override
					public void onFinish() {
						// Runs after both success and failure, so the footer is always removed and
						// scroll loading is re-enabled.
						listView.removeFooterView(loadMore);
						isNetWorkComplete = true;
					}
				});
	}

	/**
	 * Copies each ResultInfo from the first ResultList into a PaperProduct, with title mapped to
	 * name. It returns null rather than an empty list when there is nothing to copy.
	 */
	private List<PaperProduct> getPaperProducts(List<ResultList> beans) {
		List<PaperProduct> products = null;
		if (beans != null && !beans.isEmpty()) {
			ResultList list = beans.get(0);
			if (list != null) {
				List<ResultInfo> resultInfos = list.getResultList();
				if (resultInfos != null && !resultInfos.isEmpty()) {
					products = new ArrayList<PaperProduct>();
					for (ResultInfo info : resultInfos) {
						PaperProduct product = new PaperProduct();
						product.setId(info.getId());
						product.setPicture(info.getPicture());
						product.setAdvertisedescription(info
								.getAdvertisedescription());
						product.setM12marketprice(info.getM12marketprice());
						product.setM12price(info.getM12price());
						product.setName(info.getTitle());
						products.add(product);
					}
				}
			}
		}
		return products;
	}

	/**
	 * 加载报纸、期刊、选举周刊After the search list
	 */
	private void loadData(final boolean fristLoad) {
		// Same dialog and network gating as requestHttpData, but this request goes to the
		// paper_search URL with a ptype parameter.
		if (fristLoad) {
			if (!NetWorkTool.isAccessNetwork(this)) {
				Constant.setNetwork(this);
				return;
			}
			openDialog();
		}

		String ptype = pType;
		String key = Constant.KEY;
		RequestParams requestParams = new RequestParams();
		requestParams.put("mobileType", "0");
		requestParams.put("ptype", pType);
		requestParams.put("keyword", ParamsUtils.encode(keyword));
		requestParams.put("count", "10"); // 每页容量
		requestParams.put("page", String.valueOf(page)); // 页码
		requestParams.put("key", Constant.KEY); // AppKey
		requestParams.put("width", String.valueOf(getResources()
				.getDisplayMetrics().widthPixels)); // 图片宽度
		// This sign covers only ptype, the key and the fixed suffix, not the keyword or page.
		requestParams.put("sign", MD5Util.getMD5Encoding(ptype + key
				+ "YOUR_SIGN_SUFFIX")); // sign
		requestParams.put("fileType", "json");
		String requestURL = getString(R.string.paper_search);
		SpiderHttpClient.get(this, requestURL, requestParams,
				new GsonHttpResponseHandler<ProductList>(ProductList.class) {
					@Override
					public void onSuccess(ProductList productList) {
						// On a first load the dialog is closed and the result code is not checked.
						// On later loads a failure result shows the message and stops.
						if (fristLoad) {
							closeDialog();
						} else if (!isRequestSuccess(productList.getResult())) {
							showToast(productList.getMessage());
							return;
						}

						List<PaperProduct> beans = productList.getResultInfo();
						if (beans != null && !beans.isEmpty()) {
							page++;
							if (fristLoad) {
								headerView.findViewById(R.id.empty_layout_head)
										.setVisibility(View.GONE);
								adapter = new PaperAdapter(PaperResultActivity.this,
										listView, beans);
								adapter.setOnItemClickListener(new MagazineListOnItemClickListener());
								listView.setAdapter(adapter);
							} else {
								headerView.findViewById(R.id.empty_layout_head)
										.setVisibility(View.GONE);
								adapter.addItems(beans);
								adapter.notifyDataSetChanged();
							}
							int size = beans.size();
							if (size < Integer.parseInt("10")) {
								loadfinish = true;
							}
						} else {
							loadfinish = true;
							visibilityEmptyView();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						closeDialog();
						showToast(R.string.network_error);
					}

					@Override
					public void onFinish() {
						listView.removeFooterView(loadMore);
						isNetWorkComplete = true;
					}
				});
	}

	/**
	 * Re-attaches the hot-word list, shows the no-result block, and fetches hot words only while
	 * emptyList has no adapter. The message is empty_tx formatted with the keyword, or blank when
	 * there is no keyword.
	 */
	private void visibilityEmptyView() {
		listView.setEmptyView(emptyList);
		headerView.findViewById(R.id.empty_layout_head).setVisibility(View.VISIBLE);
		if (emptyList.getAdapter() == null) {
			loadSearchKeyData();
		}
		TextView text = (TextView) headerView.findViewById(R.id.search_text);
		if (TextUtils.isEmpty(keyword)) {
			text.setText("");
		} else {
			String emptyTx = getResources().getString(R.string.empty_tx);
			text.setText(String.format(emptyTx, keyword));
		}
	}

	/**
	 * Offline, it shows the network prompt and sets no adapter, so the next empty view tries
	 * again. Online, it POSTs for hot words with a sign made from the key and the fixed suffix.
	 */
	private void loadSearchKeyData() {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(PaperResultActivity.this);
		} else {
			String key = Constant.KEY;
			RequestParams requestParams = new RequestParams();
			requestParams.put("mobileType", "0");
			requestParams.put("key", Constant.KEY);
			requestParams.put("fileType", "json");
			requestParams.put(
					"sign",
					MD5Util.getMD5Encoding(key + "YOUR_SIGN_SUFFIX"));
			SpiderHttpClient.post(this, getString(R.string.hotword), requestParams,
					new GsonHttpResponseHandler<HotWordsList>(HotWordsList.class) {
						@Override
						public void onSuccess(HotWordsList bean) {
							// Called before the result check, so the keyboard still pops after a
							// server-side failure.
							showSoftInput();
							if (!isRequestSuccess(bean.getResult())) {
								networkHint();
							} else {
								List<HotWord> hotKeys = bean.getHotwordsList();
								// An empty hot-word list sets no adapter, which lets
								// visibilityEmptyView fetch again later.
								if (hotKeys != null && !hotKeys.isEmpty()) {
									SearchKeyAdpter keyAdpter = new SearchKeyAdpter(
											PaperResultActivity.this, hotKeys);
									emptyList.setAdapter(keyAdpter);
								}
							}
						}

						@Override
						public void onFailure(Throwable error) {
							// On failure an adapter with a null list is set, so emptyList has an
							// adapter and visibilityEmptyView will not fetch again.
							SearchKeyAdpter keyAdpter = new SearchKeyAdpter(
									PaperResultActivity.this, null);
							emptyList.setAdapter(keyAdpter);
							networkHint();
							showSoftInput();
						}
					});
		}
	}

	/**
	 * 延时弹出软键盘
	 */
	private void showSoftInput() {
		// Runs only the first time. Focus and the implicit keyboard request are posted on
		// keywordText 500 ms later.
		if (firstEnter) {
			keywordText.postDelayed(new Runnable() {
				@Override
				public void run() {
					keywordText.requestFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(keywordText, InputMethodManager.SHOW_IMPLICIT);
				}
			}, 500);
			firstEnter = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics agent is told of resume here and of pause in onPause, always as a pair.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
