/*
 * Shows VIP subscription options and turns the selected one into an order. onCreate sets up the
 * list and adapter, then calls loadBuyTypeData, which fetches the buy modes and fills the adapter
 * and title. Tapping a row records the selection in the adapter. The open-VIP button, handled in
 * onClick, submits that selection through submitOrder. On a successful reply, submitOrder opens
 * OrderPayActivity for result with request code 100, and onActivityResult closes this screen when
 * the payment screen returns RESULT_OK.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.adpater.VipTypeAdapter;
import com.welratec.reader.bean.BuyType;
import com.welratec.reader.bean.BuyTypeInfo;
import com.welratec.reader.bean.BuyTypes;
import com.welratec.reader.bean.EOrder;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;

import java.util.List;

public class VipActivity extends BaseActivity {
	
	private ListView vipTypeListView;
	private TextView viptitle;
	/** vip入口列表 */
	private VipTypeAdapter adapter;
	/**
	 * Made visible only after a successful buy-type load.
	 */
	private View contentView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip);
		initPage();
		contentView = findViewById(R.id.contentview);
		vipTypeListView = (ListView) findViewById(R.id.listview);
		viptitle = (TextView) findViewById(R.id.vip_label);
		adapter = new VipTypeAdapter();
		vipTypeListView.setAdapter(adapter);
		// Sets the ListView height to the first row's height times the item count, so all rows
		// show at full height; for example, rows 120 px high with 3 items give 360 px. This runs
		// on every layout pass and only acts once rows exist.
		vipTypeListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (vipTypeListView.getChildCount() > 0) {
					vipTypeListView.getLayoutParams().height = vipTypeListView.getChildAt(0).getHeight() * adapter.getCount();
				}
			}
		});
		
		vipTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only the adapter tracks the selection; submitOrder later reads it back through
				// getSelectedBuyType.
				adapter.setSelectedPos(position);
			}
			
		});
		loadBuyTypeData();
	}
	private void initPage(){
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(this);
		setTitle(getString(R.string.spider_vip));
	}
	/**
	 * 加载购买类型数据
	 */
	private void loadBuyTypeData(){
		openDialog();
		String key = Constant.KEY;
		// The sign is the MD5 of the key plus a fixed suffix literal.
		String sign = key + "SIGN_SALT_PLACEHOLDER";
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("key", Constant.KEY);
		params.put("sign", MD5Util.getMD5Encoding(sign));
		params.put("type","0");
		params.put("fileType", "json");
		SpiderHttpClient.get(this, getString(R.string.e_subcription), params,
				new GsonHttpResponseHandler<BuyTypes>(BuyTypes.class) {
					@Override
					public void onStart() {
						super.onStart();
						Log.d("vip", getRequestURI().toString());
					}
					@Override
					public void onSuccess(BuyTypes bean) {
						// An unsuccessful result code shows the server message and leaves the
						// content hidden.
						if (!isRequestSuccess(bean.getResult())) {
							showToast(bean.getMessage());
							closeDialog();
						} else {
							contentView.setVisibility(View.VISIBLE);
							BuyType buymode = bean.getBuymode();
							if (buymode != null) {
								// The name and advertising text are concatenated with no
								// separator.
								viptitle.setText(buymode.getName() + buymode.getAdvertising());
								List<BuyTypeInfo> dyList = buymode.getDyList();
								adapter.setData(dyList);
							}
							closeDialog();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						closeDialog();
						showToast(R.string.network_error);
					}
				});
	}
	/**
	 * 提交订单
	 * @param buyType
	 */
	private void submitOrder(final BuyTypeInfo buyType){
		// With no network, Constant.setNetwork is called and no order is sent.
		if(!NetWorkTool.isAccessNetwork(this)){
			Constant.setNetwork(this);
		}else{
			openDialog();
			String buymodeId = buyType.getId();//购买类型ID
			String journalId = "";//期刊ID
			String type = "all";//类型
			// The sign input is journalId (empty here), buymodeId, userId, key and a fixed suffix,
			// in that order; it must stay in step with the values sent below.
			StringBuilder buffer= new StringBuilder();
			buffer.append(journalId);
			buffer.append(buymodeId);
			buffer.append(AppSetting.getUserID(this));
			buffer.append(Constant.KEY);
			buffer.append("SIGN_SALT_PLACEHOLDER");
			String validity = buyType.getValiddate();//有效期
			RequestParams params = new RequestParams();
			params.put("type", type);
			params.put("mobileType", "0");
			params.put("jouralId", "");//期刊ID
			params.put("issueId", "");//期刊期次ID
			params.put("sortId", "");
			params.put("buymodeId", buymodeId);//购买类型ID
			params.put("activityId", "");//活动id 暂传“”空
			params.put("validity", validity);//有效期
			params.put("flag", "d");//订单类型
			params.put("userId", AppSetting.getUserID(this));
			params.put("macaddress", Constant.getMacAddress(this));
			params.put("key", Constant.KEY);
			params.put("sign", MD5Util.getMD5Encoding(buffer
					.toString()));
			params.put("fileType", "json");
			// Passes the URL and params to Constant.debugHttpRequestAddress before the request is
			// sent.
			Constant.debugHttpRequestAddress(getString(R.string.submit_e_order), params);
			SpiderHttpClient.get(this, getString(R.string.submit_e_order), params, new GsonHttpResponseHandler<EOrder>(
					EOrder.class) {
				
				@Override
				public void onSuccess(EOrder bean) {
					if (!isRequestSuccess(bean.getResult())) {
						showToast(bean.getMessage());
					} else {
						Intent intent = new Intent();
						intent.setClass(VipActivity.this, OrderPayActivity.class);
						// 订单Id
						intent.putExtra("orderId", bean.getOrderid());
						// 支付金额
						intent.putExtra("orderPrice", buyType.getDyprice());
						// 订单总金额
						intent.putExtra("orderTotalPrice", buyType.getDyprice());
						// 订单类型
						intent.putExtra("orderType", "d");
						// Request code 100 is the one onActivityResult checks; both price extras
						// carry the same getDyprice value.
						startActivityForResult(intent, 100);
					}
				}

				@Override
				public void onFailure(Throwable error) {
					showToast(R.string.network_error);
				}

				@Override
				public void onStart() {
					super.onStart();
					Log.d("submitOrder", ""+getRequestURI());
				}
				@Override
				public void onFinish() {
					super.onFinish();
					// onFinish closes the dialog for both success and failure, so neither callback
					// closes it.
					closeDialog();
				}
			});
		}
		
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The open-VIP button does nothing until a row has been selected, because
		// getSelectedBuyType then returns null.
		if(view.getId() == R.id.back_btn){
			finish();
		}else if(view.getId() == R.id.open_vip_btn){
			BuyTypeInfo buyType = adapter.getSelectedBuyType();
			if (buyType != null) {
				submitOrder(buyType);
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only a RESULT_OK from request 100 closes this screen; every other result is ignored.
		if (requestCode  == 100) {
			if (resultCode == RESULT_OK) {
				finish();
			}
		}
	}
}
