/*
 * Keeps a static reload flag and start time that the execute callback of one shared broadcast
 * receiver sets. The no-filter overload registers that receiver for the CLOSE_SYSTEM_DIALOGS
 * action. Unregistering a receiver releases it and resets the flag.
 */
package com.welratec.reader.util;

import android.app.Activity;
import android.content.IntentFilter;

import com.net.spider.util.Utility;
import com.welratec.reader.context.KeycodeBroadcastReceiver;

public class HomeResumeLoad {

	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	public final static long EXPIRE = 24 * 60 * 60 * 1000;
	public static KeycodeBroadcastReceiver receiver;
	private static boolean reload = false;
	private static long startTime;

	public static boolean isReload() {
		return reload;
	}

	public static void setReload(boolean reload) {
		HomeResumeLoad.reload = reload;
	}

	public static long getStartTime() {
		return startTime;
	}

	public static void setStartTime(long startTime) {
		HomeResumeLoad.startTime = startTime;
	}

	protected static KeycodeBroadcastReceiver getInstance() {
		// Created lazily and reused by every registration until unregisterReceiver sets it back to
		// null.
		if (receiver == null) {
			receiver = new KeycodeBroadcastReceiver() {
				@Override
				public void execute() {
					// Marks that a reload is due and records when the callback fired.
					setReload(true);
					setStartTime(System.currentTimeMillis());
				}
			};
		}
		return receiver;
	}

	public static void registerReceiver(Activity activity) {
		IntentFilter filter = new IntentFilter(
				"android.intent.action.CLOSE_SYSTEM_DIALOGS");
		registerReceiver(activity,filter);
	}
	
	public static void registerReceiver(Activity activity, IntentFilter filter) {
		activity.registerReceiver(getInstance(), filter);
	}

	public static void unregisterReceiver(Activity activity) {
		if (receiver != null) {
			try {
				activity.unregisterReceiver(receiver);
				// The receiver is cleared and the flag reset only if unregistering succeeds; on an
				// exception both stay as they were and the error is logged.
				receiver = null;
				reload = false;
			} catch (Exception e) {
				Utility.debug(e, e.getMessage() + " unregisterReceiver is error ");
			}
		}
	}

}
