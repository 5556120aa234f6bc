/*
 * Binds the views of MarketMagsRVAdapter.ItemViewHolder to a layout by resource id, and releases
 * them again. bind looks up each id with findOptionalView and casts the view to the field's type.
 * An id that the inflated layout lacks leaves its field null instead of failing. This matters
 * because one holder class serves the header, base and special-price layouts. unbind clears the
 * same eleven fields that bind sets.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.ui.widget.PriceTextView;
import com.welratec.reader.ui.widget.RefPriceTextView;

public class MarketMagsRVAdapter$ItemViewHolder$$ViewBinder<T extends MarketMagsRVAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_section, null);
    // castView checks the found view against the field's type. The quoted field name appears only
    // in the error raised when that cast fails.
    target.tvSection = finder.castView(view, R.id.tv_section, "field 'tvSection'");
    view = finder.findOptionalView(source, R.id.tv_more, null);
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findOptionalView(source, R.id.dib_download, null);
    target.ivCover = finder.castView(view, R.id.dib_download, "field 'ivCover'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findOptionalView(source, R.id.tv_cur_period, null);
    target.tvCurPeriod = finder.castView(view, R.id.tv_cur_period, "field 'tvCurPeriod'");
    // bottomLine is declared as a plain View, so the found view is assigned without a cast.
    target.bottomLine = finder.findOptionalView(source, R.id.bottom_line, null);
    view = finder.findOptionalView(source, R.id.ll_item_content, null);
    target.llItemContent = finder.castView(view, R.id.ll_item_content, "field 'llItemContent'");
    view = finder.findOptionalView(source, R.id.ll_item_root, null);
    target.llItemRoot = finder.castView(view, R.id.ll_item_root, "field 'llItemRoot'");
    view = finder.findOptionalView(source, R.id.tv_real_price, null);
    target.tvRealPrice = finder.castView(view, R.id.tv_real_price, "field 'tvRealPrice'");
    view = finder.findOptionalView(source, R.id.tv_reference_price, null);
    target.tvReferencePrice = finder.castView(view, R.id.tv_reference_price, "field 'tvReferencePrice'");
    view = finder.findOptionalView(source, R.id.ll_price, null);
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every binding drops the holder's references to its views once it is unbound.
    target.tvSection = null;
    target.tvMore = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvCurPeriod = null;
    target.bottomLine = null;
    target.llItemContent = null;
    target.llItemRoot = null;
    target.tvRealPrice = null;
    target.tvReferencePrice = null;
    target.llPrice = null;
  }
}
