/*
 * Shows the detail screen for one magazine issue, identified by the journal and issue ids passed
 * in the launching intent. onCreate starts two concurrent HTTP requests: the issue-detail response
 * fills the header and article list through initPage, and the column response supplies the ids
 * used to decide which articles a non-buyer may open. Reading, downloading and buying are all
 * gated on the isFree and isBuy flags that initPage derives from the detail response. Downloads
 * run through a FileLoader whose progress callbacks land in this activity, which unpacks the
 * finished zip and records the book's state in SQLite. Reading always goes through
 * startReaderActivity, which packs the issue data into intent extras.
 */
package com.welratec.reader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.ui.entity.magazine.IssueColumn;
import com.welratec.reader.bean.IssueColumns;
import com.welratec.reader.bean.IssueDetail;
import com.welratec.reader.fragment.CollectionShelfFragment;
import com.welratec.reader.fragment.IssueDetailDialogFragment;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.FileLoader;
import com.welratec.reader.util.FileLoaderManager;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ZipUtil;
import com.welratec.reader.view.IssueDetailDownloaderView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Registered as the FileLoader change callback in loadBook, so download progress and failure for
 * the current issue are reported here.
 */
public class IssueDetailActivity extends BaseActivity implements FileLoader.onChangeCallBack {

	private ListView listView;
	private IssueDetailDownloaderView loadView;
	private ImageView image;
	private TextView name;
	private TextView date;
	private TextView readTimes;
	private TextView price;
	private TextView tryRead;
	private TextView tabLoad;
	private ViewGroup paperSubscribeLayout;
	private ViewGroup tabLoadLayout;
	private IssueDetail issueDetail;
	private FileLoader fileLoader;
	/**
	 * Directory under which the issue zip and its unpacked folder live; book_path is built from it
	 * in initPage.
	 */
	private String SAVE_DIR;
	private SQLiteUtil dbHelper;
	private String book_path;
	/**
	 * Remembered so addToShelf touches the database and refresh flag at most once per activity
	 * instance.
	 */
	private boolean isAddedToShelf;
	/**
	 * Set once the download is known to be complete, either from the stored state in initPage or
	 * from the final progress callback; decides whether tapping the cover reads or downloads.
	 */
	private boolean isLoadDown;
	private boolean isFree;
	private boolean isBuy;
	private DialogFragment dialog;

