/*
 * Pager adapter with one image page per article. The page title is the article title, and tapping
 * an image opens AtlasActivity with that article's id and title. ImageViews are created lazily and
 * cached by position in images, so a page that is instantiated again reuses its view. The picture
 * is reloaded through BitmapUtils on every instantiation.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welratec.reader.AtlasActivity;
import com.welratec.reader.bean.SArticle;
import com.welratec.reader.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectionPicAdapter extends PagerAdapter {

  private Context context;
  private List<SArticle> articles;
  /**
   * Indexed by page position. An entry stays null until that page is first instantiated.
   */
  private List<ImageView> images;

  public SelectionPicAdapter(List<SArticle> articles, Context context) {
    this.articles = articles;
    this.context = context;
    images = new ArrayList<ImageView>();
  }

  @Override
  public int getCount() {
    return articles.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {

    return articles.get(position).getTitle();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  /**
   * A cached view reports its index, and anything else reports POSITION_NONE, which makes the
   * pager drop and rebuild that page.
   */
  @Override
  public int getItemPosition(Object object) {
    int itemPosition = images.indexOf(object);
    return ((itemPosition == -1) ? PagerAdapter.POSITION_NONE : itemPosition);
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    // Pads with nulls so that set(position) is in range. For example, size 2 and position 4 add
    // three nulls.
    while (images.size() <= position) {
      images.add(null);
    }
    ImageView image = images.get(position);
    if (image == null) {
      image = new ImageView(context);
      image.setScaleType(ImageView.ScaleType.MATRIX);
      image.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          // Reads the article at the captured position when clicked, not when the view was
          // created.
          Intent i = new Intent(context, AtlasActivity.class);
          i.putExtra("id", articles.get(position).getId());
          i.putExtra("title", articles.get(position).getTitle());
          context.startActivity(i);
        }
      });
      images.set(position, image);
    }
    BitmapUtils.getInstanse().setImageBitmap(articles.get(position).getPicture(), image);
    // The cached view has no parent here because destroyItem removed it from the container.
    container.addView(image);
    return image;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
    // Clears the drawable so the bitmap is released while the view itself stays cached for reuse.
    images.get(position).setImageDrawable(null);
  }
}
