/*
 * Pages through magazine articles with a ReaderPager and a ReaderStateAdapter, one article per
 * page. onCreate copies every extra into fields and then picks a source: a favourites list from
 * the intent, a downloaded zip read by loadFileData, or an online request in loadData. The last
 * two end in showIssue, which trims the list for probation, appends a recommendation page and
 * calls showArticles. onPageSelected updates the page label and the favourite icon and records the
 * position. The buy menu, the column screen and the favourite toggle all act on the pager's
 * current item.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.umeng.analytics.MobclickAgent;
import com.welratec.reader.adpater.ReaderStateAdapter;
import com.welratec.reader.bean.Feature;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.ui.entity.magazine.ArticleList;
import com.welratec.reader.ui.entity.magazine.PaperProductDetail.RecommendIssue;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ZipUtil;
import com.welratec.reader.view.ReaderPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 杂志阅读：一页一篇文章，最后一页为推荐页（id为空的文章）。
 * 文章来自下载解压后的目录（download），或在线读取（getIssueArticle），或收藏列表（FavoritesAct）。
 * 文章的 page 为“起始页/总页数”。试读（probation）时只有起始页不超过免费页数的文章，之后就是推荐页，
 * 可在那里购买；免费页数取应答的 freeCount，没有时取 freeNumber。
 */
public class ReaderMagazineActivity extends SuperActivity implements ViewPager.OnPageChangeListener {
	/**
	 * Request code for IssueColumnActivity; onActivityResult reacts only to results tagged with
	 * it.
	 */
	private static final int REQUEST_COLUMN = 0x10;
	/** 购买本期 */
	private static final String BUY_ISSUE = "1";
	/** 订阅纸刊 */
	private static final String BUY_PAPER = "2";

	private ReaderPager pager;
	private ReaderStateAdapter adapter;
	private View titleView;
	private View footView;
	private TextView pageView;
	private ImageView collectView;
	private SQLiteUtil dbHelper;

