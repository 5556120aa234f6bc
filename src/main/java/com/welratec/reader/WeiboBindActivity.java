/*
 * Lets the user bind or unbind a Sina Weibo account with a single checkbox. The stored token
 * decides the checkbox state and icon each time the screen resumes. Checking the box starts
 * AuthoActivity for a result. Unchecking it, or an authorization that does not return RESULT_OK,
 * clears the stored token and expiry and grays the icon.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.weibo.sina.AuthoActivity;
import com.weibo.sina.utils.WeiboSetting;

public class WeiboBindActivity extends BaseActivity {
    private LinearLayout moreTab;
    private int redColor;
    private ImageView sinaImageview;
    private CheckBox sinaCB;
    /**
     * Passed to startActivityForResult and matched again in onActivityResult to recognise the
     * authorization result.
     */
    public static final int REQUEST_ACTIVITY_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weibobind_activity);
        initPage();
    }

    private void initPage() {
        setTitleName(R.string.weibo_bind);
        moreTab = (LinearLayout) findViewById(R.id.navigation_more);
        redColor = getResources().getColor(R.color.tab_text_red);
        sinaImageview = (ImageView) findViewById(R.id.sina_imageView);
        sinaCB = (CheckBox) findViewById(R.id.sina_checkBox);
        initButtomBar(this);
        findViewById(R.id.back).setOnClickListener(this);
        sinaCB.setOnClickListener(this);
        initSlideMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeButtomItemBackGuound();
        moreTab.setBackgroundResource(R.drawable.tab_press_focus);
        setTabLayoutColor(moreTab, redColor);
        // The binding state is refreshed on every resume, so the screen reflects the token saved
        // by AuthoActivity when the user returns from it.
        setWeiboBind();
    }

    private void setWeiboBind() {
        String token = WeiboSetting.getToken(this);
        boolean selected = false;
        // A null or empty token counts as unbound, which gives an unchecked box and a gray icon.
        // Any other token counts as bound.
        if (token != null && !"".equals(token)) {
            selected = true;
        }
        bindWeibo(sinaCB, sinaImageview, selected ? R.drawable.weibo_sina : R.drawable.weibo_sina_gray, selected);
    }

    private void bindWeibo(CheckBox checkBox, ImageView weiboImg, int weiboResID, boolean isSelected) {
        checkBox.setChecked(isSelected);
        weiboImg.setImageDrawable(getResources().getDrawable(weiboResID));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!isClick && pagerIndex == 0) {
            viewPager.setCurrentItem(1);
        }
    }

    protected void onDestroy() {
        moreTab = null;
        super.onDestroy();
    };

    @Override
    public void onClick(View v) {
        if (!super.clickButtomBar(v)) {
            switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sina_checkBox:
                // The checkbox has already toggled itself when its click listener runs, so
                // isChecked gives the state the user just chose.
                if (sinaCB.isChecked()) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.setClass(this, AuthoActivity.class);
                    bundle.putString("com.weibo.android.titleName", getResources().getString(R.string.weibo_title));
                    intent.putExtras(bundle);
                    this.startActivityForResult(intent, REQUEST_ACTIVITY_CODE);
                } else {
                    unBindWeibo();
                    Toast.makeText(this, R.string.unbind, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    private void unBindWeibo() {
        // Empty strings make setWeiboBind treat the account as unbound on later resumes.
        WeiboSetting.setToken(this, "");
        WeiboSetting.setExpires(this, "");
        bindWeibo(sinaCB, sinaImageview, R.drawable.weibo_sina_gray, false);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        case REQUEST_ACTIVITY_CODE:
            if (resultCode == RESULT_OK) {
                // On success only a toast is shown here. The checkbox and icon are updated by
                // setWeiboBind in the onResume that follows.
                Toast.makeText(this, R.string.bind_sucess, Toast.LENGTH_LONG).show();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The click already checked the box, so a failed or cancelled
                        // authorization must uncheck it and clear any stored credentials.
                        unBindWeibo();
                        Toast.makeText(WeiboBindActivity.this, R.string.bind_error, Toast.LENGTH_LONG).show();
                    }
                });
            }
            break;

        default:
            break;
        }
    }
}
