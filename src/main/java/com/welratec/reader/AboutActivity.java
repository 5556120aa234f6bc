/*
 * Shows the About screen: it sets the title, shows the back button and hides the menu button, then
 * writes the version from ReaderApplication into the version text. The activity is itself the
 * click listener, and the back button finishes it.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welratec.reader.app.ReaderApplication;

/**
 * 关于我们：显示应用简介和当前版本号。
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
		initPage();
	}

	private void initPage() {
		setTitleName(R.string.about_us);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		// The activity handles the click in its own onClick below.
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		((TextView) findViewById(R.id.apk_version_tv)).setText(ReaderApplication.getInstance().getVersion());
	}

	@Override
	public void onClick(View v) {
		// Only the back button is wired to this listener, so other ids never reach it.
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}
}
