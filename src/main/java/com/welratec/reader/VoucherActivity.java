/*
 * Lets the user enter a cash voucher number for an order and returns the server's recalculated
 * pricing to the caller. initPage wires the buttons and reads orderId from the intent. Submitting
 * a non-empty number runs submitVoucherNumber, which sends a signed GET. On success it sets
 * RESULT_OK with the discount flag and order total and finishes. Errors keep the user on this
 * screen with a dialog or toast.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.Voucher;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

/**
 * 现金劵
 * 
 *
 */
public class VoucherActivity extends BaseActivity {
	/** 现金劵编号*/
	private EditText voucherNumberEt;
	/**
	 * Read from the "orderId" extra in initPage; it is used in both the sign and the request.
	 */
	private String orderId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voucher_activity);
		initPage();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.btn_submit:
			String voucherNumber = voucherNumberEt.getText().toString();
			// Empty input shows a prompt dialog and sends nothing; whitespace-only input is
			// submitted as typed.
			if (voucherNumber == null || "".equals(voucherNumber)) {
				openMsgDialog(null, getString(R.string.input_voucher_number));
			} else {
				submitVoucherNumber(voucherNumber);
			}
			break;
		}
	}	
	
	public void initPage() {
		setTitleName(R.string.voucher_name);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		voucherNumberEt = (EditText) findViewById(R.id.voucher_number);
		orderId = getIntent().getStringExtra("orderId");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics session tracking; onPause makes the matching onPause call.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private void submitVoucherNumber(String voucherNumber) {
		// With no network, Constant.setNetwork is called and the voucher is not sent.
		if(!NetWorkTool.isAccessNetwork(this)){
			Constant.setNetwork(this);
		}else{
			openDialog();
			String userId = AppSetting.getUserID(this);
			// The sign input is userId, orderId, the voucher number, the key and a fixed suffix,
			// in that order, matching the parameters sent below.
			StringBuilder buffer= new StringBuilder();
			buffer.append(userId);
			buffer.append(orderId);
			buffer.append(voucherNumber);
			buffer.append(Constant.KEY);
			buffer.append("SIGN_SALT_PLACEHOLDER");
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("key", Constant.KEY);
			params.put("orderId", orderId);
			params.put("userId",userId);
			params.put("cardNumber", voucherNumber);
			params.put("sign", MD5Util.getMD5Encoding(buffer
					.toString()));
			params.put("fileType", "json");
			SpiderHttpClient.get(this, getString(R.string.voucher_dyq), params, new GsonHttpResponseHandler<Voucher>(
					Voucher.class) {
				@Override
				public void onSuccess(Voucher bean) {
					// A rejected voucher shows the server message and keeps the screen open so
					// another number can be tried.
					if (!isRequestSuccess(bean.getResult())) {
						showToast(bean.getMessage());
						closeDialog();
					} else {
						closeDialog();
						Intent intent = new Intent();
						intent.putExtra("discount", bean.getDiscount());//是否打折
						intent.putExtra("orderTotalPrice", bean.getAmount());//订单总额
						// The caller receives "discount" and "orderTotalPrice" as the result
						// extras.
						setResult(RESULT_OK, intent);
						finish();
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
	protected void onDestroy() {
		super.onDestroy();
	}
}
