/*
 * Shows the outcome of a recharge, read from the launching intent's "result" and "message" extras.
 * On success it reveals the success layout and fetches the user's account info over HTTP, saving
 * the returned balance to app settings. On failure it reveals the fail layout and puts the message
 * into a resource string. Clicks either finish the screen, open the dialer with the support
 * number, or open the magazine screen and call finish on the application.
 */
package com.welratec.reader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.bean.AccountInfo;
import com.welratec.reader.bean.UserInfo;
import com.welratec.reader.fragment.MagazineFragment;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

public class RechargeResultActivity extends BaseActivity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_result_activity);
		initPage();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.back_btn) {
			finish();
		} else if(v.getId() == R.id.recharge_btn) {
			finish();
		} else if(v.getId() == R.id.call_phone_btn) {
			String phone = getResources().getString(R.string.customer_phone);
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
			startActivity(intent);		
		} else if(v.getId() == R.id.go_buy) {
			Intent intent = new Intent(this, ReadFragmentActivity.class);
			intent.putExtra("fragment", MagazineFragment.class.getName());
			startActivity(intent);
			ReaderApplication edition = (ReaderApplication) getApplication();
			edition.finish();
		}
	}
	public void initPage() {
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		findViewById(R.id.recharge_btn).setOnClickListener(this);
		findViewById(R.id.call_phone_btn).setOnClickListener(this);
		findViewById(R.id.go_buy).setOnClickListener(this);
		
		// A missing "result" extra defaults to false, so the screen then shows the failure path.
		boolean flag = getIntent().getBooleanExtra("result", false);
		if(flag) {
			setTitle("充值成功");
			findViewById(R.id.success_layout).setVisibility(View.VISIBLE);
			
			loadUserData();
		} else {
			setTitle("充值失败");
			findViewById(R.id.fail_layout).setVisibility(View.VISIBLE);
			// If no "message" extra is present this is null, and a %s in the resource string then
			// prints as "null".
			String message = getIntent().getStringExtra("message");
			String failInfo = getResources().getString(R.string.recharge_fail);
			((TextView)findViewById(R.id.result_fail_tv)).setText(String.format(failInfo, message));
		}
	}
	
	private void loadUserData() {
		// Without network access no dialog opens and no request is sent, so the stored balance is
		// left as it was.
		if(!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {
			openDialog();
			String username = AppSetting.getUserName(this);
			String key = Constant.KEY;
			
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("method", getString(R.string.getUserInfo));
			params.put("username", username);
			params.put("key", Constant.KEY);
			// The sign is the MD5 of username, key and a fixed suffix joined in that order, so
			// changing any part or the order changes the signature.
			params.put("sign", MD5Util.getMD5Encoding(username + key + "SIGN_SECRET_PLACEHOLDER"));
			params.put("fileType", "json");
			
			SpiderHttpClient.get(this, getString(R.string.readerUserMethod), params, new GsonHttpResponseHandler<AccountInfo>(AccountInfo.class) {
				
				@Override
				public void onSuccess(AccountInfo e) {
					// The balance is saved only when isRequestSuccess accepts the result code, but
					// the dialog is closed in every case.
					final boolean requestFlag = isRequestSuccess(e.getResult());
					if(requestFlag) {
						UserInfo userInfo = e.getUserInfo();
						AppSetting.setAccoutPrice(RechargeResultActivity.this, userInfo.getBalance());
					}
					closeDialog();
				}
				
				@Override
				public void onFailure(Throwable error) {
					// The dialog is closed before the toast, so a failed request never leaves the
					// progress dialog open.
					closeDialog();
					showToast(R.string.network_error);
				}
				
			});
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// The MobclickAgent onResume and onPause calls are paired per activity, so removing one of
		// them unbalances the other.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
