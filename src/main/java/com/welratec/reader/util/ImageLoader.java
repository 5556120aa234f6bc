/*
 * Thin entry point to BitmapHttpClient.image; every overload ends in the four-argument load, which
 * passes the placeholder through unchanged.
 */
package com.welratec.reader.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows an image url in an ImageView, through BitmapHttpClient.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        // Passes 0 as the placeholder resource.
        load(context, url, view, 0);
    }

    /** Shows placeholderRes until the image is loaded. */
    public static void load(Context context, String url, ImageView view, int placeholderRes) {
        BitmapHttpClient.image(context, view, url, placeholderRes);
    }

    /**
     * Icons take the same path as any other image, with no placeholder argument of their own.
     */
    public static void loadIcon(Context context, String url, ImageView view) {
        load(context, url, view);
    }
}
