/*
 * Measures and clears two caches: the directory from Utility.getCacheDir and a webviewCache folder
 * under the app cache dir, along with WebView databases and session cookies. Sizing walks folders
 * recursively and adds into the shared static size field, so getSizeOfCache must reset it before
 * each walk. The class also finds an issue's zip file by a recursive name search under the
 * application's save directory, and writes a string to a file on a new background thread.
 */
package com.welratec.reader.util;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.net.spider.util.Utility;
import com.welratec.reader.app.ReaderApplication;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtils {

	/**
	 * Running byte total that addDirFilesSize adds to; it holds a meaningful value only after
	 * getSizeOfCache has reset it and finished both walks.
	 */
	private static float size = 0;

	// 获取缓存大小
	public static double getSizeOfCache(Context context) {

		// addDirFilesSize only adds to the total, so without this reset the previous call's total
		// would carry over.
		size = 0;
		File cacheFile1 = Utility.getCacheDir(context);

		if (cacheFile1.exists()) {
			addDirFilesSize(cacheFile1);
		}

		File filesDir = null;
		// This condition always holds, so the WebView cache folder under getCacheDir is always
		// checked.
		if (0 == 0) {
			String path1 = context.getCacheDir().getPath() + "/webviewCache/";
			filesDir = new File(path1);
		}

		if (filesDir != null && filesDir.exists() && filesDir.isDirectory()) {
			addDirFilesSize(filesDir);
		}

		// 以MB为单位，保留一位小数
		double taltolSize = Math.round(size * 10.0f / 1024.0f / 1024.0f) / 10.0;
		// The result is in MB with one decimal place. For example, 5,400,000 bytes times 10
		// divided by 1,048,576 is 51.498, which rounds to 51 and gives 5.1.
		return taltolSize;
	}

	/**
	 * Adds the length of every file at any depth to size; directories contribute only their
	 * contents. Callers pass an existing directory.
	 */
	public static void addDirFilesSize(File file) {
		File[] files = file.listFiles();
		for (File f : files) {
			if (f.isDirectory()) {
				addDirFilesSize(f);
			} else {
				size += f.length();
			}
		}
	}

	/**
	 * 清除缓存
	 */
	public static boolean clearCache(Context context) {
		// 清除图片缓存
		File cacheFile = Utility.getCacheDir(context);
		// clearCacheFolder deletes files in nested folders but keeps every directory, including
		// this one.
		if (cacheFile.exists()) {
			clearCacheFolder(cacheFile);
		}

		// 清除webview缓存
		clearWebCacehe(context);
		// The result is true whatever the individual deletions return.
		return true;
	}

	/**
	 * 清除WebView 缓存
	 */
	public static void clearWebCacehe(Context context) {

		// 清除webview缓存
		File filesDir = null;
		if (0 == 0) {
			String path1 = context.getCacheDir().getPath() + "/webviewCache/";
			filesDir = new File(path1);
		}

		if (filesDir != null && filesDir.exists() && filesDir.isDirectory()) {
			// Deletes direct children only, because File.delete removes a directory only when it
			// is empty, so a non-empty subfolder stays, and filesDir with it.
			for (File item : filesDir.listFiles()) {
				item.delete();
			}
			filesDir.delete();
			// These WebView databases are deleted only when the cache folder exists.
			context.deleteDatabase("webview.db");
			context.deleteDatabase("webview.db-shm");
			context.deleteDatabase("webview.db-wal");
			context.deleteDatabase("webviewCache.db");
			context.deleteDatabase("webviewCache.db-shm");
			context.deleteDatabase("webviewCache.db-wal");
		}
		// 清除webview会话Cookie
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();

	}

	/**
	 * Runs the same cookie steps that end clearWebCacehe, without touching any files or databases.
	 */
	public static void clearWebViewCookie(Context context) {
		CookieSyncManager.createInstance(context);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();
	}



	/**
	 * 清空缓存
	 */
	public static void clearCacheFolder(File file) {
		// An exception stops the loop at this level only and is logged; a failure inside a
		// recursive call is caught there, so its parent continues.
		if (file != null && file.isDirectory()) {
			try {
				for (File child : file.listFiles()) {
					if (child.isDirectory()) {
						clearCacheFolder(child);
					} else {
						child.delete();
					}
				}
			} catch (Exception e) {
				Utility.debug("clearCache", "clear Cache error");
			}
		}
	}

	/**
	 * 获取对应期号杂志的路径
	 * 
	 * @param activity
	 * @param issueId
	 * @return
	 */
	public static String getBookPath(Activity activity, String issueId) {
		File sdCardFile = ((ReaderApplication) activity.getApplication())
				.getSaveDir(activity);
		// For example, issueId "2015" is searched for as "2015.zip".
		String zipName = issueId + ".zip";
		// This is the path of the first match, or "" when none is found.
		String SDBookPath = SearchBook(sdCardFile, zipName);
		return SDBookPath;
	}

	/**
	 * 遍历SD卡上文件夹，查找期号
	 * 
	 * @param dir
	 * @param fileName
	 * @return
	 */
	private static String SearchBook(File dir, String fileName) {
		// Depth-first search in listing order, returning the first hit. A name matches if it
		// contains fileName or its upper-case form, so "2015.ZIP" and "x2015.zip.bak" both match
		// "2015.zip".
		File[] files = dir.listFiles();
		if (files.length > 0) {
			for (File file : files) {
				if (file.isDirectory()) {
					// Unreadable subfolders are skipped rather than searched.
					if (file.canRead()) {
						String found = SearchBook(file, fileName);
						// An empty string means the subtree had no match, so the loop goes on to
						// the next entry.
						if (found.length() > 0) {
							return found;
						}
					}
				} else {
					try {
						if (file.getName().indexOf(fileName) > -1
								|| file.getName().indexOf(
										fileName.toUpperCase()) > -1) {
							return file.getPath();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return "";
	}
	
	/**
	 * Returns at once when the content or the file name is empty. The write runs on a new thread,
	 * so the method returns before the file exists and errors are only printed. filePath is joined
	 * to fileName directly, so it must end with a separator, as in "/sdcard/app/" + "a.txt".
	 */
	public static void writeFileSdcard(final String filePath, final String fileName, final String content) {
		if (StringUtils.isEmpty(content) || StringUtils.isEmpty(fileName)) {
			return;
		}
		new Thread(new Runnable() {

			@Override
			public void run() {
				OutputStreamWriter out = null;
				BufferedReader in = null;
				File dir = new File(filePath);
				if (!dir.exists()) {
					// Creates any missing parent folders before the file is opened.
					dir.mkdirs();
				}
				File file = new File(filePath + fileName);

				try {
					out = new OutputStreamWriter(
							new FileOutputStream(file));
					// The content is encoded and decoded with the platform default charset, then
					// copied one character at a time into the writer.
					byte[] buf = content.getBytes();
					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
							buf);
					in = new BufferedReader(new InputStreamReader(
							byteArrayInputStream));
					int c;
					while ((c = in.read()) != -1) {
						out.write(c);
					}
					// Flushes buffered characters before the writer is closed in finally.
					out.flush();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
			}
		}).start();
	}
}
