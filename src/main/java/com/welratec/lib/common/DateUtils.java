/*
 * Parses server date texts and reformats them with a SimpleDateFormat built per call for
 * Locale.CHINA; every helper goes through parse, so a text in neither server form yields null.
 * getDateDiff truncates both texts to their day before subtracting.
 */
package com.welratec.lib.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd", reformatted for display.
 * A text that is neither gives null.
 */
public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String MONTH = "yyyy年M月";
    private static final String TIME = "HH:mm";
    /**
     * 86,400,000 ms in one day.
     */
    private static final long DAY_MILLIS = 24L * 3600 * 1000;

    private static Date parse(String text) {
        if (text == null) {
            return null;
        }
        // DateFormat.parse accepts a text longer than its pattern, so trying the date-time form
        // first keeps the time of "2016-05-03 10:20:00"; a date-only text fails that form and is
        // read by the second.
        for (String pattern : new String[]{DATE_TIME, DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    public static String format(String date, String pattern) {
        Date d = parse(date);
        // A null or unparsable date gives null rather than an exception.
        return d == null ? null : new SimpleDateFormat(pattern, Locale.CHINA).format(d);
    }

    public static String formatDate(String date, String pattern) {
        return format(date, pattern);
    }

    /** The month of a date, e.g. "2016年5月". */
    public static String formatMonth(String date) {
        return format(date, MONTH);
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    public static String getCurrentMonth() {
        return formatMonth(getCurrentDate());
    }

    /** The time of day, "HH:mm". */
    public static String formatTime(String date) {
        return format(date, TIME);
    }

    public static String getTimeString(String date) {
        return formatTime(date);
    }

    /** The day, "yyyy-MM-dd". */
    public static String getDateString(String date) {
        return format(date, DATE);
    }

    /** Days between the days of two dates, whichever comes first. */
    public static long getDateDiff(String date1, String date2) {
        // Formatting to a day and parsing it again sets both dates to midnight, so "2016-05-01
        // 23:00:00" and "2016-05-03 01:00:00" are 2 days apart, not 1.
        Date day1 = parse(getDateString(date1));
        Date day2 = parse(getDateString(date2));
        return Math.abs(day2.getTime() - day1.getTime()) / DAY_MILLIS;
    }
}
