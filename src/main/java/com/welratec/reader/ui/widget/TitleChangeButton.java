/*
 * A two-way toggle shown at the top of a screen, with an alternate single-label mode. Each
 * constructor inflates the layout into this view and binds its fields. A tap on the left or right
 * title goes through onClickTitle to a select method, which swaps the two sides' backgrounds and
 * text colours and reports the chosen side to the listener. setTitles fills both sides, while
 * setOneButton hides the pair and shows one label instead.
 */
package com.welratec.reader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welratec.reader.R;

/**
 * 切换顶部的button
 */

public class TitleChangeButton extends LinearLayout {

    @Bind(R.id.tv_title_left)
    TextView tvLeft;
    @Bind(R.id.tv_title_right)
    TextView tvRight;
    @Bind(R.id.ll_two_button)
    LinearLayout llTwoButton;
    @Bind(R.id.tv_one_button)
    TextView tvOneButton;
    private CheckTitleListener checkTitleListener;

    public TitleChangeButton(Context context) {
        super(context);
        initView(context, null);
    }

    public TitleChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TitleChangeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflating with this view as the root attaches the layout's views here, so the bind that
     * follows can find them by id; reversing the two steps leaves the fields null.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.lay_title_button, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_title_left, R.id.tv_title_right})
    void onClickTitle(View view) {
        // Both titles share this handler, so the view id decides which side is selected; any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.tv_title_left:
                selectLeft();
                break;
            case R.id.tv_title_right:
                selectRight();
                break;
        }
    }

    /**
     * Left selected: the left side gets bg_black_left with color_ffffff text and the right gets
     * the line background with color_030303 text, then the listener receives 1. selectRight
     * mirrors this and sends 2. The listener must be set before either title is tapped.
     */
    private void selectLeft() {
        tvLeft.setBackgroundResource(R.drawable.bg_black_left);
        tvRight.setBackgroundResource(R.drawable.bg_white_line_black_right);
        tvLeft.setTextColor(getResources().getColor(R.color.color_ffffff));
        tvRight.setTextColor(getResources().getColor(R.color.color_030303));
        checkTitleListener.onTitleSelected(1);
    }

    private void selectRight() {
        tvLeft.setBackgroundResource(R.drawable.bg_white_line_black_left);
        tvRight.setBackgroundResource(R.drawable.bg_black_right);
        tvLeft.setTextColor(getResources().getColor(R.color.color_030303));
        tvRight.setTextColor(getResources().getColor(R.color.color_ffffff));
        checkTitleListener.onTitleSelected(2);
    }

    public void setTitles(int strLeft, int strRight) {
        tvLeft.setText(strLeft);
        tvRight.setText(strRight);
    }

    public void setTitles(String strLeft, String strRight) {
        tvLeft.setText(strLeft);
        tvRight.setText(strRight);
    }

    /**
     * Hides the two-title row and shows the single label instead; nothing in this class switches
     * back to two titles.
     */
    public void setOneButton(int title) {
        llTwoButton.setVisibility(GONE);
        tvOneButton.setVisibility(VISIBLE);
        tvOneButton.setText(title);
    }

    public void setOneButton(String title) {
        llTwoButton.setVisibility(GONE);
        tvOneButton.setVisibility(VISIBLE);
        tvOneButton.setText(title);
    }

    public void setCheckTitleListener(CheckTitleListener checkTitleListener) {
        this.checkTitleListener = checkTitleListener;
    }

    public interface CheckTitleListener {
        void onTitleSelected(int position);
    }

}
