/*
 * Extends the shared binder for DownloadImageButton. After the base fields are bound, the
 * download, pause and play rows each get a debounced listener that calls onClickDownload with the
 * tapped view. These three ids are required lookups here, so this layout must contain them even
 * though the base binder treats them as optional. unbind adds nothing beyond clearing the base
 * fields.
 */
package com.welratec.reader.ui.widget.dl;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class DownloadImageButton$$ViewBinder<T extends DownloadImageButton> extends BaseDownloadView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_download, "method 'onClickDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDownload(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_pause, "method 'onClickDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDownload(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_play, "method 'onClickDownload'");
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
