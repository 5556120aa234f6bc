/*
 * Recharge screen where the user either picks or types an amount, or redeems a prepaid card. On
 * create it fetches the available price options and renders one selectable TextView per option in
 * recharge_type_layout. Tapping an option stores its amount in price and clears the typed input;
 * tapping the input clears the selection and resets price to null. Online submit hands the chosen
 * amount to RechargePayActivity. Card submit sends the card number and password with an MD5 sign
 * and opens RechargeResultActivity with the outcome. Every request first checks for a network
 * connection and shows a progress dialog that each callback closes.
 */
package com.welratec.reader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.Basebean;
import com.welratec.reader.bean.DepositList;
import com.welratec.reader.bean.PriceInfo;
import com.welratec.reader.store.AppSetting;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {
	private TextView onlineTv;
	private TextView cardTv;
	private ImageView tabItemLine;
	private int rigthTo;
	private ViewPager viewPager;
	private EditText priceInput;
	private String price;
	private EditText cardInput,passwordInput;//卡号，密码
	private View cardView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		initPage();
		loadPriceData();
	}

	private void loadPriceData() {
		 // Without network access only Constant.setNetwork runs, and no request is made.
		 if(!NetWorkTool.isAccessNetwork(this)){
			 Constant.setNetwork(this);
		 }else{
			 openDialog();
			 String key = Constant.KEY;
			 RequestParams requestParams = new RequestParams();
			 requestParams.put("mobileType", "0");
			 requestParams.put("key", Constant.KEY);
			 // sign is the MD5 digest of the key followed by a fixed suffix string, computed the
			 // same way as in the other requests on this screen.
			 requestParams.put("sign", MD5Util.getMD5Encoding(key + "SIGN_SALT_PLACEHOLDER"));
			 requestParams.put("fileType", "json");
			 SpiderHttpClient.get(RechargeActivity.this, getString(R.string.getDeposit), requestParams,new GsonHttpResponseHandler<DepositList>(DepositList.class) {

				@Override
				public void onSuccess(DepositList depositList) {
					// isRequestSuccess judges the server's result code; on failure the server's
					// own message is shown as a toast.
					if(!isRequestSuccess(depositList.getResult())){
						showToast(depositList.getMessage());
						closeDialog();
					}else{
						List<PriceInfo> beans = depositList.getResultInfo();
						// A null or empty list leaves whatever price views the layout already
						// holds.
						if(beans!=null&&!beans.isEmpty()){
							addPriceDataView(beans);
						}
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
	 * Reuses the layout's existing children first and creates TextViews only for extra entries.
	 * For example, with 2 children and 4 prices, childCount becomes 4 and params is built; indexes
	 * 0 and 1 are relabeled, and 2 and 3 are new views with weight 1 and a 3dp left margin. If the
	 * list is shorter than the child count, the surplus children keep their old text and listener.
	 */
	private void addPriceDataView(List<PriceInfo> list) {
		PriceOnClickListener priceOnClickListener = new PriceOnClickListener();
		LinearLayout parentLayout = (LinearLayout) findViewById(R.id.recharge_type_layout);
		int childCount = parentLayout.getChildCount();
		TextView childTv;
		LinearLayout.LayoutParams params = null;
		// params stays null unless new views will be needed, and it is only used for those new
		// views.
		if(list.size()>childCount){
			childCount = list.size();
		    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,1);
		    int margin = Constant.dip2px(RechargeActivity.this, 3);
		    params.setMargins(margin, 0, 0, 0);
		}
		for (int i = 0; i < childCount; i++) {
			if(i < list.size()){
				if(i >= parentLayout.getChildCount()){
					childTv = new TextView(RechargeActivity.this);
					childTv.setId(i);
					childTv.setLayoutParams(params);
					childTv.setGravity(Gravity.CENTER);
					childTv.setTextColor(getResources().getColor(R.color.charge_red));
					childTv.setBackgroundResource(R.drawable.price_button_selector);
					parentLayout.addView(childTv);
				}else{
					childTv = (TextView) parentLayout.getChildAt(i);
				}
				childTv.setOnClickListener(priceOnClickListener);
				PriceInfo priceInfo  = list.get(i);
				childTv.setText(priceInfo.getName());
			}
		}
		
	}
	
	/**
	 * Resets every option to the red, unselected state, so that afterwards at most one option is
	 * highlighted by whoever calls this.
	 */
	private void clearPrictTvColor(){
		LinearLayout parentLayout = (LinearLayout) findViewById(R.id.recharge_type_layout);
		int childCount = parentLayout.getChildCount();
		TextView childTv;
		for (int i = 0; i < childCount; i++) {
			childTv = (TextView) parentLayout.getChildAt(i);
			childTv.setTextColor(getResources().getColor(R.color.charge_red));
			childTv.setSelected(false);
		}
		
	}
	
	/**
	 * The back and price-input clicks are routed to this activity's onClick.
	 */
	private void initPage() {
		this.setTitleName(R.string.recharge_title);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		View menuBtn = findViewById(R.id.menu_btn);
		menuBtn.setVisibility(View.GONE);
		priceInput = (EditText) findViewById(R.id.price_input);
		priceInput.setOnClickListener(this);
		findViewById(R.id.online_submit).setOnClickListener(this);
	}

	/*
	 * @desc 初始化ViewPage
	 */
	private void initViewPager() {
		onlineTv = (TextView) findViewById(R.id.online_tv);
		cardTv = (TextView) findViewById(R.id.card_tv);
		onlineTv.setOnClickListener(this);
		cardTv.setOnClickListener(this);

		int screenWidth = getResources().getDisplayMetrics().widthPixels;

		tabItemLine = (ImageView) findViewById(R.id.tab_item_line);

		RelativeLayout.LayoutParams paramTabItemLine = (RelativeLayout.LayoutParams) tabItemLine
				.getLayoutParams();
		int margin = Constant.dip2px(RechargeActivity.this, 16);
		paramTabItemLine.width = (screenWidth - margin) / 2;
		rigthTo = paramTabItemLine.width;
		tabItemLine.setLayoutParams(paramTabItemLine);

		viewPager = (ViewPager) findViewById(R.id.recharge_pager);

		LayoutInflater lf = LayoutInflater.from(this);

		List<View> views = new ArrayList<View>();

		// 充值卡充值
		cardView = lf.inflate(R.layout.card_recharge, null);
		views.add(cardView);

		ViewPagerAdapter adapter = new ViewPagerAdapter(views);
		viewPager.setAdapter(adapter);
		viewPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						if (position == 0) {
							moveTabBg(onlineTv, tabItemLine, rigthTo, 0, 0, 0);
						} else if (position == 1) {
							moveTabBg(cardTv, tabItemLine, 0, rigthTo, 0, 0);
						}
					}

					@Override
					public void onPageScrolled(int position, float arg1,
							int positionOffsetPix) {

					}

					@Override
					public void onPageScrollStateChanged(int state) {

					}
				});
		initCardPage(cardView);
	}
	

	private void initOnlinePage(View onlineView) {
		priceInput = (EditText) onlineView.findViewById(R.id.price_input);
		priceInput.setOnClickListener(this);
		onlineView.findViewById(R.id.online_submit).setOnClickListener(this);
	}
	/*
	 * @desc 充值卡充值
	 */
	private void initCardPage(View cardView) {
		cardInput = (EditText) cardView.findViewById(R.id.card_input);
		passwordInput = (EditText) cardView.findViewById(R.id.password_input);
		cardView.findViewById(R.id.card_submit).setOnClickListener(this);
	}

	/*
	 * @desc 切换charge，改变tab 颜色
	 */
	private void initClickTabColor() {
		onlineTv.setTextColor(getResources().getColor(R.color.tx_black));
		cardTv.setTextColor(getResources().getColor(R.color.tx_black));
	}

	/*
	 * @desc 设置字体颜色
	 */
	private void setClickTabTextColor(View v) {
		TextView tv = (TextView) v;
		tv.setTextColor(getResources().getColor(R.color.tx_blue));
	}

	/* 
	 *  @desc 点击事件
	 */
	@Override
	public void onClick(View v) {
		// View ids decide the action; the same listener serves the back button, tabs, price input
		// and both submit buttons.
		if (v.getId() == R.id.back_btn) {
			finish();
		} else if (v.getId() == R.id.online_tv) {
			viewPager.setCurrentItem(0);
			moveTabBg(v, tabItemLine, rigthTo, 0, 0, 0);
		} else if (v.getId() == R.id.card_tv) {
			viewPager.setCurrentItem(1);
			moveTabBg(v, tabItemLine, 0, rigthTo, 0, 0);
		} else if(v.getId() == R.id.price_input){
			// Typing an amount cancels any preset choice: option highlights are cleared, the
			// selected state moves from buy_choice to buy_input, and price is reset so that
			// getRechargePrice reads the typed text.
			clearPrictTvColor();
			findViewById(R.id.buy_choice).setSelected(false);
			findViewById(R.id.buy_input).setSelected(true);
			
			price = null;
		}else if (v.getId() == R.id.online_submit) {
			String rechargePrice = getRechargePrice();
			// Either no preset was chosen and the field is empty, or the chosen label was empty
			// after stripping.
			if(rechargePrice==null||"".equals(rechargePrice)){
				showToast(getString(R.string.input_price_toast));
			}else{
				submitPrice(rechargePrice);
			}
		}else if (v.getId() == R.id.card_submit) {
			String card = cardInput.getText().toString();
			// The card number is checked before the password, and an empty card stops here with
			// its own toast.
			if(null==card||"".equals(card)){
				showToast(getString(R.string.input_card_toast));
				return;
			}
			String password = passwordInput.getText().toString();
			if(null==password||"".equals(password)){
				showToast(getString(R.string.input_card_pw_toast));
			}else{
				submitPrice(card,password);
			}
		}
	}
	
	/**
	 * The amount travels as the "deposit" string extra; RechargePayActivity reads it under the
	 * same key.
	 */
	private void submitPrice(String price){
        Intent intent = new Intent(this, RechargePayActivity.class);
		intent.putExtra("deposit", price);
		startActivity(intent);
	}
	/*
	 * @desc 充值卡充值
	 */
	private void submitPrice(String card,String password) {
		 if(!NetWorkTool.isAccessNetwork(this)){
			 Constant.setNetwork(this);
		 }else{
			 openDialog();
			 String userId = AppSetting.getUserID(this);
			 String key = Constant.KEY;
			 RequestParams requestParams = new RequestParams();
			 requestParams.put("mobileType", "0");
			 requestParams.put("userId", userId);
			 requestParams.put("zzkId", card);
			 requestParams.put("zzkPass", password);
			 requestParams.put("key", Constant.KEY);
			 // The sign covers userId, card, password and key in that order plus the fixed suffix,
			 // so the digest depends on the exact order of concatenation.
			 requestParams.put("sign", MD5Util.getMD5Encoding(userId + card + password + key + "SIGN_SALT_PLACEHOLDER"));
			 requestParams.put("fileType", "json");
			 SpiderHttpClient.get(RechargeActivity.this, getString(R.string.submitDepositZZK), requestParams,new GsonHttpResponseHandler<Basebean>(Basebean.class) {

				@Override
				public void onSuccess(Basebean basebean) {
					// Any parsed response opens the result screen: result is false with the server
					// message, or true. Only transport failures stay on this screen with a toast.
					Intent resultIntent = new Intent(RechargeActivity.this, RechargeResultActivity.class);
					if(!isRequestSuccess(basebean.getResult())){
						resultIntent.putExtra("result", false);
						resultIntent.putExtra("message", basebean.getMessage());
					}else{
						resultIntent.putExtra("result", true);
					}
					startActivity(resultIntent);
					closeDialog();			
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
	 * A selected preset takes precedence; only when price is null or empty is the typed text read
	 * and stored in price.
	 */
	private String getRechargePrice(){
		if(price==null||"".equals(price)){
			price = priceInput.getText().toString();
		}
		return price;
	}
	
	/*
	 * @desc 移动动画
	 */
	public void moveTabBg(final View tmpv, View v, int fromx, int tox, int fromy,
			int toy) {

		// The indicator is translated from fromx to tox over 200 ms, and fillAfter keeps it at the
		// end position. All tab labels turn black when the animation starts, and the tapped tab
		// turns blue when it ends.
		TranslateAnimation animation = new TranslateAnimation(fromx, tox, fromy,
				toy);
		animation.setDuration(200);

		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				initClickTabColor();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setClickTabTextColor(tmpv);
			}
		});
		v.startAnimation(animation);
	}

	/*
	 *viewpage
	 */
	public class ViewPagerAdapter extends PagerAdapter {

		/**
		 * Holds a fixed list of page views; the adapter never creates views, it only attaches and
		 * detaches these.
		 */
		private List<View> mListViews;

		public ViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object arg2) {
			container.removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page view itself is returned as the key, which is why isViewFromObject compares
			// by identity.
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	/*
	 * @desc 选择充值金额
	 */
	private class PriceOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
				// Clearing the typed text is what lets getRechargePrice use this preset instead of
				// the input field.
				priceInput.setText("");
				clearPrictTvColor();
				TextView priceTv = (TextView) v;
				priceTv.setTextColor(getResources().getColor(R.color.white));
				priceTv.setSelected(true);
				findViewById(R.id.buy_choice).setSelected(true);
				findViewById(R.id.buy_input).setSelected(false);
				// The amount is the label text with the currency suffix removed, so a label "50元"
				// gives price "50".
				price = priceTv.getText().toString();
				price = price.replace("元", "");
		}
	}
	/*
	 * @desc 友盟
	 */
	@Override
	protected void onResume() {
		// MobclickAgent's onResume here is paired with its onPause below.
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/* 
	 * @desc 友盟
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}



	

}
