/*
 * Shows a recommendation page inside ReaderMagazineActivity: a title bar with the article's issue
 * title, a Gallery of recommended issues supplied by that activity, and buttons to go back, leave,
 * or buy. onCreateView restores the article, inflates the layout and stores the host activity
 * before calling initPage, because initTitleBar and initPage both ask that activity for canBuy,
 * isProbation and the recommend list. Taps on the back button and the title-bar button both go
 * through the one onClick method. Tapping a gallery item opens IssueDetailActivity and closes the
 * current activity. Page start and end are reported to MobclickAgent on resume and pause.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welratec.reader.IssueDetailActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReaderMagazineActivity;
import com.welratec.reader.adpater.ReadRecommedAdapter;
import com.welratec.reader.app.ReaderApplication;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.ui.entity.magazine.PaperProductDetail.RecommendIssue;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ReaderRecommendFragement extends BaseFragment implements View.OnClickListener {
	private ViewGroup mContentView;
	private Article mArticle;
	private View sortView;
	private ReaderMagazineActivity activity;

	/**
	 * 获取需要展示的slide实例
	 */
	public static ReaderRecommendFragement getInstanse(Article article) {
		// The article goes into a field, not into arguments. setRetainInstance(true) keeps this
		// instance across configuration changes, and onSaveInstanceState also stores the article
		// for recreation.
		ReaderRecommendFragement fm = new ReaderRecommendFragement();
		fm.mArticle = article;
		fm.setRetainInstance(true);
		return fm;
	}

	/** 初始化标题栏信息 */
	private void initTitleBar() {
		ViewUtil.setContentMargin(getActivity(), mContentView);
		TextView titleTv = (TextView) mContentView.findViewById(R.id.title_tv);
		titleTv.setText(mArticle.getIssueTitle());
		//如果是在试阅期或者可以购买，都要显示购买的view
		sortView = mContentView.findViewById(R.id.sortList);
		View view = mContentView.findViewById(R.id.back_btn);
		view.setVisibility(View.VISIBLE);
		view.setOnClickListener(this);
		mContentView.findViewById(R.id.menu_btn).setVisibility(View.GONE);
		TextView btnTv = (TextView) mContentView.findViewById(R.id.btn_tv);
		// The title-bar buy entry shows when the issue can be bought or is in probation. INVISIBLE
		// rather than GONE keeps its space in the bar.
		if (activity.canBuy() ||(activity.isProbation())) {
			btnTv.setVisibility(View.VISIBLE);
			btnTv.setText(getString(R.string.buy));
			btnTv.setOnClickListener(this);
		}else{
			btnTv.setVisibility(View.INVISIBLE);
		}
	}
	private void setGalleryMarginLeft(Gallery gallery){
		int Meleft=Constant.dip2px(getActivity(), 16);
		int leftandright=Constant.dip2px(getActivity(), 15);
        int screenW = context.getResources().getDisplayMetrics().widthPixels;
        int listviewWidth=(screenW-(Meleft*2+leftandright*2))/2;
        int Subtractvalue=(screenW-listviewWidth)/2;
        // With dip2px giving 32 and 30 on a 720 px screen: listviewWidth = (720-124)/2 = 298,
        // Subtractvalue = (720-298)/2 = 211, margleft = (211-32-30)*2 = 298. The gallery is then
        // shifted left by about one computed item width.
        int margleft=(Subtractvalue-Meleft-leftandright)*2;
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)gallery.getLayoutParams();
        params.setMargins(-margleft, 0, 0, 0);
        gallery.setLayoutParams(params);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// On recreation the article comes from the bundle that onSaveInstanceState filled.
		if (savedInstanceState != null) {
			mArticle = (Article) savedInstanceState.getSerializable("mArticle");
		}
		mContentView = (ViewGroup) inflater.inflate(R.layout.read_recommend, container, false);
		// The activity must be assigned before initPage, since the title bar and buy button query
		// it.
		activity = (ReaderMagazineActivity) getActivity();
		initPage();
		return mContentView;
	}

	private void initPage() {
		// 初始化标题栏
		initTitleBar();
		Gallery gallery = (Gallery) mContentView.findViewById(R.id.recommend_gallery);
		List<RecommendIssue> list = activity
				.getRecommendList();
		ReadRecommedAdapter adapter = new ReadRecommedAdapter(
				getActivity(), mContentView, list);
		gallery.setAdapter(adapter);
		// The margin shift and item clicks are set only when there are recommendations. With a
		// null or empty list the adapter is still attached.
		if (list != null && !list.isEmpty()) {
			setGalleryMarginLeft(gallery);
			gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					RecommendIssue bean = (RecommendIssue) parent.getAdapter().getItem(position);
					Intent intent = new Intent(getActivity(), IssueDetailActivity.class);
					intent.putExtra("jouralId", bean.getId());
					intent.putExtra("issueId", bean.getIssueId());
					startActivity(intent);
					// The current activity is closed so that the new detail page replaces it
					// rather than stacking on top of it.
					getActivity().finish();
				}
			});
		}
		mContentView.findViewById(R.id.go_cat).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ReaderApplication) getActivity().getApplication()).finish();
			}
		});
		Button buyBnt = (Button) mContentView.findViewById(R.id.buy_paper);
		// Unlike the title-bar entry, this button depends only on canBuy. Otherwise it is disabled
		// and relabelled.
		if (activity.canBuy())
		{
			buyBnt.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					activity.subscribeIssue();
				}
			});
		} else
		{
			buyBnt.setEnabled(false);
			buyBnt.setText(getResources().getString(R.string.paper_not_buy));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mArticle", mArticle);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) {// 返回
			getActivity().finish();
		} else if (id == R.id.btn_tv) {
			// Opens the buy popup anchored at the sort list view found in initTitleBar.
			activity.showBuyPopWindow(sortView);
		}
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("ReaderRecommendFragement");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("ReaderRecommendFragement");
		super.onResume();
	}
}
