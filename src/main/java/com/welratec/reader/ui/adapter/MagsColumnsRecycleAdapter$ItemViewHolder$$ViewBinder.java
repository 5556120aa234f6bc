/*
 * ButterKnife view binder for MagsColumnsRecycleAdapter.ItemViewHolder that fills the lock icon,
 * title and bottom line fields and clears them on unbind. Each lookup is optional, so a row layout
 * lacking an id leaves that field null. That is why the adapter null-checks ivLock and bottomLine
 * before use.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class MagsColumnsRecycleAdapter$ItemViewHolder$$ViewBinder<T extends MagsColumnsRecycleAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_lock, null);
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.bottom_line, null);
    target.bottomLine = view;
  }

  @Override
  public void unbind(T target) {
    target.ivLock = null;
    target.tvTitle = null;
    target.bottomLine = null;
  }
}
