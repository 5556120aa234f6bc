/*
 * Drives a UnionPay flow that first launches the UnionPay plugin with orderPayId. It then fetches
 * an order XML on a background thread, using the recharge endpoint when orderPayId is non-empty
 * and the order endpoint otherwise. The thread posts message 111 to handler on HTTP 200 and 222 on
 * any other status or an IOException. On the main thread, the handler either starts SplashActivity
 * with the XML through doPay or reports the server's message or the failure. When the user
 * returns, onResume reads UPOMP.getPayResult() once doPay has cleared isLoading, extracts respCode
 * and respDesc, and opens the matching recharge, order-detail or failure screen.
 */
package com.welratec.reader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.XMLParseUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.upomp.bypay.activity.SplashActivity;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.uppay.PayActivity;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 银联支付界面
 * 
 */
public class UnionpayActivity extends BaseActivity {
	String orderId;
	String orderPayId;
	/**
	 * Order type taken from the intent: it is sent to the server, passed on as orderType, and the
	 * value "n" makes a successful payment end with a toast.
	 */
	String flag;
	private DefaultHttpClient httpClient;
	// 是否正在加载
	private boolean isLoading = true;
	/**
	 * Written by the worker thread before it posts 111, then read on the main thread in
	 * handleMessage and doPay; the posted message is what orders the write before the read.
	 */
	String xml;
	public static final String MY_PKG = "com.welratec.reader";
	public static final String PLUGIN_PKG_PAYMENT = "com.upomp.payplugin.paymain.Spider_100000000000369_20120806";
	private static final String U_FLAG_N = "n";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		httpClient = new DefaultHttpClient();
		flag = getIntent().getStringExtra("flag");
		orderId = getIntent().getStringExtra("orderId");
		orderPayId = getIntent().getStringExtra("orderPayId");
		// Runs before the XML request, with orderPayId as the transaction number and mode "00";
		// the fetch below starts regardless of this call.
		UPPayAssistEx.startPayByJAR(this, PayActivity.class,null, null, orderPayId, "00");
		if(isRecharge()){
			getDpsAlipayXml();
		}else{
			getPayXml();
		}
	}
	/**
	 * 判断是否是p粒的充值
	 * @return
	 */
	private boolean isRecharge() {
		// Any non-null, non-empty orderPayId counts as a recharge; the same test picks the result
		// screens in onResume.
		return orderPayId != null && !"".equals(orderPayId);
	}

	/**
	 * 得到银联支付所需XML
	 */
	private void getDpsAlipayXml() {
		isLoading = true;
		openDialog();
		new Thread() {
			
			@Override
			public void run() {
				// The sign is the MD5 of orderPayId, the key and a fixed suffix literal, in that
				// order.
				StringBuffer signBuffer = new StringBuffer();
				String key = Constant.KEY;
				signBuffer.append(orderPayId).append(key).append(
						"SIGN_SALT_PLACEHOLDER");
				StringBuilder buffer= new StringBuilder(
				getString(R.string.getDpsCnpayXml));
				// The request URL is the getDpsCnpayXml resource followed by its own "?" query:
				// key, sign, orderpayid and mobileType=0.
				buffer.append("?");
				buffer.append("key=");
				buffer.append(key);
				buffer.append("&sign=");
				buffer.append(
						MD5Util.getMD5Encoding(signBuffer.toString()));
				buffer.append("&orderpayid=");
				buffer.append(orderPayId);
				buffer.append("&mobileType=");
				buffer.append(0);
				HttpGet get = new HttpGet(
						buffer.toString());
				try {
					HttpResponse response = httpClient.execute(get);
					if (response.getStatusLine()
							.getStatusCode() == HttpStatus.SC_OK) {
						xml = EntityUtils
										.toString(response.getEntity());
						// 111 means the body was read into xml and 222 means failure;
						// handleMessage switches on these two codes.
						handler.sendEmptyMessage(111);
					} else {
						handler.sendEmptyMessage(222);
					}
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(222);
				}
				super.run();
			}
		}.start();
	}
	/**
	 * 得到银联支付所需XML
	 */
	private void getPayXml() {
		isLoading = true;
		openDialog();
		new Thread() {
			
			@Override
			public void run() {
				StringBuffer signBuffer = new StringBuffer();
				String key = Constant.KEY;
				signBuffer.append(orderId).append(key).append(
						"SIGN_SALT_PLACEHOLDER");
				// Parameters are appended with "&", so this relies on the getUnionpayXml resource
				// already carrying a query part; here the sign uses orderId instead of orderPayId.
				String url = getString(R.string.getUnionpayXml)
					+ "&key=" + Constant.KEY + "&sign="
					+ MD5Util.getMD5Encoding(signBuffer.toString())
					+ "&orderid=" + orderId
					+ "&flag=" + flag
					+ "&mobileType=" + 0;
				HttpGet get = new HttpGet(
						url);
				try {
					HttpResponse response = httpClient.execute(get);
					if (response.getStatusLine()
							.getStatusCode() == HttpStatus.SC_OK) {
						xml = EntityUtils
										.toString(response.getEntity());
						handler.sendEmptyMessage(111);
					} else {
						handler.sendEmptyMessage(222);
					}
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(222);
				}
			}
		}.start();
	}
	/**
	 * 进行银联支付
	 * xml
	 */
	private void doPay() {
		// Clearing isLoading is what lets onResume process UPOMP's pay result when the user comes
		// back from SplashActivity.
		isLoading = false;
		Intent intent = new Intent(this, SplashActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("xml", xml);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 111:
				String reluslt = "";
				String message = "";
				Document document = XMLParseUtil.getDomElement(xml);
				Element root = document.getDocumentElement();
				// A root named "upomp" is the payment XML itself and goes straight to doPay; any
				// other root is read as a status reply through its result and message children,
				// where "0" still proceeds to payment.
				if ("upomp".equals(root.getNodeName())) {
					doPay();
					break;
				}
				NodeList nl = root.getChildNodes();
				for (int i = 0; i < nl.getLength(); i++) {
					Node node = nl.item(i);
					Element el = (Element) node;
					if ("result".equals(el.getNodeName())) {
						reluslt = el.getTextContent();
					} else if ("message".equals(el.getNodeName())) {
						message = el.getTextContent();
					}
				}
				if ("0".equals(reluslt)) {
					doPay();
				} else{
					// A non-zero result shows the server's message and closes this screen.
					Toast.makeText(UnionpayActivity.this, message, 2000).show();
					finish();
				}
				break;
			case 222:
				new AlertDialog.Builder(UnionpayActivity.this)
						.setMessage("订单失败")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										finish();
									}
								}).show();
				break;
			}
			// Runs after both cases, including the early break on an "upomp" root, so the progress
			// dialog is always closed.
			closeDialog();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		String payResult = UPOMP.getPayResult();
		// isLoading starts true and is set true again by each fetch, so a pay result is handled
		// only after doPay has run.
		if (payResult != null && !isLoading) {
			// The tags are located by plain text search; for example
			// "<respCode>0000</respCode><respDesc>ok</respDesc>" gives statusCode "0000" and
			// message "ok".
			String tradeStatus = "<respCode>";
			String tradeMessage = "<respDesc>";
			int tradeStatusBegin = payResult.indexOf(tradeStatus);
			int tradeMessageBegin = payResult.indexOf(tradeMessage);
			tradeMessageBegin += tradeMessage.length();
			tradeStatusBegin += tradeStatus.length();
			int tradeStatusEnd = payResult.indexOf("</respCode>");
			int tradeMessageEnd = payResult.indexOf("</respDesc>");
			
			String statusCode = payResult.substring(tradeStatusBegin, tradeStatusEnd);
			String message = payResult.substring(tradeMessageBegin, tradeMessageEnd);
			
			Intent intent = new Intent();
			// "0000" is treated as success and every other code as failure.
			if("0000".equals(statusCode)){
				if(isRecharge()){	//P粒充值
					intent.setClass(UnionpayActivity.this, RechargeResultActivity.class);
					intent.putExtra("result", true);
				}else if(U_FLAG_N.equals(flag)){
					Toast.makeText(this, "支付成功", 500).show();
					finish();
					return;
				}else{
					Bundle bundle = new Bundle();
					bundle.putString("orderId", orderId);
					bundle.putString("orderType", flag);
					bundle.putBoolean("paying", true);
					intent.setClass(UnionpayActivity.this, OrderDetailActivity.class);
					intent.putExtras(bundle);
				}
			}else{
				if(isRecharge()){
					intent.setClass(UnionpayActivity.this, RechargeResultActivity.class);
					intent.putExtra("message", message);
					intent.putExtra("result", false);
				}else{
					intent.setClass(UnionpayActivity.this, PayFailActivity.class);
					intent.putExtra("orderCode", orderId);
					intent.putExtra("message", message);
				}
			}
			
			startActivity(intent);
			finish();
		}
	}

}
