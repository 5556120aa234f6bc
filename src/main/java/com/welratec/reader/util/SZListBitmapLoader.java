/*
 * Produces a list image off the UI thread, reusing the file cached on disk when there is one and
 * otherwise downloading it. A download saves the raw image, and when isSet is true, also scales it
 * to destWidth by destHeight and saves that copy. Each non-null result is put into the shared
 * soft-reference map keyed by URL. Back on the UI thread the adapter is notified and the callback
 * receives the bitmap. Cancelling deletes both cached files for the URL.
 */
package com.welratec.reader.util;

import android.R;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Map;

public class SZListBitmapLoader extends AsyncTask<String, R.integer, Bitmap> {

	private BaseAdapter adapter;
	private Map<String, SoftReference<Bitmap>> bitmaps;
	private float destWidth;
	private float destHeight;
	/**
	 * isSet chooses whether to scale and which cached file is read and written; isCutStyle chooses
	 * cropping over stretching and is also part of the file lookup.
	 */
	private boolean isSet;
	private boolean isCutStyle;
	private String imageUrl;
	private BitmapUtils.BitmapCallBack callBack;

	public SZListBitmapLoader(BaseAdapter adapter, Map<String, SoftReference<Bitmap>> bitmaps, float destWidth,
			float destHeight, boolean isSet, boolean isCutStyle, BitmapUtils.BitmapCallBack callBack) {
		super();
		this.adapter = adapter;
		this.bitmaps = bitmaps;
		this.destWidth = destWidth;
		this.destHeight = destHeight;
		this.isSet = isSet;
		this.isCutStyle = isCutStyle;
		this.callBack = callBack;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// Kept so onCancelled knows which files to delete.
		imageUrl = params[0];
		Bitmap bitmap = null;
		File file = BitmapUtils.getFile(isSet, isCutStyle, params[0]);
		if (file.exists()) {
			bitmap = BitmapUtils.getBitmapFromSDCard(isSet, isCutStyle, params[0], -1, -1);
		} else {
			bitmap = loadAndSaveBitmapFromNet(params);
		}
		if (bitmap != null) {
			// Soft references let the system reclaim cached bitmaps under memory pressure; only
			// successful results are stored.
			bitmaps.put(params[0], new SoftReference<Bitmap>(bitmap));
		}
		return bitmap;
	}

	private Bitmap loadAndSaveBitmapFromNet(String... params) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapUtils.loadImageFromUrl(params[0]);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (bitmap != null) {
			try {
				// The raw image is saved first, then, when scaling is on, the scaled copy is saved
				// as a second file.
				saveBitmap(bitmap, false, params);
				if (isSet) {
					// setBitmap may recycle its input, so only the returned bitmap is used from
					// here on.
					bitmap = setBitmap(bitmap, params);
					saveBitmap(bitmap, true, params);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	private void saveBitmap(Bitmap bitmap, boolean isSetted, String... params) throws IOException,
			FileNotFoundException {
		File file = BitmapUtils.getFile(isSetted, isCutStyle, params[0]);
		if (file.exists()) {
			file.delete();
		}
		file.createNewFile();
		// PNG ignores the quality value of 100; the stream is closed once written.
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}

	private void deleteBitmap(boolean isSetted, String... params) {
		File file = BitmapUtils.getFile(isSetted, isCutStyle, params[0]);
		if (file.exists()) {
			file.delete();
		}
	}

	private Bitmap setBitmap(Bitmap bitmap, String... params) {
		Matrix matrix = new Matrix();
		// A target of -1 keeps the source's own size on that axis.
		float picWidth = (destWidth == -1) ? bitmap.getWidth() : destWidth;
		float picHight = (destHeight == -1) ? bitmap.getHeight() : destHeight;
		float hScale = picHight / bitmap.getHeight();
		float wScale = picWidth / bitmap.getWidth();
		Bitmap newBitmap;
		if (isCutStyle) {
			// Crop mode takes the larger scale so the image covers both sides, then cuts from the
			// top-left: a 400x200 source for 960x229 gives hScale 1.145 and wScale 2.4, so it
			// scales by 2.4 to 960x480 and keeps the top 960x229.
			float scale = (hScale > wScale) ? hScale : wScale;
			matrix.postScale(scale, scale);
			Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			newBitmap = Bitmap.createBitmap(bitmap2, 0, 0, (int) picWidth, (int) picHight);
			// createBitmap can return its input unchanged, so the intermediate is recycled only
			// when it is a distinct object.
			if (bitmap2 != newBitmap) {
				bitmap2.recycle();
			}
		} else {
			// Stretch mode scales each axis on its own, so 400x200 becomes exactly 960x229 and the
			// aspect ratio changes.
			matrix.postScale(wScale, hScale);
			newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		// The source is recycled here unless it is the one returned, so callers must use only the
		// returned bitmap.
		if (bitmap != newBitmap) {
			bitmap.recycle();
		}
		return newBitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		// Notifying the adapter makes the rows rebind so they can pick up the new image; the
		// callback runs with or without an adapter.
		if (result != null && adapter != null) {
			adapter.notifyDataSetChanged();
			if (callBack != null) {
				callBack.onSuccess(result);
			}
		} else if (result != null && callBack != null) {
			callBack.onSuccess(result);
		}
	}

	@Override
	protected void onCancelled() {
		// Both the raw and the scaled files are removed, since a cancelled run may have written
		// either one.
		deleteBitmap(false, imageUrl);
		deleteBitmap(true, imageUrl);
		super.onCancelled();
	}

}
