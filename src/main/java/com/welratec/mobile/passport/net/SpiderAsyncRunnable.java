/*
 * Performs one HTTP GET on an executor thread and reports the outcome through a
 * ResponseHandlerInterface. Only a 200 status whose body is read in full counts as success; other
 * statuses report the status number as the error code, and exceptions report NET_ERROR. The
 * isFinished and isCancel flags are shared with cancel and canGC, which the client calls from
 * other threads to stop the request and to prune it from its per-context list.
 */
package com.welratec.mobile.passport.net;

import android.util.Log;

import com.welratec.mobile.passport.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class SpiderAsyncRunnable implements Runnable {
	
	private static final String TAG = "SpiderAsyncRunnable";
	
	private SpiderHttpClient client;
	
	private String url;
	
	private ResponseHandlerInterface responseHandler;
	
	private boolean isFinished;
	
	private boolean isCancel;
	
	private HttpURLConnection httpConnection;

	public SpiderAsyncRunnable(SpiderHttpClient client, String url, 
			ResponseHandlerInterface responseHandler) {
		super();
		this.client = client;
		this.responseHandler = responseHandler;
		this.url = url;
		if (Constant.DEBUG) {
			Log.d("spiderPassport", url);
		}
	}
	
	public void doGet(String url) {
		URL target = null;
		InputStream input = null;
		String response = null;
		boolean isSuccess = true;
		int responseCode = 0;
		try {
			target = new URL(url);
			// Kept in a field so cancel can disconnect it from another thread while this method is
			// blocked on it.
			httpConnection = (HttpURLConnection) target.openConnection();
			httpConnection.setReadTimeout(10000);
			httpConnection.setConnectTimeout(10000);
			httpConnection.setRequestProperty("Connection",	"Keep-Alive");
			httpConnection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
			httpConnection.setRequestMethod("GET");
			httpConnection.connect();
			responseCode = httpConnection.getResponseCode();
			if (responseCode == 200) {
				input = httpConnection.getInputStream();
				StringBuilder sb = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(input));
				String line = null;
				// readLine strips line terminators, so a multi-line body is joined without
				// newlines.
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				response = sb.toString();
				if(Constant.DEBUG){
					Log.e("spiderPassport", response);
				}
			} else {
				isSuccess = false;
				if(Constant.DEBUG){
					Log.e("spiderPassport", responseCode+"");
				}
				// a cancelled request ends here without being marked finished
				if (isCancel) {
					return;
				}
				// A status such as 404 is sent as the code "404" with no exception.
				responseHandler.sendFailMsg(responseCode + "", null);
			}
		} catch (Exception e) {
			isSuccess = false;
			Log.e(TAG, e.toString());
			e.printStackTrace();
			// The failure report is suppressed for a request already marked cancelled, so its
			// callbacks stay silent.
			if (isCancel) {
				return;
			}
			responseHandler.sendFailMsg(ErrorCode.NET_ERROR, e);
		} finally {
			// Runs on every path, including the early returns above, so the connection and stream
			// are released either way.
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		isFinished = true;
		if (Constant.DEBUG) {
			Log.d("spiderPassport", url + "isFinished");
		}
		if (!isCancel) {
			if (Constant.DEBUG){
				Log.d("spiderPassport", url + "isSuccess:" + isSuccess);
			}
			// Failures were already reported inside the try or catch, so only success is sent
			// here, after the connection has been closed.
			if (isSuccess) {
				responseHandler.sendSuccessMsg(response);
			}
		} else {
			if (Constant.DEBUG){
				Log.d("spiderPassport", url + "isCancel");
			}
		}
	}
	
	@Override
	public void run() {
		doGet(url);
	}

	public void cancel() {
		// Cancelling a finished request does nothing; otherwise the connection is dropped and the
		// flag set so doGet suppresses its callbacks.
		if (!isFinished) {
			try {
				if (httpConnection != null) {
					httpConnection.disconnect();
				}
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
			isCancel = true;
		}
	}
	
	/**
	 * SpiderHttpClient uses this to drop requests from its per-context list.
	 */
	public boolean canGC() {
		return isFinished || isCancel;
	}
	
}
