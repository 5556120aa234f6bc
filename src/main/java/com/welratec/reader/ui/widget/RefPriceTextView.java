/*
 * Reference-price label that every constructor sets up to draw its text struck through and
 * anti-aliased; setTxt formats its argument with PriceFormatter.formatPrice before showing it.
 */
package com.welratec.reader.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welratec.reader.util.PriceFormatter;

/**
 * 带删除线的参考价文本
 */
public class RefPriceTextView extends TextView {
	
	public RefPriceTextView(Context context) {
		super(context);
		initPaint();
	}

	public RefPriceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public RefPriceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RefPriceTextView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initPaint();
	}
	
	private void initPaint() {
		// setFlags replaces the paint's whole flag set rather than adding to it, which is why
		// anti-aliasing is switched on again in the next line.
		this.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		this.getPaint().setAntiAlias(true);
	}
	
	/**
     * 将文本按价格格式显示
     */
    public void setTxt(CharSequence text) {
    	// A null argument becomes the string "null" before formatting; setText itself still shows
    	// text unformatted.
    	String priceStr = String.valueOf(text); 
    	setText(PriceFormatter.formatPrice(priceStr));
    }

}
