/*
 * Shows the detail page for one newspaper or magazine product, chosen by the "productid", "ptype"
 * and "catalogid" intent extras. onCreate binds the views and reads the extras before it starts
 * two independent requests: a signed GET for product details and a signed POST for the
 * introduction text. Their callbacks write into the views that initPage bound. The detail response
 * fills the labels from resource format strings and can disable the buy button. Tapping buy builds
 * a signed order URL and opens SubscribeActivity, or opens the login screen when no user is logged
 * in.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.net.spider.util.Utility;
import com.welratec.reader.bean.PaperIntroduction;
import com.welratec.reader.bean.PaperProductDetail;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.StringUtils;
import com.welratec.reader.util.URLSplice;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PaperDetailActivity extends BaseActivity {

	/**
	 * Read from the intent in initPage. When it is null or empty, loadPaperDetailData sends
	 * nothing, but loadPaperIntroData still posts it.
	 */
	private String productId;
	private String catalogId;
	private String pType;// 0=报纸 1=杂志
	private TextView issueTitleTv;
	private TextView pubCycleTv;
	private TextView pubDateTv;
	private TextView priceTv;
	private TextView pubDeliveryTv;
	private TextView discountTv;
	private TextView itemDtail;
	/**
	 * pubCycle, pubDate, productPrice and discount are resource templates loaded in initPage and
	 * filled with String.format in setDetailViewValue.
	 */
	private String pubCycle;
	private String pubDate;
	private String productPrice;
	private String discount;
	private View ContentLayout;
	private Button buyBtn;

	private String jouralId;

	private String issueId;

	/**
	 * Compared with the order status from the detail response, and also sent as both "uflag" and
	 * the "uFlag" extra when subscribing.
	 */
	private static final String U_FLAG_N = "n";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paper_detail_activity);
		// Must come before the two loaders, because they read the intent fields and their
		// callbacks write into the views bound here.
		initPage();
		loadPaperDetailData();
		loadPaperIntroData();
	}

	@Override
	public void onPause() {
		// Paired with the page start in onResume, so the analytics agent times how long this page
		// is visible.
		MobclickAgent.onPageEnd("PaperDetailActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("PaperDetailActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}
	
	private void initPage() {
		productId = getIntent().getStringExtra("productid");
		pType = getIntent().getStringExtra("ptype");
		catalogId = getIntent().getStringExtra("catalogid");

		buyBtn = (Button) findViewById(R.id.buy_btn);
		priceTv = (TextView) findViewById(R.id.price_tv);
		pubDateTv = (TextView) findViewById(R.id.pub_date_tv);
		pubCycleTv = (TextView) findViewById(R.id.pub_cycle_tv);
		issueTitleTv = (TextView) findViewById(R.id.issue_title_tv);
		pubDeliveryTv = (TextView) findViewById(R.id.pub_delivery_tv);
		discountTv = (TextView) findViewById(R.id.discount_tv);
		itemDtail = (TextView) findViewById(R.id.paper_item_detail);
		ContentLayout = findViewById(R.id.paper_detail);
		// Lets a long introduction scroll inside its own TextView.
		itemDtail.setMovementMethod(ScrollingMovementMethod.getInstance());
		issueTitleTv.getPaint().setFakeBoldText(true);
		buyBtn.setOnClickListener(this);

		View view = findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);

		findViewById(R.id.menu_btn).setVisibility(View.GONE);

		TextView btnTv = (TextView) findViewById(R.id.btn_tv);
		btnTv.setVisibility(View.VISIBLE);
		btnTv.setText(getString(R.string.notes));
		btnTv.setOnClickListener(this);
		
		pubCycle = getResources().getString(R.string.pub_cycle);
		pubDate = getResources().getString(R.string.pub_date);
		discount = getResources().getString(R.string.paper_discount);
		productPrice = getResources().getString(R.string.paper_product_price);
	}
	
	/**
	 * Splits the text at its first dot and passes the part from the dot to the end, with the whole
	 * text and the size, to StringUtils.getStrFontStyle. For example, "12.50" gives start 2 and
	 * the suffix ".50".
	 */
	private void setLableFontStyle(TextView textView, String textValue, int fontSize) {
		int start = textValue.indexOf(".");
		textView.setText(StringUtils.getStrFontStyle(
				textValue.substring(start, textValue.length()), textValue,
				fontSize));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.btn_tv:
			Intent notesIntent = new Intent();
			notesIntent.setClass(PaperDetailActivity.this,
					PaperBuyNotesActivity.class);
			startActivity(notesIntent);
			break;
		case R.id.buy_btn:
			subscribeIssue();
			break;
		default:
			break;
		}

	}

	private void loadPaperDetailData() {
		// With no network, only the network prompt from Constant.setNetwork appears and no request
		// is made.
		if (!NetWorkTool.isAccessNetwork(PaperDetailActivity.this)) {
			Constant.setNetwork(this);
		} else {
			if (productId == null || "".equals(productId)) {
				return;
			}
			// The dialog is closed on every path: both branches of onSuccess and onFailure.
			openDialog();

			String KEY = productId;
			String PARAM = Constant.KEY;

			RequestParams params = new RequestParams();
			params.put("mobileType", "0");
			params.put("catalogid", catalogId);
			params.put("productid", productId);
			params.put("ptype", pType);
			params.put("key", Constant.KEY);
			// The signature is the MD5 of the product id, Constant.KEY and a fixed suffix. The
			// introduction request uses the same inputs.
			params.put("sign", MD5Util.getMD5Encoding(KEY + PARAM
					+ "SIGN_SALT_PLACEHOLDER"));
			params.put("fileType", "json");

			Constant.debugHttpRequestAddress(
					getString(R.string.paper_detail), params);

			SpiderHttpClient.get(PaperDetailActivity.this, getString(R.string.paper_detail), params,
					new GsonHttpResponseHandler<PaperProductDetail>(
							PaperProductDetail.class) {

						@Override
						public void onSuccess(PaperProductDetail detail) {
							if (!isRequestSuccess(detail.getResult())) {
								showToast(detail.getMessage());
								closeDialog();
							} else {
								// An order status equal to "n" disables buying and relabels the
								// button, but the rest of the detail is still shown below.
								boolean isNotBuy = U_FLAG_N
										.equals(detail.getOrderstatus());
								if (isNotBuy) {
									buyBtn.setEnabled(false);
									buyBtn.setText(getResources().getString(
											R.string.paper_not_buy));
								}
								setDetailViewValue(detail);
								closeDialog();
							}
						}

						@Override
						public void onFailure(Throwable error) {
							closeDialog();
							showToast(R.string.network_error);
						}
					});

		}

	}

	/**
	 * 请求简介接口
	 */
	private void loadPaperIntroData() {
		if (!NetWorkTool.isAccessNetwork(PaperDetailActivity.this)) {
			Constant.setNetwork(this);
		} else {
			// Unlike the detail request, this one has no empty-id check and no dialog, and it is
			// sent as a POST.
			String KEY = productId;
			String PARAM = Constant.KEY;

			RequestParams params = new RequestParams();
			params.put("productid", productId);
			params.put("mobileType", "0");
			params.put("key", Constant.KEY);
			params.put("fileType", "json");
			params.put("sign", MD5Util.getMD5Encoding(KEY + PARAM + "SIGN_SALT_PLACEHOLDER"));

			SpiderHttpClient.post(PaperDetailActivity.this, getString(R.string.paperintro), params,
					new GsonHttpResponseHandler<PaperIntroduction>(
							PaperIntroduction.class) {

						@Override
						public void onSuccess(PaperIntroduction introduction) {
							// Failures here only call networkHint; they show no server message and
							// close no dialog.
							if (!isRequestSuccess(introduction.getResult())) {
								// 给提示
								networkHint();
							} else {
								if (introduction.getIntroContent() != null) {

									try {
										// Html.fromHtml parses the markup, and toString then drops
										// the spans, so the view shows plain text without
										// formatting.
										itemDtail.setText(Html.fromHtml(introduction
												.getIntroContent()).toString());
									} catch (Exception e) {
									}

								}
							}

						}

						@Override
						public void onFailure(Throwable error) {
							// 给提示
							networkHint();
						}
					});
		}
	}

	private void subscribeIssue() {
		// Only a logged-in user reaches the order flow. Anyone else is sent to LoginActivity.
		if (AppSetting.isLogin(PaperDetailActivity.this)) {

			Intent intent = new Intent(this, SubscribeActivity.class);

			String userID = AppSetting.getUserID(PaperDetailActivity.this);

			String KEY = userID;
			String PARAM = Constant.KEY;

			Map<String, String> map = new HashMap<String, String>();
			map.put("uflag", U_FLAG_N);
			map.put("method",
					getString(R.string.ordercart));
			map.put("productid", productId);
			map.put("customerid", userID);
			map.put("key", Constant.KEY);
			map.put("mobileType", "0");
			// The order signature is keyed on the user id rather than the product id, with the
			// same key and suffix.
			map.put("sign", MD5Util.getMD5Encoding(KEY + PARAM + "SIGN_SALT_PLACEHOLDER"));

			String url = null;
			try {
				url = URLSplice
						.splice(getString(R.string.orderInfo), map);
			} catch (IOException e) {
				Utility.debug("splice URL ",
						"splice URL error");
			} finally {
				// Runs whether or not splicing succeeded, once the URL string has been built from
				// the map.
				map.clear();
			}

			Bundle bundle = new Bundle();

			bundle.putString("url", url);
			bundle.putString("uFlag", U_FLAG_N);
			intent.putExtras(bundle);

			startActivity(intent);

		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * 初始化页面读取数据
	 */
	private void setDetailViewValue(PaperProductDetail detail) {
		// Filled from the response here; nothing else in this class reads them.
		jouralId = detail.getJouralId();
		issueId = detail.getIssueId();

		setTitle(detail.getName());
		issueTitleTv.setText(detail.getName());
		// 出版周期
		pubCycleTv.setText(String.format(pubCycle, detail.getCbzq()));
		// 出版日期
		pubDateTv.setText(String.format(pubDate, detail.getCkrq()));
		pubDeliveryTv.setText(detail.getDeliverarea());// 发行范围

		String price = String.format(productPrice, detail.getM12price());// 原价
		String discountText = String.format(discount, detail.getDiscount());// 优惠

		// The price label goes through setLableFontStyle with size 10, so the part from the
		// decimal point onward is styled separately.
		setLableFontStyle(priceTv, price, 10);
		discountTv.setText(discountText);

		ImageView iv = (ImageView) this.findViewById(R.id.paper_detail_iv);
		BitmapHttpClient.image(PaperDetailActivity.this, iv,
				detail.getPicture(), 0);
		// The content block becomes visible only after every field is filled, so a half-empty
		// template never appears.
		ContentLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
