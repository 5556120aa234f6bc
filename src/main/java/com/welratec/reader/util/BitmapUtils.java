package com.welratec.reader.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.net.spider.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;

/**
 * Process-wide singleton holding an LRU memory cache and the running loaders keyed by url;
 * setContext must be called before any load.
 */
public class BitmapUtils {
	private static BitmapUtils	utils	= null;
	private static Context context=null;
/**
 * 所能开启的最大异步任务数
 */
	private final int MAX_TASK_NUM = 120;
/**
 * 按插入顺序保存的异步任务，超过上限时取消并移除最早的任务
 */
	private LinkedHashMap<String, Object> tasks	= new LinkedHashMap<String, Object>(MAX_TASK_NUM, 0.75f, false) {
		// At MAX_TASK_NUM entries the oldest task is cancelled if still running and removed from
		// the map.
		protected boolean removeEldestEntry(java.util.Map.Entry<String, Object> eldest) {
			if (this.size() >= MAX_TASK_NUM) {
				BitmapLoader task = (BitmapLoader) eldest.getValue();
				if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
					task.cancel(true);
				return true;
			}
			return false;
		};
	};
	/**
	 * 图片存储的文件夹
	 */
	private String dirPath = null;
	/**
	 * 缩放inSampleSize标识
	 */
	private final String  IN_SAMPLESIZE = "isInSampleSize";
	private LruCache<String, Bitmap> lruCache;

	private BitmapUtils() {
		// Cache budget is a quarter of the per-app memory class: 64 MB gives 16 MB.
		int memClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		int maxMemory = 1048576 * memClass;
		maxMemory /= 4;
		lruCache = new LruCache<String, Bitmap>(maxMemory) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}

			@Override
			protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
				// Only explicit removals such as remove or evictAll recycle the bitmap;
				// size-driven evictions leave it alive because views may still show it.
				if (!evicted)
					oldValue.recycle();
			}
		};
	}

	/**
	 * @return BitmapUtils 单例 
	 */
	public static BitmapUtils getInstanse() {
		if (utils == null)
			utils = new BitmapUtils();
		return utils;
	}
/**
 * 设置context ，此为必要设置，否则图片无法加载到本地
 * @param context
 */
	public static void setContext(Context context) {
		BitmapUtils.context = context;
	}
/**
 * 清理内存缓存中的bitmap,这步一定要在View的onDestroy()中调用，并且
 * 如果该view已与该bitmap绑定，此绑定要消除，尤其在ListView的getView(int position, View convertView, ViewGroup parent)中
 * @param imageUrl
 * @param isSetted
 * @param isCutStyle
 * @param isInSampleSize
 */
	public void recycleBitmap(String imageUrl, boolean isSetted, boolean isCutStyle, boolean isInSampleSize) {
		lruCache.remove(getKey(imageUrl, isSetted, isCutStyle, isInSampleSize));
	}
	/**
	 * 清空内存缓存
	 */
	public void cleanCache(){
		lruCache.evictAll();
	}
	/**
	 * 在BitmapLoader task执行完成时调用
	 * 
	 * @param task
	 */
	public void removeTask(BitmapLoader task) {
		tasks.values().remove(task);
	}
/**
 * 按原大小默认从内存中取或者开启异步线程加载图片
 * @param imageUrl
 * @return 取到的内存缓存中的bitmap
 */
	public Bitmap getBitmap(String imageUrl) {
		return getBitmap(imageUrl, false, false, -1, -1, null);
	}

	public Bitmap getBitmap(String imageUrl, float destWidth, float destHeight) {
		return getBitmap(imageUrl, false, false, destWidth, destHeight, null);
	}

	public Bitmap getBitmap(String imageUrl, boolean isSet, boolean isCutStyle, float destWidth, float destHeight) {
		return getBitmap(imageUrl, isSet, isCutStyle, destWidth, destHeight, null);
	}
