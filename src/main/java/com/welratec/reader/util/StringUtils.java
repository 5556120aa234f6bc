/*
 * Static helpers: the format checks trim before matching and treat null as a failure, and the two
 * span builders return a SpannableStringBuilder over the text with the spans set.
 */
package com.welratec.reader.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Pattern;

/**
 * 字符串工具：判空、邮箱/手机号/邮编校验、关键字高亮与局部字号。
 */
public class StringUtils {
	/** 默认高亮色 */
	public static final int HIGHLIGHT_COLOR = Color.rgb(0xd0, 0x30, 0x30);

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern POST_CODE = Pattern.compile("^\\d{6}$");

	public static boolean isEmpty(String text) {
		// Text made only of whitespace counts as empty, because it is trimmed first.
		return text == null || text.trim().length() == 0;
	}

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	/** 中国大陆手机号：11 位，1 开头，第二位 3-9 */
	public static boolean isMobilePhone(String text) {
		return text != null && MOBILE.matcher(text.trim()).matches();
	}

	/** 邮编：6 位数字 */
	public static boolean isPostCode(String text) {
		return text != null && POST_CODE.matcher(text.trim()).matches();
	}

	public static SpannableStringBuilder getHighlightStyle(String key, String text) {
		return getHighlightStyle(key, text, HIGHLIGHT_COLOR);
	}

	/** text with every occurrence of key in color. */
	public static SpannableStringBuilder getHighlightStyle(String key, String text, int color) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
		// A null text gives an empty builder; a null or blank key leaves the text uncoloured.
		if (isEmpty(key) || text == null) {
			return builder;
		}
		// Each search resumes after the previous match, so matches never overlap: key "aa" in
		// "aaa" colours only the first two characters.
		for (int start = text.indexOf(key); start >= 0; start = text.indexOf(key, start + key.length())) {
			builder.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	/** text with its first occurrence of part in fontSize (px). */
	public static SpannableStringBuilder getStrFontStyle(String part, String text, int fontSize) {
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		int start = text.indexOf(part);
		// An empty part is found at index 0 but is skipped by the length check; a part that is not
		// present leaves the text as it is.
		if (start >= 0 && part.length() > 0) {
			builder.setSpan(new AbsoluteSizeSpan(fontSize), start, start + part.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}
}
