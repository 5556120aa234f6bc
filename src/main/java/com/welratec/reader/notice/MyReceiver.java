/*
 * Receives JPush broadcasts, logs their extras and acts only when a notification is opened. It
 * then reports the open, parses the extra JSON into a MoudleDetail and picks a screen by its
 * module code. Codes 0 to 2 start an issue, magazine-reader or article activity with ids drawn
 * from info1 to info3. Code 3 opens info1 as a URI in any matching viewer, and other actions are
 * only logged.
 */
package com.welratec.reader.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.welratec.reader.IssueDetailActivity;
import com.welratec.reader.ReadArticleActivity;
import com.welratec.reader.ReaderMagazineActivity;
import com.welratec.reader.bean.MoudleDetail;
import com.welratec.reader.util.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");

			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			
			JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));
			String jsonStr = bundle.getString(JPushInterface.EXTRA_EXTRA);
			MoudleDetail md = (MoudleDetail) new GsonUtils<MoudleDetail>().fromJSON(jsonStr, MoudleDetail.class);
			Intent msgIntent = new Intent();
			// Nothing is started unless the parse gives a non-null object and the raw extra is not
			// the empty JSON object "{}".
			if ((md != null) && !jsonStr.equals("{}")) {
				if("0".equals(md.getMoudle())){
					// For code 0, info2 carries the journal id and info1 the issue id.
					msgIntent.putExtra("jouralId", md.getInfo2());
					msgIntent.putExtra("issueId", md.getInfo1());
					msgIntent.setClass(context, IssueDetailActivity.class);
					// NEW_TASK is needed because this context belongs to a receiver, not an
					// activity.
					msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(msgIntent);
				}else if("1".equals(md.getMoudle())){
					// For code 1 the order shifts: info1 is the article, info2 the issue and info3
					// the journal.
					msgIntent.putExtra("articleId", md.getInfo1());
					msgIntent.putExtra("jouralId", md.getInfo3());
					msgIntent.putExtra("issueId", md.getInfo2());
					// 不下载文章
					msgIntent.putExtra("download", false);
					msgIntent.setClass(context, ReaderMagazineActivity.class);
					msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(msgIntent);
				}else if("2".equals(md.getMoudle())){
					msgIntent.setClass(context, ReadArticleActivity.class);
					msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					List<String> ids = new ArrayList<String>();
					ids.add(md.getInfo1());
					// Passes a one-element list of article ids, cast to Serializable so the
					// Serializable overload of putExtra is chosen.
					msgIntent.putExtra("ids",(Serializable) ids);
					context.startActivity(msgIntent);
				}else if("3".equals(md.getMoudle())){
					String url = md.getInfo1();
					Uri uri = Uri.parse(url);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(it);
				}else if("4".equals(md.getMoudle())){
					
				}
			}

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// The notification id is stored as an int, so it is read with getInt rather than
			// getString.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
