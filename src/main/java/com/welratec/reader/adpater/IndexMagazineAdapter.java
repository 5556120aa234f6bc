/*
 * Builds the home page's magazine shelf: each entry of a position-keyed map of cover lists becomes
 * one inflated row, with seven or eight tilted cover slots, added to a container. getView inflates
 * or reuses a row and fills each slot through setNewBitMap. That method draws a placeholder from
 * the shared shelf background, shows a cached cover, or fetches one with BitmapHttpClient, lays it
 * over the background and rotates it by that slot's angle. addListItemView must run first: it
 * decodes the shared bitmaps and wires a scroll listener that switches to scroll-load mode and
 * rebinds the next row. Composed covers sit in a soft-reference cache keyed by issue id, and
 * clicks read ids back from each slot's content description.
 */
package com.welratec.reader.adpater;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.IssueDetailActivity;
import com.welratec.reader.ReadFragmentActivity;
import com.welratec.reader.R;
import com.welratec.reader.WapBannerActivity;
import com.welratec.reader.bean.CoverIssue;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.GraphicsUtil;
import com.welratec.reader.view.ObservableScrollView;

import java.lang.ref.SoftReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页 汇集部分
 */
public class IndexMagazineAdapter {

    //为了隔开字符串
    private static final String sep = ";";
    // 动画x坐标轴
    private int animX;
    // 动画y坐标轴
    private int animY;
    //从哪个上下文开始
    private Activity context = null;
    //转包器
    private LayoutInflater inflater = null;
    //页面类型集合
    private int[] pageTypes = { R.layout.magazine_layout_item, R.layout.magazine_layout_item_two, R.layout.magazine_layout_item, R.layout.magazine_layout_item_four, R.layout.magazine_layout_item_five, R.layout.magazine_layout_item_two, R.layout.magazine_layout_item_seven, R.layout.magazine_layout_item_two };
    // 杂志背景图片
    private Bitmap bg;
    // 图片缓存
    private Map<String, SoftReference<Bitmap>> imageCache;
    //免费标签
    private Bitmap free;
    //角度旋转
    private int[][] rotates = { { -17, 36, -33, 1, 22, 11, -25 }, { -33, -7, 18, 12, -18, -33, 0, 24 }, { -17, 36, -33, 1, 22, 11, -25 }, { -18, 8, 25, -11, 4, 26, 10, -6 }, { -33, -7, 17, -23, 1, -18, 20 }, { -33, -7, 18, 12, -18, -33, 0, 24 }, { -18, 8, 33, -26, -6, 4, 23 }, { -33, -7, 18, 12, -18, -33, 0, 24 } };
    // 杂志集
    private Map<Integer, List<CoverIssue>> data;
    //父级view
    private View view;
    //宽度像素
    private int widthPixels;
    //高度像素
    private int heightPixels;
    //标签背景图片
    private Bitmap selectorBg;
    //  标签背景图片
    private Bitmap freeBg;
    //动画标志
    private boolean anim;
    //第一次加载跟滚动到底部0加载更多标志
    private boolean scrollLoad;
    //边间距
    private int lrpadding;
    //上下间距
    private int tbpadding;
    // 免费标签右侧间距
    private int bookh;
    
    /**
     * The animation flag, the screen size and the three spacings are fixed here; the spacings come
     * from Constant.dip2px applied to 10, 5 and 6.
     */
    public IndexMagazineAdapter(Activity context, View view,
            Map<Integer, List<CoverIssue>> data, boolean anim) {
        this.data = data;
        this.view = view;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        this.heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        // A width of exactly 240 pixels forces the entry animation off whatever the anim argument
        // says.
        if (widthPixels == 240) {
            this.anim = false;
        }
        else {
            this.anim = anim;
        }
        this.imageCache = new HashMap<String, SoftReference<Bitmap>>();
        // lrpadding and tbpadding shrink the cover area in the three-argument drawBackground, and
        // bookh sets the free tag's distance from the right edge there.
        this.lrpadding = Constant.dip2px(context, 10);
        this.tbpadding = Constant.dip2px(context, 5);
        this.bookh= Constant.dip2px(context, 6);


    }

