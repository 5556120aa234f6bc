/*
 * A Dialog that, when given a theme, inflates a content layout in its constructor. The
 * two-argument form uses R.layout.dialog.
 */
package com.welratec.reader.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.welratec.reader.R;

public class LoadDialog extends Dialog {
	Context context;

	/**
	 * This form sets no content view, so the caller has to provide one before showing.
	 */
	public LoadDialog(Context context) {
		super(context);
		this.context = context;
	}

	public LoadDialog(Context context, int theme) {
		this(context, theme, R.layout.dialog, 220, 75);
	}

	public LoadDialog(Context context, int theme, int dialogLayout, int dialogWidth, int dialogHeight) {
		super(context, theme);

		// The content is set here in the constructor, so it is in place before onCreate runs when
		// the dialog is first shown.
		setContentView(dialogLayout); // 布局文件
		this.context = context;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
