/*
 * Receives push-service broadcasts, logs each one with its extras, and routes them by action to
 * two abstract hooks that subclasses implement: notification-received and notification-opened.
 * onReceive compares the intent action with the push library's action constants and passes the
 * intent extras unchanged to the chosen hook. The message, rich-push and connection-change actions
 * are matched but do nothing. printBundle only builds log text and has no effect on dispatch.
 */
package com.welratec.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.welratec.lib.log.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收极光推送消息的广播接收器封装
 */
@SuppressWarnings("unused")
public abstract class BaseJPushReceiver extends BroadcastReceiver {
	private static final String TAG = BaseJPushReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {

		Bundle bundle = intent.getExtras();
		// The extras are formatted before dispatch, so this log line is written for every action,
		// including those that reach no hook.
		Logger.getInstance().debug(TAG, "[" + TAG + " - onReceive] " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			onNotificationReceived(context, intent.getExtras());
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			// 接收通知
			onNotificationReceived(context, intent.getExtras());
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// 打开通知
			onNotificationOpened(context, intent.getExtras());
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
		}
	}

	/**
	 * 接收极光推送的通知
	 *
	 * @param context 上下文
	 * @param bundle  额外信息
	 */
	public abstract void onNotificationReceived(Context context, Bundle bundle);

	/**
	 * 打开极光推送的通知
	 *
	 * @param context 上下文
	 * @param bundle  额外信息
	 */
	public abstract void onNotificationOpened(Context context, Bundle bundle);

	/**
	 * Builds one line per extra. The notification id is read as an int and the connection flag as
	 * a boolean because they are stored with those types; every other key is read as a string.
	 */
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
					Logger.getInstance().info(TAG, "[" + TAG + " - printBundle] This message has no Extra data");
					continue;
				}

				// The extra JSON is expanded into one line per top-level key, so {"a":1} gives
				// "key:<extra key>, value: [a - 1]". An empty extra only logs an info line, and a
				// parse failure appends nothing for that key.
				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					Logger.getInstance().info(TAG, "[" + TAG + " - printBundle] Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
