/*
 * Collects a feedback message and posts it to the reader user service, adding the user name when
 * one is stored. An input filter caps the text at 500 bytes in GB18030. The submit button stays
 * disabled from the tap until the request fails or no network is found. On success the activity
 * finishes and a toast reports the server's result.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParamsUtils;

import java.io.UnsupportedEncodingException;

public class FeedbackActivity extends BaseActivity {
	private Button submitBtn;
	private EditText feedtext;
	private LinearLayout moreTab;
	private int redColor;
	/**
	 * Measures both the existing text and the incoming text in GB18030 bytes, where common Chinese
	 * characters take two bytes and ASCII one. With 490 bytes already typed, pasting six Chinese
	 * characters adds 12 for 502, which exceeds 500. A toast is then shown and the insertion is
	 * replaced by an empty string.
	 */
	InputFilter inputFilter = new InputFilter() {  
        @Override  
        public CharSequence filter(CharSequence source, int start, int end,  
                Spanned dest, int dstart, int dend) {  
            try {  
                Integer destLen = dest.toString().getBytes("GB18030").length;  
                Integer sourceLen = source.toString().getBytes("GB18030").length;
                if (destLen + sourceLen > 500) {  
                    Toast.makeText(FeedbackActivity.this, R.string.feedback_number_error, 200)  
                    .show();  
                    source = "";  
                   
                } else {  
                    // An empty source with a non-empty replaced range is a deletion, and returning
                    // empty lets it go through.
                    if (source.length() < 1) {  
                        if (dend - dstart >= 1) {  
                            source = "";  
                        }   
                    }  
                }  
            } catch (UnsupportedEncodingException e) {  
                e.printStackTrace();  
                // If the GB18030 charset is not available, every insertion becomes an empty
                // string.
                source = "";  
            }  
            return source;  
        }  
    };  
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.feedback_activity);
		initPage();
		
	}

	private void initPage() {
		this.setTitleName(R.string.feedback);
		moreTab = (LinearLayout) findViewById(R.id.navigation_more);
		redColor = this.getResources().getColor(R.color.tab_text_red);
		feedtext = (EditText) findViewById(R.id.editText);
		feedtext.setFilters(new InputFilter[] { inputFilter });
		initButtomBar(this);
		findViewById(R.id.back).setOnClickListener(this);
		submitBtn = (Button) findViewById(R.id.btn_submit);
		submitBtn.setOnClickListener(this);
		initSlideMenu();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		changeButtomItemBackGuound();
		moreTab.setBackgroundResource(R.drawable.tab_press_focus);
		setTabLayoutColor(moreTab, redColor);
	}
		
	@Override
	protected void onPause() {
		super.onPause();
		if (!isClick && pagerIndex == 0) {
			viewPager.setCurrentItem(1);
		}
	}
	
	@Override 
	protected void onDestroy() {
		moreTab = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (clickButtomBar(v)) {
			return;
		}
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.btn_submit:
			// Disabled at once so a second tap cannot send the feedback twice while the request is
			// pending.
			submitBtn.setEnabled(false);
			submitFeedbackInfo();
			break;
		default:
			break;
		}
	}

	/**
	 * 提交用户的反馈 提交方式，POST方式提交到服务器
	 * 
	 */
	private void submitFeedbackInfo() {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
			submitBtn.setEnabled(true);
			return;
		}
		// The sign here is the MD5 of the key and a salt only, with no user id, unlike the
		// order-list request.
		String char2 = Constant.KEY;
		String char3 = "SIGN_SALT_PLACEHOLDER";
		String comment = feedtext.getText().toString();
		StringBuilder sb = new StringBuilder();
		sb.append(char2).append(char3);
		RequestParams params = new RequestParams();
		params.put("mobileType", "0");
		params.put("method", this.getString(R.string.feedBack));
		params.put("comment", ParamsUtils.encode(comment));
		String userName = AppSetting.getUserName(this);
		// username is sent only when a non-empty one is stored, so feedback without a stored name
		// omits it.
		if (userName != null && !"".equals(userName)) {
			params.put("username", userName);
		}
		params.put("clientType", "0");
		params.put("key", Constant.KEY);
		params.put("sign", MD5Util.getMD5Encoding(sb.toString()));
		params.put("fileType", "json");
		
		SpiderHttpClient.post(this, this.getString(R.string.readerUserMethod), params,
				new GsonHttpResponseHandler<Basebean>(Basebean.class) {
					@Override
					public void onSuccess(Basebean basebean) {
						// The activity finishes whether the server accepted the feedback or not.
						// showMessage then picks the success or error toast from the result code.
						FeedbackActivity.this.finish();
						showMessage(basebean);
					}
					@Override
					public void onFailure(Throwable error) {
						// Re-enabled only on failure so the user can retry, since on success the
						// screen closes instead.
						submitBtn.setEnabled(true);
						networkHint();
					}
				});
	}

	private void showMessage(Basebean basebean) {
		if (isRequestSuccess(basebean.getResult())) {
			Toast.makeText(this,
					getString(R.string.feedback_success),
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(
					FeedbackActivity.this,
					getString(R.string.feedback_error),
					Toast.LENGTH_SHORT).show();
		}
	}
}
