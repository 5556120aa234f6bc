/*
 * Confirms a successful payment by showing the order code and a formatted price taken from the
 * "orderCode" and "payPrice" extras. It links to the order's detail screen and back to the main
 * reading screen. "Return home" restores the reading activity's share fragment, if that activity
 * is running, then calls the application's finish. The analytics agent is told of resume and
 * pause.
 */
package com.welratec.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class PaySuccessActivity extends BaseActivity {
	/**
	 * Sent as "orderType" to OrderDetailActivity along with the order id.
	 */
	private static final String ORDER_TYPE = "d";
	private String orderId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_success_activity);
		initPage();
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
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.return_home:
			//退回到最初的fragment
			ReaderApplication application = (ReaderApplication) getApplication();
			// Same lookup as on the failure screen: if no reading activity is registered, only the
			// application's finish runs.
			Activity activity = application.getActivity(ReadFragmentActivity.class.getName());
			if(activity != null) {
				ReadFragmentActivity readActivity = (ReadFragmentActivity)activity;
				Fragment fragment = readActivity.getShareFragment();
				readActivity.hideNavContent();
				// 如果没有添加则添加
				readActivity.switchContent((BaseFragment) fragment, fragment.isAdded());
			}
			//销毁当前activity和相关的
			application.finish();
			break;
		case R.id.order_detail_layout:
			toOrderDetail();
			break;
		}
	}

	public void initPage(){
		setTitleName(R.string.my_order);
		findViewById(R.id.return_home).setOnClickListener(this);
		findViewById(R.id.order_detail_layout).setOnClickListener(this);
		View v =findViewById(R.id.back_btn);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		// Shown as-is and reused by toOrderDetail, so a missing extra passes null on to the detail
		// screen.
		orderId = getIntent().getStringExtra("orderCode");
		((TextView)findViewById(R.id.order_code_tv)).setText(orderId);
		String orderPrice = getResources().getString(R.string.order_price);
		// The "payPrice" extra is formatted into the order_price string.
		orderPrice = String.format(orderPrice,
				getIntent().getStringExtra("payPrice"));
		((TextView)findViewById(R.id.pay_order_price_tv)).setText(orderPrice);
	}
	private void toOrderDetail() {
		// The detail screen receives "orderId" and "orderType" in a Bundle.
		Intent intent = new Intent(PaySuccessActivity.this, OrderDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("orderId", orderId);
		bundle.putString("orderType", ORDER_TYPE);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
