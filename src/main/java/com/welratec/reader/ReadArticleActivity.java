/*
 * Shows selected articles in a swipeable pager built from a list of article ids, starting at the
 * given position. It lets the user favorite or unfavorite the current article and share it through
 * a popup. currentArticle is the shared state: setCollectState updates it whenever the page
 * changes or an article finishes loading. The share popup reads it through getCurrentArticle. The
 * collect icon always reflects whether the current article's id is in the local favorites table.
 */
package com.welratec.reader;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.welratec.reader.adpater.ReadStateArticleAdapter;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.fragment.CollectionArticleFragment;
import com.welratec.reader.fragment.SArticleReadFragment;
import com.welratec.reader.util.SQLiteUtil;
import com.welratec.reader.view.SharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 精选文章详情
 * 
 */
public class ReadArticleActivity extends BaseActivity implements
		SharePopupWindow.ArticleListener {

	/**
	 * Read from the intent and kept only to be read back through isIsbanner.
	 */
	private boolean isbanner ; // banner
	private int position;
	/**
	 * Serializable list of article ids from the intent; each pager page is built from one id, and
	 * initCollectState indexes it by the current page.
	 */
	private List<String> ids;
	private SQLiteUtil dbHelper;
	private ViewPager viewpager;
	private SharePopupWindow popWindow;
	private ReadStateArticleAdapter readStateArticleAdapter;
	private ImageView collect, share;
	private Article currentArticle;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selection_detail_layout);
		dbHelper = new SQLiteUtil(this);
		setTitle(getString(R.string.selected));
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.back_btn).setVisibility(View.VISIBLE);
		findViewById(R.id.menu_btn).setVisibility(View.INVISIBLE);
		collect = (ImageView) findViewById(R.id.iv_collect);
		share = (ImageView) findViewById(R.id.iv_share);
		viewpager = (ViewPager) findViewById(R.id.selection_detail_container);
		ids = (List<String>) getIntent().getSerializableExtra("ids");
		position=getIntent().getIntExtra("position", 0);
        isbanner = getIntent().getBooleanExtra("isbanner",false);
		setIsbanner(isbanner);
		readStateArticleAdapter=new ReadStateArticleAdapter(getSupportFragmentManager(), ids);
		viewpager.setAdapter(readStateArticleAdapter);
		viewpager.setCurrentItem(position);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			public void onPageSelected(int arg0) {
				// instantiateItem returns the fragment the adapter already holds for that page, so
				// this reads the article of the page now shown; the article may be null while it
				// is still loading.
				SArticleReadFragment fragment = (SArticleReadFragment) readStateArticleAdapter.instantiateItem(viewpager,viewpager.getCurrentItem());
				Article article= fragment.getArticle();
				setCollectState(article);
			}
			
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		collect.setOnClickListener(this);
		share.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.iv_collect:
			collectArticle();
			break;
		case R.id.iv_share:
			// The popup is created once and reused; a second tap while it is open closes it.
			if (popWindow == null) {
				popWindow = new SharePopupWindow(this);
				popWindow.setArticleListener(this);
			}
			if (!popWindow.isShowing()) {
				popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM,
						0, 0);
			} else {
				popWindow.dismiss();
			}
			break;
		}
	}
	
	private void collectArticle(){
		SArticleReadFragment fragment = (SArticleReadFragment) readStateArticleAdapter.instantiateItem(viewpager,viewpager.getCurrentItem());
		Article article= fragment.getArticle();
		// Nothing happens while the current page has no article or id yet.
		if (article != null && article.getId() != null) {
			if (!dbHelper.isMyFavorite(article.getId())) {
				dbHelper.insertMyFavorite(article);
				showToast(R.string.collected);
			} else {
				dbHelper.deleteMyFavorite(article.getId());
				showToast(R.string.cancel_collect);
			}
			setCollectState(article);
			// Flags the collection list so it reloads after this change.
			CollectionArticleFragment.setNeedRefresh(true);
		}
	}
	
	private void setCollectState(Article article){
		// A null article clears currentArticle, so the share listener gets null until the page's
		// article is set.
		if(article==null){
			currentArticle=null;
			return;
		}
		currentArticle=article;
		if (dbHelper.isMyFavorite(article.getId())) {
			collect.setBackgroundColor(getResources().getColor(R.color.s_white));
			collect.setImageDrawable(getResources().getDrawable(R.drawable.selection_details_collect_press));
		} else {
			collect.setBackgroundDrawable(null);
			collect.setImageDrawable(getResources().getDrawable(R.drawable.selection_collect_selector));
		}
	}

	public void initCollectState(Article article) {
		// Applies the state only when the article belongs to the page now shown; the pager also
		// builds neighbouring pages, and their articles must not overwrite the collect icon or
		// currentArticle.
		String currentId = ids.get(viewpager.getCurrentItem());
		if (currentId.equals(article.getId())) {
			setCollectState(article);
		}
	}

	@Override
	public Article getCurrentArticle() {
		return currentArticle;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open share popup, and only leaves the screen when none is showing.
		if(popWindow!=null && popWindow.isShowing()){
			popWindow.dismiss();
		}else{
			super.onBackPressed();
		}
	}

    public boolean isIsbanner() {
        return isbanner;
    }

    public void setIsbanner(boolean isbanner){
        this.isbanner = isbanner;
    }

	@Override
	public void onPause() {
		// Page tracking is closed here and reopened in onResume under the same page name, so the
		// start and end calls pair up.
		MobclickAgent.onPageEnd("ReadArticleActivity");
        MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	public void onResume() {
		MobclickAgent.onPageStart("ReadArticleActivity");
        MobclickAgent.onResume(this);
		super.onResume();
	}

}
