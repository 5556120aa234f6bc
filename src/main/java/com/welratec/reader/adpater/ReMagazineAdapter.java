/*
 * Lists one magazine category per row: a vertical category label and up to two journals side by
 * side, each with a title, newest issue, issue count and cover. Label text comes from a fixed map
 * from class id to label, built in the constructor. Views are reused through a ViewItemHolder set
 * up once per inflated row. Covers load through BitmapHttpClient with a callback that finds the
 * target image by its URL tag inside the root view. A tap on a cover passes the journal stored on
 * its parent to the registered listener.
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
import com.welratec.reader.bean.ClassInfo;
import com.welratec.reader.ui.entity.magazine.Journal;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReMagazineAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context mContext;
	private List<ClassInfo> classList;
	private View view;
	private boolean isBanner;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * Keys are class id strings matched against ClassInfo.getClassId; each value has a newline
	 * between its two characters, so the label reads top to bottom.
	 */
	private Map<String, String> typeNames;

	public ReMagazineAdapter(Context context, View view, List<ClassInfo> list) {
		this.view = view;
		this.mContext = context;
		this.classList = list;
		inflater = LayoutInflater.from(context);
		setTypeNames();
	}

	private void setTypeNames() {
		typeNames = new HashMap<String, String>();
		typeNames.put("2", "生\n活");
		typeNames.put("4", "旅\n游");
		typeNames.put("8", "风\n尚");
		typeNames.put("16", "时\n事");
		typeNames.put("32", "财\n经");
		typeNames.put("64", "汽\n车");
		typeNames.put("3000", "文\n艺");
		typeNames.put("3001", "青\n春");
		typeNames.put("3002", "育\n儿");
		typeNames.put("3003", "学\n术");
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		public void onClick(View view, Journal journal);
	}

	public void setBanner(boolean isBanner) {
		this.isBanner = isBanner;
	}

	/**
	 * Clears the shared list and notifies observers so the list redraws empty.
	 */
	public void removeAll() {
		classList.clear();
		this.notifyDataSetChanged();
	}

	private void setJournalInfo(ViewHolder holder, Journal journal) {
		// Stored on itemLayout so the click handler, which reads the tag of the cover's parent,
		// receives this journal.
		holder.itemLayout.setTag(journal);
		holder.title.setText(journal.getTitle());
		holder.period.setText(journal.getNewestPeroid());
		// The count is formatted with %s, so whatever getPeriodNumber returns, including null, is
		// written out as text.
		holder.periodNumber.setText(String.format("共%s期", journal.getPeriodNumber()));
		String imageUrl = journal.getPicture();
		// The URL tag is what the load callback matches; a reused view tagged with a newer URL
		// ignores older loads.
		holder.image.setTag(imageUrl);

		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnItemClickListener != null) {
					ViewGroup vv = (ViewGroup) view.getParent();
					mOnItemClickListener.onClick(view, (Journal) vv.getTag());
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
		// A null result clears the cover so a reused row does not show the previous journal's
		// image before the load completes.
		Bitmap bitmap = BitmapHttpClient.image(mContext, holder.image, imageUrl, imageCallBack);
		if (bitmap == null) {
			holder.image.setImageBitmap(null);
		} else {
			holder.image.setImageBitmap(bitmap);
		}
	}

	@Override
	public int getCount() {
		return classList.size();
	}

	@Override
	public ClassInfo getItem(int position) {
		return classList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewItemHolder {
		ViewHolder left;
		ViewHolder right;
		TextView typeNameTv;
	}

	private class ViewHolder {
		ImageView image;
		TextView title;
		TextView period;
		TextView periodNumber;
		LinearLayout itemLinear;
		RelativeLayout itemLayout;
	}

	private void hodlerView(ViewItemHolder holder, View convertView) {
		holder.left = new ViewHolder();
		holder.right = new ViewHolder();
		holder.typeNameTv = (TextView) convertView.findViewById(R.id.type_name_tv);

		holder.left.image = (ImageView) convertView.findViewById(R.id.l_re_iv);
		holder.left.title = (TextView) convertView.findViewById(R.id.l_title_name);
		holder.left.period = (TextView) convertView.findViewById(R.id.l_period_number);
		holder.left.periodNumber = (TextView) convertView.findViewById(R.id.l_number_tv);
		holder.left.itemLinear = (LinearLayout) convertView.findViewById(R.id.left_item);
		holder.left.itemLayout = (RelativeLayout) convertView.findViewById(R.id.l_re_layout);

		holder.right.image = (ImageView) convertView.findViewById(R.id.r_re_iv);
		holder.right.title = (TextView) convertView.findViewById(R.id.r_title_name);
		holder.right.period = (TextView) convertView.findViewById(R.id.r_period_number);
		holder.right.periodNumber = (TextView) convertView.findViewById(R.id.r_number_tv);
		holder.right.itemLinear = (LinearLayout) convertView.findViewById(R.id.right_item);
		holder.right.itemLayout = (RelativeLayout) convertView.findViewById(R.id.r_re_layout);

		int lr = Constant.dip2px(mContext, 8);
		int m = Constant.dip2px(mContext, 22);
		int ml = Constant.dip2px(mContext, 24);
		int wPixels = mContext.getResources().getDisplayMetrics().widthPixels;
		// The width left after two m gaps, one ml strip and two lr margins is split between two
		// tiles, and the height keeps a 4:5 ratio; with 1080 pixels, m of 66, ml of 72 and lr of
		// 24, width is 828/2 = 414 and height is 414/4*5 = 515.
		int width = (wPixels - (m * 2) - ml - (lr * 2)) / 2;
		int height = width / 4 * 5;
		holder.left.itemLayout.getLayoutParams().height = height;
		holder.right.itemLayout.getLayoutParams().height = height;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.magazine_item, parent, false);
			holder = new ViewItemHolder();
			hodlerView(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewItemHolder) convertView.getTag();
		}

		ClassInfo infos = classList.get(position);
		if (infos != null) {
			// A class id missing from typeNames yields null, which goes straight to setText.
			String typeName = typeNames.get(infos.getClassId());
			holder.typeNameTv.setText(typeName);
			List<Journal> jouralList = infos.getJouralList();
			// Only lists of one or two journals are bound. One journal hides the right half with
			// GONE, so it takes no space. Two journals make the right half visible again, which a
			// reused row needs after it has shown a single journal.
			if (!jouralList.isEmpty()) {
				if (jouralList.size() == 1) {
					setJournalInfo(holder.left, jouralList.get(0));
					holder.right.itemLinear.setVisibility(View.GONE);
				} else if (jouralList.size() == 2) {
					holder.right.itemLinear.setVisibility(View.VISIBLE);
					setJournalInfo(holder.left, jouralList.get(0));
					setJournalInfo(holder.right, jouralList.get(1));
				}
			}
		}
		return convertView;
	}
}
