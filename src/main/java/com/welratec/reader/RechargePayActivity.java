/*
 * Lets the user choose a payment channel for the amount received in the "deposit" extra. Tapping a
 * channel requests an order payment id from the server, signed with an MD5 of userId, amount and
 * key plus a fixed suffix. On success it forwards the amount and id to AlipayOrderActivity for the
 * ALIPAY type, or to UPPayActivity for any other type. It then finishes itself, so going back
 * skips this screen. Server errors show a message dialog; network errors show a toast.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.DepositInfo;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

public class RechargePayActivity extends BaseActivity {

	/**
	 * These values are sent as the paytype parameter, and the response handler compares payType
	 * with ALIPAY to pick the next screen.
	 */
	private static final String UPOMP = "cnapym";//银联
	private static final String ALIPAY = "zfb";//支付宝
	
	private String deposit;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_pay_activity);
		initPage();
	}
	
	private void initPage(){
		deposit = getIntent().getStringExtra("deposit");
		this.setTitleName(R.string.recharge_title1);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		View menuBtn = findViewById(R.id.menu_btn);
		menuBtn.setVisibility(View.GONE);
		findViewById(R.id.alipay_layout).setOnClickListener(this);
		findViewById(R.id.upomp_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}else if (v.getId() == R.id.upomp_layout) {
			rechareOrderPayId(UPOMP);
		}else if (v.getId() == R.id.alipay_layout) {
			rechareOrderPayId(ALIPAY);
		}
	}
	/*
	 * @desc 线上充值，获取支付信息
	 */
	private void rechareOrderPayId(final String payType) {
		 if(!NetWorkTool.isAccessNetwork(RechargePayActivity.this)){
			 Constant.setNetwork(RechargePayActivity.this);
		 }else{
			 openDialog();
			 String userId = AppSetting.getUserID(this);
			 String amount = deposit;
			 String key = Constant.KEY;
			 RequestParams requestParams = new RequestParams();
			 requestParams.put("mobileType", "0");
			 requestParams.put("userId", userId);
			 requestParams.put("deposit", deposit);
			 requestParams.put("paytype", payType);
			 requestParams.put("key", Constant.KEY);
			 requestParams.put("sign", MD5Util.getMD5Encoding(userId + amount + key + "SIGN_SALT_PLACEHOLDER"));
			 requestParams.put("fileType", "json");
			 SpiderHttpClient.get(RechargePayActivity.this, getString(R.string.submitDeposit), requestParams,new GsonHttpResponseHandler<DepositInfo>(DepositInfo.class) {

				@Override
				public void onSuccess(DepositInfo depositInfo) {
					// A failed result code shows the server's message in a dialog and keeps this
					// screen open so another channel can be tried.
					if(!isRequestSuccess(depositInfo.getResult())){
						openMsgDialog(null, depositInfo.getMessage());
						closeDialog();
					}else{
						String orderPayId = depositInfo.getOrderpayid();
						// When the order id is null or empty, only the progress dialog is closed,
						// and the user stays here with no message.
						if(orderPayId!=null&&!"".equals(orderPayId)){
							Intent intent = new Intent();
							if(payType.equals(ALIPAY))
							{
								intent.setClass(RechargePayActivity.this, AlipayOrderActivity.class);
							}else{
								intent.setClass(RechargePayActivity.this, UPPayActivity.class);
							}
							// The next screen receives the deposit flag, the amount and the
							// server-issued order id; finish then removes this screen from the
							// back stack.
							intent.putExtra("isDeposit", true);
							intent.putExtra("amount", deposit);
							intent.putExtra("orderPayId", orderPayId);
							startActivity(intent);
							finish();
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
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	

}
