/*
 * WebView subclass that only passes its constructor arguments to WebView and adds no behaviour of
 * its own.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PagerWebView extends WebView {

	public PagerWebView(Context context) {
		super(context);

	}

	public PagerWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

}
