/*
 * Formats times for display. Some methods take Unix seconds and others take epoch milliseconds.
 * The `formatDate*` family shares one rule: a time less than 59 minutes before now becomes
 * relative text ("刚刚" or "N分钟前"), and anything older becomes an absolute date in that method's own
 * pattern. Each call builds its own SimpleDateFormat with Locale.CHINA, so there is no shared
 * formatter state between calls.
 */
package cn.zenmedor.edr_s.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * The `time` argument is in seconds; it is multiplied by 1000 because Date expects
     * milliseconds.
     */
    public static String getYearMonthDay(long time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(time * 1000L));
    }

    /**
     * 毫秒转为 分:秒
     */
    public static String getMinuteAndSecond(long time) {
        // Hours are dropped because minutes are taken modulo 60. For example, 3,725,000 ms gives
        // second=3725, so seconds 3725%60=5 become "05", minute=62 and 62%60=2 become "02", and
        // the result is "02:05".
        long second = time / 1000L;
        String secondText = second % 60L >= 10L ? "" + second % 60L : "0" + second % 60L;
        long minute = second / 60L;
        return (minute % 60L >= 10L ? "" + minute % 60L : "0" + minute % 60L) + ":" + secondText;
    }

    /**
     * Takes seconds and produces month, day and 24-hour time.
     */
    public static String getUnixTime(long seconds) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        return simpleDateFormat.format(new Date(seconds * 1000L));
    }

    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * `date` is in epoch milliseconds, because it is subtracted from System.currentTimeMillis();
     * zero or negative input gives an empty string.
     */
    public static String formatDate(long date) {
        if (date <= 0L) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        long distance = System.currentTimeMillis() - date;
        // The window is 59*60*1000 = 3,540,000 ms. A future date makes distance negative, which
        // also passes this test and ends as "刚刚".
        if (distance < 59 * 60 * 1000) {
            // Integer division truncates to whole minutes, so 125,000 ms ago gives 2 and "2分钟前",
            // while anything under 60,000 ms gives 0 and "刚刚".
            distance = distance / 1000 / 60;
            if (distance <= 0L) {
                return "刚刚";
            }
            return String.format("%s%s", distance, "分钟前");
        }
        return dateFormat.format(new Date(date));
    }

    /**
     * Follows the same relative-time rule as formatDate, but older times show only the hour and
     * minute.
     */
    public static String formatDatetime(long date) {
        if (date <= 0L) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm",Locale.CHINA);
        long distance = System.currentTimeMillis() - date;
        if (distance < 59 * 60 * 1000) {
            distance = distance / 1000 / 60;
            if (distance <= 0L) {
                return "刚刚";
            }
            return String.format("%s%s", distance, "分钟前");
        }
        return dateFormat.format(new Date(date));
    }

    /**
     * Follows the same relative-time rule, but older times show only the date.
     */
    public static String formatDateNoTime(long date) {
        if (date <= 0L) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        long distance = System.currentTimeMillis() - date;
        if (distance < 59 * 60 * 1000) {
            distance = distance / 1000 / 60;
            if (distance <= 0L) {
                return "刚刚";
            }
            return String.format("%s%s", distance, "分钟前");
        }
        return dateFormat.format(new Date(date));
    }
    /*****
     *  格式为2017年05月12日
     */
    public static String formatDateChinese(long date) {
        if (date <= 0L) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日",Locale.CHINA);
        long distance = System.currentTimeMillis() - date;
        if (distance < 59 * 60 * 1000) {
            distance = distance / 1000 / 60;
            if (distance <= 0L) {
                return "刚刚";
            }
            return String.format("%s%s", distance, "分钟前");
        }
        return dateFormat.format(new Date(date));
    }

    /**
     * 格式为05月12日
     */
    public static String formatDateWithOutYearChinese(long date) {
        if (date <= 0L) {
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日",Locale.CHINA);
        long distance = System.currentTimeMillis() - date;
        if (distance < 59 * 60 * 1000) {
            distance = distance / 1000 / 60;
            if (distance <= 0L) {
                return "刚刚";
            }
            return String.format("%s%s", distance, "分钟前");
        }
        return dateFormat.format(new Date(date));
    }
}
