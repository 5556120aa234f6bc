/*
 * Pages Bulletin banners in a ViewPager, with one extra page at each end to allow wrap-round
 * scrolling. Page 0 shows the last bulletin, pages 1 to n show bulletins 0 to n-1, and page n+1
 * shows the first bulletin again. instantiateItem maps each page through getDataIndex, builds one
 * ImageView per page, caches it in views, adds it to the container once and loads its bitmap
 * through BitmapUtils. Tapping a page opens either a web page or an article, depending on which
 * fields its bulletin has.
 */
package com.welratec.reader.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welratec.reader.R;
import com.welratec.reader.ReadArticleActivity;
import com.welratec.reader.WapBannerActivity;
import com.welratec.reader.bean.Bulletin;
import com.welratec.reader.util.BitmapUtils;
import com.welratec.reader.util.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Used to show banner image.This class can respond on button.
 */
public class CarouselPagerAdapter extends PagerAdapter {
	private List<ImageView> views;
	private Context context;
	private List<Bulletin> bulletins;
	private Drawable cover;

	public CarouselPagerAdapter(Context context, List<Bulletin> bulletins) {
		this.context = context;
		setBulletins(bulletins);
		views = new ArrayList<ImageView>();
		cover = context.getResources().getDrawable(R.color.cover);
	}

	public List<Bulletin> getBulletins() {
		return bulletins;
	}

	public void setBulletins(List<Bulletin> bulletins) {
		this.bulletins = bulletins;
	}

	@Override
	public int getCount() {
		// Two padding pages surround the real ones, so an empty list still reports 2.
		return bulletins.size() + 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the ViewPager treat every page as gone on
		// notifyDataSetChanged and call instantiateItem again.
		return POSITION_NONE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	/**
	 * Drops the cached pages so that later instantiateItem calls build new ones, for example after
	 * setBulletins.
	 */
	public void clearViews() {
		views.clear();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		int dataIndex = getDataIndex(position);
		// Pads views with nulls up to position so the get and set below stay in range. Example:
		// size 1 and position 3 add three nulls.
		for (int i = views.size(); i <= position; i++) {
			views.add(null);
		}
		ImageView image = views.get(position);
		// A cached page is returned as it is; only a newly built page is added to the container.
		if (image == null) {
			image = getNewImage(dataIndex);
			views.set(position, image);
			ViewGroup p = (ViewGroup) image.getParent();
			if (p != null) {
				p.removeView(image);
			}
			BitmapDrawable bitmapDrawable = (BitmapDrawable) image
					.getDrawable();
			if (bitmapDrawable == null || bitmapDrawable.getBitmap() == null) {
				setImageDrawable(dataIndex, image);
			}
			
			container.addView(image);
		}

		return image;
	}
	private void setImageDrawable(int dataIndex, ImageView image) {
		final ImageView currentImage = image;
		if (!bulletins.isEmpty()) {
			String pictureAddress = bulletins.get(dataIndex).getPicture();
			Bitmap bitmap = BitmapUtils.getInstanse().getBitmap(pictureAddress, new BitmapUtils.BitmapCallBack() {
				
				@Override
				public void onSuccess(String imageUrl, Bitmap bitmap) {
					currentImage.setImageBitmap(createBitmap(bitmap));
				}
			});
			image.setImageBitmap(createBitmap(bitmap));
		}
	}
	private Bitmap createBitmap(Bitmap bitmap) {
		return ViewUtil.createNewBitmap(new BitmapDrawable(context.getResources(), bitmap), cover);
	}

	/**
	 * Example with 3 bulletins: pages 0, 1, 2, 3 and 4 give indices 2, 0, 1, 2 and 0. With no
	 * bulletins, page 0 gives -1, which setImageDrawable and the click handler never use because
	 * of their isEmpty checks.
	 */
	private int getDataIndex(int position) {
		int newPosition = 0;
		if (position > 0) {
			newPosition = position - 1;
		} else {
			newPosition = bulletins.size() - 1;
		}
		if (newPosition == bulletins.size()) {
			newPosition = 0;
		}
		return newPosition;
	}

	private ImageView getNewImage(final int index) {
		ImageView image = new ImageView(context);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_XY);

		image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A non-blank link address takes priority and opens WapBannerActivity. Otherwise a
				// non-empty id opens ReadArticleActivity with a one-element id list, the index
				// captured when the page was built and the isbanner flag. A bulletin with neither
				// does nothing.
				if (!bulletins.isEmpty()) {
					Bulletin bulletin = bulletins.get(index);
					if (bulletin.getAdvlinkpath() != null
							&& !bulletin.getAdvlinkpath().trim().equals("")) {
						Intent intent = new Intent(context,
								WapBannerActivity.class);
						intent.putExtra("bannerURL",
								bulletin.getAdvlinkpath());
						context.startActivity(intent);
					} else if (bulletin.getId() != null
							&& !bulletin.getId().equals("")) {
						Intent intent = new Intent(context,
								ReadArticleActivity.class);
						List<String> ids = new ArrayList<String>();
						ids.add(bulletin.getId());
						intent.putExtra("position", index);
						intent.putExtra("ids",
								(Serializable) ids);
						intent.putExtra("isbanner", true);
						context.startActivity(intent);
					}
				}
			}
		});
		image.setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.bg_01));

		return image;
	}

}
