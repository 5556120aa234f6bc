/*
 * Binds SArticle entries into sz_single_lisview_item rows and keeps each row's views in a Holder,
 * stored as the view tag, so recycled rows skip the lookups. Each bind sets the title and summary,
 * asks BitmapUtils to load the picture at the screen width less 40dp, and shows the picture-count
 * badge only when there is a count.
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
import com.welratec.reader.bean.SArticle;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;

import java.util.List;

/**
 * 精选文章列表：配图、标题、摘要，有图集时显示图片张数。
 * getItemId 返回文章在列表中的下标，点击时用作 ReadArticleActivity 的 position。
 */
public class ArticleListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<SArticle> data;
	private Context context;

	public ArticleListAdapter(Context context, List<SArticle> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list shows zero rows; getItem and getView index data directly, so they must only
		// be called with positions below this count.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.sz_single_lisview_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.sz_single_item_title);
			holder.picture = (ImageView) convertView.findViewById(R.id.sz_single_item_picture);
			holder.intro = (TextView) convertView.findViewById(R.id.sz_single_item_intro);
			holder.picNum = (TextView) convertView.findViewById(R.id.sz_single_item_pic_num);
			holder.picNumLayout = convertView.findViewById(R.id.pic_num_layout);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		SArticle sArticle = data.get(position);
		holder.title.setText(sArticle.getTitle());
		holder.intro.setText(sArticle.getSummary());
		// Example: a 1080px-wide screen at density 3, where 40dp is 120px, gives 960px.
		float width = context.getResources().getDisplayMetrics().widthPixels - Constant.dip2px(context, 40);
		BitmapUtils.getInstanse().setImageBitmap(sArticle.getPicture(), holder.picture, width, -1);
		// A null or "0" count hides the badge; any other string, even a non-number, is shown as it
		// is. The else branch is needed because recycled rows would otherwise keep the previous
		// article's badge.
		if (sArticle.getpNumber() != null && !sArticle.getpNumber().equals("0")) {
			holder.picNumLayout.setVisibility(View.VISIBLE);
			holder.picNum.setText(sArticle.getpNumber());
		} else {
			holder.picNumLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

	private class Holder {
		TextView title;
		ImageView picture;
		TextView intro;
		TextView picNum;
		View picNumLayout;
	}
}
