/*
 * Provides static helpers for parsing, reformatting and formatting dates with SimpleDateFormat,
 * and for counting days between two dates. Each call builds a new formatter, so no formatter
 * instance is shared between threads.
 */
package com.seltelio.pptcourse_master.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static Date parseDate(String date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            // The ParseException is replaced by an unchecked exception that has no cause attached,
            // so the failing input is not carried along.
            throw new RuntimeException("日期转化错误");
        }
    }

    public static String dateToString(String date) {
        return dateToString(date, "yyyy-MM-dd");
    }

    /**
     * Parses and reformats with the same pattern, which normalizes fields such as unpadded months
     * and days. It returns an empty string for empty input or unparseable text. An empty format
     * falls back to yyyy-MM-dd.
     */
    public static String dateToString(String date, String format) {
        String result = "";
        try {
            if (EmptyUtils.isNotEmpty(date)) {
                if (EmptyUtils.isEmpty(format)) {
                    format = "yyyy-MM-dd";
                }
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                Date d = sdf.parse(date);
                result = sdf.format(d);
            }
        } catch (ParseException e) {

        }
        return result;
    }

    public static String dataToString(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format).format(date);
    }

    /**
     * 相差天数
     */
    public static long differentDays(Date date1, Date date2) {
        try {
            long day2 = date2.getTime() / 1000 / 60 / 60 / 24;
            long day1 = date1.getTime() / 1000 / 60 / 60 / 24;
            return day2 - day1;
        } catch (Exception ex) {
            return 0;
        }
    }
}
