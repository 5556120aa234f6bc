/*
 * Builds a two-level catalogue screen for one paper type. onCreate reads the type from the intent
 * and posts a signed request; on success each parent category becomes a title followed by a block
 * of rows that hold four child entries each. Tapping a child opens the paper list for that
 * category, passing its name, catalog id and the same type. addClassifiTypeView, addChildTypeView
 * and addChildTypeEmptyView share state through the aroundLayout and lineLayout fields, so for
 * each parent they must run in that order before the next parent replaces those fields.
 */
package com.welratec.reader;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.net.spider.util.Utility;
import com.welratec.reader.bean.Sort;
import com.welratec.reader.bean.SortList;
import com.welratec.reader.bean.SortListList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;

import java.util.List;

@SuppressLint("CutPasteId")
public class PaperClassifiActivity extends BaseActivity{

	private TextView tvTitle,tvSort;
	private LinearLayout activityLayout,aroundLayout,lineLayout,sortLayout;
	/**
	 * Offsets added to a loop index to give inflated views their ids: title n gets 20 + n and its
	 * block gets 100 + n.
	 */
	private int LINELAYOUT_START_ID = 10,AROUNDLAYOUT_START_ID = 100,TEXTVIEW_TITLE_START_ID = 20;
	private LayoutInflater inflater;
	private String pType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classification);
		initPage();
		loadPaperTypeData();
	}
	
	protected void initPage() {
		
		inflater = LayoutInflater.from(this);
		activityLayout = (LinearLayout)findViewById(R.id.classifi_activity_layout);
		// pType must be read here, before loadPaperTypeData runs, because both the request and
		// every child tap send it on.
		pType = getIntent().getStringExtra("ptype");
		setTitleName(R.string.paper_catalog);
		findViewById(R.id.back).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
			case R.id.back:
				finish();
				break;
		}
	}
	
	/**
	 * Overloads startActivity to take a Sort; the extras put here are the ones the list screen
	 * reads back in its own initPage.
	 */
	private void startActivity(Sort sortObj){
		
		Intent intent = new Intent(this,PaperListActivity.class);
		intent.putExtra("sortName", sortObj.getSortname());
		intent.putExtra("catalogid", sortObj.getCatalogid());
		intent.putExtra("ptype", pType);
		startActivity(intent);
	}
	
	private void loadPaperTypeData(){
		
		// With no network it shows the network prompt and returns before openDialog, so no
		// progress dialog is left open.
		if(!NetWorkTool.isAccessNetwork(this)) {
			
			Constant.setNetwork(this);
			return;
		}
		
		openDialog();
		
		// The sign is the MD5 of pType, the key and a fixed string joined in that order; the key
		// itself is also sent as a plain parameter.
		StringBuilder builder = new StringBuilder();
		builder.append(pType);
		builder.append(Constant.KEY);
		builder.append("SIGN_SALT_PLACEHOLDER");
		RequestParams params = new RequestParams();
		params.put("ptype", pType);
		params.put("mobileType", "0");
		params.put("key", Constant.KEY);
		params.put("fileType", "json");
		params.put("sign", MD5Util.getMD5Encoding(builder.toString()));
		SpiderHttpClient.post(this,getString(R.string.papersort),
				params, new GsonHttpResponseHandler<SortListList>(SortListList.class) {
			
			@Override
			public void onSuccess(SortListList sortListList) {

				// Every return path of both callbacks calls closeDialog, so the dialog opened
				// above closes on a failed result, an empty list or a network error alike.
				if (!isRequestSuccess(sortListList.getResult())) {
					networkHint();
					closeDialog();
					return;
				}
				List<SortList> listSortList = sortListList.getResultInfo();
				
				if(listSortList == null || listSortList.isEmpty()) {
					closeDialog();
					return;
				}
				//添加报刊父分类
				addClassifiTypeView(listSortList);
				closeDialog();
			}
			
			@Override
			public void onFailure(Throwable error) {
				
				networkHint();
				closeDialog();
				return;
			}
		});
	}
	
	/**
	 * 添加二级分类
	 * 
	 * @param newspaperList  子节点数据 
	 * @param layOutId  父分类序号
	 */
	private void addChildTypeView(List<Sort> newspaperList,int layOutId){
		
		if(newspaperList == null || newspaperList.isEmpty()) {
			
			return;
		}
		
		int sortSize = newspaperList.size();
		for(int j = 0 ;j < sortSize; j ++){
			
			// Cells follow j % 4: 0 starts a new row inside aroundLayout and takes a left-aligned
			// side cell, 1 and 2 take middle cells, and 3 takes a right-aligned side cell. With 6
			// children, row one holds j 0 to 3, and row two holds j 4 (left side) and j 5
			// (middle).
			if(j % 4 == 0){
				
				LinearLayout lay = 
						(LinearLayout)inflater.inflate(R.layout.classifi_line_layout, 
						aroundLayout, true).findViewById(R.id.classifi_line_layout);
				lay.setId(LINELAYOUT_START_ID + layOutId);
				lineLayout = lay;
			}
			if(j % 4 == 1 || j % 4 == 2){
				
				LinearLayout lay =(LinearLayout)inflater.
						inflate(R.layout.paper_sort_text, lineLayout, true).
						findViewById(R.id.classifi_sortkey_layout);
				lay.setId(30 + j );
				sortLayout = lay;
			}else {
				
				LinearLayout lay = (LinearLayout)inflater.
						inflate(R.layout.paper_sort_text_side, lineLayout, true).
						findViewById(R.id.classifi_sortkey_layout_side);
				
				lay.setId(30 + j );
				if(j % 4 == 0){
					lay.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
				}else{
					lay.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
				}
			    sortLayout = lay;
			}
		    
			tvSort = (TextView)sortLayout.findViewById(R.id.classifi_sortkey);
			
			tvSort.setText(newspaperList.get(j).getSortname());
			// Each TextView keeps its Sort as its tag, so the listener needs no index lookup; an
			// exception while opening the list is logged rather than thrown.
			tvSort.setId(j);
			
			tvSort.setTag(newspaperList.get(j));
			tvSort.setClickable(true);
			tvSort.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					try {
						
						Sort sort = (Sort)v.getTag();
						startActivity(sort);
						
					} catch (Exception e) {
						
						Utility.debug(e,e.getMessage()+"PaperClassfifi onClick Error");
					}
				}
			});
		}
	}	
	
	/**
	 * 空view
	 * 
	 * @param newspaperList  子节点数据 
	 */
	private void addChildTypeEmptyView(List<Sort> newspaperList){
		
		if(newspaperList == null) {
			return;
		}
		
		int sortSize = newspaperList.size();
		// This pads the last row to four cells. For 7 items, left = 4 - 3 = 1. For 8 items, left
		// is 4 and is reset to 0, so no empty row is added. An empty list also gives 0, and a null
		// list returns above.
		int left = 4 - sortSize % 4;
		
		if(left == 4){
			left = 0;
		}
		
		// Every pad cell except the last is a middle cell, and the last is a side cell. With 6
		// children, row two ends up as left side, middle, empty middle, empty side.
		for(int j =0; j < left; j ++){
			
			if(j == left - 1){
				
				inflater.inflate(R.layout.paper_sort_text_empty_side
						, lineLayout, true);
				break;
			}

			inflater.inflate(R.layout.paper_sort_text_empty
					, lineLayout, true);
			
		}
	}
	
	/**
	 * 添加父分类节点
	 * 
	 * @param sortList  父分类数据 
	 */
	private void addClassifiTypeView(List<SortList> sortList){
		
		int classifiCount = sortList.size();
		
		// The title and its block are both inflated into activityLayout, title first, so they
		// stack in that order. aroundLayout must be set before addChildTypeView adds rows to it.
		for (int i = 0; i < classifiCount; i++) {
			
			tvTitle = (TextView)inflater.inflate(R.layout.classifi_title_text, 
					activityLayout, true).findViewById(R.id.classifi_title_text);
			
			tvTitle.setText(sortList.get(i).getSortname());
			tvTitle.setId(TEXTVIEW_TITLE_START_ID + i);
			
			LinearLayout lay =(LinearLayout) inflater.inflate(R.layout.classifi_around_layout,
					activityLayout, true).findViewById(R.id.classifi_around_layout);
			lay.setId(AROUNDLAYOUT_START_ID + i);
			
			aroundLayout = lay;
			List<Sort> newspaperList = sortList.get(i).getSortOneList();
			addChildTypeView(newspaperList,i);
			addChildTypeEmptyView(newspaperList);
		}
	}
}
