/*
 * Hosts the magazine and newspaper list fragments in one frame and switches between them with the
 * nav tabs. mContent holds the fragment on screen, and every network callback and popup click is
 * routed by its type. requestHttpData fetches the categories and products for a given ptype. It
 * turns the categories into popup Features and hands the products to the matching fragment.
 * requestBannerData fetches banner bulletins and gives them to the current fragment. The popup's
 * selected item is remembered separately for each tab, so switching tabs and reopening the popup
 * restores each tab's own highlight.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.bean.BulletinList;
import com.welratec.reader.bean.Feature;
import com.welratec.reader.bean.PaperBook;
import com.welratec.reader.bean.Sort;
import com.welratec.reader.fragment.NewspaperFragement;
import com.welratec.reader.fragment.PaperMagazineFragment;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 报纸杂志
 */
public class PaperFragmentActivity extends SuperActivity {


	/**
	 * Every child of navGroup gets a NavOnClickListener. Only the nav_mag and nav_paper ids
	 * trigger a switch.
	 */
	private ViewGroup navGroup;
	private LinearLayout navMag;
	private LinearLayout navPaper;

	/**
	 * The fragment currently shown in the content frame. Only switchContent and the first creation
	 * in onCreate update it.
	 */
	private Fragment mContent;
	private Fragment magazineFragment;
	private Fragment paperFragment;

	/**
	 * bzType holds categories for ptype "0" and zzType holds them for any other ptype. Each
	 * successful response rebuilds the list from scratch.
	 */
	private List<Feature> bzType;
	private List<Feature> zzType;

	/**
	 * Popup highlight index per tab, with -1 meaning none. mPupItemIndex belongs to the magazine
	 * tab and nPupItemIndex to the newspaper tab.
	 */
	private int mPupItemIndex = -1;
	private int nPupItemIndex = -1;
	private List<Bulletin> bzBulletins;
	private List<Bulletin> zzBulletins;
	
	/**
	 * Return the last non-empty bulletin list stored for each tab. They stay null until one
	 * arrives.
	 */
	public List<Bulletin> getBzBulletins() {
		return bzBulletins;
	}

	public List<Bulletin> getZzBulletins() {
		return zzBulletins;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paper_content_frame);

		initPage();

