/*
 * Runs downloads in a background service driven by intents and reports their state back as local
 * broadcasts. The static helpers build intents whose action and extras onStartCommand maps to a
 * download, pause, cancel, pause-all or cancel-all call on the shared download manager. Each
 * download gets its own DownloadCallback holding the entry and its list position. The callback
 * updates the entry's status, sends it with that position on ACTION_DOWNLOAD_BROADCAST, unpacks
 * the finished archive and records the outcome by URL. onCreate sets up the manager and folder
 * these commands use.
 */
package com.welratec.reader.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.welratec.lib.common.ToastUtils;
import com.welratec.lib.log.Logger;
import com.welratec.multithreaddownload.DownloadException;
import com.welratec.multithreaddownload.DownloadListener;
import com.welratec.multithreaddownload.DownloadManager;
import com.welratec.multithreaddownload.DownloadRequest;
import com.welratec.reader.data.db.dao.DownloadDbHelper;
import com.welratec.reader.util.LogoutHelper;
import com.welratec.reader.util.Unzipper;
import com.welratec.reader.ui.entity.DownloadConInfo;

import java.io.File;
import java.sql.SQLException;

/**
 * 本应用下载服务
 *
 * 解压和本地广播
 */

public class DownloadService extends Service {

	/**
	 * Sent through LocalBroadcastManager, so a receiver gets it only if it is registered there.
	 */
	public static final String ACTION_DOWNLOAD_BROADCAST = "com.welratec.reader:action_download_broad_cast";

	public static final String ACTION_DOWNLOAD = "com.welratec.reader:action_download";

	public static final String ACTION_PAUSE = "com.welratec.reader:action_pause";

	public static final String ACTION_CANCEL = "com.welratec.reader:action_cancel";

	public static final String ACTION_PAUSE_ALL = "com.welratec.reader:action_pause_all";

	public static final String ACTION_CANCEL_ALL = "com.welratec.reader:action_cancel_all";

	/**
	 * The list index at start time, echoed back unchanged in every status broadcast for that
	 * download.
	 */
	public static final String EXTRA_POSITION = "extra_position";
	public static final String EXTRA_TAG = "extra_tag";
	public static final String EXTRA_DL_CON_INFO = "extra_dl_con_info";

	private static final String TAG = DownloadService.class.getSimpleName();

	private DownloadManager downloader;
	private NotificationManagerCompat notificationManager;
	private File downloadDir;


	/**
	 * 开启下载服务，执行下载任务
	 *
	 * @param context  上下文
	 * @param position 被点击item的位置
	 * @param tag      下载任务的标签
	 * @param info     下载的信息对象
	 */
	public static void startDownload(Context context, int position, String tag, DownloadConInfo info) {

		// The tag names the task inside the download manager, so pauseDownload must be given the
		// same tag to reach it.
		Intent intent = new Intent(context, DownloadService.class);
		intent.setAction(ACTION_DOWNLOAD);
		intent.putExtra(EXTRA_POSITION, position);
		intent.putExtra(EXTRA_TAG, tag);
		intent.putExtra(EXTRA_DL_CON_INFO, info);
		context.startService(intent);
	}

