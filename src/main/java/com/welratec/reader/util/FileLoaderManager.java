/*
 * Keeps a static registry of active FileLoaders keyed by URL, together with a fixed thread pool
 * that runs them. addFileLoader registers a loader and submits it. Loaders remove themselves
 * through removeFileLoader when they finish or are cancelled. Changing the pool size cancels every
 * current loader and creates a new pool.
 */
package com.welratec.reader.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**    
 * 文件加载管理器
 */ 
public class FileLoaderManager {
	
	/**
	 * Default pool size; it is used when addFileLoader first creates the pool.
	 */
	private static int fileLoaderMaxCount = 5;
	
	private final static Map<String, FileLoader> fileLoaders = new HashMap<String, FileLoader>();
	
	private static ExecutorService pool = null; 
	
	public static int getFileLoaderCount() {
		return fileLoaderMaxCount;
	}
	
	/**
	 * Any existing pool is shut down together with all registered loaders, and then a new pool of
	 * the new size is created.
	 */
	public static void setFileLoaderCount(int fileLoaderCount) {
		fileLoaderMaxCount = fileLoaderCount;
		if (pool != null) {
			stopAllFileLoader();
			pool = null;
		}
		pool = Executors.newFixedThreadPool(fileLoaderMaxCount);
	}
	
	
	/**
	 * 方法描述：添加FileLoader到队列中去
	 *
	 * @param url
	 * @param fileLoader
	 */
	public static void addFileLoader(String url, FileLoader fileLoader) {
		// A loader added for a URL that is already present replaces that map entry.
		fileLoaders.put(url, fileLoader);
		// The pool is created lazily, so nothing is allocated until the first loader is added.
		if (pool == null) {
			pool = Executors.newFixedThreadPool(fileLoaderMaxCount);
		}
		pool.submit(fileLoader);
	}
	
	/**
	 * 方法描述: 移除FileLoader队列
	 *
	 * @param url 启动的url
	 */
	public static void removeFileLoader(String url) {
		fileLoaders.remove(url);
	}
	
	/**
	 * 方法描述: 根据url获取对应的加载器
	 *
	 * @param url
	 * @return
	 */
	public static FileLoader getFileLoader(String url) {
		return fileLoaders.get(url);
	}

	/**
	 * 方法描述：停止所有加载
	 */
	public static void stopAllFileLoader() {
		Set<String> key = fileLoaders.keySet();
		// cancel() 会从 fileLoaders 中移除自身，故遍历副本
		Iterator<String> ite = new ArrayList<String>(key).iterator();
		while (ite.hasNext()) {
			// Each cancel removes its own entry from fileLoaders while the loop reads from the
			// copied key list.
			fileLoaders.get(ite.next()).cancel();
		}
		if (pool != null) {
			// shutdown accepts no new tasks. Clearing pool makes the next addFileLoader build a
			// fresh one.
			pool.shutdown();
			pool = null;
		}
	}
	
}
