/*
 * Redeems a coupon card number. Submit rejects an empty field, then sends a signed GET request
 * carrying the user ID and the card number. If the server reports success, CouponSuccessActivity
 * opens with the server's message and this screen closes; otherwise the server message is shown as
 * a toast. The progress dialog opened before the request is closed on success, on rejection and on
 * network failure.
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
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

/**
 *  使用优惠卡
 */
public class CouponActivity extends BaseActivity {
	// 优惠卡号码
	private EditText couponNumberEt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_activity);
		initPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.btn_submit:
			String voucherNumber = couponNumberEt.getText().toString();
			// Empty input opens a message dialog and sends nothing; any other text is sent exactly
			// as typed, without trimming.
			if (null == voucherNumber || "".equals(voucherNumber)) {
				openMsgDialog(null, getString(R.string.input_coupon_number));
				return;
			}
			submitVoucherNumber(voucherNumber);
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化页面
	 */
	public void initPage() {
		setTitleName(R.string.coupon_name);
		View view = findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		//优惠卡号
		couponNumberEt = (EditText) findViewById(R.id.coupon_number);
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

	/**
	 * 提交优惠卡卡号
	 * 
	 * @param couponNumber 优惠卡卡号
	 */
	private void submitVoucherNumber(String couponNumber) {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {
			openDialog();
			// 用户ID
			String userId = AppSetting.getUserID(this);
			// key
			String key = Constant.KEY;
			// 签名
			String sign = userId + couponNumber + key + "SIGN_SALT_PLACEHOLDER";
			RequestParams requestParams = new RequestParams();
			requestParams.put("mobileType", "0");
			requestParams.put("key", Constant.KEY);
			requestParams.put("userId", userId);
			requestParams.put("cardNumber", couponNumber);
			requestParams.put("sign", MD5Util.getMD5Encoding(sign));
			requestParams.put("fileType", "json");
			// 发送异步get请求
			SpiderHttpClient.get(this, getString(R.string.coupon_tdq),
					requestParams,
					new GsonHttpResponseHandler<Basebean>(Basebean.class) {

						@Override
						public void onSuccess(final Basebean basebean) {
							// 提交成功
							if (isRequestSuccess(basebean.getResult())) {
								// The dialog is closed before navigating, so it does not outlive
								// the finished screen.
								closeDialog();
								Intent intent=new Intent();
								intent.setClass(CouponActivity.this, CouponSuccessActivity.class);
								intent.putExtra("message", basebean.getMessage());
								startActivity(intent);
								finish();
							} else {
								showToast(basebean.getMessage());
								closeDialog();
							}
						}

						@Override
						public void onFailure(Throwable e) {
							closeDialog();
							showToast(R.string.network_error);
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The field reference is dropped when the activity is destroyed.
		couponNumberEt = null;
	}
}
