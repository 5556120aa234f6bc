/*
 * Binds the title bar and tips text view of a PCMngrTipsActivity from source in bind, and nulls
 * both in unbind so the activity's fields no longer hold its views.
 */
package com.welratec.reader.ui.activity.creative;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;

public class PCMngrTipsActivity$$ViewBinder<T extends PCMngrTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Both lookups are required, so either missing id stops bind with an exception.
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.tvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'"), R.id.tv_tips, "field 'tvTips'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.tvTips = null;
  }
}
