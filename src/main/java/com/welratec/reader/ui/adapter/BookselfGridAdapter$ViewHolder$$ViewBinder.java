/*
 * Fills the view fields of a bookshelf grid item holder from its inflated layout and clears them
 * again. bind looks up each of the ten ids in the source view, casts the view to the field's type
 * and stores it in the target. unbind sets the same ten fields back to null so the holder stops
 * referring to the views.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;
import com.welratec.reader.ui.widget.dl.DownloadImageButton;

/**
 * butterkife自动生成代码
 * <p>
 */
public class BookselfGridAdapter$ViewHolder$$ViewBinder<T extends BookselfGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the layout, and the quoted field text names
        // the missing field in that failure.
        view = finder.findRequiredView(source, R.id.dib_download, "field 'dibDownload'");
        target.dibDownload = finder.castView(view, R.id.dib_download, "field 'dibDownload'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_cur_period, "field 'tvCurPeriod'");
        target.tvCurPeriod = finder.castView(view, R.id.tv_cur_period, "field 'tvCurPeriod'");
        view = finder.findRequiredView(source, R.id.tv_cur_read, "field 'tvCurRead'");
        target.tvCurRead = finder.castView(view, R.id.tv_cur_read, "field 'tvCurRead'");
        view = finder.findRequiredView(source, R.id.ll_item_content, "field 'llItemContent'");
        target.llItemContent = finder.castView(view, R.id.ll_item_content, "field 'llItemContent'");
        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
        // bottomLine is declared as a plain View, so it is stored without the castView step the
        // other fields use.
        target.bottomLine = view;
        view = finder.findRequiredView(source, R.id.ll_item_root, "field 'llItemRoot'");
        target.llItemRoot = finder.castView(view, R.id.ll_item_root, "field 'llItemRoot'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.iv_isfree, "field 'ivIsfree'");
        target.ivIsfree = finder.castView(view, R.id.iv_isfree, "field 'ivIsfree'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind assigned, in the same order, leaving the holder with no
        // view references.
        target.dibDownload = null;
        target.tvTitle = null;
        target.tvCurPeriod = null;
        target.tvCurRead = null;
        target.llItemContent = null;
        target.ivSelect = null;
        target.bottomLine = null;
        target.llItemRoot = null;
        target.ivPic = null;
        target.ivIsfree = null;
    }
}
