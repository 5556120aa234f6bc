/*
 * Supplies banner images from Bulletin entries to a Gallery so that they seem to scroll without
 * end. With more than one entry, getCount reports a very large count, and every lookup takes the
 * position modulo the list size, so positions wrap round the same entries. Each row is a bare
 * ImageView. Bitmaps from BitmapUtils pass through createBitmap, which combines them with the
 * cover colour drawable via ViewUtil before they are shown.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.welratec.reader.R;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.ViewUtil;

import java.util.List;

/**
 * Used to show banner image.
 */
public class BannerAdapter extends BaseAdapter {
	private Context context;
	private List<Bulletin> data;
	private Drawable cover;
	private View view;

	public BannerAdapter(Context context, List<Bulletin> data) {
		this.data = data;
		this.context = context;
		cover = context.getResources().getDrawable(R.color.cover);
	}
	public BannerAdapter(Context context, List<Bulletin> data, View view) {
		this.view = view;
		this.data = data;
		this.context = context;
		cover = context.getResources().getDrawable(R.color.cover);
	}

	public List<Bulletin> getData() {
		return data;
	}

	/**
	 * Copies into the existing list instead of replacing it, so the list the caller passed in,
	 * which getData returns, stays shared.
	 */
	public void setData(List<Bulletin> data) {
		this.data.clear();
		this.data.addAll(data);
	}

	@Override
	public int getCount() {
		// A single entry, or none, keeps its real count so it does not repeat. Example: 3 entries
		// report 1073741823 rows, and position 7 reads entry 7 % 3 = 1.
		int count = data.size();
		if (count > 1) {
			count = 1073741823;
		}
		return count;
	}

	@Override
	public Bulletin getItem(int position) {
		return data.get(position % data.size());
	}

	public void addItem(Bulletin bean) {
		data.add(bean);
	}

	public void clear() {
		data.clear();
		notifyDataSetChanged();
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

			hodler.imageView = new ImageView(context);
			hodler.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			hodler.imageView.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
			hodler.imageView.setBackgroundResource(R.drawable.bg_02);

			convertView = hodler.imageView;

			convertView.setTag(hodler);
		} else {
			// The recycled view is the ImageView itself, so it is wrapped in a new Hodler instead
			// of being read from the tag.
			hodler = new Hodler();
			hodler.imageView = (ImageView) convertView;
		}
		Bulletin baseBean = data.get(position % data.size());
		String imgUrl = baseBean.getPicture();
		hodler.imageView.setTag(imgUrl);
		final ImageView image = hodler.imageView;
		Bitmap bitmap = BitmapUtils.getInstanse().getBitmap(imgUrl, new BitmapUtils.BitmapCallBack() {
			
			@Override
			public void onSuccess(String imageUrl, Bitmap bitmap) {
				// The tag holds the address this view was last bound to. If the view has since
				// been recycled for another bulletin, the late bitmap is dropped.
				if (image.getTag().equals(imageUrl)) {
					image.setImageBitmap(createBitmap(bitmap));
				}
			}
		});
		if (bitmap == null) {
			hodler.imageView.setImageBitmap(null);
		} else {
			hodler.imageView.setImageBitmap(createBitmap(bitmap));
		}

		return convertView;
	}

	class Hodler {
		ImageView imageView;
	}
	
	private Bitmap createBitmap(Bitmap bitmap) {
		return ViewUtil.createNewBitmap(new BitmapDrawable(context.getResources(), bitmap), cover);
	}
}
