/*
 * Shows an atlas as a swipeable picture gallery with a caption footer. loadData fills articleList
 * from the launching intent or from a signed server request. getUrls turns that list into the
 * pager's URL list in the same order, so a pager position indexes articleList directly. Each page
 * change moves the shared article field, which the page label, the summary, saving to the gallery
 * and the share popup all read. Footer offsets are measured once after the first layout, and
 * fitOrientation reapplies them whenever the orientation changes.
 */
package com.welratec.reader;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.net.spider.util.Utility;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.bean.AtlasList;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.view.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

/**
 * 图集
 */
public class AtlasActivity extends BaseActivity implements
		SharePopupWindow.ArticleListener {
	private ImageView backBtn;
	private TextView atlasTitle;
	private List<String> urlList;
	private String title;
	/**
	 * Written by the page-change listener with the current pager index.
	 */
	private int postion;
	/**
	 * Source of the pager; the URL list and every page index follow this list's order, so it must
	 * not be reordered once the adapter is set.
	 */
	private List<Article> articleList;
	/**
	 * The article on the current page; it is null until a list is loaded, and saveCamera and
	 * getCurrentArticle both depend on it.
	 */
	private Article article;
	private TextView pageTv;
	private String altasId;
	private ViewGroup atlasHead;

	/**
	 * Footer layout params, held so fitOrientation can change the top margin in place.
	 */
	private FrameLayout.LayoutParams lp;
	/**
	 * Title layout params, whose alignment rules fitOrientation switches between left-aligned and
	 * centered.
	 */
	private RelativeLayout.LayoutParams tp;

	private ViewGroup contentLayout;
	private ViewGroup bottomFooter;

	private ViewGroup footerLayout;
	private TextView textContent;
	/**
	 * Pixel offsets: vleft, vright and hright are fixed in initPage, while vTop and hTop are
	 * measured after layout and stay 0 until then; padding in both orientations uses vleft, which
	 * hleft equals.
	 */
	private int vleft, vTop, vright, hTop, hleft, hright;
	/**
	 * True in portrait; tells the tap handler whether bottomFooter belongs to the chrome it
	 * toggles.
	 */
	private boolean isVertical = true;
	private View loadDialog;
	private SharePopupWindow popWindow;

	private GalleryViewPager viewFlow;
	public static final int ATLAS_IMG_CODE = 1;
	public static final int REQUEST_ACTIVITY_CODE = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.atlas_activity);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// initPage must run first because loadData and its callbacks use the views it looks up.
		initPage();
		loadData();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		fitOrientation(newConfig.orientation);
	}

	/**
	 * Portrait places the footer vTop below the top, shows bottomFooter and hides the back view;
	 * landscape uses hTop, hides bottomFooter, centers the title and shows the back view. Any
	 * other orientation value changes nothing.
	 */
	private void fitOrientation(int orientation) {
		switch (orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			lp.setMargins(0, vTop, 0, 0);
			atlasHead.setPadding(vleft, 0, vright, 0);
			bottomFooter.setVisibility(View.VISIBLE);
			footerLayout.setBackgroundResource(R.drawable.footer_layout_bg);
			// RelativeLayout.TRUE turns the rule on and 0 turns it off. Landscape clears ALIGN_PARENT_LEFT and adds
			// CENTER_HORIZONTAL, but portrait never clears CENTER_HORIZONTAL, so both rules stay
			// set after a return to portrait.
			tp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			backBtn.setVisibility(View.GONE);
			isVertical = true;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			lp.setMargins(0, hTop, 0, 0);
			atlasHead.setPadding(vleft, 0, hright, 0);
			bottomFooter.setVisibility(View.GONE);
			footerLayout.setBackgroundResource(R.drawable.footer_layout_bg1);
			isVertical = false;
			tp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			tp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			backBtn.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 点击事件
	 */
	public void onClick(View v) {
		// back is the view fitOrientation shows only in landscape; back_btn closes the activity
		// the same way.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.back_btn:
			finish();
			break;
		case R.id.download_btn:
			saveCamera();
			break;
		case R.id.share_btn:
			showShareDialog();
			break;
		}
	}

	/**
	 * The popup is built once and reused, and a tap while it is already showing does nothing.
	 */
	private void showShareDialog() {
		if (popWindow == null) {
			popWindow = new SharePopupWindow(AtlasActivity.this);
			popWindow.setArticleListener(this);
		}
		if (!popWindow.isShowing()) {
			popWindow.showAtLocation(getWindow().getDecorView(),
					Gravity.BOTTOM, 0, 0);
		}
	}

	private void initPage() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.download_btn).setOnClickListener(this);
		findViewById(R.id.share_btn).setOnClickListener(this);
		backBtn = (ImageView) findViewById(R.id.back);
		backBtn.setOnClickListener(this);
		altasId = getIntent().getStringExtra("id");
		atlasTitle = (TextView) findViewById(R.id.atlas_title);
		title = getIntent().getStringExtra("title");
		atlasTitle.setText(title);
		atlasHead = (ViewGroup) findViewById(R.id.atlas_head);
		pageTv = (TextView) findViewById(R.id.page);
		contentLayout = (ViewGroup) findViewById(R.id.content_layout);
		textContent = (TextView) findViewById(R.id.text_content);

		footerLayout = (ViewGroup) findViewById(R.id.footer_layout);
		bottomFooter = (ViewGroup) findViewById(R.id.bottom_footer);

		// Converted from dp so the paddings scale with screen density.
		vleft = Constant.dip2px(this, 10);
		vright = Constant.dip2px(this, 25);
		hleft = vleft;
		hright = Constant.dip2px(this, 40);
		tp = (RelativeLayout.LayoutParams) atlasTitle.getLayoutParams();
		lp = (FrameLayout.LayoutParams) footerLayout.getLayoutParams();
		// 布局完成后计算横竖屏下底栏的上边距
		footerLayout.post(new Runnable() {
			@Override
			public void run() {
				int hp = getResources().getDisplayMetrics().heightPixels;
				int wp = getResources().getDisplayMetrics().widthPixels;
				// The swap makes hp the longer side and wp the shorter whatever the current
				// orientation, so vTop always uses portrait height and hTop landscape height.
				if (wp > hp) {
					int temp = hp;
					hp = wp;
					wp = temp;
				}
				int contentTop = getWindow().findViewById(
						android.R.id.content).getTop();
				int height = contentLayout.getMeasuredHeight();
				int fheight = bottomFooter.getMeasuredHeight();
				int padding = contentLayout.getPaddingBottom()
						+ contentLayout.getPaddingTop();
				// Example: hp 1920, contentTop 75, content height 1500, footer 120 and padding 20
				// give vTop = 1920-75-1500-120-20 = 205; with wp 1080, hTop = 1080-75-120-20 =
				// 865, since landscape leaves out the content height.
				vTop = hp - contentTop - height - fheight - padding;
				hTop = wp - contentTop - fheight - padding;
				// Applied here, once the offsets exist, for whatever orientation the activity
				// started in.
				fitOrientation(getResources().getConfiguration().orientation);
			}
		});
		loadDialog = findViewById(R.id.load_dialog);
		loadDialog.findViewById(R.id.loading_close).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Closing the overlay also cancels the pending requests started with this
						// activity.
						closeImageDialog();
						SpiderHttpClient.cancelRequests(AtlasActivity.this,
								true);
					}
				});
		loadDialog.setVisibility(View.GONE);
		viewFlow = (GalleryViewPager) findViewById(R.id.atlas_layout);
	}

	/**
	 * Shows the inline loading overlay and restarts its spinner animation each time.
	 */
	private void openImageDialog() {
		loadDialog.setVisibility(View.VISIBLE);
		ImageView imageview = ((ImageView) loadDialog
				.findViewById(R.id.load_progressBar));
		Animation translate = AnimationUtils.loadAnimation(this,
				R.anim.loading_progress);
		imageview.startAnimation(translate);
	}

	private void closeImageDialog() {
		loadDialog.setVisibility(View.GONE);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// With no network only Constant.setNetwork runs, and the gallery stays empty.
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {
			articleList = (List<Article>) getIntent().getExtras()
					.getSerializable("articleList");
			// No list in the intent means fetching by the id extra; otherwise the passed list is
			// shown directly.
			if (articleList == null) {
				openImageDialog();
				String key = Constant.KEY;
				// The sign is the MD5 of the atlas id, the key and a fixed suffix, in that order;
				// the request also sends the screen width in pixels.
				String sgin = MD5Util.getMD5Encoding(this.altasId + key
						+ "SIGN_SALT_PLACEHOLDER");
				final RequestParams params = new RequestParams();
				params.put("mobileType", "0");
				params.put("id", this.altasId);
				params.put("width", String.valueOf(getResources()
						.getDisplayMetrics().widthPixels));
				params.put("key", Constant.KEY);
				params.put("sign", sgin);
				params.put("fileType", "json");
				Constant.debugHttpRequestAddress(
						getString(R.string.sp_artice_List), params);
				SpiderHttpClient.get(this,
						getString(R.string.sp_artice_List), params,
						new GsonHttpResponseHandler<AtlasList>(AtlasList.class) {
							@Override
							public void onSuccess(final AtlasList atlasList) {
								// A result other than "0" shows the server message and leaves the
								// gallery empty.
								if (!isRequestSuccess(atlasList.getResult())) {
									showToast(atlasList.getMessage());
									closeImageDialog();
									return;
								}
								title = atlasList.getTitle();
								atlasTitle.setText(title);
								articleList = atlasList.getPictureList();
								// A null or empty picture list sets no adapter, so article stays
								// null and saving or sharing has nothing to use.
								if (articleList != null
										&& !articleList.isEmpty()) {
									article = articleList.get(0);
									UrlPagerAdapter adapter = new UrlPagerAdapter(
											AtlasActivity.this, getUrls());
									adapter.setSingleOnClickListener(new ViewOnClickListener());
									adapter.setOnItemChangeListener(new AtlasSwitchListener());
									viewFlow.setAdapter(adapter);
								}
								closeImageDialog();
							}

							@Override
							public void onFailure(Throwable error) {
								closeImageDialog();
								showToast(R.string.network_error);
							}

						});

			} else {
				// The intent's list must be non-empty, since get(0) throws otherwise; article is
				// set to index 0 before the pager moves to position.
				article = articleList.get(0);
				int position = getIntent().getIntExtra("position", 0);
				UrlPagerAdapter adapter = new UrlPagerAdapter(this, getUrls());
				adapter.setSingleOnClickListener(new ViewOnClickListener());
				adapter.setOnItemChangeListener(new AtlasSwitchListener());
				viewFlow.setAdapter(adapter);
				viewFlow.setCurrentItem(position);
			}
		}
	}

	private class AtlasSwitchListener implements
			BasePagerAdapter.OnItemChangeListener {
		@Override
		public void onItemChange(int currentPosition) {
			// The index maps straight into articleList because getUrls kept its order; a null
			// entry clears the page label and summary.
			postion = currentPosition;
			article = articleList.get(currentPosition);
			if (article != null) {
				pageTv.setText(article.getPage());
				try {
					// Any exception while rendering the summary HTML is ignored, which leaves the
					// previous summary text in place.
					textContent.setText(Html.fromHtml(article.getSummary()));
				} catch (Exception e) {
				}
			} else {
				pageTv.setText("");
				textContent.setText("");
			}
		}

	}

	/**
	 * Adds one URL per article in list order, including null pictures, so URL positions stay
	 * aligned with articleList.
	 */
	private List<String> getUrls() {
		List<String> urls = new ArrayList<String>();
		for (Article article : articleList) {
			urls.add(article.getPicture());
		}
		return urls;
	}

	private class ViewOnClickListener implements
			UrlPagerAdapter.SingleOnClickListener {
		@Override
		public void onClick(View view, int position) {
			// A single tap toggles head and footer together, taking atlasHead's visibility as the
			// current state; bottomFooter is touched only in portrait because landscape keeps it
			// hidden.
			if (atlasHead.getVisibility() == View.VISIBLE) {
				atlasHead.setVisibility(View.GONE);
				footerLayout.setVisibility(View.GONE);
				if (isVertical) {
					bottomFooter.setVisibility(View.GONE);
				}
			} else {
				atlasHead.setVisibility(View.VISIBLE);
				footerLayout.setVisibility(View.VISIBLE);
				if (isVertical) {
					bottomFooter.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 保存当前图片到相册
	 */
	private void saveCamera() {
		// Only an already cached bitmap is saved, so a page whose image has not loaded yet shows
		// not_exists and nothing is downloaded.
		if (article != null) {
			String imageUrl = article.getPicture();
			Bitmap bitmap = BitmapHttpClient.getCachedImage(imageUrl);
			if (bitmap == null) {
				Toast.makeText(this, R.string.not_exists, Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (!Utility.existSdcard()) {
				Toast.makeText(this, R.string.not_exist_sdcard,
						Toast.LENGTH_SHORT).show();
			} else {
				String picPath = MediaStore.Images.Media.insertImage(
						getContentResolver(), bitmap, "Photo", "");
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.parse("file://"
										+ Environment
												.getExternalStorageDirectory()
										+ picPath)));
				Toast.makeText(this, R.string.download_sucess,
						Toast.LENGTH_SHORT).show();
			}
		}

	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the share request code with RESULT_OK is acted on; any other code, ATLAS_IMG_CODE
		// included, is ignored.
		if (requestCode == REQUEST_ACTIVITY_CODE
				&& resultCode == RESULT_OK) {
			shareWeibo();
		}
	}

	private void shareWeibo() {

	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public Article getCurrentArticle() {
		return article;
	}

	@Override
	public void onPause() {
		// Page tracking under the name "AtlasActivity" ends before super.onPause and starts before
		// super.onResume.
		MobclickAgent.onPageEnd("AtlasActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("AtlasActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