	/**
	 * 暂停下载任务
	 *
	 * @param context 上下文
	 * @param tag     下载任务的标签
	 */
	public static void pauseDownload(Context context, String tag) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.setAction(ACTION_PAUSE);
		intent.putExtra(EXTRA_TAG, tag);
		context.startService(intent);
	}

	public static void start(Context context) {
		context.startService(new Intent(context, DownloadService.class));
	}

	public static void stop(Context context) {
		context.stopService(new Intent(context, DownloadService.class));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (intent != null) {
			String action = intent.getAction();
			// Extras are read for every action, though only the download action uses position and
			// info; the other actions need the tag or nothing.
			int position = intent.getIntExtra(EXTRA_POSITION, 0);
			DownloadConInfo info = (DownloadConInfo) intent.getSerializableExtra(EXTRA_DL_CON_INFO);
			String tag = intent.getStringExtra(EXTRA_TAG);
			int actionIntValue = -1;

			// An intent with no action, such as the one start() sends, matches no case and
			// does nothing.
			switch (action == null ? "" : action) {
				case ACTION_DOWNLOAD:
					actionIntValue = 0;
					break;
				case ACTION_PAUSE:
					actionIntValue = 1;
					break;
				case ACTION_CANCEL:
					actionIntValue = 2;
					break;
				case ACTION_PAUSE_ALL:
					actionIntValue = 3;
					break;
				case ACTION_CANCEL_ALL:
					actionIntValue = 4;
					break;
			}

			// The action is first mapped to a code and then dispatched, so an unknown action
			// leaves the code at -1 and runs nothing.
			switch (actionIntValue) {
				case 0:
					beginDownload(position, info, tag);
					break;
				case 1:
					pauseTask(tag);
					break;
				case 2:
					cancelTask(tag);
					break;
				case 3:
					pauseAll();
					break;
				case 4:
					cancelAll();
					break;
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void beginDownload(int position, DownloadConInfo info, String tag) {

		// The file name is derived from the download name, and the file is written into the folder
		// set in onCreate.
		final DownloadRequest request = new DownloadRequest.Builder()
			.setName((CharSequence) LogoutHelper.getFileName(info.getDownloadName()))
			.setUri(info.getDownloadUrl())
			.setFolder(downloadDir)
			.build();

		downloader.download(request, tag, new DownloadCallback(position, info, getApplicationContext()));
	}

	private void pauseTask(String tag) {
		downloader.pause(tag);
	}


	private void cancelTask(String tag) {
		downloader.cancel(tag);
	}

	private void pauseAll() {
		downloader.pauseAll();
	}

	private void cancelAll() {
		downloader.cancelAll();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		downloader = DownloadManager.getInstance();
		downloadDir = new File(LogoutHelper.DOWNLOAD_DIR);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Stopping the service pauses every task rather than cancelling it.
		downloader.pauseAll();
	}


	/**
	 * Listener for a single download. It changes the same DownloadConInfo it broadcasts, so each
	 * broadcast carries the latest status and progress.
	 */
	public static class DownloadCallback implements DownloadListener {

		private int position;
		private long lastUpdateTime;
		private DownloadConInfo info;
		private LocalBroadcastManager broadcastManager;
		private Context context;

		public DownloadCallback(int position, DownloadConInfo info, Context context) {
			this.position = position;
			this.info = info;
			this.context = context;
			broadcastManager = LocalBroadcastManager.getInstance(context);
		}

		public DownloadCallback(int position, DownloadConInfo info, NotificationManagerCompat notificationManager, Context context) {
			this.position = position;
			this.info = info;
			this.context = context;
			broadcastManager = LocalBroadcastManager.getInstance(context);
		}

		@Override
		public void onStart() {
			Logger.getInstance().info(TAG, "onStart()");
		}

		@Override
		public void onConnecting() {
			Logger.getInstance().info(TAG, "onConnecting()");
			info.setStatus(1);
			broadcastProgress(info);
		}

		@Override
		public void onConnected(long progress, boolean b) {
			Logger.getInstance().info(TAG, "onConnected()");
		}

		@Override
		public void onProgress(long finished, long total, int percent) {
			// Broadcasts are limited to one per more than 500 ms, and the first call only starts
			// the clock. With calls at 0, 300 and 600 ms, only the 600 ms call is sent, while info
			// still records every update.
			if (lastUpdateTime == 0) {
				lastUpdateTime = System.currentTimeMillis();
			}
			info.setStatus(3);
			info.setFinished(finished);
			info.setToatal(total);
			info.setProgress(percent);

			long curTime = System.currentTimeMillis();
			// 单位ms，0.5s更新一次
			if (curTime - lastUpdateTime > 500) {
				Logger.getInstance().info(TAG, "onProgress()");
				broadcastProgress(info);
				lastUpdateTime = curTime;
			}
		}

		@Override
		public void onCompleted() {
			Logger.getInstance().info(TAG, "onCompleted()");
			// Completion is broadcast before unpacking, so the list shows the download as done
			// while the archive is still being extracted.
			info.setStatus(6);
			info.setProgress(100);
			broadcastProgress(info);

			extractArchive(context, info);
			saveDownloadRecord("finished", info);
		}

		@Override
		public void onDownloadPaused() {
			Logger.getInstance().info(TAG, "onDownloadPaused()");
			info.setStatus(4);
			broadcastProgress(info);
			saveDownloadRecord("pause", info);
		}

		@Override
		public void onDownloadCanceled() {
			Logger.getInstance().info(TAG, "onDownloadCanceled()");
			info.setStatus(0);
			info.setProgress(0);
			broadcastProgress(info);
		}

		@Override
		public void onFailed(DownloadException e) {
			Logger.getInstance().info(TAG, "onFailed()");
			e.printStackTrace();
			info.setStatus(5);
			broadcastProgress(info);
			saveDownloadRecord("stopdownload", info);
		}

		/**
		 * 通过本地广播发送下载状态和位置
		 */
		private void broadcastProgress(DownloadConInfo info) {
			Intent intent = new Intent();
			intent.setAction(ACTION_DOWNLOAD_BROADCAST);
			intent.putExtra(EXTRA_POSITION, position);
			intent.putExtra(EXTRA_DL_CON_INFO, info);
			broadcastManager.sendBroadcast(intent);
		}

		/**
		 * 解压包
		 *
		 * @param context 上下文
		 * @param info    下载信息，其中包含包的名称
		 */
		private void extractArchive(Context context, DownloadConInfo info) {

			String zipFilePath = LogoutHelper.getFilePath(info.getDownloadName());
			// The target folder is the archive path without its extension, so /books/a.zip unpacks
			// to /books/a. If that folder already exists, the archive is not unpacked again.
			String filePath = zipFilePath.substring(0, zipFilePath.lastIndexOf("."));
			File file = new File(filePath);


			if (!file.exists()) {
				Unzipper unzipper = new Unzipper();
				boolean isOk = unzipper.unzip(zipFilePath, filePath);
				if (!isOk) {
					ToastUtils.show(context, "解压内容为空");
				} else {
					// The success toast appears only when the archive file was deleted after
					// unpacking.
					if (new File(zipFilePath).delete()) {
						ToastUtils.show(context, "下载成功");
					}
				}
			}
		}

		private void saveDownloadRecord(String action, DownloadConInfo info) {
			try {
				// The record is looked up by download URL and the action string is stored as its
				// status; a database failure is only printed.
				DownloadDbHelper.getInstance().updateStatus(info.getDownloadUrl(), action);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

	}
}
