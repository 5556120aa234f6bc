/*
 * Fragment that fetches a list of recommended apps from the server, shows them in a grid and opens
 * an app's link when its item is tapped. onCreateView inflates the layout once and reuses it.
 * loadData sends the request and stops repeating it once a successful response sets isLoadedData.
 * That response goes to addAppView, which creates the AppAdapter on first use and refreshes it
 * afterwards, and the item listener reads entries back from the same adapter.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.GridView;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.R;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.adpater.AppAdapter;
import com.welratec.reader.bean.AppRecom;
import com.welratec.reader.bean.AppRecomList;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.ViewUtil;

import java.util.List;

public class AppFragment extends BaseFragment implements View.OnClickListener {

	private View mContentView;

	private GridView appGridView;

	private AppAdapter appAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating only while mContentView is null keeps the same view and grid across repeated
		// onCreateView calls, so setup and the loading dialog run only on first creation.
		if (null == mContentView) {
			mContentView = inflater.inflate(R.layout.app_activity, container, false);
			setTitle(mContentView, this.getResources().getString(R.string.app_recom));
			initPage();
			// The dialog is closed either by loadData when there is no network or by the request
			// callbacks.
			openDialog();
		}
		return mContentView;
	}

	private void initPage() {

		ViewUtil.setContentMargin(getActivity(), mContentView);
		appGridView = (GridView) mContentView.findViewById(R.id.app_gridview);
		mContentView.findViewById(R.id.menu_btn).setOnClickListener(this);
	}

	@Override
	public void loadData() {
		// isLoadedData is set only after a successful response, so failures and error results
		// leave it false and a later call retries the request.
		if (!isLoadedData) {
			if (!NetWorkTool.isAccessNetwork(getActivity())) {
				closeDialog();
				// With no network, the dialog is closed and Constant.setNetwork is called with the
				// activity instead of sending a request.
				Constant.setNetwork(getActivity());
			} else {
				openDialog();
				StringBuffer buffer = new StringBuffer();
				// The sign parameter is the MD5 of the key followed by a fixed suffix; the same
				// Constant.KEY is also sent on its own as the key parameter.
				buffer.append(Constant.KEY).append("SIGN_SALT_PLACEHOLDER");
				RequestParams requestParams = new RequestParams();
				requestParams.put("mobileType", "0");
				requestParams.put("key", Constant.KEY);
				requestParams.put("mark", "0");
				requestParams.put("sign", MD5Util.getMD5Encoding(buffer.toString()));
				requestParams.put("fileType", "json");
				// Issues a GET to the get_austlist endpoint; the handler is given
				// AppRecomList.class, and onSuccess receives an AppRecomList.
				SpiderHttpClient.get(getActivity(), getString(R.string.get_austlist), requestParams, new GsonHttpResponseHandler<AppRecomList>(
						AppRecomList.class) {

					@Override
					public void onSuccess(AppRecomList appRecoms) {
						// A response whose result fails isRequestSuccess shows the server's
						// message and returns early, leaving isLoadedData false.
						if (!isRequestSuccess(appRecoms.getResult())) {
							showToast(appRecoms.getMessage());
							closeDialog();
							return;
						}
						closeDialog();
						// Marked as loaded before rendering, so a null or empty app list still
						// stops further requests.
						isLoadedData = true;
						// 添加应用
						List<AppRecom> appList = appRecoms.getAppList();
						addAppView(appList);
					}

					@Override
					public void onFailure(Throwable error) {
						closeDialog();
						// A transport failure shows a generic network error toast and likewise
						// leaves isLoadedData false, so the request can be retried.
						showToast(R.string.network_error);
					}

				});
			}
		}
	}

	/**
	 * 设置应用
	 */
	private void addAppView(List<AppRecom> apps) {
		// A null or empty list returns without touching the grid, so an existing adapter keeps its
		// previous items.
		if (apps == null || apps.isEmpty())
			return;

		// The adapter and the click listener are created once; later lists are pushed into the
		// same adapter and redrawn with notifyDataSetChanged.
		if (appAdapter == null) {
			appAdapter = new AppAdapter(getActivity(), appGridView, apps);
			appGridView.setAdapter(appAdapter);
			appGridView.setOnItemClickListener(new OnAppItemClickListener());
		} else {
			appAdapter.setData(apps);
			appAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.menu_btn) {
			// 显示菜单
			ReadFragmentActivity activity = (ReadFragmentActivity) getActivity();
			// Requires the host activity to be a ReadFragmentActivity, otherwise the cast throws
			// ClassCastException.
			activity.getSlidingMenu().showBehind();
		}
	}

	/**
	 * 应用 item 点击事件
	 *
	 */
	public class OnAppItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Looks up the tapped entry through the adapter, so the position maps into the list
			// last given to addAppView.
			AppRecom appRecom = appAdapter.getItem(position);
			String downUrl = appRecom.getLink();
			// Null or empty links are ignored silently, while non-empty strings that URLUtil
			// rejects show an invalid-url toast.
			if (downUrl != null && !"".equals(downUrl)) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				if (!URLUtil.isValidUrl(downUrl)) {
					showToast(R.string.invalid_url);
				} else {
					// A valid URL is sent in an ACTION_VIEW intent, so the system chooses an app
					// to open it.
					Uri content_url = Uri.parse(downUrl);
					intent.setData(content_url);
					startActivity(intent);
				}
			}
		}
	}
}
