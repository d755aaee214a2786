package com.ixlevia.common.utils;

import java.text.SimpleDateFormat;

/**
 * Times are epoch millis, formatted in the device's default time zone.
 */
public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * @param time 毫秒
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getYMDHMS(long time) {
        return getTime("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * @param time 毫秒
     * @return yyyy-MM-dd
     */
    public static String getYMD(long time) {
        return getTime("yyyy-MM-dd", time);
    }

    /**
     * @param pattern a SimpleDateFormat pattern
     * @param time    毫秒
     */
    public static String getTime(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(time);
    }

    /**
     * 友好时间: under a minute ago (or in the future) "刚刚", under an hour "N分钟前", under a day
     * "N小时前", older "yyyy-MM-dd HH:mm". N is truncated.
     *
     * @param time 毫秒
     */
    public static String getFriendlyTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return getTime("yyyy-MM-dd HH:mm", time);
    }
}
