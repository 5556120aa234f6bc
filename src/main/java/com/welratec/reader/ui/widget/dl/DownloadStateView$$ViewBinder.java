/*
 * Adds click wiring for DownloadStateView on top of the shared field binding, so taps on the
 * download label and on the progress area both reach onClickDownload. Both ids are required
 * lookups here, while the base binder leaves them optional. unbind only clears the base fields.
 */
package com.welratec.reader.ui.widget.dl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class DownloadStateView$$ViewBinder<T extends DownloadStateView> extends BaseDownloadView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_download, "method 'onClickDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDownload(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_downloading, "method 'onClickDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDownload(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
