/*
 * Turns timestamps into Chinese relative-age strings, turns durations in seconds into readable
 * text, and splits the current local date and time into parts. Relative ages use fixed units of
 * 365-day years, 30-day months, 7-day weeks, days, hours and minutes, checked from the largest
 * down, so the first unit that fits at least once is shown.
 */
package com.garviro.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {


    public static String formatRelativeTime(String formatDate) {
        if (TextUtils.isEmpty(formatDate)) {
            return "";
        }

        // Input must be "yyyy-MM-dd HH:mm:ss" in the default time zone; if parsing fails the date
        // stays at the current time, so the interval is zero or close to it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date datePulished = new Date();
        try {
            datePulished = simpleDateFormat.parse(formatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date dateNow = new Date();
        long interval = (dateNow.getTime() - datePulished.getTime()) / 1000L;

        // A zero or future interval returns the absolute date and time in the default locale's
        // format.
        if (interval <= 0L) {
            return DateFormat.getDateTimeInstance().format(datePulished);
        }

        long temp;
        if ((temp = interval / 31536000L) > 0L) {
            return temp + "年前";
        }
        // Months are checked before weeks, so 35 days gives 1个月前 rather than 5周前, and 90000
        // seconds falls through to 1天前.
        if ((temp = interval / 2592000L) > 0L) {
            return temp + "个月前";
        }
        if ((temp = interval / 604800L) > 0L) {
            return temp + "周前";
        }
        if ((temp = interval / 86400L) > 0L) {
            return temp + "天前";
        }
        if ((temp = interval / 3600L) > 0L) {
            return temp + "小时前";
        }
        if ((temp = interval / 60L) > 0L) {
            return temp + "分钟前";
        }
        return "刚刚";
    }


    public static String formatRelativeTimeMillis(long milliseconds) {

        Date datePulished = new Date(milliseconds);

        Date dateNow = new Date();
        // Unlike the string version, a future time gives a negative interval, so every quotient is
        // zero or negative and the result is 刚刚.
        long interval = (dateNow.getTime() - datePulished.getTime()) / 1000L;

        long temp;
        if ((temp = interval / 31536000L) > 0L) {
            return temp + "年前";
        }
        if ((temp = interval / 2592000L) > 0L) {
            return temp + "个月前";
        }
        if ((temp = interval / 604800L) > 0L) {
            return temp + "周前";
        }
        if ((temp = interval / 86400L) > 0L) {
            return temp + "天前";
        }
        if ((temp = interval / 3600L) > 0L) {
            return temp + "小时前";
        }
        if ((temp = interval / 60L) > 0L) {
            return temp + "分钟前";
        }
        return "刚刚";
    }

    /**
     * 按小时格式化时长
     *
     * @param second 单位：秒
     */
    public static String formatDuration(int second) {
        if (second < 0) {
            return "";
        }

        int hours = second / (60 * 60);
        int minutes = second % (60 * 60) / 60;

        String result = "";
        if (hours != 0) {
            // 3725 gives 1小时2分钟5秒. Below an hour the hour part is left out, so 125 gives 2分钟5秒 and
            // 0 gives 0分钟0秒.
            result = hours + "小时" + minutes + "分钟" + second % 60 + "秒";
        } else if (hours == 0) {
            result = minutes + "分钟" + second % 60 + "秒";
        }
        return result;
    }

    /**
     * 按小时格式化时长
     *
     * @param second 单位：秒
     */
    public static String formatDurationShort(int second) {
        if (second < 0) {
            return "";
        }

        int hours = second / (60 * 60);
        // Minutes and seconds are padded to two digits, so 3725 gives "02:05" here.
        String minutesAndSeconds = String.format("%02d:%02d", second % (60 * 60) / 60, second % 60);

        String result = "";
        // 7200 gives "2:00:00"; under an hour the 0 hours is prefixed to "0:05:12", giving
        // "00:05:12".
        if (hours != 0) {
            result = hours + ":" + minutesAndSeconds;
        } else if (hours == 0) {
            result = hours + "0:" + minutesAndSeconds;
        }
        return result;
    }

    /**
     * 获取当前时间
     */
    public static String[] getCurrentDateParts() {
        // The six parts are year, month, day, hour (0-23), minute and second, all zero-padded.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy,MM,dd,HH,mm,ss");
        String mDate = formatter.format(System.currentTimeMillis());
        // None of the fields contains a comma, so the split always yields six strings.
        return mDate.split(",");
    }

}
