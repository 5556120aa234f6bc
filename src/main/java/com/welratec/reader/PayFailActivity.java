/*
 * Shows a failed-payment screen for one order: the order code from the "orderCode" extra and a
 * status line with the failure status highlighted in deep red. The contact rows open the dialer or
 * a mail chooser using whatever phone and email text the layout labels hold. "Return home" brings
 * the main reading screen back to its share fragment and then calls the application's finish.
 */
package com.welratec.reader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.fragment.BaseFragment;
import com.welratec.reader.util.StringUtils;

public class PayFailActivity extends BaseActivity {
	private String orderId;
	private String payType;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_fail_activity);
		initPage();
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
		switch(v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.return_home:
			//退回到最初的fragment
			ReaderApplication application = (ReaderApplication) getApplication();
			// Finds the running ReadFragmentActivity registered with the application by class
			// name. If found, it hides its navigation and switches to its share fragment, passing
			// whether that fragment is already added.
			Activity activity = application.getActivity(ReadFragmentActivity.class.getName());
			if(activity != null) {
				ReadFragmentActivity readActivity = (ReadFragmentActivity)activity;
				Fragment fragment = readActivity.getShareFragment();
				readActivity.hideNavContent();
				readActivity.switchContent((BaseFragment) fragment, fragment.isAdded());
			}
			// Called even when no reading activity was found.
			application.finish();
			break;
		case R.id.tel_layout:
			// The number dialed is whatever text the label currently shows.
			TextView telTv = (TextView)findViewById(R.id.tel_label);
			callPhone(telTv.getText().toString());
			break;
		case R.id.email_layout:
			TextView tmailTv = (TextView)findViewById(R.id.email_label);
			sendMail(tmailTv.getText().toString());
			break;
		}
	}

	public void initPage(){
		setTitleName(R.string.my_order);
		findViewById(R.id.return_home).setOnClickListener(this);
		findViewById(R.id.tel_layout).setOnClickListener(this);
		findViewById(R.id.email_layout).setOnClickListener(this);
		View v =findViewById(R.id.back_btn);
		v.setVisibility(View.VISIBLE);
		v.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		// getExtras() is used without a null check, so the intent must carry extras.
		Bundle bundle = getIntent().getExtras();
		orderId = bundle.getString("orderCode");
		payType = bundle.getString("payType");
		String orderCodeStr = String.format(getString(R.string.order_code), orderId);
		// The order_type_c text is placed into order_item_status, then the same text is
		// highlighted red inside the result.
		String orderStatusStr = String.format(getString(R.string.order_item_status), getString(R.string.order_type_c));
		int redColor = getResources().getColor(R.color.deep_red);
		((TextView)findViewById(R.id.order_code)).setText(orderCodeStr);
		((TextView)findViewById(R.id.order_status)).
				setText(StringUtils.getHighlightStyle(getString(R.string.order_type_c), orderStatusStr, redColor));
	}
	// 拨打电话
	private void callPhone(String phone) {
		// ACTION_DIAL opens the dialer with the number filled in but does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		startActivity(intent);
	}

	// 发送邮件
	private void sendMail(String email) {
		Intent it = new Intent(Intent.ACTION_SEND);
		// EXTRA_EMAIL takes an array of recipients; the body is fixed text, and the user picks the
		// sending app from a chooser.
		it.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
		it.putExtra(Intent.EXTRA_TEXT, "The email body text");
		it.setType("text/plain");
		startActivity(Intent.createChooser(it, "选择发送方式"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