/**
 * 按原大小获得图片并设置到imageView，默认会从内存中取或者开启异步线程加载图片，
 * 此接口无返回，异步任务完成时会把图片设置到imageView
 * @param imageUrl
 */
	public void setImageBitmap(String imageUrl, ImageView imageView) {
		setImageBitmap(imageUrl, imageView, false, false, -1, -1);
	}
	/**
	 * 改变原图大小获得图片的接口，默认会从内存中取或者开启异步线程加载图片，
	 * 此接口无返回，异步任务完成时会把图片设置到imageView
	 * @param imageUrl
	 * @param destWidth
	 * @param destHeight
	 */
	public void setImageBitmap(String imageUrl, ImageView imageView, float destWidth, float destHeight) {
		setImageBitmap(imageUrl, imageView, false, false, destWidth, destHeight);
	}
	/**
	 * 
	 * 按定制的大小加载图片，无返回值，如果已有默认定制过的图片则返回定制后的bitmap，否则开启异步任务获得定制后的图片
	 * @param imageUrl
	 * 图片路径或者URL
	 * @param destWidth
	 * 定制图片的宽度，如果为负数，则表示不改变原图大小，只是压缩小于等于宽度
	 * @param destHeight
	 * 定制图片的高度，如果为负数，则表示不改变原图大小，只是压缩小于等于高度
	 * @param isCutStyle
	 * 定制图片的风格，ture表示剪枝方式，false表示整体压缩方式
	 */
	public void setImageBitmap(String imageUrl, ImageView imageView, boolean isDefaultSet, boolean isCutStyle,
			float destWidth, float destHeight) {
		// The tag ties the view to this url, so a late callback for an earlier url in a reused
		// view is ignored.
		imageView.setTag(imageUrl);
			Bitmap bitmap=getBitmap(imageUrl, isDefaultSet, isCutStyle, destWidth, destHeight,
					new BitmapCallBack() {
				@Override
				public void onSuccess(String imageUrl, Bitmap bitmap) {
					if (imageView.getTag().equals(imageUrl))
						imageView.setImageBitmap(bitmap);
				}
			});
			// Sets the cached bitmap or null right away, clearing the old image until the callback
			// arrives.
			imageView.setImageBitmap(bitmap);
	}
/**
 * 按原大小获得图片的接口，默认从内存中取，如果内存中无则调用异步任务去获得，然后异步任务做好后会回调BitmapCallBack callBack接口
 * 此接口可不填异步任务的回调callBack，但没必要
 * @param imageUrl
 * @param callBack
 * @return null 或者 bitmap即如果该图片已经在内存缓存中 则直接返回
 */
	public Bitmap getBitmap(String imageUrl, BitmapCallBack callBack) {
		return getBitmap(imageUrl, false, false, -1, -1, callBack);
	}
