/*
 * Shows the introduction of one paper product. onCreate wires the bottom bar and slide menu, then
 * posts a signed request using the product id from the intent. On a successful result, up to three
 * title-and-text pairs are inflated into one vertical layout in a fixed order: introduction,
 * subscription details, column. Each added view takes the next id from ID_START, and onResume
 * marks the home tab as selected every time the screen comes back.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.bean.PaperIntroduction;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;

/**
 * 报刊介绍 Activity
 * 
 */
public class PaperIntroductionActivity extends BaseActivity {

	/**
	 * 动态添加视图的起始 ID 
	 */
	private int ID_START = 0x01000123;
	
	private TextView tvTitle,tvContent;
	private StringBuilder contents;
	private LinearLayout wholeLayout,homeTab;
	private String productId;
	private LayoutInflater inflater;
	private int redColor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paper_intro_activity);
		setTitleName(R.string.paper_introduction);
		initPage();
		loadPaperIntroData();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		// The home tab is styled after changeButtomItemBackGuound runs, so its focused background
		// and red text are applied last.
		changeButtomItemBackGuound();
		homeTab.setBackgroundResource(R.drawable.tab_press_focus);
		setTabLayoutColor(homeTab, redColor);
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		// When the screen pauses with isClick false and the pager at index 0, the pager is moved
		// to index 1.
		if(!isClick && pagerIndex == 0){
			
			viewPager.setCurrentItem(1);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		// Bottom-bar taps go to clickButtomBar first; the back button is checked only when that
		// call returns false.
		if(!clickButtomBar(v)){
			
			switch (v.getId()) {
			
				case R.id.back:
					finish();
					break;
					
			}
		}
	}
	
	private void initPage() {
		
		homeTab = (LinearLayout) findViewById(R.id.navigation_home);
		redColor = getResources().getColor(R.color.tab_text_red);
		initButtomBar(this);
		initSlideMenu();
		findViewById(R.id.back).setOnClickListener(this);
		inflater = getLayoutInflater();
		wholeLayout = (LinearLayout)findViewById(R.id.paper_intro_whole_layout);
		productId = getIntent().getStringExtra("productid");
	}

	private void loadPaperIntroData(){
		
		// No progress dialog is opened on this screen, so neither callback has one to close.
		if(!NetWorkTool.isAccessNetwork(this)) {
			
			Constant.setNetwork(this);
			return;
		}
		
		StringBuilder builder = new StringBuilder();
		builder.append(productId);
		builder.append(Constant.KEY);
		builder.append("SIGN_SALT_PLACEHOLDER");
		RequestParams params = new RequestParams();
		params.put("productid", productId);
		params.put("mobileType", "0");
		params.put("key", Constant.KEY);
		params.put("fileType", "json");
		params.put("sign", MD5Util.getMD5Encoding(builder.toString()));
		SpiderHttpClient.post(this,getString(R.string.paperintro),
				params, new GsonHttpResponseHandler<PaperIntroduction>(PaperIntroduction.class) {
			
			@Override
			public void onSuccess(PaperIntroduction paperIntro) {

				if (!isRequestSuccess(paperIntro.getResult())) {
					networkHint();
					return;
				}
				
				addPaperIntro(paperIntro);
			}
			
			@Override
			public void onFailure(Throwable error) {
				
				networkHint();
				return;
			}
		});
		
	}
	
	private void addPaperIntro(PaperIntroduction paperIntro) {
		
		// Each title and each content is skipped when null, so a pair may show only its title or
		// only its text. The introduction text arrives as HTML and is turned into plain text
		// before display.
		addIntroTitle(paperIntro.getIntroName());
		if(paperIntro.getIntroContent() != null){
			addIntroContent(Html.fromHtml(paperIntro.getIntroContent()).toString());
		}
		
		addIntroTitle(paperIntro.getTakeName());
		addIntroContent(getTaskContents(paperIntro));
		
		addIntroTitle(paperIntro.getColumnName());
		addIntroContent(paperIntro.getColumnContent());
	}
	
	/**
	 * 订阅标准
	 * 页面布局中title和content对应组合
	 */
	private String getTaskContents(PaperIntroduction paperIntro) {
		
		// contents is a field because myAppend writes into it; it is rebuilt on every call.
		contents = new StringBuilder();
		String zbdw = paperIntro.getZbdw();							//主办单位 	
		myAppend(zbdw);
		String cbzq = paperIntro.getCbzq();							//周期
		myAppend(cbzq);
		String ckrq = paperIntro.getCkrq();							//创刊日期
		myAppend(ckrq);
		String yfdh = paperIntro.getYfdh();							//邮发代号
		myAppend(yfdh);
		String bjcb = paperIntro.getBjcb();							//报价	 
		myAppend(bjcb);
		String price= paperIntro.getPrice();						//价格
		myAppend(price);
		String gntykh = paperIntro.getGntykh();						//国内统一刊号
		myAppend(gntykh);
		String ckrq2nd = paperIntro.getCkrq();
		myAppend(ckrq2nd);
		String fxl = paperIntro.getFxl();							//发行量
		myAppend(fxl);
		String bkbs = paperIntro.getBkbs();							//版本
		myAppend(bkbs);
		String gjbzkh = paperIntro.getGjbzkh();						//国际标准刊号
		myAppend(gjbzkh);
		
		// Every non-null value is followed by a newline, and the last newline is cut off: values
		// "A" and "B" give "A\nB\n", which is returned as "A\nB". With no values the method
		// returns null, and addIntroContent then adds nothing.
		return contents.length() == 0 ? null : contents.substring(0, contents.lastIndexOf("\n"));
	}
	
	/**
	 * 合并字符串
	 */
	private void myAppend(String txt){
		if(txt != null){
			contents.append(txt).append("\n");
		}
	}
	
	/**
	 * 空字符串
	 */
	private boolean isEmpty(String txt){
		// Only null counts as empty, so an empty string still gets its own view.
		return (txt == null);
	}
	
	/**
	 * title
	 */
	private void addIntroTitle(String content){

		if(isEmpty(content)){
			return;
		}
		tvTitle = (TextView)inflater.inflate(R.layout.paper_intro_title, 
				wholeLayout, true).findViewById(R.id.paper_intro_title);
		tvTitle.setText(content);
		// The post-increment gives each added view its own id, counting up from the start value.
		tvTitle.setId(ID_START ++);
	}
	
	/**
	 * title对应的text内容
	 */
	private void addIntroContent(String content){
		
		if(isEmpty(content)){
			return;
		}
		tvContent = (TextView)inflater.inflate(R.layout.paper_intro_text, 
				wholeLayout, true).findViewById(R.id.paper_intro_text);
		tvContent.setText(content);
		tvContent.setId(ID_START ++);
	}
	
}
