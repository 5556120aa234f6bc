/*
 * Shows a header bar whose title can be set from a string resource id, and reports its page start
 * and end to MobclickAgent.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welratec.reader.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能描述：头部
 */
public class HeadFragment extends BaseFragment {

	private View mContentView;
	private TextView titleTv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.main_head, container,false);
		titleTv = (TextView) mContentView.findViewById(R.id.title_tv);
		return mContentView;
	}

	/**
	 * titleTv is assigned only in onCreateView, so this must not be called before the view exists.
	 */
	public void setTitleName(int id){
		titleTv.setText(getResources().getString(id));

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}
	@Override		
	public void onPause() {
	MobclickAgent.onPageEnd("HeadFragment");
	super.onPause();
	}	
	@Override		
	public void onResume() {
	// Paired with onPageEnd in onPause under the same page name.
	MobclickAgent.onPageStart("HeadFragment");
	super.onResume();
	}


}
