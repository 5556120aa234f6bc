/*
 * Copies views from either article row layout into the fields of
 * ArticleDetailsAdapter.ItemViewHolder, and clears them on unbind. Every lookup is optional, so a
 * field can stay unset when its id is absent. This lets the header layout and the child layout
 * share one holder type, even though each layout has only some of the four views.
 */
package com.welratec.reader.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.reader.R;

public class ArticleDetailsAdapter$ItemViewHolder$$ViewBinder<T extends ArticleDetailsAdapter.ItemViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Passing null as the description marks the view as optional, so a missing view does not
		// raise an error here.
		view = finder.findOptionalView(source, R.id.tv_title, null);
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findOptionalView(source, R.id.iv_image, null);
		target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
		view = finder.findOptionalView(source, R.id.tv_child_content, null);
		target.tvChildContent = finder.castView(view, R.id.tv_child_content, "field 'tvChildContent'");
		view = finder.findOptionalView(source, R.id.ll_image_container, null);
		target.llImageContainer = finder.castView(view, R.id.ll_image_container, "field 'llImageContainer'");
	}

	@Override
	public void unbind(T target) {
		target.tvTitle = null;
		target.ivImage = null;
		target.tvChildContent = null;
		target.llImageContainer = null;
	}
}
