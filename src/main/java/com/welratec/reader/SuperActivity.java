/*
 * Base for screens with a dropdown PopupWindow that lists Feature rows supplied by the subclass.
 * Tapping title_tv builds the popup on first use through initPopupWindow, which inflates the frame
 * and fills it with setDatatoPopWindow. showPopupWindow then places the popup under the tapped
 * view. Rows come from getPupSelectName, in the layout chosen by isPupType, and the selected row
 * is tracked by selectPupItemIndex. Row taps dismiss the popup and pass the row view, whose tag is
 * its Feature, to the PupOnClickListener; view, linearLayout and popupWindow stay null until
 * initPopupWindow has run.
 */
package com.welratec.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welratec.reader.bean.Feature;
import com.welratec.reader.util.Constant;

import java.util.List;

public abstract class SuperActivity extends BaseActivity {
	private PopupWindow popupWindow;
	private LinearLayout linearLayout;
	private LinearLayout view;
	protected enum PupWindowType {PUP_NAME, PUP_NAME_NUMBER};
	protected static final int PUP_WHAT = 0x40;
	
	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	public void setPopupWindow(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	};

	/**
	 * Row index marked selected when the list is built; setSelectItemBackground keeps it in step
	 * with later taps.
	 */
	private int selectPupItemIndex = 0;

	public void onClick(View v) {
		switch (v.getId()) {
		// sortList goes straight to showPopupWindow, so a subclass using it must have built the
		// popup already.
		case R.id.sortList:
			showPopupWindow(v);
			break;
		case R.id.title_tv:
			if (popupWindow == null) {
				initPopupWindow();
			}
			showPopupWindow(v);
			break;
		}
	}
	
	public int getSelectPupItemIndex() {
		return selectPupItemIndex;
	}

	public void setSelectPupItemIndex(int selectPupItemIndex) {
		this.selectPupItemIndex = selectPupItemIndex;
	}

	abstract public List<Feature> getPupSelectName();

	/**
	 * Subclasses returning true treat row 0 as a header: it never gets a click listener, and row 1
	 * starts selected regardless of selectPupItemIndex.
	 */
	public boolean isHeader() { return false; }
	
	abstract public PupWindowType isPupType();
	
	public interface PupOnClickListener {

		public void onClick(View v);
	}
	protected PupOnClickListener mOnClickListener;
	
	public void setPupOnClickListener(PupOnClickListener l) {
		mOnClickListener = l;
	}
	
	protected View getPopupWindowView(){
		return view;
	}
	
	protected void clearAllPupItem(){
		view.removeAllViews();;
	}

	/**
	 * 初始头部popupwindow
	 */
	protected void initPopupWindow() {
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		linearLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.popwindow, null);
		view = (LinearLayout) linearLayout.findViewById(R.id.pup_view);

