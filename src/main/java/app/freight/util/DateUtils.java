/*
 * Converts between date strings, epoch milliseconds and a duration label in hours and minutes, and
 * each call builds its own SimpleDateFormat in the default time zone. The parse methods print the
 * ParseException and fall back to the current time instead of throwing, so bad input yields now
 * rather than an error.
 */
package app.freight.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @description 时间格式转换
 */

public class DateUtils {

    /**
     * 将20170101这种格式的时间转换为指定格式的时间yyyy-MM-dd
     */
    public static String convertCompactDate(String date) {
        String resultDate = "";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            // SimpleDateFormat is lenient by default, so "20171301" rolls over to 2018-01-01
            // rather than failing.
            c.setTime(sdf.parse(date));
            Date convertDate = new Date(c.getTimeInMillis());
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            resultDate = sdf.format(convertDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // A failed parse returns today's date, which looks the same as a real result.
            Date convertDate = new Date();
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            resultDate = sdf.format(convertDate);
        }
        return resultDate;
    }

    /**
     * 将格式化的日期转换为日期毫秒数
     *
     * @param date yyyy-MM-dd
     */
    public static long parseDateToMillis(String date) {
        long sec = 0;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            c.setTime(sdf.parse(date));
            sec = c.getTimeInMillis();
        } catch (ParseException e) {
            // Unparseable input gives the current instant, time of day included, not midnight.
            sec = System.currentTimeMillis();
            e.printStackTrace();
        }
        return sec;
    }

    /**
     * 将格式化的日期时间转换为日期毫秒数
     *
     * @param date yyyy-MM-dd HH:mm
     */
    public static long parseDateTimeToMillis(String date) {
        long sec = 0;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            c.setTime(sdf.parse(date));
            sec = c.getTimeInMillis();
        } catch (ParseException e) {
            // Same fallback as parseDateToMillis: a bad string gives the current time.
            sec = System.currentTimeMillis();
            e.printStackTrace();
        }
        return sec;
    }

    /**
     * 将时间毫秒格式化为指定格式
     */
    public static String formatMillis(String formatStr, long millis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr);
        return simpleDateFormat.format(new Date(millis));
    }

    /**
     * 计算两个时间毫秒数之间的天数
     *
     * @param startL 开始毫秒数
     * @param endL   结束毫秒
     */
    public static int daysBetween(long startL, long endL) {
        long diff = endL - startL;
        if (diff < 0) {
            return -1;
        }
        // Counts whole 24-hour blocks, truncated: 36 hours gives 1, and 23:00 to 01:00 the next
        // day gives 0; an end before the start returns -1.
        long days = diff / (1000 * 60 * 60 * 24);
        return (int) days;
    }

    /**
     * 获取当前时间
     */
    public static String currentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 格式化秒数为*小时*分钟
     */
    public static String formatDuration(int second) {
        int hour = 0;
        int minute = 0;
        if (second <= 0) {
            return "0" + "分钟";
        }
        // Seconds are floored to minutes: 59 seconds gives 0分钟, and 3725 seconds gives 62 minutes,
        // which becomes 1小时2分钟.
        int num = second / 60;
        if (num < 60) {
            return formatNumber(num) + "分钟";
        } else {
            hour = num / 60;
            // From 100 hours on, the label is capped at 99小时59分钟.
            if (hour > 99) {
                return "99" + "小时" + "59" + "分钟";
            }
            minute = num % 60;
            return formatNumber(hour) + "小时" + formatNumber(minute) + "分钟";
        }
    }

    public static String formatNumber(int num) {
        if (num >= 0 && num < 10) {
            return num + "";
        } else {
            return num + "";
        }
    }
}