	private String jouralId;
	private String issueId;
	private String articleId;
	private String bookmark;
	private int freeNumber;
	private boolean download;
	private String title;
	private String filePath;
	/** 下载的期刊解压后的目录 */
	private String fileDir;
	private boolean probation;
	private String period;
	private String buyTitle;
	private String productid;
	private List<RecommendIssue> recommends;
	private boolean isbanner;
	private boolean favorites;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reader_magazine_activity);
		dbHelper = new SQLiteUtil(this);

		Intent intent = getIntent();
		jouralId = intent.getStringExtra("jouralId");
		issueId = intent.getStringExtra("issueId");
		articleId = intent.getStringExtra("articleId");
		bookmark = intent.getStringExtra("bookmark");
		// A missing or non-numeric freeNumber becomes 0, which in probation keeps no article
		// unless the response's freeCount replaces it, because pageOf is always at least 1.
		freeNumber = parseInt(intent.getStringExtra("freeNumber"));
		download = intent.getBooleanExtra("download", false);
		title = intent.getStringExtra("title");
		filePath = intent.getStringExtra("filePath");
		probation = intent.getBooleanExtra("probation", false);
		period = intent.getStringExtra("period");
		buyTitle = intent.getStringExtra("buy_title");
		productid = intent.getStringExtra("productid");
		recommends = (List<RecommendIssue>) intent.getSerializableExtra("recommends");
		isbanner = intent.getBooleanExtra("isbanner", false);
		favorites = intent.getBooleanExtra("FavoritesAct", false);

		titleView = findViewById(R.id.title_view);
		titleView.setTag("yes");
		footView = findViewById(R.id.tool_layout);
		pageView = (TextView) findViewById(R.id.page_num);
		collectView = (ImageView) findViewById(R.id.read_collect);
		setTitle(title);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		TextView btnTv = (TextView) findViewById(R.id.btn_tv);
		// The buy button shows when at least one menu entry would exist: issue purchase in
		// probation, or paper subscription when a product id is set. getPupSelectName builds the
		// same two entries.
		if (canBuy() || isProbation()) {
			btnTv.setVisibility(View.VISIBLE);
			btnTv.setOnClickListener(this);
		} else {
			btnTv.setVisibility(View.INVISIBLE);
		}
		View columnView = findViewById(R.id.issue_column);
		columnView.setOnClickListener(this);
		// 目录只对整期阅读有意义
		columnView.setVisibility(favorites || isSingleArticle() ? View.GONE : View.VISIBLE);
		collectView.setOnClickListener(this);

		pager = (ReaderPager) findViewById(R.id.pager_gallery);
		pager.setOnPageChangeListener(this);

		// Favourites come with their own list and start position and never get a recommendation
		// page; the list is copied so the adapter does not hold the intent's list.
		if (favorites) {
			List<Article> list = (List<Article>) intent.getSerializableExtra("articleList");
			showArticles(list == null ? new ArrayList<Article>() : new ArrayList<Article>(list),
					intent.getIntExtra("position", 0), false);
		} else if (download) {
			loadFileData();
		} else {
			loadData();
		}
	}

	/** 推送、轮转图只带文章id，不带本期的试读信息：只读这一篇 */
	private boolean isSingleArticle() {
		// A caller that sends a probation extra, true or false, gets whole-issue reading; callers
		// without it, such as the bulletin list, get single-article mode.
		return !getIntent().hasExtra("probation");
	}

	/** 文章的起始页（page 的“/”之前），没有时按它在列表中的位置 */
	private static int pageOf(Article article, int index) {
		// Example: page "5/32" gives 5. A null page, "", "abc", "/32" or "0/32" all fall back to
		// index + 1, so the result is always at least 1.
		String page = article.getPage();
		int number = page == null ? 0 : parseInt(page.split("/")[0]);
		return number > 0 ? number : index + 1;
	}

	private static int parseInt(String s) {
		try {
			// trim lets a value such as " 7 " parse; null and malformed strings both give 0
			// instead of throwing.
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * 读取下载的期刊：<issueId>.zip 解压到同名目录，目录里的 <issueId>_1.json 是目录（栏目），
	 * <issueId>_2.json 是文章列表，图片路径相对于该目录。
	 */
	private void loadFileData() {
		// Example: /x/123.zip gives fileDir /x/123, so filePath must be non-null and contain a
		// '.'. The zip is unpacked only when the directory is missing and the zip exists, and it
		// is deleted only after unZip reports success.
		String fileDir = filePath.substring(0, filePath.lastIndexOf("."));
		File dir = new File(fileDir);
		if (!dir.exists() && new File(filePath).exists()) {
			if (new ZipUtil().unZip(filePath, fileDir)) {
				new File(filePath).delete();
			}
		}
		ArticleList articles = null;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				String name = file.getName();
				// Example: "123_2.json" is taken and "123_1.json" is skipped, as is any name whose
				// part after '_' starts with '1', such as "_10". If several files match, the last
				// one listed wins, and listFiles gives no fixed order.
				if (file.isFile() && name.toLowerCase().endsWith(".json") && name.split("_").length > 1
						&& !name.split("_")[1].startsWith("1")) {
					articles = readJson(file);
				}
			}
		}
		// A missing directory makes files null and also ends here with the empty-content toast.
		if (articles == null || articles.getArticleList() == null) {
			Toast.makeText(this, "加载内容为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// fileDir must be set before showIssue, because showArticles hands it to the adapter for
		// downloaded issues.
		this.fileDir = fileDir;
		showIssue(articles);
	}

	private ArticleList readJson(File file) {
		try {
			// The file is read as UTF-8 regardless of the platform default; any read or parse
			// failure is printed and becomes null, which loadFileData reports as empty content.
			Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
			try {
				return new Gson().fromJson(reader, ArticleList.class);
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 在线读取本期文章 */
	private void loadData() {
		openDialog();
		// The sign is the MD5 of jouralId, issueId, Constant.KEY and a fixed string, joined in
		// that order; the first three are also sent as plain parameters.
		String sign = jouralId + issueId + Constant.KEY + "YOUR_SIGN_SALT";
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("fileType", "json");
		params.put("key", Constant.KEY);
		params.put("userId", AppSetting.getUserID(this));
		params.put("jouralId", jouralId);
		params.put("issueId", issueId);
		// articleId is sent only when present; even then, the response list is still filtered or
		// searched below.
		if (articleId != null) {
			params.put("articleId", articleId);
		}
		params.put("sign", MD5Util.getMD5Encoding(sign));
		SpiderHttpClient.get(this, getString(R.string.getIssueArticle), params,
				new GsonHttpResponseHandler<ArticleList>(ArticleList.class) {
					@Override
					public void onSuccess(ArticleList datas) {
						closeDialog();
						if (datas == null || !isRequestSuccess(datas.getResult()) || datas.getArticleList() == null) {
							Toast.makeText(ReaderMagazineActivity.this, "加载内容为空", Toast.LENGTH_SHORT).show();
						} else if (isSingleArticle()) {
							List<Article> one = new ArrayList<Article>();
							for (Article article : datas.getArticleList()) {
								if (article.getId() != null && article.getId().equals(articleId)) {
									one.add(article);
								}
							}
							if (one.isEmpty()) {
								Toast.makeText(ReaderMagazineActivity.this, "加载内容为空", Toast.LENGTH_SHORT).show();
							}
							showArticles(one, 0, false);
						} else {
							showIssue(datas);
						}
					}

					@Override
					public void onFailure(Throwable error) {
						closeDialog();
						showToast(R.string.network_error);
					}
				});
	}

	/**
	 * 整期阅读：试读时只留免费页上的文章；最后加推荐页。从 articleId 或书签处开始。
	 */
	private void showIssue(ArticleList datas) {
		// A positive freeCount from the response overrides the intent's freeNumber; 0 or less
		// keeps the intent's value.
		if (datas.getFreeCount() > 0) {
			freeNumber = datas.getFreeCount();
		}
		List<Article> articles = new ArrayList<Article>();
		for (Article article : datas.getArticleList()) {
			// Example: with freeNumber 8, pages "1/40", "6/40" and "9/40" keep the first two. The
			// fallback index is the count kept so far, not the original position.
			if (!probation || pageOf(article, articles.size()) <= freeNumber) {
				articles.add(article);
			}
		}
		int start = 0;
		// There is no break, so if articleId appears twice the last match wins; with no match,
		// start stays 0.
		for (int i = 0; i < articles.size(); i++) {
			if (articleId != null && articleId.equals(articles.get(i).getId())) {
				start = i;
			}
		}
		// The bookmark applies only when there is no articleId; it is read as a pager index and
		// clamped later in showArticles.
		if (articleId == null && bookmark != null) {
			start = parseInt(bookmark);
		}
		// The recommendation page is an Article with no id; onPageSelected, collect and
		// onActivityResult all treat a null id as this page.
		Article end = new Article();
		end.setJouralId(jouralId);
		end.setIssueId(issueId);
		end.setIssueTitle(period == null ? title : title + " " + period);
		articles.add(end);
		showArticles(articles, start, download);
	}

	private void showArticles(List<Article> articles, int start, boolean fromFile) {
		// A new adapter is made on every call; fileDir is set only for downloaded issues.
		adapter = new ReaderStateAdapter(getSupportFragmentManager(), articles, fromFile);
		if (fromFile) {
			adapter.setFileDir(fileDir);
		}
		pager.setAdapter(adapter);
		if (articles.isEmpty()) {
			return;
		}
		// Clamping keeps a stale start in range; for example, start 50 with 10 items goes to 9.
		// Setting the current item again fires no onPageSelected, so it is called directly to fill
		// the label and the icon.
		start = Math.max(0, Math.min(start, articles.size() - 1));
		if (start == pager.getCurrentItem()) {
			onPageSelected(start);
		} else {
			pager.setCurrentItem(start);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// The page string is shown as it is, for example "5/32"; a null page shows empty.
		Article article = adapter.getArticle(position);
		String page = article.getPage();
		pageView.setText(page == null ? "" : page);
		// The favourite icon is hidden on the id-less recommendation page; reaching that page in
		// probation shows the probation message instead.
		boolean isArticle = article.getId() != null;
		collectView.setVisibility(isArticle ? View.VISIBLE : View.INVISIBLE);
		if (isArticle) {
			collectView.setImageResource(dbHelper.isMyFavorite(article.getId()) ? R.drawable.read_collect_press
					: R.drawable.read_collect);
		} else if (probation) {
			Toast.makeText(this, R.string.probation_message, Toast.LENGTH_SHORT).show();
		}
		// 整期阅读时记下读到的位置，下次可从这里继续
		if (!favorites && !isSingleArticle() && issueId != null) {
			dbHelper.updateReadBookPage(issueId, String.valueOf(position));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) {
			finish();
		} else if (id == R.id.btn_tv) {
			showBuyPopWindow(v);
		} else if (id == R.id.issue_column && adapter != null) {
			Intent intent = new Intent(this, IssueColumnActivity.class);
			// Sends the current article's start page as a zero-based value, so "5/32" sends 4;
			// freeNumber is sent only in probation and is 0 otherwise.
			intent.putExtra("page_num", pageOf(adapter.getArticle(pager.getCurrentItem()), pager.getCurrentItem()) - 1);
			intent.putExtra("jouralId", jouralId);
			intent.putExtra("issueId", issueId);
			intent.putExtra("buy_title", buyTitle);
			intent.putExtra("freeNumber", probation ? freeNumber : 0);
			startActivityForResult(intent, REQUEST_COLUMN);
		} else if (id == R.id.read_collect) {
			collect();
		}
	}

	/**
	 * Toggles the current article in the favourites table and updates the icon to match; an empty
	 * pager or the recommendation page does nothing.
	 */
	private void collect() {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		Article article = adapter.getArticle(pager.getCurrentItem());
		if (article.getId() == null) {
			return;
		}
		if (dbHelper.isMyFavorite(article.getId())) {
			dbHelper.deleteMyFavorite(article.getId());
			collectView.setImageResource(R.drawable.read_collect);
			showToast(R.string.delete_favorite);
		} else {
			dbHelper.insertMyFavorite(article);
			collectView.setImageResource(R.drawable.read_collect_press);
			showToast(R.string.favorite_sucess);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_COLUMN && resultCode == RESULT_OK && data != null && adapter != null) {
			// 目录给出从0起的页码：转到这一页所在的文章，即起始页不超过它的最后一篇
			int page = data.getIntExtra("page", 0) + 1;
			int item = 0;
			for (int i = 0; i < adapter.getCount() && adapter.getArticle(i).getId() != null; i++) {
				if (pageOf(adapter.getArticle(i), i) <= page) {
					item = i;
				}
			}
			pager.setCurrentItem(item);
		}
	}

	/**
	 * True when a paper product id is present, which adds paper subscription to the buy menu.
	 */
	public boolean canBuy() {
		return productid != null && !"".equals(productid);
	}

	public boolean isProbation() {
		return probation;
	}

	public boolean isIsbanner() {
		return isbanner;
	}

	public View getTitleView() {
		return titleView;
	}

	public View getFootView() {
		return footView;
	}

	public List<RecommendIssue> getRecommendList() {
		// Never null for callers: a missing recommends extra gives a fresh empty list.
		return recommends == null ? new ArrayList<RecommendIssue>() : recommends;
	}

	/**
	 * 购买菜单：试读时可买本期电子刊，有纸刊时可订阅纸刊
	 */
	public void showBuyPopWindow(View view) {
		// The popup and its click listener are built once; later calls refresh it through
		// setDatatoPopWindow instead of rebuilding it.
		if (getPopupWindow() == null) {
			initPopupWindow();
			setPupOnClickListener(new PupOnClickListener() {
				@Override
				public void onClick(View v) {
					Feature feature = (Feature) v.getTag();
					// Any id other than BUY_ISSUE is treated as paper subscription.
					if (BUY_ISSUE.equals(feature.getId())) {
						buyIssue();
					} else {
						subscribeIssue();
					}
				}
			});
		} else {
			setDatatoPopWindow();
		}
		showPopupWindow(view);
	}

	private void buyIssue() {
		// A user who is not logged in is sent to LoginActivity, and the purchase is not resumed
		// from here afterwards.
		if (AppSetting.isLogin(this)) {
			Intent intent = new Intent(this, OrderBuyTypeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("issueId", issueId);
			bundle.putString("jouralId", jouralId);
			bundle.putString("title", buyTitle);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	/**
	 * 订阅本期的纸刊
	 */
	public void subscribeIssue() {
		Intent intent = new Intent(this, PaperDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("productid", productid);
		bundle.putString("ptype", "1");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public List<Feature> getPupSelectName() {
		List<Feature> features = new ArrayList<Feature>();
		// Entries appear in this order; with neither condition the list is empty, but onCreate has
		// then hidden the buy button.
		if (probation) {
			features.add(feature(BUY_ISSUE, getString(R.string.pay_issue)));
		}
		if (canBuy()) {
			features.add(feature(BUY_PAPER, getString(R.string.buy_paper)));
		}
		return features;
	}

	private Feature feature(String id, String title) {
		Feature feature = new Feature();
		feature.setId(id);
		feature.setTitle(title);
		return feature;
	}

	@Override
	public boolean isHeader() {
		return false;
	}

	@Override
	public PupWindowType isPupType() {
		return PupWindowType.PUP_NAME;
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("ReaderMagazineActivity");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("ReaderMagazineActivity");
		super.onResume();
	}
}