		linearLayout.findViewById(R.id.cancel_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
					}
				});
		
		// Fixed size of 154 by 196 dp, converted to pixels with Constant.dip2px.
		int width = Constant.dip2px(this, 154);
		int height = Constant.dip2px(this, 196);
		popupWindow = new PopupWindow(linearLayout, width, height);

		// 设置popupwindow的背景
		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
		Drawable mrDrawable = new BitmapDrawable(getResources(), bitmap);
		popupWindow.setBackgroundDrawable(mrDrawable);

		// 设置点击PopupWindow以外的部分时PopupWindow就消失
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.update();
		
		popupWindow.setTouchable(true);
		// Being focusable lets the popup take the back key and outside taps.
		popupWindow.setFocusable(true);

		setDatatoPopWindow();
	}
	
	protected void setDatatoPopWindow(){
		LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		List<Feature> names = getPupSelectName();
		// A null or empty list leaves the existing rows and listeners untouched.
		if(names == null || names.isEmpty()){
			return;
		}
		View v = null;
		TextView tv = null;
		int i = 0;
		PupWindowType type = isPupType();
		// Old rows are cleared, so repeated calls rebuild the list rather than append to it.
		view.removeAllViews();
		for (Feature name: names) {
			if (type == PupWindowType.PUP_NAME) {
				v = mLayoutInflater.inflate(R.layout.popwindow_item, linearLayout, false);
				tv = (TextView) v.findViewById(R.id.pup_item_name);
			}
			else if (type == PupWindowType.PUP_NAME_NUMBER) {
				v = mLayoutInflater.inflate(R.layout.popwindow_num_item, linearLayout, false);
				TextView textView = (TextView) v.findViewById(R.id.pup_item_number); 
				// getCount is a string. It is shown as is, and a value of "0" grays both texts and
				// later keeps the row from getting a click listener.
				textView.setText(name.getCount());
				tv = (TextView) v.findViewById(R.id.pup_item_name);
				
				if ("0".equals(name.getCount())) {
					tv.setTextColor(getResources().getColor(R.color.gray));
					textView.setTextColor(getResources().getColor(R.color.gray));
				}
			}
			// Example in number mode, without header and with selectPupItemIndex 0, rows A(3),
			// B(0), C(5): A is selected, B is gray with no listener, and C is clickable.
			if (isHeader()) {
				if (i == 1)
					tv.setSelected(true);
			} else {
				if (i == selectPupItemIndex) {
					tv.setSelected(true);
				}
			}
			tv.setText(name.getTitle());
			v.setTag(name);
			view.addView(v);
			i++;
		}

		final int childnum = view.getChildCount();
		// Child index matches list index because each Feature added exactly one child above.
		for (int index = 0; index < childnum; index++) {
			final Feature name = names.get(index);
			if (type == PupWindowType.PUP_NAME_NUMBER && "0".equals(name.getCount()))
				continue;
			if (isHeader()) {
				if (index > 0) {
					view.getChildAt(index).setOnClickListener(
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									popupWindow.dismiss();
									if (mOnClickListener != null)
										mOnClickListener.onClick(v);
								}
							});
				}
			} else {
				view.getChildAt(index).setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								popupWindow.dismiss();
								if (mOnClickListener != null)
									mOnClickListener.onClick(v);
							}
						});
			}
		}
	}
	
	/**
	 * 设置被选中的text背景色
	 * 
	 * @param tv
	 */
	protected void setSelectItemBackground(View tv) {
		// Matches by identity against the row view that was passed to PupOnClickListener.
		int count = view.getChildCount();
		for (int j = 0; j < count; j++) {
			ViewGroup v = (ViewGroup) view.getChildAt(j);
			if (tv == v) {
				v.getChildAt(0).setSelected(true);
				setSelectPupItemIndex(j);
			} else {
				v.getChildAt(0).setSelected(false);
			}
		}
	}

	/**
	 * Rows are ViewGroups whose first child carries the selected state. A position outside the
	 * rows clears every row and leaves selectPupItemIndex unchanged, while position 2 of 3 rows
	 * selects the third row and stores 2.
	 */
	protected void setSelectItemBackground(int position) {
		int count = view.getChildCount();
		for (int j = 0; j < count; j++) {
			ViewGroup v = (ViewGroup) view.getChildAt(j);
			if (j == position) {
				v.getChildAt(0).setSelected(true);
				setSelectPupItemIndex(j);
			} else {
				v.getChildAt(0).setSelected(false);
			}
		}
	}

	/**
	 * 弹出下拉框
	 * @param v（弹出位置参照控件）
	 */
	protected void showPopupWindow(View v) {
		// Does nothing when the popup is already showing. RIGHT|TOP gravity with x 0 pins it to
		// the right screen edge, and y puts its top at the anchor's bottom, so an anchor top of
		// 100 px and height of 48 px give y 148.
		if (!popupWindow.isShowing()) {
			int[] location = new int[2];
			v.getLocationOnScreen(location);
			//location[1] 代表控件顶部到屏幕顶部的距离
			int x = 0;
			int y = location[1] + v.getHeight();
			popupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, x, y);
		}
	}
}
