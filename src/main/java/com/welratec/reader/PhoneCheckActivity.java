/*
 * Verifies a phone number during registration. On open it asks the server for a verification code
 * for the username (the phone number) and password passed in the Intent, keeps the returned code
 * in key, and starts a 60-second countdown on the get-code button. On submit, the typed text is
 * compared with key on the device, and a match registers the user through SpiderPassport. A
 * successful registration stores the user name and id, sets result PHONE_CHECK_SUCCEED and
 * finishes. The isVerifyCode field selects how getData's success response is handled, so getKey
 * must set it before calling getData.
 */
package com.welratec.reader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.mobile.passport.SpiderPassport;
import com.welratec.mobile.passport.entity.UserInfo;
import com.welratec.mobile.passport.entity.UserLoginResult;
import com.welratec.mobile.passport.entity.UserRegisterInfo;
import com.welratec.mobile.passport.net.SpiderHttpCallbackImpl;
import com.welratec.reader.bean.PhoneCheckKey;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机注册验证
 * 
 */
public class PhoneCheckActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Values sent as isVerifyCode. getData's handler compares them with == (by reference), so the
	 * field must hold these exact constant objects for a branch to match.
	 */
	private final String REGISTER="0";
	private final String GET_KEY="1";
	/**
	 * Result code handed back to the calling activity once the phone is verified and the account
	 * is created.
	 */
	private final int PHONE_CHECK_SUCCEED=3;
	private EditText etCheckNum;
	private TextView tvPhoneNum;
	private Button btnGetCheckNum;
	private Button btnSubmit;
	private ImageView back;
	/**
	 * Holds the code from the last successful request. It is null until a response arrives, so a
	 * submit before then never matches the typed text.
	 */
	private String key;
	private String username;
	private String password;
	private String isVerifyCode;
	private AsyncSetTimeThread waitThread;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_phone_check_activity);
		initPage();
		// Requests a code at once, so the countdown starts without a click.
		getKey();
	}
	
	private void initPage(){
		setTitleName(R.string.register);
		tvPhoneNum=(TextView)findViewById(R.id.tv_phone_num_value);
		etCheckNum=(EditText)findViewById(R.id.et_phone_check_num);
		btnGetCheckNum=(Button)findViewById(R.id.btn_getkey);
		btnSubmit=(Button)findViewById(R.id.btn_submit);
		back=(ImageView)findViewById(R.id.back_btn);
		back.setVisibility(View.VISIBLE);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		btnGetCheckNum.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		back.setOnClickListener(this);
		
		//初始化其他组件
		username=getIntent().getStringExtra("username");
		password=getIntent().getStringExtra("password");
		// Default value only; getKey overwrites it with GET_KEY before any request is sent.
		isVerifyCode="0";
		tvPhoneNum.setText(username);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			//判断验证码
			if(etCheckNum.getText().toString().equals(key)){
				register();
			}else{
				Toast.makeText(PhoneCheckActivity.this,R.string.key_error, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_getkey:
			getKey();
			break;
		case R.id.back_btn:
			finish();
			break;
		}
		
	}
	/**
	 * 注册
	 */
	private void register(){
		UserRegisterInfo bean = new UserRegisterInfo();
		bean.setMobile(username);
		bean.setPassword(password);
		bean.setVerifyCode(key);
		openDialog();
		SpiderPassport.userRegister(this, bean, new SpiderHttpCallbackImpl<UserLoginResult>(UserLoginResult.class){

			@Override
			public void onSuccess(UserLoginResult t) {
				super.onSuccess(t);
				closeDialog();
				UserInfo result = t.getResultInfo();
				AppSetting.setUserInfo(PhoneCheckActivity.this,
						result.getUserName(), result.getUserId());
				setResult(PHONE_CHECK_SUCCEED);
				finish();
			}

			@Override
			public void onFailure(String responseString, String message,
					Exception error) {
				super.onFailure(responseString, message, error);
				closeDialog();
				// Shows a fixed text when the server supplies no message.
				alertDialog("", TextUtils.isEmpty(message) ? "请求异常" : message);
			}
			
		}) ;
	}
	
	/**
	 * 获取手机验证码
	 */
	private void getKey(){
		// This must come before getData, whose success branch depends on this field.
		isVerifyCode=GET_KEY;
		getData();
	}
	
	private void getData(){
		hideEditFocus();
		openDialog();
		StringBuffer buffer = new StringBuffer();
		// The sign input joins username, password, KEY and the literal in this order with no
		// separators. Changing the order changes the sign value.
		buffer.append(username).append(password).append(Constant.KEY).append("YOUR_SIGN_SALT");
		
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("fileType", "json");
		params.put("method", getString(R.string.userRegister));
		params.put("username", username);
		params.put("nameType", "1");
		params.put("password", password);
		params.put("key", Constant.KEY);
		params.put("isVerifyCode", isVerifyCode);
		params.put("sign", MD5Util.getMD5Encoding(buffer.toString()));
		SpiderHttpClient.post(this, getString(R.string.readerUserMethod), params,
				new GsonHttpResponseHandler<PhoneCheckKey>(PhoneCheckKey.class) {

					@Override
					public void onSuccess(PhoneCheckKey result) {
						String resultStr = result.getResult();
						String message = result.getMessage();
						// A result of "0" means success. Any other value shows the server's
						// message instead.
						if ("0".equals(resultStr)) {
							if(isVerifyCode==GET_KEY){
								key=result.getCaptcha();
								waitThread = new AsyncSetTimeThread();
								// The countdown starts only after a code actually arrives, so a
								// failed request leaves the button usable.
								waitThread.execute(GET_KEY);
						    }else if(isVerifyCode==REGISTER){
						    	setResult(PHONE_CHECK_SUCCEED);
								finish();
						    }
						} else {
							alertDialog("", message);
						}
						// The dialog is closed on both branches, including after finish.
						closeDialog();
					}

					@Override
					public void onFailure(Throwable error) {
						Toast.makeText(PhoneCheckActivity.this, R.string.get_key_failed,
								Toast.LENGTH_SHORT).show();
						closeDialog();
					}
				});
	}
	/**
	 * 获取验证码 更新按钮文字
	 *
	 */
	class AsyncSetTimeThread extends AsyncTask<String, String, String> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Blocks repeat requests until onPostExecute makes the button clickable again.
			btnGetCheckNum.setClickable(false);
			//更新按钮文字
			int waitTime=60;
			btnGetCheckNum.setPressed(true);
			btnGetCheckNum.setText(StringUtils.getHighlightStyle(waitTime+"", waitTime+"",getResources().getColor(R.color.green)));
		}
		
		@Override
		protected String doInBackground(String... params) {
			int waitTime=60;
			// Sleeps one second per pass. Starting from 60 it publishes 59, 58 and so on down to
			// 0, then returns after about a minute.
			while(waitTime>0){
				try {
					Thread.sleep(1000);
					waitTime--;
					publishProgress(waitTime+"");
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
		
		@Override
		protected void onProgressUpdate(String... values) {
			super.onProgressUpdate(values);
			//更新按钮文字
			btnGetCheckNum.setText(StringUtils.getHighlightStyle(values[0], values[0], getResources().getColor(R.color.green)));
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			//更新按钮文字
			btnGetCheckNum.setText(R.string.upomp_bypay_get);
			btnGetCheckNum.setPressed(false);
			btnGetCheckNum.setClickable(true);
		}
	}
	
	/**
	 * 避免提前弹出键盘
	 */
	private void hideEditFocus(){
		try{
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
			// getCurrentFocus can return null when no view has focus. The resulting exception is
			// swallowed, so the call then does nothing.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}catch(Exception e){}
	}
	
	protected void onDestroy() {
		super.onDestroy();
		if(waitThread!=null&&!waitThread.isCancelled()){
			// Once cancelled, AsyncTask delivers no further progress updates or onPostExecute, so
			// the countdown stops writing to the button.
			waitThread.cancel(true);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		hideEditFocus();
		// Analytics session start, paired with the onPause call below.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
