/*
 * Stand-in for TouchGallery's GalleryViewPager (ru.truba.touchgallery), which no registry serves: a small
 * working replacement written from the app's callers. It is a ViewPager that pages through the pictures
 * of a BasePagerAdapter.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A plain ViewPager with no touch handling for zoomed pictures, which the real one adds.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
