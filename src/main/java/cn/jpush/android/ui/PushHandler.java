/*
 * Reacts only to message code 1 on the handler's looper: it locks the activity to portrait and
 * passes the message's entity to a static PushActivity accessor, and it ignores every other code.
 */
package cn.jpush.android.ui;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.data.MessageEntity;

final class PushHandler extends Handler {

	private final PushActivity activity;

	PushHandler(PushActivity pushActivity) {
		this.activity = pushActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		// The cast runs before the switch, so even an ignored code needs obj to be a MessageEntity
		// or null.
		MessageEntity entity = (MessageEntity) message.obj;
		switch (message.what) {
		case 1:
			this.activity.setRequestedOrientation(1);
			PushActivity.access$3200(this.activity, entity);
			return;
		default:
			return;
		}
	}
}
