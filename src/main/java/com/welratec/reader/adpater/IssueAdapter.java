/*
 * Binds magazine issues to list rows showing a cover, headline, period and a formatted read count.
 * Rows are inflated once and reused through a holder. Covers load through BitmapHttpClient, and
 * async results are matched back to rows by URL tag inside the view passed in.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.Issue;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.StringUtils;

import java.util.List;

public class IssueAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<Issue> issues;
	private Context context;
	private String readNumber;
	/**
	 * Container searched by URL tag when a cover arrives asynchronously; it must hold the rendered
	 * rows.
	 */
	private View view;

	public IssueAdapter(Context context, View view, List<Issue> myIssues) {
		inflater = (LayoutInflater) LayoutInflater.from(context);
		this.context = context;
		this.issues = myIssues;
		this.view = view;
		// Label pattern, filled in getView with the grouped read count.
		readNumber = context.getResources().getString(R.string.read_number);
	}

	@Override
	public int getCount() {
		return issues.size();
	}

	@Override
	public Object getItem(int position) {
		return issues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends into the caller's list in place; the list view only sees the new rows after
	 * notifyDataSetChanged.
	 */
	public void addItems(List<Issue> items) {
		issues.addAll(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler = null;
		if (convertView == null) {
			hodler = new Hodler();
			convertView = inflater.inflate(R.layout.issue_item, null);
			hodler.image = (ImageView) convertView.findViewById(R.id.issue_image);
			hodler.title = (TextView) convertView.findViewById(R.id.issue_title_tv);
			hodler.period = (TextView) convertView.findViewById(R.id.issue_period_tv);
			hodler.readNumber = (TextView) convertView.findViewById(R.id.issue_read_tv);
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		Issue issue = issues.get(position);
		String imageUrl = issue.getPicture();
		hodler.image.setTag(imageUrl);
		Bitmap bitmap = BitmapHttpClient.image(context, hodler.image, imageUrl, new AsyncBitmapRequest.Callback() {
			@Override
			public void imageLoaded(String imageUrl, Bitmap imageBitmap) {
				ImageView imageview = (ImageView) view.findViewWithTag(imageUrl);
				if(imageview!=null){
					imageview.setImageBitmap(imageBitmap);
				}
			}
		});
		// A null result clears the old cover, so a recycled row does not show the previous issue's
		// image while the new one loads.
		if (bitmap == null)
			hodler.image.setImageBitmap(null);
		else {
			hodler.image.setImageBitmap(bitmap);
		}
		hodler.title.setText(issue.getHeadline());
		hodler.period.setText(issue.getPeriod());
		String readNum = issue.getReadingNumber();
		// The read-count view is only filled when a value exists. Otherwise it is cleared so a
		// recycled row does not keep the previous issue's text.
		if(!"".equals(readNum) && readNum!=null){
			// The count must be a decimal integer or parseInt throws NumberFormatException. It is
			// formatted with grouping, e.g. "12345" becomes 12,345 where the locale groups with
			// commas, and that value is highlighted inside the label.
			String readValue = String.format("%1$,d", Integer.parseInt(issue.getReadingNumber()));
			String readLable = String.format(readNumber, readValue);
			hodler.readNumber.setText(StringUtils.getHighlightStyle(readValue, readLable));
		} else {
			hodler.readNumber.setText("");
		}
		return convertView;
	}

	class Hodler {
		ImageView image;
		TextView title;
		TextView period;
		TextView readNumber;
	}
}
