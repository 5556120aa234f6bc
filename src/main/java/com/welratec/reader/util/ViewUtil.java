/*
 * Gathers view helpers: press effects that darken an ImageView through a color matrix or build a
 * pressed background by overlaying a color or image on the current background bitmap, a
 * screen-coordinate hit test, a camera-based zoom for ImageView content, and margin adjustments
 * for layouts. The methods are independent static calls that share only the two color matrices.
 */
package com.welratec.reader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welratec.reader.R;

public class ViewUtil {
	// 按钮选中变暗
	public static final float[] BT_SELECTED = new float[] { 1, 0, 0, 0, -50, 0,
			1, 0, 0, -50, 0, 0, 1, 0, -50, 0, 0, 0, 5, 0 };

	// 按钮未选中恢复亮度
	public static final float[] BT_NOT_SELECTED = new float[] { 1, 0, 0, 0, 0,
			0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 };

	// imageView触摸事件
	public static final View.OnTouchListener srcOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// BT_SELECTED is a 4x5 color matrix that subtracts 50 from red, green and blue and
			// scales alpha by 5, while BT_NOT_SELECTED is the identity; only ACTION_DOWN darkens,
			// and every other action, including move, restores.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				((ImageView) v).setColorFilter(new ColorMatrixColorFilter(
						BT_SELECTED));// 设置按钮按下效果
			} else {
				((ImageView) v).setColorFilter(new ColorMatrixColorFilter(
						BT_NOT_SELECTED));
			}
			// Returning false leaves the event unconsumed, so the view's own click handling still
			// runs.
			return false;
		}
	};

	/**
	 * 设置多状态，在原有的背景图片上透色，均一
	 * @param v
	 * @param clickD
	 */
	public static void setBackGroudClickEffect(View v, Drawable clickD) {
		// The existing background becomes the normal state, and a non-null background must be a
		// BitmapDrawable for the pressed image to be built.
		Drawable d = v.getBackground();
		StateListDrawable sld = createSLD(v.getContext(), d, clickD);
		v.setBackgroundDrawable(sld);
	}

	/**
	 * 为图片按钮添加按下变暗效果
	 * 
	 * @param imageView
	 */
	public static void setImageClickEffect(ImageView imageView) {
		imageView.setOnTouchListener(srcOnTouchListener);
	}

	/**
	 * 创建背景图片selector
	 * 
	 * @param d
	 * @param asd
	 * @return
	 */
	public static StateListDrawable createSLD(Context ctx, Drawable d,
			Drawable asd) {
		StateListDrawable bg = new StateListDrawable();
		Drawable normal = d;
		Bitmap bitmap = createNewBitmap(d, asd);
		Drawable pressed = new BitmapDrawable(ctx.getResources(), bitmap);
		// StateListDrawable uses the first matching entry, so the pressed entry comes before the
		// enabled one, and the empty set is the fallback for disabled views.
		bg.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled }, pressed);
		bg.addState(new int[] {android.R.attr.state_enabled},
				normal);
		bg.addState(new int[] {}, normal);
		return bg;
	}

	/**
	 * 创建一个新的带有压色效果的bitmap
	 * 
	 * @param d
	 * @return
	 */
	public static final Bitmap createNewBitmap(Drawable d, Drawable asd) {
		Bitmap bitmap = null;
		if (d != null && ((BitmapDrawable) d).getBitmap() != null) {
			BitmapDrawable bd = (BitmapDrawable) d;
			Bitmap srcBitmap = bd.getBitmap();
			Bitmap addBitmap = null;
			Paint addP = null;
			// A color overlay is set on the Paint used to draw the source bitmap; otherwise asd
			// must be a BitmapDrawable, drawn over the source at the top-left.
			if (asd instanceof ColorDrawable) {
				ColorDrawable cd = (ColorDrawable) asd;
				int color = cd.getColor();
				addP = new Paint();
				addP.setColor(color);
			} else {
				BitmapDrawable addBd = (BitmapDrawable) asd;
				addBitmap = addBd.getBitmap();
			}

			try {
				bitmap = Bitmap.createBitmap(bd.getIntrinsicWidth(),
						bd.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawBitmap(srcBitmap, 0, 0, addP);
				if (addBitmap != null) {
					canvas.drawBitmap(addBitmap, 0, 0, null);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				bitmap = srcBitmap;
			}
		} else if (asd != null) {
			if (asd instanceof BitmapDrawable) {
				BitmapDrawable bd = (BitmapDrawable) asd;
				bitmap = bd.getBitmap();
			} else if (asd instanceof ColorDrawable) {
			}
		}
		return bitmap;
	}

	/**
	 * 判断坐标点是否在view内
	 * 
	 * @param x
	 * @param y
	 * @param view
	 * @return
	 */
	public static boolean isPointInView(float x, float y, View view) {
		// x and y are screen coordinates, such as MotionEvent raw values, and right and bottom
		// edges are excluded, so a 50x40 view at (100, 200) contains (149, 239) but not (150,
		// 220).
		boolean isInView = false;
		if (view != null) {
			Rect temp = new Rect();
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			temp.left = location[0];
			temp.top = location[1];
			temp.right = view.getWidth() + location[0];
			temp.bottom = view.getHeight() + location[1];
			if (temp.contains((int) x, (int) y)) {
				isInView = true;
			}
		}
		return isInView;
	}

	/**
	 * 设置imageview中心点ZDistance
	 * 
	 * @param image
	 * @param zdistance
	 */
	public static void setImageViewZdistance(ImageView image, float zdistance) {
		if (image == null || image.getDrawable() == null
				|| !(image.getDrawable() instanceof BitmapDrawable)
				|| ((BitmapDrawable) image.getDrawable()).getBitmap() == null) {
			return;
		}

		Matrix mMatrix = new Matrix();
		Bitmap mCurrentImage = ((BitmapDrawable) image.getDrawable())
				.getBitmap();
		final float offsetX;
		final float offsetY;
		final float scaleX;
		final float scaleY;

		offsetX = (mCurrentImage.getWidth() - image.getWidth()) / 2;
		offsetY = (mCurrentImage.getHeight() - image.getHeight()) / 2;
		scaleX = (float) image.getWidth() / mCurrentImage.getWidth();
		scaleY = (float) image.getHeight() / mCurrentImage.getHeight();

		Camera mCamera = new Camera();
		mCamera.save();
		mCamera.translate(0, 0, zdistance);
		mCamera.getMatrix(mMatrix);
		mCamera.restore();

		// The camera matrix is wrapped so it acts about the bitmap centre: the centre is shifted
		// to the origin, the z translation and the scale to view size are applied, and the centre
		// is moved back; with a 200-pixel bitmap in a 100-pixel view, offsetX is 50 and the final
		// shift is 100 - 50 = 50, the view centre.
		mMatrix.postScale(scaleX, scaleY);
		mMatrix.preTranslate(-mCurrentImage.getWidth() / 2,
				-mCurrentImage.getHeight() / 2);
		mMatrix.postTranslate(mCurrentImage.getWidth() / 2,
				mCurrentImage.getHeight() / 2);
		mMatrix.postTranslate(-offsetX, -offsetY);

		// The matrix only affects drawing when the ImageView uses the MATRIX scale type.
		image.setImageMatrix(mMatrix);
	}

	/**
	 * 为碎片设置主页面的margin
	 * @param rootView
	 */
	public static void setContentMargin(Context ctx,View rootView) {
		if (!Constant.showMargin||rootView == null) {
			return;
		}

		View childView = rootView.findViewById(R.id.menu_btn);
		if (childView == null) {
			return;
		}

		// The menu button's third ancestor is taken as the page container; its first child gets
		// the head margin as its top margin, set on the existing params object, and the container
		// must hold head_layout.
		ViewGroup father = (ViewGroup) childView.getParent().getParent()
				.getParent();
		ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) father
				.getChildAt(0).getLayoutParams();
		mp.topMargin = Constant.getHeadMargin(ctx);
		
		//这里是侧栏的head
		View head_layout=father.findViewById(R.id.head_layout);
		head_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Constant.getHeadMargin(ctx)));
	}
	/**
	 * 为view设置margin
	 * @param view
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public static void setViewMargin(View view,int left,int top,int right,int bottom){
		// Without margin-capable params the view gets new WRAP_CONTENT params, which replace any
		// earlier width and height.
		if(view.getLayoutParams()!=null&&view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
			ViewGroup.MarginLayoutParams mp= (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			mp.setMargins(left, top, right, bottom);
		}else{
			ViewGroup.MarginLayoutParams mp=new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			mp.setMargins(left, top, right, bottom);
			view.setLayoutParams(mp);
		}
	}
}
