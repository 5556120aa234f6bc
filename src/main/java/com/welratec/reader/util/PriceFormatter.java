/*
 * Two unrelated static helpers: one formats price text, the other tests whether a column id equals
 * a position written as text.
 */
package com.welratec.reader.util;

import java.text.DecimalFormat;

/**
 * Prices as shown: "￥" and two decimals.
 */
public class PriceFormatter {

    /** "12.5" gives "￥12.50"; a text that is no number is shown as it is. */
    public static String formatPrice(String price) {
        try {
            // "3" gives "￥3.00"; null makes parseDouble throw NullPointerException, so null comes
            // back unchanged.
            return "￥" + new DecimalFormat("0.00").format(Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException e) {
            return price;
        }
    }

    /** Whether the column at position is the current one, whose id is its position. */
    public static boolean isCurrent(String columnId, int position) {
        // Position 3 matches "3"; a null columnId gives false.
        return String.valueOf(position).equals(columnId);
    }
}
