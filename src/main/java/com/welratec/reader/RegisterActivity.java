/*
 * Registers a reader account by e-mail or by phone, then logs the new account in. In e-mail mode
 * the register button validates the form and posts a signed register request; a result of "0"
 * triggers a signed login request, and the handler uses the login outcome to store user info and
 * close the page. In phone mode the button instead hands the name and password to
 * PhoneCheckActivity, and the same login runs only when request 123 returns result code 3. The
 * network callbacks fill the result, message and customerid fields, and the handler reads them.
 * The show-password and auto-login checkboxes mirror preferences kept in AppSetting.
 */
package com.welratec.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.bean.Login;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

	private EditText userNameEditText;
	private EditText userPwdEditText;
	private EditText userPwdEditText2;// 第二次输入密码
	private TextView tvPhone, tvEmail, tvShell;// 手机注册、邮箱注册、关闭页面
	private CheckBox showPasswdCB;// 显示密码
	private CheckBox autoLoginCB;// 注册成功后自动登录

	/**
	 * check() fills these from the trimmed inputs, and reg() and login() reuse them unchanged, so
	 * login sends the same values that passed validation.
	 */
	private String userName;
	private String userPwd;
	private Button btnRegist;
	/**
	 * Starts false, so the page opens in e-mail mode until the phone tab is tapped. It decides the
	 * validation rules, what the register button does and the nameType sent at login.
	 */
	private boolean isRegisterByPhone;
	/**
	 * Result code expected back from PhoneCheckActivity for request 123. Any other code leaves the
	 * user on this page without logging in.
	 */
	private final int PHONE_CHECK_SUCCEED = 3;
	/**
	 * 返回结果码
	 * */
	private String result, message,customerid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		// initPage must run first, because ifShowPasswd and ifAutoLogin use the views it looks up.
		initPage();
		ifShowPasswd();
		ifAutoLogin();
	}

	/**
	 * 显示键盘
	 * */
	private void showEditFocus() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(userNameEditText, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * 隐藏键盘
	 * */
	private void hideEditFocus() {
		// getCurrentFocus() can return null when no view has focus. The empty catch makes the call
		// quietly do nothing in that case.
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}
	}

	private void initPage() {
		setTitleName(R.string.register);
		userNameEditText = (EditText) findViewById(R.id.email_edit);
		userPwdEditText = (EditText) findViewById(R.id.passwd_edit);
		userPwdEditText2 = (EditText) findViewById(R.id.passwd_edit_again);
		showPasswdCB = (CheckBox) findViewById(R.id.show_passwd_cb);
		autoLoginCB = (CheckBox) findViewById(R.id.auto_login_cb);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvEmail = (TextView) findViewById(R.id.tv_email);
		tvShell = (TextView) findViewById(R.id.tv_shell);
		showPasswdCB.setOnClickListener(this);
		autoLoginCB.setOnClickListener(this);
		tvPhone.setOnClickListener(this);
		tvEmail.setOnClickListener(this);
		tvShell.setOnClickListener(this);
		View leftview = findViewById(R.id.back_btn);
		leftview.setVisibility(View.VISIBLE);
		leftview.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		btnRegist = (Button) findViewById(R.id.register_btn);
		btnRegist.setOnClickListener(this);
	}

	/**
	 * 是否显示密码
	 * */
	private void ifShowPasswd() {
		// Restores the saved show-password choice to both password fields, so the checkbox and the
		// fields agree when the page opens.
		if (AppSetting.getRegisterShowPasswd(this)) {
			showPasswdCB.setChecked(true);
			userPwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			userPwdEditText2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
		} else {
			showPasswdCB.setChecked(false);
			userPwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			userPwdEditText2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		}
	}

	private void ifAutoLogin() {
		if (AppSetting.getRegisterAutoLogin(this)) {
			autoLoginCB.setChecked(true);
		} else {
			autoLoginCB.setChecked(false);
		}
	}

	/**
	 * 注册
	 * */
	private void reg() {
		// With no network access, Constant.setNetwork is called and nothing is validated or sent.
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			return;
		}
		if (check()) {
			if (isRegisterByPhone) {
				// Phone mode sends no request here. The phone number and password go to
				// PhoneCheckActivity, and onActivityResult continues with login.
				Intent phonecheck = new Intent(RegisterActivity.this, PhoneCheckActivity.class);
				phonecheck.putExtra("username", userName);
				phonecheck.putExtra("password", userPwd);
				startActivityForResult(phonecheck, 123);
			} else {
				hideEditFocus();
				openDialog();
				// The sign is MD5 over username, password, Constant.KEY and a fixed suffix, joined
				// with no separators. login() builds the same string, so the two must change
				// together.
				StringBuffer sign = new StringBuffer().append(userName).append(userPwd).append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");
				RequestParams params = new RequestParams();
				params.put("mobileType", "0");
				params.put("method", getString(R.string.userRegister));
				params.put("username", userName);
				params.put("password", userPwd);
				// Register always sends nameType "0" because this branch runs only in e-mail mode.
				params.put("nameType", "0");
				params.put("isVerifyCode", "0");
				params.put("key", Constant.KEY);
				params.put("sign", MD5Util.getMD5Encoding(sign.toString()));
				params.put("fileType", "json");
				SpiderHttpClient.post(this, getString(R.string.readerUserMethod), params, new GsonHttpResponseHandler<Basebean>(Basebean.class) {

					@Override
					public void onSuccess(Basebean bean) {
						// The success message is queued on the handler, which reads result and
						// message when it runs on the main thread.
						handler.sendEmptyMessage(SUCCESS_GETDATA);
						result = bean.getResult();
						message = bean.getMessage();
						closeDialog();
					}

					@Override
					public void onFailure(Throwable error) {
						// A network or parse failure reaches the handler as FAIL_GETDATA and is
						// shown as a registration-failure alert.
						handler.sendEmptyMessage(FAIL_GETDATA);
						closeDialog();
					}

				});

			}
		}

	}

	/**
	 * 登录
	 * */
	private void login() {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			return;
		}
		StringBuffer sign = new StringBuffer().append(userName).append(userPwd).append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");
		RequestParams p = new RequestParams();
		p.put("mobileType", "0");
		p.put("method", getString(R.string.userLogin));
		p.put("username", userName);
		p.put("password", userPwd);
		// nameType follows the current mode: "1" after phone verification, "0" after e-mail
		// registration.
		p.put("nameType", getNameType());
		p.put("key", Constant.KEY);
		p.put("sign", MD5Util.getMD5Encoding(sign.toString()));
		p.put("fileType", "json");
		SpiderHttpClient.post(this, getString(R.string.readerUserMethod), p, new GsonHttpResponseHandler<Login>(Login.class) {

			@Override
			public void onSuccess(Login bean) {
				result = bean.getResult();
				message = bean.getMessage();
				customerid=bean.getCustomerid();
				// 112 and 223 are this page's own message codes for login success and login
				// failure, handled in the handler below.
				handler.sendEmptyMessage(112);
				closeDialog();
			}

			@Override
			public void onFailure(Throwable error) {
				handler.sendEmptyMessage(223);
				closeDialog();
			}

		});
	}

	/**
	 * 获取注册类型
	 * */
	private String getNameType() {
		return isRegisterByPhone ? "1" : "0";
	}

	private boolean check() {
		// Trimming drops leading and trailing spaces before both validation and sending.
		userName = userNameEditText.getText().toString().trim();
		userPwd = userPwdEditText.getText().toString().trim();
		if (isRegisterByPhone) {
			if (!StringUtils.isMobilePhone(userName)) {
				Toast.makeText(RegisterActivity.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			String emilerul = "^([a-z0-9A-Z]+[_\\.]?)+[a-z0-9A-Z_]@([a-z0-9A-Z_]+(-[a-z0-9A-Z_]+)?\\.)+[a-zA-Z]{2,}$";
			if ("".equals(userName)) {
				Toast.makeText(RegisterActivity.this, "请输入用户名", 300).show();
				return false;
			} else if (!userName.matches(emilerul)) {
				Toast.makeText(RegisterActivity.this, "邮箱格式不正确", 300).show();
				return false;
			}
		}
		// Length is checked after trimming, so "12345" is rejected and "123456" accepted. Only the
		// first password field is read here.
		if ("".equals(userPwd)) {
			Toast.makeText(RegisterActivity.this, "请输入密码", 300).show();
			return false;
		} else if (userPwd.length() < 6) {
			Toast.makeText(RegisterActivity.this, "密码位数不够", 300).show();
			return false;
		}
		return true;
	}

	/**
	 * 界面主要点击事件监听
	 * */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.show_passwd_cb:
			ShowPasswdCheckListener();
			break;
		case R.id.auto_login_cb:
			AutoLoginCheckListaner();
			break;
		case R.id.register_btn:
			reg();
			break;
		case R.id.tv_phone:
			initPageAsPhoneRegister();
			break;
		case R.id.tv_email:
			initPageAsEmailRegister();
			break;
		case R.id.tv_shell:
			finish();
			break;
		}
	}

	/**
	 * 邮箱注册
	 * */
	private void initPageAsEmailRegister() {
		isRegisterByPhone = false;
		hideEditFocus();
		// Swaps the highlighted tab and clears both fields, so text typed in the other mode is not
		// checked against this mode's rules.
		tvEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_email));
		tvPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_cellphone_bg));
		userNameEditText.requestFocus();
		userNameEditText.setText("");
		userPwdEditText.setText("");
		userNameEditText.setHint(getString(R.string.email_address));
		userNameEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		showEditFocus();
		btnRegist.setText(getString(R.string.register));
	}

	/**
	 * 手机注册
	 * */
	private void initPageAsPhoneRegister() {
		isRegisterByPhone = true;
		hideEditFocus();
		tvPhone.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_cellphone));
		tvEmail.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_email_bg));
		userNameEditText.requestFocus();
		userNameEditText.setText("");
		userPwdEditText.setText("");
		userNameEditText.setHint(getString(R.string.phone_number));
		// Phone mode uses a phone keypad and a "next" label, since the button leads to
		// verification rather than registering directly.
		userNameEditText.setInputType(InputType.TYPE_CLASS_PHONE);
		showEditFocus();
		btnRegist.setText(getString(R.string.upomp_bypay_next));
	}

	/**
	 * 设置是否显示密码
	 * */
	private void ShowPasswdCheckListener() {
		if (showPasswdCB.isChecked()) {
			AppSetting.setRegisterShowPasswd(this, true);
			userPwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			userPwdEditText2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
		} else {
			AppSetting.setRegisterShowPasswd(this, false);
			userPwdEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			userPwdEditText2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		}
	}

	/**
	 * 自动登录
	 * */
	private void AutoLoginCheckListaner() {
		if (autoLoginCB.isChecked()) {
			AppSetting.setRegisterAutoLogin(this, true);
		} else {
			AppSetting.setRegisterAutoLogin(this, false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Login runs only after verification reports success. Cancelling, or any other result
		// code, does nothing.
		if (requestCode == 123 && resultCode == PHONE_CHECK_SUCCEED) {
			login();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		hideEditFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The keyboard is requested after a 500 ms delay rather than at the moment the page
		// resumes.
		new Timer().schedule(new TimerTask() {

			@Override
			public void run() {
				showEditFocus();
			}
		}, 500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * The handler is created with the activity, so network callbacks post codes here and the UI
	 * work runs on the main thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SUCCESS_GETDATA:// 注册
				// Result "0" means the server accepted the registration. The code chains straight
				// into login and returns early, which skips the closeDialog at the end.
				if ("0".equals(result)) {
					// 登录请求仍在进行，不关闭对话框
					login();
					return;
				} else {
					alertDialog("", message);
				}
				break;
			case 112:// 登录
				Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
				// Saves the username and the customer id from the login response, then finishes
				// after 500 ms through message 2, leaving the toast visible.
				AppSetting.setUserInfo(RegisterActivity.this, userName, customerid);
				sendEmptyMessageDelayed(2, 500);
				break;
			case FAIL_GETDATA:
				alertDialog("", "注册失败");
				break;
			// A failed login after a successful registration still reports success, and the page
			// closes with result 1 instead of 2.
			case 223:
				Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
				sendEmptyMessageDelayed(1, 500);
				break;
			case FAIL_CONN:
				alertDialog("", "您的网络不佳,请稍后再试.");
				break;
			case 1:
				setResult(1);
				finish();
				break;
			case 2:
				// Result 2 is set only when the auto-login preference is on. Otherwise the
				// activity finishes with its default result, RESULT_CANCELED.
				if(AppSetting.getRegisterAutoLogin(RegisterActivity.this)){
					setResult(2);
				}
				finish();
				break;

			}
			// Every handled code except an accepted registration ends by closing the progress
			// dialog.
			closeDialog();
		};
	};

	
}
