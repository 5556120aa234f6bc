/*
 * Supplies one zoomable ImageViewTouch per Article for a list or gallery widget, loading each
 * article's picture through BitmapHttpClient. getView reuses rows through a Holder kept in the
 * view tag and tags the image view with the picture URL. It then either shows a bitmap returned at
 * once or a logo background while the async callback is pending. The callback looks the URL up
 * again in the host view passed to the constructor, so it only draws into a view still tagged with
 * that URL. All rows share one lazily created Matrix.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.Article;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.view.imagezoom.ImageViewTouch;

import java.util.List;

/**
 * <p>
 * 图集适配器
 * </p>
 *  
 */
public class AtlasAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Shared by every row and by the async callback and created on first use; while it is still
	 * the identity matrix, as when just created, null is passed to setImageBitmap instead of it.
	 */
	Matrix imageMatrix;
	/**
	 * Host view searched by URL tag when a picture finishes loading, so it has to contain the rows
	 * this adapter creates.
	 */
	private View mView;
	private Context mContext;
	private List<Article> data;

	/**
	 * Attached only when a row is first inflated, so it must be set before the first getView call;
	 * rows inflated earlier keep no listener.
	 */
	private ImageViewTouch.OnImageViewTouchSingleTapListener mListener;
	
	/**
	 * 设置监听
	 * @param mListener
	 */
	public void setOnViewClickListener(ImageViewTouch.OnImageViewTouchSingleTapListener mListener){
		this.mListener=mListener;
	}

	/**
	 * 构造方法
	 * @param context
	 * @param view
	 * @param data
	 */
	public AtlasAdapter(Context context, View view, List<Article> data) {
		mView = view;
		mContext = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Article getItem(int position) {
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
			convertView = mInflater.inflate(R.layout.atlas_item, null);
			holder.atlaIv = (ImageViewTouch) convertView.findViewById(R.id.imgView);
			if(mListener!=null){
				holder.atlaIv.setSingleTapListener(mListener);
			}
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Drops the image left over from the previous article when a recycled row is rebound.
		holder.atlaIv.setImageBitmap(null);
		Article atlas = (Article) data.get(position);
		holder.atlaIv.setTag(atlas.getPicture());// 设置图片url作为view的标记
		Bitmap bitmap = BitmapHttpClient.image(mContext, holder.atlaIv, atlas.getPicture(),
				new AsyncBitmapRequest.Callback() {
					@Override
					public void imageLoaded(String imageUrl, Bitmap bitmap) {
						// Gives null if the row has since been rebound to another URL or has left
						// the host view, so a late image is dropped.
						ImageViewTouch itv = (ImageViewTouch) mView.findViewWithTag(imageUrl);
						if (itv != null) {
							if (imageMatrix == null)
								imageMatrix = new Matrix();
							// 将图片设置到视图
							itv.setImageBitmap(bitmap, imageMatrix.isIdentity() ? null : imageMatrix, -1, -1);
						}
					}
				});
		
		// A null return means nothing is ready yet, so the logo background stands in until the
		// callback sets the image.
		if (bitmap == null) {
			holder.atlaIv.setBackgroundResource(R.drawable.logo2);
		} else {
			if (imageMatrix == null)
				imageMatrix = new Matrix();
			holder.atlaIv.setImageBitmap(bitmap, imageMatrix.isIdentity() ? null : imageMatrix, -1, -1);
		}
		return convertView;
	}

	class Holder {
		ImageViewTouch atlaIv;
	}

}
