/*
 * Displays one magazine article as a ListView filled by MagazineArticleAdapter, combining pinch
 * text scaling with tap detection. A single tap toggles the host activity's title and footer bars
 * with slide animations, and the title view's tag ("yes" or "no") records whether they are shown.
 * When scrolling stops at the exact bottom of the last row, a toast reports whether another
 * article follows, based on the article's page string split on "/", except when the host activity
 * is in banner mode.
 */
package com.welratec.reader.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.welratec.reader.R;
import com.welratec.reader.ReaderMagazineActivity;
import com.welratec.reader.adpater.MagazineArticleAdapter;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.listener.ScaleTextListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 杂志阅读
 *
 */
public class ReaderFragement extends Fragment implements View.OnClickListener, GestureDetector.OnGestureListener {
	/** 文章内容 */
	private Article mArticle;
	private GestureDetector mGestureDetector;
	LinearLayout readLayout;
	private BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * Retains the instance across configuration changes and sets low-memory bitmap decode options
	 * once.
	 */
	public ReaderFragement() {
		setRetainInstance(true);
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
	}

	/**
	 * The article travels in the arguments bundle, so it survives re-creation of the fragment.
	 */
	public static ReaderFragement getInstanse(Article mArticle) {
		ReaderFragement f = new ReaderFragement();
		Bundle args = new Bundle();
		args.putSerializable("article", mArticle);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Saved state is read after the arguments, so it overrides them when present.
		Bundle bundle = getArguments();
		if (bundle != null) {
			mArticle = (Article) bundle.getSerializable("article");
		}
		if (savedInstanceState != null) {
			mArticle = (Article) savedInstanceState.getSerializable("mArticle");
		}
		
		final ListView mContentView = (ListView) inflater.inflate(R.layout.read_content_layout, container, false);
		mContentView.setFriction(0.02f);
		mGestureDetector = new GestureDetector(this);
		final ScaleTextListener scaleListener = new ScaleTextListener();
		// Every touch goes to the text scaler first. The gesture detector's result decides
		// consumption; because onDown returns false, the list still receives its scroll events.
		mContentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scaleListener.onTouch(mContentView, event);
				return mGestureDetector.onTouchEvent(event);
			}
		});
		
		// Rows moved to the scrap heap have their scaled text reset before they are reused for
		// other rows.
		mContentView.setRecyclerListener(new AbsListView.RecyclerListener() {
			@Override
            public void onMovedToScrapHeap(View view) {
				scaleListener.recoverOriginalTextSize(view);
            }
		});
		final MagazineArticleAdapter adapter = new MagazineArticleAdapter(getActivity(), mArticle,scaleListener);
		mContentView.setAdapter(adapter);
		mContentView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (mContentView.getLastVisiblePosition() == adapter.getCount() - 1) {
						// Fires only when the last child's bottom sits exactly at the list's
						// bottom edge. For example, a last child bottom of 1280 with a list height
						// of 1280 requires getScrollY() == 0.
						if (null != mArticle && mContentView.getScrollY() == (mContentView.getChildAt(mContentView.getChildCount()-1).getBottom()-mContentView.getHeight())){
							String[] pages = mArticle.getPage().split("/");
							ReaderMagazineActivity rmActivity = (ReaderMagazineActivity)getActivity();
							if(!rmActivity.isIsbanner()){
								// For example, "3/5" gives the swipe-for-next hint, while "5/5",
								// or any string that does not split into exactly two parts, gives
								// the last-article message.
								if(pages.length==2 && !pages[0].equals(pages[1])){
									Toast.makeText(getActivity(), "已经到达文章末尾，左滑查看下一篇文章", Toast.LENGTH_SHORT).show();
								}else{
									Toast.makeText(getActivity(), "已经是最后一篇文章了", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
				
			}
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});
		return mContentView;
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mArticle", mArticle);
	}	

	/**
	 * Shared duration in milliseconds for all bar show and hide animations.
	 */
	private static final long ANIMATION_TIME = 200;
	/**
	 * 向上移出的动画
	 * @param duration
	 * @return
	 */
	protected Animation outToUpAnimation( long duration) {
		// RELATIVE_TO_SELF with a Y end of -1.0 slides the view up by its own height.
		Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		outtoRight.setDuration(duration);
		outtoRight.setInterpolator(new AccelerateDecelerateInterpolator());
		return outtoRight;
	}
	
	/**
	 * 向下移出的动画
	 * @param duration
	 * @return
	 */
	protected Animation outToBottomAnimation( long duration) {
		// A Y end of 1.0 slides the view down by its own height.
		Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		outtoRight.setDuration(duration);
		outtoRight.setInterpolator(new AccelerateDecelerateInterpolator());
		return outtoRight;
	}

	/**
	 * 由上方移入的动画
	 * @param durationMillis
	 * @return
	 */
	protected Animation inToUpAnimation( long durationMillis) {
		// Starts one own-height above the final spot and ends in place.
		Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		outtoRight.setDuration(durationMillis);
		outtoRight.setInterpolator(new AccelerateDecelerateInterpolator());
		return outtoRight;
	}
	
	/**
	 * 由下方移入的动画
	 * @param durationMillis
	 * @return
	 */
	protected Animation inToBottomAnimation( long durationMillis) {
		// Starts one own-height below the final spot and ends in place.
		Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		outtoRight.setDuration(durationMillis);
		outtoRight.setInterpolator(new AccelerateDecelerateInterpolator());
		return outtoRight;
	}
	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		ReaderMagazineActivity mMainActivity = (ReaderMagazineActivity) getActivity();
		View viewTop = mMainActivity.getTitleView();
		View viewBottom = mMainActivity.getFootView();
		// The title view must carry a non-null tag before the first tap: "no" shows the bars, and
		// any other value goes to hiddenBar, which acts only on "yes".
		if(viewTop.getTag().equals("no")){
			showBar(viewTop, viewBottom);			
		}else{
			hiddenBar(viewTop, viewBottom);
		}
		return true;
	}
	
	private void showBar(View viewTop, View viewBottom ) {
		Animation animaTitle = inToUpAnimation(ANIMATION_TIME);
		Animation animaFoot = inToBottomAnimation(ANIMATION_TIME);
		viewTop.startAnimation(animaTitle);
		viewBottom.startAnimation(animaFoot);
		// Visibility is set right after the animations start, and the animations still play on the
		// now-visible views.
		viewTop.setVisibility(View.VISIBLE);
		viewBottom.setVisibility(View.VISIBLE);
		viewTop.setTag("yes");
	
	}
	
	public void hiddenBar( View viewTop, View viewBottom ) {
		// Hides only when the bars are marked shown, so repeated calls do not replay the
		// animation.
		if(viewTop.getTag().equals("yes")){
			Animation animaHead = outToUpAnimation(ANIMATION_TIME);
			Animation animaFoot = outToBottomAnimation(ANIMATION_TIME);
			viewTop.startAnimation(animaHead);
			viewBottom.startAnimation(animaFoot);
			viewTop.setVisibility(View.INVISIBLE);
			viewBottom.setVisibility(View.INVISIBLE);
			viewTop.setTag("no");			
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		
		return false;
	}
	
	@Override
	public void onPause() {
		// Analytics page-end and page-start calls are paired across onPause and onResume.
		MobclickAgent.onPageEnd("ReaderFragement");
		super.onPause();
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("ReaderFragement");
		super.onResume();
	}
}
