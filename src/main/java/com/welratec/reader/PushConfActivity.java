/*
 * Shows the push setting as a checkbox whose initial state comes from AppSetting. Each click stops
 * or resumes JPush to match the new checked state and then stores that state, so the stored flag
 * and the push service change together.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.welratec.reader.store.AppSetting;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送设置：开关接收推送，存入 push_setting。
 */
public class PushConfActivity extends BaseActivity {
	private CheckBox pushSet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_conf_activity);
		setTitleName(R.string.push_conf);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		pushSet = (CheckBox) findViewById(R.id.push_setting);
		pushSet.setChecked(AppSetting.getPushSetting(this));
		pushSet.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		} else if (v.getId() == R.id.push_setting) {
			// onClick runs after the checkbox has toggled, so isChecked already holds the new
			// value.
			if (pushSet.isChecked()) {
				JPushInterface.resumePush(this);
			} else {
				JPushInterface.stopPush(this);
			}
			AppSetting.setPushSetting(this, pushSet.isChecked());
		}
	}
}
