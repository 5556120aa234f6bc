/*
 * A ViewPager subclass that adds no behaviour, only the two standard constructors used from code
 * and from XML.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ReaderPager extends ViewPager{
	public ReaderPager(Context context) {
		super(context);
	}

	public ReaderPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
