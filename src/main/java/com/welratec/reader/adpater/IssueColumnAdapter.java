/*
 * Fills a ListView with an issue's table of contents, one row per IssueColumn in list order. The
 * constructor works out once which row is the current article from the reader's zero-based page.
 * getView then shows each row either as a bold column heading or as a plain article with its page
 * number, adds a lock icon when the page lies past the free limit, and marks the current row
 * selected. Rows are recycled through the Hodler kept in each view's tag.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.IssueColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * 期刊目录：栏目标题（parent 为 1）与其下的文章（parent 为 0，带页码）。
 * 超出免费页数的文章带锁；阅读器当前页所在的文章处于选中状态。
 */
public class IssueColumnAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<IssueColumn> columns;
	// 免费页数，0 表示全部可读
	private int freeNumber;
	// 当前所在文章的位置
	private int current = -1;

	public IssueColumnAdapter(Context context, List<IssueColumn> columns, int freeNumber, int pageNum) {
		inflater = LayoutInflater.from(context);
		// 请求失败时应答里没有目录，按空目录显示
		this.columns = columns != null ? columns : new ArrayList<IssueColumn>();
		this.freeNumber = freeNumber;
		// pageNum 从 0 数起，文章页码从 1 数起：当前文章是起始页不晚于当前页的最后一篇
		for (int i = 0; i < this.columns.size(); i++) {
			IssueColumn column = this.columns.get(i);
			if (column.getParent() == IssueColumn.COLUMN_TYPE_CHILD && column.getPage() - 1 <= pageNum) {
				current = i;
			}
		}
	}

	@Override
	public int getCount() {
		return columns.size();
	}

	@Override
	public Object getItem(int position) {
		return columns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;
		if (convertView == null) {
			hodler = new Hodler();
			convertView = inflater.inflate(R.layout.issue_column_item, null);
			hodler.title = (TextView) convertView.findViewById(R.id.issue_title_tv);
			hodler.page = (TextView) convertView.findViewById(R.id.page_num);
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		IssueColumn column = columns.get(position);
		hodler.title.setText(column.getTitle());
		// Both branches set typeface, page text and drawable because a recycled row keeps whatever
		// the previous row left there.
		if (column.getParent() == IssueColumn.COLUMN_TYPE_CHILD) {
			hodler.title.setTypeface(Typeface.DEFAULT);
			hodler.page.setText(String.valueOf(column.getPage()));
			// With freeNumber 10, page 12 is locked and page 10 is not; freeNumber 0 locks
			// nothing.
			boolean locked = freeNumber > 0 && column.getPage() > freeNumber;
			hodler.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, locked ? R.drawable.lock : 0, 0);
		} else {
			hodler.title.setTypeface(Typeface.DEFAULT_BOLD);
			hodler.page.setText("");
			hodler.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
		hodler.title.setSelected(position == current);
		return convertView;
	}

	/**
	 * Holds the row's two TextViews so that reused rows skip findViewById.
	 */
	class Hodler {
		TextView title;
		TextView page;
	}
}
