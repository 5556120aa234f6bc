/*
 * Lists the user's orders of one type, ten per page, from the orderlist endpoint. initPage reads
 * orderType from the intent and wires the list. loadData(true) builds the adapter, and
 * loadData(false), started by OrderScrollListener at the list bottom, appends further pages.
 * loadfinish gates those scroll loads. Tapping an order with status "n" opens OrderPayActivity
 * with the price to pay, and any other order opens OrderDetailActivity.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.OrderListAdapter;
import com.welratec.reader.bean.Order;
import com.welratec.reader.bean.OrderList;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;

import java.text.DecimalFormat;
import java.util.List;

public class OrderActivity extends BaseActivity {
	/**
	 * The page size sent as count, and also the minimum row count before the scroll listener asks
	 * for another page.
	 */
	private final int PAGE_COUNT = 10;
	private ListView orderListView;
	private OrderListAdapter orderAdapter;
	private int page = 1;
	
	private int totalCount;
	private int lastItem;
	private String orderType;
	/**
	 * True after a page with rows arrives or after a failed load-more. The scroll listener needs
	 * it true and clears it before each request, so only one load runs at a time.
	 */
	private boolean loadfinish=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orders_activity);
		initPage();
		loadData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.back_btn:
			finish();
			break;
		}
	}
	
	public void initPage(){
		orderType=getIntent().getExtras().getString("orderType");
		// orderType "d" picks the d_order_type title, and any other value picks z_order_type.
		setTitleName(orderType.equals("d")? 
				R.string.d_order_type : R.string.z_order_type);
		
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.title_tv).setOnClickListener(this);
		
		orderListView = (ListView)findViewById(R.id.order_list);
		orderListView.setOnItemClickListener(new OrderListOnItemClickListener());
		orderListView.setOnScrollListener(new OrderScrollListener());
	}
	
	private void loadData(final boolean init){
		// Only the initial load checks connectivity, but both kinds of load show the progress
		// dialog.
		if(init&&(!NetWorkTool.isAccessNetwork(this)))
			Constant.setNetwork(this);
		else{
			openDialog();
			String userid =AppSetting.getUserID(OrderActivity.this);
			String key = Constant.KEY;
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("userId", userid);
			params.put("count", String.valueOf(PAGE_COUNT));
			params.put("page", String.valueOf(page));
			params.put("status","0");
			params.put("flag",orderType);
			params.put("key", Constant.KEY);
			// sign hashes userid, key and a fixed suffix. page, count, status and flag are not
			// part of it.
			params.put("sign", MD5Util.getMD5Encoding(userid+key+"SIGN_SALT_PLACEHOLDER"));
			params.put("fileType", "json");
			SpiderHttpClient.get(this, getString(R.string.orderlist), params,
					new GsonHttpResponseHandler<OrderList>(OrderList.class) {
						
						@Override
						public void onSuccess(OrderList t) {
							// onDestroy nulls the list, so a response arriving after the activity
							// is gone returns here without touching views.
							if(orderListView==null)
								return;
							if(!isRequestSuccess(t.getResult())){
								showToast(t.getMessage());
								closeDialog();
								return;
							}else{
								List<Order> orderList = t.getResultInfo();
								if(orderList!=null && !orderList.isEmpty()){
									page++;
									if(init){
										orderAdapter = new OrderListAdapter(OrderActivity.this,orderList);
										orderListView.setAdapter(orderAdapter);
									}else{
										orderAdapter.addItems(orderList);
										orderAdapter.notifyDataSetChanged();
									}
									// A page with rows sets loadfinish true, which lets scrolling
									// request the next page. An empty page leaves it false, so
									// paging stops.
									loadfinish=true;
									closeDialog();
								}else{
									loadfinish=false;
									closeDialog();
								}
							}
						}

						@Override
						public void onFailure(Throwable error) {
							// Only a failed load-more re-enables paging. A failed initial load
							// leaves loadfinish false, so scrolling never requests.
							if(!init)
								loadfinish=true;
							closeDialog();
							showToast(R.string.network_error);
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		orderListView=null;
		orderListView=null;
		orderAdapter=null;
		super.onDestroy();
	}
	
	/**
	 * Order list滚动
	 *
	 */
	private class OrderScrollListener implements AbsListView.OnScrollListener{
		
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			lastItem=firstVisibleItem+visibleItemCount;
			totalCount=totalItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Example: with 10 rows all visible once scrolling stops, lastItem 10 equals
			// totalCount 10, and if loadfinish is true page 2 is requested. A first page of 7 rows
			// never triggers paging.
			if(lastItem==totalCount&&totalCount>=PAGE_COUNT&&scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&loadfinish){
				loadfinish=false;
				loadData(false);
			}
		}
	}

	/**
	 * Order item点击事件
	 *
	 */
	private class OrderListOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Order order = (Order) parent.getAdapter().getItem(position);
			if(order!=null){
				Intent i =  new Intent();
				Bundle b = new Bundle();
				b.putString("orderId", order.getOrderid());
				// Both branches pass orderId and the order's flag as orderType, and only the pay
				// screen also gets the prices.
				if("n".equals(order.getStatus())){
					String paytype = order.getPaytype();
					i.setClass(OrderActivity.this, OrderPayActivity.class);
					b.putString("discount", order.getDiscount());
					b.putString("orderTotalPrice", order.getAmount());
	                
	                //计算手机支付需支付的金额
					double discount = 0;
	                try{
	                	discount = Double.parseDouble(order.getDiscount());
	                }catch(Exception e){}
	                
	                double amount = 0;
	                try{
	                	amount = Double.parseDouble(order.getAmount());
	                }catch(Exception e){}
	                // An unparseable discount or amount counts as 0. Discount "1.5" and amount "8"
	                // give 9.5, which "#.00" formats as "9.50", while 0.5 alone would format as
	                // ".50".
	                double totalPrice= discount+amount;
	                
	                b.putString("orderPrice", new DecimalFormat("#.00").format(totalPrice));
	                b.putString("smsChannel", order.getTelecomQd());
	                b.putString("smsPriceCode", order.getTelecomJf());
	                b.putString("orderType",order.getFlag());
					i.putExtras(b);
					startActivity(i);
                } else {
                	b.putString("orderType",order.getFlag());
	                i.setClass(OrderActivity.this, OrderDetailActivity.class);
	                i.putExtras(b);
	                startActivity(i);
                }
			}
		}
	}
	
}
