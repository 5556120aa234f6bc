/*
 * Null-tolerant string helpers built on TextUtils, trim and split.
 */
package com.welratec.lib.common;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * String checks and conversions.
 */
public class StringUtils {

    /** True for null or "", not for blanks. */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** Null as "", surrounding whitespace cut off. */
    public static String normalize(String text) {
        return nullToEmpty(text).trim();
    }

    /** Whether token is one of the parts of text split by the separator regex. */
    public static boolean containsToken(String text, String token, String separatorRegex) {
        // The separator is a regex, so "." or "|" must be escaped; e.g. "a,b,c" with "," contains
        // "b". split drops trailing empty parts.
        return Arrays.asList(text.split(separatorRegex)).contains(token);
    }
}
