/*
 * Adapter for a flat list of search results, each drawn with the magazine row layout: title,
 * newest period, issue count and a cover image loaded asynchronously. setData either replaces the
 * backing list or appends a page to it, then notifies the list. A row click hands that row's
 * ResultInfo to OnSearchItemClickListener. getItem and getItemId return placeholders, so callers
 * get the item through the click listener.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.bean.ResultInfo;
import com.welratec.reader.util.BitmapHttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 :搜索结果列表适配器
 */
public class SearchResultAdapter extends BaseAdapter {

  private Context context;
  private ListView listView;
  private LayoutInflater mInflater;
  private List<ResultInfo> resultList;
  private OnSearchItemClickListener listener;

  public SearchResultAdapter(Context context, ListView listView, List<ResultInfo> resultList) {
    super();
    this.context = context;
    this.resultList = resultList;
    this.listView = listView;
    this.mInflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    int result = 0;
    // Null and empty lists both count as 0 rows.
    if (resultList != null && !resultList.isEmpty()) {
      result = resultList.size();
    }
    return result;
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
    ViewHolder vh;
    if (convertView == null) {
      // The ViewHolder constructor stores itself as the view's tag, which is how recycled rows
      // find it again.
      convertView = mInflater.inflate(R.layout.search_magazine_item, null);
      vh = new ViewHolder(convertView);
    } else {
      vh = (ViewHolder) convertView.getTag();
    }
    final ResultInfo info = resultList.get(position);
    vh.title.setText(info.getTitle());
    vh.period.setText(info.getNewestPeroid());
    vh.periodNumber.setText(String.format("共%s期", info.getPeriodNumber()));
    // The callback looks up the view whose tag equals the URL and sets the bitmap only if that
    // view exists.
    Bitmap bmp =
        BitmapHttpClient.image(context, vh.image, info.getPicture(),
            new AsyncBitmapRequest.Callback() {

              @Override
              public void imageLoaded(String imageUrl, Bitmap bitmap) {
                ImageView image = (ImageView) listView.findViewWithTag(imageUrl);
                if (image != null) {
                  image.setImageBitmap(bitmap);
                }
              }
            });
    vh.image.setImageBitmap(bmp);
    // A new listener on every bind captures this row's info, so a recycled row always reports the
    // item it currently shows.
    convertView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onItemclick(info);
        }
      }
    });

    return convertView;
  }

  /**
   * When isMore is false the list reference is replaced, and null shows zero rows. When it is
   * true, results are appended to the current list, which is created if absent. For example, 10
   * rows plus a page of 10 gives 20. A null page with isMore true leaves the rows unchanged but
   * still notifies.
   */
  public void setData(List<ResultInfo> resultList, boolean isMore) {
    if (!isMore) {
      this.resultList = resultList;
    } else {
      if (resultList != null) {
        if (this.resultList != null) {
          this.resultList.addAll(resultList);
        } else {
          this.resultList = new ArrayList<ResultInfo>();
          this.resultList.addAll(resultList);
        }
      }
    }
    this.notifyDataSetChanged();
  }

  public interface OnSearchItemClickListener {
    public void onItemclick(ResultInfo info);
  }

  public void setOnSearchItemClickListener(OnSearchItemClickListener listener) {
    this.listener = listener;
  }

  private class ViewHolder {
    private ImageView image;
    private TextView title;
    private TextView period;
    private TextView periodNumber;

    public ViewHolder(View v) {
      v.setTag(this);
      image = (ImageView) v.findViewById(R.id.issue_image);
      title = (TextView) v.findViewById(R.id.issue_title_tv);
      period = (TextView) v.findViewById(R.id.issue_period_tv);
      periodNumber = (TextView) v.findViewById(R.id.period_number_tv);
    }
  }

}