/**
 * 改变原图大小获得图片的接口
 * 此接口可不填异步任务的回调callBack，但没必要
 * @param imageUrl
 * @param destWidth
 * @param destHeight
 * @param callBack
 * @return null 或者 bitmap即如果该图片已经在内存缓存中 则直接返回
 */
	public Bitmap getBitmap(final String imageUrl, boolean isSet, boolean isCutStyle, float destWidth, float destHeight,
			BitmapCallBack callBack) {
		if (imageUrl == null || imageUrl.equals(""))
			return null;
		Bitmap bitmap = null;
		// Tasks are keyed by url alone, so a running load for one size stops a second size of the
		// same url from starting.
		BitmapLoader task = (BitmapLoader) tasks.get(imageUrl);
		String key = getKey(imageUrl, isSet, isCutStyle, (destWidth > 0 || destHeight > 0) ? true : false);
		if (lruCache.get(key) != null)
			bitmap = getBitmapFromMemCache(key);
		// 图片未加载到内存
		if (bitmap == null) {
			// A new task starts only if none exists for the url or the old one is cancelled or
			// finished.
			if (task == null || task.isCancelled() || task.getStatus() == AsyncTask.Status.FINISHED) {
				startLoadBitmap(imageUrl, bitmap, destWidth, destHeight, isSet, isCutStyle, callBack, key);
			} else if (callBack != null) {
				// the running load hands its result to this caller too
				task.addCallBack(callBack);
			}
		}
		return bitmap;
	}

	private void startLoadBitmap(String imageUrl, Bitmap bitmap, float destWidth, float destHeight, boolean isSet,
			boolean isCutStyle, BitmapCallBack callBack, String key) {
		if(context==null)throw new IllegalArgumentException("attribute context of BitmapUtils has not been setted!");
		if (dirPath == null)
			dirPath = Utility.getCacheDir(context).getAbsolutePath();
		// Removes first so the re-put goes to the end of the insertion order and is not the next
		// one evicted.
		tasks.remove(imageUrl);
		tasks.put(imageUrl, new BitmapLoader(this, destWidth, destHeight, isSet, isCutStyle, callBack)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageUrl));

	}
	

	/**
	 * Computes the sample size as a function of minSideLength
	 * and maxNumOfPixels.
	 * minSideLength is used to specify that minimal width or height of a
	 * bitmap.
	 * maxNumOfPixels is used to specify the maximal size in pixels that is
	 * tolerable in terms of memory usage.
	 * 
	 * The function returns a sample size based on the constraints.
	 * Both size and minSideLength can be passed in as -1,
	 * which indicates no care of the corresponding constraint.
	 * The functions prefers returning a sample size that
	 * generates a smaller bitmap, unless minSideLength = -1.
	 * 
	 * Also, the function rounds up the sample size to a power of 2 or multiple
	 * of 8 because BitmapFactory only honors sample size this way.
	 * For example, BitmapFactory downsamples an image by 2 even though the
	 * request is 3. So we round up the sample size to avoid OOM.
	 */
	public int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		int initialSize = computeInitialSampleSize(options, minSideLength, maxNumOfPixels);

		int roundedSize;
		// Up to 8 rounds up to a power of two (3 becomes 4); above 8 to a multiple of 8 (11
		// becomes 16).
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;

		// lowerBound keeps pixels within maxNumOfPixels: 1000x800 with 100000 gives ceil(sqrt(8))
		// = 3. upperBound keeps the short side at least minSideLength.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength),
				Math.floor(h / minSideLength));

		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	public Bitmap getBitmapFromSDCard(boolean isSet, boolean isCutStyle, String url, int destWidth, int destHeight) {
		Bitmap btp = null;

		File originalFile;
		if(url.startsWith("http"))originalFile=getFile(isSet, isCutStyle, url);
		else originalFile=new File(url);
		FileInputStream is = null;
		try {
			is = new FileInputStream(originalFile);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inTempStorage = new byte[100 * 1024];
		// RGB_565 uses 2 bytes per pixel instead of 4, halving memory for images without alpha.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		// The minimum side is the smaller positive target; the pixel cap applies only when both
		// sides are positive.
		if (destWidth > 0 || destHeight > 0) {
			int minLength;
			if (destWidth > 0 && destHeight > 0)
				minLength = destWidth > destHeight ? destHeight : destWidth;
			else
				minLength = destWidth > 0 ? destWidth : destHeight;
			// First pass reads only the dimensions, and the second decodes with the computed
			// sample size from the same descriptor.
			opts.inJustDecodeBounds = true;
			try {
				BitmapFactory.decodeFileDescriptor(is.getFD(), null, opts);
			} catch (IOException e) {
				e.printStackTrace();
			}
			opts.inSampleSize = computeSampleSize(opts, minLength, (destWidth > 0 && destHeight > 0) ? (destWidth * destHeight) : -1);
			opts.inJustDecodeBounds = false;
		}
		try {
			btp = BitmapFactory.decodeFileDescriptor(is.getFD(), null, opts);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError o) {
			o.printStackTrace();
		}
		return btp;
	}

	public File getFile(boolean isSetted, boolean isCutStyle, String imageUrl) {
		if (imageUrl == null || imageUrl.equals(""))
			return null;
		if (dirPath == null) {
			if(context==null)throw new IllegalArgumentException("attribute context of BitmapUtils has not been setted!");
			dirPath = Utility.getCacheDir(context).getAbsolutePath();
		}
		// Resized variants share the hashed name with a cutpic or scalepic prefix, so they never
		// overwrite the original file.
		return isSetted ? new File(dirPath, (isCutStyle ? "cutpic" : "scalepic") + getCacheFileName(imageUrl))
				: new File(dirPath, getCacheFileName(imageUrl));
	}

	Bitmap loadImageFromUrl(String url) {
		URL m;
		InputStream i = null;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			m = new URL(url);
			URLConnection conn = m.openConnection();
			i = new FlushedInputStream(conn.getInputStream());
			bitmap = BitmapFactory.decodeStream(i, null, opts);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (OutOfMemoryError o) {
			o.printStackTrace();
		} finally {
			Utility.close(i);
		}
		return bitmap;
	}

	class FlushedInputStream extends FilterInputStream {
		public FlushedInputStream(InputStream inputStream) {
			super(inputStream);
		}

		@Override
		public long skip(long n) throws IOException {
			long totalBytesSkipped = 0L;
			// When the stream skips nothing, one byte is read to tell a stall from EOF; the loop
			// ends only at n bytes or EOF.
			while (totalBytesSkipped < n) {
				long bytesSkipped = in.skip(n - totalBytesSkipped);
				if (bytesSkipped == 0L) {
					int b = read();
					if (b < 0) {
						break; // we reached EOF
					} else {
						bytesSkipped = 1;
					}
				}
				totalBytesSkipped += bytesSkipped;
			}
			return totalBytesSkipped;
		}
	}

	byte[] getBytes(String url) {
		byte[] bytes = null;
		HttpURLConnection conn = null;
		InputStream stream = null;
		try {
			URL imageurl = new URL(url);

			conn = (HttpURLConnection) imageurl.openConnection();
			conn.setReadTimeout(15000);
			conn.setConnectTimeout(10000);

			stream = conn.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int len = -1;
			while ((len = stream.read(b, 0, b.length)) != -1) {
				baos.write(b, 0, len);
				baos.flush();
			}
			bytes = baos.toByteArray();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			Utility.close(stream);
			if (conn != null)
				conn.disconnect();
		}
		return bytes;
	}

	public String getKey(String imageUrl, boolean isSetted, boolean isCutStyle, boolean isInSampleSize) {
		File file = getFile(isSetted, isCutStyle, imageUrl);
		// Key is the cache file path, prefixed when sampled, so each style variant of a url has its
		// own entry, sampled or not; sampled decodes of one url share that entry whatever the size.
		return isInSampleSize ? IN_SAMPLESIZE + file.getPath() : file.getPath();
	}

	private String getCacheFileName(String url) {
		String cacheFileName = getMD5Hex(url);
		return cacheFileName;
	}

	/**
	 * 把MD5摘要转成36进制字符串
	 */
	private String getMD5Hex(String str) {
		byte[] data = getMD5(str.getBytes());
		// abs() makes the signed BigInteger non-negative so the base-36 name has no minus sign.
		String result = new BigInteger(data).abs().toString(36);
		return result;
	}

	private byte[] getMD5(byte[] data) {
		byte[] bs;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(data);
			bs = digest.digest();
		} catch (NoSuchAlgorithmException e) {
			Utility.report(e);
			bs = null;
		}
		return bs;
	}

	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		// An existing entry is kept, so a second decode of the same key is not stored in its
		// place.
		if (getBitmapFromMemCache(key) == null)
			lruCache.put(key, bitmap);
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return lruCache.get(key);
	}

	/**
	 * 图片加载完成时的回调
	 */
	public interface BitmapCallBack {
		void onSuccess(String imageUrl, Bitmap bitmap);
	}

	public  static byte[] Bitmap2Bytes(Bitmap bm) {  
	    if(bm==null)return null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
	    bm.compress(Bitmap.CompressFormat.PNG, 100, baos);  
	    return baos.toByteArray();  
	}  
}
