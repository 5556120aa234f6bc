/*
 * Requests a UnionPay transaction number from the payment server, hands it to the UnionPay plugin,
 * and then sends the user to a result screen. onCreate reads the order id, amount and deposit flag
 * from the launching intent and calls mcnspay. mcnspay shows a progress dialog and sends a signed
 * GET; a non-empty pay id starts the plugin, and anything else ends in handleFaile's error dialog.
 * onActivityResult reads the plugin's "pay_result" and uses the isDeposit field set in onCreate to
 * open either the recharge result screen or the order detail or pay-failure screen.
 */
package com.welratec.reader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.UpPayResult;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.MD5Util;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

/**
 * 银联支付
 * 
 */
public class UPPayActivity extends BaseActivity {
	private String orderId;
	private String amount;
	/**
	 * Chooses both the isDeposit request parameter and which result screen onActivityResult opens.
	 */
	private boolean isDeposit;
	private boolean isTest = false;//是否用测试服务器
	/**
	 * Intent extra keys that callers must use when starting this activity; note that ORDERID maps
	 * to the key "orderPayId".
	 */
	public static final String ORDERID = "orderPayId";
	public static final String AMOUNT = "amount";
	public static final String IS_DEPOSIT = "isDeposit";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		orderId = intent.getStringExtra(ORDERID);
		amount = intent.getStringExtra(AMOUNT);
		isDeposit = intent.getBooleanExtra(IS_DEPOSIT,false);
		// mcnspay reads amount from the field rather than a parameter, so amount must be assigned
		// before this call.
		mcnspay(orderId,isDeposit);
	}
	@Override
	protected void onActivityResult(int requestcode, int resultCode, Intent data) {
		super.onActivityResult(requestcode, resultCode, data);
		// When the plugin returns no data, nothing is navigated and this activity stays open.
		if (data == null) {
			return;
		}
		Bundle bundle = data.getExtras();
		String str = bundle.getString("pay_result");
		if (str != null) {
			Intent intent = new Intent();
			// Only "fail" and "cancel" get a message; any other non-success value still takes the
			// failure branch, with an empty message.
			if ("success".equalsIgnoreCase(str)) {
				if(isDeposit){
					intent.setClass(UPPayActivity.this, RechargeResultActivity.class);
					intent.putExtra("result", true);
				}else{
					Bundle bundle2 = new Bundle();
					bundle2.putString("orderId", orderId);
					bundle2.putString("orderType", "d");
					bundle2.putBoolean("paying", true);
					intent.setClass(UPPayActivity.this, OrderDetailActivity.class);
					intent.putExtras(bundle2);
				}
				// finish() only marks the activity to close, so the startActivity below still runs
				// and the result screen replaces this one.
				finish();
			}else{
				String message = "";
				if ("fail".equals(str)) {
					message = "支付失败";
				} else if ("cancel".equals(str)) {
					message = "本次订单支付已取消";
				}
				if(isDeposit){
					intent.setClass(UPPayActivity.this, RechargeResultActivity.class);
					intent.putExtra("result", false);
				}else{
					intent.setClass(UPPayActivity.this, PayFailActivity.class);
					intent.putExtra("orderCode", orderId);
				}
				intent.putExtra("message", message);
				finish();
			}
			startActivity(intent);
		}
	}
	
	private void handleFaile() {
		new AlertDialog.Builder(this).setMessage("订单失败")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).show();
	}
	
	/** 银联支付 */
	private void mcnspay(String orderId, boolean isDeposit) {
		// The dialog opened here is closed in both onSuccess and onFailure.
		openDialog();
		String key = getString(R.string.interface_api_key);
		String secretkey = getString(R.string.interface_api_secret_key);
		String versionCode = (getString(R.string.interface_api_versioncode));
		// 获取测试服务器地址或真实服务器地址
		String url = getString(isTest ? R.string.interface_test_netPay:R.string.interface_netPay);
		String psource = "readeapp";
		RequestParams params = null;
		params = new RequestParams();
		params.put("SpiderReader_android","0");
		params.put("platformId","0");//平台编号
		params.put("userId", AppSetting.getUserID(this));
		params.put("orderId", orderId);
		params.put("psource", psource);
		params.put("paytype", "mcnspay");
		params.put("fileType","json");
		params.put("key", key);
		params.put("version", versionCode);
		params.put("isDeposit", isDeposit);//是否是充值
		params.put("netpayamount", amount);
		params.put("mobiletype", "0");
		// The sign is the MD5 of orderId, "mcnspay", psource, amount, key and the secret key,
		// joined in that order with no separators, so it mirrors the orderId, paytype, psource,
		// netpayamount and key values sent above.
		params.put("sign", MD5Util.getMD5Encoding(orderId + "mcnspay" + psource+amount+key+secretkey));
	    SpiderHttpClient.get(this, url, params, new GsonHttpResponseHandler<UpPayResult>(
	    		UpPayResult.class) {
	    	@Override
	    	public void onStart() {
	    		super.onStart();
	    		Log.d("uppay", ""+getRequestURI());
	    	}
	    	@Override
	    	public void onSuccess(UpPayResult bean) {
	    		super.onSuccess(bean);
	    		closeDialog();
	    		boolean succ = false;
	    		// Payment starts only when the reply carries a non-empty pay id, which the plugin
	    		// receives as the transaction number with mode "00"; the plugin's outcome comes
	    		// back through onActivityResult.
	    		if (bean != null && !TextUtils.isEmpty(bean.getPayId())) {
					String tn = bean.getPayId();
					UPPayAssistEx.startPayByJAR(UPPayActivity.this, PayActivity.class, null, null, tn, "00");
					succ = true;
				}
	    		if (!succ) {
					handleFaile();
				}
	    	}
	    	
	    	@Override
	    	public void onFailure(int statusCode, String errorResponse,
	    			Throwable e) {
	    		super.onFailure(statusCode, errorResponse, e);
	    		closeDialog();
	    		// Network or parse failures show the same "订单失败" dialog, whose button finishes the
	    		// activity.
	    		handleFaile();
	    	}
	    });
	}
}
