/*
 * Connects the views of a MagazineDetailsActivity: bind looks up twenty-six views by id and writes
 * each into a field of the target, and gives eleven views a click listener that calls the same
 * onClickEvent method. Five of those eleven are wired only for clicks and never stored. unbind
 * nulls the twenty-six fields but leaves the listeners in place. Because every tap lands in one
 * method, the activity can tell the source apart only through the view passed in.
 */
package com.welratec.reader.ui.activity.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.base.widget.TitleBarView;
import com.welratec.reader.R;
import com.welratec.reader.ui.widget.PriceTextView;
import com.welratec.reader.ui.widget.RefPriceTextView;
import com.welratec.reader.ui.widget.SlidingRecyclerView;

public class MagazineDetailsActivity$$ViewBinder<T extends MagazineDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches; every lookup here is required, so bind throws on the first
   * id the layout lacks and leaves every later field unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The (View) cast fixes the generic return of findRequiredView; castView then casts to the
    // type of the field on the left, and a mismatch throws with the given description in the
    // message.
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.titleView, "field 'titleView'"), R.id.titleView, "field 'titleView'");
    target.ivCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'"), R.id.iv_cover, "field 'ivCover'");
    target.ivPurchaseMark = finder.castView((View) finder.findRequiredView(source, R.id.iv_purchase_mark, "field 'ivPurchaseMark'"), R.id.iv_purchase_mark, "field 'ivPurchaseMark'");
    target.ivOriginalMark = finder.castView((View) finder.findRequiredView(source, R.id.iv_original_mark, "field 'ivOriginalMark'"), R.id.iv_original_mark, "field 'ivOriginalMark'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvCurPeriod = finder.castView((View) finder.findRequiredView(source, R.id.tv_cur_period, "field 'tvCurPeriod'"), R.id.tv_cur_period, "field 'tvCurPeriod'");
    target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
    target.tvRealPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_real_price, "field 'tvRealPrice'"), R.id.tv_real_price, "field 'tvRealPrice'");
    target.tvRefPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_ref_price, "field 'tvRefPrice'"), R.id.tv_ref_price, "field 'tvRefPrice'");
    target.tvVivaVip = finder.castView((View) finder.findRequiredView(source, R.id.tv_viva_vip, "field 'tvVivaVip'"), R.id.tv_viva_vip, "field 'tvVivaVip'");
    target.tvOriginal = finder.castView((View) finder.findRequiredView(source, R.id.tv_original, "field 'tvOriginal'"), R.id.tv_original, "field 'tvOriginal'");
    // view is reused for each id that needs a listener, so that id is looked up once and the same
    // instance gets both the field and the listener.
    View view;
    // The description names both the field and the method because the tvBuyVivaCard field and the
    // onClickEvent listener both depend on this one view.
    view = finder.findRequiredView(source, R.id.tv_buy_viva_card, "field 'tvBuyVivaCard' and method 'onClickEvent'");
    target.tvBuyVivaCard = finder.castView(view, R.id.tv_buy_viva_card, "field 'tvBuyVivaCard'");
    // Each listener captures the final target; DebouncingOnClickListener drops a tap that comes
    // before clicks are re-enabled after the previous one, so a quick double tap runs onClickEvent
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // tvSummary sits between two clickable views but is stored without a listener.
    target.tvSummary = finder.castView((View) finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'"), R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onClickEvent'");
    target.tvExpand = finder.castView(view, R.id.tv_expand, "field 'tvExpand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // These four views are plain lookups with no listener, stored in rvRcmdHis, llRcmdHis,
    // rvRcmdSimilar and llRcmdSimilar.
    target.rvRcmdHis = finder.castView((View) finder.findRequiredView(source, R.id.rv_rcmd_his, "field 'rvRcmdHis'"), R.id.rv_rcmd_his, "field 'rvRcmdHis'");
    target.llRcmdHis = finder.castView((View) finder.findRequiredView(source, R.id.ll_rcmd_his, "field 'llRcmdHis'"), R.id.ll_rcmd_his, "field 'llRcmdHis'");
    target.rvRcmdSimilar = finder.castView((View) finder.findRequiredView(source, R.id.rv_rcmd_similar, "field 'rvRcmdSimilar'"), R.id.rv_rcmd_similar, "field 'rvRcmdSimilar'");
    target.llRcmdSimilar = finder.castView((View) finder.findRequiredView(source, R.id.ll_rcmd_similar, "field 'llRcmdSimilar'"), R.id.ll_rcmd_similar, "field 'llRcmdSimilar'");
    view = finder.findRequiredView(source, R.id.tv_free_and_start, "field 'tvFreeAndStart' and method 'onClickEvent'");
    target.tvFreeAndStart = finder.castView(view, R.id.tv_free_and_start, "field 'tvFreeAndStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // llFreeAndStart, llViva and llBuy are stored without listeners, while the three
    // tvAddBookshelf views below each get one.
    target.llFreeAndStart = finder.castView((View) finder.findRequiredView(source, R.id.ll_free_and_start, "field 'llFreeAndStart'"), R.id.ll_free_and_start, "field 'llFreeAndStart'");
    target.llViva = finder.castView((View) finder.findRequiredView(source, R.id.ll_viva, "field 'llViva'"), R.id.ll_viva, "field 'llViva'");
    target.llBuy = finder.castView((View) finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'"), R.id.ll_buy, "field 'llBuy'");
    // tvAddBookshelfRead, tvAddBookshelfViva and tvAddBookshelfBuy all reach onClickEvent; only
    // the view argument distinguishes them.
    view = finder.findRequiredView(source, R.id.tv_add_bookshelf_read, "field 'tvAddBookshelfRead' and method 'onClickEvent'");
    target.tvAddBookshelfRead = finder.castView(view, R.id.tv_add_bookshelf_read, "field 'tvAddBookshelfRead'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add_bookshelf_viva, "field 'tvAddBookshelfViva' and method 'onClickEvent'");
    target.tvAddBookshelfViva = finder.castView(view, R.id.tv_add_bookshelf_viva, "field 'tvAddBookshelfViva'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_add_bookshelf_buy, "field 'tvAddBookshelfBuy' and method 'onClickEvent'");
    target.tvAddBookshelfBuy = finder.castView(view, R.id.tv_add_bookshelf_buy, "field 'tvAddBookshelfBuy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // scrollView is the last field bound; every lookup after it attaches a listener only.
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // The description names only the method, so these five ids (tv_change, tv_view_columns,
    // tv_viva, tv_academic_probation, tv_buy) have no field in the target and unbind has nothing
    // to clear for them; the layout must still contain each one, or bind throws.
    view = finder.findRequiredView(source, R.id.tv_change, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_view_columns, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_viva, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_academic_probation, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // tv_buy is a separate id from ll_buy and tv_add_bookshelf_buy; only this one is wired here
    // without a field.
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
  }

  /**
   * Sets the same twenty-six fields back to null so the activity stops holding its views;
   * listeners attached in bind are not removed here, and any of these fields read after unbind is
   * null.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.ivCover = null;
    target.ivPurchaseMark = null;
    target.ivOriginalMark = null;
    target.tvTitle = null;
    target.tvCurPeriod = null;
    target.ratingBar = null;
    target.tvRealPrice = null;
    target.tvRefPrice = null;
    target.tvVivaVip = null;
    target.tvOriginal = null;
    target.tvBuyVivaCard = null;
    target.tvSummary = null;
    target.tvExpand = null;
    target.rvRcmdHis = null;
    target.llRcmdHis = null;
    target.rvRcmdSimilar = null;
    target.llRcmdSimilar = null;
    target.tvFreeAndStart = null;
    target.llFreeAndStart = null;
    target.llViva = null;
    target.llBuy = null;
    target.tvAddBookshelfRead = null;
    target.tvAddBookshelfViva = null;
    target.tvAddBookshelfBuy = null;
    target.scrollView = null;
  }
}
