/*
 * Signs a user in with a user name and password through the passport service and shows the
 * outcome. onClick sends the login button to login(), which checks the input, calls the passport
 * service and stores the reply in fields. The callback then posts a message to the Handler, which
 * reads those fields to show an error or to save the user, optionally open the Activity named in
 * the "fromClass" extra, and close. The show-password and auto-login checkboxes are persisted
 * through AppSetting and restored in onCreate.
 */
package com.welratec.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.net.spider.util.NetWorkTool;
import com.welratec.mobile.passport.SpiderPassport;
import com.welratec.mobile.passport.entity.UserInfo;
import com.welratec.mobile.passport.entity.UserLoginResult;
import com.welratec.mobile.passport.net.SpiderHttpCallbackImpl;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录模块
 */
public class LoginActivity extends BaseActivity {

	private EditText userNameEdit;
	private EditText userPwdEdit;
	private CheckBox showPasswdCB;
	private CheckBox autoLoginCB;
	/**
	 * Class name taken from the "fromClass" extra; when it is set, a successful login opens that
	 * Activity before this one closes.
	 */
	private String fromClass;
	/**
	 * Result code from the last login reply, where "0" means success; it must be set before
	 * SUCCESS_GETDATA is handled.
	 */
	private String result;
	// 用户名
	private String userName;
	// 密码
	private String password;
	private String customerid;

	private String message;


	/**
	 * Created during construction on the main thread, so the message handling runs there, after
	 * the login callbacks have filled the result, message and customerid fields.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS_GETDATA:// 请求成功
				if (result.equals("0")) {// 获取数据成功
					Toast.makeText(LoginActivity.this, "登录成功", 300).show();
					AppSetting.setUserInfo(LoginActivity.this,userName,customerid);
					if (!StringUtils.isEmpty(fromClass)) {
						try {
							// A class name that cannot be loaded or started is ignored, and the
							// screen still closes.
							Intent intent = new Intent(LoginActivity.this, Class.forName(fromClass));
							startActivity(intent);
						} catch (Exception e) {
						}
					}
					finish();
				} else {
					alertDialog("", message);
				}
				break;
			case FAIL_GETDATA:// 请求失败
				Object object = msg.obj;
				String msgStr;
				if(object == null){
					msgStr="登录失败";
				}else{
					// The failure message carries the service's error text as obj; a null obj
					// falls back to a generic failure message.
					msgStr=(String) object;
				}
				alertDialog("", msgStr);
				break;
			}
		}
	};

	/**
	 * 登录模块
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		fromClass = this.getIntent().getStringExtra("fromClass");
		initPage();
		ifShowPasswd();// 设置显示密码或不显示
		ifAutoLogin();// 设置自动登录或不自动登录
	}

	/**
	 * 页面初始化
	 */
	private void initPage() {
		setTitleName(R.string.login);
		userNameEdit = (EditText) findViewById(R.id.email_edit);
		userPwdEdit = (EditText) findViewById(R.id.passwd_edit);
		showPasswdCB = (CheckBox) findViewById(R.id.show_passwd_cb);
		autoLoginCB = (CheckBox) findViewById(R.id.auto_login_cb);
		showPasswdCB.setOnClickListener(this);
		autoLoginCB.setOnClickListener(this);

		View view = findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);

		view = findViewById(R.id.menu_btn);
		view.setVisibility(View.GONE);

