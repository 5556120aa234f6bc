/*
 * Builds a paged shelf of magazine covers: each adapter position is one page whose layout comes
 * from pageTypes and whose covers come from the list stored under that position in data. Odd
 * positions show eight covers and even positions show seven. Each cover first shows a rotated copy
 * of the shared bg frame as a placeholder. It then loads the real image through BitmapHttpClient,
 * draws it onto the frame, rotates it by the page's angle, and caches the result by issue id in
 * soft references. Tapping a cover opens IssueDetailActivity with ids read back from the view's
 * content description.
 */
package com.welratec.reader.adpater;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.IssueDetailActivity;
import com.welratec.reader.R;
import com.welratec.reader.bean.CoverIssue;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.GraphicsUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MagazineAdapter extends BaseAdapter {
	/**
	 * Pages keyed by adapter position; getView looks each position up as a key and getCount
	 * returns the map size, so the keys are expected to be the consecutive integers 0 to size-1.
	 */
	private Map<Integer, List<CoverIssue>> data;

	private LayoutInflater inflater = null;

	/**
	 * Root view searched by the load callback with findViewWithTag, so it must contain the cover
	 * views this adapter fills.
	 */
	private View view;

	private Activity context;

	/**
	 * One-shot flag: the first fully populated page drawn while it is true clears it.
	 */
	private boolean anim;

	/**
	 * Screen size in pixels; drawBackground(Bitmap, Bitmap) picks the cover's scaled size and
	 * offset from these values.
	 */
	private int widthPixels;
	private int heightPixels;

	/**
	 * Shared frame bitmap built once; placeholders and composed covers are drawn from it, and
	 * clearCache never recycles it.
	 */
	private Bitmap bg;

	/**
	 * Joins the journal id and issue id in each cover's content description, and onClick splits on
	 * it again.
	 */
	private static final String sep = ":";

	/**
	 * Rotated cover bitmaps keyed by issue id; soft references let the system reclaim them, so a
	 * lookup can find a key whose bitmap is gone.
	 */
	private Map<String, SoftReference<Bitmap>> imageCache;

	/**
	 * Layout per position, indexed directly by position, so positions 0 to 7 are the only valid
	 * ones. This matches getViewTypeCount returning 8. The rotates rows for odd positions have
	 * eight angles and the even rows seven, matching the cover counts.
	 */
	private int[] pageTypes = new int[] { R.layout.magazine_layout_item,
			R.layout.magazine_layout_item_two,
			R.layout.magazine_layout_item,
			R.layout.magazine_layout_item_four,
			R.layout.magazine_layout_item_five,
			R.layout.magazine_layout_item_two,
			R.layout.magazine_layout_item_seven,
			R.layout.magazine_layout_item_two };
	
	// Rotation angles (degrees) of each cover, per page
	private int rotates[][] = new int[][]{
			{-17,36, -33,1,22,11,-25},
			{-33, -7, 18, 12, -18,-33,0,24},
			{-17,36, -33,1,22,11,-25},
			{	-18 ,8,25,-11,4, 26,10,-6},
			{-33,-7,17,-23,1,-18,20},
			{-33, -7, 18, 12, -18,-33,0,24},
			{-18 ,8,33,-26,-6,4,23},
			{-33, -7, 18, 12, -18,-33,0,24}};

	/**
	 * The view passed here must be the container the covers end up in, because image loads that
	 * finish later find their target through it.
	 */
	public MagazineAdapter(Activity context, View view,
			Map<Integer, List<CoverIssue>> data, boolean anim) {
		this.data = data;
		this.view = view;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.widthPixels = context.getResources().getDisplayMetrics().widthPixels;
		this.heightPixels = context.getResources().getDisplayMetrics().heightPixels;
		// On a 240-pixel-wide screen the entrance animation is turned off whatever the caller
		// asked for.
		if (widthPixels == 240) {
			this.anim = false;
		} else {
			this.anim = anim;
		}
		this.imageCache = new HashMap<String, SoftReference<Bitmap>>();
		// bg must exist before the first getView, because setNewBitMap rotates it for
		// placeholders.
		this.bg = drawBackground();
	}

	public boolean isAnim() {
		return anim;
	}

	public void setAnim(boolean anim) {
		this.anim = anim;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * On a duplicate key the new page list replaces the old one. Nothing here notifies the list,
	 * so the caller has to call notifyDataSetChanged.
	 */
	public void addItems(Map<Integer, List<CoverIssue>> items) {
		data.putAll(items);
	}

	/**
	 * Also recycles the cached cover bitmaps, so views still showing them must be refreshed or
	 * rebound before they draw again.
	 */
	public void removeAll() {
		this.data.clear();
		this.clearCache();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Each page gets its own view type, so a recycled convertView always has that page's
		// layout and holder shape, seven or eight covers.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 8;
	}

	/**
	 * Recycles every cached bitmap that is still reachable, except the shared bg, then empties the cache. Cached entries
	 * are the images set on the cover views.
	 */
	protected void clearCache() {
		Iterator<SoftReference<Bitmap>> it = imageCache.values().iterator();
		while (it.hasNext()) {
			SoftReference<Bitmap> softReference = it.next();
			Bitmap bitmap = softReference.get();
			// A zero angle makes rotateBitmap return bg itself (row 1 index 6 and row 7 index 6 in
			// rotates are 0), so the cache can hold bg, and bg has to be skipped. A cleared
			// reference yields null, which recycledBitmap ignores.
			if (bitmap != bg) {
				this.recycledBitmap(bitmap);
			}
		}
		this.imageCache.clear();
	}

	private void recycledBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;
		if (convertView == null) {
			hodler = new Hodler();
			int pageTypeIndex = pageTypes[position];
			convertView = (RelativeLayout)inflater.inflate(pageTypeIndex, null);
			// An odd position means the layout has an eighth cover view.
			findByImageViews(hodler, convertView, ((position%2) !=0));
			addListener(hodler, ((position%2) !=0));
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		// If the page is missing, empty or has the wrong count for its parity, nothing is bound
		// and the view keeps whatever it showed before.
		List<CoverIssue> issues = data.get(position);
		// Odd pages hold eight covers, even pages seven
		if (issues != null && (!issues.isEmpty()) && (((position%2) !=0)?(issues.size() == 8) : (issues.size() == 7))) {
			setNewBitMap(hodler.imageViewOne, rotates[position][0],
					 issues.get(0).getPicture(),
					issues.get(0).getJouralId(), issues.get(0).getId());
			setNewBitMap(hodler.imageViewTwo, rotates[position][1],
					issues.get(1).getPicture(),
					issues.get(1).getJouralId(), issues.get(1).getId());
			setNewBitMap(hodler.imageViewThree, rotates[position][2],
					issues.get(2).getPicture(),
					issues.get(2).getJouralId(), issues.get(2).getId());
			setNewBitMap(hodler.imageViewFour, rotates[position][3],
					 issues.get(3).getPicture(),
					issues.get(3).getJouralId(), issues.get(3).getId());
			setNewBitMap(hodler.imageViewfive, rotates[position][4],
					issues.get(4).getPicture(),
					issues.get(4).getJouralId(), issues.get(4).getId());
			setNewBitMap(hodler.imageViewsix, rotates[position][5],
					issues.get(5).getPicture(),
					issues.get(5).getJouralId(), issues.get(5).getId());
			setNewBitMap(hodler.imageViewseven,rotates[position][6],
					 issues.get(6).getPicture(),
					issues.get(6).getJouralId(), issues.get(6).getId());		
			if((position%2) != 0){
				setNewBitMap(hodler.imageVieweight,rotates[position][7],
						 issues.get(7).getPicture(),
						issues.get(7).getJouralId(), issues.get(7).getId());
			}
			// The flag is cleared even when the page is odd and no animation runs, so only an even
			// first page animates.
			if (anim) {
				if ((position % 2) == 0) {
					startAnimation(hodler);
				}
				anim = false;
			}
		}
		return convertView;
	}
	/**
	 * On even pages imageVieweight stays null, so it may only be touched when isEigth is true.
	 */
	private void findByImageViews(Hodler hodler, View convertView, boolean isEigth){
		hodler.imageViewOne = (ImageView) convertView.findViewById(R.id.one_book);
		hodler.imageViewTwo = (ImageView) convertView.findViewById(R.id.two_book);
		hodler.imageViewThree = (ImageView) convertView.findViewById(R.id.three_book);
		hodler.imageViewFour = (ImageView) convertView.findViewById(R.id.four_book);
		hodler.imageViewfive = (ImageView) convertView.findViewById(R.id.five_book);
		hodler.imageViewsix = (ImageView) convertView.findViewById(R.id.six_book);
		hodler.imageViewseven = (ImageView) convertView.findViewById(R.id.seven_book);
		if(isEigth){
			hodler.imageVieweight = (ImageView) convertView.findViewById(R.id.eight_book);
		}
	}
	/**
	 * The eighth cover gets a click listener but no touch listener, so it opens its issue without
	 * the press animation.
	 */
	private void addListener(Hodler hodler, boolean isEigth){
		hodler.imageViewOne.setOnClickListener(new MagazineOnclickListener());
		hodler.imageViewTwo.setOnClickListener(new MagazineOnclickListener());
		hodler.imageViewThree.setOnClickListener(new MagazineOnclickListener());
		hodler.imageViewFour.setOnClickListener(new MagazineOnclickListener());
		hodler.imageViewfive.setOnClickListener(new MagazineOnclickListener());
		hodler.imageViewsix.setOnClickListener(new MagazineOnclickListener());
		hodler.imageViewseven.setOnClickListener(new MagazineOnclickListener());
		if(isEigth){
			hodler.imageVieweight.setOnClickListener(new MagazineOnclickListener());
		}
		hodler.imageViewOne.setOnTouchListener(new MagazineOnTouchListener());
		hodler.imageViewTwo.setOnTouchListener(new MagazineOnTouchListener());
		hodler.imageViewThree.setOnTouchListener(new MagazineOnTouchListener());
		hodler.imageViewFour.setOnTouchListener(new MagazineOnTouchListener());
		hodler.imageViewfive.setOnTouchListener(new MagazineOnTouchListener());
		hodler.imageViewsix.setOnTouchListener(new MagazineOnTouchListener());
		hodler.imageViewseven.setOnTouchListener(new MagazineOnTouchListener());
	}

	/**
	 * Holds one page's cover views, stored as the convertView tag so a recycled view skips the
	 * findViewById lookups.
	 */
	private final class Hodler {
		ImageView imageViewOne;
		ImageView imageViewTwo;
		ImageView imageViewThree;
		ImageView imageViewFour;
		ImageView imageViewfive;
		ImageView imageViewsix;
		ImageView imageViewseven;
		ImageView imageVieweight;
	}

	/**
	 * Decodes the frame resource and copies it into a new ARGB_8888 bitmap of the same size, which
	 * becomes bg.
	 */
	private Bitmap drawBackground() {
		Bitmap bg = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.index_magazine_bg);
		int w = bg.getWidth();
		int h = bg.getHeight();
		Bitmap newbitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newbitmap);
		Paint paint = new Paint();
		canvas.drawBitmap(bg, 0, 0, paint);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return newbitmap;
	}

	/**
	 * Scales the downloaded cover to fit inside the frame and draws it over a fresh copy of the
	 * frame, giving a framed cover the same size as bg. Example: on a 720x1280 screen the target
	 * is (w - 24) by (h - 18), since 1280/70 truncates to 18. It is drawn at (12, 4), leaving a
	 * 12-pixel margin on the right and 14 at the bottom.
	 */
	private Bitmap drawBackground(Bitmap bitmap, Bitmap bg) {
		int w = bg.getWidth();
		int h = bg.getHeight();
		Bitmap newbitmap = null;
		Bitmap zoomBitmap = null;
		// The order matters: a 720 width or a 1280 height wins first, then screens larger on both
		// sides, then the two small fixed sizes. Anything else, for example 480x800, falls to the
		// fixed 140x190.
		if ((widthPixels == 720) || (heightPixels == 1280)) {
			zoomBitmap = GraphicsUtil.zoomBitmap(bitmap, w - widthPixels/30, h - heightPixels/70);
		}else if(widthPixels > 720 && heightPixels > 1280){
			zoomBitmap = GraphicsUtil.zoomBitmap(bitmap, w - widthPixels/30, h - heightPixels/70);
		}
		else if ((widthPixels == 320) && (heightPixels == 480)){
			zoomBitmap = GraphicsUtil.zoomBitmap(bitmap, 93, 127);
		}else if((widthPixels == 240) && (heightPixels == 320)){
			zoomBitmap = GraphicsUtil.zoomBitmap(bitmap, 69, 94);
		}
		else {
			zoomBitmap = GraphicsUtil.zoomBitmap(bitmap, 140, 190);
		}
		newbitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newbitmap);
		canvas.drawBitmap(bg, 0, 0, null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		// Offsets follow the same screens: 320x480 gives (6,2), 240x320 gives (5,2), and other
		// screens under 720x1280 give (9,3). A screen with either side at or above those limits
		// uses (12,4).
		if ((widthPixels < 720) && (heightPixels < 1280)) {
			if ((widthPixels == 320) && (heightPixels == 480)) {
				canvas.drawBitmap(zoomBitmap, 6, 2, null);
			} else if ((widthPixels == 240) && (heightPixels == 320)) {
				canvas.drawBitmap(zoomBitmap, 5, 2, null);
			} else {
				canvas.drawBitmap(zoomBitmap, 9, 3, null);
			}
		} else {
			canvas.drawBitmap(zoomBitmap, 12, 4, null);
		}
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		return newbitmap;
	}

	/**
	 * Binds one cover. A cached bitmap that is still live is shown with no request at all.
	 * Otherwise a placeholder is shown, but only when the key is absent, since a key with a
	 * cleared reference falls straight through to loading. The image is then requested and
	 * composed, rotated and cached under issueId either right away or in the callback.
	 */
	private void setNewBitMap(final ImageView imageView, final int rotate,
			String url, String jouralId, final String issueId) {
		// The URL tag lets the callback find the view only while it still shows this cover. If a
		// recycled view has been rebound to another URL, the late result is dropped.
		imageView.setTag(url);
		// String.valueOf turns a null journal id into the text "null".
		imageView.setContentDescription(new StringBuilder(String.valueOf(jouralId)).append(sep)
				.append(issueId).toString());
		Bitmap ratateBitmap = null;
		if (imageCache.containsKey(issueId)) {
			SoftReference<Bitmap> softReference =  imageCache.get(issueId);
			ratateBitmap = softReference.get();
			if(ratateBitmap != null){
				imageView.setImageBitmap(ratateBitmap);
				return;
			}
			
		}else{
			 // The placeholder is a rotated copy of the shared bg (bg itself at angle 0), so bg is never recycled
			 // here (isRecycle false).
			 ratateBitmap = rotateBitmap(bg,rotate, false);
			 imageCache.put(issueId,
						new SoftReference<Bitmap>(ratateBitmap));
			 imageView.setImageBitmap(ratateBitmap);
		}
		Bitmap bitmap = BitmapHttpClient.image(context, imageView, url,
				new AsyncBitmapRequest.Callback() {
					@Override
					public void imageLoaded(String url, Bitmap bitmap) {
						// Looks the view up by its current tag rather than using the captured
						// imageView, which may have been rebound by then.
						ImageView imageViewByTag = (ImageView) view
								.findViewWithTag(url);
						if (imageViewByTag != null && bitmap != null) {
							Bitmap newBitmap = drawBackground(bitmap, bg);
							// With recycle set, the intermediate composed bitmap is freed once its
							// rotated copy exists, unless the angle is 0 and the same object is
							// returned.
							Bitmap ratateBitmap = rotateBitmap(newBitmap,rotate, true);
							imageCache.put(issueId,
									new SoftReference<Bitmap>(ratateBitmap));
							imageViewByTag.setImageBitmap(ratateBitmap);
						}
					}
				});
		// A non-null return is used immediately; otherwise the rotated bg placeholder is put back
		// in the cache and shown until the callback replaces it.
		if (bitmap != null) {
			Bitmap newBitmap = drawBackground(bitmap, bg);
			ratateBitmap = rotateBitmap(newBitmap,rotate, true);
			imageCache.put(issueId, new SoftReference<Bitmap>(ratateBitmap));
			imageView.setImageBitmap(ratateBitmap);
		} else {
			 ratateBitmap = rotateBitmap(bg,rotate, false);
			imageCache.put(issueId, new SoftReference<Bitmap>(ratateBitmap));
			imageView.setImageBitmap(ratateBitmap);
		}
	}

	/**
	 * A nonzero angle produces a new filtered bitmap whose bounds grow to fit the rotated image.
	 * For example, a 100x100 bitmap at 45 degrees becomes about 142x142. An angle of 0 returns the
	 * input itself and never recycles it.
	 */
	private Bitmap rotateBitmap(Bitmap bitmap, int rotate, boolean isRecycle) {
		if (rotate != 0) {
			Matrix matrix = new Matrix();
			matrix.postRotate(rotate);
			Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (isRecycle) {
				bitmap.recycle();
			}
			return bitmap1;
		}
		return bitmap;
	}

	/**
	 * Grows the cover from 30% to full size about its centre while sliding it from 0.2 of the
	 * parent's width and a full parent height below into place, over 700 ms.
	 */
	private void oneAnimation(ImageView imageView) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f,
				1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.2f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(700);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		imageView.startAnimation(animationSet);
	}

	/**
	 * Same grow-and-rise as oneAnimation but starting straight below and delayed 100 ms.
	 */
	private void twoAnimation(ImageView imageView) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f,
				1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(700);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.setStartOffset(100);
		imageView.startAnimation(animationSet);
	}

	/**
	 * Starts from half the parent's width to the right, delayed 200 ms.
	 */
	private void threeAnimation(ImageView imageView) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f,
				1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.5f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(700);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.setStartOffset(200);
		imageView.startAnimation(animationSet);
	}

	private void fourAnimation(ImageView imageView) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f,
				1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(700);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.setStartOffset(300);
		imageView.startAnimation(animationSet);
	}

	private void fiveAnimation(ImageView imageView) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f,
				1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(700);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.setStartOffset(400);
		imageView.startAnimation(animationSet);
	}

	private void sixAnimation(ImageView imageView) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f,
				1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(700);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.setStartOffset(500);
		imageView.startAnimation(animationSet);
	}

	private void sevenAnimation(ImageView imageView) {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f,
				1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(700);
		animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animationSet.setStartOffset(600);
		imageView.startAnimation(animationSet);
	}

	/**
	 * The delays step by 100 ms from 0 to 600, so the covers rise one after another and the last
	 * finishes at 1300 ms. Only even pages reach this, and they have seven covers.
	 */
	private void startAnimation(Hodler hodler) {
		oneAnimation(hodler.imageViewOne);
		twoAnimation(hodler.imageViewTwo);
		threeAnimation(hodler.imageViewThree);
		fourAnimation(hodler.imageViewFour);
		fiveAnimation(hodler.imageViewfive);
		sixAnimation(hodler.imageViewsix);
		sevenAnimation(hodler.imageViewseven);
	}

	private class MagazineOnTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Plays the press animation on touch-down only.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				ImageView imageView = (ImageView) v;
				Animation animation = AnimationUtils.loadAnimation(context,
						R.anim.magazine_selector);
				imageView.startAnimation(animation);
			}
			// Returning false leaves the event unconsumed, so the click listener still fires.
			return false;
		}

	}

	private class MagazineOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			ImageView imageView = (ImageView) v;
			// Reads back the "journalId:issueId" text set in setNewBitMap. A journal id containing
			// the separator would shift the parts, so ids[1] would no longer be the issue id.
			String tag = imageView.getContentDescription().toString();
			String[] ids = tag.split(sep);
			intent.setClass(context, IssueDetailActivity.class);
			intent.putExtra("jouralId", ids[0]);
			intent.putExtra("issueId", ids[1]);
			context.startActivity(intent);
		}

	}
}
