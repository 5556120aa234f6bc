/*
 * Lists the articles saved in the local favorites database and opens them in the magazine reader,
 * with an edit mode for selecting and deleting entries. onResume reloads myFavorites from
 * SQLiteUtil and rebuilds the adapter each time the screen returns, so the list reflects changes
 * made elsewhere. The click handler toggles edit mode and works through the adapter's
 * index-to-checked map, which must be filled before delete reads it. Tapping an entry decodes
 * every saved article, so the reader receives the whole list plus the tapped position.
 */
package com.welratec.reader;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.welratec.reader.adpater.FavoritesAdapter;
import com.welratec.reader.alipay.Base64;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.bean.Feature;
import com.welratec.reader.bean.MyFavorite;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.SQLiteUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FavoritesActivity extends SuperActivity {

	private FavoritesAdapter adapter;// 我的收藏适配器类
	private ListView favoritesListview;
	private ImageView listDevider;
	/**
	 * Rows read from the database. Their indexes line up with list positions and with the
	 * adapter's selection map.
	 */
	private List<MyFavorite> myFavorites;
	private List<Article> articleList;
	private LinearLayout noDataLayout;
	private RelativeLayout shelfTab,titleView,editView;
	private int redColor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites_activity);

		initPage();
		// Created before any tap can occur, because the item listener clears and refills it on
		// every tap.
		articleList = new ArrayList<Article>();

		favoritesListview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					     int size = myFavorites.size();
						 articleList.clear();
						// Each favorite holds its article as Base64 text of a Java-serialized
						// Article, which is read back here. An entry that fails to decode prints
						// its stack trace and is left out of articleList.
						for (int i = 0; i < size; i++) {
							String articleStr = myFavorites.get(i)
									.getStrArticle();
							ByteArrayInputStream bais = new ByteArrayInputStream(
									Base64.decode(articleStr));
							try {
								ObjectInputStream ois = new ObjectInputStream(
										bais);
								Article a = (Article) ois.readObject();
								articleList.add(a);
								ois.close();

							} catch (StreamCorruptedException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							} finally {
								if (bais != null) {
									try {
										bais.close();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}

						Intent intent = new Intent(FavoritesActivity.this,
								ReaderMagazineActivity.class);
						intent.putExtra("FavoritesAct", true);
						intent.putExtra("articleList",
								(Serializable) articleList);
						// The tapped row is sent along with the full list, so the reader can start
						// at that article.
						intent.putExtra("position", position);
						startActivity(intent);
					}
				});
	}

	private void initDB() {
		SQLiteDatabase db = new SQLiteUtil(this).getReadableDatabase();
		SQLiteUtil sqliteUtils = new SQLiteUtil(this);
		sqliteUtils.onUpgrade(db, 1, 2);
		db.delete("my_favorites", null, null);
		db.close();
	}

	private void initPage() {
		this.setTitleName(R.string.myfavoriates);
		this.findViewById(R.id.title_tv).setOnClickListener(this);
		// Marks the second popup entry, id "1" from getPupSelectName, as the current page.
		super.setSelectPupItemIndex(1);
		super.setPupOnClickListener(new PupWindowOnClickListener());
		initButtomBar(this);
		initSlideMenu();
		shelfTab = (RelativeLayout) findViewById(R.id.navigation_shelf);
		redColor = this.getResources().getColor(R.color.tab_text_red);
		titleView = (RelativeLayout) findViewById(R.id.title_view);
		editView = (RelativeLayout) findViewById(R.id.select_head_layout);
		favoritesListview = (ListView) findViewById(R.id.favorites_listview);
		listDevider = (ImageView) findViewById(R.id.list_divider);
		noDataLayout = (LinearLayout) findViewById(R.id.no_favorites_layout);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.edit_head).setVisibility(View.VISIBLE);
		findViewById(R.id.edit_head).setOnClickListener(this);
		findViewById(R.id.select).setOnClickListener(this);
		findViewById(R.id.cancel_select).setOnClickListener(this);
		findViewById(R.id.delete).setOnClickListener(this);
		findViewById(R.id.icon_confirm).setOnClickListener(this);
		

	}

	@Override
	protected void onResume() {
		super.onResume();
		changeButtomItemBackGuound();
		shelfTab.setBackgroundResource(R.drawable.tab_press_focus);
		setShlelfTabLayoutColor(shelfTab, redColor);
		
		// Reloaded on every resume, so a favorite added or removed in the reader shows up when
		// returning.
		myFavorites = new SQLiteUtil(this).getMyFavorites();

		adapter = new FavoritesAdapter(this, myFavorites);
		favoritesListview.setAdapter(adapter);
		if (myFavorites.size() != 0) {
			listDevider.setVisibility(View.VISIBLE);
			noDataLayout.setVisibility(View.GONE);
		} else {
			listDevider.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			// The go_cat button only gets its listener when the list is empty and the empty view
			// is shown.
			findViewById(R.id.go_cat).setOnClickListener(this);
		}
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!isClick && pagerIndex == 0) {
			viewPager.setCurrentItem(1);
		}
	}

	@Override
	protected void onDestroy() {
		shelfTab = null;
		favoritesListview = null;
		articleList = null;
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (clickButtomBar(v)) {
			return;
		}
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.go_cat:
			intent.setClass(this, ReadFragmentActivity.class);
			Constant.SELECTED_TAB = R.id.navigation_cat;
			startActivity(intent);
			break;
		case R.id.edit_head:
			titleView.setVisibility(View.INVISIBLE);
			editView.setVisibility(View.VISIBLE);
			findViewById(R.id.delete).setVisibility(View.VISIBLE);
			findViewById(R.id.cancel_select).setVisibility(View.GONE);
			// Entering edit mode marks every row unchecked first. This gives the map a key for
			// each index, which delete later unboxes.
			for (int i = 0; i < adapter.getCount(); i++) {
				adapter.getIsSelected().put(i, false);
			}
			adapter. editFlag = true;
			adapter.notifyDataSetChanged();
			break;
		case R.id.select:
			for (int i = 0; i < adapter.getCount(); i++) {
				adapter.getIsSelected().put(i, true);
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.delete:
			HashMap<Integer, Boolean> isCheckedMap = adapter.getIsSelected();
			// Walks indexes from highest to lowest so that removing row i does not shift rows
			// still to be checked. With rows 1 and 3 checked, row 3 is removed first and row 1
			// keeps its index. Each removal also deletes the database row by article id.
			for (int i = isCheckedMap.size() - 1; i >= 0; i--) {
				if (isCheckedMap.get(i)) {
					new SQLiteUtil(this).deleteMyFavorite(myFavorites
							.get(i).getArticleId());
					myFavorites.remove(i);
				}
			}

			if (myFavorites.size() != 0) {
				listDevider.setVisibility(View.VISIBLE);
			} else {
				listDevider.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}

			// A new adapter is built over the shortened list and kept in edit mode so the user can
			// go on selecting.
			adapter = new FavoritesAdapter(this, myFavorites);
			favoritesListview.setAdapter(adapter);
			adapter.editFlag = true;
			adapter.notifyDataSetChanged();
			
			break;
		case R.id.icon_confirm:
			titleView.setVisibility(View.VISIBLE);
			editView.setVisibility(View.INVISIBLE);
			// Leaving edit mode only clears editFlag and redraws, because deletions were already
			// written to the database.
			adapter.editFlag = false;
			adapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Popup entries are id "0" for the shelf and id "1" for this page, matching the cases in
	 * PupWindowOnClickListener.
	 */
	public List<Feature> getPupSelectName() {
		List<Feature> listFeature = new ArrayList<Feature>(0);
		Feature f1 = new Feature();
		f1.setId("0");
		f1.setTitle(this.getResources().getString(R.string.myShelf));
		listFeature.add(f1);
		Feature f2 = new Feature();
		f2.setId("1");
		f2.setTitle(this.getResources().getString(R.string.myfavoriates));
		listFeature.add(f2);
		return listFeature;
	}

	private class PupWindowOnClickListener implements PupOnClickListener {

		@Override
		public void onClick(View view) {
			Feature feature = (Feature) view.getTag();
			String id = feature.getId();
			// Choosing this page (id "1") returns without leaving. Other choices start the target
			// activity and finish this one.
			int popupIndex = Integer.valueOf(id);
			Intent intent = new Intent();
			switch (popupIndex) {
			case 0:// 我的书架
				intent.setClass(FavoritesActivity.this, ReadFragmentActivity.class);
				Constant.SELECTED_TAB = R.id.navigation_shelf;
				break;
			case 1:// 我的收藏
				return;
			case 2:// 我的订阅
				intent.setClass(FavoritesActivity.this,
						SubscribeListActivity.class);
				break;

			default:
				break;
			}
			startActivity(intent);
			FavoritesActivity.this.finish();
		}
	}

	@Override
	public PupWindowType isPupType() {
		return PupWindowType.PUP_NAME;
	}

}
