/*
 * Builds the paper-book home screen for one of two catalogues: a category strip, a bulletin banner
 * with page dots, a grid of specials and a list of recommended products. The field pType ("0" or
 * "1") picks the catalogue. loadData either redraws from that catalogue's cached lists (bz* for
 * "0", zz* otherwise) or calls requestHttpData, whose success callback fills the cache and calls
 * the same four add*View builders. Flipping the title switch posts a delayed message to
 * switchHandler, which sets pType and calls loadData again. Category, special, banner and product
 * clicks start other activities, each passing pType as "ptype".
 */
package com.welratec.reader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.net.spider.util.Utility;
import com.welratec.reader.adpater.BannerAdapter;
import com.welratec.reader.adpater.SpecialAdapter;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.bean.PaperBook;
import com.welratec.reader.bean.PaperProduct;
import com.welratec.reader.bean.Sort;
import com.welratec.reader.bean.Special;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.view.AutoGallery;
import com.welratec.reader.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class PaperBookActivity extends BaseActivity {
	/**
	 * Ids for views built in code. onClick tells the home entry (SORT_LAYOUT_ID) and the
	 * more-categories arrow (ARROW_ID) apart by them. Category entries take SORT_LAYOUT_ID + i and
	 * TEXT_ID + i, but their clicks go to SortTypeOnclickListener rather than onClick.
	 */
	private static final int ARROW_ID = 1;
	private static final int SORT_LAYOUT_ID = 2;
	private static final int TEXT_ID = 3;
	
	/**
	 * Message code switchHandler acts on; msg.obj carries the switch state as a Boolean.
	 */
	private static final int SWITCH_WHAT = 15;

	private LayoutInflater inflater;

	private Handler switchHandler;

	/*** 顶部广告 **/
	private AutoGallery gallery;
	private BannerAdapter bannerAdapter;

	/*** 导航点layout */
	private LinearLayout circlesLayout;
	/** 导航点 */
	private ImageView[] circlesViews;

	private SpecialAdapter speAdapter;
	/** 专题GridView */
	private GridView speGridView;
	/** 分类LinearLayout */
	private LinearLayout sortTypeLayout;

	/** 推荐产品 */
	private LinearLayout recommendLayout;

	/**
	 * "0" selects the bz* caches and any other value the zz* caches; switchHandler only ever sets
	 * "0" or "1".
	 */
	private String pType = "0";
	/**
	 * Price template loaded in initPage and passed to String.format for both prices of each
	 * product.
	 */
	private String productPrice;

	/**
	 * Per-catalogue caches, filled together in onSuccess. A null list means that catalogue has not
	 * loaded yet.
	 */
	private List<Bulletin> bzBulletins;
	private List<PaperProduct> bzProducts;
	private List<Special> bzSpecials;
	private List<Sort> bzSort;
	private List<Bulletin> zzBulletins;
	private List<PaperProduct> zzProducts;
	private List<Special> zzSpecials;
	private List<Sort> zzSort;
	
	private LinearLayout homeTab;

	/**
	 * Read once in initPage and reapplied to the home tab on every resume.
	 */
	private int redColor ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paper_book_activity);
		// new Handler() binds to the calling thread's Looper, so it is only built when one exists.
		// Without it, switchHandler stays null and obtainMessage returns null.
		if (Looper.myLooper() != null) {
			setSwitchHandler();
		}
		// initPage must run first because the add*View builders use the views it looks up.
		initPage();
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		changeButtomItemBackGuound();
		homeTab.setBackgroundResource(R.drawable.tab_press_focus);
		setTabLayoutColor(homeTab,  redColor);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Uses state held by BaseActivity: when isClick is false and pagerIndex is 0, the pager
		// moves to item 1 as the screen leaves the foreground.
		if (!isClick && pagerIndex == 0) {
			viewPager.setCurrentItem(1);
		}
	}

	private void initPage() {
		productPrice = getResources().getString(R.string.paper_product_price);
		homeTab = (LinearLayout) findViewById(R.id.navigation_home);
		redColor = getResources().getColor(R.color.tab_text_red);
		initButtomBar(this);
		initSlideMenu();
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.search).setOnClickListener(this);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		gallery = (AutoGallery) findViewById(R.id.banner);
		circlesLayout = (LinearLayout) findViewById(R.id.circles);
		speGridView = (GridView) findViewById(R.id.special_gridview);
		sortTypeLayout = (LinearLayout) findViewById(R.id.paper_type_layout);
		recommendLayout = (LinearLayout) findViewById(R.id.paper_recommend_layout);

		SwitchButton titleSb = (SwitchButton) findViewById(R.id.title_tv);
		titleSb.setOnSwitchStateChangedListener(new OnSwitchButtonChangedListener());

		// Placeholder list of six references to one empty Special, so the grid gets its adapter
		// and a height before data arrives. 6 / 3.0 gives 2 rows, so the height is 2*60 + 1*5 =
		// 125dp.
		List<Special> initDatas = new ArrayList<Special>(6);
		Special bean = new Special();
		for (int i = 0; i < 6; i++) {
			initDatas.add(bean);
		}
		addSpecialView(initDatas);
		// Shows the home entry before categories load; addSortTypeView later clears the strip and
		// adds it again.
		addFirstSortTypeView();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		// Bottom-bar clicks are handled there and end processing here.
		if (clickButtomBar(v)) {
			return;
		}
		// The back button and the home entry of the category strip both close this screen.
		if (R.id.back == id || SORT_LAYOUT_ID == id) {
			finish();
		} else if (ARROW_ID == id) {// 更多分类按钮
			Intent moreTntent = new Intent(this, PaperClassifiActivity.class);
			moreTntent.putExtra("ptype", pType);
			startActivity(moreTntent);
		} else if (R.id.search == id) {// 搜索
			Intent intent = new Intent(this, PaperResultActivity.class);
			intent.putExtra("ptype", pType);
			startActivity(intent);
		}
	}

	private void loadData() {
		// Only the specials list is tested, as a marker for the whole catalogue, since onSuccess
		// assigns all four lists together.
		if ("0".equals(pType)) {
			if (bzSpecials != null) {
				addSortTypeView(bzSort);
				addBulletinView(bzBulletins);
				addSpecialView(bzSpecials);
				addPaperRecommendView(bzProducts);
			} else {
				requestHttpData();
			}
		} else {
			if (zzSpecials != null) {
				addSortTypeView(zzSort);
				addBulletinView(zzBulletins);
				addSpecialView(zzSpecials);
				addPaperRecommendView(zzProducts);
			} else {
				requestHttpData();
			}
		}
	}

	/** 请求网络数据 */
	private void requestHttpData() {
		// Without network access only Constant.setNetwork runs: no dialog opens and no request is
		// sent.
		if (!NetWorkTool.isAccessNetwork(PaperBookActivity.this)) {
			Constant.setNetwork(PaperBookActivity.this);
		} else {
			openDialog();

			String pType = this.pType;
			String key = Constant.KEY;
			RequestParams requestParams = new RequestParams();
			requestParams.put("mobileType", "0");
			requestParams.put("ptype", this.pType);
			requestParams.put("key", Constant.KEY);
			// The signature is the MD5 of ptype, then the key, then a fixed suffix, joined in that
			// order; changing the order changes the hash.
			requestParams.put("sign", MD5Util.getMD5Encoding(pType + key + "YOUR_SIGN_SECRET"));
			requestParams.put("fileType", "json");
			SpiderHttpClient.get(this, getString(R.string.paper_home), requestParams, new GsonHttpResponseHandler<PaperBook>(
					PaperBook.class) {
				@Override
				public void onSuccess(PaperBook paperBook) {
					// sortTypeLayout is nulled in onDestroy, so a response that arrives after the
					// screen is destroyed builds no views.
					if (sortTypeLayout == null) {
						return;
					}
					// On a failed result the caches stay null, so the next loadData for this
					// catalogue requests again.
					if (!isRequestSuccess(paperBook.getResult())) {
						showToast(paperBook.getMessage());
						closeDialog();
						return;
					}
					// Branches on the field pType as it stands when the response arrives.
					if ("0".equals(PaperBookActivity.this.pType)) {
						bzSort = paperBook.getSortList();
						addSortTypeView(bzSort);
						bzBulletins = paperBook.getBulletinList();
						addBulletinView(bzBulletins);
						bzSpecials = paperBook.getSpecialList();
						addSpecialView(bzSpecials);
						bzProducts = paperBook.getProductList();
						addPaperRecommendView(bzProducts);
					} else {
						zzSort = paperBook.getSortList();
						addSortTypeView(zzSort);
						zzBulletins = paperBook.getBulletinList();
						addBulletinView(zzBulletins);
						zzSpecials = paperBook.getSpecialList();
						addSpecialView(zzSpecials);
						zzProducts = paperBook.getProductList();
						addPaperRecommendView(zzProducts);
					}
					closeDialog();
				}

				@Override
				public void onFailure(Throwable error) {
					// Caches are left untouched, so a later switch back retries the request.
					closeDialog();
					showToast(R.string.network_error);
				}
			});
		}

	}

	/** 添加专题列表 */
	private void addSpecialView(List<Special> sepecials) {
		// A null or empty list leaves the grid showing what it already has, such as the
		// placeholders.
		if (sepecials == null || sepecials.isEmpty()) {
			return;
		}
		// The adapter and click listener are created once; later calls only swap the data.
		if (speAdapter == null) {
			speAdapter = new SpecialAdapter(this, sepecials);
			speGridView.setAdapter(speAdapter);
			speGridView.setOnItemClickListener(new OnSpecialItemClickListener());
		} else {
			speAdapter.setData(sepecials);
			speAdapter.notifyDataSetChanged();
		}
		
		// Rows = ceil(n / 3), each 60dp, plus 5dp for each full pair of rows (integer row / 2).
		// For 7 specials: ceil(2.33) = 3 rows, 3*60 + 1*5 = 185dp, converted by dip2px.
		double value = sepecials.size() / 3.0;
		int row = (int)Math.ceil(value);
		speGridView.getLayoutParams().height = Constant.dip2px(this, row * 60 + (row / 2) * 5);
	}

	/** 添加公告view */
	private void addBulletinView(List<Bulletin> bulletins) {
		// An empty or null list is still passed to the adapter so old banners are replaced. The
		// dots and listeners are left as they were.
		if (bulletins == null || bulletins.isEmpty()) {
			if (bannerAdapter == null) {
				bannerAdapter = new BannerAdapter(this, bulletins,gallery);
				gallery.setAdapter(bannerAdapter);
			} else {
				bannerAdapter.setData(bulletins);
				bannerAdapter.notifyDataSetChanged();
			}
			return;

		}
		if (bannerAdapter == null) {
			bannerAdapter = new BannerAdapter(this, bulletins,gallery);
			gallery.setAdapter(bannerAdapter);
		} else {
			bannerAdapter.setData(bulletins);
			bannerAdapter.notifyDataSetChanged();
		}
		// Starting at size * 5 maps back to index 0. With 4 bulletins the selection is 20, and 20
		// % 4 = 0, which matches the first dot and the modulo in OnBannerItemSelectedListener.
		if(bulletins.size() <=1){
			gallery.setSelection(0);
		}else{
			gallery.setSelection(bulletins.size() * 5);
		}
		// One dot per bulletin; OnBannerItemSelectedListener indexes circlesViews by bulletin
		// position.
		addSelectCirclesView(bulletins.size());
		gallery.setOnItemClickListener(new OnBannerClickListener());
		gallery.setOnItemSelectedListener(new OnBannerItemSelectedListener());
	}

	/**
	 * 滚动图片导航点item
	 * 
	 * @param count
	 *            图片总数
	 */
	private void addSelectCirclesView(final int count) {
		// Old dots are removed and the array replaced, so its length always equals the latest
		// bulletin count.
		circlesLayout.removeAllViews();
		circlesViews = new ImageView[count];
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// A 5dp right margin separates the dots; one params object is shared by all of them.
		imageParams.setMargins(0, 0, Constant.dip2px(this, 5), 0);
		ImageView imageView;
		for (int i = 0; i < count; i++) {
			imageView = new ImageView(PaperBookActivity.this);
			circlesViews[i] = imageView;
			imageView.setLayoutParams(imageParams);
			// The first dot starts selected, matching the initial banner selection that maps to
			// index 0.
			if (i == 0) {
				circlesViews[i].setBackgroundResource(R.drawable.paperbook_circle_select);
			} else {
				circlesViews[i].setBackgroundResource(R.drawable.paperbook_circle);
			}
			circlesLayout.addView(imageView);
		}
	}

	/*** 添加分类列表menu */
	private void addSortTypeView(List<Sort> sorts) {
		// Cleared before the empty check, so an empty list leaves the strip with no entries at
		// all, not even the home entry.
		sortTypeLayout.removeAllViews();
		if (sorts == null || sorts.isEmpty()) {
			return;
		}
		SortTypeOnclickListener sortTypeOnclickListener = new SortTypeOnclickListener();
		LinearLayout.LayoutParams sortParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		sortParams.gravity = Gravity.CENTER_VERTICAL;
		int width = Constant.dip2px(this, 46);
		addFirstSortTypeView(width);
		LinearLayout sortTextLayout = null;
		TextView sortText = null;
		int count = sorts.size();
		for (int i = 0; i < count; i++) {
			sortTextLayout = new LinearLayout(this);
			sortTextLayout.setId(SORT_LAYOUT_ID + i);
			// The tag carries the Sort so the one shared listener knows which category was tapped.
			sortTextLayout.setTag(sorts.get(i));
			sortTextLayout.setGravity(Gravity.CENTER);
			sortTextLayout.setLayoutParams(sortParams);

			sortText = new TextView(this);
			sortText.setId(TEXT_ID + i);
			sortText.setTextAppearance(getApplicationContext(), R.style.paper_type_menu);
			sortTextLayout.setBackgroundResource(R.drawable.paper_type_selector);
			sortText.setGravity(Gravity.CENTER);
			sortText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			sortText.setTextColor(getResources().getColor(R.color.text_black));
			sortText.setWidth(width);
			sortText.setText(sorts.get(i).getSortname());

			sortTextLayout.setOnClickListener(sortTypeOnclickListener);

			sortTextLayout.addView(sortText);

			sortTypeLayout.addView(sortTextLayout);
		}

		// The more-categories arrow always ends the strip, after every category.
		addMoreSortTypeView();
	}

	private void addFirstSortTypeView() {
		// The same 46dp text width that addSortTypeView uses.
		addFirstSortTypeView(Constant.dip2px(this, 46));
	}

	/** 第一个图书分类 **/
	private void addFirstSortTypeView(final int textWidth) {
		LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		firstParams.gravity = Gravity.CENTER_VERTICAL;
		LinearLayout firstLayout = new LinearLayout(this);
		firstLayout.setId(SORT_LAYOUT_ID);
		firstLayout.setLayoutParams(firstParams);
		// Handled by the activity's onClick, where SORT_LAYOUT_ID calls finish().
		firstLayout.setOnClickListener(this);
		firstLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		TextView textView = new TextView(this);
		textView.setId(TEXT_ID);
		textView.setTextAppearance(this, R.style.paper_type_menu);
		textView.setGravity(Gravity.CENTER);
		textView.setWidth(textWidth);
		firstLayout.setBackgroundResource(R.drawable.paper_type_selector);
		textView.setText(getResources().getString(R.string.tab_home));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		firstLayout.addView(textView);
		sortTypeLayout.addView(firstLayout);

	}

	/** 更多分类 */
	private void addMoreSortTypeView() {
		LinearLayout linearLayout = new LinearLayout(this);
		// This id makes onClick open PaperClassifiActivity with the current ptype.
		linearLayout.setId(ARROW_ID);
		linearLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		LinearLayout.LayoutParams endParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0.5f);

		// The view keeps this same params object, so the gravity and 1px top margin set below
		// still apply when it is added.
		linearLayout.setLayoutParams(endParams);
		int padding = Constant.dip2px(this, 3);
		linearLayout.setPadding(padding, 0, padding, 0);
		endParams.gravity = Gravity.CENTER_VERTICAL;
		endParams.setMargins(0, 1, 0, 0);
		linearLayout.setOnClickListener(this);
		ImageView imageView = new ImageView(this);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		imageView.setImageDrawable(getResources().getDrawable(R.drawable.arrow_selector));
		linearLayout.addView(imageView);

		sortTypeLayout.addView(linearLayout);
	}

	/**
	 * For each ViewGroup child of recommendLayout (a product item), treats its first child as the
	 * product ImageView and recycles that bitmap. Separators are plain ImageViews and are skipped.
	 * The casts to ImageView and BitmapDrawable can throw, which is why both callers catch
	 * Exception.
	 */
	private void recycleChildView() {
		View childView;
		ImageView productImageView = null;
		int count = recommendLayout.getChildCount();
		for (int j = 0; j < count; j++) {
			childView = recommendLayout.getChildAt(j);
			if (childView instanceof ViewGroup) {
				View view = ((ViewGroup) childView).getChildAt(0);
				if (view != null) {
					productImageView = (ImageView) view;
					if (productImageView != null) {
						Drawable drawable = productImageView.getDrawable();
						if (drawable != null) {
							Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
							if (bitmap != null) {
								// The bitmap is detached right after recycling so the view never
								// draws a recycled bitmap.
								bitmap.recycle();
								productImageView.setImageBitmap(null);
							}
						}
					}
				}
			}
		}
		System.gc();
	}

	/** 添加产品推荐 */
	private void addPaperRecommendView(List<PaperProduct> products) {
		try {
			// Bitmaps of the old items are freed before those views are removed. A failure is only
			// logged, and the rebuild goes on.
			recycleChildView();
		} catch (Exception e) {
			Utility.debug(e, e.getMessage() + "addPaperRecommendView recycleChildView error");
		}

		// Old items are removed even when the new list is empty.
		recommendLayout.removeAllViews();
		if (products == null || products.isEmpty()) {
			return;
		}

		int count = products.size();

		// One listener for all items; each item's tag holds its PaperProduct.
		OnRecomClickListener onRecomClickListener= new OnRecomClickListener();
		PaperProduct product = null;
		LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		String market, price;
		for (int i = 0; i < count; i++) {
			ViewGroup view = (ViewGroup) inflater.inflate(R.layout.paper_product_item, null);
			product = products.get(i);
			ImageView productIv = (ImageView) view.findViewById(R.id.paper_product_iv);
			TextView marketTv = (TextView) view.findViewById(R.id.market_tv);
			TextView priceTv = (TextView) view.findViewById(R.id.price_tv);
			// Both prices use the same template. The sale price is styled at size 11 and the
			// market price at size 8 with the flag set to true.
			market = String.format(productPrice, product.getM12marketprice());
			price = String.format(productPrice, product.getM12price());
			Constant.setLableFontStyle(priceTv, price, 11, false);
			Constant.setLableFontStyle(marketTv, market, 8, true);
			((TextView) view.findViewById(R.id.product_title_tv)).setText(products.get(i).getName());
			((TextView) view.findViewById(R.id.slogan_tv)).setText(products.get(i).getAdvertisedescription());

			((TextView) view.findViewById(R.id.slogan_tv)).setText(products.get(i).getAdvertisedescription());

			((TextView) view.findViewById(R.id.slogan_tv)).setText(products.get(i).getAdvertisedescription());
			// BitmapHttpClient loads the product picture URL into productIv.
			BitmapHttpClient.image(this, productIv, product.getPicture(), 0);
			view.setTag(product);
			view.setOnClickListener(onRecomClickListener);
			recommendLayout.addView(view);

			// A divider line follows each product item.
			if (i < count) {
				addSeparator(recommendLayout, imageParams);
			}
		}

	}

	/**
	 * Divider image using the caller's match-parent width params and FIT_XY, so the line stretches
	 * across the list.
	 */
	private void addSeparator(ViewGroup parentView, LinearLayout.LayoutParams imageParams) {
		ImageView image = new ImageView(this);
		image.setLayoutParams(imageParams);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		image.setImageResource(R.drawable.list_divider_line);
		parentView.addView(image);
	}

	protected void setSwitchHandler() {
		switchHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case SWITCH_WHAT:
					// true selects catalogue "1" and false "0"; loadData then redraws from cache
					// or requests.
					pType = ((Boolean)msg.obj).booleanValue() ? "1" : "0";
					loadData();
					break;

				default:
					break;
				}
			}
		};
	}

	/**
	 * Returns null when switchHandler was never created.
	 */
	protected Message obtainMessage(int responseMessage, Object response) {
		Message msg = null;
		if (switchHandler != null) {
			msg = switchHandler.obtainMessage(responseMessage, response);
		}
		return msg;
	}

	@Override
	protected void onDestroy() {
		try{
			// Bitmaps are recycled while recommendLayout is still set; the fields are cleared
			// afterwards.
			recycleChildView();
		}catch(Exception e){
			Utility.debug(e, e.getMessage() + "onDestroy recycleChildView error");
		}
		bzSort = null;
		zzSort = null;
		circlesViews = null;
		bzBulletins = null;
		zzBulletins = null;
		bzSpecials = null;
		zzSpecials = null;
		bzProducts = null;
		zzProducts = null;
		speAdapter = null;
		bannerAdapter = null;
		gallery = null;
		speGridView = null;
		circlesLayout = null;
		// With sortTypeLayout null, a late onSuccess returns before building any views.
		sortTypeLayout = null;
		recommendLayout = null;
		super.onDestroy();
	}
	
	
	
	public class OnBannerClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Opens the tapped bulletin's link path in WapBannerActivity; a null item is ignored.
			Bulletin bulletin = (Bulletin) bannerAdapter.getItem(position);
			if (bulletin != null) {
				Intent intent = new Intent();
				intent.setClass(PaperBookActivity.this, WapBannerActivity.class);
				intent.putExtra("bannerURL", bulletin.getLinkpath());
				startActivity(intent);
			}
		}

	}

	public class OnSpecialItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Special special = speAdapter.getItem(position);
			// Specials without an id are ignored and do not open a list.
			if (special.getId() == null || "".equals(special.getId())) {
				return;
			}
			Intent intent = new Intent(PaperBookActivity.this, PaperListActivity.class);
			intent.putExtra("sortName", special.getTitle());
			intent.putExtra("ptype", pType);
			intent.putExtra("specialid", special.getId());
			startActivity(intent);
		}

	}

	public class SortTypeOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// The tag is the Sort set in addSortTypeView; its name, catalogid and the current
			// ptype open PaperListActivity.
			Sort sort = (Sort) view.getTag();
			Intent intent = new Intent(PaperBookActivity.this, PaperListActivity.class);
			intent.putExtra("sortName", sort.getSortname());
			intent.putExtra("catalogid", sort.getCatalogid());
			intent.putExtra("ptype", pType);
			startActivity(intent);
		}
	}

	public class OnSwitchButtonChangedListener implements SwitchButton.OnSwitchStateChangedListener {

		@Override
		public void onSwitchStateChanged(boolean state) {
			// The state is autoboxed into msg.obj and handled 200ms later on switchHandler's
			// thread.
			switchHandler.sendMessageDelayed(obtainMessage(SWITCH_WHAT, state), 200);
		}
	}
	
	public class OnBannerItemSelectedListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Picks the current catalogue's bulletins and highlights dot position % size. With 4
			// bulletins, position 21 highlights dot 1. Each dot up to the adapter's data size is
			// reset.
			if (pType == "1") {
				if (zzBulletins == null || zzBulletins.isEmpty()) {
					return;
				}
				int length = bannerAdapter.getData().size();
				int bulletinIndex = (position % zzBulletins.size());
				for (int j = 0; j < length; j++) {
					if (bulletinIndex == j) {
						circlesViews[j].setBackgroundResource(R.drawable.paperbook_circle_select);
					} else {
						circlesViews[j].setBackgroundResource(R.drawable.paperbook_circle);
					}
				}
			}else{
				if (bzBulletins == null || bzBulletins.isEmpty()) {
					return;
				}
				int length = bannerAdapter.getData().size();
				int bulletinIndex = (position % bzBulletins.size());
				for (int j = 0; j < length; j++) {
					if (bulletinIndex == j) {
						circlesViews[j].setBackgroundResource(R.drawable.paperbook_circle_select);
					} else {
						circlesViews[j].setBackgroundResource(R.drawable.paperbook_circle);
					}
				}
			}
		
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
		
	}
	
	public class OnRecomClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			// The tag is the PaperProduct set in addPaperRecommendView.
			PaperProduct product = (PaperProduct) view.getTag();

			if (product != null) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The product id, current ptype and the product's catalogid go to
				// PaperDetailActivity as string extras.
				bundle.putString("productid", product.getId());
				bundle.putString("ptype", pType);
				bundle.putString("catalogid", product.getCatalogid());
				intent.setClass(PaperBookActivity.this, PaperDetailActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);

			}
		
		}
		
	}

}
