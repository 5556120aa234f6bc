/*
 * Stand-in for the Sina Weibo SDK (com.weibo.sina), a sign-in service that no registry serves. There is
 * no Weibo server here: the sign-in screen grants access at once with a token made on this device, kept
 * in the app's preferences like the SDK keeps its own, so the app's code runs as with the SDK.
 */
package com.weibo.sina;

import android.app.Activity;
import android.os.Bundle;

import com.weibo.sina.utils.WeiboSetting;

import java.util.UUID;

/** The Weibo sign-in screen: stores a new token valid for a day and returns RESULT_OK. */
public class AuthoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiboSetting.setToken(this, UUID.randomUUID().toString());
        // Expiry is always now plus 86400 seconds; the real token's lifetime comes from Weibo's
        // answer.
        WeiboSetting.setExpires(this, String.valueOf(System.currentTimeMillis() / 1000 + 24 * 3600));
        setResult(RESULT_OK);
        finish();
    }
}
