/*
 * Binds BindVivaSucActivity's title, image, hint text and two buttons into its fields and sends
 * clicks on both buttons to paySuc. bind fills all five fields before the activity may use them,
 * and unbind nulls all five while the two buttons keep their listeners.
 */
package com.welratec.reader.ui.activity.vivacard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class BindVivaSucActivity$$ViewBinder<T extends com.welratec.reader.ui.activity.vivacard.BindVivaSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.iv_suc_coin, "field 'ivSucCoin'");
    target.ivSucCoin = finder.castView(view, R.id.iv_suc_coin, "field 'ivSucCoin'");
    view = finder.findRequiredView(source, R.id.tv_suchint, "field 'tvSuchint'");
    target.tvSuchint = finder.castView(view, R.id.tv_suchint, "field 'tvSuchint'");
    // The return and again buttons share paySuc, so the view passed in is what separates the two.
    view = finder.findRequiredView(source, R.id.btn_return_main, "field 'btnReturnMain' and method 'paySuc'");
    target.btnReturnMain = finder.castView(view, R.id.btn_return_main, "field 'btnReturnMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.paySuc(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'paySuc'");
    target.btnAgain = finder.castView(view, R.id.btn_again, "field 'btnAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.paySuc(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.ivSucCoin = null;
    target.tvSuchint = null;
    target.btnReturnMain = null;
    target.btnAgain = null;
  }
}
