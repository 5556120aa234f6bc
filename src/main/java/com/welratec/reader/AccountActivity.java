/*
 * Shows the signed-in account's profile and sends each editable field to a separate editing
 * screen. At creation it wires the click handlers and, if an account name came in the intent
 * extras and the network is reachable, requests the profile from the server. A successful reply
 * fills the fields, stores the balance in settings and saves the profile to the local database on
 * a background thread. onResume re-reads that local copy so edits made elsewhere show on return,
 * but only after a first load has set userInfo. Logout clears settings and web cookies after a
 * confirmation dialog.
 */
package com.welratec.reader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.AccountInfo;
import com.welratec.reader.bean.UserInfo;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.FileUtils;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AccountActivity extends BaseActivity {
	private UserInfo userInfo;
	private String accoutName;

    private static final String SLIP_TAG = " ";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity);
        // initPage must run first because loadData reads the accoutName it sets.
        initPage();
        loadData();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // On first creation the server reply is still pending, so userInfo is null here and
        // reloadUserInfo does nothing.
        reloadUserInfo();
    }

    private void reloadUserInfo() {
        // Local data is read only after a network load has succeeded once; if the database lookup
        // returns null, userInfo becomes null, the fields keep their old text and the field rows
        // stop responding.
        if (userInfo != null) {
            SQLiteUtil sqllite = new SQLiteUtil(this);
            userInfo = sqllite.getMyAccount(AppSetting.getUserID(this));
            if (userInfo != null) {
                setAccountInfo(userInfo);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The field rows read userInfo, so they do nothing until account data has loaded.
     */
    @Override
	public void onClick(View v) {
		Bundle bundle;
		Intent intent;
		// Password change, logout and back read nothing from userInfo, so they work before the
		// profile loads.
		if (userInfo == null && v.getId() != R.id.logout && v.getId() != R.id.back_btn
				&& v.getId() != R.id.change_password) {
			return;
		}
		switch (v.getId()) {
		case R.id.change_password:
			intent = new Intent(AccountActivity.this,ChangeUserInfoActivity.class);
			bundle = new Bundle();
			bundle.putString("titleName",getResources().getString(R.string.password));
			bundle.putString("userType",Constant.InfoType.PASSWORD.getType());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.change_nick_name:
			intent = new Intent(AccountActivity.this,ChangeUserInfoActivity.class);
			bundle = new Bundle();
			bundle.putString("titleName",getResources().getString(R.string.nick_name));
			// The alias goes through the same null filtering and URL decoding used in
			// setAccountInfo, so the editor starts with the text shown on screen.
			bundle.putString("nickName",getDecodeString(getNotNullStr(userInfo.getAlias())));
			bundle.putString("userType",Constant.InfoType.NICK_NAME.getType());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.user_name_layout:
			intent = new Intent(AccountActivity.this,ChangeUserInfoActivity.class);
			bundle = new Bundle();
			bundle.putString("titleName",getResources().getString(R.string.user_name));
			bundle.putString("userName",userInfo.getName());
			bundle.putString("userType",Constant.InfoType.USER_NAME.getType());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.phone_layout:
			intent = new Intent(AccountActivity.this,ChangeUserInfoActivity.class);
			bundle = new Bundle();
			bundle.putString("titleName",getResources().getString(R.string.phone));
            bundle.putString("phone", userInfo.getMobile());
            bundle.putString("userType", Constant.InfoType.PHONE.getType());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.address_layout:
			intent = new Intent(AccountActivity.this,ChangeUserInfoActivity.class);
			bundle = new Bundle();
			bundle.putString("titleName",getResources().getString(R.string.address));
			bundle.putString("userType",Constant.InfoType.ADDRESS.getType());
			bundle.putString("address",userInfo.getAddress());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.post_code_layout:
			intent = new Intent(AccountActivity.this,ChangeUserInfoActivity.class);
			bundle = new Bundle();
			bundle.putString("titleName",getResources().getString(R.string.post_code));
			bundle.putString("postCode",userInfo.getZip());
			bundle.putString("userType",Constant.InfoType.POST_CODE.getType());
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.logout:
            // Logout takes effect only on the positive button; the negative button just dismisses
            // the dialog.
            new AlertDialog.Builder(this).setMessage("您是否确定退出?").
                    setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Settings and web cookies are cleared before the screen closes, so no
                            // later screen still sees the old session.
                            AppSetting.logout(AccountActivity.this);
                            FileUtils.clearWebViewCookie(AccountActivity.this);
                            AccountActivity.this.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
			break;
		case R.id.back_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	public void initPage() {
	    // The activity must be started with extras, because getExtras returns null otherwise and
	    // this line would throw.
	    accoutName = getIntent().getExtras().getString("accoutName");
		setTitleName(R.string.my_account);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.logout).setOnClickListener(this);
		findViewById(R.id.change_nick_name).setOnClickListener(this);
		findViewById(R.id.change_password).setOnClickListener(this);
		findViewById(R.id.user_name_layout).setOnClickListener(this);
		findViewById(R.id.post_code_layout).setOnClickListener(this);
		findViewById(R.id.phone_layout).setOnClickListener(this);
		findViewById(R.id.address_layout).setOnClickListener(this);
	}
	
	private void loadData() {
        final SQLiteUtil sqllite = new SQLiteUtil(this);
        // A missing or empty name skips the request, leaving the fields blank and only the logout,
        // back and password rows active.
        if (accoutName != null && !"".equals(accoutName)) {
            if (!NetWorkTool.isAccessNetwork(AccountActivity.this)) {
                Constant.setNetwork(AccountActivity.this);
            } else {
                // The progress dialog opened here is closed in onFailure and at the end of
                // onSuccess.
                openDialog();
                String accountName = accoutName;
                String key = Constant.KEY;

                RequestParams params = new RequestParams();
                params.put("mobileType", "0");
                params.put("method", getString(R.string.getUserInfo));
                params.put("username", accoutName);
                params.put("key", Constant.KEY);
                // The sign is an MD5 of the same account name and key sent in the other params,
                // followed by a fixed suffix.
                params.put("sign", MD5Util.getMD5Encoding(accountName + key
                        + "SIGN_SECRET_PLACEHOLDER"));
                params.put("fileType", "json");

                SpiderHttpClient.get(this, getString(R.string.readerUserMethod), params,
                        new GsonHttpResponseHandler<AccountInfo>(AccountInfo.class) {

                            @Override
                            public void onFailure(Throwable error) {
                                closeDialog();
                                showToast(R.string.network_error);
                            }

                            @Override
                            public void onSuccess(AccountInfo accountInfo) {
                                if (isRequestSuccess(accountInfo.getResult())) {
                                    userInfo = accountInfo.getUserInfo();
                                    // The user ID comes from settings, not from the reply, so the
                                    // stored record matches the ID that reloadUserInfo later looks
                                    // up.
                                    userInfo.setUserId(AppSetting.getUserID(AccountActivity.this));
                                    setAccountInfo(userInfo);
                                    AppSetting.setAccoutPrice(AccountActivity.this,
                                            userInfo.getBalance());
                                    // The database write runs off the main thread so the callback
                                    // does not block the UI.
                                    new Thread(new Runnable() {
                                        public void run() {
                                            sqllite.insertMyAccount(userInfo);
                                        }
                                    }).start();
                                } else {
                                    // A reply whose result code is not a success leaves userInfo
                                    // unset, so the field rows stay inactive.
                                    networkHint();
                                }
                                closeDialog();
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                Log.e("account", getRequestURI().toString());
                            }

                        });
            }
		}
	}
	
	private void setAccountInfo(UserInfo userInfo) {
		// Fills every field from one UserInfo, whether it came from the server or from the local
		// database.
		TextView accout_name = (TextView) findViewById(R.id.accout_name);
		accout_name.setText(userInfo.getUsername());
		
		TextView nickName = (TextView) findViewById(R.id.nick_name);
		nickName.setText(getDecodeString(getNotNullStr(userInfo.getAlias())));
		
		TextView userName = (TextView) findViewById(R.id.user_name);
		userName.setText(getNotNullStr(userInfo.getName()));
		
		TextView phone = (TextView) findViewById(R.id.phone);
		phone.setText(getNotNullStr(userInfo.getMobile()));
		
		TextView address = (TextView) findViewById(R.id.address);
		// The four address parts are joined with no separators, e.g. "A", "B", "C", "D" gives
		// "ABCD"; a null part appears as the text "null", because Java string concatenation does
		// that.
		address.setText(userInfo.getProvince() + userInfo.getCity() + userInfo.getRegion() + userInfo.getAddress());
		
		TextView postCode = (TextView) findViewById(R.id.post_code);
		postCode.setText(userInfo.getZip());
	}
	
	private String getNotNullStr(String str) {
        // Empty input, null and the literal text "null" in any case all give "", e.g. "NULL"
        // becomes "".
        return (TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str)) ? "" : str;
	}
	
	/** 
     * URL-decode the given string as UTF-8.
     *  
     * @param str Input need decode data. 
     * @return String If decode success, return the decoded data, else return an empty string. 
     */  
	private  String getDecodeString(String str) {
        // Starts as "" so an unsupported encoding returns an empty string. Decoding turns '+' into
        // a space, e.g. "a%20b+c" becomes "a b c".
        String result = "";
		try {
			result = URLDecoder.decode(str, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

    @Override
    protected void onDestroy() {
        // Drops the profile reference before the base class tears the activity down.
        userInfo = null;
        super.onDestroy();
    }

}
