/*
 * Turns millisecond timestamps and durations into display strings: fixed-pattern date formatters,
 * an elapsed-minutes counter, an mm:ss recorder clock, and a splitter that breaks a duration into
 * days, hours, minutes and seconds. splitTime does the arithmetic that getDayAndHour and
 * splitTimeStr both read, and splitTimeStr joins the resulting parts with localized unit labels
 * from string resources.
 */
package com.torvolio.pdf.utils;

import com.torvolio.common.component.App;
import com.torvolio.pdf.R;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.logger.Logger;

import java.text.SimpleDateFormat;

public class DateUtils {


    /**
     * Each formatter builds a new SimpleDateFormat per call, so it uses the default locale and
     * time zone of that moment, and the boxed long is formatted as epoch milliseconds.
     */
    public static String getYMDHMS(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(timeStamp);
    }


    public static String getYMDHM(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(timeStamp);
    }

    public static String getMDHMS(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format.format(timeStamp);
    }

    public static String getYMD(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(timeStamp);
    }

    public static String getTime(String format, long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(timeStamp);
    }

    /**
     * 根据时间戳计算距今的分钟数
     *
     * @param timeStamp 秒为单位
     */
    public static String timeStampToFormat(long timeStamp) {
        // Integer division truncates, so a timestamp 1000 seconds old gives 1000 / 60 = "16", and
        // one more than a minute in the future gives a negative count.
        return (System.currentTimeMillis() / 1000 - timeStamp) / 60 + "";
    }

    /**
     * 将毫秒格式化为 mm:ss
     */
    public static String getShowTime(long recordTime) {
        // Milliseconds are truncated to whole seconds: 75000 gives 75, which the else branch
        // splits into 1 minute and 15 seconds and pads to "01:15", while 5000 gives "00:05";
        // minutes of 100 or more print with all their digits.
        int time = (int) (recordTime / 1000);
        if (time < 60) {
            return time < 10 ? "00:0" + time : "00:" + time;
        } else {
            int minNum = time / 60;
            int secondNum = time - minNum * 60;
            if (minNum < 10) {
                if (secondNum < 10) {
                    return "0" + minNum + ":0" + secondNum;
                } else {
                    return "0" + minNum + ":" + secondNum;
                }
            } else {
                if (secondNum < 10) {
                    return minNum + ":0" + secondNum;
                } else {
                    return minNum + ":" + secondNum;
                }
            }
        }
    }

    public static int[] getDayAndHour(float timeOfMillis) {
        // Returns only the day, hour and minute slots and drops the seconds.
        int[] time = splitTime(timeOfMillis);
        return new int[]{time[0], time[1], time[2]};
    }

    /**
     * 切割时间
     */
    public static String splitTimeStr(float timeOfMillis) {
        return splitTimeStr(timeOfMillis, true);
    }

    public static String splitTimeStr(float timeOfMillis, boolean hasSecond) {
        Logger.w("record time:", timeOfMillis);

        String timeString;
        int time[] = splitTime(timeOfMillis);
        String second = "";
        // Seconds are appended only when asked for and non-zero, so exactly 2 minutes reads as 2
        // plus the minute label with no seconds part.
        if (hasSecond && time[3] != 0)
            second = time[3] + WmsCommon.getContext().getString(R.string.report_second);

        // Leading zero units are skipped, but once a larger unit is shown the smaller ones follow
        // even when zero, so 1 day and 5 minutes still includes a 0-hour part.
        if (time[0] != 0) {
            timeString = time[0] + WmsCommon.getContext().getString(R.string.report_day) +
                    time[1] + WmsCommon.getContext().getString(R.string.report_hour) +
                    time[2] + App.get().getString(R.string.report_min) +
                    second;
        } else {
            if (time[1] != 0) {
                timeString = time[1] + App.get().getResources().getString(R.string.report_hour) +
                        time[2] + App.get().getResources().getString(R.string.report_min) +
                        second;
            } else {
                if (time[2] != 0) {
                    timeString = time[2] + App.get().getResources().getString(R.string.report_min) +
                            second;
                } else {
                    if (time[3] != 0) {
                        // With seconds hidden, a duration under a minute is rounded up to 1 minute
                        // rather than left empty.
                        timeString = hasSecond ? time[3] + WmsCommon.getContext().getString(R.string.report_second) : 1 +
                                App.get().getResources().getString(R.string.report_min);
                    } else {
                        timeString = "";
                    }
                }
            }
        }
        return timeString;
    }

    /**
     * 将时间切割为天、时、分、秒
     */
    public static int[] splitTime(float timeOfMillis) {
        int time[] = new int[4];
        // Each unit is peeled off in turn: 3723000 ms gives 0 days, then 3723000 / 3600000 = 1
        // hour leaving 123000, then 2 minutes leaving 3000, then 3 seconds.
        int day = (int) (timeOfMillis / (24L * 60 * 60 * 1000));

        timeOfMillis = timeOfMillis - day * (24L * 60 * 60 * 1000);

        int hour = (int) (timeOfMillis / (60L * 60 * 1000));
        timeOfMillis = timeOfMillis - hour * (60L * 60 * 1000);

        int minute = (int) (timeOfMillis / (60L * 1000));
        timeOfMillis = timeOfMillis - minute * (60L * 1000);

        int second = (int) (timeOfMillis / (1000L));
        time[0] = day;
        time[1] = hour;
        time[2] = minute;
        time[3] = second;
        return time;
    }


}
