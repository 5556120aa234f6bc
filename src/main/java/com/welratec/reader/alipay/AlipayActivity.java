/*
 * Runs one Alipay payment for the order named by the orderId and flag extras, with no layout of
 * its own. onCreate starts a signed GET for the order info. On result "0" the message is passed to
 * the payment activity; otherwise a dialog reports failure and closes the screen. onActivityResult
 * turns the returned resultStatus into either the order detail screen, with RESULT_PAID for the
 * caller, or the failure screen with a readable message, and then finishes.
 */
package com.welratec.reader.alipay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.BaseActivity;
import com.welratec.reader.OrderDetailActivity;
import com.welratec.reader.PayFailActivity;
import com.welratec.reader.R;
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.MD5Util;

/**
 * 支付宝支付一个订单：向服务器取签好的订单信息，交给支付宝支付，再按结果打开订单详情或支付失败页。
 * 没有界面。支付成功时以结果码 3 返回调用者。
 */
public class AlipayActivity extends BaseActivity {

	/** 支付成功时返回给调用者的结果码 */
	public static final int RESULT_PAID = 3;

	private static final int PAY_ALIPAY_REQUESTCODE = 1004;

	/**
	 * Read once in onCreate and used both to build the request and to describe the order
	 * afterwards.
	 */
	private String orderId;
	private String flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderId = getIntent().getStringExtra("orderId");
		flag = getIntent().getStringExtra("flag");
		getOrderInfo();
	}

	private void getOrderInfo() {
		// The progress dialog is closed in both the success and the failure callback.
		openDialog();
		String key = getString(R.string.interface_api_key);
		String secretkey = getString(R.string.interface_api_secret_key);
		RequestParams params = new RequestParams();
		params.put("platformId", "0");
		params.put("orderId", orderId);
		params.put("flag", flag);
		params.put("fileType", "json");
		params.put("psource", "readeapp");
		params.put("userId", AppSetting.getUserID(this));
		params.put("isDeposit", "false");
		params.put("key", key);
		params.put("version", getString(R.string.interface_api_versioncode));
		// The sign is the MD5 of orderId, key and secret key joined in that order; the other
		// parameters are not part of it.
		params.put("sign", MD5Util.getMD5Encoding("" + orderId + key + secretkey));
		SpiderHttpClient.get(this, getString(R.string.interface_alipay), params,
				new GsonHttpResponseHandler<Basebean>(Basebean.class) {
					@Override
					public void onSuccess(Basebean result) {
						closeDialog();
						// 成功时 message 中是交给支付宝的订单信息
						if (result != null && "0".equals(result.getResult())) {
							Intent intent = new Intent();
							intent.setPackage(getApplication().getPackageName());
							intent.setAction("com.alipay.mobilepay.android");
							intent.putExtra("order_info", result.getMessage());
							// The answer comes back in onActivityResult under
							// PAY_ALIPAY_REQUESTCODE.
							startActivityForResult(intent, PAY_ALIPAY_REQUESTCODE);
						} else {
							showFailedDlg();
						}
					}

					@Override
					public void onFailure(Throwable error) {
						closeDialog();
						showFailedDlg();
					}
				});
	}

	private void showFailedDlg() {
		new AlertDialog.Builder(this).setMessage("订单失败")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Confirming the dialog ends the activity, since it has nothing else to
						// show.
						finish();
					}
				}).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PAY_ALIPAY_REQUESTCODE) {
			return;
		}
		// A missing result Intent gives a null status, which counts as a failure and gets the
		// generic message.
		String status = data == null ? null : data.getStringExtra("resultStatus");
		Intent intent = new Intent();
		if (AlipayHelper.isSuccess(status)) {
			Bundle bundle = new Bundle();
			bundle.putString("orderId", orderId);
			bundle.putString("orderType", flag);
			bundle.putBoolean("paying", true);
			intent.setClass(this, OrderDetailActivity.class);
			intent.putExtras(bundle);
			// Set before finish so that the caller receives code 3.
			setResult(RESULT_PAID);
		} else {
			intent.setClass(this, PayFailActivity.class);
			intent.putExtra("orderCode", orderId);
			intent.putExtra("message", AlipayHelper.getMsg(status));
		}
		startActivity(intent);
		finish();
	}
}
