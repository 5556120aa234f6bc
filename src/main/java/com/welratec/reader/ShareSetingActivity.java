/*
 * Settings screen that links or unlinks share accounts through the Umeng social SDK and stores
 * each account's on/off flag in AppSetting. A checkbox click reads the box's new state and either
 * starts OAuth through oAuthShare or removes the stored authorization through deleteOauth, passing
 * the key the flag is saved under. onResume reloads the Sina checkbox from the stored flag, and
 * the callbacks call onResume after failures and deletions so the box returns to what was stored.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.welratec.reader.store.AppSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

/**
 * 分享设置界面
 */
public class ShareSetingActivity extends BaseActivity {

    private CheckBox sinaWeibo;

    private CheckBox qqSpace;

    private CheckBox weixin;

    private CheckBox friends;

    /**
     * Same service descriptor as the share screen.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share",
            RequestType.SOCIAL);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_setting_activity);
        this.initPage();
    }

    /**
     * The checkbox has already toggled when onClick runs, so isChecked reports the state the user
     * asked for.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                this.finish();
                break;
            // Each case pairs a platform with the AppSetting key its flag is stored under, such as
            // WEIXIN_CIRCLE with "weixin_friends".
            case R.id.weixin_setting: {
                boolean check = weixin.isChecked();
                if (check) {
                    oAuthShare(SHARE_MEDIA.WEIXIN, "weixin");
                } else {
                    deleteOauth(SHARE_MEDIA.WEIXIN, "weixin");
                }
                break;
            }
            case R.id.friends_setting: {
                boolean check = friends.isChecked();
                if (check) {
                    oAuthShare(SHARE_MEDIA.WEIXIN_CIRCLE, "weixin_friends");
                } else {
                    deleteOauth(SHARE_MEDIA.WEIXIN_CIRCLE, "weixin_friends");
                }
                break;
            }
            case R.id.sina_setting: {
                boolean check = sinaWeibo.isChecked();
                if (check) {
                    oAuthShare(SHARE_MEDIA.SINA, "sina");
                } else {
                    deleteOauth(SHARE_MEDIA.SINA, "sina");
                }
                break;
            }
            case R.id.qq_space_setting: {
                boolean check = qqSpace.isChecked();
                if (check) {
                    oAuthShare(SHARE_MEDIA.QZONE, "qq_space");
                } else {
                    deleteOauth(SHARE_MEDIA.QZONE, "qq_space");
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Registers this activity's click listener on the back button and the Sina checkbox.
     */
    private void initPage() {
        this.setTitleName(R.string.share_conf);
        View backBtn = findViewById(R.id.back_btn);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        findViewById(R.id.menu_btn).setVisibility(View.GONE);
        sinaWeibo = (CheckBox) findViewById(R.id.sina_setting);
        sinaWeibo.setOnClickListener(this);
    }

    private void deleteOauth(SHARE_MEDIA platform, final String targetType) {
        mController.deleteOauth(this, platform, new SocializeListeners.SocializeClientListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(int status, SocializeEntity entity) {
                // Only status 200 clears the stored flag; with any other status the flag stays,
                // and the onResume call then re-checks the box from it.
                if (status == 200) {
                    Toast.makeText(ShareSetingActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    AppSetting.setShareSetting(ShareSetingActivity.this, targetType, false);
                } else {
                    Toast.makeText(ShareSetingActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                }
                ShareSetingActivity.this.onResume();
            }
        });
    }

    private void oAuthShare(SHARE_MEDIA platform, final String shareType) {
        mController.doOauthVerify(this, platform, new SocializeListeners.UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA arg0) {
                Toast.makeText(ShareSetingActivity.this, "授权开始", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(SocializeException arg0, SHARE_MEDIA arg1) {
                Toast.makeText(ShareSetingActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                // Error and cancel re-sync the checkbox from the stored flag, which unchecks it
                // when the flag was never set.
                ShareSetingActivity.this.onResume();
            }

            @Override
            public void onComplete(Bundle arg0, SHARE_MEDIA arg1) {
                // Success stores true without re-syncing, since the box is already checked.
                Toast.makeText(ShareSetingActivity.this, "授权完成", Toast.LENGTH_SHORT).show();
                // 设置中心更新微博授权状态
                AppSetting.setShareSetting(ShareSetingActivity.this, shareType, true);

            }

            @Override
            public void onCancel(SHARE_MEDIA arg0) {
                Toast.makeText(ShareSetingActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                ShareSetingActivity.this.onResume();
            }

        });
    }

    @Override
    protected void onResume() {
        // The checkbox is set from storage here, which is what the callbacks rely on when they
        // call onResume.
        boolean setting = AppSetting.getShareSetting(this, "sina");
        sinaWeibo.setChecked(setting);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
