/*
 * Shows one order's details: it fetches the order from the server, flattens it into a list of
 * display lines and inflates one row view per line. onCreate runs initPage first, so the format
 * templates and the row container exist, then loadData. The request's success callback feeds
 * initOrderDetail, which builds the lines and hands them to createOrderDetailLayout.
 * orderInfosLayout is shared state: onDestroy clears it, which tells a late callback to skip the
 * UI work.
 */
package com.welratec.reader;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.bean.OrderDetail;
import com.welratec.reader.bean.OrderInfo;
import com.welratec.reader.fragment.BaseFragment;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.EntityUtils;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单detail
 * 
 */
public class OrderDetailActivity extends BaseActivity {
	/**
	 * Detail entries whose dytype equals this value show a period name instead of a date range.
	 */
	private static final String DY_TYPE_PRO = "pro";
	private LinearLayout orderInfosLayout;
	private String orderCodeStr;
	private String orderStatusStr;
	private String effectiveStr;
	private String journalStr;
	private String priceStr;
	private String payTypeStr;
	private String payPriceStr;
	/**
	 * Read from the intent extras in loadData; it picks which status-text variant initOrderDetail
	 * asks EntityUtils for.
	 */
	private boolean paying;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orders_detail_activity);
		initPage();
		loadData();
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	};

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.return_home:
			ReaderApplication application = (ReaderApplication) getApplication();
			Activity activity = application.getActivity(ReadFragmentActivity.class.getName());
			if (activity != null) {
				ReadFragmentActivity readActivity = (ReadFragmentActivity) activity;
				Fragment fragment = readActivity.getShareFragment();
				readActivity.hideNavContent();
				readActivity.switchContent((BaseFragment) fragment, fragment.isAdded());
			}
			application.finish();
			break;
		}
	}

	public void initPage() {
		orderCodeStr = getResources().getString(R.string.order_code);
		orderStatusStr = getResources().getString(R.string.order_item_status);
		effectiveStr = getResources().getString(R.string.effective_date);
		journalStr = getResources().getString(R.string.journal);
		priceStr = getResources().getString(R.string.sub_total_price);
		payTypeStr = getResources().getString(R.string.order_pay_type);
		payPriceStr = getResources().getString(R.string.order_pay_price);
		setTitleName(R.string.my_order);
		View view = findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);
		findViewById(R.id.menu_btn).setVisibility(View.GONE);
		orderInfosLayout = (LinearLayout) findViewById(R.id.itemgroup);
		findViewById(R.id.return_home).setOnClickListener(this);
	}

	/**
	 * Without network it only calls Constant.setNetwork and sends no request, so no dialog is
	 * opened.
	 */
	private void loadData() {
		if (!NetWorkTool.isAccessNetwork(this)) {
			Constant.setNetwork(this);
		} else {
			openDialog();
			Bundle bundle = getIntent().getExtras();
			String orderId = bundle.getString("orderId");
			String orderType = bundle.getString("orderType");
			paying = bundle.getBoolean("paying");
			String userId = AppSetting.getUserID(this);
			String key = Constant.KEY;
			RequestParams requestParams = new RequestParams();
			requestParams.put("mobileType", "0");
			requestParams.put("userId", userId);
			requestParams.put("orderId", orderId);
			requestParams.put("flag", orderType);
			requestParams.put("key", Constant.KEY);
			// The sign is the MD5 of userId, orderId, key and a fixed suffix joined in that order;
			// changing the order or any part changes the digest.
			requestParams.put("sign", MD5Util.getMD5Encoding(userId + orderId + key + "SIGN_SALT_PLACEHOLDER"));
			requestParams.put("fileType", "json");
			SpiderHttpClient.get(OrderDetailActivity.this, getString(R.string.orderDetail), requestParams, new GsonHttpResponseHandler<OrderInfo>(OrderInfo.class) {
				@Override
				public void onSuccess(OrderInfo orderInfo) {
					// A response can arrive after onDestroy has nulled the layout, and this check
					// stops it from touching views that are gone.
					if (orderInfosLayout == null) {
						return;
					}
					if (!isRequestSuccess(orderInfo.getResult())) {
						showToast(orderInfo.getMessage());
					} else {
						initOrderDetail(orderInfo);
					}
				}

				@Override
				public void onFailure(Throwable error) {

				}

				@Override
				public void onFinish() {
					// Runs after success or failure, so the progress dialog is closed even when
					// the request fails.
					closeDialog();
				}
			});
		}
	}

	/**
	 * Row order matters: index 0 is the order code and index 1 is the status, which
	 * createOrderDetailLayout treats specially. Then come the detail rows, then pay type and
	 * amount.
	 */
	private void initOrderDetail(OrderInfo orderInfo) {
		LayoutInflater inflater = LayoutInflater.from(this);
		List<OrderDetail> detailItem = orderInfo.getOdList();
		String orderStatusValue;
		if (paying) {
			orderStatusValue = EntityUtils.getOrderStatusValue(this, orderInfo.getStatus(), true);
		} else {
			orderStatusValue = EntityUtils.getOrderStatusValue(this, orderInfo.getStatus());
		}
		List<String> items = new ArrayList<String>();
		items.add(String.format(orderCodeStr, orderInfo.getOrderid()));
		items.add(String.format(orderStatusStr, orderStatusValue));
		// Each detail adds three lines, so an order with 2 details gives 2 + 6 + 2 = 10 rows.
		addOrderDetailItems(detailItem, items);
		items.add(String.format(payTypeStr, getPayName(orderInfo)));
		items.add(String.format(payPriceStr, orderInfo.getAmount()));
		createOrderDetailLayout(inflater, orderStatusValue, items);
		orderInfosLayout.setVisibility(View.VISIBLE);
		closeDialog();

	}

	/**
	 * A non-empty payname from the server wins. Otherwise three known paytype codes map to fixed
	 * labels, and a null order or an unknown code gets the fallback label.
	 */
	private String getPayName(OrderInfo orderInfo) {
		String payName;
		if (orderInfo != null) {
			payName = orderInfo.getPayname();
			if (!TextUtils.isEmpty(payName)) {
				return payName;
			}
			String payType = orderInfo.getPaytype();
			if ("mzfbApp".equals(payType)) {
				payName = "支付宝";
			} else if ("mccb".equals(payType)) {
				payName = "建行网页";
			} else if ("mcnspay".equals(payType)) {
				payName = "银联支付";
			} else {
				payName = "其他";
			}
		} else {
			payName = "其他";
		}
		return payName;
	}

	private void addOrderDetailItems(List<OrderDetail> detailItem, List<String> items) {
		for (OrderDetail detail : detailItem) {
			String dyStr;
			if (DY_TYPE_PRO.equals(detail.getDytype())) {
				dyStr = String.format(journalStr, detail.getPeriodname());
			} else {
				// Both dates must be non-empty; if either is missing, the fixed "no validity" text
				// is used instead of the date template.
				if (!TextUtils.isEmpty(detail.getDyenddate()) && !TextUtils.isEmpty(detail.getDystartdate())) {
					dyStr = String.format(effectiveStr, detail.getDystartdate(), detail.getDyenddate());
				} else {
					dyStr = "有效期：无";
				}
			}
			// The three lines are added as name, then period or validity, then price.
			items.add(detail.getDyname());
			items.add(dyStr);
			items.add(String.format(priceStr, detail.getPrice()));
		}
	}

	private void createOrderDetailLayout(LayoutInflater inflater, String orderStatusValue, List<String> items) {
		RelativeLayout orderItem;
		for (int i = 0; i < items.size(); i++) {
			// Inflated with a null parent, so the row's layout params come from addView on the
			// container.
			orderItem = (RelativeLayout) inflater.inflate(R.layout.orders_detail_item, null);
			if (i == 0) {
				// The first row hides its first child view; all other rows keep it.
				orderItem.getChildAt(0).setVisibility(View.GONE);
			}
			if (i == 1) {
				// The status row highlights orderStatusValue inside the formatted line, using the
				// colour chosen by getOrderStatusTextColor.
				SpannableStringBuilder statusText = StringUtils.getHighlightStyle(orderStatusValue, items.get(i), getOrderStatusTextColor(orderStatusValue));
				((TextView) orderItem.findViewById(R.id.text)).setText(statusText);
				orderInfosLayout.addView(orderItem);
			} else {
				((TextView) orderItem.findViewById(R.id.text)).setText(items.get(i));
				orderInfosLayout.addView(orderItem);
			}
		}
	}

	/**
	 * Compares against the exact status resource strings: one maps to green, the other to deep
	 * yellow, and any other text gets deep red.
	 */
	private int getOrderStatusTextColor(String orderStatusValue) {
		int color;
		if (orderStatusValue.equals(getString(R.string.order_type_y))) {
			color = getResources().getColor(R.color.green);
		} else if (orderStatusValue.equals(getString(R.string.order_type_n))) {
			color = getResources().getColor(R.color.deep_yellow);
		} else {
			color = getResources().getColor(R.color.deep_red);
		}
		return color;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling this signals a still-pending request callback to skip building views.
		orderInfosLayout = null;
	}

}
