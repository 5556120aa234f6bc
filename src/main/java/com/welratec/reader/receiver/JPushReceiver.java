/*
 * Implements the push hooks for system messages. On receipt it sets the system-news flag, may
 * update the stored user role, and broadcasts intent_action_system_message so listeners can
 * refresh. On open it starts the system message screen with the push extras.
 */
package com.welratec.reader.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.welratec.lib.common.StringUtils;
import com.welratec.reader.R;
import com.welratec.reader.app.AppContext;
import com.welratec.reader.ui.activity.personal.SystemMessageActivity;
import com.welratec.reader.ui.entity.UserInfo;

@SuppressWarnings("unused")
public class JPushReceiver extends BaseJPushReceiver {

	private String notifyText1 = "申请蜘蛛号审核通过";
	private String notifyText2 = "申请认证为";
	private String notifyText3 = "蜘蛛号";

	@Override
	public void onNotificationReceived(Context context, Bundle bundle) {

		// 实现通知的处理，以及更新UI的数据请求
		AppContext.saveSystemNews(context, "true");

		updateUserRole(context, bundle);

		Intent intent = new Intent("intent_action_system_message");
		context.sendBroadcast(intent);
	}

	@Override
	public void onNotificationOpened(Context context, Bundle bundle) {

		// 页面跳转（系统消息）
		Intent intent = new Intent(context, SystemMessageActivity.class);
		intent.putExtras(bundle);
		// NEW_TASK is required because a receiver context is not an activity; CLEAR_TOP removes
		// activities above an existing instance of the screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}


	private void updateUserRole(Context context, Bundle bundle) {

		String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);

		if (StringUtils.isEmpty(alert) || StringUtils.isEmpty(title)) {
			return;
		}

		if (title.equals(notifyText1)) {
			UserInfo info = AppContext.getInstance().getUserInfo();
			// The role is the alert text between notifyText2 and notifyText3, so "申请认证为X蜘蛛号" gives
			// "X". The index of that role in the mine_info_type array is saved as the publisher
			// role.
			String role = alert.split(notifyText2)[1].split(notifyText3)[0];
			String[] roles = context.getResources().getStringArray(R.array.mine_info_type);
			for (int i = 0; i < roles.length; i++) {
				if (role.equals(roles[i])) {
					info.setPublisherRole(String.valueOf(i));
					info.setUserType("1");
					AppContext.getInstance().saveUserInfo(info);
				}
			}
		}
	}

}
