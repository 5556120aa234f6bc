/*
 * Shows the user's orders in a list that loads ten at a time from the order-list service, adding
 * the next page when the user stops scrolling at the bottom. loadData builds a signed request from
 * the page counter and the chosen status filter. Its callback either builds a fresh adapter or
 * appends to the existing one. page and loadfinish are the state shared by the scroll listener,
 * the status popup and that callback. Picking a status resets paging and reloads, and tapping an
 * order opens payment or the order detail screen.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.OrderListAdapter;
import com.welratec.reader.bean.Feature;
import com.welratec.reader.bean.Order;
import com.welratec.reader.bean.OrderList;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 所有订单
 *
 */
public class ElectronOrderActivity extends SuperActivity{
	private ListView orderListView;
	private LinearLayout moreTab;
	private int redColor;
	/**
	 * Page size sent as count. It is also the minimum list length before scrolling to the end can
	 * ask for more, so a first page of fewer than ten orders never pages further.
	 */
	private static final int PAGE_COUNT = 10;
	/**
	 * Next page to request, starting at 1. Only a non-empty response advances it, and the status
	 * popup resets it.
	 */
	private int page = 1;
	private String statusOrder;
	/**
	 * Gate for the scroll listener. It becomes true only after a page has been shown, and is set
	 * false while a request is pending.
	 */
	private boolean loadfinish = false;
	private int lastItem;
	private int totalCount;
	private OrderListAdapter orderAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_orders_activity);
		initPage();
		loadData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		changeButtomItemBackGuound();
		moreTab.setBackgroundResource(R.drawable.tab_press_focus);
		setTabLayoutColor(moreTab, redColor);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (!isClick && pagerIndex == 0) {
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (clickButtomBar(v)) {
			return;
		}
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.home:
			Intent intent = new Intent(this, ReadFragmentActivity.class);
			Constant.SELECTED_TAB = R.id.navigation_home;
			startActivity(intent);
			finish();
			break;
		}
	}

	public void initPage() {
		this.setTitleName(R.string.all_order);
		View backView = findViewById(R.id.back);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);

		findViewById(R.id.title_tv).setOnClickListener(this);
		setPupOnClickListener(new OrderPupWindowOnClickListener());
		moreTab = (LinearLayout) findViewById(R.id.navigation_more);
		redColor = getResources().getColor(R.color.tab_text_red);
		initButtomBar(this);
		initSlideMenu();
		orderListView = (ListView) findViewById(R.id.order_list);
		orderListView.setOnItemClickListener(new OrderListOnItemClickListener());
		orderListView.setOnScrollListener(new OrderScrollListener());
	}

	@Override
	public PupWindowType isPupType() {
		return PupWindowType.PUP_NAME;
	}

	/**
	 * Builds popup entries from the order_status_item array, using each entry's position as its
	 * id. The third title gets id "2", which later becomes statusOrder.
	 */
	public List<Feature> getPupSelectName() {
		String[] orderStatus = getResources().getStringArray(R.array.order_status_item);
		List<Feature> listItem = new ArrayList<Feature>(0);
		Feature item = null;
		int index = 0;
		for(String status : orderStatus) {
			item = new Feature();
			item.setTitle(status);
			item.setId(String.valueOf(index));
			listItem.add(item);
			index++;
		}
		return listItem;
	}
	
	/**
	 * init true replaces the adapter, and false appends to it. Only an initial load checks
	 * connectivity first.
	 */
	private void loadData(final boolean init) {
		if (init && !NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			return;
		}
		// 正在拼命加载数据
		openDialog();
		// The launching intent must carry extras holding orderType, which is passed on as the flag
		// parameter.
		final String type = getIntent().getExtras().getString("orderType");
		// 获取用户信息
		final String userId = AppSetting.getUserID(this);
		final String char2 = Constant.KEY;
		final String char3 = "SIGN_SALT_PLACEHOLDER";
		// The sign is the MD5 of the user id, the key and a salt joined in that order. The same
		// key is also sent as key.
		final StringBuilder sb = new StringBuilder();
		sb.append(userId).append(char2).append(char3);
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("userId", userId);
		params.put("count", String.valueOf(PAGE_COUNT));
		params.put("page", String.valueOf(page));
		params.put("status", statusOrder);
		params.put("flag", type);
		params.put("key", Constant.KEY);
		params.put("sign", MD5Util.getMD5Encoding(sb.toString()));
		params.put("fileType", "json");
		SpiderHttpClient.get(this, this.getString(R.string.orderlist),
				params, new GsonHttpResponseHandler<OrderList>(OrderList.class) {
					@Override
					public void onSuccess(OrderList orderList) {
						// onDestroy clears orderListView, so a response that arrives after the
						// activity is gone is dropped here.
						if (orderListView == null) {
							return;
						}
						// 请求不成功
						if (!isRequestSuccess(orderList.getResult())) {
							showToast(orderList.getMessage());
							closeDialog();
						} else {
							List<Order> orders = orderList.getResultInfo();
							// An empty page leaves loadfinish false, so the scroll listener stops
							// requesting until a new status is picked.
							if (orders == null || orders.isEmpty()) {
								// 没有更多订单
								loadfinish = false;
								closeDialog();
								return;
							}
							page++;
							if (init) {
								// 初始化加载订单列表
								orderAdapter = new OrderListAdapter(
										ElectronOrderActivity.this, orders);
								orderListView.setAdapter(orderAdapter);
							} else {
								orderAdapter.addItems(orders);
								orderAdapter.notifyDataSetChanged();
							}

							// 数据加载完成
							loadfinish = true;
							closeDialog();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						// A failed append restores loadfinish so the next scroll to the bottom
						// retries the same page, since page was not advanced.
						if (!init) {
							loadfinish = true;
						}
						closeDialog();
						showToast(R.string.network_error);
					}
				});
	}
	
	@Override
	protected void onDestroy() {
		moreTab = null;
		orderListView = null;
		orderListView = null;
		orderAdapter = null;
		super.onDestroy();
	}
	
	private class OrderScrollListener implements AbsListView.OnScrollListener {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Records the position one past the last visible row. For example, first row 3 with 7
			// visible gives 10, which equals a total of 10 and marks the end of the list.
			lastItem = firstVisibleItem + visibleItemCount;
			totalCount = totalItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (lastItem == totalCount && totalCount >= PAGE_COUNT
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
					&& loadfinish) {
				// Cleared before the request so that further idle events at the bottom do not send
				// the same page twice.
				loadfinish = false;
				// 滑动到最底部
				loadData(false);
			}
		}
	}
	
	private class OrderPupWindowOnClickListener implements PupOnClickListener {
		@Override
		public void onClick(View view) {
			setSelectItemBackground(view);
			Feature feature = (Feature) view.getTag();
			setTitle(feature.getTitle());
			// Resets paging and empties the shown list before reloading from page 1 with the new
			// status.
			page = 1;
			statusOrder = feature.getId();
			if(orderAdapter != null) {
				orderAdapter.removeAll();
				orderAdapter.notifyDataSetChanged();
			}
			loadData(true);
		}
	}
	
	private class OrderListOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Order order = (Order)parent.getAdapter().getItem(position);
			if(order == null) {
				return;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("orderId", order.getOrderid());
			// Status "n" is an unpaid order. With a known pay type it goes straight to the web
			// payment, and otherwise to OrderPayActivity.
			if("n".equals(order.getStatus())) {//待支付
				String payType = order.getPaytype();
				if(payType != null && !"".equals(payType)) {
					String orderId = order.getOrderid();
					loadWapPayURL(payType, orderId,ElectronOrderActivity.this, order.getFlag());
				} else {
					intent.setClass(ElectronOrderActivity.this, OrderPayActivity.class);
  					bundle.putString("discount", order.getDiscount());
  					bundle.putString("orderTotalPrice", order.getAmount());
  					// The full price is amount plus discount, formatted with two decimals. Amount
  					// "18.5" and discount "1.5" give 20.0, shown as "20.00", and a value of 0.5
  					// would show as ".50". Both strings must parse as doubles.
  					double totalPrice = Double.parseDouble(order.getAmount()) + Double.parseDouble(order.getDiscount());
  					DecimalFormat format = new DecimalFormat("#.00");
  					//总的价格
  					bundle.putString("orderPrice", format.format(totalPrice));
  					bundle.putString("smsChannel", order.getTelecomQd());
  					bundle.putString("smsPriceCode", order.getTelecomJf());
  					intent.putExtras(bundle);
  					startActivity(intent);
				}
			} else {
				// Other orders open their detail screen, with the order's flag passed back as
				// orderType.
				bundle.putString("orderType", order.getFlag());
				intent.setClass(ElectronOrderActivity.this, OrderDetailActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	}
}
