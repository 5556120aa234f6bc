/*
 * Builds list rows for message entities entirely in code, with no layout resource. The first time
 * a row is needed, getView assembles a nine-patch framed card holding an icon, two single-line
 * texts and a strip of three indicator images. It keeps the three views it fills later in the
 * row's tag. Each later call, whether the row is new or recycled, reads that tag and refreshes
 * only the icon and texts. Asset names come from the static strings table, which is filled once
 * when the class loads.
 */
package cn.jpush.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.data.ListMessageEntity;
import cn.jpush.android.data.MessageEntity;
import cn.jpush.android.util.AndroidUtil;
import cn.jpush.android.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PushMessageAdapter extends ArrayAdapter<MessageEntity> {

	/**
	 * Filled by the static block below and only read afterwards; indexes 1 and 2 name assets and
	 * index 0 is an exception message.
	 */
	private static final String[] strings;

	static {
		String[] encoded = { "", "", "" };
		String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			decoded[i] = decode(encoded[i]);
		}
		strings = decoded;
	}

	// Strings are stored XOR-obfuscated with a five-value key; the input must not be empty.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 5) {
			case 0:
				key = 18;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 61;
				break;
			case 3:
				key = 82;
				break;
			default:
				key = 79;
				break;
			}
			chars[i] = (char) (key ^ chars[i]);
			i++;
		} while (i < chars.length);
		return new String(chars).intern();
	}

	private Context context = null;

	public PushMessageAdapter(Context context, int i, List<MessageEntity> list) {
		// getView is overridden and never inflates a resource, so the resource id handed to
		// ArrayAdapter is not used for any row.
		super(context, Integer.MIN_VALUE, list);
		this.context = context;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		MessageEntity entity = getItem(i);
		// A full view tree is built only when there is no recycled row; recycled rows reuse their
		// tree and skip straight to filling.
		if (view == null) {
			int padding = AndroidUtil.dpToPx(this.context, 5.0f);
			FrameLayout frameLayout = new FrameLayout(this.context);
			view = frameLayout;
			LinearLayout linearLayout = new LinearLayout(this.context);
			linearLayout.setPadding(padding, padding, padding, padding);
			linearLayout.setOrientation(1);
			try {
				// The asset named by strings[2] must be a compiled nine-patch, since its chunk is
				// read below to build the frame background.
				InputStream open = this.context.getResources().getAssets().open(strings[2]);
				Bitmap decodeStream = BitmapFactory.decodeStream(open);
				if (decodeStream != null) {
					frameLayout.setBackgroundDrawable(
							new NinePatchDrawable(this.context.getResources(), new NinePatch(decodeStream, decodeStream.getNinePatchChunk(), null)));
				} else {
					// A bitmap that cannot be decoded throws a RuntimeException, which the
					// IOException handler below does not catch, so it escapes getView.
					throw new RuntimeException(strings[0]);
				}
				open.close();
			} catch (IOException e) {
			}
			// The header row is horizontal (orientation 0) and holds the icon and the text column
			// side by side.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
			LinearLayout linearLayout2 = new LinearLayout(this.context);
			linearLayout2.setOrientation(0);
			linearLayout.addView(linearLayout2, layoutParams);
			ImageView imageView = new ImageView(this.context);
			imageView.setBackgroundColor(Color.GREEN);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The icon is a fixed 45 by 45 dp square, center-cropped, with a green background that
			// shows while no image is set.
			int iconSize = AndroidUtil.dpToPx(this.context, 45.0f);
			linearLayout2.addView(imageView, new LinearLayout.LayoutParams(iconSize, iconSize));
			LinearLayout linearLayout3 = new LinearLayout(this.context);
			linearLayout3.setOrientation(1);
			TextView textView = new TextView(this.context);
			textView.setTextSize(22.0f);
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);
			linearLayout3.addView(textView);
			TextView textView2 = new TextView(this.context);
			textView2.setSingleLine();
			textView2.setEllipsize(TextUtils.TruncateAt.END);
			linearLayout3.addView(textView2);
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
			// Gravity 16 is CENTER_VERTICAL, which centers the text column against the icon's
			// height.
			layoutParams2.gravity = 16;
			layoutParams2.leftMargin = AndroidUtil.dpToPx(this.context, 5.0f);
			layoutParams2.rightMargin = AndroidUtil.dpToPx(this.context, 5.0f);
			linearLayout2.addView(linearLayout3, layoutParams2);
			RelativeLayout relativeLayout = new RelativeLayout(this.context);
			int indicatorSize = AndroidUtil.dpToPx(this.context, 18.0f);
			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
			LinearLayout linearLayout4 = new LinearLayout(this.context);
			linearLayout4.setOrientation(0);
			// Three indicator images, each 18 dp square, are laid out in a row. Each one opens and
			// decodes the asset named by strings[1] on its own, and a failed open is only logged.
			for (int i2 = 0; i2 < 3; i2++) {
				ImageView imageView2 = new ImageView(this.context);
				try {
					imageView2.setImageBitmap(BitmapFactory.decodeStream(this.context.getAssets().open(strings[1])));
				} catch (IOException e2) {
					PushMessageAdapter.class.getSimpleName();
					e2.getMessage();
					Logger.error();
				}
				linearLayout4.addView(imageView2, layoutParams3);
			}
			RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
			// Rule 9 is ALIGN_PARENT_LEFT and rule 15 is CENTER_VERTICAL; the value -1 is
			// RelativeLayout.TRUE.
			layoutParams4.addRule(9, -1);
			layoutParams4.addRule(15, -1);
			relativeLayout.addView(linearLayout4, layoutParams4);
			RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-2, -2);
			// Rule 11 is ALIGN_PARENT_RIGHT, which puts this text view at the right end, across
			// from the indicators.
			layoutParams5.addRule(11, -1);
			layoutParams5.addRule(15, -1);
			relativeLayout.addView(new TextView(this.context), layoutParams5);
			LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
			layoutParams6.topMargin = AndroidUtil.dpToPx(this.context, 5.0f);
			linearLayout.addView(relativeLayout, layoutParams6);
			FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(-1, -2);
			// Gravity 17 is CENTER. All four margins take the same 2 dp value, so the card sits 2
			// dp inside the frame on every side.
			layoutParams7.gravity = 17;
			layoutParams7.topMargin = AndroidUtil.dpToPx(this.context, 2.0f);
			layoutParams7.leftMargin = layoutParams7.topMargin;
			layoutParams7.bottomMargin = layoutParams7.topMargin;
			layoutParams7.rightMargin = layoutParams7.topMargin;
			frameLayout.addView(linearLayout, layoutParams7);
			// The tag fixes the order that filling relies on: index 0 is the icon, 1 the title
			// text and 2 the second text.
			frameLayout.setTag(new View[] { imageView, textView, textView2 });
		}
		// This needs every recycled view to have come from this adapter; a view without this tag
		// would fail here.
		View[] row = (View[]) view.getTag();
		// a message without an icon leaves the recycled row's image empty
		((ImageView) row[0]).setImageBitmap(BitmapFactory.decodeFile(((ListMessageEntity) entity).icon.localPath));
		((TextView) row[1]).setText(entity.messageId);
		((TextView) row[2]).setText(entity.messageId);
		return view;
	}
}
