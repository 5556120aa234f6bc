/*
 * A view group drawing a translucent grey overlay with a horizontal progress bar and a percentage
 * label placed at fixed dp offsets. Callers set the file length first with setFileLength, then
 * push byte counts through setProgress, which does nothing while the length is zero. pause swaps
 * the label for "||" and saves the old text; resume puts it back. When progress equals the length
 * exactly, the view hides itself and shows a toast.
 */
package com.welratec.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welratec.reader.R;
import com.welratec.reader.util.Constant;

/**
 * 期刊下载进度条
 */
public class IssueDetailDownloaderView extends ViewGroup {

    // 下载进度条
    private ProgressBar progress;
    // 进度百分比展示
    private TextView tv;
    
    /**
     * Zero means no length has been set, and setProgress ignores all updates until then.
     */
    private int fileLength = 0;
    
    // 暂停状态时使用
    private String currentStep = "";

    // 是否暂停
    private boolean isPause;

    public IssueDetailDownloaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 重绘背景
        setWillNotDraw(false);

        // Passing the horizontal style attribute as the default style is what makes this a bar
        // rather than a spinner.
        progress = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_download_style));
        tv = new TextView(context);
        tv.setTextSize(12);
        tv.setWidth(Constant.dip2px(context, 60));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(context.getResources().getColor(R.color.white));

        addView(progress);
        addView(tv);
    }

    public IssueDetailDownloaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IssueDetailDownloaderView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画出蒙版
        canvas.drawARGB(115, 115, 115, 115);
    }

    public void setFileLength(int length){
    	fileLength = length;
        progress.setMax(length);
    }

    public void setProgress(int currProgress){
        if (fileLength == 0) {
            return;
        }
        progress.setProgress(currProgress);
        if (!isPause) {
            // The percentage is truncated, not rounded: 333 of 1000 shows 33%. While paused, the
            // bar still moves but the label keeps "||".
            tv.setText((int)((double)currProgress / fileLength * 100) + "%");
        }
        // Only exact equality hides the view, so a final value above the length leaves it visible.
        if (currProgress == fileLength) {
            setVisibility(INVISIBLE);
            Toast.makeText(getContext(), "下载完成", Toast.LENGTH_SHORT).show();
        }
    }

    public void pause(){
        if (!isPause()) {
            tv.setTextSize(10);
            // resume restores this saved text, so the label shows the percentage from the moment
            // of pausing until the next setProgress call.
            currentStep = tv.getText().toString();
            tv.setText("||");
            isPause = true;
        }
    }

    public void resume(){
        if (isPause()) {
            tv.setTextSize(12);
            isPause = false;
            tv.setText(currentStep);
        }
    }

    public boolean isPause(){
        return isPause;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 设置进度条尺寸
        int pWidthMeasure = ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0,
                Constant.dip2px(getContext(),32));
        // The bar gets an exact 8dp height; getChildMeasureSpec with a fixed 32dp size yields an
        // exact 32dp width.
        int pHightMeasure = MeasureSpec.makeMeasureSpec(
                Constant.dip2px(getContext(), 8), MeasureSpec.EXACTLY);

        progress.measure(pWidthMeasure, pHightMeasure);

        // 设置进度文字尺寸
        int tWidthMeasure = MeasureSpec.makeMeasureSpec(
                Constant.dip2px(getContext(), 26), MeasureSpec.EXACTLY);
        int tHightMeasure = MeasureSpec.makeMeasureSpec(
                Constant.dip2px(getContext(), 20), MeasureSpec.EXACTLY);

        tv.measure(tWidthMeasure, tHightMeasure);

        // Children are measured by hand above, because the inherited measure only sizes this view
        // from the given specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 进度条位置
        int pleft = Constant.dip2px(getContext(), 62);
        // The l, t, r and b bounds are ignored. With these offsets, the bar spans 62 to 94dp
        // across and 22 to 30dp down, and the label spans 68 to 94dp across and 5 to 25dp down.
        int pTop = Constant.dip2px(getContext(), 22);
        int pRight = pleft + progress.getMeasuredWidth();
        int pBottom = pTop + progress.getMeasuredHeight();
        // 进度文字位置
        int tLeft = Constant.dip2px(getContext(), 68);
        int tTop = Constant.dip2px(getContext(), 5);
        int tRigth = tLeft + tv.getMeasuredWidth();
        int tBottom = tTop + tv.getMeasuredHeight();


        progress.layout(pleft, pTop, pRight, pBottom);
        tv.layout(tLeft, tTop, tRigth, tBottom);
    }
}
