/*
 * Hosts BaseFragment screens inside a sliding-menu layout and keeps mContent pointing at the
 * screen currently shown in content_frame. The first screen comes from the intent: a
 * CollectionFragment when "isCollect" is true, otherwise a new MagazineFragment when nothing was
 * restored. onResume reads a one-shot "fragment" extra naming a fragment class and routes it
 * through goFragment, which shows the navigation fragment and then calls switchContent to swap
 * screens. Closing the sliding menu reloads the current screen's data. The back key closes the
 * menu first, then dismisses the search popup, and otherwise exits the application.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.slidingmenu.lib.SlidingMenu;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.fragment.ArticleFragment;
import com.welratec.reader.fragment.BaseFragment;
import com.welratec.reader.fragment.CollectionFragment;
import com.welratec.reader.fragment.MagazineFragment;
import com.welratec.reader.fragment.NavFragment;
import com.welratec.reader.fragment.SearchFragment;
import com.umeng.analytics.MobclickAgent;

public class ReadFragmentActivity extends SlideBaseActivity{
	private BaseFragment mContent;
	private Fragment shareFragment;
	private Fragment magazineFragment;
	private Fragment collectionFragment;
	private Fragment searchFragment;
	private Fragment contactFragment;
	private Fragment moreFragment;
	private Fragment appFragment;
	private Fragment navFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment saved under "mContent" is put into shareFragment, which makes
		// initContent skip creating a new MagazineFragment.
		if (savedInstanceState != null)
			shareFragment = getSupportFragmentManager().getFragment(savedInstanceState,
					"mContent");
		initContent();
		// commit only schedules the transaction on the main thread, so setContentView below has
		// created content_frame by the time the replace actually runs.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame,
						(BaseFragment)mContent).commit();
		setContentView(R.layout.content_frame);
		// Each time the menu closes, the current screen reloads, so a screen switched in while the
		// menu was open refreshes once it becomes visible.
		getSlidingMenu().setOnClosedListener(new SlidingMenu.OnClosedListener() {
			
			@Override
			public void onClosed() {
				((BaseFragment)mContent).loadData();
			}
		});
	}

	private void initContent() {
		// The collection screen is created with auto-load on and takes priority over both a
		// restored fragment and the magazine default.
		boolean isCollect = getIntent().getBooleanExtra("isCollect", false);
		if (isCollect) {
			collectionFragment = (new CollectionFragment())
					.setAutoLoad(true);
			mContent = (BaseFragment) collectionFragment;
		} else if (shareFragment == null){
			shareFragment = new MagazineFragment();
			magazineFragment = shareFragment;//杂志Fragment
			mContent = (BaseFragment) shareFragment;
			setShareFragment(mContent);
		}
	}

	
	public Fragment getContent() {
		return mContent;
	}

	public void setContent(BaseFragment content) {
		this.mContent = content;
	}

	public Fragment getShareFragment() {
		return shareFragment;
	}

	public void setShareFragment(BaseFragment shareFragment) {
		this.shareFragment = shareFragment;
	}

	public Fragment getMagazineFragment() {
		return magazineFragment;
	}

	public void setMagazineFragment(Fragment magazineFragment) {
		this.magazineFragment = magazineFragment;
	}

	public Fragment getCollectionFragment() {
		return collectionFragment;
	}

	public void setCollectionFragment(Fragment collectionFragment) {
		this.collectionFragment = collectionFragment;
	}

	public Fragment getSearchFragment() {
		return searchFragment;
	}

	public void setSearchFragment(Fragment searchFragment) {
		this.searchFragment = searchFragment;
	}

	public Fragment getContactFragment() {
		return contactFragment;
	}

	public void setContactFragment(Fragment contactFragment) {
		this.contactFragment = contactFragment;
	}

	public Fragment getMoreFragment() {
		return moreFragment;
	}

	public void setMoreFragment(Fragment moreFragment) {
		this.moreFragment = moreFragment;
	}

	public Fragment getAppFragment() {
		return appFragment;
	}

	public void setAppFragment(Fragment appFragment) {
		this.appFragment = appFragment;
	}
	
	/**
	 * The nav fragment is created lazily, only once. If it is already attached it may have been
	 * hidden by hideNavContent, so it is reset and shown again; otherwise it is placed into
	 * nav_frame. commitAllowingStateLoss lets this run from onResume paths without failing if
	 * state was already saved.
	 */
	public void addNavContent(){
		FragmentTransaction t;
		t = getSupportFragmentManager().beginTransaction();
		if(null==navFragment){
			navFragment = new NavFragment();
		}
		if(navFragment.isAdded()){
			((NavFragment)navFragment).reset();
			t.show(navFragment);
		}else{
			t.replace(R.id.nav_frame, navFragment);
		}
		t.commitAllowingStateLoss();
	}
	/**
	 * Does nothing when the nav fragment was never created.
	 */
	public void hideNavContent(){
		if(null!=navFragment){
			FragmentTransaction t;
			t = getSupportFragmentManager().beginTransaction();
			t.hide(navFragment);
			t.commitAllowingStateLoss();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The extra is removed after routing so that a later onResume of the same intent does not
		// switch screens again.
		String className=getIntent().getStringExtra("fragment");
		if(className!=null&&!"".equals(className)){
			goFragment(className);
			getIntent().removeExtra("fragment");
		}
	}

	/**
	 * Names that match neither fragment class are ignored. For a magazine request, the stored
	 * magazine fragment is reused only while it is still added. For an article request,
	 * shareFragment is reused only if it is an added ArticleFragment. For example, when
	 * shareFragment is still the initial MagazineFragment, the instanceof test fails and a new
	 * ArticleFragment is created and stored.
	 */
	private void goFragment(String className) {
		BaseFragment fragment;
		if(className.equals(MagazineFragment.class.getName())){
			fragment = (BaseFragment) getMagazineFragment();
			addNavContent();
			if(null==fragment||!fragment.isAdded()){
				fragment = new MagazineFragment();
				setMagazineFragment(fragment);
			}
			switchContent(fragment, fragment.isAdded());
		}else if(className.equals(ArticleFragment.class.getName())){
			fragment = (BaseFragment) getShareFragment();
			addNavContent();
			if(!(fragment instanceof ArticleFragment)||!fragment.isAdded()){
				fragment = new ArticleFragment();
				setShareFragment(fragment);
			}
			switchContent(fragment, fragment.isAdded());
		}
	}

	/**
	 * A fragment not yet added is added on top in content_frame; an added one is just shown. In
	 * both cases the previous mContent is hidden rather than removed, so it keeps its state.
	 * mContent must be updated so that the next switch hides the right screen.
	 */
	public void switchContent(  BaseFragment to,boolean isAdded) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (!isAdded) {
			transaction.hide(mContent).add(R.id.content_frame, to)
					.commit();
		} else {
			transaction.hide(mContent).show(to).commitAllowingStateLoss();
		}
		mContent = to;
		// The Handler is bound to the main looper, so the menu slides back above the content about
		// 50 ms after the transaction is queued.
		Handler handler = new Handler();
		handler. postDelayed(new Runnable() {
			
			@Override
			public void run() {
				getSlidingMenu().showAbove();
			}
		}, 50);
		
		

	}
	private void hideFragments(FragmentTransaction transaction,
			Fragment fragment) {
		if (shareFragment != null && fragment != shareFragment)
			transaction.hide(shareFragment);
		if (magazineFragment != null && fragment != magazineFragment)
			transaction.hide(magazineFragment);
	}
	
	/**
	 * Only the first back key event (repeat count 0) is handled, and every branch of it consumes
	 * the key; all other keys go to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result;
		if ((keyCode == KeyEvent.KEYCODE_BACK
                ) && event.getRepeatCount() == 0) {
			if(getSlidingMenu().isBehindShowing()){
				showAbove();
				result = true;
			}else{
				// disMissPopWindow returning true means a popup was closed, so that back press
				// ends there without exiting.
				if(searchFragment!=null&&((SearchFragment)searchFragment).disMissPopWindow()){
					result = true;
				}else{
					ReaderApplication.getInstance().exit(this);
					result = true;
				}
			}
        } else {
            result = super.onKeyUp(keyCode, event);
        }
		return result;
	}

	/* 
	 * @desc 友盟
	 */
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}


}
