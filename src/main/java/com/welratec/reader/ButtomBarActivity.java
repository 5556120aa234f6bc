/*
 * Wires and draws the bottom tab bar for subclasses. initButtomBar makes the subclass the listener
 * of each tab found in its layout. The subclass's onClick passes views to clickButtomBar, which
 * reports whether a tab was hit and, if so, opens ReadFragmentActivity. changeButtomItemBackGuound
 * resets every tab's look before the screen highlights its own. Tabs missing from a layout are
 * skipped both in setup and in drawing.
 */
package com.welratec.reader;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.reader.util.Constant;

/**
 * The bottom tab bar of the older screens (Feedback, Favorites, PaperBook…), which call these members on
 * their base class. The bar's tabs are the main screen's: a tap opens the main screen with the tab kept in
 * Constant.SELECTED_TAB, as the screens do themselves for their "go to catalogue" buttons.
 */
public class ButtomBarActivity extends FragmentActivity {
	/**
	 * The bar's tab ids; both wiring and click matching go through this list, so a tab missing
	 * from it is neither wired nor recognised.
	 */
	private static final int[] TABS = { R.id.navigation_home, R.id.navigation_cat, R.id.navigation_shelf,
			R.id.navigation_more };

	/** Set once a bar tab was tapped: the screen is being left through the bar. */
	protected boolean isClick;
	/**
	 * The page of the slide pager shown: 0 was the older app's slide menu, 1 the screen. That menu page
	 * is not in the tree, so the screen stays on page 1 (see initSlideMenu).
	 */
	protected int pagerIndex = 1;
	/** The slide pager; made only with the slide menu, so read it only when pagerIndex is 0. */
	protected ViewPager viewPager;

	/** Shows the bar of the activity's layout and lets the activity's onClick hear its tabs. */
	protected void initButtomBar(Activity activity) {
		for (int id : TABS) {
			View tab = activity.findViewById(id);
			if (tab != null) {
				// The cast requires the activity passed in to implement View.OnClickListener;
				// otherwise a ClassCastException is thrown here.
				tab.setOnClickListener((View.OnClickListener) activity);
				((View) tab.getParent()).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The older app slid its menu in as page 0 of viewPager. Neither that page nor its entries are in
	 * the tree, and the program's menu (MenuFragment) works only inside the main screen's SlidingMenu,
	 * so the screen keeps its own page.
	 */
	protected void initSlideMenu() {
	}

	/** True when v is a bar tab: the main screen is opened on that tab. */
	protected boolean clickButtomBar(View v) {
		for (int id : TABS) {
			if (v.getId() == id) {
				isClick = true;
				Constant.SELECTED_TAB = id;
				Intent intent = new Intent(this, ReadFragmentActivity.class);
				// CLEAR_TOP returns to an existing main screen in the task and finishes the
				// screens above it, instead of stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				return true;
			}
		}
		return false;
	}

	/** Draws every tab unselected; the screen then marks its own tab. */
	protected void changeButtomItemBackGuound() {
		int color = getResources().getColor(R.color.tab_text);
		for (int id : TABS) {
			View tab = findViewById(id);
			if (tab != null) {
				tab.setBackgroundResource(R.drawable.tab_bg);
				setTabTextColor((ViewGroup) tab, color);
			}
		}
	}

	/** The shelf tab also holds the update count badge, which keeps its own colour. */
	protected void setShlelfTabLayoutColor(RelativeLayout shelfTab, int color) {
		setTabTextColor(shelfTab, color);
	}

	private void setTabTextColor(ViewGroup tab, int color) {
		for (int i = 0; i < tab.getChildCount(); i++) {
			View child = tab.getChildAt(i);
			// Only direct TextView children are recoloured; tab_shelf_num is skipped so the update
			// count keeps its own colour.
			if (child instanceof TextView && child.getId() != R.id.tab_shelf_num) {
				((TextView) child).setTextColor(color);
			}
		}
	}
}
