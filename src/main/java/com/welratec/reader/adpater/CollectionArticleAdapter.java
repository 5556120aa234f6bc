/*
 * Lists saved articles in two sections, selections first and magazines after, each shown five at a
 * time and followed by a "more" row. selectionCount and magazinesCount hold how many of each list
 * are visible. getCount rounds them up to a multiple of PageCount, caps them at the list sizes and
 * adds the more rows; isSelection, isMagazine and getItemViewType all build on those counts.
 * Tapping a more row raises its section's count by PageCount. The delete button, visible only in
 * edit mode, removes the article from the database and from its list. Both actions then call
 * notifyDataSetChanged.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.SQLiteUtil;

import java.util.List;

public class CollectionArticleAdapter extends BaseAdapter {
	// the number of articles loaded each time
	private final int PageCount = 5;
	private final int moreCount = 1;
	private int selectionCount;
	private int magazinesCount;
	private boolean isEdit;

	private List<Article> selections;
	private List<Article> magazines;
	private Context context;
	private SQLiteUtil dbHelper;
	private LayoutInflater inflater;

	private boolean showSelMoreTab = true;
	private boolean showMagMoreTab = true;

	/**
	 * With true, a fully shown non-empty section keeps its more row, which setTabVisiblity hides,
	 * leaving a gap between the sections. With false, that row is dropped.
	 */
	public void setTypeDivider(boolean needDivider) {
		if (needDivider) {
			showSelMoreTab = true;
			showMagMoreTab = true;
		} else {
			showSelMoreTab = false;
			showMagMoreTab = false;
		}
	}

	private final int TYPE_ITEM = 0;
	private final int TYPE_MORE = 1;

	class Holder {
		TextView tab;
		ImageView image;
		TextView title;
		ImageView delet;
	}

	public CollectionArticleAdapter(List<Article> selections,
			List<Article> magazines, Context context) {

		this.context = context;

		this.selections = selections;

		this.magazines = magazines;

		selectionCount = PageCount;

		magazinesCount = PageCount;

		inflater = LayoutInflater.from(context);

		dbHelper = new SQLiteUtil(context);
	}

	/**
	 * Returns 1 while some selections are still hidden. Otherwise it returns 1 only when the
	 * divider row is wanted and the list is not empty.
	 */
	private int getSelMoreCount() {
		int showTabCount = (showSelMoreTab && !selections.isEmpty()) ? 1 : 0;
		return selectionCount < selections.size() ? 1 : showTabCount;
	}

	private int getMagMoreCount() {
		int showTabCount = (showMagMoreTab && !magazines.isEmpty()) ? 1 : 0;
		return magazinesCount < magazines.size() ? 1 : showTabCount;
	}

	@Override
	public int getCount() {
		// getCount rewrites both counts on every call, so its callers always work with normalized
		// values. Example: 12 selections and 7 magazines with counts of 5 give rows 0-4 for
		// selections, row 5 for a more row, rows 6-10 for magazines and row 11 for the last more
		// row, 12 rows in all. A count of 3 left after a deletion rounds up to 5, and the cap then
		// brings it back to the list size.
		if (selectionCount < PageCount || (selectionCount % PageCount != 0)) {
			selectionCount = (selectionCount / PageCount + 1) * PageCount;
		}
		if (magazinesCount < PageCount || (magazinesCount % PageCount != 0)) {
			magazinesCount = (magazinesCount / PageCount + 1) * PageCount;
		}
		selectionCount = Math.min(selectionCount, selections.size());
		magazinesCount = Math.min(magazinesCount, magazines.size());

		int toSe = selectionCount + getSelMoreCount();
		int toMa = magazinesCount + getMagMoreCount();

		int totalArticle = toSe + toMa;

		return totalArticle;
	}

	@Override
	public Object getItem(int position) {
		if (isSelection(position)) {
			return getSelectionArticle(position);
		} else if (isMagazine(position)) {
			return getMagazineArticle(position);
		}
		return null;
	}

	public Article getSelectionArticle(int position) {
		return position < selectionCount ? selections.get(position) : null;
	}

	public Article getMagazineArticle(int position) {
		// Skips the selection rows and the selection more row. Example: with 5 selections and one
		// more row, position 6 maps to magazines index 0.
		int location = position - selectionCount - getSelMoreCount();// calculate true location in magazines list of adapter
		return location < magazinesCount ? magazines.get(location) : null;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Because getSelMoreCount must be 1 here, the first test reduces to position ==
		// selectionCount.
		return (position == selectionCount + getSelMoreCount() - 1 && getSelMoreCount() == 1)
				|| (position == getCount() - 1 && getMagMoreCount() == 1) ? TYPE_MORE
				: TYPE_ITEM;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// With two view types, a recycled view always matches the type of its position, so the
		// Holder cast below only ever meets item rows.
		if (convertView == null) {
			if (getItemViewType(position) == TYPE_ITEM) {
				convertView = inflater.inflate(
						R.layout.collection_article_linear_layout, parent,
						false);
				Holder holder = new Holder();
				holder.tab = (TextView) convertView
						.findViewById(R.id.tab);
				holder.image = (ImageView) convertView
						.findViewById(R.id.image);
				holder.title = (TextView) convertView
						.findViewById(R.id.title);
				holder.delet = (ImageView) convertView
						.findViewById(R.id.delete);
				convertView.setTag(holder);
			} else {
				convertView = createMoreTab(parent);
			}
		}
		if (getItemViewType(position) == TYPE_ITEM) {
			Holder holder = (Holder) convertView.getTag();

			// set display data
			final Article article = (Article) getItem(position);
			BitmapUtils.getInstanse().setImageBitmap(article.getPicture(), holder.image, true, false, Constant.dip2px(context, 55), Constant.dip2px(context, 55));
			holder.title.setText(article.getTitle());
			
			setItemVisiblity(position, holder);

			// set delete action for delete button
			holder.delet.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// delete the collection article by its id
					dbHelper.deleteMyFavorite(article.getId());
					// The list to remove from is chosen by testing the position captured at bind
					// time against the current selectionCount. Once the article is gone, the next
					// getCount caps the count at the smaller list size.
					if (!isSelection(position)) {
						magazines.remove(article);
					} else {
						selections.remove(article);
					}
					notifyDataSetChanged();
				}
			});
		} else {
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The selection more row sits exactly at selectionCount; any other more row
					// belongs to the magazines.
					if (position == selectionCount) {
						selectionCount = Math.min(selectionCount + PageCount,
								selections.size());
					} else {
						magazinesCount = Math.min(magazinesCount + PageCount,
								magazines.size());
					}
					notifyDataSetChanged();
				}
			});
			setTabVisiblity(position, convertView);
		}
		return convertView;
	}

	private void setTabVisiblity(int position, View convertView) {
		// A more row stays in place as a spacer but is hidden once its section shows every
		// article.
		if (position == selectionCount) {
			if (selectionCount == selections.size()) {
				convertView.setVisibility(View.INVISIBLE);
			} else {
				convertView.setVisibility(View.VISIBLE);
			}
		} else {
			if (magazinesCount == magazines.size()) {
				convertView.setVisibility(View.INVISIBLE);
			} else {
				convertView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void setItemVisiblity(final int position, Holder holder) {
		// show the delete button in edit mode and the sign of selection or magazine
		if (isEdit) {
			holder.delet.setVisibility(View.VISIBLE);
		} else {
			holder.delet.setVisibility(View.INVISIBLE);
		}
		// Only the first row of each section shows the vertical label. Every other row clears it,
		// because rows are recycled.
		if (position == 0 && isSelection(position)) {
			holder.tab.setText("精\n选");
			holder.tab.setVisibility(View.VISIBLE);
		} else if (position == selectionCount + getSelMoreCount()
				&& isMagazine(position)) {
			holder.tab.setText("杂\n志");
			holder.tab.setVisibility(View.VISIBLE);
		} else {
			holder.tab.setVisibility(View.INVISIBLE);
			holder.tab.setText(null);
		}
	}

	private View createMoreTab(ViewGroup parent) {
		View convertView = inflater.inflate(
				R.layout.collection_loadmore_arrow, parent, false);
		return convertView;
	}

	/**
	 * The delete buttons change only when the list is next redrawn, so the caller must refresh
	 * after toggling.
	 */
	public void setEdit() {
		if (isEdit) {
			isEdit = false;
		} else {
			isEdit = true;
		}
	}

	public boolean isEdit() {
		return isEdit;
	}

	public boolean isSelection(int position) {
		return position < selectionCount;
	}

	public boolean isMagazine(int position) {
		return position >= selectionCount + getSelMoreCount()
				&& position < getCount() - getMagMoreCount();
	}
}