		// Tries to restore the fragment saved under "mContent". mContent is set only when a new
		// magazine fragment is created.
		if (savedInstanceState != null)
			magazineFragment = getSupportFragmentManager().getFragment(
					savedInstanceState, "mContent");
		if (magazineFragment == null) {
			magazineFragment = new PaperMagazineFragment();
			mContent = magazineFragment;
		}
		// The magazine tab is the one shown first.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.paper_content_frame, magazineFragment).commit();
		setPupOnClickListener(new PupWindowOnClickListener());
	}

	private void initPage() {

		navGroup = (ViewGroup) findViewById(R.id.nav_frame);
		int nStart = 0;
		int nEnd = navGroup.getChildCount();
		View childView = null;
		while (nStart < nEnd) {
			childView = navGroup.getChildAt(nStart);
			childView.setOnClickListener(new NavOnClickListener());
			nStart++;
		}
		navMag = (LinearLayout) findViewById(R.id.nav_mag);
		navPaper = (LinearLayout) findViewById(R.id.nav_paper);
	}

	/**
	 * 
	 * @param pType
	 *            类型 0/报纸... 1: 杂志... ...
	 */
	public void requestHttpData(final String pType) {


		// With no network, only the prompt from Constant.setNetwork appears and no request is
		// made.
		if (!NetWorkTool.isAccessNetwork(PaperFragmentActivity.this)) {
			Constant.setNetwork(this);
		} else {

			openDialog();

			String PARAM = Constant.KEY;

			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("ptype", pType);
			params.put("key", Constant.KEY);
			// Signed as MD5 of ptype, Constant.KEY and a fixed suffix.
			params.put("sign", MD5Util.getMD5Encoding(pType + PARAM + "SIGN_SALT_PLACEHOLDER"));
			params.put("fileType", "json");

			SpiderHttpClient.get(PaperFragmentActivity.this,
					getString(R.string.paper_home), params,
					new GsonHttpResponseHandler<PaperBook>(PaperBook.class) {

						@Override
						public void onSuccess(PaperBook book) {
							if (isRequestSuccess(book.getResult())) {
								// Only "0" is handled as newspaper. Any other value falls to the
								// magazine branch.
								if ("0".equals(pType)) {
									bzType = new ArrayList<Feature>();
									setPupSelectItem(bzType, book.getSortList());
									// Products go in only if the fragment on screen matches the
									// requested type. If the tab changed meanwhile, the list is
									// dropped, but the categories are still stored.
									NewspaperFragement mPaperFragment = mContent instanceof NewspaperFragement ? (NewspaperFragement) mContent : null;
									if (null != mPaperFragment && null != book.getProductList()) {
										mPaperFragment.initListViewData(book.getProductList());
									}
								} else {
									zzType = new ArrayList<Feature>();
									setPupSelectItem(zzType, book.getSortList());
									PaperMagazineFragment magzineFragment = mContent instanceof PaperMagazineFragment ? (PaperMagazineFragment) mContent : null;
									if (null != magzineFragment && null != book.getProductList()) {
										magzineFragment.initListViewData(book.getProductList());
									}
								}
							} else {
								showToast(book.getMessage());
							}
						}

						@Override
						public void onFailure(Throwable error) {
							showToast(R.string.network_error);
						}

						@Override
						public void onFinish() {
							closeDialog();
						}
					});

		}


	}

	/**
	 * 从后台获取广告信息
	 */
	public void requestBannerData() {

		// No network check is made here, and the signature covers only Constant.KEY and the fixed
		// suffix.
		String PARAM = Constant.KEY;

		RequestParams params = new RequestParams();
		params.put("method", getString(R.string.getBulletinList));
		params.put("mobileType", "0");
		params.put("pos", "0");
		params.put("clientType", "0");
		params.put("sign", MD5Util.getMD5Encoding(PARAM + "SIGN_SALT_PLACEHOLDER"));
		params.put("key", Constant.KEY);
		params.put("fileType", "json");

		SpiderHttpClient.post(PaperFragmentActivity.this, getString(R.string.readerUserMethod),
				params, new GsonHttpResponseHandler<BulletinList>(
						BulletinList.class) {

					@Override
					public void onSuccess(BulletinList bulletinList) {
						if (isRequestSuccess(bulletinList.getResult())) {
							List<Bulletin> datas = bulletinList
									.getBulletinList();

							// Bulletins go to the fragment on screen. Any fragment that is not a
							// newspaper one is cast to PaperMagazineFragment.
							if (mContent instanceof NewspaperFragement) {
								NewspaperFragement paperFragment = (NewspaperFragement) mContent;
								// An empty or null list hides the banner and leaves the previously
								// stored list untouched.
								if (datas == null || datas.isEmpty()) {
									paperFragment.setBulletinView(View.GONE);
								} else {
									paperFragment.addBulletinView(datas);
									bzBulletins = datas;
								}
							} else {
								PaperMagazineFragment magazineFragment = (PaperMagazineFragment) mContent;

								if (datas == null || datas.isEmpty()) {
									magazineFragment.setBulletinView(View.GONE);
								} else {
									magazineFragment.addBulletinView(datas);
									zzBulletins = datas;
								}
							}
						}

					}

					@Override
					public void onFailure(Throwable error) {
						networkHint();
					}
				});
	}

	

	/**
	 * Uses add rather than replace, so the nav listener passes remove=true to take the old
	 * fragment out first. Removed fragments stay in their fields and are added again on the next
	 * switch.
	 */
	public void switchContent(Fragment to, boolean remove) {
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		if (remove) {
			transaction.remove(mContent);
		}
		transaction.add(R.id.paper_content_frame, to);
		transaction.commit();
		mContent = to;
	}

	private class NavOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.nav_mag) { // 切换杂志
				// Does nothing when the magazine tab is already showing.
				if (!(mContent instanceof PaperMagazineFragment)) {
					setUnSelectorTextColor(navPaper);
					setSelectorTextColor((ViewGroup) view);

					if (null == magazineFragment) {
						magazineFragment = new PaperMagazineFragment();
					}
					// Saves the popup index of the newspaper tab being left before switching away.
					nPupItemIndex = getSelectPupItemIndex();
					switchContent(magazineFragment, true);
				}
			} else if (view.getId() == R.id.nav_paper) { // 切换报纸
				if (!(mContent instanceof NewspaperFragement)) {
					setUnSelectorTextColor(navMag);
					setSelectorTextColor((ViewGroup) view);

					if (null == paperFragment) {
						paperFragment = new NewspaperFragement();
					}
					// Saves the popup index of the magazine tab being left before switching away.
					mPupItemIndex = getSelectPupItemIndex();
					switchContent(paperFragment, true);
				}
			}
		}
	}

	private class PupWindowOnClickListener implements PupOnClickListener {

		@Override
		public void onClick(View v) {
			setSelectItemBackground(v);
			// Each popup item's tag is the Feature built in setPupSelectItem, and its id is the
			// catalog id.
			Feature feature = (Feature) v.getTag();
			String catalogId = feature.getId();
			if (mContent instanceof PaperMagazineFragment) {
				// Records the tapped index for the current tab, then hands the catalog id to that
				// fragment and calls its choosePupWindow.
				mPupItemIndex = getSelectPupItemIndex();
				PaperMagazineFragment mogzFragment = ((PaperMagazineFragment) mContent);
				mogzFragment.setCatalogId(catalogId);
				mogzFragment.choosePupWindow();
			} else if (mContent instanceof NewspaperFragement) {
				nPupItemIndex = getSelectPupItemIndex();
				NewspaperFragement paperFragment = ((NewspaperFragement) mContent);
				paperFragment.setCatalogId(catalogId);
				paperFragment.choosePupWindow();
			}
		}

	}

	public void showPopupWindow(View anchor, String pType) {
		// The popup is built on first use; later calls refresh its data instead. The highlight is
		// then restored from the magazine index for "1" and from the newspaper index otherwise.
		if (getPopupWindow() == null) {
			initPopupWindow();
		} else {
			setDatatoPopWindow();
		}

		if (pType.equals("1"))
			setSelectItemBackground(mPupItemIndex);
		else
			setSelectItemBackground(nPupItemIndex);
		super.showPopupWindow(anchor);

	}

	/**
	 * Child 0 of the tab is the main label and child 1 is the secondary label.
	 * setSelectorTextColor below relies on the same layout.
	 */
	private void setUnSelectorTextColor(ViewGroup nav) {
		nav.setBackgroundColor(getResources().getColor(R.color.black));
		TextView tabTv = (TextView) nav.getChildAt(0);
		tabTv.setTextColor(getResources().getColor(R.color.nav_gray));
		TextView tabEnTv = (TextView) nav.getChildAt(1);
		tabEnTv.setTextColor(getResources().getColor(R.color.n_gray_tv));
	}

	private void setSelectorTextColor(ViewGroup nav) {
		nav.setBackgroundColor(getResources().getColor(R.color.bg_gray));
		TextView tabTv = (TextView) nav.getChildAt(0);
		tabTv.setTextColor(getResources().getColor(R.color.white));
		TextView tabEnTv = (TextView) nav.getChildAt(1);
		tabEnTv.setTextColor(getResources().getColor(R.color.n_s_gray_tv));
	}

	/**
	 * Returns the category list for the tab on screen. It is null before that tab's data has
	 * loaded.
	 */
	@Override
	public List<Feature> getPupSelectName() {
		List<Feature> features = null;
		if (mContent instanceof PaperMagazineFragment) {
			features = zzType;

		} else if (mContent instanceof NewspaperFragement) {
			features = bzType;
		}

		return features;
	}

	/**
	 * 赋值
	 */
	private void setPupSelectItem(List<Feature> names, List<Sort> sorts) {
		// Copies at most six sorts. For example, 9 sorts give 6 Features and null sorts give none.
		for (int i = 0; sorts != null && i < sorts.size() && i < 6; i++) {
			Sort sort = sorts.get(i);
			Feature feature = new Feature();
			feature.setId(sort.getCatalogid());
			feature.setTitle(sort.getSortname());
			names.add(feature);
		}

		// A blank Feature is always appended last, so the list has at least one entry. For
		// example, 9 sorts end as 7 Features.
		Feature feature = new Feature();
		names.add(feature);
	}

	/**
	 * Tells the base popup to show the category names.
	 */
	public PupWindowType isPupType() {
		return PupWindowType.PUP_NAME;
	}

	@Override
	public boolean isHeader() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
