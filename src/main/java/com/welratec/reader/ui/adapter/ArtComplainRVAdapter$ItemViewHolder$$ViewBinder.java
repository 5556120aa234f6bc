/*
 * Copies the views of an inflated complaint row into the fields of
 * ArtComplainRVAdapter.ItemViewHolder, and clears those fields again on unbind. Each id is looked
 * up as a required view, so a row layout lacking any of the three ids fails during bind.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class ArtComplainRVAdapter$ItemViewHolder$$ViewBinder<T extends ArtComplainRVAdapter.ItemViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
		target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
		// bottomLine needs no cast because the field is typed as a plain View.
		target.bottomLine = view;
	}

	@Override
	public void unbind(T target) {
		target.ivStatus = null;
		target.tvTitle = null;
		target.bottomLine = null;
	}
}
