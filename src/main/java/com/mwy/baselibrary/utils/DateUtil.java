package com.mwy.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing, plus the calendar helpers the month view uses.
 */
public class DateUtil {

    public static final String FORMAT_YMD = "yyyy-MM-dd";

    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Month of the year, 1 to 12.
     */
    public static int getMonth() {
        // Calendar.MONTH is 0-based (January is 0), hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * Two digits for single-digit values: 5 gives "05", 12 gives "12".
     */
    public static String getFormatStr(int x) {
        // Negative values keep their sign: -5 has two characters and stays "-5".
        return String.valueOf(x).length() == 1 ? "0" + x : String.valueOf(x);
    }

    /**
     * Days of the given month (1 to 12), or -1 for a month or year out of range.
     */
    public static int getMonthDaysNum(int year, int month) {
        if (year < 0 || month <= 0 || month > 12) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the date set below counts.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Follows leap years: February 2020 gives 29, February 2019 gives 28.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The month as six weeks of seven days, Sunday first; cells outside the month hold 0.
     */
    public static int[][] getMonthNumFromDate(int year, int month) {
        int[][] dayNums = new int[6][7];
        int maxDays = getMonthDaysNum(year, month);
        if (maxDays < 0) {
            // An invalid month yields an all-zero grid rather than null.
            return dayNums;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so cell is the 0-based column of the 1st. For a
        // 31-day month starting on Saturday, cell runs from 6 to 36, which is row 5, column 1,
        // still inside 6×7.
        int cell = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= maxDays; day++, cell++) {
            dayNums[cell / 7][cell % 7] = day;
        }
        return dayNums;
    }

    /**
     * Parses the text with the pattern; null for empty or unparsable text.
     */
    public static Date str2Date(String strDate, String format) {
        // Null or empty text returns null without trying to parse.
        if (strDate == null || strDate.length() == 0) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made per call because the class is not thread-safe, so no
            // shared instance is used.
            return new SimpleDateFormat(format, Locale.CHINA).parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String date2Str(Date date, String format) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * Formats a time in milliseconds since the epoch.
     */
    public static String date2Str(long millis, String format) {
        // Millis are read in the device's default time zone.
        return date2Str(new Date(millis), format);
    }

    /**
     * Re-formats a date text from one pattern to another, e.g. "2020.01.31" from "yyyy.MM.dd" to
     * "yyyy-MM-dd" gives "2020-01-31"; null when the text does not parse.
     */
    public static String str2Str(String strDate, String fromFormat, String toFormat) {
        return date2Str(str2Date(strDate, fromFormat), toFormat);
    }
}
