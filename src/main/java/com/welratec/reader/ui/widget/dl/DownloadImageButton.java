/*
 * A compact download control whose layout holds three rows, of which at most one is visible at a
 * time. The base class keeps the state. This class maps each state to the row it shows and turns a
 * tap on a row into a service call plus a state change. The finished state hides all three rows,
 * leaving nothing to tap.
 */
package com.welratec.reader.ui.widget.dl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.welratec.lib.common.ToastUtils;
import com.welratec.reader.R;

/**
 * 下载按钮
 */

public class DownloadImageButton extends BaseDownloadView {

    private static final String TAG = DownloadImageButton.class.getSimpleName();

    private ButtonClickListener clickListener;

    public DownloadImageButton(Context context) {
        super(context);
        init(context,null);
    }

    public DownloadImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public DownloadImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_btn_download;
    }

    @OnClick({R.id.ll_download, R.id.ll_pause, R.id.ll_play})
    void onClickDownload(View view) {
        // The download row notifies the registered click listener, switches to the downloading row
        // and starts the service. The pause row asks the service to pause and leaves the rows as
        // they are. The play row restarts through the same start path. The download listener must
        // be set before the first tap.
        switch (view.getId()) {
            case R.id.ll_download:
                downClickListener.onDownloadClick();
                updateState("downloading");
                startDownload();
                break;
            case R.id.ll_pause:
                continueDownload();
                break;
            case R.id.ll_play:
                updateState("downloading");
                startDownload();
                break;
        }
    }

    @Override
    public void pauseDownload() {
        // The pause tap does not change state itself. This method shows a toast and moves to the
        // paused state, which refreshes progress from the stored item before it shows the play
        // row.
        ToastUtils.show(getContext(), R.string.download_suspend);
        updateState("pause");
    }

    @Override
    public void showFinishedState() {
        llDownload.setVisibility(GONE);
        llPause.setVisibility(GONE);
        llPlay.setVisibility(GONE);
    }

    @Override
    public void showUndownloadState() {
        llDownload.setVisibility(VISIBLE);
        llPause.setVisibility(GONE);
        llPlay.setVisibility(GONE);
    }

    @Override
    public void showDownloadingState() {
        llPause.setVisibility(VISIBLE);
        llPlay.setVisibility(GONE);
        llDownload.setVisibility(GONE);
    }

    @Override
    public void showPausedState() {
        llPlay.setVisibility(VISIBLE);
        llPause.setVisibility(GONE);
        llDownload.setVisibility(GONE);
    }

    public void setClickListener(ButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ButtonClickListener{
        void onButtonClick();
    }
}
