/*
 * Wires a ShareDialog to the views of whichever layout it inflated: five views are required and
 * looked up with findRequiredView, while tv_bookmark and tv_complain are optional. Every view that
 * is found gets a debouncing click listener calling onClickEvent, so that one method tells the
 * options apart by view id. unbind sets all seven fields back to null.
 */
package com.welratec.reader.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.reader.R;

// Generated code from Butter Knife. Do not modify!
public class ShareDialog$$ViewBinder<T extends com.welratec.reader.ui.widget.ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout lacks the id, so these five ids
    // must exist in every layout passed to ShareDialog.
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.tv_wechat, "field 'ivWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat_comment, "field 'ivWechatComment'");
    target.ivWechatComment = finder.castView(view, R.id.tv_wechat_comment, "field 'ivWechatComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sina, "field 'ivSina'");
    target.ivSina = finder.castView(view, R.id.tv_sina, "field 'ivSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'ivQq'");
    target.ivQq = finder.castView(view, R.id.tv_qq, "field 'ivQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // Optional lookup: a layout without tv_bookmark gives null here and leaves tvBookmark null,
    // matching its @Nullable field.
    view = finder.findOptionalView(source, R.id.tv_bookmark, null);
    target.tvBookmark = finder.castView(view, R.id.tv_bookmark, "field 'tvBookmark'");
    // The listener is attached only when the view exists, so a missing option simply has no click
    // handling.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickEvent(p0);
        }
      });
    }
    // Same optional handling for tv_complain; the field stays null when the layout has no such
    // view.
    view = finder.findOptionalView(source, R.id.tv_complain, null);
    target.tvComplain = finder.castView(view, R.id.tv_complain, "field 'tvComplain'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickEvent(p0);
        }
      });
    }
    // Cancel goes to the same onClickEvent, which dismisses the dialog without notifying the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  /**
   * Runs against the same target given to bind; after it, none of the dialog's view fields refers
   * to a view.
   */
  @Override public void unbind(T target) {
    target.ivWechat = null;
    target.ivWechatComment = null;
    target.ivSina = null;
    target.ivQq = null;
    target.tvBookmark = null;
    target.tvComplain = null;
    target.tvCancel = null;
  }
}
