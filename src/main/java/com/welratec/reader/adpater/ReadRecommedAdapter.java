/*
 * Feeds a Gallery of recommended issues, each item a cover image sized to half the screen width
 * less a margin. Items reuse a holder kept in the view tag. Covers load through BitmapHttpClient
 * with a callback that finds the ImageView by its URL tag inside the view passed to the
 * constructor.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.PaperProductDetail.RecommendIssue;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;

import java.util.List;

public class ReadRecommedAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private List<RecommendIssue> recommendList;
	private Context mContext;
	/**
	 * Computed once in the constructor; for example, a 1080-pixel screen where 62dp converts to
	 * 186 pixels gives (1080 - 186) / 2 = 447.
	 */
	private int itemWidth;
	private View mView;

	public ReadRecommedAdapter(Context context, View view, List<RecommendIssue> recommendList) {
		this.mView = view;
		this.mContext = context;
		inflater = LayoutInflater.from(context);
		this.recommendList = recommendList;
		// two items per screen width
		itemWidth = (context.getResources().getDisplayMetrics().widthPixels - Constant.dip2px(context, 62.0F)) / 2;
	}

	@Override
	public int getCount() {
		return recommendList.size();
	}

	@Override
	public Object getItem(int position) {
		return recommendList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class Hodler {
		ImageView imageView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hodler hodler;
		if (null == convertView) {
			hodler = new Hodler();
			convertView = inflater.inflate(R.layout.issue_detail_recommend_item, null);
			hodler.imageView = (ImageView) convertView.findViewById(R.id.recommend_item_img);
			// Gallery.LayoutParams fix each item's width to itemWidth while its height fills the
			// gallery; this is set only when the view is first inflated, and reused views keep it.
			convertView.setLayoutParams(new Gallery.LayoutParams(itemWidth, ViewGroup.LayoutParams.FILL_PARENT));
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		RecommendIssue recomIssue = recommendList.get(position);
		AsyncBitmapRequest.Callback imageCallBack = new AsyncBitmapRequest.Callback() {
			@Override
			public void imageLoaded(String imageUrl, Bitmap bitmap) {
				ImageView imageview = (ImageView) mView.findViewWithTag(imageUrl);
				if (imageview != null)
					imageview.setImageBitmap(bitmap);
			}
		};
		// The tag is set before the load starts so the callback can find this view; a reused item
		// is tagged again with its new URL.
		hodler.imageView.setTag(recomIssue.getPicture());
		Bitmap bitmap = BitmapHttpClient.image(mContext, hodler.imageView, recomIssue.getPicture(), imageCallBack);
		// Clearing on null stops a reused item from showing an older cover while its own is
		// loading.
		if (bitmap == null) {
			hodler.imageView.setImageBitmap(null);
		} else {
			hodler.imageView.setImageBitmap(bitmap);
		}
		return convertView;
	}
}
