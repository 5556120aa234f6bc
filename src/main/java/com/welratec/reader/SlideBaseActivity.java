/*
 * Base activity for screens with a left sliding menu: onCreate registers the activity with the
 * application, puts a MenuFragment in the behind view and sizes the menu. openDialog and
 * closeDialog manage one loading dialog per activity, whose close button also cancels this
 * activity's pending SpiderHttpClient requests.
 */
package com.welratec.reader;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.net.spider.util.SpiderHttpClient;
import com.slidingmenu.lib.SlidingMenu;
import com.slidingmenu.lib.app.SlidingFragmentActivity;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.fragment.MenuFragment;
import com.welratec.reader.view.LoadDialog;

public class SlideBaseActivity extends SlidingFragmentActivity {
	protected Dialog progressDialog=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ReaderApplication reader = (ReaderApplication) this.getApplication();
		reader.add(this);

		
		// set the Behind View
		setBehindContentView(R.layout.menu_frame);
		FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
		MenuFragment mFrag = new MenuFragment();
		t.replace(R.id.menu_frame, mFrag);
		t.commit();
		
		// 247 dp converted to pixels for the menu width; at a density of 2.0 that is 494 px.
		int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,247, this.getResources().getDisplayMetrics());
		// The edge area that opens the menu is as wide as the menu icon's intrinsic width in
		// pixels.
		int marginThreshold = this.getResources().getDrawable(R.drawable.icon_menu).getIntrinsicWidth();
		
		// customize the SlidingMenu
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.LEFT);
		sm.setScrollbarFadingEnabled(false);
		// The menu scrolls at a third of the content's speed.
		sm.setBehindScrollScale(0.33f);
		sm.setBehindWidth(offset);
		sm.setMarginThreshold(marginThreshold);
	}
	
	public void openDialog() {
	    // The dialog is built once and reused until closeDialog nulls it, after which the next
	    // call builds a fresh one.
	    if (progressDialog == null) {
	        progressDialog = new LoadDialog(this, R.style.loadDialog);
	        progressDialog.findViewById(R.id.loading_close)
	                .setOnClickListener(new View.OnClickListener() {
	                    @Override
	                    public void onClick(View v) {
	                        closeDialog();
	                        SpiderHttpClient.cancelRequests(SlideBaseActivity.this,true);
	                    }
	                });
	    }

	    // The spinner animation restarts on every call, even when the dialog is already showing.
	    ImageView imageview = (ImageView) progressDialog.findViewById(R.id.load_progressBar);
	    Animation translate = AnimationUtils
	            .loadAnimation(this, R.anim.loading_progress);
	    imageview.startAnimation(translate);
	    progressDialog.show();
	}
	
	public void closeDialog() {
	    if (progressDialog != null) {
	        progressDialog.dismiss();
	        progressDialog = null;
	    }
	}
}
