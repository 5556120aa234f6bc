/*
 * Shows the fixed ordering-notes layout with its title and a back button that finishes this screen
 * through onClick; the menu button is hidden.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.view.View;

/**
 * 报刊订购须知
 */
public class PaperBuyNotesActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paper_buy_notes_activity);
		setTitleName(R.string.notes);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_btn) {
			finish();
		}
	}
}
