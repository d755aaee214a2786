/*
 * Checks hex digests of fixed inputs; the boolean chooses upper- or lower-case hex, and the same
 * input asked both ways differs only in letter case.
 */
package com.ixlevia.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5Test {

    @Test
    public void knownDigestsInBothCases() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.getMD5("", false));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5("abc", false));
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", MD5.getMD5("123456", true));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMD5("123456", false));
    }
}
