/*
 * Pre-installs books handed in by intent. Each book not yet downloaded, not already loading and
 * not deleted by the user goes into the shelf table and gets a FileLoader that saves it as its
 * product id plus .zip under the save dir. When a loader reports its full length, the zip is
 * unpacked on a single background thread. The result is posted to the handler, which marks the
 * book finished in SQLite and flags the shelf for refresh. After each outcome, checkTasks stops
 * the service once every book is downloaded or every task has ended.
 */
package com.welratec.reader.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.bean.PreLoadBook;
import com.welratec.reader.fragment.CollectionShelfFragment;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.FileLoader;
import com.welratec.reader.util.FileLoaderManager;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.util.ZipUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreInstallPaperService extends Service implements FileLoader.onChangeCallBack {

	private static final int MSG_SUCCESS = 0x01;
	private static final int MSG_FAILED = 0x02;
	private static final String TAG = "PreInstallPaperService";
	private List<PreLoadBook> books;
	private Handler handler;
	private ExecutorService unZipThreadPool;
	private String SAVE_DIR;
	private SQLiteUtil sqliteUtil;
	private List<Task> taskList;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new PreLoadHandler();
		sqliteUtil = new SQLiteUtil(this);
		SAVE_DIR = ((ReaderApplication) getApplication()).getSaveDir(this).toString();
		Log.d(TAG, "save dir" + SAVE_DIR);
		unZipThreadPool = Executors.newSingleThreadExecutor();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			// A null list or null entries are skipped; every book, including skipped ones, joins
			// this.books so that later lookups and the finish check still see it.
			List<PreLoadBook> books = (List<PreLoadBook>) intent.getSerializableExtra("books");
			if (books != null) {
				for (PreLoadBook book : books) {
					if (book != null) {
						String url = book.getDownloadaddress();
						String issueId = book.getProductid();
						if (needDownload(url, issueId)) {
							addToShelf(book);
							FileLoader loader = new FileLoader(this, url);
							loader.setLoadFileDir(SAVE_DIR);
							String bookName = issueId + ".zip";
							loader.setLoadFileName(bookName);
							loader.setOnChangeCallBack(this);
							addNewTask(loader, book);
							// Registering the loader here is what makes a repeated start command
							// skip this url in needDownload.
							FileLoaderManager.addFileLoader(url, loader);
						}
					}
				}
				if (this.books == null) {
					this.books = new ArrayList<PreLoadBook>();
				}
				this.books.addAll(books);
			}
			// Runs even when nothing was queued, so a start in which every book is already present
			// or skipped stops the service at once.
			checkTasks();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
	}

	/**
	 * True only when url and id are both non-empty, no loader is registered for the url, SQLite
	 * does not list the book as downloaded and the user has not deleted this pre-installed book.
	 */
	private boolean needDownload(String url, String issueId) {
		boolean doLoad = false;
		if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(issueId)) {
			doLoad = FileLoaderManager.getFileLoader(url) == null;
			doLoad = doLoad && !sqliteUtil.isBookDownloaded(issueId);
			if (AppSetting.isPreInstallBookDeleted(this, issueId)) {
				doLoad = false;
			}
		}
		return doLoad;
	}

	private void addNewTask(FileLoader loader, PreLoadBook book) {
		if (taskList == null) {
			taskList = new ArrayList<Task>();
		}
		taskList.add(new Task(loader, book));
	}

	@Override
	public void initDownLoadProgress(String name, int fileLength, int doneLoadBefore) {
		Log.d(TAG, "initDownLoadProgress " + name + " " + fileLength + " " + doneLoadBefore);
	}

	@Override
	public void keepUpdateDownLoadProgress(String name, int fileLength, int done) {
		Log.d(TAG, "keepUpdateDownLoadProgress " + name + " " + fileLength + " " + done);
		// Only the update where done equals the full length queues the unzip; the name from the
		// loader is used to rebuild the zip path.
		if (fileLength == done) {
			unZipThreadPool.submit(new UnZipTask(name));
		}
	}

	@Override
	public void downFailed(FileLoader loader) {
		if (loader != null) {
			String url = loader.getUrl();
			// A failure marks the book row by url and marks the task ended, so one failed download
			// does not keep the service alive.
			sqliteUtil.setBookDownState(url, "stopdownload");
			updateTaskState(loader.getUrl());
			checkTasks();
		}
	}

	private void updateTaskState(String url) {
		Task task = findTaskByUrl(url);
		if (task != null) {
			task.setFinish(true);
		}
	}

	private Task findTaskByUrl(String url) {
		Task result = null;
		if (taskList != null) {
			for (Task task : taskList) {
				if (task.getUrl().equals(url)) {
					result = task;
					break;
				}
			}
		}
		return result;
	}

	private void checkTasks() {
		boolean hasFinished = hasFinished();
		if (hasFinished) {
			unZipThreadPool.shutdownNow();
			stopSelf();
		}
	}

	private boolean hasAllTasksFinished() {
		boolean finished = false;
		if (taskList == null || taskList.size() == 0) {
			finished = true;
		} else {
			finished = true;
			for (Task task : taskList) {
				finished &= task.isFinished();
			}
		}
		return finished;
	}

	/**
	 * Finished when there are no books, when every book id is downloaded in SQLite, or otherwise
	 * when every queued task has ended in either way.
	 */
	private boolean hasFinished() {
		boolean finished = false;
		if (books == null || books.size() == 0) {
			finished = true;
		} else {
			finished = true;
			for (PreLoadBook book : books) {
				String id = book.getProductid();
				finished &= sqliteUtil.isBookDownloaded(id);
			}
			if (!finished) {
				finished = hasAllTasksFinished();
			}
		}
		return finished;
	}

	private void addToShelf(PreLoadBook book) {
		if (book != null) {
			String address = book.getDownloadaddress();
			String bookName = book.getProductid() + ".zip";
			String filePath = SAVE_DIR + "/" + bookName;
			if (!sqliteUtil.isInsertShelf(book.getProductid())) {
				// Inserts the row only once per product id, with status fields new, unread and
				// undownload and the local zip path, so the shelf shows the book before its
				// download ends.
				sqliteUtil.insertPreInstallBook(book.getProductname(), book.getProductid(), book.getPeriodid(), book.getPicture(), "new", "unread", "1", "undownload", "true", null, null, book.getPeriodname(), filePath,
						address);
			}
		}
	}

	private String getUrlByFileName(String fileName) {
		String url = null;
		if (books != null && !TextUtils.isEmpty(fileName)) {
			// Strips the extension, so "123.zip" becomes "123", then matches that against product
			// ids to find the download url.
			int formatIndex = fileName.indexOf(".");
			if (formatIndex != -1) {
				fileName = fileName.substring(0, formatIndex);
			}
			for (PreLoadBook book : books) {
				String address = book.getDownloadaddress();
				if (!TextUtils.isEmpty(address) && fileName.equals(book.getProductid())) {
					url = address;
					break;
				}
			}
		}
		return url;
	}

	private class PreLoadHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == MSG_SUCCESS) {
				String fileName = (String) msg.obj;
				if (!TextUtils.isEmpty(fileName)) {
					String url = getUrlByFileName(fileName);
					sqliteUtil.setBookDownState(url, "finished");
					CollectionShelfFragment.setNeedRefresh(true);
					updateTaskState(url);
				}
				checkTasks();
			} else if (msg.what == MSG_FAILED) {
				String fileName = (String) msg.obj;
				if (!TextUtils.isEmpty(fileName)) {
					String url = getUrlByFileName(fileName);
					updateTaskState(url);
				}
				checkTasks();
			}
		}
	}

	private class UnZipTask implements Runnable {
		private String fileName;
		private String filePath;

		public UnZipTask(String fileName) {
			this.fileName = fileName;
			this.filePath = SAVE_DIR + "/" + fileName;
		}

		@Override
		public void run() {
			boolean success = unZip();
			Message msg = new Message();
			if (success) {
				msg.what = MSG_SUCCESS;
			} else {
				msg.what = MSG_FAILED;
			}
			msg.obj = fileName;
			// Posts to the handler created in onCreate, so the database update and checkTasks run
			// on that handler's thread, not on the pool's.
			handler.sendMessage(msg);
		}

		private boolean unZip() {
			// Unpacks into a directory named like the zip without its extension; if that directory
			// already exists, the unzip is skipped and counted as a success.
			String fileDir = filePath.substring(0, filePath.lastIndexOf("."));
			Log.d(PreInstallPaperService.TAG, "unzip" + fileDir);
			File downFile = new File(fileDir);
			boolean isUnZip = true;
			if (!downFile.exists()) {
				isUnZip = new ZipUtil().unZip(filePath, fileDir);
			}
			return isUnZip;
		}
	}

	/**
	 * Pairs a loader with its book; finish is set on either outcome, and getUrl is the key that
	 * findTaskByUrl matches on.
	 */
	private class Task {
		private FileLoader fileLoader;
		private boolean finish;
		private PreLoadBook book;

		public Task(FileLoader loader, PreLoadBook book) {
			this.fileLoader = loader;
			this.book = book;
		}

		public void setFinish(boolean finish) {
			this.finish = finish;
		}

		public boolean isFinished() {
			return finish;
		}

		public String getUrl() {
			String url = null;
			if (fileLoader != null) {
				url = fileLoader.getUrl();
			}
			return url;
		}
	}
}
