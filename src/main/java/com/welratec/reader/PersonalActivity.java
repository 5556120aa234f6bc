/*
 * Shows the personal center: the signed-in user's name, account balance and VIP status, plus entry
 * points to account, orders, VIP, recharge and card exchange screens. onCreate reads the saved
 * login fields, binds the views, renders the login state, then starts two independent HTTP
 * requests: one fetches account details and balance, the other fetches VIP status. Their callbacks
 * update the balance line and the VIP icon and text. onResume re-reads the stored login state so
 * the header matches whatever was saved while another screen was on top. Every navigation tap
 * except back first checks login and sends a logged-out user to LoginActivity instead.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.AccountInfo;
import com.welratec.reader.bean.UserInfo;
import com.welratec.reader.bean.UserVipInfo;
import com.welratec.reader.bean.UserVipResult;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心
 */
public class PersonalActivity extends BaseActivity {

	/**
	 * Sent as the "orderType" extra when opening OrderActivity.
	 */
	private static final String ORDER_TYPE = "d";
	
	private TextView accoutTv;// 账户名称
	private TextView accoutPriceTv;// 账户余额
	private TextView vipDayTv;
	private ImageView vipImg;
	/**
	 * Filled from AppSetting by initUserInfo; loadData skips the request when it is null or empty.
	 */
	private String accoutName;// 账户名
	private String accoutPrice;
	private boolean isLogin;// 是否已登陆
	/**
	 * A format string resource; updateAccountPrice inserts the stored price into it.
	 */
	private String balance;//余额
	private String userId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_activity);
		// initUserInfo must run before updateContentViews and both loads, which read isLogin,
		// accoutName and userId; initPage must run before updateContentViews, which touches the
		// views it binds.
		initUserInfo();
		initPage();
		updateContentViews();
		loadData();
		loadVipInfo();
	}
	
	

	private void initPage() {
		setTitleName(R.string.personal);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.personal_iv).setOnClickListener(this);
		findViewById(R.id.order_layout).setOnClickListener(this);
		findViewById(R.id.recharge_layout).setOnClickListener(this);
		findViewById(R.id.card_exchange_layout).setOnClickListener(this);
		findViewById(R.id.spider_vip_layout).setOnClickListener(this);
		accoutTv = (TextView) findViewById(R.id.accout_name);
		accoutPriceTv = (TextView) findViewById(R.id.accout_price);
		balance = getResources().getString(R.string.balance);
		vipImg = (ImageView) findViewById(R.id.vip_icon);
		vipDayTv = (TextView) findViewById(R.id.vipretain_tv);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		initUserInfo();
		updateContentViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		// Back is handled before the login check, so it works even when logged out.
		if (view.getId() == R.id.back_btn) {
			finish();
			return;
		}
		
		if(!AppSetting.isLogin(this)){//未登录
			intent = new Intent(this,LoginActivity.class);
			intent.putExtra("fromClass", getClass().getName());
			startActivity(intent);
			// This screen finishes, so after logging in the user does not return to a stale copy
			// of it; "fromClass" carries this class name to LoginActivity.
			finish();
		}else{
			if (view.getId() == R.id.personal_iv) {// 账户信息
				intent = new Intent(this, AccountActivity.class);
				Bundle bundle = new  Bundle();
				bundle.putString("accoutName", accoutName);
				intent.putExtras(bundle);
			} else if (view.getId() == R.id.order_layout) {// 订单
				intent = new Intent(this, OrderActivity.class);
				Bundle bundle = new  Bundle();
				bundle.putString("orderType",ORDER_TYPE);
				intent.putExtras(bundle);
			}else if( view.getId() == R.id.spider_vip_layout){// 会员
				intent = new Intent(this, VipActivity.class);
			} else if (view.getId() == R.id.recharge_layout) {// 充值
				intent = new Intent(this , RechargeActivity.class);
			} else if (view.getId() == R.id.card_exchange_layout) {// 兑换
				intent = new Intent(this , CouponActivity.class);
			} 
			// intent is whichever branch matched the tapped view's id.
			startActivity(intent);
		}
	}

	/** 处理是否显示以及登陆 */
	private void updateContentViews() {
		// The logged-in branch only shows the balance view and name; the VIP icon stays as
		// updateVipInfo last left it.
		if (isLogin) {// 已登陆
			accoutPriceTv.setVisibility(View.VISIBLE);
			accoutTv.setText(accoutName);// 昵称
		} else {
			accoutTv.setText(getResources().getString(R.string.login));
			accoutPriceTv.setVisibility(View.GONE);
			vipImg.setVisibility(View.GONE);
			vipDayTv.setText("");
		}
	}

	/** 获取用户信息 */
	private void initUserInfo() {
		isLogin = AppSetting.isLogin(this);
		userId = AppSetting.getUserID(this);
		accoutName = AppSetting.getUserName(this);
	}
	
	/**
	 * A null info changes nothing. For a VIP, the text is set only when both mode name and days
	 * are non-empty. Otherwise the earlier text stays. For example, mode "X" with days "12" gives
	 * "vip包X还剩 12天". A non-VIP clears the text and hides the icon.
	 */
	private void updateVipInfo(UserVipInfo vipInfo){
		if(vipInfo!=null ){
			if( vipInfo.isVip() ){
				vipImg.setVisibility(View.VISIBLE);
				String days = vipInfo.getBetweendays();
				String dyMode = vipInfo.getDyModeName();
				if( !TextUtils.isEmpty(dyMode) && !TextUtils.isEmpty(days)){
					vipDayTv.setText("vip包"+dyMode+"还剩 "+days+"天");
				}
				
			}else{
				vipDayTv.setText("");
				vipImg.setVisibility(View.GONE);
			}
		}
	}

	/** 处理账户余额 */
	private void updateAccountPrice() {
		// Colors everything from the price to the end of the formatted text. Example: if the
		// formatted text were "Balance: 15.00 coins" with price "15.00", index is 9 and the span
		// covers "15.00 coins".
		accoutPriceTv.setVisibility(View.VISIBLE);
		String price = AppSetting.getAccoutPrice(this);
		String balanceString = String.format(balance, AppSetting.getAccoutPrice(this));
		int index = balanceString.indexOf(price);
		SpannableStringBuilder sb = new SpannableStringBuilder(balanceString);
		ForegroundColorSpan orgRed = new ForegroundColorSpan(getResources().getColor(R.color.account_color));
		sb.setSpan(orgRed, index, balanceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		accoutPriceTv.setText(sb);
	}

	/**
	 * Fetches account info for accoutName. On success it stores the balance in AppSetting, writes
	 * the account row to SQLite on a new thread so the database write stays off the UI thread, and
	 * then repaints the balance. The progress dialog opened here is closed on every response path.
	 */
	private void loadData() {	
		final SQLiteUtil sqllite=new SQLiteUtil(this);
		if(accoutName==null||"".equals(accoutName)){
			return;
		}
		// 无网络
		if (!NetWorkTool.isAccessNetwork(this)) {
			// Constant.setNetwork is called and no request is sent or dialog opened.
			Constant.setNetwork(this);
			return;
		}
		openDialog();
		StringBuilder  sign = new StringBuilder();
		// The signature is the MD5 of user name, then Constant.KEY, then the salt, in that order;
		// "key" is also sent in clear so the server can rebuild it.
		sign.append(accoutName).append(Constant.KEY).append("YOUR_SIGN_SALT");
		RequestParams params = new RequestParams();
		params.put("mobileType","0");
		params.put("method", getString(R.string.getUserInfo));
		params.put("username", accoutName);
		params.put("key",Constant.KEY);
		params.put("sign", MD5Util.getMD5Encoding(sign.toString()));
		params.put("fileType", "json");
		SpiderHttpClient.get(this, getString(R.string.readerUserMethod), params, new GsonHttpResponseHandler<AccountInfo>(AccountInfo.class) {

			@Override
			public void onStart() {
				super.onStart();
				Log.d("personal",""+getRequestURI());
			}
			
			@Override
			public void onSuccess(AccountInfo accountInfo) {
				if(isRequestSuccess(accountInfo.getResult()) ){
					final UserInfo userInfo = accountInfo.getUserInfo();
					// The returned user info gets the locally stored user id before it is saved.
					userInfo.setUserId(AppSetting.getUserID(PersonalActivity.this));
					// The balance is saved before updateAccountPrice, which reads it back from
					// AppSetting rather than from userInfo.
					AppSetting.setAccoutPrice(PersonalActivity.this, userInfo.getBalance());
					new Thread(new Runnable() {
						public void run() {
							sqllite.insertMyAccount(userInfo);
						}
					}).start();
					updateAccountPrice();
				}else{
					Log.d("personal","failed");
					// A non-success result code still closes the dialog at the next line.
					networkHint();
				}
				closeDialog();
			}

			@Override
			public void onFailure(Throwable error) {
				closeDialog();
				showToast(R.string.network_error);
			}
		});
	}

	/** 加载vip信息 */
	private void loadVipInfo() {
        // Without a stored user id no VIP request is made and the VIP views keep their current
        // state.
        if( !TextUtils.isEmpty(userId)){
            String getUserVipInfoUrl =
                    getResources().getString(R.string.getUserVipInfo);
            RequestParams params = new RequestParams();
            params.put("userid", userId);
            params.put("key", "YOUR_APP_KEY");
            // Signed as MD5 of user id, then app key, then secret, matching the "userid" and "key"
            // parameters.
            params.put("sign", MD5Util.getMD5Encoding(userId+"YOUR_APP_KEY"+ "YOUR_VIP_SIGN_SECRET"));
            SpiderHttpClient.get(this, getUserVipInfoUrl, params,
                    new GsonHttpResponseHandler<UserVipResult>(UserVipResult.class) {

                        @Override
                        public void onSuccess(UserVipResult userVipResult) {
                            super.onSuccess(userVipResult);
                            if (userVipResult != null ){
                            	// Only result "0" is treated as success; any other code or a null
                            	// body leaves the VIP views unchanged.
                            	if( "0".equals(userVipResult.getResult())){
                            		UserVipInfo userVipInfo = userVipResult.getResultInfo();
                            		updateVipInfo(userVipInfo);
                            	}
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String s, Throwable throwable) {
                            super.onFailure(statusCode, s, throwable);
                        }
                    });
        }
	}
}
