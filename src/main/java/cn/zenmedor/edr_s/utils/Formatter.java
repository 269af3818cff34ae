/*
 * Turns durations, byte counts and timestamps into display strings. Most date methods take Unix
 * seconds, multiply by 1000, and format with a fixed pattern and Locale.CHINA. formatIMMessageDate
 * chooses its pattern by comparing the time with today's midnight, yesterday's midnight and
 * January 1 of the current year, and formatDuration returns "00:00" outside the range of one day.
 */
package cn.zenmedor.edr_s.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Formatter {
    public static String formatDuration(long millis, boolean addHour) {

        // Zero, negative values, and values of 24 hours (86,400,000 ms) or more all become
        // "00:00".
        if (millis <= 0 || millis >= 24 * 60 * 60 * 1000)
            return ("00:00");

        long seconds = millis / 1000;
        long secs = seconds % 60;

        long minutes = seconds / 60;
        // Minutes wrap at 60 only when hours are shown. For example, 3,725,000 ms gives 1:02:05
        // with addHour, but 62:05 without it.
        if (addHour) minutes = minutes % 60;

        long hours = (seconds / 3600);

        StringBuilder mFormatBuilder = new StringBuilder();
        java.util.Formatter mFormatter = new java.util.Formatter(mFormatBuilder, Locale.getDefault());

        // With addHour set but a duration under an hour, the result still uses the two-field mm:ss
        // form.
        if (addHour && hours > 0) {
            return mFormatter.format("%d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(secs)).toString();
        } else {
            return mFormatter.format("%02d:%02d", Long.valueOf(minutes), Long.valueOf(secs)).toString();
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_mm_dd_hh_ss(String stampTime) {
        // `stampTime` is a decimal string of seconds. In this pattern "hh" is the 12-hour clock
        // hour and "ss" is seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd hh:ss",Locale.CHINA);
        try {
            // Text that does not parse as a long, including null, throws NumberFormatException,
            // which produces "00:00".
            String dateFromat = sdf.format(Long.valueOf((Long.valueOf(stampTime)) * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    public static String formatBytes(long size) {
        // The thresholds are strict and the result is truncated, not rounded. So 1536 gives "1kb",
        // and exactly 1,048,576 bytes falls into the kb branch as "1024kb". The float arithmetic
        // loses precision for very large sizes.
        if (size > 1024 * 1024) {
            int c = (int) (size * 1.0f / 1024 / 1024);
            String b = c + "m";
            return b;
        } else if (size > 1024) {
            int c = (int) (size * 1.0f / 1024);
            String b = c + "kb";
            return b;
        } else {
            String b = size + "b";
            return b;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_yyyy_mm_dd_hh_mm_ss(long stampTime) {
        // Input is in seconds; the full date is shown with seconds on the 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_yyyy_mm_dd(long stampTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_yyyy_mm_HH_mm(long stampTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_hh_mm(long stampTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }


    @SuppressLint("SimpleDateFormat")
    public static String formatDate_mm_dd3(long stampTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_MM_dd_HH_mm(long stampTime) {
        // Month and day are written with the Chinese characters 月 and 日, followed by 24-hour time.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_ms_MM_dd_HH_mm(long stampTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

    /**
     * 信息页面用的
     *
     * @param time 秒级时间戳
     */
    public static String formatIMMessageDate(long time)
    {
        // Zero means "no time" and gives an empty string; nonzero values are treated as seconds.
        if (time == 0)
        {
            return "";
        }
        String newTime = "";
        Calendar oldCalendar = Calendar.getInstance();
        oldCalendar.setTimeInMillis(time * 1000L);
        Date oldDate = oldCalendar.getTime();
        SimpleDateFormat simpleDateFormat;
        Calendar nowCalendar = Calendar.getInstance();
        // A time that is not strictly before now, such as a future timestamp, is shown as a full
        // date without a time.
        if (!nowCalendar.after(oldCalendar))
        {
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            return simpleDateFormat.format(oldDate);
        }
        // Clearing the time fields moves nowCalendar to today's midnight, so the next comparison
        // tests whether the message is from today.
        nowCalendar.set(Calendar.HOUR_OF_DAY, 0);
        nowCalendar.set(Calendar.MINUTE, 0);
        nowCalendar.set(Calendar.SECOND, 0);
        nowCalendar.set(Calendar.MILLISECOND, 0);
        if (nowCalendar.before(oldCalendar))
        {
            simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            newTime = simpleDateFormat.format(oldDate);
        }
        else
        {
            // Stepping back one day gives yesterday's midnight; a message after it but before
            // today is shown as "昨天" plus HH:mm.
            nowCalendar.add(Calendar.DATE, -1);
            if (nowCalendar.before(oldCalendar))
            {
                simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
                newTime = String.format("昨天 %s", simpleDateFormat.format(oldDate));
            }
            else
            {
                // The time is already midnight, so setting the day to 1 and the month to January
                // gives the start of the current year. Earlier times in this year show month, day
                // and time; older times also show the year.
                nowCalendar.set(Calendar.DATE, 1);
                nowCalendar.set(Calendar.MONTH, Calendar.JANUARY);
                if (nowCalendar.before(oldCalendar))
                {
                    simpleDateFormat = new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA);
                    return simpleDateFormat.format(oldDate);
                }
                else
                {
                    simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
                    return simpleDateFormat.format(oldDate);
                }
            }
        }
        return newTime;
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate_yyyy_mm_dd2(long stampTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        try {
            String dateFromat = sdf.format(Long.valueOf(stampTime * 1000));
            return dateFromat;
        } catch (NumberFormatException e) {
            return "00:00";
        }
    }

}
