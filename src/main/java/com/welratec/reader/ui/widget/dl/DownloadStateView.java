/*
 * A download view with three visible parts: a download label, a progress area, and a read label
 * once the download finishes. The base class drives the state string, and this class chooses which
 * part is visible and maps taps to service calls. The caller supplies the read label's click
 * handler through setReadClickListener, which needs the layout already bound.
 */
package com.welratec.reader.ui.widget.dl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.welratec.lib.common.ToastUtils;
import com.welratec.reader.R;

/**
 * 下载view
 */
public class DownloadStateView extends BaseDownloadView {

    private static final String TAG = DownloadStateView.class.getSimpleName();

    public DownloadStateView(Context context) {
        super(context);
        init(context,null);
    }

    public DownloadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public DownloadStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_download_state;
    }

    public void setReadClickListener(OnClickListener readClick) {
        tvRead.setOnClickListener(readClick);
    }

    @OnClick({R.id.tv_download, R.id.rl_downloading})
    void onClickDownload(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                downClickListener.onDownloadClick();
                updateState("downloading");
                startDownload();
                break;
            case R.id.rl_downloading:
                // Tapping the progress area toggles. While the state is "downloading" it asks the
                // service to pause; in any other state, such as paused, it returns to downloading
                // and starts again from the stored item.
                if ("downloading".equals(state)) {
                    continueDownload();
                } else {
                    updateState("downloading");
                    startDownload();
                }
                break;

        }
    }

    @Override
    public void pauseDownload() {
        ToastUtils.show(getContext(), R.string.download_suspend);
        updateState("pause");
    }

    @Override
    public void showFinishedState() {
        tvRead.setVisibility(VISIBLE);
        tvDownload.setVisibility(GONE);
        rlDownloading.setVisibility(GONE);
    }

    @Override
    public void showUndownloadState() {
        tvDownload.setVisibility(VISIBLE);
        tvRead.setVisibility(GONE);
        rlDownloading.setVisibility(GONE);
    }

    @Override
    public void showDownloadingState() {
        rlDownloading.setVisibility(VISIBLE);
        tvRead.setVisibility(GONE);
        tvDownload.setVisibility(GONE);
    }

    @Override
    public void showPausedState() {
        showDownloadingState();
        tvProgressCount.setText(R.string.purchase_pause);
    }
}
