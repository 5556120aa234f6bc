/*
 * Shows a contact page in a WebView above a feedback text box, and posts the typed feedback to the
 * reader server. The view is inflated and wired once in onCreateView, and the WebView reloads each
 * time the fragment is shown again. A submit click disables the button, then submitFeedbackInfo
 * builds signed request parameters and posts them. The response callback re-enables the button and
 * toasts the outcome, while inputFilter keeps the text within 500 GB18030 bytes.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ParamsUtils;

import java.io.UnsupportedEncodingException;

/**
 *反馈联系
 */
public class ContactFragment extends BaseFragment implements View.OnClickListener {
	private View mContentView;
	private EditText feedText;
	private Button submitBtn;
	private WebView wv;
	// 限制输入内容按GB18030编码不超过500字节
	InputFilter inputFilter=new InputFilter()
	{
		@Override
		public CharSequence filter(CharSequence source, int start, int end, 
				Spanned dest, int dstart, int dend)
		{
			try {
				// The whole current text is counted, not only the part outside dstart..dend, and
				// the inserted text is added to it. In GB18030 ASCII takes one byte and common
				// Chinese characters two, so with 498 bytes present one Chinese character makes
				// 500 and is kept, while a second makes 502 and is refused.
				int destNum=dest.toString().getBytes("GB18030").length;
				int sourceNum=source.toString().getBytes("GB18030").length;
				if(destNum+sourceNum>500){
					Toast.makeText(getActivity(), R.string.feedback_number_error, 200).show();;
					// Returning an empty string drops the inserted text, so the field stays as it
					// was.
					source="";
				}else if (source.length() < 1 && dend - dstart >= 1){
					// A pure deletion passes through as an empty replacement, so the selected
					// range is removed.
					source= "";
				}	
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// If the charset cannot be used, every insertion is refused.
				source = "";
			}
			return source;
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept across onCreateView calls, so initPage and the first page load run only
		// once per fragment instance.
		if(mContentView==null){
			mContentView=inflater.inflate(R.layout.contact_fragment, container, false);
			setTitle(mContentView, getString(R.string.contact_us));
			initPage();
		}
		return mContentView;
	}
	private void initPage(){
		wv=(WebView)mContentView.findViewById(R.id.webView);
		mContentView.findViewById(R.id.menu_btn).setOnClickListener(this);
		feedText=(EditText)mContentView.findViewById(R.id.editText);
		feedText.setFilters(new InputFilter[]{inputFilter});
		submitBtn=(Button)mContentView.findViewById(R.id.contact_submit);
		submitBtn.setOnClickListener(this);
		WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
       loadUrl();
		
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads the contact page each time the fragment becomes visible again, on top of the
		// load done in initPage.
		if(!hidden){
			
			loadUrl();
		}
	}	
	
	private void loadUrl(){
		wv.loadUrl(getActivity().getString(R.string.contact_us_html));
	}

	
	@Override
	public void onClick(View view) {
		int viewId=view.getId();
		if(viewId==R.id.menu_btn){
			ReadFragmentActivity activity=(ReadFragmentActivity)getActivity();
			activity.getSlidingMenu().showBehind();
		}else if(viewId==R.id.contact_submit){
			// Stays disabled until the no-network branch or a response callback re-enables it, so
			// repeated taps cannot send the same feedback twice.
			submitBtn.setEnabled(false);
			submitFeedbackInfo();
		}
	}
	
	

	private void callPhone(String phone) {
		// ACTION_DIAL opens the dialer with the number filled in, without placing the call.
		Intent intent2 = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + phone));
		startActivity(intent2);
	}

	private void sendEmail(String email) {
		Intent it = new Intent(Intent.ACTION_SEND);
		it.putExtra(Intent.EXTRA_EMAIL, email);
		it.putExtra(Intent.EXTRA_TEXT, "The email body text");
		it.setType("text/plain");
		startActivity(Intent.createChooser(it, "选择发送方式"));
	}	
	
	/**
	 * 发信息到服务器,网络访问
	 */
	private void submitFeedbackInfo(){
		if (!NetWorkTool.isAccessNetwork(getActivity())) {
			Constant.setNetwork(getActivity());
			submitBtn.setEnabled(true);
		} else {
			// The sign sent below is the MD5 of Constant.KEY followed by a fixed suffix; the key
			// itself is sent alongside it.
			String keyStr = Constant.KEY + "YOUR_SIGN_SALT";
			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("method", getString(R.string.feedBack));
			params.put("comment", ParamsUtils.encode(feedText.getText().toString()));
			String userName = AppSetting.getUserName(getActivity());
			// The username is sent only when one is stored and non-empty; otherwise the field is
			// left out.
			if(userName!=null && !"".equals(userName)){
				params.put("username",userName);
			}
			params.put("clientType", "0");
			params.put("key", Constant.KEY);
			params.put("sign", MD5Util.getMD5Encoding(keyStr));
			params.put("fileType", "json");
			params.put("height", String.valueOf(getResources().getDisplayMetrics().heightPixels));
			params.put("width",String.valueOf(getResources().getDisplayMetrics().widthPixels));
			params.put("osVersion",Build.VERSION.RELEASE);
			SpiderHttpClient.post(getActivity(),
					getString(R.string.readerUserMethod), params,
					new GsonHttpResponseHandler<Basebean>(Basebean.class) {
						@Override
						public void onSuccess(Basebean bean) {
							showMessage(bean);
							submitBtn.setEnabled(true);
						}

						@Override
						public void onFailure(Throwable error) {
							submitBtn.setEnabled(true);
							networkHint();
						}
					});
		}
	}
	
	private void showMessage(Basebean bean){
		// The toast is chosen by isRequestSuccess on the server's result field, not by the HTTP
		// call succeeding alone.
		if(isRequestSuccess(bean.getResult())){
			Toast.makeText(getActivity(), getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(getActivity(), getString(R.string.feedback_error), Toast.LENGTH_SHORT).show();
		}
	}

}
