/*
 * Shows search results as an expandable list: each group is one result category and its children
 * are that category's results. addData fills two index-aligned lists, groupList with category
 * labels and itemList with each group's results. Any group with three or more results gets an
 * empty ResultInfo appended as a "more" row. getGroup turns a label back into its type id, and
 * getChildType uses that id to pick one of four child layouts. Header clicks expand or collapse
 * groups through mView. Child clicks decode the "group,child" string stored on the title view and
 * pass it to OnChildItemListener. Cover images load asynchronously and are matched to rows by URL
 * tag.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.spider.http.AsyncBitmapRequest;
import com.welratec.reader.R;
import com.welratec.reader.bean.ResultInfo;
import com.welratec.reader.bean.ResultList;
import com.welratec.reader.util.BitmapHttpClient;
import com.welratec.reader.util.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapter extends BaseExpandableListAdapter {

  private LayoutInflater mInflater = null;
  /**
   * Holds the labels from getTypeName. Index i here belongs to index i of itemList, and an unknown
   * type id is stored as "".
   */
  private List<String> groupList;
  private List<List<ResultInfo>> itemList = null;
  /**
   * Expanded state per group position, written only by the header click listener and cleared by
   * addData because positions may then point at different groups.
   */
  private Map<Integer, Boolean> groupMap = new HashMap<Integer, Boolean>();
  /**
   * Used to expand and collapse groups, to find image views by tag, and to count rows. The
   * constructor casts its view argument to this type, so any other view type throws
   * ClassCastException.
   */
  private ExpandableListView mView;
  private Context mContext;
  /**
   * Resource format string that paper rows fill with the item's 12-month price.
   */
  private String productPrice;

  private OnChildItemListener onChildItemListener;

  public OnChildItemListener getOnChildItemListener() {
    return onChildItemListener;
  }

  public void setOnChildItemListener(OnChildItemListener onChildItemListener) {
    this.onChildItemListener = onChildItemListener;
  }

  public SearchAdapter(Context context, View view, List<ResultList> datas) {
    this.mView = (ExpandableListView) view;
    this.mContext = context;
    groupList = new ArrayList<String>();
    itemList = new ArrayList<List<ResultInfo>>();
    mInflater = LayoutInflater.from(context);
    addData(datas);
    productPrice = context.getResources().getString(R.string.paper_product_price);
  }

  /**
   * Appends to the existing lists rather than replacing them, except for null input, which resets
   * both lists to empty. Each caller list is stored by reference and may gain a placeholder. For
   * example, a group with 3 results ends up with 4 children, and the last one has no id. A null
   * result list inside a bean throws in inMore.
   */
  public void addData(List<ResultList> datas) {
    groupMap.clear();
    if (datas == null) {
      groupList = new ArrayList<String>(0);
      itemList = new ArrayList<List<ResultInfo>>(0);
    } else {
      for (ResultList bean : datas) {
        groupList.add(getTypeName(bean.getSType()));
        List<ResultInfo> ld = bean.getResultList();

        itemList.add(ld);
        if (inMore(ld)) {
          ResultInfo resultInfo = new ResultInfo();
          ld.add(resultInfo);
        }
      }
    }
  }

  /**
   * True for three or more results: 2 gives no "more" row, 3 gives one.
   */
  private boolean inMore(List<ResultInfo> beans) {
    boolean result = false;
    if (beans.size() >= 3) {
      result = true;
    }
    return result;
  }

  /**
   * Maps type ids "1" to "5" to category labels. Any other id, including null, gives "".
   */
  private String getTypeName(String id) {
    String result = "";
    if ("1".equals(id)) {
      result = "精选";
    } else if ("2".equals(id)) {
      result = "图集";
    } else if ("3".equals(id)) {
      result = "电子刊";
    } else if ("4".equals(id)) {
      result = "纸质报纸";
    } else if ("5".equals(id)) {
      result = "纸质杂志";
    }
    return result;
  }

  /**
   * Exact inverse of getTypeName. getGroup depends on it, so the labels in both methods must match
   * character for character.
   */
  private String getTypeId(String name) {
    String result = "";
    if ("精选".equals(name)) {
      result = "1";
    } else if ("图集".equals(name)) {
      result = "2";
    } else if ("电子刊".equals(name)) {
      result = "3";
    } else if ("纸质报纸".equals(name)) {
      result = "4";
    } else if ("纸质杂志".equals(name)) {
      result = "5";
    }
    return result;
  }

  public void removeAll() {
    groupList.clear();
    itemList.clear();
    notifyDataSetChanged();
  }

  @Override
  public int getGroupCount() {
    return groupList.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    // The count includes the trailing placeholder row when there is one.
    return itemList.get(groupPosition).size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    // The group object is the type id, not the label, and getChildType casts it back to String.
    String typeName = groupList.get(groupPosition);
    String id = getTypeId(typeName);
    return id;
  }

  public List<ResultInfo> getChildList(int groupPosition) {
    return itemList.get(groupPosition);
  }

  /**
   * Assumes the last child is the placeholder and removes it. An empty group throws
   * IndexOutOfBoundsException. For example, [a,b,c,more] plus items [d,e] with isMore true becomes
   * [a,b,c,d,e,more]. Nothing is notified here, so the caller must refresh the list.
   */
  public void addChildListItem(int groupPosition, List<ResultInfo> items, boolean isMore) {
    List<ResultInfo> childList = getChildList(groupPosition);
    // 去掉“更多”
    childList.remove(childList.size() - 1);
    // With null or empty items the placeholder stays removed, whatever isMore says.
    if (items != null && !items.isEmpty()) {
      childList.addAll(items);
      if (isMore) {
        ResultInfo resultInfo = new ResultInfo();
        childList.add(resultInfo);
      }
    }
  }

  /**
   * Removes the last child whatever it is, so the caller must know it is the placeholder.
   */
  public void removeMore(int groupPosition) {
    List<ResultInfo> childList = getChildList(groupPosition);
    childList.remove(childList.size() - 1);
  }

  @Override
  public ResultInfo getChild(int groupPosition, int childPosition) {
    return itemList.get(groupPosition).get(childPosition);
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  /**
   * Caches header views. groupLayout's tag carries the group position currently bound to this
   * view.
   */
  class Hodler {
    TextView title;
    ImageView image;
    RelativeLayout groupLayout;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View coverView,
      ViewGroup parent) {
    Hodler hodler = null;
    if (coverView == null) {
      hodler = new Hodler();

      coverView = mInflater.inflate(R.layout.search_group_item, null);
      hodler.title = (TextView) coverView.findViewById(R.id.title_tv);
      hodler.image = (ImageView) coverView.findViewById(R.id.item_arrow);
      hodler.groupLayout = (RelativeLayout) coverView.findViewById(R.id.group_layout);
      // Attached once per inflated header. It reads the position from the tag at click time
      // because recycled headers are rebound to other groups below.
      hodler.groupLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int postion = (Integer) v.getTag();
          Boolean expended = groupMap.get(postion);
          // A group with no entry has never been clicked and counts as collapsed, so the first
          // click expands it.
          if (expended != null && expended) {
            mView.collapseGroup(postion);
            groupMap.put(postion, false);
          } else {
            mView.expandGroup(postion);
            groupMap.put(postion, true);
          }
        }
      });
      coverView.setTag(hodler);
    } else {
      hodler = (Hodler) coverView.getTag();
    }
    // The arrow follows the list's own isExpanded flag, not groupMap.
    if (isExpanded) {
      hodler.image.setImageResource(R.drawable.search_arrow_press);
    } else {
      hodler.image.setImageResource(R.drawable.search_arrow);
    }
    final String typeName = groupList.get(groupPosition);
    hodler.title.setText(typeName);
    hodler.groupLayout.setTag(Integer.valueOf(groupPosition));

    return coverView;
  }

  class ChildHodler {
    TextView title;
    TextView period;
    TextView periodNumber;
    ImageView image;
    TextView price;
    TextView subTitle;
  }

  /**
   * Returns 0 for the placeholder (null or empty id), 1 for type ids "1" and "2", 2 for "3", and 3
   * for everything else, including "4", "5" and "". For example, a result in the group labelled
   * 电子刊 maps to id "3" and type 2.
   */
  @Override
  public int getChildType(int groupPosition, int childPosition) {
    int result = 3;
    ResultInfo bean = itemList.get(groupPosition).get(childPosition);
    if (bean.getId() == null || "".equals(bean.getId())) {
      result = 0;
    } else {
      String key = (String) getGroup(groupPosition);
      if ("1".equals(key) || "2".equals(key)) {
        result = 1;
      } else if ("3".equals(key)) {
        result = 2;
      }
    }
    return result;
  }

  @Override
  public int getChildTypeCount() {
    // Must exceed the highest value getChildType returns, so each recycled view reaches only rows
    // of the same layout.
    return 4;
  }

  public interface OnChildItemListener {
    public boolean onChildClick(View v, int currentGroup, int currentChild);
  }

  /**
   * Shared by every child row. It takes the holder from the clicked view, then the title's tag:
   * "1,3" means group 1, child 3. The listener's boolean result is ignored.
   */
  private View.OnClickListener childListener = new View.OnClickListener() {

    @Override
    public void onClick(View view) {
      ChildHodler hodler = (ChildHodler) view.getTag();
      String result = (String) hodler.title.getTag();
      String[] postions = result.split(",");
      if (onChildItemListener != null) {
        onChildItemListener.onChildClick(view, Integer.parseInt(postions[0]),
            Integer.parseInt(postions[1]));
      }
    }
  };

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View coverView, ViewGroup parent) {
    ResultInfo bean = itemList.get(groupPosition).get(childPosition);
    ChildHodler hodler = null;
    // Because child types are declared, a non-null coverView was inflated for this same type, so
    // its holder has the fields this type needs.
    int type = getChildType(groupPosition, childPosition);
    if (coverView == null) {
      hodler = new ChildHodler();
      if (type == 0) {
        coverView = mInflater.inflate(R.layout.search_more, null);
        hodler.title = (TextView) coverView.findViewById(R.id.issue_title_tv);
      } else if (type == 1) {
        coverView = mInflater.inflate(R.layout.search_child_item, null);
        hodler.image = (ImageView) coverView.findViewById(R.id.issue_image);
        hodler.title = (TextView) coverView.findViewById(R.id.issue_title_tv);
      } else if (type == 2) {
        coverView = mInflater.inflate(R.layout.search_magazine_item, null);
        hodler.image = (ImageView) coverView.findViewById(R.id.issue_image);
        hodler.title = (TextView) coverView.findViewById(R.id.issue_title_tv);
        hodler.period = (TextView) coverView.findViewById(R.id.issue_period_tv);
        hodler.periodNumber = (TextView) coverView.findViewById(R.id.period_number_tv);
      } else {
        coverView = mInflater.inflate(R.layout.search_paper_item, null);
        hodler.image = (ImageView) coverView.findViewById(R.id.issue_image);
        hodler.title = (TextView) coverView.findViewById(R.id.issue_title_tv);
        hodler.subTitle = (TextView) coverView.findViewById(R.id.sub_title_tv);
        hodler.price = (TextView) coverView.findViewById(R.id.price_tv);
      }

      // Set only at inflation. Row identity comes from the title tag, which is rewritten on every
      // bind.
      coverView.setOnClickListener(childListener);
      coverView.setTag(hodler);
    } else {
      hodler = (ChildHodler) coverView.getTag();
    }

    if (type == 0) {
      hodler.title.setText("");
      // The placeholder carries no data, but its position tag still lets clicks on it reach the
      // listener.
      hodler.title.setTag(groupPosition + "," + childPosition);
    } else {
      hodler.title.setText(bean.getTitle());
      hodler.title.setTag(groupPosition + "," + childPosition);
      if (type == 2) {
        hodler.period.setText(bean.getNewestPeroid());
        // Fills the issue-count label with the period number.
        hodler.periodNumber.setText(String.format("共%s期", bean.getPeriodNumber()));
      }
      if (type == 3) {
        hodler.subTitle.setText(bean.getAdvertisedescription());
        String price = String.format(productPrice, bean.getM12price());
        Constant.setLableFontStyle(hodler.price, price, 12, false);
      }
      // Tags the image with its URL so the load callback can find the view through
      // mView.findViewWithTag. If the row has been rebound to another URL, the lookup finds
      // nothing and the bitmap lands on no row.
      hodler.image.setTag(bean.getPicture());
      Bitmap bmp =
          BitmapHttpClient.image(mContext, hodler.image, bean.getPicture(),
              new AsyncBitmapRequest.Callback() {

                @Override
                public void imageLoaded(String imageUrl, Bitmap bitmap) {
                  ImageView image = (ImageView) mView.findViewWithTag(imageUrl);
                  if (image != null) {
                    image.setImageBitmap(bitmap);
                  }

                }
              });
      // Shows whatever the request returns straight away. The callback later sets the loaded
      // bitmap on whichever view still carries this URL.
      hodler.image.setImageBitmap(bmp);
    }

    return coverView;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  public void notifyDataSetChangedCollapse() {
    // Reads the list's current item count before notifying, then collapses every index below it.
    int count = mView.getCount();
    super.notifyDataSetChanged();
    for (int i = 0; i < count; i++) {
      mView.collapseGroup(i);
    }
  }

}
