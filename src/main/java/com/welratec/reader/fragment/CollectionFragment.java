/*
 * Hosts the favorites screen: a two-page ViewPager with an article page and a shelf page, a tab
 * bar whose underline slides under the selected tab, and an edit button. The edit button toggles
 * edit mode on the page currently shown. When the page changes, the page being left fades out, and
 * the button text follows the new page's edit state. loadData forwards to both pages once, either
 * when the owner calls it or from onActivityCreated after setAutoLoad(true). From the second
 * onResume on, a posted refresh reloads each page whose static needRefresh flag is set.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment  implements
		View.OnClickListener{
	private View contentView;
	private ImageView menuBtn;
	private TextView editTv;
	private ViewPager viewPager;
	private List<Fragment> mListFragment;
	
	/**
	 * TAB start*
	 */
	private ImageView tabItemLine;

	/**
	 * Width of the tab underline in pixels, and also the distance it slides between the two tabs.
	 */
	private int rigthTo;
	private TextView articalTv;
	private TextView shelfTv;
	/** TAB end **/
	private View back;
	/**
	 * False until the first onResume, so the first resume does not trigger a refresh.
	 */
	private boolean needRefresh = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.collection_fragment_layout, container, false);
		this.setTitle(contentView, getResources().getString(R.string.myfavoriates));
	
		// Fade-out used on the page being left. When it ends, the page that is not current is set
		// fully transparent, so it stays hidden once the animation is gone. With exactly two
		// pages, 1 - index picks the other one.
		animation.setDuration(300);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mListFragment.get(1 - viewPager.getCurrentItem()).getView().setAlpha(0);
			}
		});
		this.initPage();
		this.openDialog();
		
		return contentView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loads here only when setAutoLoad(true) was called before this point; otherwise the owner
		// must call loadData.
		if(isAutoLoad) loadData();
	}
	
	private boolean isAutoLoad = false;
	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public CollectionFragment setAutoLoad(boolean isAutoLoad) {
		this.isAutoLoad = isAutoLoad;
		return this;
	}
	
	private void initPage(){
		ViewUtil.setContentMargin(getActivity(), contentView);
		// Casts the host activity, so this fragment works only inside ReadFragmentActivity.
		ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
		activity.hideNavContent();
		back = contentView.findViewById(R.id.back_btn);
		menuBtn = (ImageView) contentView.findViewById(R.id.menu_btn);
		editTv = (TextView) contentView.findViewById(R.id.btn_tv);
		editTv.setVisibility(View.VISIBLE);
		editTv.setText(R.string.edit);
		editTv.setOnClickListener(this);
		back.setOnClickListener(this);
		menuBtn.setOnClickListener(this);
		initViewPager();
	}
	
	private void initViewPager(){

		articalTv = (TextView) contentView.findViewById(R.id.online_tv);
		shelfTv = (TextView) contentView.findViewById(R.id.card_tv);

		articalTv.setOnClickListener(this);
		shelfTv.setOnClickListener(this);
		articalTv.setText(R.string.article);
		shelfTv.setText(R.string.tab_shelf);

		// Holds the full screen width in pixels, and the underline gets half of it after a 16 dp
		// margin. For a 1080 px screen where dip2px gives 48 px, the width is (1080 - 48) / 2 =
		// 516, and rigthTo is 516.
		int screenHalfWidth = getResources().getDisplayMetrics().widthPixels;
		tabItemLine = (ImageView) contentView.findViewById(R.id.tab_item_line);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabItemLine
				.getLayoutParams();
		int magin = Constant.dip2px(getActivity(), 16);
		layoutParams.width = (screenHalfWidth - magin) / 2;
		rigthTo = layoutParams.width;
		tabItemLine.setLayoutParams(layoutParams);

		viewPager = (ViewPager) contentView.findViewById(R.id.collection_pager);
		// The order matters: index 0 must be the article page and index 1 the shelf page, because
		// the casts in onPageSelected, loadData, edit and refresh depend on it.
		mListFragment = new ArrayList<Fragment>();
		mListFragment.add(new CollectionArticleFragment());
		mListFragment.add(new CollectionShelfFragment());
		
		  // Uses the child fragment manager because the pages are nested inside this fragment.
		  ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
		  viewPager.setAdapter(viewPagerAdapter);
		  viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		            @Override
		           public void onPageScrolled(int i, float v, int i2) {

		           }

		            @Override
		          public void onPageSelected(int position) {
		            	// Slides the underline to the selected tab and reads the new page's edit
		            	// state, so the button says cancel only when that page is in edit mode.
		            	boolean isEdit = false;
		                if (position == 0) {
		                   moveTabBg(articalTv, tabItemLine, rigthTo, 0,
									0,0);
		                   isEdit = ((CollectionArticleFragment) mListFragment.get(0)).isEdit();
		              } else if (position == 1) {
		                  moveTabBg(shelfTv, tabItemLine, 0, rigthTo,
									0, 0);
		                  isEdit = ((CollectionShelfFragment) mListFragment.get(1)).isEdit();
		               }
		                if(isEdit) {
		            		editTv.setText(R.string.cancel);
		            	} else {
		            		editTv.setText(R.string.edit);
		            	}
		              // The new page becomes visible at once while the old page fades out through
		              // the shared animation.
		              mListFragment.get(position).getView().setAlpha(1);
		            mListFragment.get(1 - position).getView().startAnimation(animation);
		           }
		            @Override
		            public void onPageScrollStateChanged(int i) {
		            	
		            	// State 1 is dragging: any fade is cancelled and both pages are shown
		            	// while the user swipes. State 0 is idle: only the current page is left
		            	// visible.
		            	if(i == 1) {
		            		mListFragment.get(0).getView().clearAnimation();
		            		mListFragment.get(1).getView().clearAnimation();
		            		mListFragment.get(1).getView().setAlpha(1);
		            		mListFragment.get(0).getView().setAlpha(1);
		            	} else if(i == 0) {
		            		int current = viewPager.getCurrentItem();
		            		mListFragment.get(current).getView().setAlpha(1);
		            		mListFragment.get(1 - current).getView().setAlpha(0);
		            	} 
		          }
		       });
	}
	
	@Override
	public void loadData() {
		// Runs once, since isLoadedData blocks repeats, and only after both pages have been
		// created.
		if(!isLoadedData && mListFragment != null && mListFragment.size() == 2) {
			if(mListFragment.get(0) != null) {
				((CollectionArticleFragment)mListFragment.get(0)).loadData();
			}
			if(mListFragment.get(1) != null) {
				((CollectionShelfFragment)mListFragment.get(1)).loadData();
			}
			isLoadedData = true;
		}
	}
	
	/**
	 * 适配ViewPager类
	 */
	private class ViewPagerAdapter extends FragmentPagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Pages come straight from mListFragment, so the pager and the rest of this class work on
		 * the same instances.
		 */
		@Override
		public Fragment getItem(int index) {
			return mListFragment.get(index);
		}

		@Override
		public int getCount() {
			return mListFragment.size();
		}

	}
	
	/**
	 * Slides the underline v from fromX to toX over 200 ms, and fillAfter keeps it at the end
	 * position. Both tab texts turn black when the slide starts, and the clicked tab turns blue
	 * when it ends.
	 */
	public void moveTabBg(final View clickView, final View v, int fromX,
			int toX, int fromY, int toY) {

		TranslateAnimation anim = new TranslateAnimation(fromX, toX, fromY, toY);
		anim.setDuration(200);
		anim.setFillAfter(true);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				/* 当动画开始，初始化文字颜色 */
				initClickTabColor();

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				/* 动画结束后，设置选中条目文字颜色 */
				setClickTabTextColor(clickView);
			}
		});
		v.startAnimation(anim);
	}

	private void initClickTabColor() {
		articalTv.setTextColor(getResources().getColor(R.color.tx_black));
		shelfTv.setTextColor(getResources().getColor(R.color.tx_black));
	}

	private void setClickTabTextColor(View v) {
		TextView tv = (TextView) v;
		tv.setTextColor(getResources().getColor(R.color.tx_blue));
	}
	
	private final AlphaAnimation animation = new AlphaAnimation(1, 0);
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu_btn:
			// Opens the host activity's sliding menu.
			ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
			activity.getSlidingMenu().showBehind();
			break;
		case R.id.btn_tv:
			edit(v);
			break;
		case R.id.online_tv:
			// Shows the article page and slides the underline from rigthTo back to 0.
			viewPager.setCurrentItem(0);
			/* 动画移动标签线到点击的条目 */
			moveTabBg(v,tabItemLine, rigthTo, 0,0,0);
			break;
		case R.id.card_tv:
			viewPager.setCurrentItem(1);
			moveTabBg(v,tabItemLine, 0, rigthTo,0,0);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Toggles edit mode on the page now shown. The button reads cancel if that page ends up in
	 * edit mode and edit otherwise.
	 */
	private void edit(View v) {
		if(mListFragment != null) {
			CollectionArticleFragment articleFragment;
			CollectionShelfFragment shelfFragmawnt;
			boolean isEdit = false;
			if(viewPager.getCurrentItem() == 0) {
				articleFragment = ((CollectionArticleFragment)mListFragment.get(0));
				if(articleFragment != null) articleFragment.setEdit();
				if(articleFragment.isEdit()) {
					isEdit = true;
				}
			} else {
				shelfFragmawnt = ((CollectionShelfFragment)mListFragment.get(1));
				if(shelfFragmawnt != null) shelfFragmawnt.setEdit();
				if(shelfFragmawnt.isEdit()) {
					isEdit = true;
				}
			}
			if(isEdit) {
				((TextView)v).setText(R.string.cancel);
			} else {
				((TextView)v).setText(R.string.edit);
			}
		}
	}
	
	/**
	 * Reloads only the pages whose static needRefresh flag is set, so pages that nothing has
	 * marked are not read again.
	 */
	private void refresh() {
		if(mListFragment != null) {
			CollectionArticleFragment fragmentArticle = (CollectionArticleFragment)mListFragment.get(0);
			if(fragmentArticle != null && CollectionArticleFragment.isNeedRefresh()) {
				fragmentArticle.refresh();
			}
			CollectionShelfFragment fragmentShelf = (CollectionShelfFragment)mListFragment.get(1);
			if(fragmentShelf != null && CollectionShelfFragment.isNeedRefresh()) {
				fragmentShelf.refresh();
			}
		}
	}
	
	private final Runnable refreshRunable = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};
	@Override
	public void onResume() {
		// The first resume comes right after onCreateView and only arms the flag. Later resumes
		// post the refresh to the view so it runs on the UI thread after the current message.
		if(needRefresh) {
			contentView.post(refreshRunable);
		} else {
			needRefresh = true;
		}
		super.onResume();
	}
}
