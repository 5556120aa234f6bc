/*
 * Builds a borderless, untitled dialog that shows issue detail text with buy, read and close
 * controls. Callers set the body text and the read button's label before the dialog is created,
 * and onCreateDialog inflates the layout and applies them. Buy and read clicks go to the hosting
 * Activity, which must implement View.OnClickListener or the casts fail.
 */
package com.welratec.reader.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welratec.reader.R;
import com.umeng.analytics.MobclickAgent;

public class IssueDetailDialogFragment extends DialogFragment{
	private View mContentView;
	/**
	 * A null value leaves the layout's own text in place.
	 */
	private String text;
	private String btnRightText;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		// Returning the superclass result leaves the content to the Dialog built in
		// onCreateDialog.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		mContentView=getActivity().getLayoutInflater().inflate(R.layout.issue_detail_dialog_layout, null);
		mContentView.findViewById(R.id.tv_buy).setOnClickListener((View.OnClickListener)getActivity());
		mContentView.findViewById(R.id.tv_read).setOnClickListener((View.OnClickListener)getActivity());
		mContentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Applies the values stored by setText(String) and setBtnRightText; values set after this
		// point are not shown.
		setText();
		
		Dialog dialog=new Dialog(getActivity(), android.R.style.Theme_Light_Panel);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(mContentView);
		return dialog;
	}
	
	private void setText(){
		if(text!=null){
			TextView tv=(TextView)mContentView.findViewById(R.id.content);
			tv.setText(text);
		}
		if(btnRightText!=null){
			TextView tv=(TextView)mContentView.findViewById(R.id.tv_read);
			tv.setText(btnRightText);
		}
	}
	
	public void setText(String text){
		this.text=text;
	}
	
	public void setBtnRightText(String text){
		this.btnRightText=text;
	}
	
	@Override		
	public void onPause() {
	MobclickAgent.onPageEnd("IssueDetailDialogFragment");
	super.onPause();
	}	
	@Override		
	public void onResume() {
	MobclickAgent.onPageStart("IssueDetailDialogFragment");
	super.onResume();
	}

}
