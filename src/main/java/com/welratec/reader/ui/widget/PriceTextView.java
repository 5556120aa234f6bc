/*
 * TextView whose setTxt passes its argument through PriceFormatter.formatPrice and shows the
 * result; the constructors that take XML attributes also turn on anti-aliasing for the text paint.
 */
package com.welratec.reader.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welratec.reader.util.PriceFormatter;

public class PriceTextView extends TextView {
	
	public PriceTextView(Context context) {
		super(context);
	}

	public PriceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public PriceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initPaint();
	}
	
	private void initPaint() {
		this.getPaint().setAntiAlias(true);
	}
	
	
	/**
     * 将文本按价格格式显示
     */
    public void setTxt(CharSequence text) {
    	// String.valueOf turns a null argument into the string "null", which formatPrice then
    	// receives; plain setText is not overridden, so only setTxt formats.
    	String priceStr = String.valueOf(text); 
    	setText(PriceFormatter.formatPrice(priceStr));
    }

}
