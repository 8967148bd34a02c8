/*
 * Date and time helpers built on shared static SimpleDateFormat instances, plus two
 * relative-timestamp formatters and a duration formatter. Both relative formatters call
 * getTodayStartMillis to learn how much of the current day has passed. They then print a time-only
 * form, a 昨天-prefixed form or a full form with a two-digit year. The format fields are shared by
 * every caller, and getTodayStartMillis and parseDateTime both go through them.
 */
package info.cd120.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    // 东八区时区
    private static final TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");

    // 日期时间格式
    public static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /**
     * Same fields as dateTimeFormat, with 年, 月 and 日 as the date separators.
     */
    public static final SimpleDateFormat chineseDateTimeFormat =
            new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);

    // Y-M-D 格式的日期
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat chineseDateFormat =
            new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    /**
     * Month and day only, zero-padded and dot-separated: month 3, day 9 prints 03.09.
     */
    public static final SimpleDateFormat monthDayFormat =
            new SimpleDateFormat("MM.dd", Locale.CHINA);

    // 时分秒形式的时间
    public static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    // 周几
    public static final SimpleDateFormat weekdayFormat =
            new SimpleDateFormat("EEEE", Locale.CHINA);

    // 获取今天零点的时间戳
    public static long getTodayStartMillis() {
        // Formatting to the day-only pattern and parsing it back drops hours, minutes and seconds,
        // leaving midnight of the current day in whatever time zone dateFormat holds.
        Date date = new Date(System.currentTimeMillis());
        String dateStr = dateFormat.format(date);

        try {
            return dateFormat.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Reached only when parsing throws ParseException, after the stack trace is printed.
        return 0;
    }

    /**
     * Parses text in yyyy-MM-dd HH:mm:ss form to epoch milliseconds; text that throws
     * ParseException yields 0.
     */
    public static long parseDateTime(String dateTimeStr) {
        try {
            return dateTimeFormat.parse(dateTimeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Same three-way choice as formatRelativeTime, but the printed fields come from a calendar
     * fixed at GMT+8, while the day boundary still comes from getTodayStartMillis.
     */
    public static String formatRelativeTimeInZone(long time){

        Calendar inputCal = Calendar.getInstance(timeZone);
        inputCal.setTimeInMillis(time);

        long now = System.currentTimeMillis();
        Calendar nowCal = Calendar.getInstance(timeZone);
        nowCal.setTimeInMillis(now);

        int year = inputCal.get(Calendar.YEAR);
        int month = inputCal.get(Calendar.MONTH) + 1 ;
        int day = inputCal.get(Calendar.DAY_OF_MONTH);
        int hour = inputCal.get(Calendar.HOUR_OF_DAY);
        int minute = inputCal.get(Calendar.MINUTE);
        int second = inputCal.get(Calendar.SECOND);

        StringBuilder result = new StringBuilder();

        // A positive diff means the input lies in the past; zero or future times fail both range
        // checks and get the full form.
        long diff = now - time;
        // Holds the milliseconds elapsed since midnight. At 10:00 it is 10 hours, so an input at
        // 08:00 today (diff 2 h) prints 08:00:00.
        long todayStartMillis = now - getTodayStartMillis();
        if(diff < todayStartMillis && diff > 0) {

            result.append(hour < 10 ? "0" + hour : hour)
                    .append(":")
                    .append(minute < 10 ? "0" + minute : minute)
                    .append(":")
                    .append(second < 10 ? "0" + second : second);

        } else if(diff < (todayStartMillis + 24 * 60 * 60 * 1000)
                && diff > 0) {

            // Anything up to one more full day before today's midnight counts as the previous day:
            // at 10:00 the limit is 34 hours, so 20:00 the evening before (diff 14 h) prints 昨天,
            // two spaces, then 20:00:00.
            result.append("昨天  ")
                    .append(hour < 10 ? "0" + hour : hour)
                    .append(":")
                    .append(minute < 10 ? "0" + minute : minute)
                    .append(":")
                    .append(second < 10 ? "0" + second : second);

        } else {

            // year % 100 is not zero-padded, so a year ending in 05 prints as 5; month and day are
            // padded to two digits.
            result.append(year % 100)
                    .append(".")
                    .append(month < 10 ? "0" + month : month)
                    .append(".")
                    .append(day < 10 ? "0" + day : day)
                    .append(" ")
                    .append(hour < 10 ? "0" + hour : hour)
                    .append(":")
                    .append(minute < 10 ? "0" + minute : minute)
                    .append(":")
                    .append(second < 10 ? "0" + second : second);
        }
        return result.toString();
    }

    /**
     * Same output rules as formatRelativeTimeInZone, with fields read in the JVM default zone.
     */
    public static String formatRelativeTime(long time){
        Calendar inputCal = Calendar.getInstance();
        inputCal.setTimeInMillis(time);

        long now = System.currentTimeMillis();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(now);

        int year = inputCal.get(Calendar.YEAR);
        int month = inputCal.get(Calendar.MONTH) + 1 ;
        int day = inputCal.get(Calendar.DAY_OF_MONTH);
        int hour = inputCal.get(Calendar.HOUR_OF_DAY);
        int minute = inputCal.get(Calendar.MINUTE);
        int second = inputCal.get(Calendar.SECOND);

        StringBuilder result = new StringBuilder();

        long diff = now - time;
        long todayStartMillis = now - getTodayStartMillis();
        if(diff < todayStartMillis && diff > 0) {

            result.append(hour < 10 ? "0" + hour : hour)
                    .append(":")
                    .append(minute < 10 ? "0" + minute : minute)
                    .append(":")
                    .append(second < 10 ? "0" + second : second);

        } else if(diff < (todayStartMillis + 24 * 60 * 60 * 1000)
                && diff > 0) {

            result.append("昨天  ")
                    .append(hour < 10 ? "0" + hour : hour)
                    .append(":")
                    .append(minute < 10 ? "0" + minute : minute)
                    .append(":")
                    .append(second < 10 ? "0" + second : second);

        } else {

            result.append(year % 100)
                    .append(".")
                    .append(month < 10 ? "0" + month : month)
                    .append(".")
                    .append(day < 10 ? "0" + day : day)
                    .append(" ")
                    .append(hour < 10 ? "0" + hour : hour)
                    .append(":")
                    .append(minute < 10 ? "0" + minute : minute)
                    .append(":")
                    .append(second < 10 ? "0" + second : second);
        }
        return result.toString();
    }

    /**
     * Takes a count of seconds, and hours are not wrapped at 24. For example, 3725 gives 1 h, 125
     * / 60 = 2 min and 5 s, printed as 01:02:05, while 90000 prints 25:00:00.
     */
    public static String formatDuration(long duration) {
        long hour = duration / 3600;
        long minute = (duration % 3600) / 60;
        long second = duration % 60;

        StringBuilder result = new StringBuilder();

        result.append(hour >= 10 ? hour : "0" + hour).append(":")
                .append(minute >= 10 ? minute : "0" + minute).append(":")
                .append(second >= 10 ? second : "0" + second);

        return result.toString();
    }
}
