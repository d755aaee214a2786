/*
 * Static helpers that format millisecond timestamps with SimpleDateFormat patterns, which use the
 * default time zone, and split durations into days, hours, minutes and seconds for display with
 * localized unit strings. Each call creates its own formatter.
 */
package com.torvolio.report.utils;

import com.torvolio.common.component.App;
import com.torvolio.report.R;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.logger.Logger;

import java.text.SimpleDateFormat;

public class DateUtils {

  /**
   * @param time 毫秒
   * @return xxxx-xx-xx xx:xx:xx
   */
  public static String getYMDHMS(long time) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String timeToString = simpleDateFormat.format(time);
    return timeToString;
  }

  /**
   * @param time 毫秒
   * @return yyyy-MM-dd HH:mm
   */
  public static String getYMDHM(long time) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String timeToString = simpleDateFormat.format(time);
    return timeToString;
  }

  /**
   * @param time 毫秒
   * @return MM-dd HH:mm:ss
   */
  public static String getMDHMS(long time) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    String timeToString = simpleDateFormat.format(time);
    return timeToString;
  }

  /**
   * @param time 毫秒
   * @return xxxx-xx-xx
   */
  public static String getYMD(long time) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String timeToString = simpleDateFormat.format(time);
    return timeToString;
  }

  public static String getTime(String format, long startTime) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
    String timeToString = simpleDateFormat.format(startTime);
    return timeToString;
  }

  /**
   * 时间戳转分钟
   *
   * @param time 秒
   * @return 分钟
   */
  public static String timeStampToFormat(long time) {
    // The input is in seconds and the result is whole minutes elapsed since then. If now minus
    // time is 125 s, the result is "2"; a time in the future gives a negative number.
    return "" + (System.currentTimeMillis() / 1000 - time) / 60;
  }

  public static String getShowTime(long time) {
    // For example, 125000 ms gives allSecond 125, then min 2 and sec 5, so "02:05". Minutes never
    // roll into hours: 3700000 ms gives "61:40".
    int allSecond = (int) (time / 1000);
    if (allSecond < 60) {
      return allSecond < 10 ? "00:0" + allSecond : "00:" + allSecond;
    }
    int curSecond;
    int curMin = allSecond / 60;
    int min = curMin;
    curSecond = allSecond - 60 * curMin;
    if (min < 10) {
      return curSecond < 10 ? "0" + min + ":0" + curSecond : "0" + min + ":" + curSecond;
    } else {
      return curSecond < 10 ? min + ":0" + curSecond : min + ":" + curSecond;
    }
  }

  /**
   * 将时间拆分 天  小时  分
   *
   * @param time 拆分的时间
   * @return int[]{天，小时，分}
   */
  public static int[] getDayAndHour(float time) {
    // Copies days, hours and minutes from splitTime, dropping the seconds element.
    int[] newTime = splitTime(time);
    int[] separateTime = new int[3];
    separateTime[0] = newTime[0];
    separateTime[1] = newTime[1];
    separateTime[2] = newTime[2];
    return separateTime;
  }

  public static String splitTimeStr(float time) {
    return splitTimeStr(time, true);
  }

  public static String splitTimeStr(float time, boolean hasSecond) {
    Logger.w("record time:", time);
    int[] newTime = splitTime(time);
    String s = "";
    // The seconds suffix is added only when it is requested and not zero.
    if (hasSecond) {
      if (newTime[3] != 0) {
        s = newTime[3] + WmsCommon.getContext().getString(R.string.report_second);
      }
    }
    // The first non-zero unit picks the format, and smaller units are printed even when zero. One
    // day and five minutes gives 1 day, 0 hours and 5 minutes.
    if (newTime[0] != 0) {
      return newTime[0] + WmsCommon.getContext().getString(R.string.report_day)
          + newTime[1] + WmsCommon.getContext().getString(R.string.report_hour)
          + newTime[2] + App.get().getString(R.string.report_min)
          + s;
    } else if (newTime[1] != 0) {
      return newTime[1]
          + App.get().getResources().getString(R.string.report_hour)
          + newTime[2]
          + App.get().getResources().getString(R.string.report_min)
          + s;
    } else if (newTime[2] != 0) {
      return newTime[2]
          + App.get().getResources().getString(R.string.report_min)
          + s;
    } else if (newTime[3] != 0) {
      // Under a minute with hasSecond false, the result is shown as 1 minute. A value that rounds
      // to zero seconds gives "".
      return hasSecond
          ? newTime[3] + WmsCommon.getContext().getString(R.string.report_second)
          : 1 + App.get().getResources().getString(R.string.report_min);
    } else {
      return "";
    }
  }

  /**
   * 将时间拆分 天  小时  分  秒
   *
   * @param time 拆分的时间
   * @return int[]{天，小时，分，秒}
   */
  public static int[] splitTime(float time) {
    // Works down by successive remainders. For example, 90061000 ms gives 1 day, then 3661000
    // gives 1 hour, then 61000 gives 1 minute, then 1000 gives 1 second. Each part is truncated,
    // not rounded.
    int allDay = (int) (time / (1000 * 60 * 60 * 24));
    float remainder = time - allDay * (1000L * 60 * 60 * 24);
    int allHour = (int) (remainder / (1000 * 60 * 60));
    float remainder2 = remainder - allHour * (1000 * 60 * 60);
    int allMinute = (int) (remainder2 / (60 * 1000));
    float remainder3 = remainder2 - allMinute * (1000 * 60);
    int allSecond = (int) (remainder3 / (1000));
    int[] t = new int[4];
    t[0] = allDay;
    t[1] = allHour;
    t[2] = allMinute;
    t[3] = allSecond;
    return t;
  }
}