	private String jouralId;
	private String issueId;
	/**
	 * Filled by the column request; null until that response arrives.
	 */
	private List<IssueColumn> columnList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.issue_detail_activity_layout);

		jouralId = getIntent().getStringExtra("jouralId");
		issueId = getIntent().getStringExtra("issueId");

		// Resolved before any request so that initPage can build book_path as soon as the detail
		// response arrives.
		SAVE_DIR = ((ReaderApplication) getApplication()).getSaveDir(IssueDetailActivity.this).toString();
		dbHelper = new SQLiteUtil(this);

		loadView = (IssueDetailDownloaderView) findViewById(R.id.load_view);
		image = (ImageView) findViewById(R.id.iv_issue_detail);
		image.setVisibility(View.INVISIBLE);
		name = (TextView) findViewById(R.id.tv_name);
		date = (TextView) findViewById(R.id.tv_issue_date);
		readTimes = (TextView) findViewById(R.id.tv_read_times);
		price = (TextView) findViewById(R.id.iv_price);

		tryRead = (TextView) findViewById(R.id.tv_trying_read);
		tryRead.setVisibility(View.INVISIBLE);
		listView = (ListView) findViewById(R.id.lv_issue_detail);
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.menu_btn).setVisibility(View.INVISIBLE);

		// Must run before the responses arrive, because initPage and initOnclick use the tabLoad
		// and tabLoadLayout fields assigned here.
		initNavgate();
		// Both requests start together and each opens and closes the progress dialog through
		// BaseActivity; which one finishes first is not fixed.
		loadData();
		loadColumData();
	}

	private void loadData() {
		if (!NetWorkTool.isAccessNetwork(IssueDetailActivity.this)) {
			Constant.setNetwork(IssueDetailActivity.this);
		} else {
			openDialog();
			// request signature: MD5 of ids, key and salt
			String sign = jouralId + issueId + Constant.KEY + "YOUR_SIGN_SALT";
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
			params.put("userId", AppSetting.getUserID(IssueDetailActivity.this));
			params.put("fileType", "json");
			params.put("key", Constant.KEY);
			params.put("mark", "0");
			params.put("jouralId", jouralId);
			params.put("issueId", issueId);
			params.put("sign", MD5Util.getMD5Encoding(sign));
			SpiderHttpClient.get(IssueDetailActivity.this, getString(R.string.getIssueDetail), params,
					new GsonHttpResponseHandler<IssueDetail>(IssueDetail.class) {
						@Override
						public void onSuccess(IssueDetail issue) {
							// Only a result accepted by isRequestSuccess replaces issueDetail;
							// otherwise the server message is shown and the page stays hidden.
							if (isRequestSuccess(issue.getResult())) {
								issueDetail = issue;
								initPage();
							} else {
								showToast(issue.getMessage());
							}
							closeDialog();
						}

						@Override
						public void onFailure(Throwable error) {
							closeDialog();
							showToast(R.string.network_error);
						}
					});

		}
	}

	private void loadColumData() {
		if (!NetWorkTool.isAccessNetwork(IssueDetailActivity.this)) {
			Constant.setNetwork(IssueDetailActivity.this);
		} else {
			openDialog();
			String sign = jouralId + issueId + Constant.KEY + "YOUR_SIGN_SALT";
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("jouralId", jouralId);
			params.put("issueId", issueId);
			params.put("key", Constant.KEY);
			params.put("fileType", "json");
			params.put("sign", MD5Util.getMD5Encoding(sign));
			SpiderHttpClient.get(IssueDetailActivity.this, getString(R.string.issueColumn), params,
					new GsonHttpResponseHandler<IssueColumns>(IssueColumns.class) {
						@Override
						public void onSuccess(IssueColumns columns) {
							// Only stored; it is read later when a non-buyer taps an article.
							columnList = columns.getColumnList();
							closeDialog();
						}

						@Override
						public void onFailure(Throwable error) {
							closeDialog();
						}
					});
		}
	}

	private void initPage() {
		// Listeners are attached only here, so the cover, trial-read button and tabs do nothing
		// until a detail response succeeds.
		initOnclick();

		BitmapUtils.getInstanse().setImageBitmap(issueDetail.getPicture(), image);
		name.setText(issueDetail.getTitle());
		date.setText(issueDetail.getPeriod());
		// Integer.parseInt requires the reading count to be plain integer text; the "%1$,d" format
		// adds grouping, for example 12345 becomes "12,345" in a locale that groups with commas.
		readTimes.setText("阅读: " + String.format("%1$,d", Integer.parseInt(issueDetail.getReadingNumber())));
		// A price string of exactly "0.0" counts as free; any other text, such as "0" or "0.00",
		// is shown as a price.
		price.setText(issueDetail.getPrice().equals("0.0") ? "免费" : "￥" + issueDetail.getPrice());
		if (price.getText().equals("免费")) {
			price.setTextColor(getResources().getColor(R.color.issue_price_free_color));
		}
		// The direct-read label is chosen when the buy flag is anything other than "0" or the
		// issue is free; otherwise the trial label is used.
		tryRead.setText(!issueDetail.getBuy().equals("0") || issueDetail.getPrice().equals("0.0") ? "直接阅读" : "精华试读");
		setTitle(issueDetail.getTitle());

		String bookName = bookFileName();
		// For issue id 123 this gives SAVE_DIR + "/123.zip"; unZip later derives SAVE_DIR + "/123"
		// from it.
		book_path = SAVE_DIR + "/" + bookName;

		if (dbHelper.getBookDownState(issueId).equals("finished")) {
			tabLoad.setText("下载完成");
			tabLoadLayout.setPressed(false);
			tabLoadLayout.setClickable(false);
			isLoadDown = true;
		}

		// These two flags drive every access decision below; isBuy is true only for a buy flag of
		// exactly "1".
		isFree = issueDetail.getPrice().equals("0.0");
		isBuy = issueDetail.getBuy().equals("1");

		image.setVisibility(View.VISIBLE);
		tryRead.setVisibility(View.VISIBLE);
		initListViewData();
	}

	private void initOnclick() {
		image.setOnClickListener(this);
		tryRead.setOnClickListener(this);

		tabLoadLayout.setOnClickListener(this);
		paperSubscribeLayout.setOnClickListener(this);
	}

	private void initListViewData() {
		// Row positions line up with issueDetail.getIds(), so the click handler maps a position to
		// an article id by index.
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.issue_detail_list_line, R.id.tv_list_line,
				issueDetail.getTitles()));
		listView.setSelector(getResources().getDrawable(R.drawable.listitem_selector));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String articleId = issueDetail.getIds().get(position);
				if (isFree || isBuy) {
					startReaderActivity(null, articleId);
				} else {
					// For a non-buyer, the article opens only if its id matches one of the first
					// freeNumber entries of columnList; for example, with freeNumber "2" only the
					// first two columns are checked, and any other article shows the buy dialog.
					for (int i = 0; i < Integer.valueOf(issueDetail.getFreeNumber()); i++) {
						if (columnList.get(i).getId().equals(articleId)) {
							startReaderActivity(null, articleId);
							return;
						}
					}
					showBuyDialog();
				}
			}
		});
	}

	@Override
	public void keepUpdateDownLoadProgress(String loadFileName, int fileLength, int done) {
		// The final callback arrives with done equal to fileLength; only then is the zip unpacked
		// and the download recorded as finished.
		if (fileLength == done) {
			unZip();
			tabLoad.setText("下载完成");
			tabLoadLayout.setPressed(false);
			tabLoadLayout.setClickable(false);
			isLoadDown = true;
			dbHelper.setBookDownState(issueDetail.getAddress(), "finished");
		}
		// Progress is forwarded on every call, including the final one.
		loadView.setProgress(done);
		loadView.setFileLength(fileLength);
	}

	@Override
	public void initDownLoadProgress(String loadFileName, int fileLength, int doneLoadBefore) {
		// Called when a loader starts, with the bytes already on disk, so the bar resumes from
		// that point rather than from zero.
		loadView.setFileLength(fileLength);
		loadView.setProgress(doneLoadBefore);
	}

	@Override
	public void downFailed(FileLoader loader) {
		showToast("下载失败");
		loadView.pause();
		// The loader is cancelled and dropped, so the next download tap goes through startNewLoad
		// and builds a fresh loader.
		if (fileLoader != null) {
			fileLoader.cancel();
			fileLoader = null;
		}
		dbHelper.setBookDownState(issueDetail.getAddress(), "stopdownload");
	}

	private void unZip() {
		// Strips the extension to get the target folder, so ".../123.zip" unpacks into ".../123".
		String fileDir = book_path.substring(0, book_path.lastIndexOf("."));
		File downFile = new File(fileDir);
		// Nothing is unpacked when the folder already exists.
		if (!downFile.exists()) {

			boolean isUnZip = (new ZipUtil()).unZip(book_path, fileDir);
			if (!isUnZip) {
				Toast.makeText(IssueDetailActivity.this, "解压内容为空", Toast.LENGTH_SHORT).show();
			} else {
				File zipFile = new File(book_path);
				// The zip is removed only after a successful unpack; a failed unpack leaves it in
				// place.
				boolean isDelete = zipFile.delete();
				if (isDelete) {
					Toast.makeText(IssueDetailActivity.this, "解压成功", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	private void initNavgate() {
		TextView tv = (TextView) findViewById(R.id.tab_m_zh);
		tabLoad = tv;
		// The tab layouts are the parents of the label views; those parents are what receive
		// clicks and pressed state.
		tabLoadLayout = (ViewGroup) tv.getParent();
		tv.setText(getString(R.string.download));
		tv = (TextView) findViewById(R.id.tab_m_en);
		tv.setText("DOWNLOAD");
		tv = (TextView) findViewById(R.id.tab_paper_zh);
		paperSubscribeLayout = (ViewGroup) tv.getParent();
		tv.setText(getString(R.string.paper_subscribe));
		tv = (TextView) findViewById(R.id.tab_paper_en);
		tv.setText("BOOK");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.iv_issue_detail:
			readOrLoadOrRefresh(v);
			break;
		case R.id.tv_trying_read:
			tryRead();
			break;
		// These cases dismiss the dialog field, which showBuyDialog creates, so they assume the
		// buy dialog has already been shown.
		case R.id.iv_close:
			dialog.dismiss();
			break;
		case R.id.tv_buy:
			buy();
			dialog.dismiss();
			break;
		case R.id.tv_read:
			dialog.dismiss();
			tryRead();
			break;
		case R.id.nav_mag:
			tryToLoadBook();
			break;
		case R.id.nav_paper:
			paperSubscribe();
			break;
		default:
			break;
		}
	}

	private void readOrLoadOrRefresh(View v) {
		// The cast assumes the cover's drawable is a BitmapDrawable; a null bitmap means the cover
		// never loaded, so the tap retries the image load instead of acting.
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
		if (bitmap != null) {
			if (isLoadDown) {
				tryRead();
			} else {
				tryToLoadBook();
			}
		} else {
			BitmapUtils.getInstanse().setImageBitmap(issueDetail.getPicture(), (ImageView) v);
		}
	}

	private void tryToLoadBook() {
		// Free or bought issues download; any other issue asks the user to buy first.
		if (isBuy || isFree) {
			startLoadBook();
		} else {
			showBuyDialog();
		}
	}

	private void showBuyDialog() {
		// A single dialog fragment is created lazily and reused for every later prompt, and it
		// cannot be cancelled by back or outside taps.
		if (dialog == null) {
			dialog = new IssueDetailDialogFragment();
			dialog.setCancelable(false);
		}
		dialog.show(getSupportFragmentManager(), "dialog");
	}

	private void startLoadBook() {
		// Any download tap first puts the book on the shelf, before the download state is checked.
		addToShelf();
		loadView.setVisibility(View.VISIBLE);
		// The same tap cycles through three states: no loader starts a download, a paused loader
		// resumes, and a running loader pauses.
		if (fileLoader == null) {
			startNewLoad();
		} else if (fileLoader.isPause()) {
			fileLoader.resume();
			loadView.resume();
			tabLoad.setText(R.string.downloading);
		} else if (!fileLoader.isPause()) {
			fileLoader.pause();
			loadView.pause();
			tabLoad.setText(R.string.go_on_downloading);
		}
	}

	private void addToShelf() {
		if (issueDetail != null) {
			if (!isAddedToShelf) {
				String address = issueDetail.getAddress();
				// The row is inserted only when the issue is not already on the shelf; the refresh
				// flag is set either way.
				if (!dbHelper.isInsertShelf(issueId)) {
					dbHelper.insertBook(issueDetail.getTitle(), issueId, jouralId, issueDetail.getPicture(), "new",
							"unread", issueDetail.getBuy(), "undownload", String.valueOf(isFree), null,
							issueDetail.getFreeNumber(), issueDetail.getPeriod(), book_path, address);
				}
				isAddedToShelf = true;
				CollectionShelfFragment.setNeedRefresh(true);
			}
		}
	}

	private void startNewLoad() {
		tabLoad.setText("正在下载");
		if (loadView.isPause()) {
			loadView.resume();
		}

		String url = issueDetail.getAddress();
		loadBook(url);
	}

	private void loadBook(String url) {
		// A loader already registered for this url, for example one kept from an earlier visit to
		// the screen, is reused, so its progress continues here.
		fileLoader = FileLoaderManager.getFileLoader(url);
		if (fileLoader == null) {
			fileLoader = new FileLoader(IssueDetailActivity.this, url);
			fileLoader.setFullPath(book_path);
		}

		// Rebinding the callback on a reused loader sends its further progress to this activity
		// instance.
		fileLoader.setOnChangeCallBack(this);

		if (fileLoader.isPause()) {
			fileLoader.resume();
		}
		// Only a loader that has not started is registered with the manager.
		if (!fileLoader.isStarted()) {

			FileLoaderManager.addFileLoader(url, fileLoader);
		}
	}

	private String bookFileName() {
		// getName keeps only the last path segment, so an id such as "a/123" yields "123.zip".
		return new File(issueId + ".zip").getName();
	}

	private void paperSubscribe() {
		Intent zintent = new Intent();
		Bundle pBundle = new Bundle();
		pBundle.putString("productid", issueDetail.getPrintId());
		pBundle.putString("ptype", "1");
		zintent.setClass(IssueDetailActivity.this, PaperDetailActivity.class);
		zintent.putExtras(pBundle);
		startActivity(zintent);
	}

	private void buy() {
		if (AppSetting.isLogin(this)) {
			Intent intent = new Intent(this, OrderBuyTypeActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("issueId", issueId);
			bundle.putString("jouralId", jouralId);
			bundle.putString("title", issueDetail.getTitle() + "  " + issueDetail.getPeriod());
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	private void tryRead() {
		// The status is reset to "none" and switched to "online" only when there is no saved page.
		dbHelper.setBookStatus(issueId, "none");
		String read = dbHelper.getBookRead(issueId);
		if ("unread".equals(read)) {
			dbHelper.updateBookRead(issueId);
		}

		String bookPage = dbHelper.getReadBookPage(issueId);
		// A null or empty saved page opens the reader at the start; otherwise the user chooses
		// between the saved page and the start.
		if (bookPage == null || "".equals(bookPage)) {

			dbHelper.setBookStatus(issueId, "online");
			startReaderActivity(null, null);
		} else {
			bookmarkDialog(bookPage);
		}

	}

	protected void bookmarkDialog(final String bookPage) {

		AlertDialog.Builder builder = new AlertDialog.Builder(IssueDetailActivity.this);
		builder.setMessage(R.string.continue_to_the_last_reading);

		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				startReaderActivity(bookPage, null);
			}
		});

		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				startReaderActivity(null, null);
			}
		});
		builder.show();
	}

	private void startReaderActivity(String bookMark, String articleId) {
		Intent readIntent = new Intent(this, ReaderMagazineActivity.class);
		// The bookmark is passed when resuming from a saved page, the article id when opening a
		// row; tryRead's path passes neither.
		if (bookMark != null) {
			readIntent.putExtra("bookmark", bookMark);
		}
		if (articleId != null && !articleId.equals("")) {
			readIntent.putExtra("articleId", articleId);
		}
		// freeNumber and the probation flag tell the reader it is in trial mode; both are tied to
		// the same not-free and not-bought check.
		if (!isFree && !isBuy) {
			readIntent.putExtra("freeNumber", issueDetail.getFreeNumber());
		}
		readIntent.putExtra("download", isLoadDown);
		readIntent.putExtra("title", issueDetail.getTitle());
		readIntent.putExtra("filePath", book_path);

		readIntent.putExtra("jouralId", jouralId);
		readIntent.putExtra("issueId", issueId);
		readIntent.putExtra("probation", (!isFree && !isBuy));
		readIntent.putExtra("jouralImage", issueDetail.getPicture());
		readIntent.putExtra("period", issueDetail.getPeriod());
		readIntent.putExtra("buy_title", issueDetail.getTitle() + "  " + issueDetail.getPeriod());
		// A print id of "0" means no print product, so no productid extra is sent.
		if (!issueDetail.getPrintId().equals("0")) {
			readIntent.putExtra("productid", issueDetail.getPrintId());
		}
		readIntent.putExtra("recommends", (Serializable) issueDetail.getRecommendList());
		startActivity(readIntent);
	}

	@Override
	public void onPause() {
		// Each page-end and pause report pairs with the page-start and resume reports in onResume.
		MobclickAgent.onPageEnd("IssueDetailActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("IssueDetailActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}
}
