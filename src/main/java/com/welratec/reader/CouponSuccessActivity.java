/*
 * Shows the message extra from the starting screen in the text view and keeps the layout's own
 * text when the extra is absent; the back button finishes this screen and the menu button is
 * hidden.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 优惠卡兑换成功：显示服务器返回的兑换结果
 */
public class CouponSuccessActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coupon_success_activity);
		setTitleName(R.string.coupon_name);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		String message = getIntent().getStringExtra("message");
		if (message != null) {
			((TextView) findViewById(R.id.text)).setText(message);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}
}
