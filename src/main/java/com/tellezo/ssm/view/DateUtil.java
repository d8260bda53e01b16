/*
 * Static calendar helpers for a month-view calendar. The current date fields are read from a fresh
 * Calendar on each call. Other helpers build a 6×7 grid of day numbers for a given month, count
 * the days in a month with the Gregorian leap-year rule, and convert between strings and Date
 * through SimpleDateFormat. getMonthNumFromDate uses getMonthDaysNum to know where to stop filling
 * the grid. Month arguments are 1-based throughout, unlike Calendar's 0-based MONTH field.
 */
package com.tellezo.ssm.view;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    //日期默认格式
    private final static String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取月份
     */
    public static int getMonth() {
        //月份是从0开始的，因此需要需要加1
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static String getFormatStr(int x) {
        // Zero-pads by string length: 5 gives "05" and 12 gives "12", while -5 already has two
        // characters and stays "-5".
        if (String.valueOf(x).length() == 1) return "0" + x;
        else return x + "";
    }

    /**
     * 获取当前月第几天(几号)
     */
    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * 获取星期几
     */
    public static int getWeekDay() {
        // Calendar numbering runs from Sunday as 1 to Saturday as 7.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取小时
     */
    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取分钟
     */
    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * 获取月视图中某天的数字,只需要6行
     *
     * 每个月的天数不同,多余的补0
     */
    public static int[][] getMonthNumFromDate(int mYear, int mMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based mMonth is shifted down; day 1 is set so that
        // DAY_OF_WEEK below gives the weekday of the month's first day.
        calendar.set(mYear, mMonth - 1, 1);

        // Six rows are enough: the worst case, a 31-day month starting on Saturday, needs 6 + 31 =
        // 37 of the 42 cells.
        int[][] dayNums = new int[6][7];

        // Ranges from 1 (Sunday) to 7, so grid columns run Sunday to Saturday and the first
        // firstDayWeek - 1 cells of row 0 stay 0; a month starting on Wednesday (4) leaves columns
        // 0-2 empty and puts 1 in column 3.
        int firstDayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // An out-of-range month makes this -1, so no cell passes the nowMonthIndex check and the
        // whole grid stays 0.
        int maxDays = DateUtil.getMonthDaysNum(mYear, mMonth);

        DateUtil.getLastMonthDaysNum(mYear, mMonth);
        int nowMonthIndex = 1;

        for (int i = 0; i < dayNums.length; i++) {
            for (int j = 0; j < dayNums[i].length; j++) {
                //从当前月第一天(indexDayOfWeek)开始填充,并且不超过当月的最大天数
                if (i == 0 && j < (firstDayWeek - 1)) {
                    //当月第一天之前的位置补0
                    dayNums[i][j] = 0;
                } else if (nowMonthIndex <= maxDays) {
                    //显示当月的日期
                    dayNums[i][j] = nowMonthIndex;
                    nowMonthIndex++;
                } else {
                    //当月最后一天之后的位置补0
                    dayNums[i][j] = 0;
                }
            }
        }


        return dayNums;
    }

    /**
     * 获取上个月的总天数
     */
    public static int getLastMonthDaysNum(int year, int month) {
        // January wraps to December of the previous year, so (2024, 1) reads (2023, 12) and gives
        // 31.
        return month == 1 ? getMonthDaysNum(year - 1, 12) : getMonthDaysNum(year, month - 1);
    }

    /**
     * 获取某年某月的总天数
     */
    public static int getMonthDaysNum(int year, int month) {
        // Returns -1 for a negative year or for a month outside 1-12.
        if (year < 0 || month <= 0 || month > 12)
            return -1;
        int[] monDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;
        // For February the Gregorian rule applies: 2024 and 2000 give 29, while 1900 gives 28
        // because it is divisible by 100 but not by 400.
        if (month != 2) {
            days = monDays[month - 1];
        } else {
            //判断是否是闰年
            if (((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0))
                days = 29;
            else
                days = 28;
        }
        return days;
    }

    //把字符串转为日期
    public static Date str2Date(String strDate, String format) {
        if ((strDate == null) || (strDate.length() == 0)) {
            return null;
        }
        if (format == null || format.length() == 0) {
            format = FORMAT;
        }
        Date date = null;
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between callers; parsing uses the fixed Locale.CHINA.
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.CHINA);
            date = formatter.parse(strDate);
        } catch (Exception e) {
            // A parse failure is only printed, and the method then returns null, the same result
            // as for empty input.
            e.printStackTrace();
        }

        return date;
    }

    //把日期转为字符串
    public static String date2Str(Date date, String format) {
        if (date == null)
            return null;
        if (format == null || format.length() == 0) {
            format = FORMAT;
        }
        // Formats with the device default locale, unlike the fixed Locale.CHINA used in str2Date.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }
}
