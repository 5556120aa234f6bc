/*
 * Supplies bulletin pictures to a recycling pager. It gives one page per bulletin, or, with
 * looping on, a near-endless page count that wraps onto the list by modulo. Each page is a
 * LinearLayout with one ImageView, built once and reused through a ViewHolder tag. A bitmap
 * BitmapHttpClient returns at once is shown directly. A later async result is matched by URL tag
 * inside parentView, so it only lands on a view still showing that picture.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.util.BitmapHttpClient;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {
	private Context context;
	/**
	 * Held by reference, so clear() empties the list the caller passed in.
	 */
	private List<Bulletin> bulletins;
	private boolean isInfiniteLoop;
	private OnItemViewPagerListener mOnItemViewPagerListener;
	private int size;
	private View parentView;

	/**
	 * view must contain the pager's pages, since async image results are looked up in it by URL
	 * tag.
	 */
	public ImagePagerAdapter(Context context, View view, List<Bulletin> bulletins) {
		this.context = context;
		this.bulletins = bulletins;
		this.parentView = view;
		this.size = bulletins.size();
		isInfiniteLoop = false;
	}

	public void setOnItemViewPagerListener(OnItemViewPagerListener onItemViewPagerListener) {
		mOnItemViewPagerListener = onItemViewPagerListener;
	}

	/**
	 * With looping on and a non-empty list, Integer.MAX_VALUE pages are reported; an empty list
	 * reports 0 even when looping.
	 */
	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop && bulletins.size() > 0 ? Integer.MAX_VALUE : bulletins.size();
	}

	public Bulletin getItem(int position) {
		return bulletins.get(getPosition(position));
	}
	
	/**
	 * For example, 3 bulletins and position 7 give 7 % 3 = 1. With looping on and an empty list
	 * the modulo throws ArithmeticException.
	 */
	private int getPosition(int position){
		// Infinite loop
		return isInfiniteLoop ? position % bulletins.size() : position;
	}
	
	public List<Bulletin> getData(){
		return this.bulletins;
	}
	
	public void clear(){
		bulletins.clear();
	}
	
	public void setData(List<Bulletin> data){
		this.bulletins = data;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			holder.imageView = new ImageView(context);
			holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			holder.imageView.setBackgroundResource(R.drawable.bg_02);
			linearLayout.addView(holder.imageView);
			view  = linearLayout;
			view.setTag(holder);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The click listener is bound on every call, so a recycled view reports its current
		// position, and the listener field is read at click time.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnItemViewPagerListener != null) {
					mOnItemViewPagerListener.onClick(v,position);
				}
			}
		});
		
		Bulletin bulletin = bulletins.get(getPosition(position));

		// If this view is recycled for another bulletin before the download ends, its tag changes
		// and the late bitmap skips it.
		holder.imageView.setTag(bulletin.getPicture());
		Bitmap bitmap = BitmapHttpClient.image(context, holder.imageView, bulletin.getPicture(), new AsyncBitmapRequest.Callback() {
			@Override
			public void imageLoaded(String imageUrl, Bitmap imageBitmap) {
				ImageView imageView = (ImageView) parentView.findViewWithTag(imageUrl);
				if (imageView != null) {
					imageView.setImageBitmap(imageBitmap);
				}
			}
		});
		if (bitmap == null) {
			holder.imageView.setImageBitmap(bitmap);
		} else {
			holder.imageView.setImageBitmap(bitmap);
		}

		return view;
	}

	private static class ViewHolder {
		ImageView imageView;
	}

	/**
	 * @return the isInfiniteLoop
	 */
	public boolean isInfiniteLoop() {
		return this.isInfiniteLoop;
	}

	/**
	 * @param isInfiniteLoop the isInfiniteLoop to set
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}
	
	/**
	 * index is the raw pager position, which under looping can exceed the list size; getItem maps
	 * it back.
	 */
	public interface OnItemViewPagerListener {
		void onClick(View view,int index);
	}

}
