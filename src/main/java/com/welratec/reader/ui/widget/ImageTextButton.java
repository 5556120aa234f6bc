/*
 * A compound button that inflates a background image, a text and a hidden overlay image into
 * itself. It exposes setters for the image, the text and the text color, and showUpImage reveals
 * the overlay and swaps the container background. Only the two-argument constructor inflates the
 * layout; after the one-argument constructor the child fields stay null.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welratec.reader.R;

public class ImageTextButton extends LinearLayout {

    public ImageTextButton(Context context) {
        super(context);
    }

    private ImageView backgroundImage;
    private TextView contentText;
    private RelativeLayout imageButton;
    private ImageView upImage;

    public ImageTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 加载子View布局
        LayoutInflater.from(context).inflate(R.layout.image_text_buttton, this, true);
        backgroundImage = (ImageView) findViewById(R.id.iv_bgimage);
        contentText = (TextView) findViewById(R.id.tv_content);
        imageButton = (RelativeLayout) findViewById(R.id.rl_imagebtn);
        upImage = (ImageView) findViewById(R.id.iv_upimage);
    }

    public void setDefaultImageResource(int resId) {
        backgroundImage.setImageResource(resId);
    }

    public void setDefaultTextViewText(String str) {
        contentText.setText(str);
    }

    /**
     * Makes the overlay visible and switches the container to the second background; nothing in
     * this class hides it again.
     */
    public void showUpImage() {
        upImage.setVisibility(View.VISIBLE);
        imageButton.setBackgroundResource(R.drawable.imagetext_button_bg2);
    }

    public void setTextColor(int color) {
        contentText.setTextColor(color);
    }

}
