/*
 * Shows a looping carousel of bulletins as a list header. It fetches every bulletin by POST into
 * totalBulletins, then copies into currentBulletins only those whose position matches the one set
 * by the host. From that list it builds one indicator dot per bulletin, a title and the ViewPager
 * adapter. A single-thread scheduler advances the pager every 8 seconds through a main-thread
 * Handler. The content view and the fetched data are kept across view recreation, so coming back
 * rebuilds from the cache without a new request.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.R;
import com.welratec.reader.adpater.CarouselPagerAdapter;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.bean.BulletinList;
import com.welratec.reader.listener.MyViewPageOnTouchListener;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ArticleViewPagerFragment extends BaseFragment {

	private List<Bulletin> totalBulletins;
	/**
	 * Refilled in place and never reassigned once created, because the adapter is built from this
	 * list object.
	 */
	private List<Bulletin> currentBulletins;
	private ViewPager viewPager;
	/**
	 * Indices into currentBulletins and the dots; pager page = index + 1.
	 */
	private int lastIndex, currentIndex;
	private LinearLayout dosLayout;
	private TextView title;
	private CarouselPagerAdapter carouselPagerAdapter;
	private MyViewPageOnTouchListener touchListener;
	private ScheduledExecutorService executor;
	private Handler handler;
	private String position = "1"; //只显示该位置的轮播数据

	public void setPosition(String position) {
		this.position = position;
	}

	private View mContentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once. Later calls detach it from its old parent, because a view with a
		// parent cannot be added again.
		if(mContentView == null) {
			mContentView = inflater.inflate(R.layout.article_list_layout, container,false);
			viewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
			dosLayout = (LinearLayout) mContentView.findViewById(R.id.dots_layout);
			title = (TextView) mContentView.findViewById(R.id.carousel_title);
			handler = new Handler();
		} else {
			ViewGroup noSaveStaeFrameLayout = (ViewGroup) mContentView.getParent();
			if (noSaveStaeFrameLayout != null)
			noSaveStaeFrameLayout.removeAllViews();
		}

		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Loaded data is reused, and only the pager is rebuilt for the current position.
		if (totalBulletins == null) {
			loadCarouselData();
		} else {
			/*
			 * 已有数据时直接初始化，不再重新请求
			 */
			initViewPager();
		}

		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * 需要刷新主题类别的位置，使进来的fragment的数据和position相匹配
	 */
	private void refreshBulletinData() {
		if (currentBulletins == null) {
			currentBulletins = new ArrayList<>();
		}
		currentBulletins.clear();
		// Exact string match against the position set through setPosition.
		for (Bulletin temp : totalBulletins) {
			if (temp.getPosition().equals(position)) {
				currentBulletins.add(temp);
			}
		}
		// Old pager views are dropped before the adapter is notified of the new filtered list.
		if (carouselPagerAdapter != null) {
			removeAllViews();
			carouselPagerAdapter.notifyDataSetChanged();
		}
	}

	public void refresh() {
		loadCarouselData();
	}

	/**
	 * Fetches all bulletins; filtering by position happens afterwards in refreshBulletinData.
	 */
	private void loadCarouselData() {
		if (!NetWorkTool.isAccessNetwork(getActivity())) {
			Constant.setNetwork(getActivity());
		} else {
			String key = Constant.KEY;
			RequestParams p = new RequestParams();

			p.put("method", getString(R.string.getBulletinList));
			p.put("clientType", "0");
			// Signed with the MD5 of the key plus a fixed suffix.
			p.put("sign", MD5Util.getMD5Encoding(key + "SIGN_SALT_PLACEHOLDER"));
			p.put("key", Constant.KEY);
			p.put("fileType", "json");
			p.put("pos", "1");

			Constant.debugHttpRequestAddress(getString(R.string.readerUserMethod),p);

			SpiderHttpClient.post(getActivity(), getString(R.string.readerUserMethod), p,
					new GsonHttpResponseHandler<BulletinList>(BulletinList.class) {

						@Override
						public void onSuccess(BulletinList bean) {
							// The response may arrive after the fragment has been detached.
							if (getActivity() == null) {
								return;
							}
							if (isRequestSuccess(bean.getResult())) {

								List<Bulletin> datas = bean.getBulletinList();
								if (datas == null || datas.isEmpty()) {
									// With no bulletins the whole carousel is hidden and the
									// previous totalBulletins stay.
									mContentView.setVisibility(View.GONE);
									return;
								}
								if (totalBulletins == null) {
									totalBulletins = new ArrayList<>();
								}
								totalBulletins.clear();
								totalBulletins.addAll(datas);

								initViewPager();
							} else {
								networkHint();
							}

						}

						@Override
						public void onFailure(Throwable error) {
							if (getActivity() != null) {
								networkHint();
							}

						}

					});

		}
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {

		
		if (totalBulletins == null)
			return;

		refreshBulletinData();
		// 为viewpager初始化落点
		dosLayout.removeAllViews();
		// After a position change, currentIndex can exceed the new list. Example: index 3 with 2
		// bulletins leaves the title unchanged.
		if (currentIndex < currentBulletins.size()) {
			title.setText(currentBulletins.get(currentIndex).getTitle());
		}

		for (int i = 0; i < currentBulletins.size(); i++) {
			ImageView imageView = new ImageView(getActivity());
			if (i == currentIndex) {
				imageView
						.setImageResource(R.drawable.selection_home_circle_select);
			} else {
				imageView.setImageResource(R.drawable.selection_home_circle);
			}
			dosLayout.addView(imageView);
			// The cast works only after addView, which gives the dot LinearLayout params, a margin
			// type.
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) imageView
					.getLayoutParams();
			p.rightMargin = Constant.dip2px(getActivity(), 6);
			imageView.setLayoutParams(p);
		}
		// 为viewpager初始化适配器
		if (carouselPagerAdapter == null) {
			carouselPagerAdapter = new CarouselPagerAdapter(getActivity(),
					currentBulletins);
		}
		// 如果无广告，不显示
		if (currentBulletins.isEmpty()) {
			mContentView.setVisibility(View.GONE);
		} else {
			mContentView.setVisibility(View.VISIBLE);
		}
		// 为viewpager绑定适配器和监听器
		if (viewPager.getAdapter() == null) {
			viewPager.setAdapter(carouselPagerAdapter);
			viewPager
					.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
						@Override
						public void onPageSelected(int page) { // viewpager
																// 某个视图出现
							// 首尾两页为额外添加的循环页，真实下标需减一
							if (page == 0
									|| page == carouselPagerAdapter.getCount() - 1) {
								return;
							}
							int index = page - 1;
							lastIndex = currentIndex;
							currentIndex = index;
							try {
								ImageView lastview = (ImageView) dosLayout
										.getChildAt(lastIndex);
								lastview.setImageResource(R.drawable.selection_home_circle);
							} catch (Exception e) {
								// 上一个落点不存在时忽略异常
							}
							ImageView nowview = (ImageView) dosLayout
									.getChildAt(currentIndex);
							nowview.setImageResource(R.drawable.selection_home_circle_select);
							title.setText(currentBulletins.get(currentIndex)
									.getTitle());
						}

						@Override
						public void onPageScrolled(int page, float positionOffset,
								int positionOffsetPixels) { // viewpager滑动

						}

						@Override
						public void onPageScrollStateChanged(int state) {
							// Wraps without animation once scrolling stops. Example with 5 pages:
							// idle on 4 jumps to 1, idle on 0 jumps to 3.
							if (state == ViewPager.SCROLL_STATE_IDLE) {
								if (viewPager.getCurrentItem() == carouselPagerAdapter
										.getCount() - 1) {
									viewPager.setCurrentItem(1, false);
								}
								if (viewPager.getCurrentItem() == 0) {
									viewPager.setCurrentItem(
											carouselPagerAdapter.getCount() - 2,
											false);
								}

							}

						}
					});

			// ScrollTask reads this listener's isWaitting to pause auto-scroll.
			touchListener = new MyViewPageOnTouchListener();
			viewPager.setOnTouchListener(touchListener);
			// 自动滚动
			if (currentBulletins != null && currentBulletins.size() > 1
					&& executor == null) {
				executor = Executors.newSingleThreadScheduledExecutor();
				executor.scheduleAtFixedRate(new ScrollTask(), 1, 8,
						TimeUnit.SECONDS);
			}
		}
	}

	class ScrollTask implements Runnable {

		@Override
		public void run() {
			// Runs on the scheduler thread and posts the page change to the Handler created in
			// onCreateView.
			if (touchListener.isWaitting() == false) {
				// 在主线程中更新viewPager
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Adds one page unless already on the last one; the idle handler then
						// wraps from there.
						viewPager
								.setCurrentItem(viewPager.getCurrentItem()
										+ (viewPager.getCurrentItem() == carouselPagerAdapter
												.getCount() - 1 ? 0 : 1));
					}
				});

			}
		}
	}

	public void removeAllViews() {
		if (viewPager != null) {
			viewPager.removeAllViews();
		}
		if (carouselPagerAdapter != null) {
			carouselPagerAdapter.clearViews();
		}
	}

	@Override
	public void onStop() {
		// Stops the scroll task while the fragment is not visible.
		if (executor != null)
			executor.shutdownNow();
		super.onStop();
	}

	@Override
	public void onStart() {
		// Restarts only when an executor already existed. The old one is shut down first, so one
		// task runs at a time, on the same 1 s and 8 s timing.
		if (executor != null) {
			if (executor.isShutdown() == false)
				executor.shutdownNow();

			executor = Executors.newSingleThreadScheduledExecutor();
			executor.scheduleAtFixedRate(new ScrollTask(), 1000, 8000,
					TimeUnit.MILLISECONDS);
		}
		super.onStart();
	}

}
