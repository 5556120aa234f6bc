/*
 * Fills a grid with cover images from a list of Cover entries, using the grid_item layout. Each
 * cell's ImageView is tagged with its picture address before BitmapHttpClient is asked for the
 * image. A bitmap returned at once is shown; otherwise the cell is cleared. The load callback
 * looks inside the view passed to the constructor for an ImageView still tagged with that address,
 * so a cell reused for another cover is not overwritten. addItems appends without notifying, so
 * the caller must refresh the grid.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.bean.Cover;
import com.welratec.reader.util.BitmapHttpClient;

import java.util.List;

/**
 * 封面图片适配器
 *
 */
public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater = null;
	private List<Cover> data;
	private View view;

	public ImageAdapter(Context context, List<Cover> data, View view) {
		mContext = context;
		this.data = data;
		this.view = view;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Cover getItem(int position) {
		return data.get(position);
	}

	/**
	 * 当加载更多的时候，追加新的数据
	 * 
	 * @param items
	 */
	public void addItems(List<Cover> items) {
		data.addAll(items);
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
			convertView = inflater.inflate(R.layout.grid_item, null);
			hodler.icon = (ImageView) convertView.findViewById(R.id.icon_item);
			convertView.setTag(hodler);
		} else {
			hodler = (Hodler) convertView.getTag();
		}
		Cover cover = data.get(position);
		String imgUrl = cover.getPicture();
		hodler.icon.setTag(imgUrl);
		Bitmap bitmap = BitmapHttpClient.image(mContext, hodler.icon, imgUrl, new AsyncBitmapRequest.Callback() {
			
			@Override
			public void imageLoaded(String imageUrl, Bitmap bitmap) {
				ImageView imageViewByTag = (ImageView)view.findViewWithTag(imageUrl);
				if (imageViewByTag != null) {
					imageViewByTag.setImageBitmap(bitmap);
				}
			}
		});
		// Setting null on a miss removes the bitmap a recycled cell showed for its previous cover.
		if (bitmap == null) {
			hodler.icon.setImageBitmap(null);
		} else {
			hodler.icon.setImageBitmap(bitmap);
		}
		return convertView;
	}

	private final class Hodler {
		ImageView icon;
	}
}
