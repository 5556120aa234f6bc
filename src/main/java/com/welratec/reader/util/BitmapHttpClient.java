/*
 * Gives static, null-checked entry points to a single shared AsyncBitmapRequest for reading cached
 * images, loading images into ImageViews and fetching raw image bytes. Before most requests it
 * checks the URL; a null or empty URL either clears the target view or returns null without
 * calling the client.
 */
package com.welratec.reader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.net.spider.http.AsyncBitmapRequest;

public class BitmapHttpClient {

    /**
     * One instance serves every call in this class, including the sized variants that call
     * targetWidth on it.
     */
    private static AsyncBitmapRequest client = new AsyncBitmapRequest();

    public static Bitmap getCachedImage(String url) {
        if (url != null && !"".equals(url)) {
            return client.getCachedImage(url);
        } else {
            return null;
        }
    }

    public static void recycleBitmap(String url) {
    }

    public static void image(Context context, ImageView view, String url, int defaultRes) {
        if (url != null && !"".equals(url)) {
            client.image(context, null, view, url, defaultRes);
        } else {
            // An empty URL clears the view rather than showing defaultRes.
            view.setImageBitmap(null);
        }
    }


    public static void image(Context context, ImageView view, String url, int scaleWidth, int defaultRes) {
        if (url != null && !"".equals(url)) {
            client.targetWidth(scaleWidth).image(context, null, view, url, defaultRes);
        } else {
            view.setImageBitmap(null);
        }
    }

    public static Bitmap image(Context context, ImageView view, String url, AsyncBitmapRequest.Callback callback) {
        Bitmap bitmap = null;
        if (url != null && !"".equals(url)) {
            // Passes 0 as the default resource and returns whatever the client returns; an empty
            // URL yields null without any request.
            bitmap = client.image(context, view, url, 0, callback);
        }
        return bitmap;
    }

    public static Bitmap image(Context context, ImageView view, String url, int scaleWidth, AsyncBitmapRequest.Callback callback) {
        Bitmap bitmap = null;
        if (url != null && !"".equals(url)) {
            bitmap = client.targetWidth(scaleWidth).image(context, view, url, 0, callback);
        }
        return bitmap;
    }

    public static byte[] loadImage(String url) {
        // Unlike the other methods, this one does no URL check and passes the url straight to the
        // client.
        return client.httpLoadImage(url);
    }

}
