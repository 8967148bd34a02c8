/*
 * Shared date formatters in fixed patterns with the Chinese locale, plus helpers for a month-day
 * string and an hours:minutes:seconds duration.
 */
package info.cd120.mobilenurse.data.network;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    private static final TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");

    //时间转换，yyyy-MM-dd HH:mm:ss
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    //时间转换，yyyy年MM月dd日 HH:mm:ss
    public static final SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA);

    //日期转换，yyyy-MM-dd
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    //日期转换，yyyy年MM月dd日
    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    //日期转换，MM-dd
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

    //时间转换，HH:mm:ss
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    // 根据日历得到月日
    public static String formatMonthDay(Calendar calendar) {
        // getTime keeps only the instant, so the result follows the formatter's time zone, not the
        // calendar's.
        return monthDayFormat.format(calendar.getTime());
    }

    public static String formatDuration(long seconds) {
        // Splits whole seconds into hours, minutes and seconds; for example, 3725 gives 1, 2 and
        // 5, printed as "01:02:05".
        long hour = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long sec = seconds % 3600 % 60;

        // Values under 10 get a leading zero, and hours are not capped, so 360000 seconds prints
        // as "100:00:00".
        String hourStr = hour >= 10 ? hour + "" : "0" + hour;
        String minStr = minutes >= 10 ? minutes + "" : "0" + minutes;
        String secStr = sec >= 10 ? sec + "" : "0" + sec;

        return hourStr + ":" + minStr + ":" + secStr;
    }

}
