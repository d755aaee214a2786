/*
 * Checks the date formatters and the relative-time text. Before each test the default time zone is
 * set to a fixed zone, and after it the old one is restored, so the formatted strings do not
 * depend on the machine. The relative cases are computed from the current clock, so each offset
 * sits a second or a minute inside its bucket and stays clear of the boundaries while the test
 * runs.
 */
package com.ixlevia.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

public class DateUtilsTest {

    /**
     * Kept so restoreTimeZone can undo the change: TimeZone.setDefault affects the whole JVM, and
     * later tests would otherwise see the pinned zone.
     */
    private TimeZone defaultZone;

    @Before
    public void pinTimeZone() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(defaultZone);
    }

    @Test
    public void formatsMillisInDefaultTimeZone() {
        long time = 1700000000123L; // 2023-11-14 22:13:20 UTC+8
        assertEquals("2023-11-15 06:13:20", DateUtils.getYMDHMS(time));
        assertEquals("2023-11-15", DateUtils.getYMD(time));
        assertEquals("202311150613", DateUtils.getTime("yyyyMMddHHmm", time));
        assertEquals("06_13_20", DateUtils.getTime("HH_mm_ss", time));
    }

    @Test
    public void friendlyTimeByElapsedTime() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.getFriendlyTime(now - 30 * 1000L));
        // A time in the future gets the same text as one thirty seconds ago.
        assertEquals("刚刚", DateUtils.getFriendlyTime(now + 60 * 60 * 1000L));
        assertEquals("5分钟前", DateUtils.getFriendlyTime(now - 5 * 60 * 1000L - 1000L));
        assertEquals("3小时前", DateUtils.getFriendlyTime(now - 3 * 60 * 60 * 1000L - 1000L));
        assertEquals("23小时前", DateUtils.getFriendlyTime(now - 24 * 60 * 60 * 1000L + 60 * 1000L));
        // An old time falls back to an absolute date with hours and minutes, and drops the
        // seconds.
        assertEquals("2023-11-15 06:13", DateUtils.getFriendlyTime(1700000000123L));
    }
}
