/*
 * Shows a dialog with a loading image that spins as soon as the dialog is built. The theme-only
 * constructor passes a default loading layout to the five-argument one, which sets the content,
 * finds the image and starts the animation on it.
 */
package com.weibo.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.weibo.android.R;

public class WeiboDialog extends Dialog {

	Context context = null;

	/**
	 * Sets no content view, so no loading image is shown and no animation runs.
	 */
	public WeiboDialog(Context context) {
		super(context);
		this.context = context;
	}

	public WeiboDialog(Context context, int theme) {
		this(context, theme, R.layout.loading_dialog, 220, 75);
	}

	public WeiboDialog(Context context, int theme, int resLayout, int width,
			int height) {
		super(context, theme);
		// The content view must be set before findViewById, because the progress image lives in
		// this layout.
		this.setContentView(resLayout);
		this.context = context;
		ImageView imageview = (ImageView) this.findViewById(R.id.load_progressBar);
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context,R.anim.loading_progress);
		imageview.startAnimation(hyperspaceJumpAnimation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
