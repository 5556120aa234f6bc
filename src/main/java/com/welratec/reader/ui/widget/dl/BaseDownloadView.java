/*
 * Base for download widgets that share one flow. A subclass supplies its layout id; init inflates
 * and binds that layout and shows the not-downloaded state; clicks or later calls then move the
 * view between states through updateState. updateState stores the state string and calls the
 * matching abstract show method, so each subclass decides only which of its views are visible.
 * startDownload hands the item set through setDownloadConInfo and setPosition to DownloadService,
 * so both must be set before a download starts.
 */
package com.welratec.reader.ui.widget.dl;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welratec.lib.common.StringUtils;
import com.welratec.lib.common.ToastUtils;
import com.welratec.reader.R;
import com.welratec.reader.service.DownloadService;
import com.welratec.reader.ui.entity.DownloadConInfo;

/**
 * 下载View基础类
 */

public abstract class BaseDownloadView extends RelativeLayout {

    private static final String TAG = BaseDownloadView.class.getSimpleName();

    @Bind(R.id.pb_downloading)
    ProgressBar pbDownloading;
    @Bind(R.id.tv_progress_count)
    TextView tvProgressCount;

    @Nullable
    @Bind(R.id.tv_read)
    TextView tvRead;
    @Nullable
    @Bind(R.id.tv_download)
    TextView tvDownload;
    @Nullable
    @Bind(R.id.rl_downloading)
    RelativeLayout rlDownloading;
    @Nullable
    @Bind(R.id.ll_download)
    LinearLayout llDownload;
    @Nullable
    @Bind(R.id.ll_pause)
    LinearLayout llPause;
    @Nullable
    @Bind(R.id.ll_play)
    LinearLayout llPlay;

    protected DownloadClickListener downClickListener;
    protected Context context;
    protected int position;
    protected String state;
    protected DownloadConInfo downloadConInfo;


    public BaseDownloadView(Context context) {
        super(context);
    }

    public BaseDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Subclass constructors call this after super. The view must be bound before updateState runs,
     * because the show methods touch the bound fields.
     */
    protected void init(Context context, AttributeSet attrs){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this);
        ButterKnife.bind(this, view);
        updateState("undownload");
    }

    public void setDownloadConInfo(DownloadConInfo downloadConInfo) {
        this.downloadConInfo = downloadConInfo;
    }

    public void setPosition(int position){
        this.position = position;
    }

    protected void startDownload() {
        String url = downloadConInfo.getDownloadUrl();
        DownloadService.start(context, position, url,downloadConInfo);
    }

    /**
     * Asks DownloadService to pause the download at the stored item's URL; subclasses call it when
     * the user taps during a running download.
     */
    protected void continueDownload() {
        DownloadService.pauseDownload(context,downloadConInfo.getDownloadUrl());
    }

    protected abstract int getLayoutId();

    public void onDownloadFinished(){
        updateState("finished");
    }

    public void onDownloadError(){
        ToastUtils.show(getContext(), R.string.download_error);
        updateState("stopdownload");
    }

    public abstract void pauseDownload();

    /**
     * The percent is finished divided by total times 100, computed as a float: 50 of 200 gives
     * 25.0, which goes to formatFloat for the text and is truncated to 25 for the bar. Float
     * division keeps the fraction, so 1 of 3 gives 33.33 for the text but 33 for the bar.
     */
    public void updateProgress(long finished, long total){
        float percent = ((float)finished / total) * 100;
        tvProgressCount.setText(StringUtils.formatFloat(percent));
        pbDownloading.setProgress((int) percent);
    }

    public void updateState(String state){
        this.state = state;
        // An unknown state string is still stored but changes no views. "stopdownload" reuses the
        // not-downloaded layout, so after an error the start control shows again. "pause" first
        // redraws progress from the stored item's counts, so that item must already be set.
        switch (state){
            case "undownload":
                showUndownloadState();
                break;
            case "downloading":
                showDownloadingState();
                break;
            case "pause":
                updateProgress(downloadConInfo.getFinished(),downloadConInfo.getToatal());
                showPausedState();
                break;
            case "finished":
                showFinishedState();
                break;
            case "stopdownload":
                showUndownloadState();
                break;
        }
    }

    public abstract void showFinishedState();

    public abstract void showUndownloadState();

    public abstract void showDownloadingState();

    public abstract void showPausedState();

    public void setDownClickListener(DownloadClickListener downClickListener) {
        this.downClickListener = downClickListener;
    }

    public interface DownloadClickListener{
        void onDownloadClick();
    }
}
