/*
 * Downloads a message body over HTTP on a separate thread, retrying up to four times. A usable
 * response is passed to PushMessageHelper.processMessage; otherwise two failure statuses are
 * reported for the message id.
 */
package cn.jpush.android.helpers;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.util.HttpHelper;
import cn.jpush.android.util.Logger;
import cn.jpush.android.util.ViewUtils;

final class DownloadThread extends Thread { 
	final String messageId;
	final Context context;
	final String url;
	DownloadThread(String url, Context context, String messageId) {
		super();
		this.url = url;
		this.context = context;
		this.messageId = messageId;
	}

    @Override
    public final void run() {
        boolean succeeded = false;
        String response = null;

        // Each attempt calls httpGet with 5 and 8000L. The loop stops at the first non-error
        // response, so at most four requests are made.
        for(int attempt = 0; attempt < 4; ++attempt) {
            response = HttpHelper.httpGet(this.url, 5, 8000L);
            if (!HttpHelper.isErrorResponse(response)) {
                succeeded = true;
                break;
            }
        }

        // An error on every attempt, or a null or empty body, counts as failure. Status 1021
        // carries connection info for the URL and is followed by 996.
        if (!succeeded || TextUtils.isEmpty(response)) {
            Context ctx = this.context;
            NotificationHelper.reportStatus(messageId, 1021,
                    ViewUtils.getConnectionInfo(ctx, this.url), ctx);
            NotificationHelper.reportStatus(this.messageId, 996, null, this.context);
            Logger.debug();
        } else {
            PushMessageHelper.processMessage(this.context, response);
        }

    }
}
