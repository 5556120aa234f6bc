/*
 * Base for the app's fragments: on attach it records the host as one of two activity types and
 * keeps it as context. Dialog calls go to whichever host was recorded. It also holds toast helpers
 * and the rule for a successful result code.
 */
package com.welratec.reader.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welratec.reader.BaseActivity;
import com.welratec.reader.R;
import com.welratec.reader.SlideBaseActivity;

public class BaseFragment extends Fragment {
	private BaseActivity activity;
	private SlideBaseActivity sbactivity;
	protected Context context;

	protected boolean isLoadedData = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// At most one reference is set. With any other host both stay null, and openDialog and
		// closeDialog do nothing.
		if (getActivity() instanceof BaseActivity) {
			this.activity = (BaseActivity) activity;
			this.context = getActivity();
		} else if (getActivity() instanceof SlideBaseActivity) {
			sbactivity = (SlideBaseActivity) activity;
			this.context = getActivity();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void openDialog() {
		if (activity != null) {
			activity.openDialog();
		} else if (sbactivity != null) {
			sbactivity.openDialog();
		}
	}

	public void closeDialog() {
		if (activity != null) {
			activity.closeDialog();
		} else if (sbactivity != null) {
			sbactivity.closeDialog();
		}
	}

	/**
	 * Hooks with empty defaults; onKeyDown returning false reports the key as not handled.
	 */
	public void loadData() {

	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	protected void showToast(int resId) {
		Toast.makeText(context, context.getResources().getString(resId),
				Toast.LENGTH_SHORT).show();
	}

	protected void showToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public void setTitle(View view, String title) {
		TextView titleTV = (TextView) view.findViewById(R.id.title_tv);
		// A null title leaves the current text as it is.
		if (title != null) {
			titleTV.setText(title);
		}
	}

	protected void networkHint() {
		Toast.makeText(context, getString(R.string.network_error),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Success means exactly "0"; null or any other value is a failure.
	 */
	protected boolean isRequestSuccess(final String result) {
		return "0".equals(result);
	}

}
