/*
 * Runs GET requests on a shared cached thread pool and tracks them per Context so cancelAll can
 * stop them together. doGet builds the query URL, wraps the callback in a SpiderResponseHandler
 * and an AsyncResponseHandler, submits a SpiderAsyncRunnable, then records it under the context.
 * The WeakHashMap keys let a context be collected without cancelAll being called; the synchronized
 * wrapper guards the map's own operations but not the lists stored in it.
 */
package com.welratec.mobile.passport.net;

import android.content.Context;

import com.welratec.mobile.passport.entity.BaseEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 真正用于发送请求的类，使用一个WeakHashMap实现，key为Activity的context，
 * 用于在Context销毁时取消所有请求
 */
public class SpiderHttpClient {
	
	private static final String TAG = "SpiderHttpClient";

	private static SpiderHttpClient httpClient;
	
	private ExecutorService threadPool;
	
	private Map<Context, List<SpiderAsyncRunnable>> requestMap;
	
	/**
	 * Double-checked creation of the single instance; the outer check skips locking once it
	 * exists.
	 */
	public static SpiderHttpClient getInstance() {
		if (httpClient == null) {
			synchronized (SpiderHttpClient.class) {
				if (httpClient == null) {
					httpClient = new SpiderHttpClient();
				}
			}
		}
		return httpClient;
	}
	
	private SpiderHttpClient() {
		threadPool = Executors.newCachedThreadPool();
		requestMap = Collections.synchronizedMap(new WeakHashMap<Context, List<SpiderAsyncRunnable>>());
	}

	public <T extends BaseEntity>void doGet(Context context, String url, Map<String, String> params, 
			SpiderHttpCallback<T> callback) {
		// The response handler is created here on the caller's thread, which fixes the looper that
		// callbacks run on.
		SpiderAsyncRunnable request = new SpiderAsyncRunnable(this, generateGetUrl(url, params),
				getAsyncResponseHandler(callback)) ;
		threadPool.submit(request);
		List<SpiderAsyncRunnable> runnables = requestMap.get(context);
		if (runnables == null) {
			runnables = new LinkedList<SpiderAsyncRunnable>();
		}
		runnables.add(request);
		requestMap.put(context, runnables);
		// Each new request also prunes entries whose canGC is true, so finished or cancelled
		// requests do not pile up under a long-lived context.
		Iterator<SpiderAsyncRunnable> iterator = runnables.iterator();
		if (iterator != null) {
			while(iterator.hasNext()) {
				SpiderAsyncRunnable runnable = iterator.next();
				if (runnable != null && runnable.canGC()) {
					iterator.remove();
				}
			}
		}
	}
	
	private static String generateGetUrl(String url, Map<String, String> params) {
		StringBuilder paramStringBuilder = new StringBuilder();
		if (params != null && params.size() > 0) {
			paramStringBuilder.append("?");
			Set<Map.Entry<String, String>> entrySet = params.entrySet();
			for (Map.Entry<String, String> entry : entrySet) {
				String key = entry.getKey();
				String value = entry.getValue();
				paramStringBuilder.append("&" + key + "=" + getEncodeParam(value));
			}
			// drop the '&' right after '?'
			paramStringBuilder.deleteCharAt(1);
		}
		return new StringBuilder(String.valueOf(url)).append(paramStringBuilder.toString()).toString();
	}
	
	/**
	 * If utf-8 is reported unsupported, the raw value is returned unencoded.
	 */
	public static String getEncodeParam(String param) {
		String encodeParam = param;
		try {
			encodeParam = URLEncoder.encode(param, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return encodeParam;
	}
	
	private static <T extends BaseEntity>AsyncResponseHandler getAsyncResponseHandler(SpiderHttpCallback<T> callback) {
		return new AsyncResponseHandler(new SpiderResponseHandler<T>(callback));
	}

	/**
	 * Cancels every request recorded for the context and forgets the context; a context with no
	 * entry is left untouched.
	 */
	public void cancelAll(Context context) {
		if (requestMap != null || requestMap.size() != 0) {
			List<SpiderAsyncRunnable> runnables = requestMap.get(context);
			if (runnables != null) {
				for (SpiderAsyncRunnable runnable : runnables) {
					runnable.cancel();
				}
				requestMap.remove(context);
			}
		}
	}
	
}
