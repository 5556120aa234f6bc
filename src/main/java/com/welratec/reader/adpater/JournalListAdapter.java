/*
 * Binds a list of Journal items to rows with a cover, a free tag, a title, a rating bar, a split
 * score, the newest period and the period total. Rows are reused through a Holder in the view tag.
 * Covers load through BitmapHttpClient, and the callback finds the cover by its URL tag inside the
 * host view given to the constructor. When a keyword is set, titles go through
 * StringUtils.getHighlightStyle. The score string drives both the rating bar and the two score
 * text views.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.ui.entity.magazine.Journal;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.StringUtils;

import java.util.List;

/**
 * 
 * <p>期刊列表适配器</p>
 *  
 */
public class JournalListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	private List<Journal> journals;
	/**
	 * Host view in which the cover callback looks up image views by URL tag.
	 */
	private View view;
	/**
	 * Null means plain titles; a new value only affects rows bound afterwards, since rows already
	 * shown keep their title until getView runs for them again.
	 */
	private String keyword;

	public JournalListAdapter(Context context,View view,List<Journal> journals){
		this.context = context;
		this.journals = journals;
		this.inflater = LayoutInflater.from(context);
		this.view = view;
	}
	
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public int getCount() {
		return journals.size();
	}

	@Override
	public Object getItem(int position) {
		return journals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null){
			holder = new Holder();
			convertView = inflater.inflate(R.layout.journallist_item, null);
			holder.free=(ImageView)convertView.findViewById(R.id.freeTag);
			holder.cover = (ImageView) convertView.findViewById(R.id.journalitem_cover_iv);
			holder.scoreBar = (RatingBar) convertView.findViewById(R.id.journalitem_ratingBar);
			holder.title = (TextView) convertView.findViewById(R.id.journalitem_title_tv);
			holder.gradeInt = (TextView) convertView.findViewById(R.id.journalitem_grade_tv_int);
			holder.gradePoint = (TextView) convertView.findViewById(R.id.journalitem_grade_tv_point);
			holder.date = (TextView) convertView.findViewById(R.id.journalitem_newest_tv);
			holder.periods = (TextView) convertView.findViewById(R.id.journalitem_tatal_tv);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		
		Journal jour = journals.get(position);
		// The free tag is visible only when the price type is the string "2".
		holder.free.setVisibility("2".equals(jour.getPriceType())?TextView.VISIBLE:TextView.GONE);
		String imageUrl = jour.getPicture();
		// Must be tagged before the load starts so the callback can match this cover by URL.
		holder.cover.setTag(imageUrl);
		Bitmap bitmap = BitmapHttpClient.image(context, holder.cover, imageUrl, new AsyncBitmapRequest.Callback() {
			@Override
			public void imageLoaded(String imageUrl, Bitmap bitmap) {
				ImageView itv = (ImageView) view.findViewWithTag(imageUrl);
				if (itv != null){
					itv.setImageBitmap(bitmap);
				}
			}
		});
		// Clears a recycled row's old cover when no bitmap is ready yet.
		if (bitmap == null)
			holder.cover.setImageBitmap(null);
		else
			holder.cover.setImageBitmap(bitmap);
		
		if(keyword != null){
			holder.title.setText(StringUtils.getHighlightStyle(keyword, jour.getTitle()));
		}else{
			holder.title.setText(jour.getTitle());
		}
		
		try{
			// The cast truncates toward zero, so "4.7" sets progress 4; a null or unparsable score
			// throws, and the catch sets 0.
			int scoreInt = (int) Float.parseFloat(jour.getScore());//评分
			holder.scoreBar.setProgress(scoreInt);
		}catch(Exception e){
			holder.scoreBar.setProgress(0);
		}
		
		String score = jour.getScore();
		if(score != null && !"".equals(score)){
			// Splits at the first dot, so "8.5" gives "8" and ".5分", and "9" gives "9" and ".0分",
			// while null or empty gives "0" and ".0分".
			int index = score.indexOf(".");//找到.的索引值
			if(-1 !=  index){
				holder.gradeInt.setText(score.substring(0, index));
				holder.gradePoint.setText(score.substring(index, score.length()) + "分");
			}else{
				holder.gradeInt.setText(score);//整数部分
				holder.gradePoint.setText(".0分");//不保留小数
			}
		}else{
			holder.gradeInt.setText("0");
			holder.gradePoint.setText(".0分");//不保留小数
		}
		
		holder.date.setText(jour.getNewestPeroid());
		// Wraps the period count, so 12 shows as 共12期.
		holder.periods.setText("共"+jour.getPeriodNumber()+"期");
		return convertView;
	}

	class Holder{
		ImageView cover,free;
		RatingBar scoreBar;
		TextView title;
		TextView gradeInt;
		TextView gradePoint;
		TextView date;
		TextView periods;
	}
}
