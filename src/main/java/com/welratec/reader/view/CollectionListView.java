/*
 * A ListView that measures itself with a very large at-most height, so it reports the height of
 * all its rows instead of a height that makes it scroll.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CollectionListView extends ListView {

	public CollectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CollectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CollectionListView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Shifting right by 2 keeps the size within the 30 bits MeasureSpec holds for size, since
		// the top two bits carry the mode.
		int expendSpec = MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expendSpec);  

	}

	
}
