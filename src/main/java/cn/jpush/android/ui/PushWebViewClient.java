/*
 * Decides where links clicked inside a message's WebView go. shouldOverrideUrlLoading checks the
 * URL against a fixed order of cases: first an external-open flag on the message, then two suffix
 * groups that launch viewers with set MIME types, then a prefix that reloads in place, and last a
 * prefix whose URL is split into parts for a send intent. Most handled cases report action 1016
 * with a formatted URL. URLs that match no case return false, so the WebView loads them itself.
 * The page lifecycle callbacks only defer to WebViewClient.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.jpush.android.Globals;
import cn.jpush.android.data.MessageEntity;
import cn.jpush.android.helpers.ReportHelper;
import cn.jpush.android.util.Logger;

public final class PushWebViewClient extends WebViewClient {

	/**
	 * Filled once by the static block and read-only afterwards; URL prefixes, suffixes, intent
	 * actions, MIME types and extra keys are all looked up by index.
	 */
	private static final String[] strings;

	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		strings = decoded;
	}

	// Strings are stored XOR-obfuscated with a five-value key; the input must not be empty.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
			case 0:
				key = 81;
				break;
			case 1:
				key = 5;
				break;
			case 2:
				key = 81;
				break;
			case 3:
				key = 89;
				break;
			default:
				key = 2;
				break;
			}
			chars[i] = (char) (key ^ chars[i]);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	/**
	 * The message whose page this client serves; it supplies the openExternally flag and the id
	 * used in reports.
	 */
	private final MessageEntity message;

	public PushWebViewClient(MessageEntity messageEntity) {
		this.message = messageEntity;
	}

	@Override
	public final void onLoadResource(WebView webView, String str) {
		super.onLoadResource(webView, str);
	}

	@Override
	public final void onPageFinished(WebView webView, String str) {
		super.onPageFinished(webView, str);
	}

	@Override
	public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
		super.onPageStarted(webView, str, bitmap);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
		// The value starts as true, so an exception thrown before any branch sets it still returns
		// true and stops the WebView from loading the URL.
		boolean handled = true;
		Context context = webView.getContext();
		new StringBuilder(strings[6]).append(str);
		Logger.info();
		try {
			// The report payload is the URL put into the strings[4] pattern, built once and shared
			// by every reporting branch.
			String format = String.format(strings[4], new Object[] { str });
			// The openExternally flag wins over every URL check, so such messages send all links
			// to an outside activity.
			if (this.message.openExternally) {
				context.startActivity(new Intent(strings[19], Uri.parse(str)));
				ReportHelper.reportAction(this.message.messageId, 1016, format, Globals.appContext);
				handled = true;
			} else if (str.endsWith(strings[11])) {
				Intent intent2 = new Intent(strings[19]);
				intent2.setDataAndType(Uri.parse(str), strings[5]);
				webView.getContext().startActivity(intent2);
				handled = true;
			} else if (str.endsWith(strings[16]) || str.endsWith(strings[17])) {
				Intent intent3 = new Intent(strings[19]);
				intent3.setDataAndType(Uri.parse(str), strings[2]);
				webView.getContext().startActivity(intent3);
				handled = true;
			} else if (str.startsWith(strings[21])) {
				webView.loadUrl(str);
				ReportHelper.reportAction(this.message.messageId, 1016, format, Globals.appContext);
				handled = true;
			} else {
				// A null URL or one with an unknown prefix returns false, leaving the WebView to
				// load it normally.
				if (str == null || !str.startsWith(strings[20])) {
					handled = false;
				} else {
					if (str.lastIndexOf(strings[18]) < 0 && !str.startsWith(strings[20])) {
						str = str.indexOf("") > 0 ? str + strings[13] : str + strings[9];
						str.lastIndexOf(strings[18]);
					}
					int indexOf = str.indexOf("");
					String substring = str.substring(0, indexOf);
					String substring2 = str.substring(indexOf);
					new StringBuilder(strings[15]).append(substring);
					Logger.debug();
					new StringBuilder(strings[10]).append(substring2);
					Logger.debug();
					Intent intent = null;
					if (substring.startsWith(strings[20])) {
						String[] split = substring.split("");
						// An intent is built only when the split yields exactly two parts.
						// Otherwise nothing is launched, but the action is still reported.
						if (split != null && split.length == 2) {
							// The first extra runs from 6 characters past the start of the
							// strings[12] match up to the strings[1] match. The second extra takes
							// everything from 9 characters past that match.
							int indexOf2 = substring2.indexOf(strings[12]) + 6;
							int indexOf3 = substring2.indexOf(strings[1]);
							String substring3 = substring2.substring(indexOf2, indexOf3);
							String substring4 = substring2.substring(indexOf3 + 9);
							String[] strArr = {split[1]};
							intent = new Intent(strings[3]);
							intent.setType(strings[8]);
							intent.putExtra(strings[14], strArr);
							intent.putExtra(strings[7], substring3);
							intent.putExtra(strings[0], substring4);
						}
					}
					if (intent != null) {
						context.startActivity(intent);
					}
					ReportHelper.reportAction(this.message.messageId, 1016, format, Globals.appContext);
					handled = true;
				}
			}
		} catch (Exception e) {
			Logger.error();
		}
		return handled;
	}
}
