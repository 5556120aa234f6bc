/*
 * Binds a list of Issue items to rows with a cover, a free tag, a headline, a period and a
 * formatted reading count. Rows are reused through a Hodler kept in the view tag. Covers load
 * through BitmapHttpClient, and the cover view is tagged with its URL. The callback searches the
 * host view given to the constructor by that tag, so it only draws into a row still showing that
 * issue.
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

import java.util.List;

public class IssueListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	private List<Issue> issues;
	/**
	 * Host view in which the cover callback looks up image views by their URL tag.
	 */
	private View view;
	
	public IssueListAdapter(Context context,View view,List<Issue> myIssues){
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.issues = myIssues;
		this.view = view;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler;
		if(convertView == null){
			hodler = new Hodler();
			convertView = inflater.inflate(R.layout.issuelist_item, null);
			hodler.free=(ImageView)convertView.findViewById(R.id.freeTag);
			hodler.cover = (ImageView) convertView.findViewById(R.id.issueitem_cover_iv);
			hodler.title = (TextView) convertView.findViewById(R.id.issueitem_title_tv);
			hodler.period = (TextView) convertView.findViewById(R.id.issueitem_date_tv);
			hodler.readNumber = (TextView) convertView.findViewById(R.id.issueitem_read_num_tv);
			convertView.setTag(hodler);
		}else
			hodler = (Hodler) convertView.getTag();
		
		Issue issue = issues.get(position);
		String price = issue.getPrice();
		// The free tag shows only for a price of exactly "0.0" or the empty string; "0", "0.00" or
		// null hide it.
		hodler.free.setVisibility("0.0".equals(price) || "".equals(price) ? View.VISIBLE : View.GONE);

		String imageUrl = issue.getPicture();
		// The tag has to be set before the load starts, since the callback finds the view only by
		// this URL.
		hodler.cover.setTag(imageUrl);//设置图片url作为view的标记
		Bitmap bitmap = BitmapHttpClient.image(context, hodler.cover, imageUrl, new AsyncBitmapRequest.Callback() {
			@Override
			public void imageLoaded(String imageUrl, Bitmap bitmap) {
				// Null when the row was rebound to another cover or has left the host view, so the
				// late bitmap is discarded.
				ImageView itv = (ImageView) view.findViewWithTag(imageUrl);
				if (itv != null){
					itv.setImageBitmap(bitmap);
				}
			}
		});
		// Without a ready bitmap the cover is cleared, so a recycled row does not keep another
		// issue's picture.
		if (bitmap == null)
			hodler.cover.setImageBitmap(null);
		else
			hodler.cover.setImageBitmap(bitmap);
		
		hodler.title.setText(issue.getHeadline());
		hodler.period.setText(issue.getPeriod());
		
		String readNum = issue.getReadingNumber();
		// Shows the reading count with grouping separators, for example "12345" becomes "12,345".
		// A non-integer string makes parseInt throw, and when the count is empty or null the
		// text is cleared.
		if(!"".equals(readNum) && readNum != null)
			hodler.readNumber.setText(String.format("%1$,d",Integer.parseInt(issue.getReadingNumber())));
		else
			hodler.readNumber.setText("");
		
		return convertView;
	}
	
	class Hodler{
		ImageView cover;
		/**
		 * 免费
		 */
		ImageView free;
		TextView title;
		TextView period;
		TextView readNumber;
	}
}
