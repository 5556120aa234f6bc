/*
 * Shows products two per list row: the row count is half the product count rounded up, and each
 * row binds the product at twice its position and the one after it. A reused row keeps a
 * ViewItemHolder with one ViewHolder per half, built once, with tile heights scaled from the
 * screen width. Each half shows a name and a cover loaded through BitmapHttpClient. A tap on a
 * cover hands the product stored on the cover's parent to the registered listener.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.bean.PaperProduct;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;

import java.util.List;

public class PaperAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	private Context mContext;
	private List<PaperProduct> products;
	/**
	 * Root view searched by tag when an image finishes loading, so a late callback reaches
	 * whichever ImageView now carries that URL.
	 */
	private View view;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * Product total stored by getCount and read by getView to decide which halves of a row have
	 * data, so getView depends on getCount having run since the list last changed.
	 */
	private int count;
	
	public PaperAdapter(Context context, View view, List<PaperProduct> products){
		this.mContext = context;
		this.products = products;
		inflater = LayoutInflater.from(context);
		this.view = view;
	}
	
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}
	
	public interface OnItemClickListener {
		public void onClick(View view, PaperProduct product);
	}
	
	public void removeAll(){
		products.clear();
		this.notifyDataSetChanged();
	}

	private void setPaperInfo(ViewHolder holder, int position) {
		PaperProduct product = products.get(position);
		// The product is kept on itemLayout so the click handler can read it back from the tag of
		// the cover's parent.
		holder.itemLayout.setTag(product);
		holder.title.setText(product.getName());
		String imageUrl = product.getPicture();
		// Tagging the cover with its URL lets the load callback find it with findViewWithTag; once
		// a reused view is tagged with another URL, an older load no longer matches it.
		holder.image.setTag(imageUrl);
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no listener set, taps on the cover do nothing.
				if (mOnItemClickListener != null) {
					ViewGroup vv = (ViewGroup) view.getParent();
					mOnItemClickListener.onClick(view, (PaperProduct) vv.getTag());
				}
			}
		});

		AsyncBitmapRequest.Callback imageCallBack = new AsyncBitmapRequest.Callback() {
			@Override
			public void imageLoaded(String imageUrl, Bitmap bitmap) {
				ImageView imageview = (ImageView) view.findViewWithTag(imageUrl);
				if (imageview != null)
					imageview.setImageBitmap(bitmap);
			}
		};
		// When null comes back the cover is cleared, so a reused view does not keep the previous
		// product's image while the callback is pending.
		Bitmap bitmap = BitmapHttpClient.image(mContext, holder.image, imageUrl, imageCallBack);
		if (bitmap == null) {
			holder.image.setImageBitmap(null);
		} else {
			holder.image.setImageBitmap(bitmap);
		}
	}
	

	/**
	 * For example, five products give three rows, and the last row holds only one product.
	 */
	@Override
	public int getCount() {
		//产品数量除以2，计算出总的行数，即listview的item数量
		count = products.size();
		int row = 0;
		if (count % 2 == 0) {
			row = count/2;
		} else {
			row = count/2 +1;
		}
		return row ;
	}

	@Override
	public PaperProduct getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * 添加新数据到集合
	 * @param items
	 */
	public void addItems(List<PaperProduct> items){
		// Appends in place without calling notifyDataSetChanged, unlike removeAll.
		products.addAll(items);
	}
	
	private class ViewItemHolder{
		ViewHolder left;
		ViewHolder right;
	}
	
	private class ViewHolder{
		ImageView image;
		TextView title;
		LinearLayout itemLinear;
		RelativeLayout itemLayout;
	}
	
	private void hodlerView(ViewItemHolder holder,View convertView){
		holder.left = new ViewHolder();
		holder.right = new ViewHolder();
		holder.left.image = (ImageView) convertView.findViewById(R.id.l_paper_iv);
		holder.left.title = (TextView) convertView.findViewById(R.id.l_title_name);
		holder.left.itemLinear = (LinearLayout) convertView.findViewById(R.id.left_item); 
		holder.left.itemLayout = (RelativeLayout) convertView.findViewById(R.id.l_paper_layout);
		
		holder.right.image = (ImageView) convertView.findViewById(R.id.r_paper_iv);
		holder.right.title = (TextView) convertView.findViewById(R.id.r_title_name);
		holder.right.itemLinear = (LinearLayout) convertView.findViewById(R.id.right_item);
		holder.right.itemLayout = (RelativeLayout) convertView.findViewById(R.id.r_paper_layout);
		
		int lr = Constant.dip2px(mContext, 8);
		int m = Constant.dip2px(mContext, 29);
		int wPixels = mContext.getResources().getDisplayMetrics().widthPixels;
		// Two tiles share the width left after three m gaps and two lr margins, and the height
		// keeps a 4:5 ratio with the division done first; with 1080 pixels, m of 87 and lr of 24,
		// width is 771/2 = 385 and height is 385/4*5 = 480.
		int width = (wPixels - (m*3) - (lr*2))/2;
		int height = width /4 *5;
		holder.left.itemLayout.getLayoutParams().height = height;
		holder.right.itemLayout.getLayoutParams().height = height;
	}
	
	private void setViewVisible(ViewHolder viewHolder){
		viewHolder.itemLinear.setVisibility(View.VISIBLE);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewItemHolder holder;
		// Row position maps to the first of its two products: row 2 covers products 4 and 5.
		int index = position * 2;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.paper_item, parent, false);
			holder = new ViewItemHolder();
			hodlerView(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewItemHolder) convertView.getTag();
			// A reused row may have had its right half hidden for an odd last row, so both halves
			// are shown again before binding.
			setViewVisible(holder.left);
			setViewVisible(holder.right);
		}
		if (index < count) {
			setPaperInfo(holder.left, index);
		}
		// With an odd count the last row has no right product; for five products, row 2 hides its
		// right half as INVISIBLE, which still takes up layout space.
		if ((index + 1) < count) {
			setPaperInfo(holder.right, index + 1);
		} else {
			holder.right.itemLinear.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
