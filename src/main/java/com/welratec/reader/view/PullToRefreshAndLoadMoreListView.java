/*
 * A ListView that hides a header row and a footer row behind negative padding and reveals them as
 * the user drags past the top or bottom of the list. The touch handlers track the drag separately
 * for each end and move a state enum from normal to pull to release-ready, and then to loading
 * when the finger is lifted. Loading calls the registered listener and blocks touch scrolling. The
 * caller must then call onRefreshComplete, onLoadMoreComplete or loadOrRefreshFailed. Each of
 * these starts an AsyncTask that shrinks the padding in steps and then restores the normal state
 * and touch scrolling.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.reader.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullToRefreshAndLoadMoreListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener{
	/**
	 * 下拉刷新状态
	 */
	private enum PullDownState{
		/**
		 * A drag moves NORMAL to PULL once the offset is positive, PULL to RELEASE once it passes
		 * the header height, and RELEASE to LOADING on finger up; only the completion task returns
		 * LOADING to NORMAL.
		 */
		LV_NORMAL, LV_PULL_REFRESH, LV_RELEASE_REFRESH, LV_LOADING
	}
	/**
	 * 上拉加载状态
	 */
	private enum PullUpState{
		LV_NORMAL, LV_PULL_LOAD, LV_RELEASE_LOAD, LV_LOADING
	}
	/**
	 * These four codes are passed to MyAsynTask.execute. Codes 1 and 2 retract the header or
	 * footer right after release. Codes 3 and 4 pause, retract, and then reset the state and touch
	 * scrolling.
	 */
	public static final int LIST_PULL_DOWN = 1;	//回撤任务参数
	public static final int LIST_PULL_UP = 2;	//回撤任务参数
	public static final int HEAD_DOWN = 3;	//回撤任务参数
	public static final int FOOT_UP = 4;	//回撤任务参数

	/**
	 * The finger distance is divided by this ratio, so a 200 px drag moves the header by 100 px.
	 */
	private static final int RATIO = 2;//拖动距离与偏移量的比例

	private int mFirstItemIndex = -1;//第一个可视项
	private int mLastItemIndex = -1; //最后一个可视项
	/**
	 * Both the top and the bottom handlers write this start Y, so the two drag directions share
	 * one origin.
	 */
	private int mStartY; //按下时的坐标
	private int mMoveY;	//拖动时的当前坐标
	private int mHeadViewWidth; //顶部刷新视图的宽度
	private int mHeadViewHeight;//顶部刷新视图的高度
	private int mFootViewWidth; //底部刷新视图的宽度
	private int mFootViewHeight;//底部刷新视图的高度

	private View mHeadView;	//头部刷新布局
	private ImageView mArrowImageView;//顶部刷新图片
	private TextView mRefreshTextview; //顶部刷新提示
	private TextView mLastUpdateTextView; //顶部刷新时间
	private ImageView mHeadProgressImage;//顶部刷新加载进度动画

	private View mFootView; //底部刷新布局
	private ImageView mFootArrowImageView;//底部刷新图片
	private TextView mFootRefreshTextview; //底部刷新提示
	private TextView mFootLastUpdateTextView; //底部刷新时间
	private ImageView mFootProgressImage;//底部刷新加载进度动画

	/**
	 * The top flag is set only while the header row is first on screen; the _B flag is set only
	 * while the last row is visible. Either finger-up handler clears both.
	 */
	private boolean mIsRecord = false; //当前坐标是否已经被记录
	private boolean mIsRecord_B = false; //当前坐标是否已经被记录
	/**
	 * Set when a drag slides back from release-ready to pull, so switchViewState plays the reverse
	 * arrow rotation once and then clears it.
	 */
	private boolean mBack = false;	//防止拖动是旋转动画的混乱
	private Animation loadingAnimation; //加载动画
	private Animation animation;	//逆时针旋转动画
	private Animation reverseAnimation;	//顺时针旋转动画
	private Animation footAnimation;	//底部箭头旋转动画
	private Animation footReverseAnimation;	//底部箭头反向旋转动画
	private PullDownState mPullDownState = PullDownState.LV_NORMAL;// LVS_NORMAL 初始状态
	private PullUpState mPullUpState = PullUpState.LV_NORMAL;// LVS_NORMAL 初始状态
	/**
	 * While this is false, onTouchEvent consumes events without passing them to ListView, so the
	 * list cannot scroll during loading or retraction.
	 */
	private boolean isScroller = true;//动画结束前禁止手动滑动
	private MyAsynTask myAsynTask; //动画缓慢回撤

	private SimpleDateFormat sdf;//顶部刷新更新下拉刷新时间的格式
	private OnRefreshAndLoadingMoreListener onRefreshAndLoadingMoreListener;
	private Context context;

	 public PullToRefreshAndLoadMoreListView(Context context) {  
		 super(context, null);  
		 this.context=context;
		 initDragListView(context);
	 }
	 
	 public PullToRefreshAndLoadMoreListView(Context context, AttributeSet attrs) {
		 super(context, attrs);
		 this.context=context;
		 initDragListView(context);
	 }

	 /**
	  * @description : 设置监听器
	  * @param onRefreshLoadingMoreListener
	  * @return void
	  */
	 public void setOnRefreshListener(OnRefreshAndLoadingMoreListener onRefreshLoadingMoreListener) {
		 this.onRefreshAndLoadingMoreListener = onRefreshLoadingMoreListener;
	 }

	 /**
	  * @Description : 刷新数据
	  */
	 public interface OnRefreshAndLoadingMoreListener {
		 void onRefresh();
		 void onLoadMore();
	 }

	 /**
	  * @Description : 自定义listVIew初始化
	  * @param context 上下文对象
	  * @return void
	  */
	 public void initDragListView(Context context) {
		 // The header is set up before the footer, and initHeadView also creates the animations
		 // that the footer's state changes use.
		 initHeadView(context);
		 initFooterView(context);
		 // The list listens to its own scrolling so that onScroll keeps the visible indices that
		 // the touch handlers test; setting another scroll listener from outside would replace
		 // this one.
		 setOnScrollListener(this);
	 }

	 /**
	  * @Description : 顶部刷新布局初始化
	  * @param context 上下文对象
	  * @return void
	  */
	 public void initHeadView(Context context) {
		 mHeadView = LayoutInflater.from(context).inflate(
				 R.layout.pull_to_refresh_head_layout, null);
		 mArrowImageView = (ImageView) mHeadView
				 .findViewById(R.id.head_arrowImageView);
		 mArrowImageView.setMinimumWidth(60);
		 mHeadProgressImage = (ImageView) mHeadView
				 .findViewById(R.id.head_load_progressBar);
		 mRefreshTextview = (TextView) mHeadView
				 .findViewById(R.id.head_tipsTextView);
		 mLastUpdateTextView = (TextView) mHeadView
				 .findViewById(R.id.head_lastUpdatedTextView);
		 sdf = new SimpleDateFormat("yyyy-MM-dd   hh:mm:ss");

		 // 初次进行测量，获取布局宽度和高度
		 measureView(mHeadView);
		 // The header is measured before it is attached, so its natural height is known for the
		 // negative padding that hides it.
		 mHeadViewWidth = mHeadView.getMeasuredWidth();
		 mHeadViewHeight = mHeadView.getMeasuredHeight();

		 addHeaderView(mHeadView, null, false);
		 // 设置顶部刷新布局的padding，将其隐藏
		 mHeadView.setPadding(0, -1 * mHeadViewHeight, 0, 0);
		 initAnimation(); // 设置动画效果
	 }

	 /**
	  * @Description : 底部刷新布局初始化
	  * @param context 上下文对象
	  * @return void
	  */
	 private void initFooterView(Context context) {
		 mFootView = LayoutInflater.from(context).inflate(
				 R.layout.pull_to_refresh_head_layout, null);
		 mFootArrowImageView = (ImageView) mFootView
				 .findViewById(R.id.head_arrowImageView);
		 // The footer inflates the same layout as the header and only swaps in an up arrow and its
		 // own tip text.
		 mFootArrowImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.pulltorefresh_up_arrow));
		 mFootArrowImageView.setMinimumWidth(60);
		 mFootProgressImage = (ImageView) mFootView
				 .findViewById(R.id.head_load_progressBar);
		 mFootRefreshTextview = (TextView) mFootView
				 .findViewById(R.id.head_tipsTextView);
		 mFootRefreshTextview.setText("上拉可以加载更多");
		 mFootLastUpdateTextView = (TextView) mFootView
				 .findViewById(R.id.head_lastUpdatedTextView);

		 // 初次进行测量，获取布局宽度和高度
		 measureView(mFootView);
		 mFootViewWidth = mFootView.getMeasuredWidth();
		 mFootViewHeight = mFootView.getMeasuredHeight();

		 addFooterView(mFootView, null, false);
		 // 设置底部刷新布局的padding，将其隐藏
		 mFootView.setPadding(0, 0, 0, -1 * mFootViewHeight);
	 }

	 /**
	  * @Description : 初始化动画效果
	  * @return void
	  */
	 private void initAnimation() {
		 /**顶部刷新视图的动画*/
		 animation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		 animation.setInterpolator(new LinearInterpolator());
		 animation.setDuration(200);
		 animation.setFillAfter(true);

		 reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		 reverseAnimation.setInterpolator(new LinearInterpolator());
		 reverseAnimation.setDuration(200);
		 reverseAnimation.setFillAfter(true);
		 /**底部刷新视图的动画*/
		 footAnimation = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		 footAnimation.setInterpolator(new LinearInterpolator());
		 footAnimation.setDuration(200);
		 footAnimation.setFillAfter(true);

		 footReverseAnimation = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		 footReverseAnimation.setInterpolator(new LinearInterpolator());
		 footReverseAnimation.setDuration(200);
		 footReverseAnimation.setFillAfter(true);
		 /**加载动画*/
		 loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_progress);
	 }

	 /**
	  * @Description 通知父布局，占用的宽，高；
	  * @param child 要进行测量的view
	  * @return void
	  */
	 @SuppressWarnings("deprecation")
	 private void measureView(View child) {
		 // Without layout params the view is measured as full width and wrap-content height. A
		 // positive fixed height is measured exactly; otherwise the height is UNSPECIFIED, so the
		 // content decides it.
		 ViewGroup.LayoutParams p = child.getLayoutParams();
		 if (p == null) {
			 p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		 }
		 // A parent spec of 0 is UNSPECIFIED with no size, so the list's width does not constrain
		 // this measurement.
		 int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
		 int lpHeight = p.height;
		 int childHeightSpec;
		 if (lpHeight > 0) {
			 childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		 } else {
			 childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		 }
		 child.measure(childWidthSpec, childHeightSpec);
	 }


	 @Override
	 public boolean onTouchEvent(MotionEvent ev) {
		 // Every event goes to the footer handler first and then to the header handler; each
		 // handler acts only when its own end is reached.
		 switch (ev.getAction()) {
		 case MotionEvent.ACTION_DOWN:
			 doActionDown_B(ev);
			 doActionDown(ev);
			 break;
		 case MotionEvent.ACTION_MOVE:
			 doActionMove_B(ev);
			 doActionMove(ev);
			 break;
		 case MotionEvent.ACTION_UP:
			 doActionUp_B(ev);
			 doActionUp(ev);
			 break;
		 default:
			 break;
		 }
		 // Touch events go on to ListView only when scrolling is allowed.
		 return isScroller ? super.onTouchEvent(ev) : true;
	 }

	 /**
	  * @Description : 记录按下时的坐标，防止在滑动的时候多次处罚，打乱坐标
	  * @param event 触摸事件对象
	  * @return void
	  */
	 void doActionDown(MotionEvent event) {
		 // The header is list position 0, so this records the start only when the header row is
		 // the first visible row.
		 if (!mIsRecord && mFirstItemIndex == 0) {
			 mStartY = (int) event.getY();
			 mIsRecord = true;
		 }
	 }

	 void doActionDown_B(MotionEvent event) {
		 // mLastItemIndex is one past the last visible position, so it equals getCount (which
		 // counts the header and footer) only when the footer row is on screen.
		 if (!mIsRecord_B && mLastItemIndex == getCount()) {
			 mStartY = (int) event.getY();
			 mIsRecord_B = true;
		 }
	 }

	 /**
	  * @Description : 当前坐标与按下时的坐标相减得移动距离，
	  *移动距离比按下时坐标大（小），且处于屏幕最上方（最下方）时，判段
	  *为拖动，进入下拉（上拉）状态；当下拉（上拉）到一定距离后，进入松开
	  *刷新（加载更多）状态
	  * @param event 触摸事件对象
	  * @return void
	  */
	 void doActionMove(MotionEvent event) {
		 mMoveY = (int) event.getY();
		 // The start is recorded again during the move, because a drag that began mid-list and
		 // reaches the top should measure its offset from that point.
		 if (!mIsRecord && mFirstItemIndex == 0) {
			 mStartY = (int) event.getY();
			 mIsRecord = true;
		 }
		 if (mIsRecord && mPullDownState != PullDownState.LV_LOADING) {
			 // Example: start 100, move 260 gives an offset of 80. With a header height of 60 the
			 // top padding becomes 20, and since 80 > 60 the state goes to RELEASE.
			 int offset = (mMoveY - mStartY) / RATIO;
			 switch (mPullDownState) {
			 case LV_NORMAL:
				 if (offset > 0) {
					 mHeadView.setPadding(0, offset - mHeadViewHeight, 0, 0);
					 switchViewState(PullDownState.LV_PULL_REFRESH);
				 }
				 break;
			 case LV_PULL_REFRESH:
				 setSelection(0); // 防止拖动是listview滚动
				 mHeadView.setPadding(0, offset - mHeadViewHeight, 0, 0);
				 if (offset < 0) {
					 switchViewState(PullDownState.LV_NORMAL);
				 } else if (offset > mHeadViewHeight) {
					 switchViewState(PullDownState.LV_RELEASE_REFRESH);
				 }
				 break;
			 case LV_RELEASE_REFRESH:
				 setSelection(0); // 防止拖动是listview滚动
				 mHeadView.setPadding(0, offset - mHeadViewHeight, 0, 0);
				 // Dragging back into the range 0..height sets mBack so the arrow rotates back;
				 // dragging above the start returns to NORMAL.
				 if (offset >= 0 && offset <= mHeadViewHeight) {
					 mBack = true;
					 switchViewState(PullDownState.LV_PULL_REFRESH);
				 } else if (offset < 0) {
					 switchViewState(PullDownState.LV_NORMAL);
				 }
				 break;
			 default:
				 break;
			 }
		 }
	 }

	 void doActionMove_B(MotionEvent event) {
		 mMoveY = (int) event.getY();
		 if (!mIsRecord_B && mLastItemIndex == getCount()) {
			 mStartY = (int) event.getY();
			 mIsRecord_B = true;
		 }
		 if (mIsRecord_B && mPullUpState != PullUpState.LV_LOADING) {
			 // An upward drag gives a negative offset. Example: start 500, move 340 gives -80.
			 // With a footer height of 60 the bottom padding is 20, and -80 < -60 selects
			 // RELEASE_LOAD.
			 int offset = (mMoveY - mStartY) / RATIO;
			 switch (mPullUpState) {
			 // When the whole list fits on screen, both flags can share one start Y; the sign of
			 // the offset then decides which end reacts.
			 case LV_NORMAL:
				 if (offset < 0) {
					 //拖动的距离需要等于底部视图的正数距离，即加个负号
					 int distance = Math.abs(offset);
					 mFootView.setPadding(0, 0 , 0, distance - mFootViewHeight);
					 switchViewState(PullUpState.LV_PULL_LOAD);
				 }
				 break;
			 case LV_PULL_LOAD:
				 setSelection(getCount() - 1); // 防止拖动是listview滚动
				 int distance = Math.abs(offset);
				 mFootView.setPadding(0, 0 , 0, distance - mFootViewHeight);
				 if (offset > 0) {
					 switchViewState(PullUpState.LV_NORMAL);
				 } else if (offset < -mFootViewHeight) {
					 switchViewState(PullUpState.LV_RELEASE_LOAD);
				 }
				 break;
			 case LV_RELEASE_LOAD:
				 setSelection(getCount() - 1); // 防止拖动是listview滚动
				 int distance1 = Math.abs(offset);
				 mFootView.setPadding(0, 0 , 0, distance1 - mFootViewHeight);
				 if (offset <= 0 && offset >= - mFootViewHeight) {
					 mBack = true;
					 switchViewState(PullUpState.LV_PULL_LOAD);
				 } else if (offset > 0) {
					 switchViewState(PullUpState.LV_NORMAL);
				 }
				 break;
			 default:
				 break;
			 }
		 }
	 }

	 /**
	  * @Description : 松开手时的处理
	  * @param event
	  * @return void
	  */
	 public void doActionUp(MotionEvent event) {
		 // Releasing from PULL drops back to NORMAL. Releasing from RELEASE locks touch, enters
		 // LOADING and fires onRefresh before the task starts, so the task sees LOADING and keeps
		 // the header showing.
		 mIsRecord = false;
		 mIsRecord_B = false;
		 mBack = false;
		 if (mPullDownState != PullDownState.LV_LOADING) {
			 switch (mPullDownState) {
			 case LV_PULL_REFRESH:
				 switchViewState(PullDownState.LV_NORMAL);
				 break;
			 case LV_RELEASE_REFRESH:
				 isScroller = false;
				 switchViewState(PullDownState.LV_LOADING);
				 onRefresh();
				 break;
			 default:
				 break;
			 }
			 // A new task is started on every release that was not already loading; it reads the
			 // padding and state at that moment.
			 myAsynTask = new MyAsynTask();
			 myAsynTask.execute(1);
		 }
	 }

	 private void doActionUp_B(MotionEvent event) {
		 mIsRecord = false;
		 mIsRecord_B = false;
		 mBack = false;
		 if (mPullUpState != PullUpState.LV_LOADING) {
			 switch (mPullUpState) {
			 case LV_PULL_LOAD:
				 switchViewState(PullUpState.LV_NORMAL);
				 break;
			 case LV_RELEASE_LOAD:
				 isScroller = false;
				 switchViewState(PullUpState.LV_LOADING);
				 onLoadMore();
				 break;
			 default:
				 break;
			 }
			 myAsynTask = new MyAsynTask();
			 myAsynTask.execute(2);
		 }

	 }

	 /**
	  * @description : 头部或底部视图逐步回撤的动画任务
	  */
	 private class MyAsynTask extends AsyncTask<Integer, Integer, Void>{

		 /**
		  * The distance is the number of pixels to retract, and number is ceil(distance / STEP);
		  * both are computed in doInBackground.
		  */
		 private int distance;
		 private int number;
		 /**
		  * Pixels per step and milliseconds per step; the completion codes use six times TIME,
		  * which is 48 ms per step.
		  */
		 private static final int TIME = 8;
		 private static final int STEP = 15;
		 private int disPadding;
		 /**
		  * upOrDown is set in doInBackground and read by onProgressUpdate to pick the header or
		  * the footer.
		  */
		 private int upOrDown;


		 @Override
		 protected void onProgressUpdate(Integer... values) {
			 super.onProgressUpdate(values);
			 // Each update lowers the padding by STEP but never below the negative header height.
			 // Example: a padding of 20 becomes 5 and then -10.
			 switch (upOrDown) {
			 case LIST_PULL_DOWN:
				 disPadding = Math.max(mHeadView.getPaddingTop() - STEP , mHeadViewHeight * -1);
				 mHeadView.setPadding(0, disPadding, 0, 0);
				 break;
			 case LIST_PULL_UP:
				 disPadding = Math.max(mFootView.getPaddingBottom() - STEP ,  mHeadViewHeight * -1);
				 mFootView.setPadding(0, 0, 0, disPadding);
				 break;
			 case HEAD_DOWN:
				 disPadding = Math.max(mHeadView.getPaddingTop() - STEP, mHeadViewHeight * -1);
				 mHeadView.setPadding(0, disPadding, 0, 0);
				 break;
			 case FOOT_UP:
				 disPadding = Math.max(mFootView.getPaddingBottom() - STEP ,mHeadViewHeight * -1);
				 mFootView.setPadding(0, 0, 0, disPadding);
				 break;
			 default:
				 break;
			 }
			 // Movement updates carry STEP (15). The final update carries HEAD_DOWN or FOOT_UP,
			 // which also moves one more clamped step and then restores touch scrolling and the
			 // NORMAL state.
			 switch (values[0]) {
			 case HEAD_DOWN:
				 isScroller = true;
				 switchViewState(PullDownState.LV_NORMAL);
				 break;
			 case FOOT_UP:
				 isScroller = true;
				 switchViewState(PullUpState.LV_NORMAL);
				 break;
			 }
		 }



		 @Override
		 protected Void doInBackground(Integer... params) {
			 try {
				 upOrDown = params[0];
				 switch (upOrDown) {
				 case LIST_PULL_DOWN:
					 // While loading, only the padding above zero is retracted. Otherwise padding
					 // + height is retracted: for padding 20 and height 60 that is 80 px, which
					 // takes 6 steps and ends clamped at -60, fully hidden.
					 if (mPullDownState == PullDownState.LV_LOADING) {
						 distance = mHeadView.getPaddingTop();
					 } else {
						 distance = mHeadView.getPaddingTop() + Math.abs(mHeadViewHeight);
					 }
					 break;
				 case LIST_PULL_UP:
					 if (mPullUpState == PullUpState.LV_LOADING) {
						 distance = mFootView.getPaddingBottom();
					 } else {
						 distance = mFootView.getPaddingBottom() + Math.abs(mFootViewHeight);
					 }
					 break;
				 case HEAD_DOWN:
					 // The 500 ms pause leaves the completion or failure text visible before the
					 // view starts moving; the full height is then retracted from wherever the
					 // padding stands.
					 Thread.sleep(500);
					 distance = Math.abs(mHeadViewHeight);
					 break;
				 case FOOT_UP:
					 Thread.sleep(500);
					 distance = Math.abs(mFootViewHeight);
					 break;
				 }
				 // This rounds up, so 80 px takes 6 steps and 60 px takes 4.
				 if (distance % STEP == 0) {
					 number = distance / STEP;
				 }else {
					 number = distance / STEP + 1;
				 }
				 for (int i = 0 ; i < number ; i++) {
					 if(upOrDown == HEAD_DOWN || upOrDown == FOOT_UP){
						 Thread.sleep(TIME * 6);
					 }else{
						 Thread.sleep(TIME);
					 }
					 publishProgress(STEP);
				 }
				 if (upOrDown == HEAD_DOWN) {
					 publishProgress(HEAD_DOWN);
				 }else if (upOrDown == FOOT_UP) {
					 publishProgress(FOOT_UP);
				 }
			 } catch (InterruptedException e) {
				 e.printStackTrace();
			 }
			 return null;
		 }

	 }

	 /**
	  * @Description 切换下拉刷新状态视图
	  * @param state 下拉刷新列表中的状态
	  * @return void
	  */
	 private void switchViewState(PullDownState state) {
		 // The views are updated first and the state is stored after. NORMAL only clears the
		 // animations and resets the arrow image; the visibility and text are restored by the next
		 // PULL state.
		 switch (state) {
		 case LV_NORMAL:
			 mArrowImageView.clearAnimation();
			 mHeadProgressImage.clearAnimation();
			 mArrowImageView.setImageResource(R.drawable.pulltorefresh_down_arrow);
			 break;
		 case LV_PULL_REFRESH:
			 mHeadProgressImage.setVisibility(View.GONE);
			 mArrowImageView.setVisibility(View.VISIBLE);
			 mRefreshTextview.setText("下拉可以刷新");
			 mArrowImageView.clearAnimation();
			 if (mBack) {
				 mBack = false;
				 mArrowImageView.clearAnimation();
				 mArrowImageView.startAnimation(reverseAnimation);
			 }
			 break;
		 case LV_RELEASE_REFRESH:
			 mHeadProgressImage.setVisibility(View.GONE);
			 mArrowImageView.setVisibility(View.VISIBLE);
			 mRefreshTextview.setText("松开即可刷新");
			 mArrowImageView.clearAnimation();
			 // The arrow rotates 0 to -180 and fillAfter keeps it flipped until the next
			 // clearAnimation.
			 mArrowImageView.startAnimation(animation);
			 break;
		 case LV_LOADING:
			 Log.e("!!!!!!!!!!!", "convert to IListViewState.LVS_LOADING");
			 mHeadProgressImage.setVisibility(View.VISIBLE);
			 mHeadProgressImage.startAnimation(loadingAnimation);
			 mArrowImageView.clearAnimation();
			 mArrowImageView.setVisibility(View.GONE);
			 mRefreshTextview.setText("载入中...");
			 break;
		 default:
			 return;
		 }
		 mPullDownState = state;
	 }

	 /**
	  * This mirrors the header version for the footer, using the 0 to 180 rotations so the up
	  * arrow turns over.
	  */
	 private void switchViewState(PullUpState state) {
		 switch (state) {
		 case LV_NORMAL:
			 mFootArrowImageView.clearAnimation();
			 mFootProgressImage.clearAnimation();
			 mFootArrowImageView.setImageResource(R.drawable.pulltorefresh_up_arrow);
			 break;
		 case LV_PULL_LOAD:
			 mFootProgressImage.setVisibility(View.GONE);
			 mFootArrowImageView.setVisibility(View.VISIBLE);
			 mFootRefreshTextview.setText("上拉可以加载更多");
			 mFootArrowImageView.clearAnimation();
			 if (mBack) {
				 mBack = false;
				 mFootArrowImageView.clearAnimation();
				 mFootArrowImageView.startAnimation(footReverseAnimation);
			 }
			 break;
		 case LV_RELEASE_LOAD:
			 mFootProgressImage.setVisibility(View.GONE);
			 mFootArrowImageView.setVisibility(View.VISIBLE);
			 mFootRefreshTextview.setText("松开即可加载更多");
			 mFootArrowImageView.clearAnimation();
			 mFootArrowImageView.startAnimation(footAnimation);
			 break;
		 case LV_LOADING:
			 Log.e("!!!!!!!!!!!", "convert to IListViewState.LVS_LOADING");
			 mFootProgressImage.setVisibility(View.VISIBLE);
			 mFootProgressImage.startAnimation(loadingAnimation);
			 mFootArrowImageView.clearAnimation();
			 mFootArrowImageView.setVisibility(View.GONE);
			 mFootRefreshTextview.setText("载入中...");
			 break;
		 default:
			 return;
		 }
		 mPullUpState = state;
	 }

	 @Override
	 public void onScrollStateChanged(AbsListView view, int scrollState) {

	 }

	 @Override
	 public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			 int totalItemCount) {
		 // Example: first 5 with 8 visible gives 13, which matches getCount 13 only when the last
		 // row is visible.
		 mFirstItemIndex = firstVisibleItem;
		 mLastItemIndex = firstVisibleItem + visibleItemCount;
	 }

	 @Override
	 public void onClick(View v) {
	 }

	 /**
	  * @Description : 响应用户的刷新请求，使用接口调用
	  * @return void
	 	 */
	 private void onRefresh() {
		 // With no listener the view stays in LOADING with touch blocked until a completion or
		 // failure call.
		 if (onRefreshAndLoadingMoreListener != null) {
			 onRefreshAndLoadingMoreListener.onRefresh();
		 }
	 }

	 /**
	  * @Description 刷新成功之后调用的状态设置方法
	  * @return void
	 	 */
	 public void onRefreshComplete() {
		 // Must follow a refresh so the HEAD_DOWN task can pause, retract the full header height
		 // in 48 ms steps, then reset to NORMAL and re-enable touch.
		 mHeadProgressImage.clearAnimation();
		 mRefreshTextview.setText("刷新完成");
		 mLastUpdateTextView.setText("最后更新:" + sdf.format(new Date()));
		 myAsynTask = new MyAsynTask();
		 myAsynTask.execute(HEAD_DOWN);
	 }

	 /**
	  * @Description : 响应用户的加载更多请求，使用接口调用
	  * @return void
	 	 */
	 private void onLoadMore() {
		 if (onRefreshAndLoadingMoreListener != null) {
			 onRefreshAndLoadingMoreListener.onLoadMore();
		 }
	 }

	 /**
	  * @Description 加载成功之后调用的状态设置方法
	  * @return void
	 	 */
	 public void onLoadMoreComplete() {
		 // This is the footer counterpart of onRefreshComplete, run through the FOOT_UP task.
		 mFootProgressImage.clearAnimation();
		 mFootRefreshTextview.setText("加载完成");
		 mFootLastUpdateTextView.setText("最后加载:" + sdf.format(new Date()));
		 myAsynTask = new MyAsynTask();
		 myAsynTask.execute(FOOT_UP);
	 }

	 /**
	  * @Description 刷新或者加载失败的状态设置
	  * @param flag 判段刷新或者加载失败
	  * @return void
	  */
	 public void loadOrRefreshFailed(int flag) {
		 // HEAD_DOWN selects the header, and any other flag updates the footer text. Only
		 // HEAD_DOWN and FOOT_UP make the task restore touch and the NORMAL state afterwards.
		 if (flag == HEAD_DOWN) {
			 mHeadProgressImage.clearAnimation();
			 mRefreshTextview.setText("载入失败");
		 }else {
			 mFootProgressImage.clearAnimation();
			 mFootRefreshTextview.setText("载入失败");
		 }
		 myAsynTask = new MyAsynTask();
		 myAsynTask.execute(flag);
	 }

	 /**
	  * 外部用于直接刷新的方法
	  */
	 public void startRefresh() {
		 // Scrolls to the top, shows the whole header at padding 0, locks touch and enters
		 // LOADING; a later onRefreshComplete or loadOrRefreshFailed(HEAD_DOWN) is needed to
		 // release it.
		 setSelection(0);
		 mHeadView.setPadding(0, 0, 0, 0);
		 isScroller = false;
		 switchViewState(PullDownState.LV_LOADING);
		 onRefresh();
	 }

}
