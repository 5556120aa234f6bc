/*
 * Downloads one URL in parallel blocks into a local file. When run, startLoad spawns a coordinator
 * thread that checks for HTTP 200 and reports the content length. It then pre-sizes the file and
 * hands threadCount LoadThread workers to subPool. The coordinator and workers report through
 * MyHandler, which adds progress to done, forwards it to onChangeCallBack, cancels on error and
 * removes the loader from FileLoaderManager when done reaches fileLength. Pausing is a flag, and
 * resume wakes threads waiting on infoDao. The setters must be called before startLoad, because
 * the coordinator reads dir, name, fullPath and threadCount when it runs.
 */
package com.welratec.reader.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**    
 * 文件加载器
 */ 
public class FileLoader implements Runnable {

	/**
	 * 初始化上次的下载
	 */
	public static final int HAS_DOWN_LENGTH_BEFORE = 117440770;
	
	/**
	 * 下载过程中遇到错误
	 */
	public static final int DOWN_ERROR = 117440768;
	
	/**
	 * 最新的下载action
	 */
	public static final int DOWN_LENGTH_NOW = 117440771;
	
	/**
	 * 下载地址
	 */
	private String url;
	
	/**
	 * 初始化UI上进度信息
	 */
	private Handler handler;
	
	/**
	 * Besides persisting download records, this object is the monitor that resume notifies.
	 */
	private InfoDao infoDao;
	
	/**
	 * 总下载线程
	 */
	private Thread totalThread;
	
	/**
	 * 线程中的子任务
	 */
	private List<Thread> subThreads;
	
	/**
	 * 子线程池
	 */
	private final ExecutorService subPool;
	
	/**
	 * 固定线程数目
	 */
	private int threadCount = 3;
	
	/**
	 * 最大固定线程数目
	 */
	private final int threadMaxCount = 15;
	
	/**
	 * 初始化文件总长度
	 */
	private final int FILELENGTH = 117440769;
	
	/**
	 * 文件名称
	 */
	private String name ;
	
	/**
	 * 目录
	 */
	private String dir;
	
	/**
	 * 文件长度
	 */
	private int fileLength;
	
	/**
	 * 完成程度
	 */
	private int done = 0;
	
	/**
	 * 标志是否被暂停
	 */
	private boolean isPause = false;
	
	/**
	 * 标志是否被取消
	 */
	private boolean cancel = false;
	
	/**
	 * 标志被开始
	 */
	private boolean isStarted = false;
	
	/**
	 * 需要回调更新UI的接口
	 */
	public interface onChangeCallBack {
		/**
		 * 下载失败
		 */
		void downFailed(FileLoader loader);
		
		/**
		 * 初始进度条状态
		 */
		void initDownLoadProgress(String name, int totalSize, int finishSize);
		
		/**
		 * 更新进度条
		 */
		void keepUpdateDownLoadProgress(String name, int totalSize, int finishSize);
	}
	
	/**
	 * 用于传递数据的桥梁
	 */
	private onChangeCallBack callBack;
	
	/**
	 * 自定义handler
	 */
	private class MyHandler extends Handler {

		/**
		 * Runs on the Looper of the thread that built the loader, so done and fileLength are
		 * updated on that one thread only.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FILELENGTH:
				fileLength = msg.arg1;
				if (callBack != null) {
					callBack.initDownLoadProgress(name, fileLength, done);
				}
				break;
			// Progress already saved from an earlier attempt is added to done, and the bar is
			// re-initialised rather than stepped.
			case HAS_DOWN_LENGTH_BEFORE:
				done += msg.arg1;
				if (callBack != null) {
					callBack.initDownLoadProgress(name, fileLength, done);
				}
				break;
			case DOWN_LENGTH_NOW:
				done += msg.arg1;
				if (callBack != null) {
					callBack.keepUpdateDownLoadProgress(name, fileLength, done);
				}
				break;
			// The callback sees the failure first, and then the whole download is cancelled.
			case DOWN_ERROR:
				// 直接取消该下载
				if (callBack != null) {
					callBack.downFailed(FileLoader.this);
				}
				cancel();
				break;

			default:
				break;
			}
			
			// For example, with fileLength 3000 and chunks that add up to 3000, the loader is
			// removed from the manager at the last message.
			if (done == fileLength) {
				FileLoaderManager.removeFileLoader(url);
			}
			super.handleMessage(msg);
		}
		
	}
	
	public FileLoader(Context context, String url) {
		this.url = url;
		this.infoDao = new InfoDao(context);
		// The handler binds to the constructing thread's Looper, so a FileLoader must be created
		// on a thread that has one.
		this.handler = new MyHandler();
		// The default name is the last path segment, e.g. ".../files/book.epub" gives "book.epub".
		this.name = url.substring(url.lastIndexOf("/") + 1);
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			this.dir = context.getExternalCacheDir().getPath();
		} else {
			this.dir = context.getCacheDir().getPath();
		}
		this.subThreads = new ArrayList<Thread>();
		// The pool is sized to the maximum of 15, not to threadCount. Because it is shut down
		// after the first round of submissions, each instance performs one download.
		subPool = Executors.newFixedThreadPool(threadMaxCount);
	}
	
	/**
	 * 设置固定线程数目
	 * @param count
	 */
	public void setThreadCount(int count) {
		// Caps the value at threadMaxCount, so 20 becomes 15; smaller values are kept as given.
		threadCount = count > threadMaxCount ? threadMaxCount : count;
	}
	
