/*
 * Shows AppFragment as the whole screen, added only on first creation so a restored screen keeps
 * the fragment the system re-created; every onStart hides the menu button and has the fragment
 * load its data.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.view.View;

import com.welratec.reader.fragment.AppFragment;

/**
 * 应用推荐：显示主界面的应用推荐页（AppFragment）；它的菜单键只在主界面有菜单，这里不显示。
 */
public class AppRecomActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AppFragment()).commit();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		((AppFragment) getSupportFragmentManager().findFragmentById(android.R.id.content)).loadData();
	}
}
