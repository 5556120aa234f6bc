/*
 * Binds one product per list row: its name, optionally with a search keyword highlighted, a
 * slogan, a price and a market price formatted through one string resource, and a cover fetched
 * through BitmapHttpClient. Row views are reused through a Holder stored as the view tag. Image
 * loads report back by finding the ImageView tagged with the finished URL inside the root view
 * given to the constructor.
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
import com.welratec.reader.bean.PaperProduct;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;
import com.welratec.reader.util.StringUtils;

import java.util.List;

public class PaperListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private Context context;
	private View view;
	private List<PaperProduct> products;
	/**
	 * Format template read from R.string.paper_product_price and filled with each price value in
	 * getView.
	 */
	private String productPrice;
	private String keyword;

	public PaperListAdapter(Context context,View view,List<PaperProduct> orders) {
		this.view = view;
		this.context = context;
		this.products = orders;
		this.inflater = LayoutInflater.from(context);
		productPrice = context.getResources().getString(R.string.paper_product_price);
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}
	
	/**
	 * 添加新数据到集合
	 * @param items
	 */
	public void addItems(List<PaperProduct> items){
		// Neither addItems nor removeAll calls notifyDataSetChanged; both change the shared list
		// in place.
		products.addAll(items);
	}
	
	public void removeAll(){
		products.clear();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class Holder {
		TextView productTitle;
		ImageView productIv;
		TextView slogan;
		TextView price;
		TextView market;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			// With a null parent, the layout parameters on the root of the inflated layout are not
			// applied.
			convertView = inflater.inflate(R.layout.paper_product_item, null);
			holder.productTitle = (TextView) convertView.findViewById(R.id.product_title_tv);
			holder.productIv = (ImageView) convertView.findViewById(R.id.paper_product_iv);
			holder.slogan = (TextView) convertView.findViewById(R.id.slogan_tv);
			holder.price = (TextView) convertView.findViewById(R.id.price_tv);
			holder.market = (TextView) convertView.findViewById(R.id.market_tv);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		PaperProduct product = (PaperProduct) getItem(position);
		if (product != null) {
			// A null or empty keyword shows the plain name; otherwise
			// StringUtils.getHighlightStyle marks the keyword in the name using the tab_text_red
			// color.
			if (getKeyword() != null && !"".equals(getKeyword())) {
				holder.productTitle.setText(StringUtils.getHighlightStyle(keyword, product.getName(), convertView.getResources().getColor(R.color.tab_text_red)));
			} else {
				holder.productTitle.setText(product.getName());
			}
			holder.slogan.setText(product.getAdvertisedescription());
			String market=String.format(productPrice, product.getM12marketprice());
			String price = String.format(productPrice, product.getM12price());
			// The price and the market price get different sizes, 11 and 8, and the last argument
			// is true only for the market price.
			Constant.setLableFontStyle(holder.price, price, 11, false);
			Constant.setLableFontStyle(holder.market, market, 8, true);
			String imageUrl = product.getPicture();
			// The URL tag lets the callback find this ImageView later; after the row is reused for
			// another product the tag changes and an older load no longer matches.
			holder.productIv.setTag(imageUrl);
			AsyncBitmapRequest.Callback imageCallBack = new AsyncBitmapRequest.Callback() {
				@Override
				public void imageLoaded(String imageUrl, Bitmap bitmap) {
					ImageView imageview = (ImageView) view.findViewWithTag(imageUrl);
					if (imageview != null)
						imageview.setImageBitmap(bitmap);
				}
			};
			Bitmap bitmap = BitmapHttpClient.image(context, holder.productIv, imageUrl, imageCallBack);
			// Clearing on null keeps a reused row from showing the previous product's image while
			// the new one loads.
			if (bitmap == null) {
				holder.productIv.setImageBitmap(null);
			} else {
				holder.productIv.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}
}