	/**
	 * 设置加载文件存储位置，默认为手机缓存目录
	 * @param path
	 */
	public void setLoadFileDir(String path) {
		this.dir = path;
	}
	
	/**
	 * 设置回调接口
	 * @param callBack
	 */
	public void setOnChangeCallBack(onChangeCallBack callBack) {
		this.callBack = callBack;
	}
	
	/**
	 * 设置加载文件名字，默认设置为加载文件的名字
	 * @param name
	 */
	public void setLoadFileName(String name) {
		this.name = name;
	}
	
	/**
	 * 定义下载完全路径
	 */
	private String fullPath;
	
	/**
	 * 设置下载路径，默认在手机缓存目录根目录下以下载文件名为文件名字
	 * @param path
	 */
	public void setFullPath(String path) {
		this.fullPath = path;
	}
	
	/**
	 * 获得下载的路径
	 * @return
	 */
	public String getFullPath() {
		return fullPath;
	}

	/**
	 * 获得下载地址
	 * @return
	 */
	public String getUrl() {
		return url;
	}
	
	public void startLoad() {
		totalThread = new Thread() {
			
			public void run() {
				HttpURLConnection conn = null;
				try {
					URL urlPath = new URL(url);
					conn = (HttpURLConnection) urlPath.openConnection();
					conn.setConnectTimeout(10000);
					// Any status other than 200 is reported as DOWN_ERROR.
					if (conn.getResponseCode() == 200) {
						int length = conn.getContentLength();
						sendFileLengthMessage(length);
						
						// 以filecache目录为本地化目录
						File fl = null;
						// A non-empty fullPath overrides the dir and name pair.
						if (fullPath == null || fullPath.equals("")) {
							fl = new File(dir, name);
						} else {
							fl = new File(fullPath);
						}
						// Mode "rws" writes both content and metadata to storage synchronously.
						// The file is pre-sized here so that workers can write their blocks at any
						// offset.
						RandomAccessFile accessFile = new RandomAccessFile(fl, "rws");
						// An unknown length comes back as -1, and then the file is created empty.
						if (length < 0) {
							accessFile.setLength(0);
						} else {
							accessFile.setLength(length);
						}
						accessFile.close();
						// The +1 ensures threadCount blocks cover the whole length after integer
						// division: for 1000 bytes on 3 threads each block is 334, and 3 × 334 =
						// 1002 ≥ 1000.
						int blockSize = length / threadCount + 1;
						// 按照线程数开始挨个下载
						for (int i = 0; i < threadCount; i++) {
							// 开始加载
							Thread thread = new LoadThread(FileLoader.this, url, i, blockSize, length, handler, fl, infoDao);
							subThreads.add(thread);
							// Each LoadThread is kept in subThreads and executed by subPool as a
							// Runnable.
							subPool.submit(thread);
						}
						// 已提交的任务会继续执行，完成后线程池中的线程退出
						subPool.shutdown();
					} else {
						handler.sendEmptyMessage(DOWN_ERROR);
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(DOWN_ERROR);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(DOWN_ERROR);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}

			/**
			 * 方法描述：发送长度
			 *
			 * @param length
			 */
			private void sendFileLengthMessage(int length) {
				Message lengthMessage = handler.obtainMessage(FILELENGTH);
				lengthMessage.arg1 = length;
				handler.sendMessage(lengthMessage);
			}
			
			
		};
		totalThread.start();
		// isStarted is set on the caller's thread right after the coordinator starts, not when the
		// connection succeeds.
		isStarted = true;
	}
	
	/**
	 * 方法描述：是否暂停
	 *
	 * @return
	 */
	public boolean isPause() {
		return isPause;
	}
	
	/**
	 * 方法描述：暂停
	 */
	public void pause() {
		isPause = true;
	}
	
	/**
	 * 方法描述：是否开始
	 *
	 * @return
	 */
	public boolean isStarted() {
		return isStarted;
	}
	
	/**
	 * 方法描述：是否取消
	 *
	 * @return
	 */
	public boolean isCancel() {
		return cancel;
	}
	
	/**
	 * 方法描述：取消
	 */
	public void cancel() {
		cancel = true;
		// A paused loader is resumed first, so threads waiting on infoDao are notified before the
		// interrupts.
		if (isPause) {
			resume();
		}
		// totalThread is assigned only by startLoad, so cancel must come after startLoad.
		if (totalThread.isAlive()) {
			totalThread.interrupt();
		}
		if (subThreads.size() != 0) {
			for (int i = 0; i < subThreads.size(); i++) {
				Thread thread = subThreads.get(i);
				if (thread.isAlive()) {
					thread.interrupt();
				}
			}
		}
		subPool.shutdown();
		// Cancelling also deregisters the loader; this is why stopAllFileLoader iterates over a
		// copy of the keys.
		FileLoaderManager.removeFileLoader(url);
	}
	
	/**
	 * 方法描述：恢复
	 */
	public void resume() {
		isPause = false;
		// notifyAll must be called while holding infoDao's monitor, or it throws
		// IllegalMonitorStateException.
		synchronized (infoDao) {
			infoDao.notifyAll();
		}
	}
	
	/**
	 * 方法描述：获取下载文件，默认在手机缓存目录
	 *
	 * @param context
	 * @param urlPath
	 * @return
	 */
	public final static File getDownLoadFile(Context context, String urlPath) {
		String se = urlPath.substring(urlPath.lastIndexOf("/") + 1);
		String path = "";
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = context.getExternalCacheDir().getPath();
		} else {
			path = context.getCacheDir().getPath();
		}
		File file = new File(path, se);
		return file;
	}
	
	/**
	 * 方法描述：获取下载文件
	 *
	 * @param path
	 * @param name
	 * @return
	 */
	public final static File getDownLoadFile(String path, String name) {
		File file = new File(path, name);
		return file;
	}
	
	/**
	 * 方法描述：查看下载是否完整，默认手机缓存中
	 *
	 * @param context
	 * @param urlPath
	 * @return
	 */
	public final static boolean isDownLoadOK(Context context, String urlPath) {
		boolean isDownLoadOK = false;
		File fl = getDownLoadFile(context, urlPath);
		if (fl != null) {
			// The file is pre-sized to the full length when the download begins, so a non-zero
			// length alone does not prove completion.
			if (fl.length() != 0l) {
				isDownLoadOK = true;
			}
		}
		
		// Complete means a non-empty file and no unfinished record stored for this URL.
		boolean hasDB = hasRecord(context, urlPath);
		if (isDownLoadOK && !hasDB) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 方法描述：查看下载是否完整
	 *
	 * @param context
	 * @param urlPath
	 * @param path
	 * @param name
	 * @return
	 */
	public final static boolean isDownLoadOK(Context context, String urlPath, String path, String name) {
		boolean isDownLoadOK = false;
		File fl = getDownLoadFile(path, name);
		if (fl != null) {
			if (fl.length() != 0l) {
				isDownLoadOK = true;
			}
		}
		
		// Same rule as the two-argument overload, but the file is located by explicit path and
		// name.
		boolean hasDB = hasRecord(context, urlPath);
		if (isDownLoadOK && !hasDB) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 方法描述：根据URL判断是否有没下完的
	 *
	 * @param context
	 * @param urlPath
	 * @return
	 */
	public static boolean hasRecord(Context context, String urlPath) {
		boolean hasDB = false;
		// A match against any unfinished URL in the DAO's list counts as an existing record.
		List<String> dbList =  new InfoDao(context).queryUndone();
		for (String subPath : dbList) {
			if (subPath.equals(urlPath)) {
				hasDB = true;
			}
		}
		return hasDB;
	}

	@Override
	public void run() {
		// The executor thread only spawns the coordinator and returns immediately.
		startLoad();
	}
	
}
