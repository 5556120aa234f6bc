/*
 * Backs a vertically scrolling list of articles, each row showing a title, summary, picture and
 * picture count. The constructor either takes a supplied list and serializes it to a cache file
 * named by spType, or, given null, reloads the last list serialized there. addAndRefreshData
 * appends further articles and rewrites that file with everything accumulated so far. onPause sets
 * isClear and calls BitmapUtils.recycleBitmap so rows fall back to a placeholder. onResume clears
 * the flag and points BitmapUtils' static context and dirPath back at this adapter before
 * redrawing.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.spider.util.Utility;
import com.welratec.reader.R;
import com.welratec.reader.bean.SArticle;
import com.welratec.reader.bean.SArticleList;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.Constant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

/**
 * 报刊上下scroll listview 的adapter
 */
public class SZSingleListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<SArticle> data;
	private Context context;
	private String spType;
	/**
	 * While true, setPic paints the placeholder instead of asking BitmapUtils for a picture;
	 * onPause sets it and onResume clears it.
	 */
	public boolean isClear = false;
	/**
	 * Path relative to the cache directory, shared by the serialized list files and, through
	 * BitmapUtils.dirPath, by the image code.
	 */
	private String dirPath;

	public SZSingleListAdapter(Context context, SArticleList sArticleList, String spType) {
		this.context = context;
		this.spType = spType;
		dirPath = "/spiderReaderSZ/.SArticleList/";
		File file = new File(Utility.getCacheDir(context) + dirPath);
		// Creates the directory up front so the createNewFile calls in saveSArticleList have a
		// parent to write into; the result is not checked.
		file.mkdirs();
		if (sArticleList != null) {
			data = sArticleList.getArticleList();
			// saveSArticleList writes the data field rather than its argument, so data must be
			// assigned on the line before.
			saveSArticleList(sArticleList);
		} else {
			// If the file is absent or cannot be read, data stays null and getCount reports 0
			// rows.
			readSArticleList(context);
		}
		inflater = LayoutInflater.from(context);
		initBitmapUtils();
	}

	private void initBitmapUtils() {
		// These fields are static, so whichever adapter set them last decides what BitmapUtils
		// uses; onResume sets them again for that reason.
		BitmapUtils.context = context;
		BitmapUtils.dirPath = dirPath;
	}

	public void onResume() {
		isClear = false;
		initBitmapUtils();
		notifyDataSetChanged();
	}

	public void onPause() {
		isClear = true;
		BitmapUtils.recycleBitmap();
		notifyDataSetChanged();
	}

	private void readSArticleList(Context context) {
		ObjectInputStream ois = null;
		// One file per spType, so each type keeps its own cached list.
		File file = new File(Utility.getCacheDir(context) + dirPath + spType);
		try {
			if (file.exists()) {
				ois = new ObjectInputStream(new FileInputStream(file));
				SArticleList sArticleList = (SArticleList) ois.readObject();
				data = sArticleList.getArticleList();
				ois.close();
			}
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (OptionalDataException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends rather than replaces, e.g. 10 shown articles plus a page of 5 gives 15 rows, and the
	 * file then holds all 15.
	 */
	public void addAndRefreshData(SArticleList sArticleList) {
		if (sArticleList != null) {
			if (data == null) {
				data = new ArrayList<SArticle>();
			}
			data.addAll(sArticleList.getArticleList());
			notifyDataSetChanged();
			// Runs after the refresh, so the list is already on screen before the file is written.
			saveSArticleList(sArticleList);
		}
	}

	/**
	 * 序列化保存 文章列表 到 本地(以spType 标记类型)
	 * 
	 * @param sArticleList
	 *            文章列表
	 */
	private void saveSArticleList(SArticleList sArticleList) {
		// Wraps the whole accumulated data list, so the file always holds every article added so
		// far, not just the latest page.
		SArticleList listData = new SArticleList();
		listData.setArticleList(data);
		ObjectOutputStream oos = null;
		File file = new File(Utility.getCacheDir(context) + dirPath + spType);
		try {
			// If delete fails, no new file is created, but opening the FileOutputStream below
			// still truncates the existing one.
			if (file.exists()) {
				if (file.delete()) {
					file.createNewFile();
				}
			} else {
				file.createNewFile();
			}
			oos = new ObjectOutputStream(new FileOutputStream(file));
			oos.writeObject(listData);
			oos.flush();
			oos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public SArticle getsArticle(int i) {
		// Returns null when nothing is loaded; an index outside the list still throws.
		return data == null ? null : data.get(i);
	}

	public int getCount() {
		return data == null ? 0 : data.size();
	}

	public Object getItem(int position) {
		// Unlike getsArticle, this has no null check on data.
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return getViewMethod(position, convertView);
	}

	private View getViewMethod(int position, View convertView) {
		Holder holder = null;
		// Inflates and caches the child views only for a new row; a recycled row reuses the Holder
		// stored in its tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.sz_single_lisview_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.sz_single_item_title);
			holder.picture = (ImageView) convertView.findViewById(R.id.sz_single_item_picture);
			holder.intro = (TextView) convertView.findViewById(R.id.sz_single_item_intro);
			holder.picNum = (TextView) convertView.findViewById(R.id.sz_single_item_pic_num);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		setItemContent(position, holder);
		return convertView;
	}

	private void setItemContent(int position, Holder holder) {
		// Guards the empty and unloaded cases, leaving the row's earlier content untouched.
		if (data == null || data.size() == 0) {
			return;
		}
		// 设置 holder 的内容
		SArticle sArticle = data.get(position);
		holder.title.setText(sArticle.getTitle());
		holder.intro.setText(sArticle.getSummary());
		// 加载 bitmap
		setPic(holder, sArticle);
		// The pic-number layout is shown when the article has pictures and hidden otherwise, so a
		// recycled row does not keep a number from an earlier article.
		if (sArticle.getpNumber() != null && !sArticle.getpNumber().equals("0")) {
			((View) holder.picture.getParent()).findViewById(R.id.pic_num_layout).setVisibility(View.VISIBLE);
			holder.picNum.setText(sArticle.getpNumber());
		} else {
			((View) holder.picture.getParent()).findViewById(R.id.pic_num_layout).setVisibility(View.GONE);
		}
	}

	private void setPic(Holder holder, SArticle sArticle) {
		// Set while paused, after the cached bitmaps have been recycled.
		if (isClear) {
			holder.picture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.slist_bg));
		} else {
			String imageUrl = sArticle.getPicture();
			// Target width is the screen width in pixels minus 40dp converted to pixels; the
			// height is a fixed 229 pixels.
			float width = context.getResources().getDisplayMetrics().widthPixels - Constant.dip2px(context, 40);
			float height = 229;
			Bitmap bitmap = BitmapUtils.getBitmap(this, imageUrl, true, true, width, height);
			// A null result, e.g. a picture not yet available, shows the same placeholder as the
			// paused case.
			if (bitmap == null) {
				holder.picture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.slist_bg));
			} else {
				holder.picture.setBackgroundDrawable(new BitmapDrawable(bitmap));
			}
		}
	}

	private class Holder {
		TextView title;
		ImageView picture;
		TextView intro;
		TextView picNum;
	}
}
