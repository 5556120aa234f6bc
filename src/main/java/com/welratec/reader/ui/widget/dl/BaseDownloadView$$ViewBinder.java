/*
 * Binds the progress and state views shared by the download widgets onto BaseDownloadView's
 * fields. The progress bar and the progress count are looked up as required ids, so a layout
 * without them fails at bind. The other six are optional and stay null when the layout lacks them,
 * which lets each subclass layout carry only its own subset. Subclass binders call this bind first
 * and add their click wiring after it; unbind clears all eight fields.
 */
package com.welratec.reader.ui.widget.dl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class BaseDownloadView$$ViewBinder<T extends BaseDownloadView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.pbDownloading = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_downloading, "field 'pbDownloading'"), R.id.pb_downloading, "field 'pbDownloading'");
    target.tvProgressCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_progress_count, "field 'tvProgressCount'"), R.id.tv_progress_count, "field 'tvProgressCount'");
    // Optional lookup: a null result is passed through castView and stored, which leaves the field
    // null instead of failing.
    target.tvRead = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_read, null), R.id.tv_read, "field 'tvRead'");
    target.tvDownload = (TextView) finder.castView((View) finder.findOptionalView(source, R.id.tv_download, null), R.id.tv_download, "field 'tvDownload'");
    target.rlDownloading = (RelativeLayout) finder.castView((View) finder.findOptionalView(source, R.id.rl_downloading, null), R.id.rl_downloading, "field 'rlDownloading'");
    target.llDownload = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.ll_download, null), R.id.ll_download, "field 'llDownload'");
    target.llPause = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.ll_pause, null), R.id.ll_pause, "field 'llPause'");
    target.llPlay = (LinearLayout) finder.castView((View) finder.findOptionalView(source, R.id.ll_play, null), R.id.ll_play, "field 'llPlay'");
  }

  @Override public void unbind(T target) {
    target.pbDownloading = null;
    target.tvProgressCount = null;
    target.tvRead = null;
    target.tvDownload = null;
    target.rlDownloading = null;
    target.llDownload = null;
    target.llPause = null;
    target.llPlay = null;
  }
}
