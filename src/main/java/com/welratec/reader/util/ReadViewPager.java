/*
 * Drives a paged article reader in which each article becomes an HTML page inside a scrolling
 * view, and the views are held by a ReadAdapter that backs a ReaderPager. Articles come either
 * from a paged HTTP request (loadData, then loadWebViewPage) or from a downloaded zip that a
 * Handler unpacks and parses (loadFileData). Once the user nears the end of what is loaded, more
 * pages are fetched. The page-change listener keeps the current article, bookmark, page label,
 * progress bars, favourite icon and title picture in step with the visible page. setActivty must
 * run before setViewPager and before any load, because it creates the databases, reads the screen
 * size and sets the decode options the rest relies on, and setRequestParams must precede network
 * loads.
 */
package com.welratec.reader.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.net.spider.util.Utility;
import com.welratec.reader.BaseActivity;
import com.welratec.reader.HotActivity;
import com.welratec.reader.IssueDetailActivity;
import com.welratec.reader.MainActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReaderContentActivity;
import com.welratec.reader.adpater.ReadAdapter;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.ui.entity.magazine.ArticleList;
import com.welratec.reader.bean.IssueColumns;
import com.welratec.reader.bean.MobileInfo;
import com.welratec.reader.ui.entity.magazine.Section;
import com.welratec.reader.ui.entity.magazine.Section.SectionImage;
import com.welratec.reader.bean.WebViewCache;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.store.WebSQLiteUtil;
import com.welratec.reader.view.PageScrollView;
import com.welratec.reader.view.PagerWebView;
import com.welratec.reader.view.ReaderPager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ReadViewPager {

	private ReaderPager viewPager;
	private WebSQLiteUtil db;
	/**
	 * Set in setActivty from the SDK level. When true, picture paths come from Utility cache
	 * files; otherwise they come from WebSQLiteUtil cache rows.
	 */
	private boolean isHighVersion = false;
	private ViewGroup toolbar;
	/**
	 * When true, loadWebViewPage ends by calling mCallbackListener, so a listener must be set
	 * first.
	 */
	private boolean isCallback = false;
	/**
	 * Gate against overlapping requests. It is set true after a network batch is built and cleared
	 * before every further loadData. A failed appended load sets it true again so the next page
	 * change retries.
	 */
	private boolean loadfinish = false;
	private boolean shelf = false;
	/**
	 * Request page counter. It starts at 1, is pre-incremented into the "page" request parameter
	 * after each network batch, and is multiplied by the batch size to give the secondary
	 * progress.
	 */
	private int page = 1;
	/**
	 * Distance from the end that triggers a prefetch: 5 on wifi and 2 otherwise, chosen in
	 * setViewPager. With 20 pages loaded and a value of 5, selecting index 15 or later asks for
	 * more.
	 */
	private int noPage = 5;
	private boolean download = false;
	private boolean favorites = false;
	/**
	 * Becomes true once the end page has been appended, so the page-change listener adds it only
	 * once.
	 */
	private boolean loadEndPage = false;
	/**
	 * Trial mode. The pages end with a free_probation view and the listener never prefetches.
	 */
	private boolean probation;
	private SQLiteUtil spiderDB;
	private String pageNum;
	private List<View> views;
	private String period;
	private String jouralImage;
	private BaseActivity activity;
	private ReadAdapter adapter;
	/**
	 * Article on the selected page. It is set from the first article of a fresh load and from
	 * every page change.
	 */
	private Article currentData;
	private ProgressBar readProgressView;
	/**
	 * Page last asked for through setCurrentItem. It also sets the starting progress in favourites
	 * mode and decides when an appended load closes the dialog.
	 */
	private int selectPage;
	private TextView pageView;
	private boolean isRead;
	/**
	 * 起始下载时间
	 */
	private long beginTime;

	/**
	 * Reader mode. The page label, progress bar, favourite check, end page and tap-to-toggle title
	 * bar all act only when isRead is true.
	 */
	public ReadViewPager(boolean isRead) {
		this.isRead = isRead;
	}

	/**
	 * @return the jouralImage
	 */
	public String getJouralImage() {
		return jouralImage;
	}

	/**
	 * @param jouralImage
	 *            the jouralImage to set
	 */
	public void setJouralImage(String jouralImage) {
		this.jouralImage = jouralImage;
	}

	/**
	 * @return the period
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * @param period
	 *            the period to set
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * @return the favorites
	 */
	public boolean isFavorites() {
		return favorites;
	}

	/**
	 * @param favorites
	 *            the favorites to set
	 */
	public void setFavorites(boolean favorites) {
		this.favorites = favorites;
	}

	/**
	 * @return the titleView
	 */
	public View getTitleView() {
		return titleView;
	}

	/**
	 * @param titleView
	 *            the titleView to set
	 */
	public void setTitleView(View titleView) {
		this.titleView = titleView;
	}

	private View titleView;

	/**
	 * @return the readProgressView
	 */
	public ProgressBar getReadProgressView() {
		return readProgressView;
	}

	/**
	 * @param readProgressView
	 *            the readProgressView to set
	 */
	public void setReadProgressView(ProgressBar readProgressView) {
		this.readProgressView = readProgressView;
		// The progress drawable is cast to LayerDrawable, so the bar must use a layered drawable.
		// Its first two layers get partial alpha.
		LayerDrawable layerDrawable = (LayerDrawable) readProgressView
				.getProgressDrawable();
		layerDrawable.getDrawable(0).setAlpha(0x7e); // 背景透明色
		layerDrawable.getDrawable(1).setAlpha(0x9d); // 次级进度条透明色
	}

	/**
	 * @return the probation
	 */
	public boolean isProbation() {
		return probation;
	}

	/**
	 * @param probation
	 *            the probation to set
	 */
	public void setProbation(boolean probation) {
		this.probation = probation;
	}

	/**
	 * @return the adapter
	 */
	public ReadAdapter getAdapter() {
		return adapter;
	}

	/**
	 * @return the shelf
	 */
	public boolean isShelf() {
		return shelf;
	}

	/**
	 * @param shelf
	 *            the shelf to set
	 */
	public void setShelf(boolean shelf) {
		this.shelf = shelf;
	}

	/**
	 * @return the bookmark
	 */
	public int getBookmark() {
		return bookmark;
	}

	/**
	 * @param bookmark
	 *            the bookmark to set
	 */
	public void setBookmark(int bookmark) {
		this.bookmark = bookmark;
	}

	private String fileDir;
	private int bookmark;

	/**
	 * @return the download
	 */
	public boolean isDownload() {
		return download;
	}

	/**
	 * @param download
	 *            the download to set
	 */
	public void setDownload(boolean download) {
		this.download = download;
	}

	public interface CallbackListener {
		public void callback();
	}

	public void setCallbackListener(CallbackListener l) {
		this.mCallbackListener = l;
	}

	private CallbackListener mCallbackListener;
	private RequestParams requestParams;
	private String requestURL;
	private PagerWebView webView;

	public void setRequestParams(RequestParams requestParams) {
		this.requestParams = requestParams;
	}

	public boolean setWebFontSize(int size) {
		// Only the selected page's webView changes. That field is empty until a page has been
		// built or selected. The method always returns true.
		webView.getSettings().setDefaultFontSize(size);
		return true;
	}

	public boolean setWebFontSize(PagerWebView webView, int size) {
		webView.getSettings().setDefaultFontSize(size);
		return true;
	}

	public boolean isCallback() {
		return isCallback;
	}

	public void setCallback(boolean isCallback) {
		this.isCallback = isCallback;
	}

	/**
	 * Keeps all per-page state in step with the selected index. It is returned by
	 * getPageChangeListener for the caller to register on the pager.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int currentPageId) {
			int count = adapter.getCount();
			if (count != currentPageId) {
				// The bookmark is 1-based, so selecting index 4 stores 5.
				setBookmark(currentPageId + 1);
				// The toolbar is hidden on the last item, which is the end or trial page when one
				// was added, and shown again on any other page.
				if (count == (currentPageId + 1)) {
					toolbar.setVisibility(View.GONE);
				} else {
					if (toolbar.getVisibility() != View.VISIBLE) {
						toolbar.setVisibility(View.VISIBLE);
					}
				}
				currentData = adapter.getArticle(currentPageId);
				// Repoints webView at the visible page so setWebFontSize(int) acts on what the
				// user sees.
				View view = adapter.getView(currentPageId);
				if (view instanceof PageScrollView) {
					webView = (PagerWebView) view
							.findViewById(R.id.content_webview);
				}
				if (isRead) {
					String page = currentData.getPage();
					setPageNum(page);
					pageView.setText(page);
					checkFavorite(currentData.getId());
					// The page label has the "current/total" form that loadWebViewPage splits for
					// the total. For "12/40" the progress becomes 12.
					if (page != null && !"".equals(page)) {
						String[] pages = page.split("/");
						readProgressView.setProgress(Integer
								.valueOf(pages[0]));
					}
				} else if (isHot) {
					TextView hotTitle = (TextView) activity
							.findViewById(R.id.hot_title);
					hotTitle.setText(activity
							.getString(R.string.hotFormTitle)
							+ currentData.getIssueTitle());
					checkFavorite(currentData.getId());
				}
				// Network mode loads the title picture from cache or HTTP. Download mode reads it
				// from the unpacked folder.
				if (!download) {
					if (view instanceof PageScrollView) {
						loadTitleImage((PageScrollView) view);
					}
				} else if (download) {
					if (view instanceof PageScrollView) {
						loadDownTitleImage((PageScrollView) view);
					}
				}
				// Prefetch only within noPage of the end, and never in trial or favourites mode.
				// With count 20 and noPage 5, index 15 qualifies.
				if (((count - noPage) <= currentPageId) && !probation
						&& !favorites) {
					// When every article counted in countPage is in the adapter, the end page is
					// appended once and paging stops. With countPage 40 and 40 items, the end page
					// is added; with fewer items the next batch is requested, but only if the last
					// batch has finished.
					if (!loadEndPage && count - 1 >= (countPage - 1)) {
						loadEndPage(true);
						loadfinish = false;
					} else {
						if (loadfinish) {
							loadfinish = false;
							loadData(true, requestURL, count);
						}
					}
				}
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int pageState) {

		}

	};

	public Article getCurrentData() {
		return currentData;
	}

	/**
	 * Applies the size to every page the adapter has built, not just the visible one, so
	 * off-screen pages match when swiped to.
	 */
	public void changedPagesFontSize(int size) {
		List<View> views = adapter.getAllView();
		for (View view : views) {
			if (view instanceof PageScrollView) {
				setWebFontSize((PagerWebView) view
						.findViewById(R.id.content_webview), size);
			}
		}
	}

	/**
	 * Resolves a picture URL to a local path. It uses the cache file if one exists; otherwise it
	 * fetches the bytes with BitmapHttpClient, stores them, and adds the path only if the file now
	 * exists. A null or empty URL adds nothing, and the fetch runs on the calling thread.
	 */
	private void setFilePath(List<String> filePaths, String filePath) {
		if (filePath != null && !"".equals(filePath)) {
			File file = Utility.getCacheFile(filePath);
			if (file.exists()) {
				filePaths.add(file.getAbsolutePath());
			} else {
				byte[] data = BitmapHttpClient.loadImage(filePath);
				if (data != null) {
					Utility.store(file, data);
					File httpFile = Utility.getCacheFile(filePath);
					if (httpFile.exists()) {
						filePaths.add(httpFile.getAbsolutePath());
					}
				}
			}
		}
	}

	/**
	 * Collects local paths of the current article's title picture and all section images, for
	 * sharing. The result is null when there is no current article and may be empty otherwise. In
	 * low-version mode, pictures missing from the database cache are skipped rather than fetched.
	 */
	public List<String> getShareFiles() {
		List<String> filePaths = null;
		Article arc = getCurrentData();
		if (arc != null) {
			filePaths = new ArrayList<String>();
			if (isHighVersion) {
				setFilePath(filePaths, arc.getPicture());
			} else {
				if (arc.getPicture() != null && !"".equals(arc.getPicture())) {
					WebViewCache cache = db.getWebCache(arc.getPicture());
					if (cache != null) {
						filePaths
								.add(cache.getFilepath().replace("file://", ""));
					}
				}
			}
			List<Section> beans = arc.getArticleSection();
			for (Section section : beans) {
				List<SectionImage> images = section.getImages();
				// A section without images is treated as an empty list.
				if (images == null) {
					images = new ArrayList<SectionImage>();
				}
				for (SectionImage image : images) {
					String filePath = image.getImage();
					if (filePath != null && !"".equals(filePath)) {
						if (isHighVersion) {
							setFilePath(filePaths, filePath);
						} else {
							WebViewCache cache = db.getWebCache(filePath);
							if (cache != null) {
								filePaths
										.add(cache.getFilepath().replace(
												"file://", ""));
							}
						}
					}
				}
			}
		}
		return filePaths;
	}

	/**
	 * @return the pageNum
	 */
	public String getPageNum() {
		return pageNum;
	}

	/**
	 * @param pageNum
	 *            the pageNum to set
	 */
	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}

	private boolean isHot;

	public void setHotPage(boolean isHot) {
		this.isHot = isHot;
	}

	public TextView getPageView() {
		return pageView;
	}

	public void setPageView(TextView pageView) {
		this.pageView = pageView;
	}

	public Activity getActivity() {
		return activity;
	}

	private boolean isHightVersion() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	int widthPixels;
	private int heightPixels;
	private int titleIvHeight;

	/**
	 * Must be called first. It creates both databases once, keeps a reference to the static
	 * MobileInfo, reads the screen metrics and the toolbar, and configures the shared
	 * BitmapFactory options.
	 */
	public void setActivty(BaseActivity context) {
		activity = context;
		ReaderApplication application = (ReaderApplication) context
				.getApplication();
		bean = ReaderApplication.getMobileInfo();
		isHighVersion = isHightVersion();
		if (db == null) {
			db = new WebSQLiteUtil(activity);
		}
		if (spiderDB == null) {
			spiderDB = new SQLiteUtil(activity);
		}
		heightPixels = context.getResources().getDisplayMetrics().heightPixels;
		toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
		widthPixels = context.getResources().getDisplayMetrics().widthPixels;
		// The title picture height is 4/3 of the width, with integer division first. A width of
		// 1080 gives 360*4 = 1440; a width of 1000 gives 333*4 = 1332.
		titleIvHeight = widthPixels / 3 * 4;
		// RGB_565 uses two bytes per pixel instead of four, halving title bitmap memory at the
		// cost of alpha.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/**
	 * Requires setActivty to have run, since it reads activity. It picks the prefetch distance
	 * from the current wifi state.
	 */
	public void setViewPager(ReaderPager viewPager) {
		this.viewPager = viewPager;
		ReaderApplication application = (ReaderApplication) activity
				.getApplication();
		bean = ReaderApplication.getMobileInfo();
		if (bean.isWifi()) {
			noPage = 5;
		} else {
			noPage = 2;
		}
	}

	public ViewPager.OnPageChangeListener getPageChangeListener() {
		return pageChangeListener;
	}

	/**
	 * Builds the closing page in reader mode only. The page shows the issue title from
	 * currentData, the period and the jouralImage picture, and its goCat button sets
	 * Constant.SELECTED_TAB, opens MainActivity and finishes the application. With isAdd true, a
	 * blank Article is added to the adapter here so articles and views stay the same length; with
	 * false, the caller has already put that placeholder in its list.
	 */
	private void loadEndPage(boolean isAdd) {
		if (isRead) {
			LayoutInflater inflater = LayoutInflater.from(activity);
			View endView = inflater.inflate(R.layout.reader_end_page, null);
			endView.setOnTouchListener(new WindowCenterOnTouch());
			endView.findViewById(R.id.goCat).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(activity,
									MainActivity.class);
							Constant.SELECTED_TAB = R.id.navigation_cat;
							activity.startActivity(intent);
							ReaderApplication application = (ReaderApplication) activity
									.getApplication();
							application.finish();

						}
					});
			if (isAdd) {
				List<Article> arts = new ArrayList<Article>();
				arts.add(new Article());
				adapter.addItems(arts);
			}
			TextView issueName = (TextView) endView
					.findViewById(R.id.issue_name);
			issueName.setText("《" + currentData.getIssueTitle() + "》");
			issueName.getPaint().setFakeBoldText(true);
			TextView journalName = (TextView) endView
					.findViewById(R.id.journal_name);
			journalName.setText(getPeriod());
			ImageView imageview = (ImageView) endView
					.findViewById(R.id.journal_image);
			if (getJouralImage() != null && !"".equals(getJouralImage())) {
				BitmapHttpClient.image(activity, imageview, getJouralImage(), 0);
			}
			// The end view is appended to views, the list handed to ReadAdapter, so it lines up
			// with the placeholder Article.
			views.add(endView);
			loadEndPage = true;
		}
	}

	/**
	 * Shows the red icon when spiderDB reports the article as a favourite and the plain icon
	 * otherwise. A null or empty id leaves the icon unchanged.
	 */
	private void checkFavorite(String articleId) {
		if (articleId != null && !"".equals(articleId)) {
			boolean isFavorite = spiderDB.isMyFavorite(articleId);
			if (isFavorite) {
				((ImageView) activity.findViewById(R.id.favorites))
						.setImageResource(R.drawable.favorites_red);
			} else {
				((ImageView) activity.findViewById(R.id.favorites))
						.setImageResource(R.drawable.favorites);
			}
		}
	}

	/**
	 * When loading is true, the id is ignored and the next batch is requested (if the previous one
	 * has finished) and appended. When it is false, the pager jumps to the adapter position of
	 * that id.
	 */
	public void setCurrentItem(String id, boolean loading) {
		if (loading) {
			if (loadfinish) {
				loadfinish = false;
				loadData(true, requestURL, 0);
			}
		} else {
			int page = adapter.getPosition(id);
			this.selectPage = page;
			viewPager.setCurrentItem(page);
		}
	}

	public void setCurrentItem(String id) {
		setCurrentItem(id, false);
	}

	/**
	 * The adapter reports -1 for an id it does not hold.
	 */
	public boolean isLoadinged(String id) {
		return (adapter.getPosition(id) != -1);
	}

	/**
	 * The page is 1-based and counted against all adapter items, including an end or trial page.
	 * With 20 items, page 20 is loaded and page 21 is not.
	 */
	public boolean isLoadinged(int page) {
		int count = adapter.getCount();
		return count >= page;
	}

	public void selectedEndPage() {
		int count = adapter.getCount();
		viewPager.setCurrentItem(count - 1);
	}

	/**
	 * The page is 1-based and becomes index page-1. selectPage is recorded even when loading, so
	 * the dialog of an appended load stays open until that page exists. A page of 0 gives index
	 * -1, which ViewPager clamps to the first page.
	 */
	public void setCurrentItem(int page, boolean loading) {
		this.selectPage = page;
		if (loading) {
			if (loadfinish) {
				loadfinish = false;
				loadData(true, requestURL, 0);
			}
		} else {
			viewPager.setCurrentItem(page - 1);
		}
	}

	public void setCurrentItem(int page) {
		setCurrentItem(page, false);
	}

	/**
	 * 记录所有页数
	 */
	private int countPage;

	/**
	 * Reads an asset as text and joins its lines without separators. It returns null if opening or
	 * reading fails.
	 */
	public String getFromAssets(String fileName) {
		InputStreamReader inputReader = null;
		BufferedReader bufReader = null;
		try {
			inputReader = new InputStreamReader(activity.getResources()
					.getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			String line = "";
			String result = "";
			while ((line = bufReader.readLine()) != null) {
				result += line;
			}
			return result;
		} catch (Exception e) {
			Utility.debug(e, e.getMessage() + " getFromAssets is error ");
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					Utility.debug(e, "bufferedReader close is error ");
				}
			}
			if (inputReader != null) {
				try {
					inputReader.close();
				} catch (Exception e) {
					Utility.debug(e, "InputStreamReader close is error ");
				}
			}
		}
		return null;
	}

	public static final int SUCCESS_GETDATA = 0;

	public static final int PICTURE_ACTIVITY_CODE = 18;

	private IssueColumns columns;

	/**
	 * @return the columns
	 */
	public IssueColumns getColumns() {
		return columns;
	}

	/**
	 * @param columns
	 *            the columns to set
	 */
	public void setColumns(IssueColumns columns) {
		this.columns = columns;
	}

	/**
	 * Reads a UTF-8 file and joins its lines with no separators, which leaves JSON meaning
	 * unchanged because line breaks between tokens carry no meaning.
	 */
	public String getJSONFileContent(File file) {
		InputStream instream;
		StringBuilder sb = null;
		try {
			instream = new FileInputStream(file);
			Reader reader = new InputStreamReader(instream, "UTF-8");
			BufferedReader bf = new BufferedReader(reader);
			String content = "";
			sb = new StringBuilder();
			while (true) {
				if (content != null) {
					content = bf.readLine();
					if (content == null) {
						break;
					}
					sb.append(content);
				}
			}
			bf.close();
			instream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 下载成功
	 */
	private static final int DOWNLOAD_OK = 2;

	/**
	 * 下载中
	 */
	private static final int DOWNLOADING = 1;

	/**
	 * 下载开始
	 */
	private static final int DOWNLOAD_BEGIN = 0;

	/**
	 * 下载错误
	 */
	private static final int DOWNLOAD_ERROR = 3;

	/**
	 * Content length of the current title-picture download, used as the progress maximum.
	 * HttpEntity reports -1 when the length is unknown.
	 */
	private int fileSize;

	/**
	 * Switches to download mode before anything is parsed, so page building resolves pictures
	 * inside the unpacked folder. The work is posted to handler, which runs on the looper of the
	 * thread that created this object.
	 */
	public void loadFileData(String filePath, String bookmark) {
		setDownload(true);
		Message message = new Message();
		message.what = DOWNLOAD_BEGIN;
		Bundle bundler = new Bundle();
		bundler.putString("filePath", filePath);
		bundler.putString("bookmark", bookmark);
		message.setData(bundler);
		handler.sendMessage(message);
	}

	/**
	 * Handles only DOWNLOAD_BEGIN. Any exception ends the processing silently.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_BEGIN:
				try {
					String filePath = msg.getData()
							.getString("filePath");
					// The folder is the archive path without its extension, so "/x/issue.zip"
					// unpacks to "/x/issue".
					fileDir = filePath.substring(0,
							filePath.lastIndexOf("."));
					File downFile = new File(fileDir);
					// The folder is unpacked only once. The archive is deleted after a successful
					// unzip, and a failed unzip shows the empty toast and stops.
					if (!downFile.exists()) {
						ZipUtil zipUtil = new ZipUtil();
						boolean isUnZip = zipUtil.unZip(filePath,
								fileDir);
						if (isUnZip) {
							new File(filePath).delete();
						} else {
							toastEmpty();
							break;
						}
					}
					String bookmark = msg.getData().getString("bookmark");
					// File.listFiles gives no ordering, so the columns file may be read before or
					// after the articles file.
					File[] files = downFile.listFiles();
					if (files != null && files.length > 0) {
						GsonUtils utils = null;
						for (File file : files) {
							if (!file.isDirectory()) {
								String fileName = file.getName();
								if (fileName.toLowerCase().indexOf(
										".json") > 0) {
									String content;
									// JSON files are told apart by the part after the first
									// underscore: "a_1.json" is parsed as IssueColumns and
									// "a_2.json" as ArticleList.
									if (fileName.split("_")[1].startsWith("1")) {
										content = getJSONFileContent(file);
										utils = new GsonUtils();
										IssueColumns columns = (IssueColumns) utils
												.fromJSON(content,
														IssueColumns.class);
										setColumns(columns);
									} else {
										content = getJSONFileContent(file);
										utils = new GsonUtils();
										ArticleList articles = (ArticleList) utils
												.fromJSON(content,
														ArticleList.class);
										if (articles == null) {
											toastEmpty();
											// This break leaves only the file loop.
											break;
										}
										// Without a stored bookmark, mark stays 0, which
										// setCurrentItem turns into the first page.
										int mark = 0;
										if (bookmark != null
												&& !"".equals(bookmark)) {
											mark = Integer.valueOf(bookmark);
											setBookmark(mark);
										}
										// A fresh build replaces the adapter, and only then can
										// the pager jump to the bookmarked page.
										loadWebViewPage(false, articles
												.getArticleList());
										setCurrentItem(mark);
									}
								}
							}
						}
					}
				} catch (Exception e) {
				}
				break;
			}
		}
	};

	/**
	 * Decode options shared by every title bitmap. They are configured in setActivty.
	 */
	private BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * Downloads one title picture, saves it to the cache file and decodes it, reporting progress
	 * to pb. Cancelling the task with cancel(true) makes AsyncTask call onCancelled instead of
	 * onPostExecute, so a superseded task never touches the new page's views.
	 */
	private class DownImageAsyncTask extends AsyncTask<String, Integer, Bitmap> {
		/**
		 * The target file is captured when the task is created, so a later page reassigning file
		 * does not redirect where this download is written.
		 */
		private final File cacheFile = file;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Start time for the 2000 ms delay before the progress bar is shown.
			beginTime = System.currentTimeMillis();
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(params[0]);
				HttpResponse response = client.execute(get);
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					fileSize = (int) entity.getContentLength();
					// Posts the length to image_handler, which sets it as the bar maximum on the
					// UI thread.
					sendMessage(DOWNLOAD_BEGIN, null);
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int length = 0;
					int count = 0;
					while ((length = is.read(buffer)) != -1) {
						bos.write(buffer, 0, length);
						count += length;
						// Progress is reported after every chunk of up to 1024 bytes.
						publishProgress(count);
					}
					byte[] data = bos.toByteArray();
					if (data != null) {
						// The raw bytes are cached before decoding, so getSdcardCache finds them
						// when the page is shown again.
						Utility.store(cacheFile, data);
					} else {
						return null;
					}
					return BitmapFactory.decodeByteArray(data, 0, data.length,
							options);
				}
			} catch (Exception e) {
				sendMessage(DOWNLOAD_ERROR, null);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			pb.setProgress(values[0]);
			// The bar appears only if the download has run for at least 2000 ms, so quick loads
			// never flash it.
			if (View.GONE == pb.getVisibility()
					&& (System.currentTimeMillis() - beginTime) >= 2000) {
				pb.setVisibility(View.VISIBLE);
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			// Also runs when the bitmap is null, which leaves the picture blank but visible.
			ViewGroup v = (ViewGroup) pb.getParent();
			v.setVisibility(View.GONE);
			pb.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
			imageView.setAnimation(titleImageAnimation(TITLE_ANIMA_MILLIS));
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
	}

	/**
	 * imageView, pb and file describe the most recent title load. They are shared by the task,
	 * image_handler and the reload listener, and each loadTitleImage call overwrites them.
	 */
	private ImageView imageView;
	private DownImageAsyncTask downImageAsyncTask;
	private ProgressBar pb;
	private File file;

	private static final int TITLE_ANIMA_MILLIS = 300;

	/**
	 * Returns null when the file is missing or cannot be decoded.
	 */
	private Bitmap getSdcardCache(File file) {
		Bitmap bitmap = null;
		if (file.exists()) {
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		}
		return bitmap;
	}

	/**
	 * Applies download events to the views of the latest title load. DOWNLOAD_ERROR hides the
	 * progress layout and shows reload_image_layout, found through the progress bar's grandparent.
	 */
	private Handler image_handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case DOWNLOAD_OK:
				ViewGroup v = (ViewGroup) pb.getParent();
				v.setVisibility(View.GONE);
				pb.setVisibility(View.GONE);
				Bitmap bitmap = (Bitmap) msg.obj;
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(View.VISIBLE);
				Animation titleImageAnimation = titleImageAnimation(TITLE_ANIMA_MILLIS);
				imageView.setAnimation(titleImageAnimation);
				break;
			case DOWNLOAD_ERROR:
				v = (ViewGroup) pb.getParent();
				v.setVisibility(View.GONE);
				pb.setVisibility(View.GONE);
				ViewGroup errorView = (ViewGroup) v.getParent();
				View reloadView = errorView
						.findViewById(R.id.reload_image_layout);
				reloadView.setVisibility(View.VISIBLE);
				break;
			case DOWNLOADING:
				pb.setProgress(msg.arg1);
				if ((System.currentTimeMillis() - beginTime) >= 2000) {
					pb.setVisibility(View.VISIBLE);
				}
				break;
			case DOWNLOAD_BEGIN:
				pb.setMax(fileSize);
				break;
			}

			super.handleMessage(msg);
		};
	};

	/**
	 * Routes a status through image_handler, so calls from doInBackground still change views on
	 * the handler's thread.
	 */
	private void sendMessage(int what, Object obj) {
		Message m = new Message();
		m.what = what;
		if (obj != null) {
			m.obj = obj;
		}
		image_handler.sendMessage(m);
	}

	private void sendMessage(int what, int size) {
		Message m = new Message();
		m.what = what;
		m.arg1 = size;
		image_handler.sendMessage(m);
	}

	private MobileInfo bean;

	/**
	 * Cancels any running title download first, so at most one runs at a time. The URL comes from
	 * the image tag set by setTitleImageLayoutParams, and a missing tag means no picture is
	 * loaded. A cache hit is shown at once with a fade; a miss starts a DownImageAsyncTask.
	 */
	private void loadTitleImage(PageScrollView pview) {
		if (downImageAsyncTask != null) {
			downImageAsyncTask.cancel(true);
			pb.setVisibility(View.GONE);
		}
		LinearLayout layout = (LinearLayout) pview
				.findViewById(R.id.load_image_layout);
		imageView = (ImageView) pview.findViewById(R.id.title_image);
		Object tag = imageView.getTag();
		String url = tag == null ? null : tag.toString();
		if (url == null || "".equals(url)) {
			return;
		}
		file = Utility.getCacheFile(url);
		Bitmap bitmap = getSdcardCache(file);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			layout.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			Animation titleImageAnimation = titleImageAnimation(TITLE_ANIMA_MILLIS);
			imageView.setAnimation(titleImageAnimation);
		} else {
			pb = (ProgressBar) layout.findViewById(R.id.title_image_progress);
			downImageAsyncTask = new DownImageAsyncTask();
			downImageAsyncTask.execute(new String[] { url });
		}
	}

	/**
	 * Shows the current article's picture from the unpacked folder with no network step. A missing
	 * file leaves the image empty.
	 */
	private void loadDownTitleImage(PageScrollView pview) {
		LinearLayout layout = (LinearLayout) pview
				.findViewById(R.id.load_image_layout);
		layout.setVisibility(View.GONE);
		ImageView imageView = (ImageView) pview.findViewById(R.id.title_image);
		String url = getDownTitlePicture(currentData.getPicture());
		File file = new File(url);
		Bitmap bitmap = getSdcardCache(file);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageBitmap(bitmap);
		imageView.setAnimation(titleImageAnimation(TITLE_ANIMA_MILLIS));
	}

	/**
	 * Gives the loading layout, the reload layout and the picture the same titleIvHeight. It
	 * stores the picture URL as the image tag for loadTitleImage and the reload listener, and
	 * hides the loading layout for articles without a picture.
	 */
	private void setTitleImageLayoutParams(PageScrollView view, Article article) {
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.load_image_layout);
		layout.getLayoutParams().height = titleIvHeight;
		if (article.getPicture() == null || "".equals(article.getPicture())) {
			layout.setVisibility(View.GONE);
		}
		LinearLayout layout1 = (LinearLayout) view
				.findViewById(R.id.reload_image_layout);
		layout1.setOnClickListener(new ReloadImageOnclickListener());
		layout1.getLayoutParams().height = titleIvHeight;
		ImageView imageView = (ImageView) view.findViewById(R.id.title_image);
		imageView.setTag(article.getPicture());
		imageView.getLayoutParams().height = titleIvHeight;
	}

	/**
	 * Builds one page per article. With isAdd false, it starts a new views list and a new adapter;
	 * with true, it appends to both. An empty batch sets loadfinish false, which stops paging, and
	 * shows a toast only for a fresh load. The arts list is modified in place when a placeholder
	 * is added.
	 */
	public void loadWebViewPage(boolean isAdd, List<Article> arts) {
		if (!isAdd) {
			views = new ArrayList<View>(0);
		}
		if (arts == null || arts.isEmpty()) {
			loadfinish = false;
			if (!isAdd) {
				toastEmpty();
			}
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(activity);
		int index = 0;
		String headHtmlTemp = getFromAssets("head_templet.html");
		WindowCenterOnTouch windowCenterOnTouch = new WindowCenterOnTouch();
		PageScrollView firstView = null;
		for (Article article : arts) {
			PageScrollView view = (PageScrollView) inflater.inflate(
					R.layout.magazine_content, null);
			view.setOnTouchListener(windowCenterOnTouch);
			setTitleImageLayoutParams(view, article);
			PagerWebView web = (PagerWebView) view
					.findViewById(R.id.content_webview);
			// The first article of a fresh load becomes current, and its "n/total" label gives
			// countPage: "1/40" gives 40. A label that does not parse leaves the previous
			// countPage.
			if (index == 0 && !isAdd) {
				firstView = view;
				webView = web;
				currentData = article;
				try {
					countPage = Integer.valueOf(currentData.getPage().split(
							"/")[1]);
				} catch (Exception e) {
					Utility.debug(e, e.getMessage() + " split page number ");
				}
				if (isHot || isRead) {
					checkFavorite(currentData.getId());
				}
				if (isHot) {
					TextView hotTitle = (TextView) activity
							.findViewById(R.id.hot_title);
					hotTitle.setText(activity
							.getString(R.string.hotFormTitle)
							+ currentData.getIssueTitle());
				}
				index++;
			}
			loadWebViewData(web, article, true, headHtmlTemp);
			views.add(view);
		}
		if (isRead) {
			setReadLodingView(!isAdd);
		}
		// After a network batch the next page number is pre-set, so after page 1 the following
		// request asks for page 2. loadfinish then allows the next prefetch.
		if (!download && !favorites) {
			requestParams.put("page", String.valueOf(++page));
			loadfinish = true;
		}
		// Trial mode appends the trial view together with a placeholder Article that carries
		// jouralId and issueId, keeping articles and views aligned. payBtn opens
		// IssueDetailActivity only when shelf is set, and finishes the activity either way.
		if (probation) {
			View freeView = inflater.inflate(R.layout.free_probation, null);
			freeView.findViewById(R.id.goCat).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(activity,
									MainActivity.class);
							Constant.SELECTED_TAB = R.id.navigation_cat;
							activity.startActivity(intent);
							ReaderApplication application = (ReaderApplication) activity
									.getApplication();
							application.finish();

						}
					});
			freeView.findViewById(R.id.payBtn).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (shelf) {
								Intent intent = new Intent();
								intent.setClass(activity,
										IssueDetailActivity.class);
								intent.putExtra("jouralId", getCurrentData()
										.getJouralId());
								intent.putExtra("issueId",
										getCurrentData().getIssueId());
								activity.startActivity(intent);
							}
							activity.finish();
						}
					});
			Article bean = new Article();
			bean.setJouralId(currentData.getJouralId());
			bean.setIssueId(currentData.getIssueId());
			arts.add(bean);
			views.add(freeView);
		} else if (download) {
			arts.add(new Article());
			loadEndPage(false);
		} else if (isAdd) {
			int loadNumber = Integer.valueOf("20");
			if (!bean.isWifi()) {
				loadNumber = Integer.valueOf("5");
			}
			if (isRead && countPage < loadNumber) {
				loadfinish = false;
				arts.add(new Article());
				loadEndPage(false);
			}
		}
		// Appended views are already in the shared views list, so only the articles are added
		// before the pager is notified.
		if (isAdd) {
			adapter.addItems(arts);
			viewPager.getAdapter().notifyDataSetChanged();
		} else {
			if (isRead) {
				if (favorites) {
					// In favourites mode the label shows the requested page, which must be 1 or
					// more.
					pageView.setText(arts.get(selectPage - 1).getPage());
				} else {
					pageView.setText(arts.get(0).getPage());
				}
			}
			adapter = new ReadAdapter(arts, views);
			viewPager.setAdapter(adapter);
		}
		// A fresh network load fetches the first page's picture here, because onPageSelected is
		// not fired for the initial page.
		if (!isAdd && !download) {
			loadTitleImage(firstView);
		} else if (download) {
			loadDownTitleImage(firstView);
		}
		if (isCallback) {
			mCallbackListener.callback();
		}
	}

	/**
	 * Sets the maximum to countPage. On first build the progress starts at selectPage in
	 * favourites mode, else at the bookmark, or 1 when there is none. The secondary bar estimates
	 * what is loaded as page times the batch size: after the first wifi batch, page is still 1,
	 * giving 20.
	 */
	private void setReadLodingView(boolean isInit) {
		if (isRead) {
			readProgressView.setMax(countPage);
			if (isInit) {
				if (favorites) {
					readProgressView.setProgress(selectPage);
				} else {
					readProgressView
							.setProgress(bookmark > 0 ? bookmark : 1);
				}
			}
			if (!favorites && !download) {
				if (bean.isWifi()) {
					readProgressView.setSecondaryProgress(page
							* Integer.valueOf("20"));
				} else {
					readProgressView.setSecondaryProgress(page
							* Integer.valueOf("5"));
				}
			}
		}
	}

	private void toastEmpty() {
		Toast.makeText(activity, "加载内容为空", Toast.LENGTH_SHORT).show();
	}

	/**
	 * A missing network only triggers Constant.setNetwork; the request is still sent. A fresh load
	 * stores the URL so later appends reuse it with the advancing "page" parameter.
	 */
	public void loadData(final boolean isAdd, final String requestURL,
			final int countPage) {
		if (!NetWorkTool.isAccessNetwork(activity)) {
			Constant.setNetwork(activity);
		}
		if (!isAdd) {
			this.requestURL = requestURL;
		}
		activity.openDialog();
		SpiderHttpClient
				.get(activity, requestURL, requestParams,
						new GsonHttpResponseHandler<ArticleList>(
								ArticleList.class) {
							@Override
							public void onSuccess(ArticleList datas) {
								if (datas == null) {
									loadfinish = false;
									activity.closeDialog();
									if (!isAdd) {
										toastEmpty();
									}
								} else {
									loadWebViewPage(isAdd, datas
											.getArticleList());
									if (!isAdd) {
										activity.closeDialog();
									} else {
										// For appended loads the dialog closes only once the
										// adapter reaches selectPage, so a jump to a page not yet
										// loaded keeps the dialog up.
										if (isAdd
												&& (adapter.getCount() >= selectPage)) {
											activity.closeDialog();
										}
									}
								}
							}

							@Override
							public void onFailure(Throwable error) {
								// A failed appended load sets loadfinish true again so a later
								// page change can retry.
								if (isAdd) {
									loadfinish = true;
								}
								activity.closeDialog();
								// A duration of 0 equals Toast.LENGTH_SHORT.
								Toast.makeText(activity,
										activity.getString(R.string.network_error), 0).show();
							}
						});
	}

	private void loadWebViewData(PagerWebView view, Article article,
			boolean isUpdate, String headHtmlTemp) {
		settingWebView(view);
		if (isUpdate) {
			StringBuilder sb = initHtmlContentData(article, headHtmlTemp);
			view.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8",
					null);
			sb.setLength(0);
		}
	}

	/**
	 * Uses cached content first and falls back to the network only on a miss. Font size follows
	 * AppSetting in HotActivity and ReaderContentActivity and is fixed at 18 elsewhere.
	 */
	private void settingWebView(PagerWebView webView) {
		WebSettings setting = webView.getSettings();
		setting.setDefaultTextEncodingName("UTF-8");
		setting.setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setWebViewClient(new WebViewClientPager());
		if (activity instanceof HotActivity
				|| activity instanceof ReaderContentActivity) {
			webView.getSettings().setDefaultFontSize(
					AppSetting.getFontSize(activity));
		} else {
			webView.getSettings().setDefaultFontSize(18);
		}
	}

	/**
	 * Returning true after loadUrl keeps tapped links inside the same WebView instead of handing
	 * them to another app.
	 */
	private class WebViewClientPager extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Swaps the reload layout back to the loading layout and restarts the download for the URL
	 * tagged on imageView, the picture of the most recent title load.
	 */
	private class ReloadImageOnclickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			ViewGroup viewGroup = (ViewGroup) view.getParent();
			viewGroup.findViewById(R.id.reload_image_layout).setVisibility(
					View.GONE);
			viewGroup.findViewById(R.id.load_image_layout).setVisibility(
					View.VISIBLE);
			new Thread() {
				@Override
				public void run() {
					downImageAsyncTask = new DownImageAsyncTask();
					downImageAsyncTask
							.execute(new String[] { imageView.getTag()
									.toString() });
				}
			}.start();
		}
	}

	private int downY;
	private int downX;
	private int upY;
	private int upX;

	/**
	 * 内容页的单击事件监听器内部类
	 */
	private class WindowCenterOnTouch implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// 获得手指按下时的坐标
				downX = (int) event.getX();
				downY = (int) event.getY();
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// 获得手指离开时的坐标
				upX = (int) event.getX();
				upY = (int) event.getY();
				// 如果手指按下和离开时坐标的差值超过阈值，则认为是滑动手势，不执行单击处理。
				if (((upX - downX) > 60) || ((downX - upX) > 60)
						|| ((upY - downY) > 10) || ((downY - upY) > 10)) {
					return false;
				}
				float y = event.getY();
				// Only taps in a middle band toggle the bars. On a 320 px high screen the band is
				// 40 to 240; on a 1920 px screen it is 200 to 1720.
				if (heightPixels == 320) {
					if (isRead && y > 40 && y < (heightPixels - 80)) {
						setTitleViewVisibility();
					}
				} else {
					if (isRead && y > 200 && y < (heightPixels - 200)) {
						setTitleViewVisibility();
					}
				}
			}
			return false;
		}
	}

	/**
	 * Toggles between the title bar and the progress bar. One slides up out of view, then the
	 * other slides in from above after an 80 ms offset. An invisible title bar means the progress
	 * bar is the one showing.
	 */
	private void setTitleViewVisibility() {
		if (titleView.getVisibility() == View.INVISIBLE) {
			readProgressView.setVisibility(View.GONE);
			Animation anima = outToUpAnimation(200);
			anima.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					titleView.setFocusable(true);
					titleView.setVisibility(View.VISIBLE);
					Animation toAmima = inToDownAnimation(370);
					toAmima.setStartOffset(80);
					titleView.startAnimation(toAmima);
				}
			});
			readProgressView.startAnimation(anima);
		} else {
			titleView.setVisibility(View.INVISIBLE);
			Animation anima = outToUpAnimation(370);
			anima.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					readProgressView.setFocusable(true);
					readProgressView.setVisibility(View.VISIBLE);
					Animation toAmima = inToDownAnimation(200);
					toAmima.setStartOffset(80);
					readProgressView.startAnimation(toAmima);
				}
			});
			titleView.startAnimation(anima);
		}
	}

	/**
	 * Fades from 20% to full opacity and keeps the final state.
	 */
	protected Animation titleImageAnimation(long durationMillis) {
		AlphaAnimation alpha = new AlphaAnimation(0.2f, 1.0f);
		alpha.setDuration(durationMillis);
		alpha.setFillAfter(true);
		alpha.setInterpolator(new AccelerateDecelerateInterpolator());
		return alpha;
	}

	/**
	 * Moves the view up by its own height and holds it there.
	 */
	protected Animation outToUpAnimation(long durationMillis) {
		TranslateAnimation outtoRight = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
		outtoRight.setDuration(durationMillis);
		outtoRight.setFillAfter(true);
		outtoRight.setInterpolator(new AccelerateDecelerateInterpolator());
		return outtoRight;
	}

	/**
	 * Brings the view down from one height above to its place.
	 */
	protected Animation inToDownAnimation(long durationMillis) {
		TranslateAnimation outtoRight = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		outtoRight.setDuration(durationMillis);
		outtoRight.setFillAfter(true);
		outtoRight.setInterpolator(new AccelerateDecelerateInterpolator());
		return outtoRight;
	}

	private String getImageURL(WebViewCache cache, String httpURL) {
		String imageURL;
		if (isHighVersion || download) {
			imageURL = httpURL;
			File httpFile = Utility.getCacheFile(imageURL);
			if (httpFile.exists()) {
				imageURL = "file://" + httpFile.getAbsolutePath();
			}
		} else {
			cache = db.getWebCache(httpURL);
			if (cache != null) {
				imageURL = cache.getFilepath();
			} else {
				imageURL = httpURL;
			}
		}
		return imageURL;
	}

	/**
	 * Assembles the page from the head template, a container and a title block; then, per section,
	 * its images followed by its text paragraph; then two line breaks. Sections are skipped
	 * entirely when the list is null or empty.
	 */
	private StringBuilder initHtmlContentData(Article article,
			String headHtmlTemp) {
		WebViewCache cache = null;
		StringBuilder buffer = new StringBuilder(
				"<html xmlns=\"http://www.w3.org/1999/xhtml\">");
		buffer.append(headHtmlTemp);
		buffer.append("<body>");
		buffer.append(" <div class=\"container\">");
		boolean visibility = false;
		initContentTitle(buffer, article.getTitle(), visibility);
		List<Section> datas = article.getArticleSection();
		if (datas != null && !datas.isEmpty()) {
			buffer.append(" <div class=\"content\">");
			for (Section section : datas) {
				List<SectionImage> images = section.getImages();
				if (images == null) {
					images = new ArrayList<SectionImage>();
				}
				for (SectionImage image : images) {
					String imageURL = image.getImage();
					if (imageURL != null && !"".equals(imageURL)) {
						imageURL = getImageURL(cache, imageURL);
						// Only the resolved URL is written. In download mode it is treated as a
						// name relative to the unpacked folder.
						addImage(buffer, imageURL, image.getImage());
					}
				}
				addSection(buffer, section.getText());
			}
			buffer.append(" </br>");
			buffer.append(" </br>");
			buffer.append(" </div>");
		}
		buffer.append(" </div>");
		buffer.append("</body>");
		buffer.append("</html>");
		return buffer;
	}

	private void initTitlePicture(StringBuilder buffer, String imageURL) {
		buffer.append(" <div class=\"headline\">");
		buffer.append(" <img src=\" ");
		if (download) {
			buffer.append("file://" + fileDir + "/" + imageURL);
		} else {
			buffer.append(imageURL);
		}
		buffer.append(" \" />");
		buffer.append(" </div>");
	}

	/**
	 * Joins the unpacked folder and a file name: "/x/issue" and "p1.jpg" give "/x/issue/p1.jpg".
	 */
	private String getDownTitlePicture(String imageURL) {
		return fileDir + "/" + imageURL;
	}

	/**
	 * A null title writes nothing. The title is appended as is, so any markup in it is rendered.
	 */
	private void initContentTitle(StringBuilder buffer, String title,
			boolean visibility) {
		if (title != null) {
			if (visibility) {
				buffer.append(" <div class=\"title\">");
			} else {
				buffer.append(" <div class=\"hottitle\">");
			}
			buffer.append(" <div class=\"titletwo\"> ");
			buffer.append(title);
			buffer.append(" </div>");
			buffer.append(" </div>");
		}
	}

	/**
	 * Text is appended as raw markup, and a null text appears as "null".
	 */
	private void addSection(StringBuilder buffer, String text) {
		buffer.append("   <p>");
		buffer.append(text);
		buffer.append("   </p>");
	}

	private void addImage(StringBuilder buffer, String thumb, String imageURL) {
		buffer.append("   <div style=\"position: relative;\">");
		buffer.append("     <img src=\"");
		if (download) {
			buffer.append("file://" + fileDir + "/" + thumb);
		} else {
			buffer.append(thumb);
		}
		buffer.append("\" >");
		buffer.append("   </div>");
	}

}
