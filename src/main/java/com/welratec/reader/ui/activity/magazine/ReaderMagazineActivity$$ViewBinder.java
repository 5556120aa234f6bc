/*
 * Connects the views of a ReaderMagazineActivity: bind stores twenty-two views in target fields
 * and sends taps on four of them, tvPrevious, tvNext, llReadOption and llReadCollect, to the
 * single onClickEvent method. unbind nulls all twenty-two fields. Every lookup is required, so
 * bind either sets all fields or throws partway, and the activity can rely on the fields only
 * between a completed bind and unbind.
 */
package com.welratec.reader.ui.activity.magazine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

public class ReaderMagazineActivity$$ViewBinder<T extends ReaderMagazineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups run in this order; if one id is missing, the fields above it are set and those below
    // keep their previous values.
    target.vpColumns = finder.castView((View) finder.findRequiredView(source, R.id.vp_columns, "field 'vpColumns'"), R.id.vp_columns, "field 'vpColumns'");
    target.tabColumns = finder.castView((View) finder.findRequiredView(source, R.id.tab_columns, "field 'tabColumns'"), R.id.tab_columns, "field 'tabColumns'");
    target.rlReaderMagLeft = finder.castView((View) finder.findRequiredView(source, R.id.rl_reader_mag_left, "field 'rlReaderMagLeft'"), R.id.rl_reader_mag_left, "field 'rlReaderMagLeft'");
    target.drawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
    target.rlListEmpty = finder.castView((View) finder.findRequiredView(source, R.id.rl_list_empty, "field 'rlListEmpty'"), R.id.rl_list_empty, "field 'rlListEmpty'");
    target.pagerGallery = finder.castView((View) finder.findRequiredView(source, R.id.pager_gallery, "field 'pagerGallery'"), R.id.pager_gallery, "field 'pagerGallery'");
    // ivBack, ivMore, ivBuy, ivDownload and ivAddShelf are stored without listeners; this binder
    // sets no click handling for them.
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.ivMore = finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    target.ivBuy = finder.castView((View) finder.findRequiredView(source, R.id.iv_buy, "field 'ivBuy'"), R.id.iv_buy, "field 'ivBuy'");
    target.ivDownload = finder.castView((View) finder.findRequiredView(source, R.id.iv_download, "field 'ivDownload'"), R.id.iv_download, "field 'ivDownload'");
    // lineVertical is assigned straight from findRequiredView without castView, because the field
    // accepts a plain View; a type mismatch cannot happen here, but a missing id still throws.
    target.lineVertical = (View) finder.findRequiredView(source, R.id.line_vertical, "field 'lineVertical'");
    target.ivAddShelf = finder.castView((View) finder.findRequiredView(source, R.id.iv_add_shelf, "field 'ivAddShelf'"), R.id.iv_add_shelf, "field 'ivAddShelf'");
    target.rlReaderMagHeader = finder.castView((View) finder.findRequiredView(source, R.id.rl_reader_mag_header, "field 'rlReaderMagHeader'"), R.id.rl_reader_mag_header, "field 'rlReaderMagHeader'");
    target.frameReader = finder.castView((View) finder.findRequiredView(source, R.id.frame_reader, "field 'frameReader'"), R.id.frame_reader, "field 'frameReader'");
    // view holds each view that is both stored and clicked, so the cast into the field and
    // setOnClickListener act on the same instance.
    View view;
    view = finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClickEvent'");
    target.tvPrevious = finder.castView(view, R.id.tv_previous, "field 'tvPrevious'");
    // tvPrevious and tvNext both call onClickEvent, so the activity must tell them apart through
    // the view argument; DebouncingOnClickListener drops a tap that arrives before clicks are
    // re-enabled after the previous one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // sbArticle lies between the previous and next controls in lookup order but gets no listener
    // here.
    target.sbArticle = finder.castView((View) finder.findRequiredView(source, R.id.sb_article, "field 'sbArticle'"), R.id.sb_article, "field 'sbArticle'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickEvent'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // The listener goes on the layouts llReadOption and llReadCollect themselves; ivCollect, bound
    // just before llReadCollect, is stored without one.
    view = finder.findRequiredView(source, R.id.ll_read_option, "field 'llReadOption' and method 'onClickEvent'");
    target.llReadOption = finder.castView(view, R.id.ll_read_option, "field 'llReadOption'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    target.ivCollect = finder.castView((View) finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'"), R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll_read_collect, "field 'llReadCollect' and method 'onClickEvent'");
    target.llReadCollect = finder.castView(view, R.id.ll_read_collect, "field 'llReadCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickEvent(v);
        }
      });
    // llReadShare is stored like llReadCollect but receives no listener in this binder, so its
    // taps are not routed to onClickEvent here.
    target.llReadShare = finder.castView((View) finder.findRequiredView(source, R.id.ll_read_share, "field 'llReadShare'"), R.id.ll_read_share, "field 'llReadShare'");
    target.rlFooterTool = finder.castView((View) finder.findRequiredView(source, R.id.rl_footer_tool, "field 'rlFooterTool'"), R.id.rl_footer_tool, "field 'rlFooterTool'");
  }

  /**
   * Clears the twenty-two fields in bind order; the four click listeners stay attached to their
   * views, and any field read after this is null.
   */
  @Override
  public void unbind(T target) {
    target.vpColumns = null;
    target.tabColumns = null;
    target.rlReaderMagLeft = null;
    target.drawerLayout = null;
    target.rlListEmpty = null;
    target.pagerGallery = null;
    target.ivBack = null;
    target.ivMore = null;
    target.ivBuy = null;
    target.ivDownload = null;
    target.lineVertical = null;
    target.ivAddShelf = null;
    target.rlReaderMagHeader = null;
    target.frameReader = null;
    target.tvPrevious = null;
    target.sbArticle = null;
    target.tvNext = null;
    target.llReadOption = null;
    target.ivCollect = null;
    target.llReadCollect = null;
    target.llReadShare = null;
    target.rlFooterTool = null;
  }
}
