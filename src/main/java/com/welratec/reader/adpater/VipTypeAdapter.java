/*
 * Lists VIP purchase options, each showing a name, a price with a smaller "元" suffix, a validity
 * text and an optional struck-through original price, and marks the one selected row. The selected
 * index is set by setSelectedPos and read back by getSelectedBuyType, where -1 means nothing is
 * chosen. setData and setSelectedPos both notify the view.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.BuyTypeInfo;

import java.util.List;

/**
 * vip购买的适配器
 * 
 */
public class VipTypeAdapter extends BaseAdapter {

	private List<BuyTypeInfo> list;
	/**
	 * -1 means no choice; setData leaves this index unchanged.
	 */
	private int selected = -1;

	public void setData(List<BuyTypeInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list shows zero rows.
		return null == list ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context c = parent.getContext();
		ViewHolder vh;
		if (convertView == null) {
			convertView = LayoutInflater.from(c).inflate(R.layout.vip_type_child_item, parent,
					false);
			vh = new ViewHolder(convertView);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		BuyTypeInfo info = list.get(position);
		if (null != info) {
			vh.nameTv.setText(info.getDyname());
			// For a price of 30 this gives "30元"; the span from the index of 元 to the end shrinks
			// only that suffix.
			String priceString = info.getDyprice() + "元";
			SpannableStringBuilder ssb = new SpannableStringBuilder(priceString);
			// 10 sp converted to pixels, because AbsoluteSizeSpan(int) takes a pixel size.
			int smallSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, c
					.getResources().getDisplayMetrics());
			ssb.setSpan(new AbsoluteSizeSpan(smallSize), priceString.indexOf("元"),
					priceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			vh.priceTv.setText(ssb);
			vh.validDateTv.setText(info.getValidity());
			int color = getTypeTxtColor(info.getDyname());
			vh.nameTv.setTextColor(parent.getResources().getColor(color));
			if (null != info.getOriginPrice()) {
				// For an original price of 50 the text is "原价:50元", and the strikethrough runs
				// from the first "50" to the end, covering the number and 元.
				String originPrice = "原价:" + info.getOriginPrice() + "元";
				SpannableStringBuilder ssb1 = new SpannableStringBuilder(originPrice);
				ssb1.setSpan(new StrikethroughSpan(), originPrice.indexOf(info.getOriginPrice()),
						originPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				vh.orignPriceTv.setText(ssb1);
			} else {
				// Cleared so that a recycled row does not keep another option's original price.
				vh.orignPriceTv.setText("");
			}
		}
		// Set outside the null check so that every row updates its selection state.
		vh.checkImg.setSelected(selected == position);
		return convertView;
	}

	/**
	 * 获取当前选择的购买类型
	 */
	public BuyTypeInfo getSelectedBuyType() {
		BuyTypeInfo info = null;
		if (null != list && selected != -1) {
			info = list.get(selected);
		}
		return info;
	}

	/**
	 * 根据type获取颜色
	 */
	private int getTypeTxtColor(String dyName) {
		// Blue is the default; only "包年" gets red.
		int color = R.color.vip_blue;
		if ("包月".equals(dyName)) {
			color = R.color.vip_blue;
		} else if ("包年".equals(dyName)) {
			color = R.color.vip_red;
		}
		return color;
	}

	public void setSelectedPos(int pos) {
		this.selected = pos;
		notifyDataSetChanged();
	}

	private class ViewHolder {

		private TextView nameTv;

		private TextView validDateTv;

		private TextView priceTv;

		private TextView orignPriceTv;
		private ImageView checkImg;

		public ViewHolder(View convertView) {
			if (null != convertView) {
				// The tag is set here so that recycled views can find their holder in getView.
				convertView.setTag(this);
				nameTv = (TextView) convertView.findViewById(R.id.name_tv);
				validDateTv = (TextView) convertView.findViewById(R.id.activityTime_tv);
				priceTv = (TextView) convertView.findViewById(R.id.item_price_tv);
				orignPriceTv = (TextView) convertView.findViewById(R.id.origin_price_tv);
				checkImg = (ImageView) convertView.findViewById(R.id.ra_btn);
			}
		}
	}

}
