/*
 * Checks that versions compare part by part as numbers: a leading V in either case is ignored, 9
 * sorts below 10, and a missing part counts as zero.
 */
package com.ixlevia.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SystemUtilsTest {

    /** DeviceUpdateActivity offers an update when compareVersion(current "V…", latest) is -1. */
    @Test
    public void compareVersionAsDeviceUpdateUsesIt() {
        assertEquals(-1, SystemUtils.compareVersion("V1.0.2", "V1.0.3"));
        // This is numeric order, not text order; as text, 9 would sort after 10.
        assertEquals(-1, SystemUtils.compareVersion("V1.2.9", "1.2.10"));
        assertEquals(-1, SystemUtils.compareVersion("V1.2", "V1.2.1"));
        assertEquals(0, SystemUtils.compareVersion("V1.0.3", "1.0.3"));
        assertEquals(0, SystemUtils.compareVersion("V1.2", "v1.2.0"));
        assertEquals(1, SystemUtils.compareVersion("V2.0.0", "V1.9.9"));
    }
}
