/*
 * Shows ContactFragment as the whole screen, added only when there is no saved state so a restored
 * screen keeps the re-created fragment; onStart hides the menu button every time.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.view.View;

import com.welratec.reader.fragment.ContactFragment;

/**
 * 联系我们：显示主界面的联系我们页（ContactFragment）；它的菜单键只在主界面有菜单，这里不显示。
 */
public class ContactActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactFragment()).commit();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
	}
}
