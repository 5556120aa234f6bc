/*
 * Connects download workers to a single UI listener through static state. The map holds a
 * Downloader for each URL, and the Handler turns messages into UpdateView.update calls on the
 * thread that owns its looper. Message what=1 carries the URL in obj and the progress in arg1;
 * what=2 carries only the URL and is reported as progress -2. setUptateView must run before any
 * message arrives, because the handler calls updateView without a null check.
 */
package com.welratec.reader.util;

import android.os.Handler;
import android.os.Message;

import com.net.spider.util.Utility;
import com.welratec.reader.store.Downloader;

import java.util.HashMap;
import java.util.Map;

/**
 *	下载工具类
 */
public class DownloaderUtils {

	public interface UpdateView {
		/**
		 *	更新
		 * @param url 正在下载
		 * @param i 下载进度，下载出错时为 -2
		 */
		void update(String url, int i);
	}

	/**
	 * The singleton holds no state of its own; every working member is static.
	 */
	private static DownloaderUtils utils;
	//保存 URL 对应的下载器
	private static Map<String, Downloader> downloaders = new HashMap<String, Downloader>();
	static UpdateView updateView;

	/**
	 * Created during class initialisation, so it binds to the Looper of the thread that first
	 * loads this class; that thread must have a Looper.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String url = (String) msg.obj;
				int length = msg.arg1;
				updateView.update(url, length);
				break;
			case 2:
				String url_error = (String) msg.obj;
				// -2 is the error marker promised by UpdateView.update.
				int len = -2;
				updateView.update(url_error, len);
				Utility.debug("DownloaderUtils", "下载错误");
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Synchronized, so two threads calling at once cannot create two instances.
	 */
	public synchronized static DownloaderUtils getInstance() {
		if (utils == null) {
			utils = new DownloaderUtils();
		}
		return utils;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static Map<String, Downloader> getDownloaders() {
		// Returns the live map itself, so callers add and remove downloaders directly in it.
		return downloaders;
	}
	
	public static void setUptateView(UpdateView update) {
		updateView = update;
	}
	
}
