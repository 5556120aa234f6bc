/*
 * Shows hot search words as a plain list, with each row a single TextView built in code rather
 * than inflated.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.reader.R;
import com.welratec.reader.bean.HotWord;
import com.welratec.reader.util.Constant;

import java.util.List;

public class SearchKeyAdpter extends BaseAdapter {

  private LayoutInflater inflater = null;
  /**
   * The caller's list, held by reference: addKeyWord and removeAll change it directly. When it is
   * null, getCount returns 0, but those two methods throw.
   */
  private List<HotWord> data;
  private Context mContext;

  public SearchKeyAdpter(Context context, List<HotWord> data) {
    super();
    this.mContext = context;
    this.data = data;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    int result = 0;
    if (data != null) {
      result = data.size();
    }
    return result;
  }

  @Override
  public HotWord getItem(int position) {
    return data.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Does not notify the list, so callers must call notifyDataSetChanged afterwards.
   */
  public void addKeyWord(List<HotWord> keyword) {
    data.addAll(keyword);
  }

  public void removeAll() {
    data.clear();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Hodler hodler;

    if (convertView == null) {
      hodler = new Hodler();

      // Builds the row in code: 37dp tall and padded 21.33dp on the left, both converted to pixels
      // by Constant.dip2px. The text size is in sp, the default unit of setTextSize.
      // AbsListView.LayoutParams is used because a list is the parent.
      TextView tv = new TextView(mContext);
      tv.setId(R.id.search_key);
      int itemHeight = Constant.dip2px(mContext, 37f);
      int padleft = Constant.dip2px(mContext, 21.33f);
      AbsListView.LayoutParams params =
          new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
      tv.setLayoutParams(params);
      tv.setGravity(Gravity.CENTER_VERTICAL);
      tv.setPadding(padleft, 0, 0, 0);
      tv.setTextSize(14.67f);
      tv.setTextColor(mContext.getResources().getColor(R.color.tx_black));
      hodler.keyword = tv;

      // The TextView is the whole row, and the holder just caches it.
      convertView = tv;
      convertView.setTag(hodler);
    } else {
      hodler = (Hodler) convertView.getTag();
    }
    HotWord key = data.get(position);
    hodler.keyword.setText(key.getWord());
    return convertView;
  }

  private final class Hodler {
    TextView keyword;
  }
}
