/*
 * Wires ReaderMagsLeftFragment's three view fields (the column list, the empty-state layout and
 * its tip text) by resource id from source, casting each one to its field's type. unbind nulls all
 * three fields; ReaderMagsLeftFragment.onDestroyView reaches it through ButterKnife.unbind, so the
 * fragment holds no views after that point.
 */
package com.welratec.reader.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class ReaderMagsLeftFragment$$ViewBinder<T extends ReaderMagsLeftFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvIssueBookmarks = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_issue_bookmarks, "field 'rvIssueBookmarks'"), R.id.rv_issue_bookmarks, "field 'rvIssueBookmarks'");
    target.rlBkmsEmpty = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bkms_empty, "field 'rlBkmsEmpty'"), R.id.rl_bkms_empty, "field 'rlBkmsEmpty'");
    target.tvEmptyTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_tips, "field 'tvEmptyTips'"), R.id.tv_empty_tips, "field 'tvEmptyTips'");
  }

  @Override
  public void unbind(T target) {
    target.rvIssueBookmarks = null;
    target.rlBkmsEmpty = null;
    target.tvEmptyTips = null;
  }
}
