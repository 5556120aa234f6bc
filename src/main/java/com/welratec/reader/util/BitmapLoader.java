/*
 * Loads one image on a background thread and delivers it to callbacks on the UI thread.
 * doInBackground derives a cache key and local file from utils, then downloads the raw bytes when
 * the file is missing or empty. When isSet is true, it writes a scaled or cropped variant file,
 * then decodes the file at the requested size and puts the result in the memory cache. If a cached
 * file already exists, a separate thread compares the server's Content-Length with the raw file
 * size and downloads again on a mismatch. onPostExecute passes the result to the chained callbacks
 * and then calls utils.removeTask.
 */
package com.welratec.reader.util;

import android.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoader extends AsyncTask<String, R.integer, Bitmap> {

    /**
     * A value of -1 for either dimension means keep the source size in setBitmap. A value above 0
     * in either one turns on sampling in doInBackground.
     */
    private float destWidth;//width of the image you want to set；
    private float destHeight;//height of the image you want to set;
    private String key;//the image's key。
    private BitmapUtils.BitmapCallBack callBack;//the UI's call back,you can do something when the Bitmap loaded.
    private boolean isSet;//the image will  be set wo the ImageView,or not.
    private boolean isCutStyle;//if true，cut the image to adjust the ImageView;else scale the image to adjust.
    private BitmapUtils utils;//uesed to load image .
    private String imageUrl;//url of the image.

    public BitmapLoader(BitmapUtils utils, float destWidth, float destHeight, boolean isSet,
                        boolean isCutStyle, BitmapUtils.BitmapCallBack callBack) {
        this.destWidth = destWidth;
        this.destHeight = destHeight;
        this.isSet = isSet;
        this.isCutStyle = isCutStyle;
        this.callBack = callBack;
        this.utils = utils;
    }

    /**
     * Adds a callback of a later request for the same url; both get the result, the first one first.
     */
    public void addCallBack(final BitmapUtils.BitmapCallBack next) {
        // The current callback is captured before it is replaced, so each call wraps the previous
        // chain. Callbacks run in the order they were added, and next must not be null.
        final BitmapUtils.BitmapCallBack first = callBack;
        callBack = new BitmapUtils.BitmapCallBack() {
            @Override
            public void onSuccess(String imageUrl, Bitmap bitmap) {
                if (first != null) {
                    first.onSuccess(imageUrl, bitmap);
                }
                next.onSuccess(imageUrl, bitmap);
            }
        };
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only the first parameter is used.
        imageUrl = params[0];
        if (imageUrl == null || imageUrl.equals(""))
            return null;
        boolean isInSampleSize = false;
        // The sampling flag is part of the key, so sized and unsized loads of the same URL are
        // cached under different keys.
        if (destWidth > 0 || destHeight > 0)
            isInSampleSize = true;
        key = utils.getKey(imageUrl, isSet, isCutStyle, isInSampleSize);
        File f = utils.getFile(isSet, isCutStyle, imageUrl);
        // This check runs on its own thread and does not block; this task continues with the file
        // as it is now.
        checkBitmapFileIntegrity(f);
        if (!f.exists() || f.length() == 0) {
            // need download bitmap and decoding.
            if (imageUrl.startsWith("http")) {
                loadBitmap();
            }
        }

        // The destination sizes are truncated to int; -1 passes through to utils unchanged.
        Bitmap bitmap = utils.getBitmapFromSDCard(isSet, isCutStyle, imageUrl,
                (int) destWidth, (int) destHeight);
        if (bitmap != null) {
            utils.addBitmapToMemoryCache(key, bitmap);
        }
        return bitmap;
    }

    private void checkBitmapFileIntegrity(final File file) {

        if (file.exists() && file.length() != 0
                && imageUrl.startsWith("http")) {

            new Thread() {
                @Override
                public void run() {
                    // Stays -1 if the connection fails or the server reports no length, and in
                    // that case nothing is reloaded.
                    int length = -1;
                    HttpURLConnection conn = null;
                    try {
                        URL url = new URL(imageUrl);
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setConnectTimeout(5 * 1000);
                        conn.setReadTimeout(5 * 1000);
                        length = conn.getContentLength();// 根据响应获取文件大小
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (conn != null)
                            conn.disconnect();
                    }
                /*
                 * length为服务器实际图片大小， file.length位本地文件大小。
				 */
                    File raw = utils.getFile(false, false, imageUrl);
                    if (length != -1 && length != raw.length()) {
                        raw.delete();
                        // The reloaded bitmap only replaces the memory-cache entry under the same
                        // key. Callbacks are not called again, so one that already received the
                        // old bitmap keeps it.
                        loadBitmap();
                        Bitmap bitmap = utils.getBitmapFromSDCard(
                                isSet, isCutStyle, imageUrl,
                                (int) destWidth, (int) destHeight);
                        if (bitmap != null) {
                            utils.addBitmapToMemoryCache(key,
                                    bitmap);
                        }
                    }
                }

            }.start();

        }

    }

    //load bitmap from net and save it to cache.
    private void loadBitmap() {
        // Repeats the http check so any caller of loadBitmap gets the same guard.
        if (imageUrl.startsWith("http")) {
            Bitmap bitmap = loadAndSaveBitmapFromNet();
            if (bitmap != null) {// only the saved file is needed, free the decoded bitmap.
                // Only the files written by loadAndSaveBitmapFromNet are needed here, so the
                // decoded copy is released.
                bitmap.recycle();
            }
        }
    }

    private Bitmap loadAndSaveBitmapFromNet() {
        Bitmap bitmap = null;
        File file = utils.getFile(false, false, imageUrl);
        // When the raw file exists, it is decoded at full size (-1, -1) instead of being
        // downloaded; this covers the case where only the variant file is missing.
        if (file.exists() && file.length() != 0) {// 文件已经存在

            bitmap = utils.getBitmapFromSDCard(false, false, imageUrl, -1, -1);
        } else {
            byte[] data = utils.getBytes(imageUrl);
            if (data != null && data.length != 0) {
                // The bytes are saved exactly as received, so the raw file length matches the
                // server's Content-Length that the integrity check compares.
                saveFile(file, data);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inPurgeable = true;
                opts.inInputShareable = true;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                        opts);
            }
        }
        // A variant file is produced only when isSet is true.
        if (bitmap != null && isSet) {
            // setBitmap recycles its input unless it returns that same object, so only the
            // returned bitmap may be used afterwards.
            bitmap = setBitmap(bitmap);
            if (bitmap != null) {
                saveBitmap(bitmap);
            }
        }

        return bitmap;
    }

    private void saveFile(File file, byte[] data) {

        if (!file.exists()) {
            try {
                // A failure here is only logged; FileOutputStream below creates the file anyway if
                // it can.
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);

            fos.write(data);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // 保存图片到本地
    private void saveBitmap(Bitmap bitmap) {
        File file = utils.getFile(isSet, isCutStyle, imageUrl);
        try {
            file.createNewFile();
            // The variant is always saved as JPEG at quality 80, whatever the source format, so
            // any transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80,
                    new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap setBitmap(Bitmap bitmap) {
        Bitmap newBitmap = null;
        Matrix m = new Matrix();
        float width = destWidth;
        // -1 keeps the source width; the height check below works the same way.
        if (width == -1)
            width = bitmap.getWidth();
        float height = destHeight;
        if (height == -1)
            height = bitmap.getHeight();
        // Example: a 400x200 source with a 100x100 destination gives heightScale 0.5 and
        // widthScale 0.25.
        float heightScale = height / bitmap.getHeight();
        float widthScale = width / bitmap.getWidth();

        if (isCutStyle) {// 当为裁剪方法时
            Bitmap newBitmap2 = null;
            // Cut mode uses the larger scale so the image covers the whole destination. In the
            // example, 0.5 gives 200x100, which is then cut down to 100x100.
            float scale = heightScale > widthScale ? heightScale : widthScale;
            m.postScale(scale, scale);
            newBitmap = null;
            try {
                newBitmap2 = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), m, true);
                // The crop starts at (0, 0), so the top-left part is kept and the rest is dropped.
                newBitmap = Bitmap.createBitmap(newBitmap2, 0, 0, (int) width,
                        (int) height);
                // createBitmap can return its input when the region covers the whole bitmap, so
                // recycling only a different object avoids freeing the result.
                if (newBitmap2 != newBitmap)
                    newBitmap2.recycle();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // The input bitmap is recycled in both branches unless it is the one returned; callers
            // must use only the returned one.
            if (bitmap != newBitmap)
                bitmap.recycle();

        } else {
            // Width and height are scaled independently to reach the exact size. In the example,
            // 0.25 by 0.5 gives 100x100 with a distorted aspect ratio.
            m.postScale(widthScale, heightScale);
            newBitmap = null;
            try {
                newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), m, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (bitmap != newBitmap)
                bitmap.recycle();

        }
        return newBitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        String url = imageUrl;
        if (callBack != null) {
            // result may be null after a failed download or decode, and the callbacks receive that
            // null.
            callBack.onSuccess(url, result);
        }
        // utils.removeTask is called only after the callbacks have run.
        utils.removeTask(this);
    }

}
