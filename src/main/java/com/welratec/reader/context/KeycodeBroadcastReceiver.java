/*
 * Subclasses supply execute(). onReceive checks both the action and the reason extra, so other
 * close-dialogs reasons and every other broadcast are ignored.
 */
package com.welratec.reader.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system close-dialogs broadcast and runs execute() when the home key sent it, i.e. when
 * the user leaves the app with the home key.
 */
public abstract class KeycodeBroadcastReceiver extends BroadcastReceiver {
	private static final String SYSTEM_REASON = "reason";
	private static final String SYSTEM_HOME_KEY = "homekey";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Comparing from the constants keeps a null action or a missing reason extra from
		// throwing.
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& SYSTEM_HOME_KEY.equals(intent.getStringExtra(SYSTEM_REASON))) {
			execute();
		}
	}

	public abstract void execute();
}
