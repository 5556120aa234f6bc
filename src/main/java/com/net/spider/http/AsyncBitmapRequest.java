/*
 * Loads images into ImageViews. image returns a hit from a process-wide LruCache at once; on a
 * miss it queues a job on a shared three-thread pool. That job fetches bytes with httpLoadImage
 * (file cache, then network), decodes and optionally scales them with decode, caches the bitmap
 * and posts the callback to the main thread. The memory cache, the pool and the file-cache switch
 * are static and shared by all instances, while targetWidth belongs to one instance and is read
 * when a load is queued.
 */
package com.net.spider.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.net.spider.util.Utility;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载网络图片：内存缓存（可选文件缓存），在线程池中下载，结果回到主线程。
 */
public class AsyncBitmapRequest {

    /**
     * Runs on the main thread; bitmap is null when loading or decoding failed.
     */
    public interface Callback {
        void imageLoaded(String url, Bitmap bitmap);
    }

    /**
     * Capped at an eighth of the heap limit, counted in bytes because sizeOf returns each bitmap's
     * byte count, e.g. 32 MB of bitmaps for a 256 MB limit; the least recently used ones are
     * evicted beyond that.
     */
    private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /**
     * At most three downloads run at once across all instances; further loads wait in the queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static boolean fileCache = true;

    /**
     * Bound to the main looper, so callbacks can touch views whatever thread queued the load.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int targetWidth;

    public static void setFileCache(boolean enable) {
        fileCache = enable;
    }

    public static void clearCache() {
        MEMORY.evictAll();
    }

    /** Width the next loaded images are scaled down to; 0 keeps their size. */
    public AsyncBitmapRequest targetWidth(int width) {
        this.targetWidth = width;
        return this;
    }

    public Bitmap getCachedImage(String url) {
        return MEMORY.get(url);
    }

    /** Shows the image of url in view, defaultRes until it is loaded; progress is hidden once it is. */
    public void image(Context context, final View progress, final ImageView view, String url, int defaultRes) {
        // The callback only runs after a cache miss; a hit is applied by the code below, so a view
        // is set exactly once per path.
        Bitmap cached = image(context, view, url, defaultRes, new Callback() {
            @Override
            public void imageLoaded(String url, Bitmap bitmap) {
                if (bitmap != null && view != null) {
                    view.setImageBitmap(bitmap);
                }
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });
        if (cached != null) {
            view.setImageBitmap(cached);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        } else if (defaultRes != 0 && view != null) {
            // The default image shows only while a load is pending.
            view.setImageResource(defaultRes);
        }
    }

    /** Returns the cached image at once, or null and hands the loaded image to callback later. */
    public Bitmap image(Context context, ImageView view, final String url, int defaultRes, final Callback callback) {
        Bitmap cached = MEMORY.get(url);
        if (cached != null) {
            return cached;
        }
        // Copied when the load is queued, so a later targetWidth call does not change a load
        // already running.
        final int width = targetWidth;
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(httpLoadImage(url), width);
                // Failures are not cached, so the next request for the same url tries again.
                if (bitmap != null) {
                    MEMORY.put(url, bitmap);
                }
                // Posted even for a null bitmap, so the progress view is hidden on failure too.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.imageLoaded(url, bitmap);
                        }
                    }
                });
            }
        });
        return null;
    }

    /** Loads the bytes of url (or of a local file path), from the file cache when it is on; null when it fails. */
    public byte[] httpLoadImage(String url) {
        // A url not starting with "http" is read as a local file path; an http url gets a cache
        // file only while the file cache is on. A missing local file falls through to the network
        // request, which then fails and returns null.
        File cacheFile = !url.startsWith("http") ? new File(url) : fileCache ? Utility.getCacheFile(url) : null;
        // A failed read of the cache file falls through to the download.
        if (cacheFile != null && cacheFile.exists()) {
            try (InputStream in = new java.io.FileInputStream(cacheFile)) {
                return Utility.toBytes(in);
            } catch (Exception e) {
                Utility.debug(e);
            }
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // Any status but 200 gives null, and nothing is written to the cache file.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            byte[] bytes;
            try (InputStream in = conn.getInputStream()) {
                bytes = Utility.toBytes(in);
            }
            if (cacheFile != null && bytes != null) {
                Utility.store(cacheFile, bytes);
            }
            return bytes;
        } catch (Exception e) {
            Utility.debug(e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static Bitmap decode(byte[] bytes, int width) {
        if (bytes == null) {
            return null;
        }
        // decodeByteArray returns null for bytes that are not an image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Only scales down, keeping the aspect ratio: 800x600 at width 400 becomes 400x300;
        // Math.max keeps very flat images at least one pixel high.
        if (bitmap != null && width > 0 && bitmap.getWidth() > width) {
            int height = bitmap.getHeight() * width / bitmap.getWidth();
            bitmap = Bitmap.createScaledBitmap(bitmap, width, Math.max(1, height), true);
        }
        return bitmap;
    }
}
