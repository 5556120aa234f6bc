/*
 * Shows one article as a ListView inside ReadArticleActivity, with rows built by SArticleAdapter.
 * The article is taken from the saved state if present, then from the favorites database, and
 * otherwise from a signed GET request. Each of these paths ends in initPageState, which stores the
 * article, builds the adapter and asks the activity to update its collect state. One
 * ScaleTextListener is shared by touch handling, the adapter and the recycler listener, so rows
 * moved to the scrap heap get their original text size back. When scrolling stops at the very
 * bottom, a toast suggests swiping to the next article unless the activity reports a banner.
 */
package com.welratec.reader.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.net.spider.http.GsonHttpResponseHandler;
import com.net.spider.http.RequestParams;
import com.net.spider.util.NetWorkTool;
import com.net.spider.util.SpiderHttpClient;
import com.welratec.reader.BaseActivity;
import com.welratec.reader.R;
import com.welratec.reader.ReadArticleActivity;
import com.welratec.reader.adpater.SArticleAdapter;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.listener.ScaleTextListener;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.MD5Util;
import com.welratec.reader.util.SQLiteUtil;
import com.umeng.analytics.MobclickAgent;

public class SArticleReadFragment extends BaseFragment {
	private ListView mContentView;

	private SArticleAdapter adapter;

	private String id;
	private Article article;

	private int screenWidth;

	private ScaleTextListener listener;

	public static SArticleReadFragment getInstanse(String id) {
		SArticleReadFragment splashFragment = new SArticleReadFragment();
		// The id is set on the field and also put in the arguments. After recreation the field is
		// null, and onActivityCreated reads it back from the arguments.
		splashFragment.id = id;
		Bundle args = new Bundle();
		args.putString("id", id);
		splashFragment.setArguments(args);
		return splashFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView = new ListView(getActivity());
		mContentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mContentView.setSelector(getResources().getDrawable(R.color.transparent));
		mContentView.setCacheColorHint(getResources().getColor(R.color.transparent));
		mContentView.setDividerHeight(0);
		// 监听器，监听listview滑动效果
		listener = new ScaleTextListener();
		mContentView.setOnTouchListener(listener);
		// Friction controls how fast a fling slows down; a higher value stops flings sooner.
		mContentView.setFriction(0.02f);
		mContentView.setRecyclerListener(new AbsListView.RecyclerListener() {
			public void onMovedToScrapHeap(View view) {
				// Rows can be scaled by the touch listener, so a row leaving the screen is reset
				// before it is reused.
				listener.recoverOriginalTextSize(view);
			}
		});

		mContentView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The check runs only once scrolling has settled and an article has been loaded.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && article != null) 
				{	
					int count = mContentView.getLastVisiblePosition();
					// The last visible position must be the adapter's last index, meaning the
					// final row is at least partly on screen.
					if(count == (SArticleReadFragment.this.adapter.getCount() - 1))
					{ 
						int top = mContentView.getScrollY(); 
						// The end counts as reached when the two values match. For example, with
						// scrollY 0, the last child's bottom at 1280 and a list height of 1280,
						// both are 0.
						int bottom = mContentView.getChildAt(mContentView.getChildCount() - 1).getBottom() - mContentView.getHeight(); 
						if(top == bottom)
						{ 
							final ReadArticleActivity activity = (ReadArticleActivity) getActivity();
                            if (!activity.isIsbanner()) {
                                Toast.makeText(getActivity(), "已经到达文章末尾，左滑查看下一篇文章", Toast.LENGTH_SHORT)
                                      .show();
                            }
                        } 
					} 
				} 
			} 

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// screenWidth is measured here and passed to the adapter later, so setListViewData must
		// run after onCreateView.
		screenWidth = dm.widthPixels;
		return mContentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (id == null && getArguments() != null) {
			id = getArguments().getString("id");
		}
		if (savedInstanceState != null) {
			article = (Article) savedInstanceState.getSerializable("article");
		}
		// A restored article is shown directly, with no database or network access.
		if (article != null) {
			initPageState(article);
		} else {
			SQLiteUtil dbHelper = new SQLiteUtil(getActivity());
			// 首先判断是否是缓存文章
			if (dbHelper.isMyFavorite(id)) {
				Article cacheArticle = dbHelper.getMyFavoriteArticle(id);
				initPageState(cacheArticle);
			} else {
				loadListData(0);
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The article stays null if it has not loaded yet; onActivityCreated then fetches it
		// again.
		outState.putSerializable("article", article);
	}

	/**
	 * 获取网络数据
	 */
	public void loadListData(int flag) {
		// Without network access, Constant.setNetwork is called and no request or dialog is
		// started.
		if (!NetWorkTool.isAccessNetwork(getActivity())) {
			Constant.setNetwork(getActivity());
		} else {
			((BaseActivity) getActivity()).openDialog();
			String url = getActivity().getString(R.string.sz_detail);
			String code = Constant.KEY;
			// The sign is the MD5 of the id, the key and a fixed suffix joined together. The same
			// key is also sent as its own parameter.
			String md5 = id + code + "YOUR_SIGN_SALT";

			RequestParams params = new RequestParams();
			params.put("mobileType", "0"); // 手机类型
			params.put("fileType", "json"); // 文件类型
			// The screen width in pixels goes with the request.
			params.put("width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
			params.put("id", id);
			params.put("key", Constant.KEY);
			params.put("sign", MD5Util.getMD5Encoding(md5));

			//发送get请求
			SpiderHttpClient.get(getActivity(), url, params, new GsonHttpResponseHandler<Article>(Article.class) {
				@Override
				public void onSuccess(Article t) {
					// A response arriving after the fragment has detached is ignored, because no
					// activity is left to update.
					if (getActivity() == null) {
						return;
					}
					((BaseActivity) getActivity()).closeDialog();
					// A null result closes the dialog but leaves the list empty.
					if (t != null) {
						initPageState(t);
					}
				}

				@Override
				public void onFailure(Throwable error) {
					if (getActivity() != null) {
						((BaseActivity) getActivity()).closeDialog();
						Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	private void initPageState(Article t) {
		article = t;
		setListViewData();
		// The host must be a ReadArticleActivity; the cast fails for any other activity.
		ReadArticleActivity activity = (ReadArticleActivity) getActivity();
		activity.initCollectState(t);

	}

	/**
	 * 视图数据指定
	 */
	private void setListViewData() {
		// A new adapter is built for each article it receives, replacing any earlier one on the
		// list.
		adapter = new SArticleAdapter(getActivity(), article, listener, screenWidth);
		mContentView.setAdapter(adapter);
	}

	public Article getArticle() {
		return article;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// The adapter's resources are released only if an article was ever loaded.
			adapter.recyle();
		}
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("SArticleReadFragment");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("SArticleReadFragment");
		super.onResume();
	}
}
