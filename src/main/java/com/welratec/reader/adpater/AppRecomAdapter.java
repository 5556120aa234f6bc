/*
 * Shows recommended apps in a list whose rows each hold a cover, title, size and intro text from
 * an AppRecom. Rows are recycled through a Hodler kept in the view tag. The cover is requested
 * from BitmapHttpClient with the picture address, and the ImageView is tagged with that address.
 * When the load callback runs, it searches the view passed to the constructor for an ImageView
 * still carrying that address and sets the bitmap there.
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
import com.welratec.reader.bean.AppRecom;
import com.welratec.reader.util.BitmapHttpClient;

import java.util.List;

/**
 * 应用推荐在程序推荐UI中的应用列表adapter
 */
public class AppRecomAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater = null;
	private View view;
	private List<AppRecom> appRecoms = null;

	public AppRecomAdapter(Context context, View view, List<AppRecom> data) {
		this.context = context;
		this.view = view;
		this.appRecoms = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return appRecoms.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler holder = null;
		if (convertView == null) {
			holder = new Hodler();
			convertView = inflater.inflate(R.layout.app_recom_item, null);
			holder.cover = (ImageView) convertView
					.findViewById(R.id.recomitem_cover_iv);
			holder.title = (TextView) convertView
					.findViewById(R.id.recomitem_title_tv);
			holder.size = (TextView) convertView
					.findViewById(R.id.recomitem_size_tv);
			holder.intro = (TextView) convertView
					.findViewById(R.id.recomitem_intro_tv);
			convertView.setTag(holder);
		} else {
			holder = (Hodler) convertView.getTag();
		}

		AppRecom appRecom = appRecoms.get(position);
		// 设置 cover , 采用懒加载机制
		String imgUrl = appRecom.getPic();
		// The tag must be set before the request, because the callback finds the ImageView by it.
		// A recycled row retagged with another address no longer matches, so a late download for
		// its old app cannot land on it.
		holder.cover.setTag(imgUrl);
		Bitmap bitmap = BitmapHttpClient.image(context, holder.cover, imgUrl,
				new AsyncBitmapRequest.Callback() {

					@Override
					public void imageLoaded(String imageUrl, Bitmap bitmap) {
						ImageView imageViewByTag = (ImageView) view
								.findViewWithTag(imageUrl);
						if (imageViewByTag != null) {
							imageViewByTag.setImageBitmap(bitmap);
						}
					}
				});
		// Setting null when nothing came back at once stops a recycled row from showing the
		// previous app's cover until the callback delivers the new one.
		if (bitmap == null) {
			holder.cover.setImageBitmap(null);
		} else {
			holder.cover.setImageBitmap(bitmap);
		}
		
		holder.title.setText(appRecom.getAlt());
		holder.size.setText(appRecom.getSize());
		holder.intro.setText(appRecom.getRemark());

		return convertView;
	}

	class Hodler {
		ImageView cover;
		TextView title;
		TextView size;
		TextView intro;
	}
}
