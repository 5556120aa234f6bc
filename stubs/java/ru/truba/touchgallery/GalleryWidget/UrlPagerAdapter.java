/*
 * Stand-in for TouchGallery's UrlPagerAdapter (ru.truba.touchgallery), which no registry serves: a small
 * working replacement written from the app's callers. Each page shows the picture at one URL, loaded
 * with the app's in-house image loader (com.net.spider.http.AsyncBitmapRequest, whose memory cache the
 * app reads when it saves the current picture); a tap on a page goes to the SingleOnClickListener.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.net.spider.http.AsyncBitmapRequest;

import java.util.List;

public class UrlPagerAdapter extends BasePagerAdapter {

    public interface SingleOnClickListener {
        void onClick(View view, int position);
    }

    private final AsyncBitmapRequest loader = new AsyncBitmapRequest();
    private SingleOnClickListener mSingleOnClickListener;

    public UrlPagerAdapter(Context context, List<String> resources) {
        super(context, resources);
    }

    public void setSingleOnClickListener(SingleOnClickListener listener) {
        mSingleOnClickListener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A plain ImageView with no pinch zoom or loading progress, where the real adapter builds
        // a UrlTouchImageView for each URL.
        final ImageView image = new ImageView(mContext);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = mResources.get(position);
        Bitmap cached = url == null ? null : loader.image(mContext, image, url, 0, new AsyncBitmapRequest.Callback() {
            @Override
            public void imageLoaded(String url, Bitmap bitmap) {
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                }
            }
        });
        if (cached != null) {
            image.setImageBitmap(cached);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSingleOnClickListener != null) {
                    mSingleOnClickListener.onClick(v, position);
                }
            }
        });
        container.addView(image);
        return image;
    }
}
