/*
 * Binds a list of Bulletin items to rows showing a title and a picture. Rows are reused through a
 * Hodler stored in the view tag. Each picture view is tagged with its URL, so the load callback
 * can find it in the host view given to the constructor and skip rows rebound in the meantime. A
 * bitmap returned at once is shown immediately; otherwise the picture is cleared until the
 * callback sets it.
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
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.util.BitmapHttpClient;

import java.util.List;

/**
 * 
 * <p>公告listView适配器</p>
 *  
 */
public class BulletinListAdapter extends BaseAdapter
{

	private List<Bulletin> data;
	private Context context;
	private LayoutInflater inflater = null;
	/**
	 * Host view searched by URL tag when a picture arrives.
	 */
	private View view;

	public BulletinListAdapter(Context context, List<Bulletin> data, View view)
	{
		this.data = data;
		this.view = view;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Hodler hodler;
		if (convertView == null)
		{
			hodler = new Hodler();
			convertView = inflater.inflate(R.layout.bulletin_item, null);
			hodler.title = (TextView) convertView
					.findViewById(R.id.bulletin_title);
			hodler.pic = (ImageView) convertView.findViewById(R.id.bulletin_pic);
			convertView.setTag(hodler);
		} else
			hodler = (Hodler) convertView.getTag();

		Bulletin column = data.get(position);
		hodler.title.setText(column.getTitle());

		// The tag has to be set before the load starts so the callback can match this view by URL.
		hodler.pic.setTag(column.getPicture());
		Bitmap bitmap = BitmapHttpClient.image(context, hodler.pic, column.getPicture(), new AsyncBitmapRequest.Callback()
		{
			@Override
			public void imageLoaded(String imageUrl, Bitmap bitmap)
			{
				ImageView itv = (ImageView) view.findViewWithTag(imageUrl);
				if (itv != null)
					itv.setImageBitmap(bitmap);
			}
		});
		// Both branches end in setImageBitmap; with null, the picture left on a recycled row is
		// removed.
		if (bitmap == null)
			hodler.pic.setImageBitmap(null);
		else
			hodler.pic.setImageBitmap(bitmap);

		return convertView;
	}

	/**
	 * 
	 * <p>item存放</p>
	 *  
	 */
	private final class Hodler
	{
		TextView title;
		ImageView pic;
	}

}