		findViewById(R.id.register_btn).setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);

		// Pre-fills the last user name saved by AppSetting.
		userNameEdit.setText(AppSetting.getUserName(this));
	}

	// 显示输入框，并获取焦点
	private void showEditFocus() {
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 1 is InputMethodManager.SHOW_IMPLICIT.
		imm.showSoftInput(userNameEdit, 1);
	}

	/**
	 * 设置显示密码或不显示
	 */
	private void ifShowPasswd() {
		if (AppSetting.getLoginShowPasswd(this)) {
			showPasswdCB.setChecked(true);
			userPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			showPasswdCB.setChecked(false);
			userPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	/**
	 * 设置是否自动登录
	 */
	private void ifAutoLogin() {
		if (AppSetting.getLoginAutoLogin(this)) {
			autoLoginCB.setChecked(true);
		} else {
			autoLoginCB.setChecked(false);
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		case R.id.show_passwd_cb:
			ShowPasswdCheckListaner();
			break;
		case R.id.auto_login_cb:
			AutoLoginCheckListaner();
			break;

		case R.id.register_btn:
			Intent registerActToLogin = new Intent(LoginActivity.this,
					RegisterActivity.class);
			hidenEditFocus();
			// The register screen's result comes back to onActivityResult under request code 123.
			startActivityForResult(registerActToLogin, 123);
			break;

		case R.id.login_btn:// 登录
			login();
			break;
		default:
			break;
		}
	}

	/**
	 * 显示密码
	 */
	private void ShowPasswdCheckListaner() {
		if (showPasswdCB.isChecked()) {
			AppSetting.setLoginShowPasswd(this, true);
			userPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			AppSetting.setLoginShowPasswd(this, false);
			userPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}

	/**
	 * 自动登录
	 */
	private void AutoLoginCheckListaner() {
		if (autoLoginCB.isChecked()) {
			AppSetting.setLoginAutoLogin(this, true);
		} else {
			AppSetting.setLoginAutoLogin(this, false);
		}
	}

	/**
	 * 登录
	 */
	private void login() {
		// 判断网络情况
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			return;
		}
		if (check()) {
			hidenEditFocus();
			openDialog();
			SpiderPassport.userLogin(this, userName, password,
					new SpiderHttpCallbackImpl<UserLoginResult>(
							UserLoginResult.class) {
						@Override
						public void onSuccess(UserLoginResult resultInfo) {
							super.onSuccess(resultInfo);
							result = resultInfo.getResult();
							message = resultInfo.getMessage();
							UserInfo info = resultInfo.getResultInfo();
							if (info!=null) {
								try {
									// URL-decodes the user id as UTF-8 before saving it, e.g.
									// "a%2Bb" becomes "a+b", while a literal "+" becomes a space.
									String customerId = URLDecoder.decode((info.getUserId()), "utf-8");
									info.setUserId(customerId);
									customerid = info.getUserId();
								} catch (UnsupportedEncodingException e) {
									e.printStackTrace();
								}
								
							}
							// Dialog handling and user feedback go through the Handler; this
							// callback only records the reply.
							handler.sendEmptyMessage(SUCCESS_GETDATA);
							closeDialog();
						}

						@Override
						public void onFailure(String errorCode, String errorMsg,
								Exception ex) {
							super.onFailure(errorCode, errorMsg, ex);
							message = errorMsg;
							// Passes the error text as the message object so the Handler can show
							// it.
							handler.sendMessage(handler.obtainMessage(FAIL_GETDATA, message));
							closeDialog();
						}
					});
		}
	}

	/**
	 * 隐藏软键盘
	 */
	private void hidenEditFocus() {
		try {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// If no view has focus, getCurrentFocus returns null and the exception is swallowed,
			// so the keyboard stays as it is.
			imm.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	/**
	 * 判断是邮箱还是手机
	 * 
	 * @return
	 * 		0-表示邮箱
	 * 		1-电话
	 */
	private String getNameType() {
		// Returns "0" for an e-mail-style name and "1" for anything else.
		return StringUtils.isEmail(userName) ? "0" : "1";
	}

	/**
	 * 效验数据
	 * 
	 * @return true 成功
	 */
	private boolean check() {
		// 分别获取填写的用户名和密码
		userName = userNameEdit.getText().toString().trim()
				.replaceAll("\\s*", "");
		// Both fields have all whitespace removed, not only the ends, e.g. " ab c " becomes "abc",
		// so "12 34 5" becomes "12345" and then fails the six-character minimum.
		password = userPwdEdit.getText().toString().trim()
				.replaceAll("\\s*", "");
		if ("".equals(userName)) {
			Toast.makeText(this, "请输入用户名", 300).show();
		} else if ("".equals(password)) {
			Toast.makeText(this, "请输入密码", 300).show();
		} else if (password.length() < 6) {
			Toast.makeText(this, "密码位数不够", 300).show();
		} else {
			// True only when the user name is present and the password has at least six
			// characters; each other case shows a toast and returns false.
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Closes this screen too when registration returns result code 2.
		if (requestCode == 123 && resultCode == 2) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Shows the keyboard for the user name field after a 500 ms delay instead of at once in
		// onResume.
		Timer timer = new Timer();
		timer.schedule(new TimerTask() {  
			@Override  
			public void run() {  
			showEditFocus();
			}  
		}, 500);  
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Hides the keyboard when the screen is no longer visible.
		hidenEditFocus();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