    /**
     * @return anim
     */

    public boolean isAnim() {
        return anim;
    }

    /**
     * @param anim 要设置的 anim
     */

    public void setAnim(boolean anim) {
        // getView clears this flag after its first call, so setting it true again animates only
        // the next row bound, and only if that row's position is even.
        this.anim = anim;
    }

    /**
     * 添加杂志集
     */
    public void addItems(Map<Integer, List<CoverIssue>> items) {
        // Keys are the row positions read by getView and addListItemView, so new entries need keys
        // that continue from the existing ones; a duplicate key replaces that row's list.
        this.data.putAll(items);
    }

    /**
     * 清空
     */
    public void removeAll() {
        // Clears both the row data and the cover cache, recycling every cached bitmap that is
        // still reachable.
        this.data.clear();
        clearCache();
    }

    /**
     * 清除图片缓存
     */
    protected void clearCache() {
        Collection<SoftReference<Bitmap>> values = this.imageCache.values();
        // A soft reference the collector has already cleared yields null here, and recycledBitmap
        // ignores null.
        for (SoftReference<Bitmap> softRef : values) {
            Bitmap bitmap = softRef.get();
            recycledBitmap(bitmap);
        }
        // Emptying the map after recycling keeps any later bind from taking a recycled bitmap out
        // of this cache.
        this.imageCache.clear();
    }

