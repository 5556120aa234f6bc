/*
 * Shows the user's favorite articles in one list, split into magazine articles and selections.
 * refreshData reads the favorites from SQLiteUtil on a worker thread and posts the result to the
 * UI thread. There, executeRefreshPage swaps the result into the displayed lists, and initData
 * builds or updates the adapter. A refresh asked for before onCreateView is held back by the
 * loadOnView flag until the view exists. The static needRefresh flag is one value shared by all
 * instances, and CollectionFragment reads it to decide whether to reload this page.
 */
package com.welratec.reader.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.welratec.reader.R;
import com.welratec.reader.ReadArticleActivity;
import com.welratec.reader.ReaderMagazineActivity;
import com.welratec.reader.adpater.CollectionArticleAdapter;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.util.SQLiteUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏的Article Fragment
 */
public class CollectionArticleFragment extends BaseFragment {
	private View mContentView;
	private ListView lvArticle;
	private CollectionArticleAdapter adapter;
	/**
	 * Static, so every instance sees the same value; it is set from outside through setNeedRefresh
	 * and cleared after each completed update.
	 */
	private static boolean needRefresh = false;
	/**
	 * Set when refreshData runs before the view exists, so that onCreateView starts the load
	 * instead.
	 */
	private boolean loadOnView = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.collection_article_layout, container, false);
		lvArticle = (ListView)mContentView.findViewById(R.id.lv_collection_article);
		if (loadOnView) {
			refreshData();
		}
		return mContentView;
	}
	
	@Override
	public void loadData() {
		// The dialog stays open until upDateList calls closeDialog on the UI thread.
		openDialog();
		refreshData();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		((ViewGroup)mContentView.getParent()).setClipChildren(false);
		super.onActivityCreated(savedInstanceState);
	}

	public void refresh() {
		refreshData();
	}
	
	public static boolean isNeedRefresh() {
		return needRefresh;
	}

	public static void setNeedRefresh(boolean needRefresh) {
		CollectionArticleFragment.needRefresh = needRefresh;
	}

	/**
	 * 请求刷新页面
	 */
	private final Runnable executeRefreshPage=new Runnable() {
		@Override
		public void run() {
			upDateList();
		}

		/**
		 * 获取页面数据并刷新列表
		 */
		private void upDateList() {
			// Runs only on the UI thread, posted from refreshData. The displayed lists are cleared
			// and refilled in place rather than replaced, so the same list objects handed to the
			// adapter in initData stay in use. The temporary lists are then emptied for the next
			// load.
			magazines.clear();
			selections.clear();
			magazines.addAll(temMagazines);
			selections.addAll(temSelections);
			temMagazines.clear();
			temSelections.clear();
			initData();
			needRefresh = false;
			closeDialog();
		}
	};
	/**
	 * 刷新数据
	 */
	public void refreshData() {
		// Asked before the view is made (CollectionFragment loads both pages at once): load when it is.
		if (mContentView == null) {
			loadOnView = true;
			return;
		}
		// The database read runs off the UI thread; no view is touched until the post below.
		new Thread() {

			@Override
			public void run() {
				SQLiteUtil dbHelper = new SQLiteUtil(getActivity());
				final List<Article> loadedMagazines = new ArrayList<Article>();
				final List<Article> loadedSelections = new ArrayList<Article>();
				List<Article> datas = dbHelper.getMyFavoriteArticles();
				Article article;
				int i;
				for (i = 0; i < datas.size(); i++) {
					article = datas.get(i);
					// An article with an issue id is a magazine article; one without is a
					// selection.
					if (article.getIssueId() != null) {
						loadedMagazines.add(article);
					} else {
						loadedSelections.add(article);
					}
				}
				
				// Labels each magazine article with its place in the magazine list; with 3
				// magazine articles the labels are "1/3", "2/3" and "3/3".
				for(i = 0;i <loadedMagazines.size();i++){
					loadedMagazines.get(i).setPage((i + 1) +"/" +loadedMagazines.size());
				}
				// Hands the results to the UI thread; the display lists are created here on the
				// first load, before initData passes them to the adapter.
				mContentView.post(new Runnable() {
					@Override
					public void run() {
						if (magazines == null || selections == null) {
							magazines = new ArrayList<Article>();
							selections = new ArrayList<Article>();
						}
						temMagazines.addAll(loadedMagazines);
						temSelections.addAll(loadedSelections);
						executeRefreshPage.run();
					}
				});
				super.run();
			}
		}.start();
	}
	
	private final List<Article> temMagazines = new ArrayList<Article>();
	private final List<Article> temSelections = new ArrayList<Article>();
	private List<Article> magazines;
	private List<Article> selections;
	/**
	 * Creates the adapter and the click listener on the first call; later calls only notify the
	 * adapter.
	 */
	private void initData() {
		if(adapter == null) {
			adapter = new CollectionArticleAdapter(selections,magazines,getActivity());
			adapter.setTypeDivider(false);
			lvArticle.setAdapter(adapter);
			lvArticle.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Clicks are ignored in edit mode. The row id, cast to int, tells the adapter
					// whether the row is a selection or a magazine article. A selection opens with
					// the ids of all selections and that id as the position; a magazine article
					// opens with the whole magazine list and its index in it.
					if(!adapter.isEdit()) {
						if(adapter.isSelection((int)id)) {
							Intent intent = new Intent(getActivity(),
									ReadArticleActivity.class);
							intent.putExtra("ids", (Serializable) getIds(selections));
							intent.putExtra("position", (int)id);
							startActivity(intent);
						} else if(adapter.isMagazine((int)id)) {
							Intent intent = new Intent(getActivity(),
									ReaderMagazineActivity.class);
							intent.putExtra("FavoritesAct", true);
							intent.putExtra("articleList", (Serializable) magazines);
							intent.putExtra("position",
									magazines.indexOf(adapter.getMagazineArticle((int)id)));
							startActivity(intent);
						}
					}
				}
			});
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Toggles the adapter's edit mode, then shows or hides the delete button on the rows currently
	 * attached to the list. Does nothing before the first load creates the adapter.
	 */
	public void setEdit() {
		if (adapter == null) {
			return;
		}
		adapter.setEdit();
		int visible = isEdit() ? View.VISIBLE : View.INVISIBLE;
		View delet;
		for(int i = 0;i < lvArticle.getChildCount();i++) {
			delet = lvArticle.getChildAt(i).findViewById(R.id.delete);
			if(delet != null) delet.setVisibility(visible);
		}
	}
	
	public boolean isEdit() {
		return adapter == null ? false : adapter.isEdit();
	}
	
	/**
	 * Collects article ids in list order; a null list gives null and an empty list gives an empty
	 * result.
	 */
	private List<String> getIds(List<Article> list) {
		if(list == null) {
			return null;
		}
		List<String> ids = new ArrayList<String>();
		for(int i = 0;i < list.size();i++) {
			ids.add(list.get(i).getId());
		}
		return ids;
	}

}