    // 位图回收
    private void recycledBitmap(Bitmap bitmap) {
        // Checks for null and for a bitmap already recycled, so it can be called on any cache
        // entry.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Entry point that must run before any getView call, because it decodes the three shared
     * bitmaps that setNewBitMap and the drawBackground overloads read. With an empty data map it
     * decodes them but adds no rows, listener or footer. The parent's own parent must be an
     * ObservableScrollView, or the cast throws.
     */
    public void addListItemView(final ViewGroup parent) {
        this.bg = drawBackground();
        this.freeBg = BitmapFactory.decodeResource(context.getResources(), R.drawable.home_magazine_free);
        this.free = BitmapFactory.decodeResource(context.getResources(), R.drawable.freetag_b);
        int length = this.data.size();
        if (length > 0) {
            // Reset before the first pass, so every row is bound in first-load mode: empty and
            // uncached slots get a placeholder, and only rows 0 and 1 start downloads.
            this.scrollLoad = false;

            // 添加滚动事件
            ObservableScrollView scrollView = (ObservableScrollView) parent.getParent();
            // The callback's parent and view arguments hide this method's; the rebind below uses
            // the callback's parent.
            scrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
                @Override
                public void onScroll(ViewGroup parent, ViewGroup view, int position, int totalItemCount) {
                    // Unless position is the last index (totalItemCount == position + 1),
                    // scrolling sets scrollLoad, which stays true until addListItemView runs
                    // again, and rebinds the following row. For example, position 2 of 8 rebinds
                    // child 3, while position 7 of 8 does nothing.
                    if (totalItemCount != position+1) {
                        scrollLoad = true;
                        // runOnUiThread puts the rebind on the UI thread, whatever thread the
                        // scroll callback came in on.
                        context.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                ViewGroup view = (ViewGroup) parent.getChildAt(position+1);
                                if (view != null) {
                                    // Passing the existing child as convertView and a null parent
                                    // reuses its Hodler and keeps the row from being added a
                                    // second time; with scrollLoad now true, every filled slot
                                    // downloads its cover.
                                    getView(position+1, view, null);
                                }
                            }
                        });
                     
                    }
                

                }
            });
            // Rows are bound in key order from 0 to length - 1, which also makes row 0 the only
            // row that can run the entry animation.
            for (int i = 0; i < length; i++) {
                getView(i, null, parent);
            }
            // Added after all rows, so the footer is the container's last child.
            addFooterView(parent);
        }
    }

    /**
     * position indexes pageTypes and rotates, each of which holds eight rows, so it runs from 0 to
     * 7, and data must hold a non-null list under that key. Odd positions use the layouts with
     * eight slots and rows of eight angles; even positions use seven.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        Hodler hodler = null;
        // A null convertView means a fresh row: the layout for this position is inflated, its
        // slots are looked up once, and they are kept in a Hodler set as the view's tag, so later
        // rebinds skip findViewById.
        if (convertView == null) {
            hodler = new Hodler();
            int magazinelayout = this.pageTypes[position];
            convertView = (RelativeLayout) inflater.inflate(magazinelayout, null);
            findByImageViews(hodler, convertView, position % 2 != 0);
            addListener(hodler, position % 2 != 0);

            convertView.setTag(hodler);
        }
        else {
            hodler = (Hodler) convertView.getTag();
        }

        List<CoverIssue> issues = data.get(position);
        if(issues != null && issues.isEmpty()){
        }
        // Slots at index count or above have no issue and take the placeholder path in
        // setNewBitMap; a list of five, for example, fills slots 0 to 4 with covers and slots 5
        // and 6 with the bare background.
        int count = issues.size();
        setNewBitMap(hodler.imageViewOne, rotates[position][0], position, issues, 0, count);
        setNewBitMap(hodler.imageViewTwo, rotates[position][1], position, issues, 1, count);
        setNewBitMap(hodler.imageViewThree, rotates[position][2], position, issues, 2, count);
        setNewBitMap(hodler.imageViewFour, rotates[position][3], position, issues, 3, count);
        setNewBitMap(hodler.imageViewfive, rotates[position][4], position, issues, 4, count);
        setNewBitMap(hodler.imageViewsix, rotates[position][5], position, issues, 5, count);
        setNewBitMap(hodler.imageViewseven, rotates[position][6], position, issues, 6, count);
        // Only odd rows have an eighth slot; for even rows imageVieweight stays null.
        if (position % 2 != 0) {
            setNewBitMap(hodler.imageVieweight, rotates[position][7], position, issues, 7, count);
        }
        // Only first-time binds from addListItemView pass a parent; rebinds from the scroll
        // listener pass null and leave the row where it is.
        if (parent != null) {
            parent.addView(convertView);
        }
        // The flag is cleared after the first bind whatever the parity, so at most one row
        // animates. On a 1080 x 1920 screen, animX is 270 and animY is 1497 (1920 × 0.78 = 1497.6,
        // truncated).
        if (this.anim) {
            if (position % 2 == 0) {
                // 动画起点：宽度的1/4，高度的78%
                this.animX = (widthPixels/2)/2;
                this.animY = (int) ((double) heightPixels * 0.78);
                this.startAnimation(hodler);
            }
            this.anim = false;
        }

        return convertView;
    }

    /**
     * Adds a closing row whose button opens ReadFragmentActivity.
     */
    private void addFooterView(ViewGroup parent) {
       View footer = inflater.inflate(R.layout.view_more, null);
       footer.findViewById(R.id.view_more_btn).setOnClickListener(new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // 进入杂志架
            Intent intent = new Intent();
            intent.setClass(context, ReadFragmentActivity.class);
            // The tab to select goes into a shared static field, assigned before startActivity,
            // rather than into an intent extra.
            Constant.SELECTED_TAB = R.id.navigation_cat;
            context.startActivity(intent);
            
        }
    });
       parent.addView(footer);
    }

    /**
     * isEigth is true for odd positions, and only then is eight_book looked up.
     */
    private void findByImageViews(Hodler hodler, View convertView, boolean isEigth) {
        hodler.imageViewOne = (ImageView) convertView.findViewById(R.id.one_book);
        hodler.imageViewTwo = (ImageView) convertView.findViewById(R.id.two_book);
        hodler.imageViewThree = (ImageView) convertView.findViewById(R.id.three_book);
        hodler.imageViewFour = (ImageView) convertView.findViewById(R.id.four_book);
        hodler.imageViewfive = (ImageView) convertView.findViewById(R.id.five_book);
        hodler.imageViewsix = (ImageView) convertView.findViewById(R.id.six_book);
        hodler.imageViewseven = (ImageView) convertView.findViewById(R.id.seven_book);
        if (isEigth) {
            hodler.imageVieweight = (ImageView) convertView.findViewById(R.id.eight_book);
        }
    }

    /**
     * One click listener and one touch listener are shared by all slots of the row, since both
     * take what they need from the view passed in. The touch listener goes on the first seven
     * slots; the click listener also goes on the eighth when isEigth is true.
     */
    private void addListener(Hodler hodler, boolean isEigth) {
        MagazineOnclickListener listener = new MagazineOnclickListener();
        hodler.imageViewOne.setOnClickListener(listener);
        hodler.imageViewTwo.setOnClickListener(listener);
        hodler.imageViewThree.setOnClickListener(listener);
        hodler.imageViewFour.setOnClickListener(listener);
        hodler.imageViewfive.setOnClickListener(listener);
        hodler.imageViewsix.setOnClickListener(listener);
        hodler.imageViewseven.setOnClickListener(listener);
        if (isEigth) {
            hodler.imageVieweight.setOnClickListener(listener);
        }
        MagazineOnTouchListener touchListener = new MagazineOnTouchListener();
        hodler.imageViewOne.setOnTouchListener(touchListener);
        hodler.imageViewTwo.setOnTouchListener(touchListener);
        hodler.imageViewThree.setOnTouchListener(touchListener);
        hodler.imageViewFour.setOnTouchListener(touchListener);
        hodler.imageViewfive.setOnTouchListener(touchListener);
        hodler.imageViewsix.setOnTouchListener(touchListener);
        hodler.imageViewseven.setOnTouchListener(touchListener);
    }

    
    /**
     * Decodes the plain shelf background that serves as the shared base of both placeholders and
     * composed covers.
     */
    private Bitmap drawBackground() {

        Bitmap bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.index_magazine_bg);
        return bg;

    }

    /**
     * Returns the very bitmap it was given when isFree is false, so callers must not recycle the
     * result in that case. When isFree is true, it draws the free tag onto a new ARGB_8888 copy: a
     * 200 x 260 background and a 40 x 20 tag put the tag at (200 - 40 - 10, 260 - (20 + 5)) =
     * (150, 235).
     */
    private Bitmap drawBackground(Bitmap bg, boolean isFree) {

        // 非免费直接返回背景图，免费则在背景上画免费标签
        if (isFree) {
            Bitmap newbitmap = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newbitmap);
            canvas.drawBitmap(bg, 0, 0, null);
            if (isFree) {
                canvas.drawBitmap(free, bg.getWidth() - free.getWidth() - 10, bg.getHeight() - (free.getHeight() + 5), null);
            }
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            bg = newbitmap;
        }

        return bg;
    }

    /**
     * Composes a downloaded cover in layers: the background, then the cover scaled by
     * GraphicsUtil.zoomBitmap towards the background size minus the spacings and drawn at (5, 2),
     * then freeBg over everything, then the free tag. A 200 x 260 background with lrpadding 20 and
     * tbpadding 10 asks for 180 x 250. The result is always a new bitmap, so the caller may
     * recycle it.
     */
    private Bitmap drawBackground(Bitmap bitmap, Bitmap bg, boolean isFree) {
        int w = bg.getWidth();
        int h = bg.getHeight();
        // 缩放
        Bitmap zoomBitmap = GraphicsUtil.zoomBitmap(bitmap, w - lrpadding, h - tbpadding);
        Bitmap newbitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newbitmap);
        canvas.drawBitmap(bg, 0, 0, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        canvas.drawBitmap(zoomBitmap, 5.f, 2.f, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        canvas.drawBitmap(freeBg, 0, 0, null);
        if (isFree) {
            // The tag's x is the width minus the tag width minus bookh, and its y is the scaled
            // cover height minus the tag height plus 2; a width of 200, a 40 x 20 tag, bookh 12
            // and a cover 250 high give (148, 232).
            canvas.drawBitmap(free, newbitmap.getWidth() - free.getWidth()- bookh, zoomBitmap.getHeight() - free.getHeight() +2, null);
        }
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return newbitmap;

    }

    /**
     * index is the slot within the row and count is the row's issue count. There are three
     * outcomes: a placeholder for an empty slot, a cached cover that ends the call, or an optional
     * placeholder followed by a download. Downloads start only for rows 0 and 1 on first load, and
     * for every row once scrolling has set scrollLoad.
     */
    private void setNewBitMap(final ImageView imageView, final int rotate, final int position, List<CoverIssue> issues, int index, int count) {
        // Placeholders for empty slots are drawn only on first load; on scroll-load rebinds such a
        // slot keeps whatever image it already had.
        if (index >= count) {
            if(!scrollLoad){
               Bitmap newBitmap = drawBackground(bg, false);
                Bitmap ratateBitmap = rotateBitmap(newBitmap, rotate, false);
                imageView.setImageBitmap(ratateBitmap);
            }
        }
        else {
            CoverIssue issue = issues.get(index);
            final String url = issue.getPicture();
            String jouralId = issue.getJouralId();
            final String issueId = issue.getId();
            String price = issue.getPrice();
            // 0 代表非banner
            String activity = issue.getActivity();
            // 外链地址
            String activityUrl = issue.getActivityUrl();
            final boolean isFree;
            // Only the exact string "0.0" counts as free; "0", "0.00" or null are treated as paid.
            if ("0.0".equals(price)) {
                isFree = true;
            }
            else {
                isFree = false;
            }
            // The url tag is how the download callbacks find this ImageView again through
            // view.findViewWithTag.
            imageView.setTag(url);
            // The field order jouralId, issueId, activity, activityUrl must match indices 0 to 3
            // as split by MagazineOnclickListener; a null field is written as the text "null".
            imageView.setContentDescription(new StringBuilder(String.valueOf(jouralId)).append(sep).append(issueId)
                    .append(sep).append(activity).append(sep).append(activityUrl).toString());
            Bitmap ratateBitmap;
            // A cache hit whose soft reference has been cleared falls through to the download
            // below without drawing a placeholder first.
            if (imageCache.containsKey(issueId)) {
                SoftReference<Bitmap> softReference = imageCache.get(issueId);
                ratateBitmap = softReference.get();
                if (ratateBitmap != null) {
                    imageView.setImageBitmap(ratateBitmap);
                    return;
                }
            }else {

                //第一次加载
                if(!scrollLoad){
            
                Bitmap newBitmap = drawBackground(bg, isFree);
                ratateBitmap = rotateBitmap(newBitmap, rotate, false);
                imageView.setImageBitmap(ratateBitmap);

            }
            }

            // Rows 0 and 1 download on the first pass; the other rows wait until the scroll
            // listener has set scrollLoad.
            if (position <= 1 || scrollLoad) {
                Bitmap bitmap = null;
                try {
                    final boolean freeFlag = isFree;
                    // A bitmap returned directly here and one delivered to the callback go through
                    // the same steps: compose, rotate, cache, display.
                    bitmap = BitmapHttpClient.image(context, imageView, url, new AsyncBitmapRequest.Callback() {
                        @Override
                        public void imageLoaded(String url, Bitmap bitmap)
                        {
                            // The target is looked up by its url tag under the root view, so
                            // nothing is drawn if no view there still carries that url.
                            ImageView imageView = (ImageView) view.findViewWithTag(url);
                            if (imageView != null && bitmap != null)
                            {
                                Bitmap newBitmap = drawBackground(bitmap, IndexMagazineAdapter.this.bg, freeFlag);
                                // With isRecycle true, the composed bitmap is only an intermediate
                                // and is recycled once a rotated copy exists; at angle 0 it is
                                // kept and becomes the displayed bitmap.
                                Bitmap ratateBitmap = rotateBitmap(newBitmap, rotate, true);
                                imageCache.put(issueId, new SoftReference<Bitmap>(ratateBitmap));
                                imageView.setImageBitmap(ratateBitmap);
                            }
                        }
                    });
                }
                catch (Exception e) {
                    final boolean freeFlag = isFree;
                    final Timer timer = new Timer();
                    // On an exception a retry timer starts after 5 s; its first run posts
                    // downLoadImage to the UI thread and then cancels the timer.
                    timer.schedule(new TimerTask() {
                        public void run() {
                            timer.cancel();
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    downLoadImage(imageView, rotate, url, issueId, freeFlag, position);
                                }
                            });
                        }
                    }, 5000, 1000);
                }
                // bitmap stays null when image() threw, and the retry timer scheduled above then
                // does the work.
                if (bitmap != null) {
                    Bitmap newBitmap = drawBackground(bitmap, bg, isFree);
                    ratateBitmap = rotateBitmap(newBitmap, rotate, true);
                    imageCache.put(issueId, new SoftReference<Bitmap>(ratateBitmap));
                    imageView.setImageBitmap(ratateBitmap);
                }

            }
        }

    }

    /**
     * Runs from the retry timer and repeats the download step of setNewBitMap. When no bitmap
     * comes back directly, it caches the background rotated for this slot under issueId, so later
     * binds of this issue hit the cache and show it without downloading again while the soft
     * reference holds.
     */
    private void downLoadImage(final ImageView imageView, final int rotate, final String url, final String issueId, final boolean isFree, int position) {
        Bitmap bitmap = BitmapHttpClient.image(context, imageView, url, new AsyncBitmapRequest.Callback() {
            @Override
            public void imageLoaded(String url, Bitmap bitmap)
            {
                ImageView imageView = (ImageView) view.findViewWithTag(url);
                if (imageView != null && bitmap != null)
                {
                    Bitmap newBitmap = drawBackground(bitmap, IndexMagazineAdapter.this.bg, isFree);
                    Bitmap ratateBitmap = rotateBitmap(newBitmap, rotate, true);
                    imageCache.put(issueId, new SoftReference<Bitmap>(ratateBitmap));
                    imageView.setImageBitmap(ratateBitmap);
                }
            }
        });
        Bitmap ratateBitmap;
        if (bitmap != null) {
            Bitmap newBitmap = drawBackground(bitmap, bg, isFree);
            ratateBitmap = rotateBitmap(newBitmap, rotate, true);
            imageCache.put(issueId, new SoftReference<Bitmap>(ratateBitmap));
            imageView.setImageBitmap(ratateBitmap);
        }
        else {
            // isRecycle is false because this.bg is the background shared by every slot.
            ratateBitmap = rotateBitmap(this.bg, rotate, false);
            imageCache.put(issueId, new SoftReference<Bitmap>(ratateBitmap));
            imageView.setImageBitmap(ratateBitmap);
        }

    }

    private void addSelectorView(final ImageView imageView, final int rotate, String jouralId, String issueId) {
        ViewGroup parent = (ViewGroup) imageView.getParent();
        ImageView selectorView = new ImageView(context);
        selectorView.setContentDescription(new StringBuilder(String.valueOf(jouralId)).append(sep).append(issueId).toString());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
        params.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
        selectorView.setLayoutParams(params);
        Bitmap rotatebg = rotateBitmap(freeBg, rotate, false);
        selectorView.setImageBitmap(rotatebg);
        selectorView.setTag(rotatebg);
        selectorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ImageView pageIv = (ImageView) v;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pageIv.setImageBitmap(rotateBitmap(selectorBg, rotate, false));
                }
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    pageIv.setImageBitmap((Bitmap) v.getTag());
                }
                else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pageIv.setImageBitmap((Bitmap) v.getTag());
                }
                return false;
            }
        });
        selectorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                String description = ((ImageView) v).getContentDescription().toString();
                String[] ids = description.split(sep);
                intent.setClass(context, IssueDetailActivity.class);
                intent.putExtra("jouralId", ids[0]);
                intent.putExtra("issueId", ids[1]);
                context.startActivity(intent);
            }
        });
        parent.addView(selectorView);
    }

    private Bitmap drawFreeBackground() {

        Bitmap bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.home_magazine_press);
        return bg;

    }

    /**
     * Rotates with filtering, and Bitmap.createBitmap sizes the result to the rotated bounds, so a
     * tilted cover is larger than its source. At angle 0 the input itself is returned and nothing
     * is recycled; otherwise isRecycle decides whether the source is recycled, and it must stay
     * false for a shared bitmap such as bg or freeBg.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int rotate, boolean isRecycle) {
        Bitmap result;
        if (rotate != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (isRecycle) {
                bitmap.recycle();
            }
        }
        else {
            result = bitmap;
        }
        return result;
    }

    /**
     * 从 (animX, animY) 平移回原位并旋转
     * @param imageView
     */
    private void oneAnimation(ImageView imageView) {
        // The set shares one interpolator, and its duration applies to both children, so the slot
        // starts offset by (animX, animY) pixels and half a turn away, then settles into place
        // over 700 ms with no delay.
        AnimationSet animationSet = new AnimationSet(true);
        Animation rotate = this.negativeRotateAnimation();
        Animation translate = new TranslateAnimation(this.animX, 0, this.animY, 0);
        animationSet.addAnimation(rotate);
        animationSet.addAnimation(translate);
        animationSet.setDuration(700);
        // 加速减速器
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        imageView.startAnimation(animationSet);
    }

    /**
     * 从 (animX, animY) 平移回原位并旋转
     * @param imageView
     */
    private void twoAnimation(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        // Same motion as oneAnimation, but turning from +180 degrees and starting 100 ms later.
        Animation rotate = this.positiveRotateAnimation();
        Animation translate = new TranslateAnimation(this.animX, 0, this.animY, 0);
        animationSet.addAnimation(rotate);
        animationSet.addAnimation(translate);
        animationSet.setDuration(700);
        // 加速减速器
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setStartOffset(100);
        imageView.startAnimation(animationSet);
    }

    /***
     * 从 (animX, animY) 平移回原位并旋转
     * @param imageView
     */
    private void threeAnimation(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        // Turns from +180 degrees like twoAnimation and starts 200 ms in, so the slots arrive one
        // after another.
        Animation rotate = this.positiveRotateAnimation();
        Animation translate = new TranslateAnimation(this.animX, 0, this.animY, 0);
        animationSet.addAnimation(rotate);
        animationSet.addAnimation(translate);
        animationSet.setDuration(700);
        // 加速减速器
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setStartOffset(200);
        imageView.startAnimation(animationSet);
    }
    
    private void fourAnimation(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation rotate = this.negativeRotateAnimation();
        Animation translate = new TranslateAnimation(this.animX, 0, this.animY, 0);
        animationSet.addAnimation(rotate);
        animationSet.addAnimation(translate);
        // From the fourth slot on, the runs get longer (900 ms here) while each start is delayed
        // another 100 ms.
        animationSet.setDuration(900);
        // 加速减速器
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setStartOffset(300);
        imageView.startAnimation(animationSet);
    }
    
    private void fiveAnimation(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation rotate = this.positiveRotateAnimation();
        Animation translate = new TranslateAnimation(this.animX, 0, this.animY, 0);
        animationSet.addAnimation(rotate);
        animationSet.addAnimation(translate);
        animationSet.setDuration(900);
        // 加速减速器
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setStartOffset(400);
        imageView.startAnimation(animationSet);
    }
    
    private void sixAnimation(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation rotate = this.negativeRotateAnimation();
        Animation translate = new TranslateAnimation(this.animX, 0, this.animY, 0);
        animationSet.addAnimation(rotate);
        animationSet.addAnimation(translate);
        // The sixth and seventh slots run for 1000 ms, so the last one, starting at 600 ms,
        // finishes 1600 ms after the first began.
        animationSet.setDuration(1000);
        // 加速减速器
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setStartOffset(500);
        imageView.startAnimation(animationSet);
    }

    private void sevenAnimation(ImageView imageView) {
        AnimationSet animationSet = new AnimationSet(true);
        Animation rotate = this.positiveRotateAnimation();
        Animation translate = new TranslateAnimation(this.animX, 0, this.animY, 0);
        animationSet.addAnimation(rotate);
        animationSet.addAnimation(translate);
        animationSet.setDuration(1000);
        // 加速减速器
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setStartOffset(600);
        imageView.startAnimation(animationSet);
    }

    /**
     * Half a turn from 180 degrees down to 0 around the view's own centre (0.5 of its width and
     * height); negativeRotateAnimation mirrors it from -180.
     */
    private Animation positiveRotateAnimation() {
        Animation rotate = new RotateAnimation(180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        return rotate;
    }

    private Animation negativeRotateAnimation() {
        Animation rotate = new RotateAnimation(-180.0f, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        return rotate;
    }

    /**
     * Slots alternate direction (negative, positive, positive, negative, positive, negative,
     * positive). The eighth slot is never animated, which fits getView calling this only for even
     * rows.
     */
    private void startAnimation(Hodler hodler) {
        this.oneAnimation(hodler.imageViewOne);
        this.twoAnimation(hodler.imageViewTwo);
        this.threeAnimation(hodler.imageViewThree);
        this.fourAnimation(hodler.imageViewFour);
        this.fiveAnimation(hodler.imageViewfive);
        this.sixAnimation(hodler.imageViewsix);
        this.sevenAnimation(hodler.imageViewseven);
    }

    /**
     * 容器优化
     */
    private final class Hodler {
        ImageView imageViewOne;
        ImageView imageViewTwo;
        ImageView imageViewThree;
        ImageView imageViewFour;
        ImageView imageViewfive;
        ImageView imageViewsix;
        ImageView imageViewseven;
        /**
         * Set only for odd rows; it stays null otherwise.
         */
        ImageView imageVieweight;
    }

    /**
     * 首页汇集点击事件
     * 
     *
     */
    private class MagazineOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            CharSequence description = v.getContentDescription();
            // A null or empty description starts nothing.
            if (description != null && !"".equals(description)) {
                String[] ids = description.toString().split(IndexMagazineAdapter.sep);
                // An activity field of "1" opens the fourth field as bannerURL in
                // WapBannerActivity; any other value opens IssueDetailActivity with the first two
                // fields.
                if ("1".equals(ids[2])) {
                    intent.setClass(context, WapBannerActivity.class);
                    intent.putExtra("bannerURL", ids[3]);
                }
                else {
                    intent.setClass(context, IssueDetailActivity.class);
                    intent.putExtra("jouralId", ids[0]);
                    intent.putExtra("issueId", ids[1]);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * 首页汇集 触摸
     * 
     *
     */
    private class MagazineOnTouchListener implements View.OnTouchListener {
            Animation translate;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            // Only ACTION_DOWN starts the press animation, loaded afresh on each press into the
            // field shared by all slots of the row.
            if( action == MotionEvent.ACTION_DOWN){
                ImageView imageView = (ImageView) v;
                translate = AnimationUtils.loadAnimation(context,R.anim.magazine_selector);
                imageView.startAnimation(translate);
               
            }

            // Returning false leaves the event unconsumed, so the slot's click listener still
            // fires.
            return false;
        }
        
    };
    
    
  

}
